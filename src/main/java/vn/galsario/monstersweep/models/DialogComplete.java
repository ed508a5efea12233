/*
 * Builds and animates the level-complete dialog: a full-screen shadow, a result board with score
 * and best score, a star rating with burst and spark animations, a coin award, and replay, next
 * and share buttons. The constructor stores its inputs and then calls setUpDialogElements, which
 * computes the scale ratios before building the background, the buttons and stars, and the
 * listeners in that order. Building the dialog already adds the bonus coins to DataCenter, before
 * show() is called. show() attaches the group to the screen's stage and hide() slides it off and
 * removes it. Replay and next swap screens through a fade transition, while share writes a PNG
 * screenshot and hands it to the platform listener.
 */
package vn.galsario.monstersweep.models;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.files.FileHandle;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.Pixmap;
import com.badlogic.gdx.graphics.PixmapIO;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.scenes.scene2d.Action;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.moribitotech.mtx.scene2d.ui.ButtonLight;
import com.moribitotech.mtx.screen.AbstractScreen;
import com.moribitotech.mtx.settings.AppSettings;

import java.nio.ByteBuffer;

import vn.galsario.monstersweep.MainStarter;
import vn.galsario.monstersweep.assets.Assets;
import vn.galsario.monstersweep.data.DataCenter;
import vn.galsario.monstersweep.interfaces.DialogInterface;
import vn.galsario.monstersweep.screens.GameLevelScreen;
import vn.galsario.monstersweep.screens.GameLevelScreen66;

public class DialogComplete extends Group implements DialogInterface {
    private AbstractScreen screen;
    private TextureAtlas dialogAtlas;
    private TextureAtlas buttonAtlas;

    private ButtonLight btnreplay;
    private ButtonLight btnnext;
    private ButtonLight btnshare;
    private Image star1;
    private Image star2;
    private Image star3;
    private Image mShadow;
    private ButtonLight background;
    private Label.LabelStyle style;
    private Label labelscore;
    private Label labelbestscore;
    private Label labelcoin;
    /**
     * Score reached on the level; compared against multiples of sum to pick the star count.
     */
    private int score;
    private int level;
    /**
     * Unit for the star thresholds: 3×, 4× and 5× this value mark the one-, two- and three-star
     * boundaries.
     */
    private int sum;
    /**
     * Coins awarded for the star count, set in setUpButton and added to the stored coin total
     * there.
     */
    private int bonuscoin;

    /**
     * Scale factors from the layout coordinates used below to the actual world, applied to every
     * size and position.
     */
    private float ratioX;
    private float ratioY;

    /**
     * Every element is created here, so one instance corresponds to one finished level and one
     * coin award.
     */
    public DialogComplete(AbstractScreen _screen, TextureAtlas _dialogAtlas, TextureAtlas _buttonAtlas, Label.LabelStyle _style, int _level, int _score,int _sum) {
        screen = _screen;
        dialogAtlas = _dialogAtlas;
        buttonAtlas = _buttonAtlas;
        style = _style;
        level = _level;
        score = _score;
        sum = _sum;
        setUpDialogElements();
    }


    @Override
    public void setUpDialogElements() {
        // The ratios must be read before setUpbg and setUpButton, since both multiply every layout
        // number by them; left at zero, every element would collapse to size 0 at the origin.
        ratioX = AppSettings.getWorldPositionXRatio();
        ratioY = AppSettings.getWorldPositionYRatio();

        setUpbg();
        setUpButton();
        setUpButtonLisster();
    }

