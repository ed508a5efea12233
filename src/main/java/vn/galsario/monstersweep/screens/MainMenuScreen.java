/*
 * Builds and runs the main menu: an animated title sprite, a pulsing play button, and a row of
 * leaderboard, sound and music toggles on one stage. The constructor loads the button and dialog
 * atlases first, then builds the scene, then routes input through a multiplexer so the back/escape
 * key can open an exit dialog. Sound and music settings live in DataCenter, where 0 means on and
 * any other value means off. Each toggle flips that value and then redraws the button faces
 * through updateButtons; the music toggle also calls updateMusic to start or stop playback.
 */
package vn.galsario.monstersweep.screens;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input.Keys;
import com.badlogic.gdx.InputAdapter;
import com.badlogic.gdx.InputMultiplexer;
import com.badlogic.gdx.InputProcessor;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.Action;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.moribitotech.mtx.game.AbstractGame;
import com.moribitotech.mtx.interfaces.IScreen;
import com.moribitotech.mtx.scene2d.ui.ButtonLight;
import com.moribitotech.mtx.screen.AbstractScreen;
import com.moribitotech.mtx.settings.AppSettings;
import com.moribitotech.mtx.utils.UtilsAssets;

import vn.galsario.monstersweep.assets.Assets;
import vn.galsario.monstersweep.data.DataCenter;
import vn.galsario.monstersweep.models.DialogGameExit;
import vn.galsario.monstersweep.models.DialogHightScroe;
import vn.galsario.monstersweep.models.DialogSelectModeGame;
import vn.galsario.monstersweep.models.FileConstants;

public class MainMenuScreen extends AbstractScreen implements IScreen {

	private Texture bgMainTexture;
	private ButtonLight playButton;
	private ButtonLight btnMusic;
	private ButtonLight btnSound;
	private ButtonLight btnLeaderboard;
	/**
	 * Scale factors from the design layout to the actual world; every size and position below
	 * multiplies by them, so layout numbers are in design units.
	 */
	private float ratioX = AppSettings.getWorldPositionXRatio();
	private float ratioY = AppSettings.getWorldPositionYRatio();
	private ButtonLight btnanimation;
	private TextureAtlas buttonAtlas;
	private TextureAtlas dialogAtlas;
	/**
	 * Guards against stacking exit dialogs: 0 lets the back key open one, 1 blocks it until
	 * setnumberExit puts it back to 0.
	 */
	private int numberExit = 0;

	public MainMenuScreen(AbstractGame game, String screenName) {
		super(game, screenName);
		// Both atlases must be fetched before setUpScreenElements and setUpMenu run, because those
		// methods look up regions in them.
		buttonAtlas = getAssetManager().get("common/buttons.txt",
				TextureAtlas.class);
		dialogAtlas = getAssetManager().get("common/dialogs.txt",
				TextureAtlas.class);
		setUpScreenElements();
		setUpMenu();
		InputProcessor backProcessor = new InputAdapter() {
			@Override
			public boolean keyDown(int keycode) {
				if (keycode == Keys.ESCAPE || keycode == Keys.BACK) {
					// The click sound plays only when the sound setting is 0, the same check used
					// by every button here.
					if (DataCenter.getInstance().getSound() == 0) {
						Assets.buttonSound.play();
					}
					FileConstants.setMainMenuNo(0);
					// Only one exit dialog at a time
					if (numberExit == 0) {
						DialogGameExit exitgame = new DialogGameExit(
								MainMenuScreen.this, dialogAtlas, buttonAtlas);
						numberExit = 1;
						exitgame.show();
					}
				}
				// Returning false leaves the key unconsumed, so later processors can still see it.
				return false;
			}
		};
		// The stage is listed first, so it gets each input event before backProcessor does.
		InputMultiplexer multiplexer = new InputMultiplexer(getStage(), backProcessor);
		Gdx.input.setInputProcessor(multiplexer);
		// Without catching the back key, Android would handle back itself instead of passing it to
		// backProcessor.
		Gdx.input.setCatchBackKey(true);
	}

