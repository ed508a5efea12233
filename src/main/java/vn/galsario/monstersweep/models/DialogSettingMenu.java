/*
 * A pause dialog shown over one of four gameplay screens. It offers return to the main menu,
 * resume, and toggles for music and sound. The integer passed in picks which of the four screen
 * types the stored screen is cast to when play resumes. Resuming happens from the resume button or
 * from a tap on the shadow outside the board; both set the screen's state to PLAYING, reset its
 * menu-click counter to 0 and hide the dialog. The toggles flip flags in the DataCenter singleton,
 * then refresh the toggle images and, for music, the background track. show() and hide() slide the
 * group in from the top and back out.
 */
package vn.galsario.monstersweep.models;

import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.scenes.scene2d.Action;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.moribitotech.mtx.scene2d.ui.ButtonLight;
import com.moribitotech.mtx.screen.AbstractScreen;
import com.moribitotech.mtx.settings.AppSettings;

import vn.galsario.monstersweep.assets.Assets;
import vn.galsario.monstersweep.data.DataCenter;
import vn.galsario.monstersweep.interfaces.DialogInterface;
import vn.galsario.monstersweep.screens.GameLevelScreen;
import vn.galsario.monstersweep.screens.GameLevelScreen66;
import vn.galsario.monstersweep.screens.GameScreen;
import vn.galsario.monstersweep.screens.GameScreen66;
import vn.galsario.monstersweep.screens.MainMenuScreen;