    @Override
    public void setUpbg() {
        // The shadow covers the whole screen behind the board and is added first, so it draws
        // beneath everything else in the group.
        mShadow = new Image(dialogAtlas.findRegion("shadow"));
        mShadow.setSize(AppSettings.SCREEN_W, AppSettings.SCREEN_H);
        mShadow.setPosition(0, 0);
        addActor(mShadow);

        background = new ButtonLight(100, 100, dialogAtlas.findRegion("board-complete-level"), true);
        background.setSize(720 * ratioX, 573 * ratioY);
        background.setPosition(0 * ratioX, 461 * ratioY);
        addActor(background);



        labelscore = new Label("Score " + score, style);
        // Centres the label horizontally by taking half its preferred width off the screen
        // midpoint.
        labelscore.setPosition(AppSettings.SCREEN_W / 2 - labelscore.getPrefWidth() / 2, 691 * ratioY);
        addActor(labelscore);

        // Best score is fetched per level from DataCenter; this dialog only reads it and does not
        // write it back.
        int bestscore = DataCenter.getInstance().getscorelevel(level);

        labelbestscore = new Label("Best " + bestscore, style);
        labelbestscore.setPosition(AppSettings.SCREEN_W / 2 - labelbestscore.getPrefWidth() / 2, 633 * ratioY);
        addActor(labelbestscore);
    }