	@Override
	public void setUpScreenElements() {
		// Setting clear color as default
		setOpenGLClearColor(0.1f, 0.1f, 0.1f, 1f);
		// Setting up game background texture
		bgMainTexture = UtilsAssets.loadTexture("bgmenu.png",
				UtilsAssets.Filter.Linear_Linear);
		// setting background texture as TextureRegion
		setBackgroundTexture(new TextureRegion(bgMainTexture));

		// setting up the menu animation
		btnanimation = new ButtonLight(100, 100,
				buttonAtlas.findRegion("animation-1"), true);
		// Centered horizontally by subtracting half the scaled width from the screen midpoint; its
		// bottom edge sits at 460 design units.
		btnanimation.setSize(592 * ratioX, 562 * ratioY);
		btnanimation.setPosition(
				AppSettings.SCREEN_W / 2f - btnanimation.getWidth() / 2,
				460 * ratioY);
		// Cycling through the animation frames
		btnanimation.addAction(Actions.forever(Actions.sequence(
				Actions.delay(.3f), new Action() {
					@Override
					public boolean act(float delta) {
						btnanimation.setTextureRegion(buttonAtlas
								.findRegion("animation-2"), true);
						return true;
					}
				}, Actions.delay(.3f), new Action() {
					@Override
					public boolean act(float delta) {
						btnanimation.setTextureRegion(buttonAtlas
								.findRegion("animation-3"), true);
						return true;
					}
				}, Actions.delay(.3f), new Action() {
					@Override
					public boolean act(float delta) {
						btnanimation.setTextureRegion(buttonAtlas
								.findRegion("animation-4"), true);
						return true;
					}
				}, Actions.delay(.3f), new Action() {
					@Override
					public boolean act(float delta) {
						btnanimation.setTextureRegion(buttonAtlas
								.findRegion("animation-5"), true);
						return true;
					}
				}, Actions.delay(.3f), new Action() {
					@Override
					public boolean act(float delta) {
						btnanimation.setTextureRegion(buttonAtlas
								.findRegion("animation-6"), true);
						return true;
					}
				}, Actions.delay(.3f), new Action() {
					@Override
					public boolean act(float delta) {
						btnanimation.setTextureRegion(buttonAtlas
								.findRegion("animation-1"), true);
						return true;
					}
				})));
		getStage().addActor(btnanimation);
	}

