/*
 * Builds a slide-in panel of hint items for a game screen: one board image, a close button and
 * five item buttons, each with a count label taken from DataCenter. Clicking an item with a count
 * above zero marks a hint as in use on the screen, hides this panel and opens a DialogConfirmUse.
 * With a count of zero it opens a DialogBuyItem if the screen's coin total covers that item's
 * ContantUtils price, or otherwise flashes a not-enough-coins notice. The screen is cast to
 * GameLevelScreen when idscreen is 1 and to GameLevelScreen66 otherwise. choseHint locks every
 * button once an item is picked, until setChoseUseHint(false) is called; updateSetting redraws the
 * counts after they change in DataCenter.
 */
package vn.galsario.monstersweep.models;

import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.moribitotech.mtx.scene2d.ui.ButtonLight;
import com.moribitotech.mtx.screen.AbstractScreen;
import com.moribitotech.mtx.settings.AppSettings;

import vn.galsario.monstersweep.assets.Assets;
import vn.galsario.monstersweep.data.DataCenter;
import vn.galsario.monstersweep.interfaces.DialogInterface;
import vn.galsario.monstersweep.screens.GameLevelScreen;
import vn.galsario.monstersweep.screens.GameLevelScreen66;
import vn.galsario.monstersweep.utils.ContantUtils;

/**
 * A scene2d Group, so all children move together when show and hide slide the whole panel, and it
 * fills the DialogInterface setup steps that the constructor runs through setUpDialogElements.
 */
public class SettingHint extends Group implements DialogInterface {

    /**
     * The board art behind the item row; it has no listener and is only drawn.
     */
    private ButtonLight boardhint;
    private ButtonLight btnhint;
    private ButtonLight btnhintdieall;
    private ButtonLight btnhintx2;
    private ButtonLight btnhintmove;
    private ButtonLight btnhintdelete1;
    private ButtonLight btnhintdeleteones;
    /**
     * Notice image that starts at alpha 0 and is faded in briefly when an item must be bought but
     * the screen's coins fall short of its price.
     */
    private ButtonLight notenoughtCoins;

    private Label diealllabel;
    private Label x2label;
    private Label movelabel;
    private Label delete1label;
    private Label deleteoneslabel;

    /**
     * Per-item counts cached from DataCenter; they decide the full or "-hide" texture, the label
     * text, and whether a click goes to use or to buy. They go stale until updateSetting reads
     * them again.
     */
    private int dieallNo = 0;
    private int moveNo = 0;
    private int x2No = 0;
    private int delete1No = 0;
    private int deleteonesNo = 0;

    /**
     * Picks the screen type for every cast: 1 means GameLevelScreen, any other value means
     * GameLevelScreen66. It also chooses the first dialog argument, 1 or 3.
     */
    private int idscreen;
    /**
     * Overwritten with the screen's getCoin() at the start of each item click, so the value passed
     * to the constructor is not what the price checks use.
     */
    private int coins;

    private AbstractScreen screen;
    private TextureAtlas itemAtlas;
    private TextureAtlas buttonAtlas;
    private TextureAtlas dialogAtlas;
    private Label.LabelStyle style;

    /**
     * World scale factors read once in setUpDialogElements; every size and position is a design
     * coordinate multiplied by them.
     */
    private float ratioX;
    private float ratioY;

    /**
     * Set true once an item leads to a confirm or buy dialog. While true, every button's click
     * does nothing but play the sound, which stops a second dialog from opening.
     */
    private boolean choseHint;

