/*
 * Builds a game-over overlay that offers a return to the main menu or a replay. It shows a
 * full-screen shadow, a board and two buttons, placed with reference coordinates scaled by the
 * world ratios. The constructor runs setUpDialogElements, which builds the background before the
 * buttons and attaches listeners last, because the listeners use the button fields. show slides
 * the group down from above the screen and adds it to the screen's stage. Each button's click
 * starts a faded screen transition and then calls hide, which slides the group back up and removes
 * it from its parent.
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
import vn.galsario.monstersweep.screens.MainMenuScreen;

public class DialogGameOver extends Group implements DialogInterface {
	AbstractScreen screen;
	private TextureAtlas dialogAtlas;
	private TextureAtlas buttonAtlas;
	ButtonLight background;
	ButtonLight btnmainmenu;
	ButtonLight btnreplay;
 	private Image mShadow;
	/**
	 * These multipliers convert the reference layout to the current world size and are read once
	 * in setUpDialogElements. Every size and position below is a reference number times one of
	 * them, so an x of 434 becomes 434 * ratioX.
	 */
	private float ratioX, ratioY;
	/**
	 * Chooses the screen that replay rebuilds: 0 or 2 give a GameScreen, 1 gives a
	 * GameLevelScreen, and any other value gives a GameLevelScreen66.
	 */
	private int idScreen;
	private int level;

	public DialogGameOver(AbstractScreen _screen, TextureAtlas _dialogAtlas,
			TextureAtlas _buttonAtlas, int _idScreen,int _level) {
		screen = _screen;
		dialogAtlas = _dialogAtlas;
		buttonAtlas = _buttonAtlas;
		idScreen = _idScreen;
		level = _level;
		this.setUpDialogElements();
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
	public void setUpLabel() {
	}

	@Override
	public void setUpbg() {

		// The shadow is added first so it draws beneath the board and buttons. It takes the full
		// unscaled screen size, dimming the game behind the dialog.
		mShadow = new Image(dialogAtlas.findRegion("shadow"));
		mShadow.setSize(AppSettings.SCREEN_W, AppSettings.SCREEN_H);
		mShadow.setPosition(0, 0);
		this.addActor(mShadow);

		background = new ButtonLight(100, 100,
				dialogAtlas.findRegion("board-game-over"), true);
		background.setSize(720 * ratioX, 509 * ratioY);
		background.setPosition(0 * ratioX, 494 * ratioY);
		this.addActor(background);

	}

	@Override
	public void setUpButton() {
		btnmainmenu = new ButtonLight(100, 100,
				buttonAtlas.findRegion("btn-main-menu"), true);
		btnmainmenu.setSize(222 * ratioX, 100 * ratioY);
		// A centred origin makes the 0.95 press scale shrink the button about its middle instead
		// of its bottom-left corner.
		btnmainmenu.setOrigin(btnmainmenu.getWidth() / 2,
				btnmainmenu.getHeight() / 2);
		btnmainmenu.setPosition(434 * ratioX, 765 * ratioY);
		this.addActor(btnmainmenu);

		btnreplay = new ButtonLight(100, 100,
				buttonAtlas.findRegion("btn-replay"), true);
		btnreplay.setSize(222 * ratioX, 100 * ratioY);
		btnreplay.setOrigin(btnreplay.getWidth() / 2,
				btnreplay.getHeight() / 2);
		btnreplay.setPosition(434 * ratioX, 647 * ratioY);
		this.addActor(btnreplay);
	}

	@Override
	public void setUpButtonLisster() {
		btnmainmenu.addListener(new ClickListener() {
			public boolean touchDown(InputEvent event, float x, float y,
					int pointer, int button) {
				// This is press feedback. touchUp and clicked both scale back to 1, so the button
				// does not stay shrunk.
				btnmainmenu.addAction(Actions.scaleTo(0.95f, 0.95f));
				return super.touchDown(event, x, y, pointer, button);
			}

			public void touchUp(InputEvent event, float x, float y,
					int pointer, int button) {
				btnmainmenu.addAction(Actions.scaleTo(1f, 1f));
				super.touchUp(event, x, y, pointer, button);
			}

			@SuppressWarnings("static-access")
			public void clicked(InputEvent event, float x, float y) {
				btnmainmenu.addAction(Actions.scaleTo(1f, 1f));
				// A stored sound setting of 0 is the case that plays effects, and the same test
				// guards every sound in this class.
				if (DataCenter.getInstance().getSound() == 0) {
					Assets.buttonSound.play();
				}
				// Stops the level's music before the menu takes over.
				if (Assets.backgroundMusic1.isPlaying()) {
					Assets.backgroundMusic1.stop();
				}

				AbstractScreen mainMenuScreen = new MainMenuScreen(DialogGameOver.this.screen
								.getGame(), "Game Screen");

				Action actionCurrent = Actions.fadeOut(1.0f);
				Action actionNext = Actions.fadeIn(0.5f);

				// The current screen fades out over 1 second while the menu fades in over 0.5
				// seconds.
				DialogGameOver.this.screen.getGame().setScreenWithTransition(screen,
						actionCurrent, mainMenuScreen, actionNext, true);
				DialogGameOver.this.hide();

				super.clicked(event, x, y);
			}
		});
		btnreplay.addListener(new ClickListener() {
			public boolean touchDown(InputEvent event, float x, float y,
					int pointer, int button) {
				btnreplay.addAction(Actions.scaleTo(0.95f, 0.95f));
				return super.touchDown(event, x, y, pointer, button);
			}

			public void touchUp(InputEvent event, float x, float y,
					int pointer, int button) {
				btnreplay.addAction(Actions.scaleTo(1f, 1f));
				super.touchUp(event, x, y, pointer, button);
			}

			@SuppressWarnings("static-access")
			public void clicked(InputEvent event, float x, float y) {
				btnreplay.addAction(Actions.scaleTo(1f, 1f));
				if (DataCenter.getInstance().getSound() == 0) {
					Assets.buttonSound.play();
				}
				// Restart the same kind of screen the game ended on
				AbstractScreen newScreen = null;
				if (idScreen == 0 || idScreen == 2) {
					newScreen = new GameScreen(screen.getGame(),
							"Game Screen");
				} else if (idScreen == 1){
					// Reads the level number from the current screen, which must be a
					// GameLevelScreen when idScreen is 1, so the replay restarts that same level.
					int _level =  ((GameLevelScreen) screen).getlevelNo();
					newScreen = new GameLevelScreen(screen.getGame(),
							"Game Screen",_level);
				}
				else
				{
					// When idScreen is anything other than 0, 1 or 2, the code assumes the current
					// screen is a GameLevelScreen66.
					int _level =  ((GameLevelScreen66) screen).getlevelNo();
					newScreen = new GameLevelScreen66(screen.getGame(),
							"Game Screen",_level);
				}
				
				
				
				Action actionCurrent = Actions.fadeOut(1.0f);
				Action actionNext = Actions.fadeIn(0.5f);

				screen.getGame().setScreenWithTransition(screen, actionCurrent,
						newScreen, actionNext, true);
				DialogGameOver.this.hide();

				super.clicked(event, x, y);
			}
		});
	}

	@Override
	public void hide() {
		if (DataCenter.getInstance().getSound() == 0) {
			Assets.swipedialog.play();
		}
		// Slides up over 0.2 seconds to a y equal to the screen height, just off the top, and only
		// then detaches the group, so the exit animation stays visible.
		addAction(Actions.sequence(Actions.moveTo(0f, AppSettings.SCREEN_H,
				0.2f, Interpolation.linear), Actions.removeActor()));
	}

	@Override
	public void show() {
		if (DataCenter.getInstance().getSound() == 0) {
			Assets.swipedialog.play();
		}
		setVisible(true);
		// Starts just above the screen so that the delayed 0.2-second moveTo slides it down into
		// place.
		setPosition(0f, AppSettings.SCREEN_H);
		addAction(Actions.sequence(Actions.delay(0.1f),
				Actions.moveTo(0f, 0f, 0.2f, Interpolation.linear)));

		// Adding the dialog to the stage last makes it draw above the actors already there.
		screen.getStage().addActor(this);
	}

}