	@Override
	public void setUpMenu() {

		// Sound and music buttons are created before updateButtons and updateMusic run, because
		// both methods read and change them; their faces then match the stored settings from the
		// start.
		btnSound = new ButtonLight(100, 100,
				buttonAtlas.findRegion("btn-sound"), true);
		btnMusic = new ButtonLight(100, 100,
				buttonAtlas.findRegion("btn-music"), true);
		updateButtons();
		updateMusic();
		playButton = new ButtonLight(100, 100,
				buttonAtlas.findRegion("btn-play"), true);
		playButton.setSize(206 * ratioX, 197 * ratioY);
		// Centering the origin makes the pulse scale around the middle of the button instead of
		// its bottom-left corner.
		playButton
				.setOrigin(playButton.getWidth() / 2, playButton.getHeight() / 2);
		// Subtracting the height puts the button's top edge at 444 design units, just below the
		// animation's bottom at 460.
		playButton.setPosition(
				AppSettings.SCREEN_W / 2f - playButton.getWidth() / 2,
				444 * ratioY - playButton.getHeight());
		// Playbutton pulse animation
		playButton.addAction(Actions.forever(Actions.sequence(
				Actions.scaleTo(.97f, .97f, .2f),
				Actions.scaleTo(1.03f, 1.03f, .2f))));
		playButton.addListener(new ClickListener() {
			@Override
			public boolean touchDown(InputEvent event, float x, float y,
					int pointer, int button) {
				return super.touchDown(event, x, y, pointer, button);
			}

			@Override
			public void touchUp(InputEvent event, float x, float y,
					int pointer, int button) {
				super.touchUp(event, x, y, pointer, button);
			}

			@Override
			public void clicked(InputEvent event, float x, float y) {
				// Stops the pulse and the title animation before the mode-select dialog opens; the
				// button keeps whatever scale it had when the click came.
				playButton.clearActions();
				btnanimation.clearActions();
				if (DataCenter.getInstance().getSound() == 0) {
					Assets.buttonSound.play();
				}
				// Menu music is stopped before the mode-select dialog opens, whatever the music
				// setting is.
				if (Assets.backgroundMusic1.isPlaying()) {
					Assets.backgroundMusic1.stop();
				}
				DialogSelectModeGame selectgame = new DialogSelectModeGame(
						MainMenuScreen.this, dialogAtlas, buttonAtlas);
				selectgame.show();
				super.clicked(event, x, y);
			}
		});
		getStage().addActor(playButton);

		btnMusic.setSize(84 * ratioX, 79 * ratioY);
		// Bottom row, left to right: leaderboard at 416, sound at 507, music at 598, each 84 wide,
		// so there is a 7-unit gap between buttons.
		btnMusic.setPosition(598 * ratioX, 25 * ratioY);
		btnMusic.addListener(new ClickListener() {
			@Override
			public boolean touchDown(InputEvent event, float x, float y,
					int pointer, int button) {
				return super.touchDown(event, x, y, pointer, button);
			}

			@Override
			public void touchUp(InputEvent event, float x, float y,
					int pointer, int button) {
				super.touchUp(event, x, y, pointer, button);
			}

			@Override
			public void clicked(InputEvent event, float x, float y) {
				super.clicked(event, x, y);
				if (DataCenter.getInstance().getSound() == 0) {
					Assets.buttonSound.play();
				}
				// Flips music between on (0) and off (1), then redraws the button face and starts
				// or stops playback to match.
				if (DataCenter.getInstance().getMusic() == 0) {
					DataCenter.getInstance().setMusic(1);
				} else {
					DataCenter.getInstance().setMusic(0);
				}
				updateButtons();
				updateMusic();
			}
		});
		getStage().addActor(btnMusic);

		btnSound.setSize(84 * ratioX, 79 * ratioY);
		btnSound.setPosition(507 * ratioX, 25 * ratioY);
		btnSound.addListener(new ClickListener() {
			@Override
			public boolean touchDown(InputEvent event, float x, float y,
					int pointer, int button) {
				return super.touchDown(event, x, y, pointer, button);
			}

			@Override
			public void touchUp(InputEvent event, float x, float y,
					int pointer, int button) {
				super.touchUp(event, x, y, pointer, button);
			}

			@Override
			public void clicked(InputEvent event, float x, float y) {
				super.clicked(event, x, y);
				// The click sound plays only when sound is being turned off, because it is still
				// on at that moment; turning sound back on is silent.
				if (DataCenter.getInstance().getSound() == 0) {
					Assets.buttonSound.play();
					DataCenter.getInstance().setSound(1);
				} else {
					DataCenter.getInstance().setSound(0);
				}
				updateButtons();
			}
		});
		getStage().addActor(btnSound);

		btnLeaderboard = new ButtonLight(100, 100,
				buttonAtlas.findRegion(Assets.btnleaderboardString), true);
		btnLeaderboard.setSize(84 * ratioX, 79 * ratioY);
		btnLeaderboard.setPosition(416 * ratioX, 25 * ratioY);
		btnLeaderboard.addListener(new ClickListener() {
			@Override
			public void clicked(InputEvent event, float x, float y) {
				super.clicked(event, x, y);
				if (DataCenter.getInstance().getSound() == 0) {
					Assets.buttonSound.play();
				}
				// A new high-score dialog is built on every click; nothing here limits how many
				// can be open, unlike the exit dialog.
				new DialogHightScroe(MainMenuScreen.this, dialogAtlas, buttonAtlas).show();
			}
		});
		getStage().addActor(btnLeaderboard);
	}

	@Override
	public void render(float delta) {
		super.render(delta);
	}

	@Override
	public void dispose() {
		super.dispose();
		// Disposing Assets
		bgMainTexture.dispose();
	}

	/**
	 * Shows the "-press" face when a setting is off (nonzero) and the plain face when it is on
	 * (0).
	 */
	private void updateButtons() {
		// Updating the Music Button
		if (DataCenter.getInstance().getMusic() == 0) {
			btnMusic.setTextureRegion(buttonAtlas.findRegion("btn-music"), true);
		} else {
			btnMusic.setTextureRegion(
					buttonAtlas.findRegion("btn-music-press"), true);
		}
		// Updating the Sound Button
		if (DataCenter.getInstance().getSound() == 0) {
			btnSound.setTextureRegion(buttonAtlas.findRegion("btn-sound"), true);
		} else {
			btnSound.setTextureRegion(
					buttonAtlas.findRegion("btn-sound-press"), true);
		}
	}

	/**
	 * When music is on, plays the looping menu track at half volume; otherwise stops it.
	 */
	private void updateMusic() {
		if (DataCenter.getInstance().getMusic() == 0) {
			Assets.backgroundMusic1.setVolume(0.5f);
			Assets.backgroundMusic1.setLooping(true);
			Assets.backgroundMusic1.play();
		} else {
			Assets.backgroundMusic1.stop();
		}
	}

	/**
	 * Resets the exit-dialog guard; passing 0 lets the back key open a new exit dialog again.
	 */
	public void setnumberExit(int _number) {
		numberExit = _number;
	}
}