    @Override
    public void setUpButton() {
        btnreplay = new ButtonLight(100, 100, buttonAtlas.findRegion("btn-replay"), true);
        btnreplay.setSize(222 * ratioX, 100 * ratioY);
        btnreplay.setOrigin(btnreplay.getWidth() / 2, btnreplay.getHeight() / 2);
        btnreplay.setPosition(0 + 27 * ratioX, 484 * ratioY);
        addActor(btnreplay);

        btnnext = new ButtonLight(100, 100, buttonAtlas.findRegion("btn-next"), true);
        btnnext.setSize(222 * ratioX, 100 * ratioY);
        btnnext.setOrigin(btnnext.getWidth() / 2, btnnext.getHeight() / 2);
        btnnext.setPosition(477 * ratioX, 484 * ratioY);
        addActor(btnnext);

        btnshare = new ButtonLight(100, 100, buttonAtlas.findRegion("share"), true);
        btnshare.setSize(222 * ratioX, 77  * ratioY);
        btnshare.setOrigin(btnshare.getWidth() / 2, btnshare.getHeight() / 2);
        btnshare.setPosition(251 * ratioX, 415 * ratioY);
        addActor(btnshare);

        // Star rating, checked from highest to lowest. Example with sum 10: score 50 gives 3 stars
        // and 15 coins; 45 gives 2 stars and 10 coins; exactly 40 fails the strict "> 40" test and
        // falls to 1 star with no coins; 25 gives 0 stars.
        bonuscoin = 0;
        int numberstar = 0;
        if (score >= sum * 5) {
            numberstar = 3;
            bonuscoin = 15;
        } else if (score > sum * 4) {
            numberstar = 2;
            bonuscoin = 10;
        } else if (score >= sum * 3) {
            numberstar = 1;
        }

        // The first burst starts at once: it fades in while growing to 1.5×, turns 20 degrees,
        // shrinks back, then removes itself from the group.
        Image eff = new Image(dialogAtlas.findRegion("hieu-ung-sao"));
        eff.setSize(195 * ratioX, 202 * ratioY);
        eff.setPosition(80 * ratioX, 724 * ratioY);
        eff.setOrigin(eff.getWidth() / 2, eff.getHeight() / 2);
        addActor(eff);
        eff.addAction(Actions.sequence(Actions.alpha(0), Actions.scaleTo(0.5f, 0.5f), Actions.alpha(1, 0.5f), Actions.scaleTo(1.5f, 1.5f, 0.5f),
                Actions.rotateTo(20, 0.5f), Actions.scaleTo(0.5f, 0.5f, 1.5f), Actions.removeActor()));

        // Eight sparks start at the first star's centre. After a 2 s delay each flies for 1 s to
        // the point getpos gives for its index 1 to 8, goes invisible half a second into the
        // flight and is then removed.
        for (int i = 0; i < 8; i++) {
            Image stareff = new Image(dialogAtlas.findRegion("spark-1"));
            stareff.setSize(33 * ratioX, 39 * ratioY);
            stareff.setPosition(150 * ratioX, 790 * ratioY);
            stareff.setOrigin(stareff.getWidth() / 2, stareff.getHeight() / 2);
            addActor(stareff);
            stareff.addAction(Actions.sequence(Actions.alpha(0), Actions.delay(2), Actions.alpha(1, 0.5f),
                    Actions.parallel(Actions.moveTo(getpos(i + 1, 0) * ratioX, getpos(i + 1, 1) * ratioY, 1), Actions.sequence(Actions.delay(0.5f), Actions.alpha(0))),
                    Actions.removeActor()));
        }

        star1 = new Image(dialogAtlas.findRegion("star-2"));
        star1.setSize(161 * ratioX, 152 * ratioY);
        star1.setOrigin(star1.getWidth() / 2, star1.getHeight() / 2);
        star1.setPosition(92 * ratioX, 763 * ratioY);
        // Each star pops to 1.2× and back over 0.4 s; setting the origin to its centre first makes
        // the pop grow from the middle.
        star1.addAction(Actions.sequence(Actions.scaleTo(1.2f, 1.2f, 0.2f), Actions.scaleTo(1.0f, 1.0f, 0.2f)));
        addActor(star1);

        // The second star's effects lag the first by 0.5 s (burst) and 2.5 s (sparks), so the
        // stars appear in sequence.
        if (numberstar > 1) {
            Image eff2 = new Image(dialogAtlas.findRegion("hieu-ung-sao"));
            eff2.setSize(195 * ratioX, 202 * ratioY);
            eff2.setPosition(260*ratioX, 756 * ratioY);
            eff2.setOrigin(eff2.getWidth() / 2, eff2.getHeight() / 2);
            addActor(eff2);
            eff2.addAction(Actions.sequence(Actions.alpha(0),Actions.delay(0.5f), Actions.scaleTo(0.5f, 0.5f), Actions.alpha(1, 0.5f), Actions.scaleTo(1.5f, 1.5f, 0.5f),
                    Actions.rotateTo(20, 0.5f), Actions.scaleTo(0.5f, 0.5f, 1.5f), Actions.removeActor()));

            for (int i = 0; i < 8; i++) {
                Image stareff = new Image(dialogAtlas.findRegion("spark-1"));
                stareff.setSize(33 * ratioX, 39 * ratioY);
                stareff.setPosition(320 * ratioX, 820 * ratioY);
                stareff.setOrigin(stareff.getWidth() / 2, stareff.getHeight() / 2);
                addActor(stareff);

                stareff.addAction(Actions.sequence(Actions.alpha(0), Actions.delay(2.5f), Actions.alpha(1, 0.5f),
                        Actions.parallel(Actions.moveTo(getpos(i + 1, 0) * ratioX, getpos(i + 1, 1) * ratioY, 1), Actions.sequence(Actions.delay(0.5f), Actions.alpha(0))),
                        Actions.removeActor()));
            }

            star2 = new Image(dialogAtlas.findRegion("star-2"));
            star2.setSize(161 * ratioX, 152 * ratioY);
            star2.setOrigin(star2.getWidth() / 2, star2.getHeight() / 2);
            star2.setPosition(275 * ratioX, 795 * ratioY);
            star2.addAction(Actions.sequence(Actions.scaleTo(1.2f, 1.2f, 0.2f), Actions.scaleTo(1.0f, 1.0f, 0.2f)));
            addActor(star2);
        }

        // The third star lags again: burst after 1 s and sparks after 3 s, starting from the
        // right-hand star.
        if (numberstar > 2) {
            Image eff3 = new Image(dialogAtlas.findRegion("hieu-ung-sao"));
            eff3.setSize(195 * ratioX, 202 * ratioY);
            eff3.setPosition(449 * ratioX, 727  * ratioY);
            eff3.setOrigin(eff3.getWidth() / 2, eff3.getHeight() / 2);
            addActor(eff3);
            eff3.addAction(Actions.sequence(Actions.alpha(0),Actions.delay(1f), Actions.scaleTo(0.5f, 0.5f), Actions.alpha(1, 0.5f), Actions.scaleTo(1.5f, 1.5f, 0.5f),
                    Actions.rotateTo(20, 0.5f), Actions.scaleTo(0.5f, 0.5f, 1.5f), Actions.removeActor()));

            for (int i = 0; i < 8; i++) {
                Image stareff = new Image(dialogAtlas.findRegion("spark-1"));
                stareff.setSize(33 * ratioX, 39 * ratioY);
                stareff.setPosition(530 * ratioX, 800 * ratioY);
                stareff.setOrigin(stareff.getWidth() / 2, stareff.getHeight() / 2);
                addActor(stareff);
                stareff.addAction(Actions.sequence(Actions.alpha(0), Actions.delay(3f), Actions.alpha(1, 0.5f), Actions.parallel(Actions.moveTo(getpos(i + 1, 0) * ratioX, getpos(i + 1, 1) * ratioY, 1), Actions.sequence(Actions.delay(0.5f), Actions.alpha(0))),
                        Actions.removeActor()));
            }

            star3 = new Image(dialogAtlas.findRegion("star-2"));
            star3.setSize(161 * ratioX, 152 * ratioY);
            star3.setOrigin(star3.getWidth() / 2, star3.getHeight() / 2);
            star3.setPosition(460 * ratioX, 763 * ratioY);
            star3.addAction(Actions.sequence(Actions.scaleTo(1.2f, 1.2f, 0.2f), Actions.scaleTo(1.0f, 1.0f, 0.2f)));
            addActor(star3);
        }

        // The label shows the total before the award, with the bonus listed next to it; the new
        // total is stored right after, so the same bonus is added again each time this dialog is
        // built.
        int coin = DataCenter.getInstance().getcoins();
        if (bonuscoin > 0) {
            labelcoin = new Label("Coins " + coin + "  + Bonus " + bonuscoin, style);
        } else {
            labelcoin = new Label("Coins " + coin, style);
        }
        labelcoin.setPosition(AppSettings.SCREEN_W / 2 - labelcoin.getPrefWidth() / 2, 579 * ratioY);
        DataCenter.getInstance().setcoins(coin + bonuscoin);
        addActor(labelcoin);
    }

