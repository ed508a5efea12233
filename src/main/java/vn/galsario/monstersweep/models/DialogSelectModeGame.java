/*
 * A modal dialog that lets the player choose between two game modes. The constructor builds
 * everything at once: a full-screen shadow, a board image, two buttons, then their touch
 * listeners. Each button shrinks while pressed, plays a click when sound is on, and swaps the
 * owning screen for a new one with a half-second fade-out and fade-in. show() slides the group
 * down from above the screen and attaches it to the owning screen's stage, and hide() slides it
 * back up and detaches it. The DataCenter singleton supplies the sound flag and, for the classic
 * mode, a score and a version number.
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
import vn.galsario.monstersweep.screens.GameScreen;
import vn.galsario.monstersweep.screens.GameScreen66;
import vn.galsario.monstersweep.screens.SelectLevelScreen;

public class DialogSelectModeGame extends Group implements
        DialogInterface {
    /**
     * Atlases are kept only to look up regions while the widgets are built.
     */
    private TextureAtlas dialogAtlas;
    private TextureAtlas buttonAtlas;
    /**
     * The screen that opened the dialog; it supplies the game for the transition and the stage for
     * show().
     */
    AbstractScreen screen;
    ButtonLight btnbooter;
    ButtonLight btnclassic;
    ButtonLight background;
    /**
     * Scale factors from the design layout to the real world size; every position and size below
     * is a design value multiplied by one of them.
     */
    private float ratioX, ratioY;
    private Image mShadow;

    public DialogSelectModeGame(AbstractScreen _screen, TextureAtlas _dialogAtlas, TextureAtlas _buttonAtlas) {
        this.screen = _screen;
        this.dialogAtlas = _dialogAtlas;
        this.buttonAtlas = _buttonAtlas;
        setUpDialogElements();
    }


    @Override
    public void setUpDialogElements() {

        // The ratios are read before any widget is built, because every setSize and setPosition
        // call uses them.
        ratioX = AppSettings.getWorldPositionXRatio();
        ratioY = AppSettings.getWorldPositionYRatio();

        // set up widgets
        setUpbg();
        setUpButton();

        // Listeners are attached last, because they reference btnbooter and btnclassic, which must
        // already exist.
        setUpButtonLisster();
    }

    @Override
    public void setUpbg() {
        // set background
        mShadow = new Image(dialogAtlas.findRegion("shadow"));
        // The shadow is sized in raw screen units, not scaled by the ratios, so it covers the
        // whole screen behind the board.
        mShadow.setSize(AppSettings.SCREEN_W, AppSettings.SCREEN_H);
        mShadow.setPosition(0, 0);
        addActor(mShadow);
        // set background dialog
        background = new ButtonLight(100, 100, dialogAtlas.findRegion("board-choose-game"), true);
        // The board is 202 design units tall and starts at y 246, so it spans y 246 to 448; both
        // buttons at y 270, 100 tall, end at 370 and fit inside it.
        background.setSize(720 * ratioX, 202 * ratioY);
        background.setPosition(0, 246 * ratioY);

        addActor(background);
    }

    @Override
    public void setUpButton() {
            btnbooter = new ButtonLight(100, 100, buttonAtlas.findRegion("btn-booter"), true);
            btnbooter.setSize(222 * ratioX, 100 * ratioY);
            // Centering the origin makes the 0.95 press scale shrink the button around its middle
            // rather than toward its lower-left corner.
            btnbooter.setOrigin(btnbooter.getWidth()/2,btnbooter.getHeight()/2);
            // The right-hand button spans x 377 to 599 in design units; the classic button below
            // spans 131 to 353, leaving a 24-unit gap.
            btnbooter.setPosition(377 * ratioX, 270 * ratioY);
            addActor(btnbooter);
            btnclassic = new ButtonLight(100, 100, buttonAtlas.findRegion("btn-classic"), true);
            btnclassic.setSize(222 * ratioX, 100 * ratioY);
            btnclassic.setOrigin(btnclassic.getWidth()/2,btnclassic.getHeight()/2);
            btnclassic.setPosition(131 * ratioX, 270 * ratioY);
            addActor(btnclassic);

    }

    @Override
    public void setUpButtonLisster() {
        btnbooter.addListener(new ClickListener() {
            @Override
            public boolean touchDown(InputEvent event, float x, float y,
                                     int pointer, int button) {

                // scale button on click
                btnbooter.addAction(Actions.scaleTo(0.95f, 0.95f));

                return super.touchDown(event, x, y, pointer, button);
            }

            @Override
            public void touchUp(InputEvent event, float x, float y, int pointer,
                                int button) {
                    // Scale is reset both here and in clicked(), so the button returns to full
                    // size whether or not the release counts as a click.
                    btnbooter.addAction(Actions.scaleTo(1, 1));
                super.touchUp(event, x, y, pointer, button);
            }

            @Override
            public void clicked(InputEvent event, float x, float y) {
                btnbooter.addAction(Actions.scaleTo(1, 1));
                // A sound flag of 0 means sound is on; any other value mutes the click.
                if (DataCenter.getInstance().getSound() == 0){
                    Assets.buttonSound.play();
                }
                AbstractScreen nextScreen;
                    // This branch always leads to the level-selection screen, regardless of any
                    // stored progress.
                    nextScreen = new SelectLevelScreen(screen.getGame(),
                            "select level Screen");
                // Action

                Action actionCurrent = Actions.fadeOut(0.5f);
                // Both fades last 0.5 seconds: the current screen fades out while the new one
                // fades in.
                Action actionNext = Actions.fadeIn(0.5f);
                // setting screen transition
                screen.getGame().setScreenWithTransition(screen,actionCurrent,
                        nextScreen,actionNext,true);
                super.clicked(event, x, y);
            }

        });
        btnclassic.addListener(new ClickListener() {
            @Override
            public boolean touchDown(InputEvent event, float x, float y,
                                     int pointer, int button) {

                // scale button on click
                btnclassic.addAction(Actions.scaleTo(0.95f, 0.95f));


                return super.touchDown(event, x, y, pointer, button);
            }

            @Override
            public void touchUp(InputEvent event, float x, float y, int pointer,
                                int button) {
                    btnclassic.addAction(Actions.scaleTo(1, 1));
                super.touchUp(event, x, y, pointer, button);
            }

            @Override
            public void clicked(InputEvent event, float x, float y) {
                btnclassic.addAction(Actions.scaleTo(1, 1));
                if (DataCenter.getInstance().getSound() == 0){
                    Assets.buttonSound.play();
                }
                AbstractScreen nextScreen;
                    // The mode-66 screen is used only when the stored classic score is at least
                    // 2000 and the version is above 0. For example, score 2500 and version 0 falls
                    // through to the else branch, which sets version to 1, so a later tap with the
                    // score still at 2500 opens GameScreen66 and passes it that score.
                    if (DataCenter.getInstance().getscoreclassic()>=2000 && DataCenter.getInstance().getversion()>0) {
                        nextScreen = new GameScreen66(screen.getGame(), "Game Screen",DataCenter.getInstance().getscoreclassic());
                    }else{
                        // The version is written before the plain GameScreen is created, so it is
                        // already 1 when that screen starts.
                        DataCenter.getInstance().setversion(1);
                        nextScreen = new GameScreen(screen.getGame(), "Game Screen");
                    }

                // Action
                Action actionCurrent = Actions.fadeOut(0.5f);
                Action actionNext = Actions.fadeIn(0.5f);
                // setting screen transition
                screen.getGame().setScreenWithTransition(screen,actionCurrent,
                        nextScreen,actionNext,true);
                super.clicked(event, x, y);
            }

        });
    }

    @Override
    public void setUpLabel() {

    }

    @Override
    public void hide() {
        if (DataCenter.getInstance().getSound() == 0){
            Assets.swipedialog.play();
        }
        // The group slides up to y = SCREEN_H in 0.2 seconds and only then removes itself from its
        // parent, so the exit animation stays visible.
        addAction(Actions.sequence(Actions.moveTo(0,
                AppSettings.SCREEN_H, .2f, Interpolation.linear),
                Actions.removeActor()));
    }

    @Override
    public void show() {
        if (DataCenter.getInstance().getSound() == 0){
            Assets.swipedialog.play();
        }
        setVisible(true);
        // Starting at y = SCREEN_H places the dialog just above the visible area, so it enters
        // from the top.
        setPosition(0, AppSettings.SCREEN_H);
        addAction(Actions.sequence(Actions.delay(0.1f), Actions.moveTo(0, 0,
                .2f, Interpolation.linear)));
        // The group is attached to the stage after its actions are queued; the stage then drives
        // the delayed slide down to y = 0.
        screen.getStage().addActor(this);
    }
}