public class DialogSettingMenu extends Group implements
        DialogInterface {
    private TextureAtlas dialogAtlas;
    private TextureAtlas buttonAtlas;
    /**
     * Picks the screen type: 0 GameScreen, 1 GameLevelScreen, 2 GameScreen66, 3 GameLevelScreen66.
     * It must match the runtime class of screen, or the cast on resume throws ClassCastException;
     * any other value only hides the dialog.
     */
    private int idScreen;
    AbstractScreen screen;
    ButtonLight background;
    ButtonLight btnmainmenu;
    ButtonLight btnresum;
    ButtonLight btnSound;
    ButtonLight btnMusic;
    private float ratioX, ratioY;
    private Image mShadow;

    public DialogSettingMenu(int _idScreen , AbstractScreen _screen, TextureAtlas _dialogAtlas, TextureAtlas _buttonAtlas) {
        this.screen = _screen;
        this.dialogAtlas = _dialogAtlas;
        this.buttonAtlas = _buttonAtlas;
        this.idScreen = _idScreen;
        setUpDialogElements();
    }


    @Override
    public void setUpDialogElements() {
        // The ratios must be set before setUpbg and setUpButton, since both scale every design
        // coordinate by them.
        ratioX = AppSettings.getWorldPositionXRatio();
        ratioY = AppSettings.getWorldPositionYRatio();

        // set up widgets
        setUpbg();
        setUpButton();

        // Runs after setUpButton, because the listeners attach to btnmainmenu and btnresum, which
        // are created there.
        setUpButtonLisster();
    }

    @Override
    public void setUpbg() {
        // set background
        mShadow = new Image(dialogAtlas.findRegion("shadow"));
        // The shadow spans the whole screen in raw units, so any tap that reaches it counts as a
        // request to resume.
        mShadow.setSize(AppSettings.SCREEN_W, AppSettings.SCREEN_H);
        mShadow.setPosition(0, 0);
        // This listener repeats the resume logic of btnresum, so both paths leave the game screen
        // in the same state.
        mShadow.addListener(new ClickListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                if (DataCenter.getInstance().getSound() == 0){
                    Assets.buttonSound.play();
                }
                // Each case casts screen to the class matching idScreen before calling its
                // setters; the four GameState enums are separate types, so each case needs its
                // own.
                switch (idScreen){
                    case 0:
                        ((GameScreen)screen).setstatusGame(GameScreen.GameState.PLAYING);
                        ((GameScreen)screen).setnumberclickmenu(0);
                        break;
                    case 1:
                        ((GameLevelScreen)screen).setstatusGame(GameLevelScreen.GameState.PLAYING);
                        ((GameLevelScreen)screen).setnumberclickmenu(0);
                        break;
                    case 2:
                        ((GameScreen66)screen).setstatusGame(GameScreen66.GameState.PLAYING);
                        ((GameScreen66)screen).setnumberclickmenu(0);
                        break;
                    case 3:
                        ((GameLevelScreen66)screen).setstatusGame(GameLevelScreen66.GameState.PLAYING);
                        ((GameLevelScreen66)screen).setnumberclickmenu(0);
                        break;
                    default:
                        break;
                }
                // hide() is called after the state change, so play resumes while the dialog is
                // still sliding out.
                hide();
                super.clicked(event, x, y);
            }
        });
        addActor(mShadow);
        // set background dialog
        background = new ButtonLight(100, 100, dialogAtlas.findRegion("board-pause-game"), true);
        background.setSize(720 * ratioX, 391 * ratioY);
        // The board spans y 500 to 891 in design units; the main-menu button at 753, resume at 632
        // and the toggles at 522 all lie inside it.
        background.setPosition(0, 500 * ratioY);

        addActor(background);
    }

    @Override
    public void setUpButton() {
        btnmainmenu = new ButtonLight(100, 100, buttonAtlas.findRegion("btn-main-menu"), true);
        btnmainmenu.setSize(222 * ratioX, 100 * ratioY);
        btnmainmenu.setOrigin(btnmainmenu.getWidth()/2,btnmainmenu.getHeight()/2);
        // Both wide buttons share x 433; main menu sits 121 units above resume.
        btnmainmenu.setPosition(433 * ratioX, 753 * ratioY);
        addActor(btnmainmenu);
        btnresum = new ButtonLight(100, 100, buttonAtlas.findRegion("btn-resume"), true);
        btnresum.setSize(222 * ratioX, 100 * ratioY);
        btnresum.setOrigin(btnresum.getWidth()/2,btnresum.getHeight()/2);
        btnresum.setPosition(433 * ratioX, 632 * ratioY);
        addActor(btnresum);

        btnSound = new ButtonLight(100, 100, buttonAtlas.findRegion("btn-sound"), true);
        // Both toggles start with their off-state images; updateButtons replaces them to match the
        // stored flags.
        btnMusic = new ButtonLight(100, 100, buttonAtlas.findRegion("btn-music"), true);


        // This must run after both toggles are constructed, because updateButtons sets textures on
        // them.
        updateButtons();

        btnMusic.setSize(84 * ratioX, 79  * ratioY);
        // Music sits at x 458 to 542 and sound at 549 to 633, leaving a 7-unit gap between the
        // 84-wide toggles.
        btnMusic.setPosition(458 * ratioX, 522 * ratioY);
        btnMusic.addListener(new ClickListener() {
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
                super.clicked(event, x, y);

                if (DataCenter.getInstance().getSound() == 0){
                    Assets.buttonSound.play();
                }

                // The music flag flips between 0 (on) and 1 (off); any stored value other than 0
                // becomes 0, which turns music on.
                if (DataCenter.getInstance().getMusic() == 0) {
                    DataCenter.getInstance().setMusic(1);
                } else {
                    DataCenter.getInstance().setMusic(0);
                }


                // The image is refreshed first, then playback is started or stopped to match the
                // new flag.
                updateButtons();
                updateMusic();
            }
        });
        addActor(btnMusic);

        btnSound.setSize(84 * ratioX, 79  * ratioY);
        btnSound.setPosition(549 * ratioX, 522 * ratioY);
        btnSound.addListener(new ClickListener() {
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
                super.clicked(event, x, y);
                // The click plays only when switching from on to off, because the flag is checked
                // before it changes; switching from off to on stays silent.
                if (DataCenter.getInstance().getSound() == 0){
                    Assets.buttonSound.play();
                    DataCenter.getInstance().setSound(1);
                } else {
                    DataCenter.getInstance().setSound(0);
                }
                // No audio restart is needed here; the new flag is read the next time any sound is
                // triggered.
                updateButtons();
            }
        });
        addActor(btnSound);
    }

    @Override
    public void setUpButtonLisster() {
        btnmainmenu.addListener(new ClickListener() {
            @Override
            public boolean touchDown(InputEvent event, float x, float y,
                                     int pointer, int button) {

                // scale button on click
                btnmainmenu.addAction(Actions.scaleTo(0.95f, 0.95f));

                return super.touchDown(event, x, y, pointer, button);
            }

            @Override
            public void touchUp(InputEvent event, float x, float y, int pointer,
                                int button) {
                // Scale is reset on release as well as in clicked(), so a press that slides off
                // the button still restores full size.
                btnmainmenu.addAction(Actions.scaleTo(1, 1));
                super.touchUp(event, x, y, pointer, button);
            }

            @Override
            public void clicked(InputEvent event, float x, float y) {
                btnmainmenu.addAction(Actions.scaleTo(1, 1));
                if (DataCenter.getInstance().getSound() == 0){
                    Assets.buttonSound.play();
                }
                AbstractScreen nextScreen;
                    nextScreen = new MainMenuScreen(screen.getGame(),
                            "Game Screen");

                // Action

                Action actionCurrent = Actions.fadeOut(1);
                Action actionNext = Actions.fadeIn(0.5f);
                // setting screen transition
                screen.getGame().setScreenWithTransition(screen,actionCurrent,
                        nextScreen,actionNext,true);

                // The dialog hides after the transition is requested, so it slides away while the
                // screens fade.
                hide();
                super.clicked(event, x, y);
            }

        });
        btnresum.addListener(new ClickListener() {
            @Override
            public boolean touchDown(InputEvent event, float x, float y,
                                     int pointer, int button) {

                // scale button on click
                btnresum.addAction(Actions.scaleTo(0.95f, 0.95f));

                return super.touchDown(event, x, y, pointer, button);
            }

            @Override
            public void touchUp(InputEvent event, float x, float y, int pointer,
                                int button) {
                btnresum.addAction(Actions.scaleTo(1, 1));
                super.touchUp(event, x, y, pointer, button);
            }

            @Override
            public void clicked(InputEvent event, float x, float y) {
                btnresum.addAction(Actions.scaleTo(1, 1));
                if (DataCenter.getInstance().getSound() == 0){
                    Assets.buttonSound.play();
                }
                // Same switch as in the shadow listener; both must change together if a screen
                // type is added.
                switch (idScreen){
                    case 0:
                        ((GameScreen)screen).setstatusGame(GameScreen.GameState.PLAYING);
                        ((GameScreen)screen).setnumberclickmenu(0);
                        break;
                    case 1:
                        ((GameLevelScreen)screen).setstatusGame(GameLevelScreen.GameState.PLAYING);
                        ((GameLevelScreen)screen).setnumberclickmenu(0);
                        break;
                    case 2:
                        ((GameScreen66)screen).setstatusGame(GameScreen66.GameState.PLAYING);
                        ((GameScreen66)screen).setnumberclickmenu(0);
                        break;
                    case 3:
                        ((GameLevelScreen66)screen).setstatusGame(GameLevelScreen66.GameState.PLAYING);
                        ((GameLevelScreen66)screen).setnumberclickmenu(0);
                        break;
                    default:
                        break;
                }
                hide();
                super.clicked(event, x, y);
            }

        });
    }

    @Override
    public void setUpLabel() {

    }

    @Override
    public void hide() {
        // The swipe sound uses the same rule as the click: it plays only when the sound flag is 0.
        if (DataCenter.getInstance().getSound() == 0){
            Assets.swipedialog.play();
        }
        // The move finishes before removeActor runs, so the group is detached only once it is
        // off-screen.
        addAction(Actions.sequence(Actions.moveTo(0,
                AppSettings.SCREEN_H, .2f, Interpolation.linear),
                Actions.removeActor()));
    }

    @Override
    public void show() {
        // The group is made visible before being placed at y = SCREEN_H; it then waits 0.1 seconds
        // and slides down to y = 0 over 0.2 seconds.
        setVisible(true);
        if (DataCenter.getInstance().getSound() == 0){
            Assets.swipedialog.play();
        }
        setPosition(0, AppSettings.SCREEN_H);
        addAction(Actions.sequence(Actions.delay(0.1f), Actions.moveTo(0, 0,
                .2f, Interpolation.linear)));
        // Attaching to the stage last places the dialog above the actors the screen added before
        // it.
        screen.getStage().addActor(this);
    }
    /**
     * Maps each flag to its image: a value of 0 shows the plain region, any other value shows the
     * pressed region, which marks that channel as off.
     */
    private void updateButtons(){
        if(DataCenter.getInstance().getMusic() == 0) {
            btnMusic.setTextureRegion(buttonAtlas.findRegion("btn-music"), true);
        } else {
            btnMusic.setTextureRegion(buttonAtlas.findRegion("btn-music-press"), true);
        }

        if(DataCenter.getInstance().getSound() == 0) {
            btnSound.setTextureRegion(buttonAtlas.findRegion("btn-sound"), true);
        } else {
            btnSound.setTextureRegion(buttonAtlas.findRegion("btn-sound-press"), true);
        }
    }

    /**
     * When the music flag is 0, the track is set to half volume and looping and then started;
     * otherwise it is stopped.
     */
    private void updateMusic(){
        if(DataCenter.getInstance().getMusic() == 0) {
            Assets.backgroundMusic1.setVolume(0.5f);
            Assets.backgroundMusic1.setLooping(true);
            Assets.backgroundMusic1.play();
        } else {
            Assets.backgroundMusic1.stop();
        }
    }
}