    @Override
    public void setUpButtonLisster() {
        // All three buttons follow one pattern: shrink to 0.95 on press, and return to full size
        // on release and on click.
        btnreplay.addListener(new ClickListener() {
            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                btnreplay.addAction(Actions.scaleTo(0.95f, 0.95f));
                return super.touchDown(event, x, y, pointer, button);
            }

            @Override
            public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
                btnreplay.addAction(Actions.scaleTo(1f, 1f));
                super.touchUp(event, x, y, pointer, button);
            }


            @Override
            public void clicked(InputEvent event, float x, float y) {
                btnreplay.addAction(Actions.scaleTo(1f, 1f));
                AbstractScreen mainMenuScreen = null;
                // A sound setting of 0 means sound is on throughout this class.
                if (DataCenter.getInstance().getSound() == 0) {
                    Assets.buttonSound.play();
                }
                // Replay reopens the kind of screen this dialog was shown on, with the same level.
                if (screen instanceof GameLevelScreen) {
                    // The new screen is given the same level number, so the level restarts from
                    // scratch.
                    mainMenuScreen = new GameLevelScreen(screen.getGame(), "Game Screen", level);
                } else {
                    mainMenuScreen = new GameLevelScreen66(screen.getGame(), "Game Screen", level);
                }
                Action actionCurrent = Actions.fadeOut(1f);
                Action actionNext = Actions.fadeIn(0.5f);
                // Fades the current screen out over 1 s and the new one in over 0.5 s; hide() then
                // slides this dialog away at the same time.
                screen.getGame().setScreenWithTransition(screen, actionCurrent, mainMenuScreen, actionNext, true);
                hide();
                super.clicked(event, x, y);
            }
        });

        btnnext.addListener(new ClickListener() {
            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                btnnext.addAction(Actions.scaleTo(0.95f, 0.95f));
                return super.touchDown(event, x, y, pointer, button);
            }

            @Override
            public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
                btnnext.addAction(Actions.scaleTo(1f, 1f));
                super.touchUp(event, x, y, pointer, button);
            }


            @Override
            public void clicked(InputEvent event, float x, float y) {
                btnnext.addAction(Actions.scaleTo(1f, 1f));
                if (DataCenter.getInstance().getSound() == 0) {
                    Assets.buttonSound.play();
                }
                AbstractScreen mainMenuScreen = null;
                // Levels up to 60 open in GameLevelScreen and anything higher opens in
                // GameLevelScreen66; for example, clicking next on level 60 asks for level 61 and
                // so uses GameLevelScreen66.
                if (level + 1 <= 60) {
                    mainMenuScreen = new GameLevelScreen(screen.getGame(), "Game Screen", level + 1);
                } else {
                    mainMenuScreen = new GameLevelScreen66(screen.getGame(), "Game Screen", level + 1);
                }
                Action actionCurrent = Actions.fadeOut(1f);
                Action actionNext = Actions.fadeIn(0.5f);
                screen.getGame().setScreenWithTransition(screen, actionCurrent, mainMenuScreen, actionNext, true);
                hide();
                super.clicked(event, x, y);
            }
        });

        btnshare.addListener(new ClickListener() {
            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                btnshare.addAction(Actions.scaleTo(0.95f, 0.95f));
                return super.touchDown(event, x, y, pointer, button);
            }

            @Override
            public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
                btnshare.addAction(Actions.scaleTo(1f, 1f));
                super.touchUp(event, x, y, pointer, button);
            }


            @Override
            public void clicked(InputEvent event, float x, float y) {
                btnshare.addAction(Actions.scaleTo(1f, 1f));
                if (DataCenter.getInstance().getSound() == 0) {
                    Assets.buttonSound.play();
                }

                // Share works only when a platform listener is registered; otherwise the click
                // just plays the sound.
                if(MainStarter.getConnectInterfaceListener() != null){

                    // The listener supplies the folder name under external storage, and the image
                    // is written there as monstersweep.png before shareImg is called, so the file
                    // exists when sharing starts.
                    String fileFoler = MainStarter.getConnectInterfaceListener().createDir();
                    FileHandle fh = new FileHandle(Gdx.files.getExternalStoragePath() + "/"+fileFoler+"/" + "monstersweep.png");
                    // Captures the frame buffer from the bottom-left corner over the world target
                    // size.
                    saveScreenshot(fh, 0, 0, (int) AppSettings.WORLD_TARGET_WIDTH, (int) AppSettings.WORLD_TARGET_HEIGHT);
                    MainStarter.getConnectInterfaceListener().shareImg();
                }
                super.clicked(event, x, y);
            }
        });
    }

    /**
     * The pixmap holds native memory, so it is disposed right after the PNG is written.
     */
    private void saveScreenshot(FileHandle pFile, int pX, int pY, int pWidth, int pHeight) {
        final Pixmap pixmap = getScreenshot(pX, pY, pWidth, pHeight, true);
        PixmapIO.writePNG(pFile, pixmap);
        pixmap.dispose();
    }

    private static Pixmap getScreenshot(final int pX, final int pY, final int pWidth, final int pHeight, final boolean pFlipY) {
        // A pack alignment of 1 makes glReadPixels write rows back to back with no padding, which
        // the row arithmetic below relies on.
        Gdx.gl.glPixelStorei(GL20.GL_PACK_ALIGNMENT, 1);

        // RGBA8888 uses 4 bytes per pixel, matching the GL_RGBA / GL_UNSIGNED_BYTE read, so the
        // pixels land straight in the pixmap's own buffer.
        final Pixmap pixmap = new Pixmap(pWidth, pHeight, Pixmap.Format.RGBA8888);
        final ByteBuffer pixels = pixmap.getPixels();
        Gdx.gl.glReadPixels(pX, pY, pWidth, pHeight, GL20.GL_RGBA, GL20.GL_UNSIGNED_BYTE, pixels);

        // Total bytes in the image; for example, 720×1280 gives 3,686,400.
        final int numBytes = pWidth * pHeight * 4;
        byte[] lines = new byte[numBytes];
        if (pFlipY) {
            // GL reads bottom-up; reverse the row order
            final int numBytesPerLine = pWidth * 4;
            for (int i = 0; i < pHeight; i++) {
                // Output row i is copied from source row pHeight − 1 − i; with a height of 3, row
                // 0 comes from row 2 and row 2 from row 0.
                pixels.position((pHeight - i - 1) * numBytesPerLine);
                pixels.get(lines, i * numBytesPerLine, numBytesPerLine);
            }
            // The buffer is reset to its start and overwritten with the reordered rows, so the
            // returned pixmap holds the flipped image.
            pixels.clear();
            pixels.put(lines);
        } else {
            pixels.clear();
            pixels.get(lines);
        }

        return pixmap;
    }

    /**
     * Table of eight spark targets in layout units: the four corners, the top and bottom middle,
     * and the right and left middle of a 720×1280 area. id runs 1 to 8 and pos 0 picks x, 1 picks
     * y; any other id or pos returns 0.
     */
    private int getpos(int id, int pos) {
        int _pos = 0;
        switch (id) {
            case 1:
                switch (pos) {
                    case 0:
                        _pos = 0;
                        break;
                    case 1:
                        _pos = 0;
                        break;
                }
                break;
            case 2:
                switch (pos) {
                    case 0:
                        _pos = 720;
                        break;
                    case 1:
                        _pos = 0;
                        break;
                }
                break;
            case 3:
                switch (pos) {
                    case 0:
                        _pos = 0;
                        break;
                    case 1:
                        _pos = 1280;
                        break;
                }
                break;
            case 4:
                switch (pos) {
                    case 0:
                        _pos = 720;
                        break;
                    case 1:
                        _pos = 1280;
                        break;
                }
                break;
            case 5:
                switch (pos) {
                    case 0:
                        _pos = 360;
                        break;
                    case 1:
                        _pos = 1280;
                        break;
                }
                break;
            case 6:
                switch (pos) {
                    case 0:
                        _pos = 360;
                        break;
                    case 1:
                        _pos = 0;
                        break;
                }
                break;
            case 7:
                switch (pos) {
                    case 0:
                        _pos = 720;
                        break;
                    case 1:
                        _pos = 640;
                        break;
                }
                break;
            case 8:
                switch (pos) {
                    case 0:
                        _pos = 0;
                        break;
                    case 1:
                        _pos = 640;
                        break;
                }
                break;
        }
        return _pos;
    }

    @Override
    public void hide() {
        // Slides the group up to the top edge in 0.2 s and then detaches it from its parent; the
        // instance is not reused by the buttons, which replace the screen.
        if (DataCenter.getInstance().getSound() == 0) {
            Assets.swipedialog.play();
        }
        addAction(Actions.sequence(Actions.moveTo(0, AppSettings.SCREEN_H, 0.2f, Interpolation.linear), Actions.removeActor()));
    }

    @Override
    public void show() {
        setVisible(true);
        if (DataCenter.getInstance().getSound() == 0) {
            Assets.swipedialog.play();
        }
        // Resets the position to the origin, since hide leaves the group moved up to the screen
        // height, and then adds it to the stage on top of its existing actors.
        setPosition(0, 0);
        screen.getStage().addActor(this);
    }

    @Override
    public void setUpLabel() {

    }
}
