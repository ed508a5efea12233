/*
 * Shows an exit confirmation over the main menu: a full-screen shadow, a board, and Yes and No
 * buttons. The constructor stores the screen and atlases and builds the actors through
 * setUpDialogElements. show drops the group in from above the screen after a 0.1 s delay over 0.2
 * s, and hide plays the swipe sound, slides it back up and then detaches it. Yes ends the
 * application through Gdx.app.exit; No resets the menu's exit counter and hides. The screen must
 * be a MainMenuScreen because the No handler casts it.
 */
package vn.galsario.monstersweep.models;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.math.Interpolation;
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
import vn.galsario.monstersweep.screens.MainMenuScreen;

public class DialogGameExit extends Group implements DialogInterface {
    ButtonLight background, btnyes,btnno;
    private float ratioX,ratioY;
    /**
     * A darkening layer behind the board; as the first child it is drawn under everything else.
     */
    private Image mShadow;
    private TextureAtlas dialogAtlas,buttonAtlas;
    AbstractScreen screen;



    public DialogGameExit(AbstractScreen _screen, TextureAtlas _dialogAtlas, TextureAtlas _buttonAtlas) {
        this.screen = _screen;
        this.dialogAtlas = _dialogAtlas;
        this.buttonAtlas = _buttonAtlas;

        setUpDialogElements();
    }

    @Override
    public void setUpDialogElements() {
        ratioX = AppSettings.getWorldPositionXRatio();
        ratioY = AppSettings.getWorldPositionYRatio();

        setUpbg();
        setUpButton();
        setUpButtonLisster();
    }

    @Override
    public void setUpbg() {
        mShadow = new Image(dialogAtlas.findRegion("shadow"));
        // Sized with SCREEN_W and SCREEN_H rather than the ratios so that it covers the whole
        // screen.
        mShadow.setSize(AppSettings.SCREEN_W, AppSettings.SCREEN_H);
        mShadow.setPosition(0, 0);

        addActor(mShadow);
        background = new ButtonLight(100, 100, dialogAtlas.findRegion("board-exit-game"), true);
        background.setSize(720*ratioX, 391*ratioY);
        background.setPosition(0,500*ratioY);
        addActor(background);
    }

    @Override
    public void setUpButton() {
        btnyes = new ButtonLight(100, 100, buttonAtlas.findRegion("btn-yes"), true);
        btnyes.setSize(150*ratioX, 67*ratioY);
        // The origin is set to the centre so the press scaling shrinks each button around its
        // middle instead of its bottom-left corner.
        btnyes.setOrigin(btnyes.getWidth()/2,btnyes.getHeight()/2);
        btnyes.setPosition(380*ratioX,616*ratioY);
        addActor(btnyes);
        btnno = new ButtonLight(100, 100, buttonAtlas.findRegion("btn-no"), true);
        btnno.setSize(150*ratioX, 67*ratioY);
        btnno.setOrigin(btnno.getWidth()/2,btnno.getHeight()/2);
        btnno.setPosition(551*ratioX,616*ratioY);
        addActor(btnno);
    }

    @Override
    public void setUpButtonLisster() {
        btnyes.addListener(new ClickListener() {


            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {

                // Press feedback: the button shrinks to 95% on touchDown and goes back to full
                // size on touchUp and in clicked.
                btnyes.addAction(Actions.scaleTo(0.95f, 0.95f));

                return super.touchDown(event, x, y, pointer, button);
            }

            @Override
            public void touchUp(InputEvent event, float x, float y, int pointer, int button) {

                btnyes.addAction(Actions.scaleTo(1.0f, 1.0f));

                super.touchUp(event, x, y, pointer, button);
            }

            @Override


            public void clicked(InputEvent event, float x, float y) {
                btnyes.addAction(Actions.scaleTo(1.0f, 1.0f));

                if(DataCenter.getInstance().getSound()==0){
                    Assets.buttonSound.play();
                }
				// Asks libGDX to close the application after the button sound has started.
				Gdx.app.exit();
                super.clicked(event, x, y);
            }
        });
        btnno.addListener(new ClickListener() {


            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {

                btnno.addAction(Actions.scaleTo(0.95f, 0.95f));
                return super.touchDown(event, x, y, pointer, button);
            }

            @Override
            public void touchUp(InputEvent event, float x, float y, int pointer, int button) {

                btnno.addAction(Actions.scaleTo(1.0f, 1.0f));

                super.touchUp(event, x, y, pointer, button);
            }

            @Override


            public void clicked(InputEvent event, float x, float y) {
                btnno.addAction(Actions.scaleTo(1.0f, 1.0f));
                // After the sound, the main menu's exit counter is set back to 0 before the dialog
                // hides.
                if(DataCenter.getInstance().getSound()==0){
                    Assets.buttonSound.play();
                }

                ((MainMenuScreen)screen).setnumberExit(0);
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
        if(DataCenter.getInstance().getSound()==0)
            Assets.swipedialog.play();
        // Slides the group up to y = SCREEN_H over 0.2 s, and only then removes it from the stage,
        // so the exit animation plays in full.
        addAction(Actions.sequence(Actions.moveTo(0, AppSettings.SCREEN_H, 0.2f, Interpolation.linear), Actions.removeActor()));
    }

    @Override
    public void show() {
        if(DataCenter.getInstance().getSound()==0)
            Assets.swipedialog.play();
        setVisible(true);
        // Starts one screen height above the view; the queued action waits 0.1 s, then moves it
        // down to y = 0 over 0.2 s.
        setPosition(0, AppSettings.SCREEN_H);
        addAction(Actions.sequence(Actions.delay(0.1F), Actions.moveTo(0, 0, 0.2f, Interpolation.linear)));
        // The group is added to the stage after its action is queued; the action runs once the
        // stage starts updating the group.
        screen.getStage().addActor(this);
    }

}