    /**
     * The counts must be read before setUpDialogElements, because setUpButton and setUpLabel
     * choose textures and label text from them.
     */
    public SettingHint(int _idscreen, AbstractScreen _screen, TextureAtlas _itemAtlas, TextureAtlas _buttonAtlas, TextureAtlas _dialogAtlas, Label.LabelStyle _style, int _coins) {
        idscreen = _idscreen;
        screen = _screen;
        itemAtlas = _itemAtlas;
        buttonAtlas = _buttonAtlas;
        dialogAtlas = _dialogAtlas;
        style = _style;
        coins = _coins;

        // A new panel always starts unlocked, whatever state an earlier panel was left in.
        choseHint = false;
        dieallNo = DataCenter.getInstance().gethintclearall();
        moveNo = DataCenter.getInstance().gethintmove();
        x2No = DataCenter.getInstance().gethintx2();
        delete1No = DataCenter.getInstance().gethintdelete1();
        deleteonesNo = DataCenter.getInstance().gethintdeleteones();

        setUpDialogElements();
    }

    @Override
    public void setUpDialogElements() {
        // The ratios must be set before the setup calls below, since all of them scale layout by
        // these values.
        ratioX = AppSettings.getWorldPositionXRatio();
        ratioY = AppSettings.getWorldPositionYRatio();
        // Order matters: the buttons must exist before setUpButtonLisster attaches listeners to
        // them. Labels are added last so they draw over the item buttons, because a Group draws
        // its children in the order they were added.
        setUpbg();
        setUpButton();
        setUpButtonLisster();
        setUpLabel();
    }

    @Override
    public void setUpbg() {
    }

    @Override
    public void setUpButton() {
        // Added as the first child, so the board and buttons added later draw over it where they
        // overlap.
        notenoughtCoins = new ButtonLight(100, 100, buttonAtlas.findRegion("board-hint-not-enough-coins"), true);
        notenoughtCoins.setSize(314 * ratioX, 120 * ratioY);
        notenoughtCoins.setPosition(278 * ratioX, 286 * ratioY);
        // Starts fully transparent; it only appears when a failed purchase sets alpha to 1 and
        // then back to 0.
        notenoughtCoins.addAction(Actions.alpha(0));
        addActor(notenoughtCoins);

        // On a screen ratio of 1.5 this board is 873 by 181.5 and sits at (211.5, 249).
        boardhint = new ButtonLight(100, 100, buttonAtlas.findRegion("board-hint"), true);
        boardhint.setSize(582 * ratioX, 121 * ratioY);
        boardhint.setPosition(141 * ratioX, 166 * ratioY);
        addActor(boardhint);

        // The close button at the left end of the board; its click returns control to the screen's
        // menu.
        btnhint = new ButtonLight(100, 100, buttonAtlas.findRegion("hint-playscreen"), true);
        btnhint.setSize(137f * ratioX, 137f * ratioY);
        btnhint.setPosition(41f * ratioX, 158f * ratioY);
        addActor(btnhint);

        // Each item button shows the normal region when its count is above zero and the "-hide"
        // region at zero. updateSetting swaps the same pair later.
        if (dieallNo > 0) {
            btnhintdieall = new ButtonLight(100, 100, itemAtlas.findRegion("hint-die-all"), true);
        } else {
            btnhintdieall = new ButtonLight(100, 100, itemAtlas.findRegion("hint-die-all-hide"), true);
        }
        // The five items sit at x 181, 288, 394, 501 and 607, about 106 design units apart, all at
        // y 169 and 108 square.
        btnhintdieall.setSize(108f * ratioX, 108f * ratioY);
        btnhintdieall.setPosition(181f * ratioX, 169f * ratioY);
        addActor(btnhintdieall);

        if (x2No > 0) {
            btnhintx2 = new ButtonLight(100, 100, itemAtlas.findRegion("hint-x2"), true);
        } else {
            btnhintx2 = new ButtonLight(100, 100, itemAtlas.findRegion("hint-x2-hide"), true);
        }

        btnhintx2.setSize(108f * ratioX, 108f * ratioY);
        btnhintx2.setPosition(288f * ratioX, 169f * ratioY);
        addActor(btnhintx2);

        if (moveNo > 0) {
            btnhintmove = new ButtonLight(100, 100, itemAtlas.findRegion("hint-move"), true);
        } else {
            btnhintmove = new ButtonLight(100, 100, itemAtlas.findRegion("hint-move-hide"), true);
        }

        btnhintmove.setSize(108f * ratioX, 108f * ratioY);
        btnhintmove.setPosition(394f * ratioX, 169f * ratioY);
        addActor(btnhintmove);

        if (delete1No > 0) {
            btnhintdelete1 = new ButtonLight(100, 100, itemAtlas.findRegion("hint-delete-1-monster"), true);
        } else {
            btnhintdelete1 = new ButtonLight(100, 100, itemAtlas.findRegion("hint-delete-1-monster-hide"), true);
        }
        btnhintdelete1.setSize(108f * ratioX, 108f * ratioY);
        btnhintdelete1.setPosition(501f * ratioX, 169f * ratioY);
        addActor(btnhintdelete1);

        if (deleteonesNo > 0) {
            btnhintdeleteones = new ButtonLight(100, 100, itemAtlas.findRegion("hint-delete-1-loai-monster"), true);
        } else {
            btnhintdeleteones = new ButtonLight(100, 100, itemAtlas.findRegion("hint-delete-1-loai-monster-hide"), true);
        }

        btnhintdeleteones.setSize(108f * ratioX, 108f * ratioY);
        btnhintdeleteones.setPosition(607f * ratioX, 169f * ratioY);
        addActor(btnhintdeleteones);

    }

    @Override
    public void setUpButtonLisster() {
        // The touchDown and touchUp overrides in each listener only call through to ClickListener,
        // which keeps its default press tracking so that clicked still fires.
        btnhint.addListener(new ClickListener() {
            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                return super.touchDown(event, x, y, pointer, button);
            }

            @Override
            public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
                super.touchUp(event, x, y, pointer, button);
            }

            @Override
            public void clicked(InputEvent event, float x, float y) {
                // The button sound plays only when DataCenter's sound setting is 0; every listener
                // in this panel uses the same test.
                if (DataCenter.getInstance().getSound() == 0) {
                    Assets.buttonSound.play();
                }

                // Once an item is chosen, the close button does nothing, so the panel cannot be
                // dismissed while its dialog is open.
                if (!choseHint) {
                    if (idscreen == 1) {
                        ((GameLevelScreen) screen).showmenu();
                    } else {
                        ((GameLevelScreen66) screen).showmenu();
                    }

                    // Slides the panel off to the right and removes it from the stage. See hide.
                    SettingHint.this.hide();
                }

                super.clicked(event, x, y);
            }
        });
        // Item 1: on use it sets hint id 1 and passes dieallNo to the confirm dialog. On buy it is
        // priced at ContantUtils.VALUEHINT1.
        btnhintdieall.addListener(new ClickListener() {
            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                return super.touchDown(event, x, y, pointer, button);
            }

            @Override
            public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
                super.touchUp(event, x, y, pointer, button);
            }

            @Override
            public void clicked(InputEvent event, float x, float y) {
                if (DataCenter.getInstance().getSound() == 0) {
                    Assets.buttonSound.play();
                }

                // Coins are read before the choseHint check, so the refresh happens even on a
                // locked click, but the value is only compared on the buy path.
                if (idscreen == 1) {
                    coins = ((GameLevelScreen) screen).getCoin();
                } else {
                    coins = ((GameLevelScreen66) screen).getCoin();
                }

                if (!choseHint) {
                    // A count above zero means use from stock. At zero, the click goes to the
                    // purchase path below.
                    if (dieallNo > 0) {
                        if (idscreen == 1) {
                            // This item only continues when the screen's checknull() returns
                            // false. If it returns true nothing happens and choseHint stays false,
                            // so the player can click again.
                            if (!((GameLevelScreen) screen).checknull()) {
                                ((GameLevelScreen) screen).setuseHint(true);
                                visibleFalse();
                                ((GameLevelScreen) screen).setHintId(1);
                                // The arguments are the screen selector (1 here, 3 for the other
                                // screen), the atlases, the same style passed twice, the item
                                // number 1 and the current stock count.
                                DialogConfirmUse confirm = new DialogConfirmUse(1, screen, dialogAtlas, buttonAtlas, itemAtlas, style, style, 1, dieallNo);
                                confirm.show();
                                // Locks this panel after the dialog opens. The panel is now
                                // invisible but still on the stage until hidden or unlocked.
                                choseHint = true;
                            }
                        } else {
                            if (!((GameLevelScreen66) screen).checknull()) {
                                ((GameLevelScreen66) screen).setuseHint(true);
                                visibleFalse();
                                ((GameLevelScreen66) screen).setHintId(1);
                                DialogConfirmUse confirm = new DialogConfirmUse(3, screen, dialogAtlas, buttonAtlas, itemAtlas, style, style, 1, dieallNo);
                                confirm.show();
                                choseHint = true;
                            }
                        }
                    } else {
                        // The buy path neither tests checknull() nor hides the panel, so the buy
                        // dialog opens with this panel still showing.
                        if (coins >= ContantUtils.VALUEHINT1) {
                            if (idscreen == 1) {
                                ((GameLevelScreen) screen).setuseHint(true);
                                DialogBuyItem buyitem = new DialogBuyItem(1, screen, dialogAtlas, buttonAtlas, itemAtlas, style, style, 1);
                                buyitem.show();
                            } else {
                                ((GameLevelScreen66) screen).setuseHint(true);
                                DialogBuyItem buyitem = new DialogBuyItem(3, screen, dialogAtlas, buttonAtlas, itemAtlas, style, style, 1);
                                buyitem.show();
                            }


                            choseHint = true;
                        } else {
                            // Fades the notice fully in at once, holds it for one second, then
                            // hides it. choseHint stays false, so the player can try another item.
                            notenoughtCoins.addAction(Actions.sequence(Actions.alpha(1), Actions.delay(1f), Actions.alpha(0)));
                        }
                    }
                }

                super.clicked(event, x, y);
            }
        });

        // Item 2: the same use-or-buy flow with hint id 2, stock x2No and price VALUEHINT2, except
        // that using from stock does not consult checknull().
        btnhintx2.addListener(new ClickListener() {
            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                return super.touchDown(event, x, y, pointer, button);
            }

            @Override
            public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
                super.touchUp(event, x, y, pointer, button);
            }

            @Override
            public void clicked(InputEvent event, float x, float y) {
                if (DataCenter.getInstance().getSound() == 0) {
                    Assets.buttonSound.play();
                }

                if (idscreen == 1) {
                    coins = ((GameLevelScreen) screen).getCoin();
                } else {
                    coins = ((GameLevelScreen66) screen).getCoin();
                }

                if (!choseHint) {
                    // The confirm dialog is built inside the branch for the screen type and shown
                    // once after it, so both screen types share the show and lock steps.
                    if (x2No > 0) {
                        DialogConfirmUse confirm;
                        if (idscreen == 1) {
                            ((GameLevelScreen) screen).setuseHint(true);
                            visibleFalse();
                            ((GameLevelScreen) screen).setHintId(2);
                            confirm = new DialogConfirmUse(1, screen, dialogAtlas, buttonAtlas, itemAtlas, style, style, 2, x2No);
                        } else {
                            ((GameLevelScreen66) screen).setuseHint(true);
                            visibleFalse();
                            ((GameLevelScreen66) screen).setHintId(2);
                            confirm = new DialogConfirmUse(3, screen, dialogAtlas, buttonAtlas, itemAtlas, style, style, 2, x2No);
                        }

                        confirm.show();
                        choseHint = true;
                    } else {
                        // With x2No at 0 and, say, 50 coins against a price of 40, the buy dialog
                        // opens. At 30 coins, only the notice flashes.
                        if (coins >= ContantUtils.VALUEHINT2) {
                            if (idscreen == 1) {
                                ((GameLevelScreen) screen).setuseHint(true);
                                DialogBuyItem buyitem = new DialogBuyItem(1, screen, dialogAtlas, buttonAtlas, itemAtlas, style, style, 2);
                                buyitem.show();
                            } else {
                                ((GameLevelScreen66) screen).setuseHint(true);
                                DialogBuyItem buyitem = new DialogBuyItem(3, screen, dialogAtlas, buttonAtlas, itemAtlas, style, style, 2);
                                buyitem.show();
                            }

                            choseHint = true;
                        } else {
                            notenoughtCoins.addAction(Actions.sequence(Actions.alpha(1), Actions.delay(1f), Actions.alpha(0)));
                        }
                    }
                }

                super.clicked(event, x, y);
            }
        });

        // Item 3: hint id 3, stock moveNo, price VALUEHINT3. Like item 2, using from stock does
        // not check checknull().
        btnhintmove.addListener(new ClickListener() {
            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                return super.touchDown(event, x, y, pointer, button);
            }

            @Override
            public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
                super.touchUp(event, x, y, pointer, button);
            }

            @Override
            public void clicked(InputEvent event, float x, float y) {
                if (DataCenter.getInstance().getSound() == 0) {
                    Assets.buttonSound.play();
                }

                if (idscreen == 1) {
                    coins = ((GameLevelScreen) screen).getCoin();

                } else {
                    coins = ((GameLevelScreen66) screen).getCoin();
                }

                if (!choseHint) {


                    // Same structure as item 2: the screen gets setuseHint and setHintId before
                    // the dialog is shown, and the panel is made invisible first.
                    if (moveNo > 0) {
                        DialogConfirmUse confirm;
                        if (idscreen == 1) {
                            ((GameLevelScreen) screen).setuseHint(true);
                            visibleFalse();
                            ((GameLevelScreen) screen).setHintId(3);
                            confirm = new DialogConfirmUse(1, screen, dialogAtlas, buttonAtlas, itemAtlas, style, style, 3, moveNo);
                        } else {
                            ((GameLevelScreen66) screen).setuseHint(true);
                            visibleFalse();
                            ((GameLevelScreen66) screen).setHintId(3);
                            confirm = new DialogConfirmUse(3, screen, dialogAtlas, buttonAtlas, itemAtlas, style, style, 3, moveNo);
                        }

                        confirm.show();
                        choseHint = true;
                    } else {
                        if (coins >= ContantUtils.VALUEHINT3) {
                            if (idscreen == 1) {
                                ((GameLevelScreen) screen).setuseHint(true);
                                DialogBuyItem buyitem = new DialogBuyItem(1, screen, dialogAtlas, buttonAtlas, itemAtlas, style, style, 3);
                                buyitem.show();
                            } else {
                                ((GameLevelScreen66) screen).setuseHint(true);
                                DialogBuyItem buyitem = new DialogBuyItem(3, screen, dialogAtlas, buttonAtlas, itemAtlas, style, style, 3);
                                buyitem.show();
                            }

                            choseHint = true;
                        } else {
                            notenoughtCoins.addAction(Actions.sequence(Actions.alpha(1), Actions.delay(1f), Actions.alpha(0)));
                        }
                    }
                }

                super.clicked(event, x, y);
            }
        });

        // Item 4: hint id 4, stock delete1No, price VALUEHINT4. Using from stock also calls the
        // screen's showhintsquare() before this panel is hidden.
        btnhintdelete1.addListener(new ClickListener() {
            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                return super.touchDown(event, x, y, pointer, button);
            }

            @Override
            public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
                super.touchUp(event, x, y, pointer, button);
            }

            @Override
            public void clicked(InputEvent event, float x, float y) {
                if (DataCenter.getInstance().getSound() == 0) {
                    Assets.buttonSound.play();
                }

                if (idscreen == 1) {
                    coins = ((GameLevelScreen) screen).getCoin();
                } else {
                    coins = ((GameLevelScreen66) screen).getCoin();
                }

                if (!choseHint) {
                    // As with item 1, the stock path runs only when checknull() is false;
                    // otherwise the click has no effect beyond the sound.
                    if (delete1No > 0) {
                        if (idscreen == 1) {
                            if (!((GameLevelScreen) screen).checknull()) {
                                ((GameLevelScreen) screen).setuseHint(true);
                                ((GameLevelScreen) screen).showhintsquare();
                                visibleFalse();
                                ((GameLevelScreen) screen).setHintId(4);
                                DialogConfirmUse confirm = new DialogConfirmUse(1, screen, dialogAtlas, buttonAtlas, itemAtlas, style, style, 4, delete1No);
                                confirm.show();
                                choseHint = true;
                            }
                        } else {
                            if (!((GameLevelScreen66) screen).checknull()) {
                                ((GameLevelScreen66) screen).setuseHint(true);
                                ((GameLevelScreen66) screen).showhintsquare();
                                visibleFalse();
                                ((GameLevelScreen66) screen).setHintId(4);
                                DialogConfirmUse confirm = new DialogConfirmUse(3, screen, dialogAtlas, buttonAtlas, itemAtlas, style, style, 4, delete1No);
                                confirm.show();
                                choseHint = true;
                            }
                        }
                    } else {
                        if (coins >= ContantUtils.VALUEHINT4) {
                            if (idscreen == 1) {
                                ((GameLevelScreen) screen).setuseHint(true);
                                ((GameLevelScreen) screen).setuseHint(true);
                                DialogBuyItem buyitem = new DialogBuyItem(1, screen, dialogAtlas, buttonAtlas, itemAtlas, style, style, 4);
                                buyitem.show();
                            } else {
                                ((GameLevelScreen66) screen).setuseHint(true);
                                ((GameLevelScreen66) screen).setuseHint(true);
                                DialogBuyItem buyitem = new DialogBuyItem(3, screen, dialogAtlas, buttonAtlas, itemAtlas, style, style, 4);
                                buyitem.show();
                            }

                            choseHint = true;
                        } else {
                            notenoughtCoins.addAction(Actions.sequence(Actions.alpha(1), Actions.delay(1f), Actions.alpha(0)));
                        }
                    }
                }

                super.clicked(event, x, y);
            }
        });

        // Item 5: hint id 5, stock deleteonesNo, price VALUEHINT5. Using from stock calls
        // showhintsquare() after this panel is made invisible.
        btnhintdeleteones.addListener(new ClickListener() {
            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                return super.touchDown(event, x, y, pointer, button);
            }

            @Override
            public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
                super.touchUp(event, x, y, pointer, button);
            }

            @Override
            public void clicked(InputEvent event, float x, float y) {
                if (DataCenter.getInstance().getSound() == 0) {
                    Assets.buttonSound.play();
                }

                if (idscreen == 1) {
                    coins = ((GameLevelScreen) screen).getCoin();
                } else {
                    coins = ((GameLevelScreen66) screen).getCoin();
                }

                if (!choseHint) {
                    // The stock path is gated by checknull() on both screen types, as for items 1
                    // and 4.
                    if (deleteonesNo > 0) {
                        if (idscreen == 1) {
                            if (!((GameLevelScreen) screen).checknull()) {
                                ((GameLevelScreen) screen).setuseHint(true);
                                visibleFalse();
                                ((GameLevelScreen) screen).showhintsquare();
                                ((GameLevelScreen) screen).setHintId(5);
                                DialogConfirmUse confirm = new DialogConfirmUse(1, screen, dialogAtlas, buttonAtlas, itemAtlas, style, style, 5, deleteonesNo);
                                confirm.show();
                                choseHint = true;
                            }
                        } else {
                            if (!((GameLevelScreen66) screen).checknull()) {
                                ((GameLevelScreen66) screen).setuseHint(true);
                                visibleFalse();
                                ((GameLevelScreen66) screen).showhintsquare();
                                ((GameLevelScreen66) screen).setHintId(5);
                                DialogConfirmUse confirm = new DialogConfirmUse(3, screen, dialogAtlas, buttonAtlas, itemAtlas, style, style, 5, deleteonesNo);
                                confirm.show();
                                choseHint = true;
                            }
                        }
                    } else {
                        // Here choseHint is set inside each screen branch rather than after them,
                        // with the same effect as the other items.
                        if (coins >= ContantUtils.VALUEHINT5) {
                            if (idscreen == 1) {
                                ((GameLevelScreen) screen).setuseHint(true);
                                DialogBuyItem buyitem = new DialogBuyItem(1, screen, dialogAtlas, buttonAtlas, itemAtlas, style, style, 5);
                                buyitem.show();
                                choseHint = true;
                            } else {
                                ((GameLevelScreen66) screen).setuseHint(true);
                                DialogBuyItem buyitem = new DialogBuyItem(3, screen, dialogAtlas, buttonAtlas, itemAtlas, style, style, 5);
                                buyitem.show();
                                choseHint = true;
                            }


                        } else {
                            notenoughtCoins.addAction(Actions.sequence(Actions.alpha(1), Actions.delay(1f), Actions.alpha(0)));
                        }
                    }
                }
                super.clicked(event, x, y);
            }
        });

    }

    /**
     * Moves the panel to x = SCREEN_W over 0.5 s and then detaches it. The instance cannot be
     * reused without calling show again.
     */
    @Override
    public void hide() {
        // removeActor runs only after the slide has finished, so the panel stays drawn while it
        // moves out.
        addAction(Actions.sequence(
                Actions.moveTo(AppSettings.SCREEN_W, 0, 0.5f),
                Actions.removeActor()));

    }

    /**
     * Hides the panel without moving it or removing it from the stage, so its position, listeners
     * and choseHint state are kept.
     */
    public void visibleFalse() {
        setVisible(false);
    }

    public void visibleTrue() {
        setVisible(true);
    }

    /**
     * Plays the swipe sound under the same sound-setting test the buttons use, then slides the
     * panel in from the right.
     */
    @Override
    public void show() {
        if (DataCenter.getInstance().getSound() == 0) {
            Assets.swipedialog.play();
        }

        // Starts off-screen at the right edge. After a 0.4 s delay it moves to (0, 0) over 0.5 s,
        // so it is in place 0.9 s after show is called.
        setPosition(AppSettings.SCREEN_W, 0);
        addAction(Actions.sequence(Actions.delay(0.4f), Actions.moveTo(0, 0, 0.5f)));
        // Adding to the stage here is what makes the panel receive input. Before show, its
        // listeners exist but cannot be reached.
        screen.getStage().addActor(this);
    }

    /**
     * Places one count label under each item button, about 12 to 13 design units to the right of
     * the button's x and 7 below its y.
     */
    @Override
    public void setUpLabel() {

        // A count of zero shows a single space rather than "0", so an empty item shows no number.
        if (dieallNo > 0) {
            diealllabel = new Label(dieallNo + "", style);
        } else {
            diealllabel = new Label(" ", style);

        }
        diealllabel.setPosition(194 * ratioX, 162 * ratioY);
        addActor(diealllabel);

        if (x2No > 0) {
            x2label = new Label(x2No + "", style);
        } else {
            x2label = new Label(" ", style);

        }
        x2label.setPosition(300 * ratioX, 162 * ratioY);
        addActor(x2label);

        if (moveNo > 0) {
            movelabel = new Label(moveNo + "", style);
        } else {
            movelabel = new Label(" ", style);
        }

        movelabel.setPosition(407 * ratioX, 162 * ratioY);
        addActor(movelabel);

        if (delete1No > 0) {
            delete1label = new Label(delete1No + "", style);
        } else {
            delete1label = new Label(" ", style);
        }
        delete1label.setPosition(513 * ratioX, 162 * ratioY);
        addActor(delete1label);

        if (deleteonesNo > 0) {
            deleteoneslabel = new Label(deleteonesNo + "", style);
        } else {
            deleteoneslabel = new Label(" ", style);
        }

        deleteoneslabel.setPosition(620 * ratioX, 162 * ratioY);
        addActor(deleteoneslabel);
    }

    /**
     * Re-reads all five counts from DataCenter and updates each button texture and label in place.
     * Call it after counts change while the panel is alive; the constructor values are not
     * refreshed otherwise.
     */
    public void updateSetting() {
        dieallNo = DataCenter.getInstance().gethintclearall();
        moveNo = DataCenter.getInstance().gethintmove();
        x2No = DataCenter.getInstance().gethintx2();
        delete1No = DataCenter.getInstance().gethintdelete1();
        deleteonesNo = DataCenter.getInstance().gethintdeleteones();

        // Each of the five blocks sets the label text to the count and puts it back at the same
        // design coordinates setUpLabel used, or clears the text and switches to the "-hide"
        // region when the count is zero.
        if (dieallNo > 0) {
            btnhintdieall.setTextureRegion(itemAtlas.findRegion("hint-die-all"), true);
            diealllabel.setText(dieallNo + "");
            diealllabel.setPosition(194 * ratioX, 162 * ratioY);
        } else {
            // In this zero branch the label's position is left where it was.
            diealllabel.setText(null);
            btnhintdieall.setTextureRegion(itemAtlas.findRegion("hint-die-all-hide"), true);
        }

        if (x2No > 0) {
            x2label.setText(x2No + "");
            x2label.setPosition(300 * ratioX, 162 * ratioY);
            btnhintx2.setTextureRegion(itemAtlas.findRegion("hint-x2"), true);
        } else {
            x2label.setText(null);
            btnhintx2.setTextureRegion(itemAtlas.findRegion("hint-x2-hide"), true);

        }

        if (moveNo > 0) {
            movelabel.setText(moveNo + "");
            movelabel.setPosition(407 * ratioX, 162 * ratioY);
            btnhintmove.setTextureRegion(itemAtlas.findRegion("hint-move"), true);
        } else {
            movelabel.setText(null);
            btnhintmove.setTextureRegion(itemAtlas.findRegion("hint-move-hide"), true);

        }

        if (delete1No > 0) {
            delete1label.setText(delete1No + "");
            delete1label.setPosition(513 * ratioX, 162 * ratioY);
            btnhintdelete1.setTextureRegion(itemAtlas.findRegion("hint-delete-1-monster"), true);
        } else {
            delete1label.setText(null);
            btnhintdelete1.setTextureRegion(itemAtlas.findRegion("hint-delete-1-monster-hide"), true);
        }

        if (deleteonesNo > 0) {
            deleteoneslabel.setText(deleteonesNo + "");
            deleteoneslabel.setPosition(620 * ratioX, 162 * ratioY);
            btnhintdeleteones.setTextureRegion(itemAtlas.findRegion("hint-delete-1-loai-monster"), true);
        } else {
            deleteoneslabel.setText(null);
            btnhintdeleteones.setTextureRegion(itemAtlas.findRegion("hint-delete-1-loai-monster-hide"), true);
        }
    }

    /**
     * The only way shown to clear choseHint after an item is chosen; until false is passed here,
     * all six buttons ignore clicks apart from playing the sound.
     */
    public void setChoseUseHint(boolean _check) {
        choseHint = _check;
    }

}
