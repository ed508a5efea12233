/*
 * Builds a full-screen high-score dialog with a background, a back button, a swinging glow behind
 * a queen button, and a vertically scrolling grid. The grid holds one medal button per entry of
 * ContantUtils.itemsAllLevel. Tapping the queen asks the platform listener for leaderboard 0, and
 * tapping the button for level n asks for leaderboard n. Neither tap does anything when
 * MainStarter has no listener set. setUpDialogElements builds the background group first, then the
 * grid and its ScrollPane, which loads a Skin that hide disposes after the slide-out.
 */
package vn.galsario.monstersweep.models;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.ScrollPane;
import com.badlogic.gdx.scenes.scene2d.ui.Skin;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.moribitotech.mtx.scene2d.ui.ButtonLevel;
import com.moribitotech.mtx.scene2d.ui.ButtonLight;
import com.moribitotech.mtx.scene2d.ui.MenuCreator;
import com.moribitotech.mtx.screen.AbstractScreen;
import com.moribitotech.mtx.settings.AppSettings;

import vn.galsario.monstersweep.MainStarter;
import vn.galsario.monstersweep.assets.Assets;
import vn.galsario.monstersweep.data.DataCenter;
import vn.galsario.monstersweep.interfaces.DialogInterface;
import vn.galsario.monstersweep.utils.ContantUtils;

public class DialogHightScroe extends Group implements DialogInterface {
	private AbstractScreen screen;
	private TextureAtlas dialogAtlas;
	private TextureAtlas buttonAtlas;
	private float ratioX, ratioY;
	private ButtonLight background;
	private ButtonLight btnqueen;
	private ButtonLight effqueen;
	private ButtonLight btnback;

	private Table hightscoreTable;
	private ScrollPane scrollpane;
	private Skin skin;

	public DialogHightScroe(AbstractScreen _screen, TextureAtlas _dialogAtlas,
			TextureAtlas _buttonAtlas) {
		screen = _screen;
		dialogAtlas = _dialogAtlas;
		buttonAtlas = _buttonAtlas;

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
		background = new ButtonLight(100, 100,
				dialogAtlas.findRegion("bg-hightscore"), true);
		background.setSize(AppSettings.SCREEN_W, AppSettings.SCREEN_H);
		background.setPosition(0, 0);
		this.addActor(background);

		btnback = new ButtonLight(100, 100,
				buttonAtlas.findRegion("btn-back-2"), true);
		btnback.setSize(139 * ratioX, 128 * ratioY);
		// Pins the button to the top-left corner, with an x of 0 and a y equal to the screen
		// height minus the button's own scaled height.
		btnback.setPosition(0 * ratioX,AppSettings.SCREEN_H - btnback.getHeight() );
		btnback.addListener(new ClickListener() {
			public boolean touchDown(InputEvent event, float x, float y,
					int pointer, int button) {
				return super.touchDown(event, x, y, pointer, button);
			}

			public void touchUp(InputEvent event, float x, float y,
					int pointer, int button) {
				super.touchUp(event, x, y, pointer, button);
			}

			public void clicked(InputEvent event, float x, float y) {
				if (DataCenter.getInstance().getSound() == 0) {
					Assets.buttonSound.play();
				}
				DialogHightScroe.this.hide();
				super.clicked(event, x, y);
			}
		});
		this.addActor(btnback);

		effqueen = new ButtonLight(100, 100,
				dialogAtlas.findRegion("queen-hieu-ung"), true);
		effqueen.setSize(188 * ratioX, 155 * ratioY);
		effqueen.setPosition(263 * ratioX, 960 * ratioY);
		effqueen.setOrigin(effqueen.getWidth() / 2, effqueen.getHeight() / 2);
		// Swings forever between 100 and -100 degrees, taking 5 seconds per leg, around the
		// centred origin set just above.
		effqueen.addAction(Actions.forever(Actions.sequence(
				Actions.rotateTo(100, 5), Actions.rotateTo(-100, 5))));
		this.addActor(effqueen);

		// Added after the glow so that it draws on top of it.
		btnqueen = new ButtonLight(100, 100,
				dialogAtlas.findRegion("queen"), true);
		btnqueen.setSize(175 * ratioX, 143 * ratioY);
		btnqueen.setPosition(272 * ratioX, 968 * ratioY);
		btnqueen.setOrigin(btnqueen.getWidth() / 2, btnqueen.getHeight() / 2);
		btnqueen.addListener(new ClickListener() {
			public boolean touchDown(InputEvent event, float x, float y,
					int pointer, int button) {
				btnqueen.addAction(Actions.scaleTo(0.95f, 0.95f));
				if (DataCenter.getInstance().getSound() == 0) {
					Assets.buttonSound.play();
				}
				return super.touchDown(event, x, y, pointer, button);
			}

			public void touchUp(InputEvent event, float x, float y,
					int pointer, int button) {
				btnqueen.addAction(Actions.scaleTo(1f, 1f));
				super.touchUp(event, x, y, pointer, button);
			}

			public void clicked(InputEvent event, float x, float y) {
				// Leaderboard 0 belongs to the queen rather than to a level. The null check skips
				// the call when no platform listener is registered.
				if (MainStarter.getConnectInterfaceListener() != null) {
					MainStarter.getConnectInterfaceListener()
							.getLeaderboardGPGS(0);
				}
				super.clicked(event, x, y);
			}
		});
		this.addActor(btnqueen);

	}

	@SuppressWarnings("static-access")
	@Override
	public void setUpButton() {
		hightscoreTable = new Table();
		hightscoreTable.top().left()
				.pad( 10 * ratioY, 20 * ratioX, 10 * ratioY, 20 * ratioX);
		hightscoreTable.setPosition(0, 0);

		// Makes one button per entry in itemsAllLevel, but the medal lookup in getString has names
		// only for levels 1 to 60.
		int _numOfLevel = ContantUtils.itemsAllLevel.length;
		for (int i = 0; i < _numOfLevel; i++) {

			// A new row starts at every index divisible by three, which gives three buttons per
			// row: indices 0 to 2 fill row one and indices 3 to 5 fill row two.
			if (i % 3 == 0) {
				hightscoreTable.row();
			}
			/* Creating Button with specified params */
			final int j = i + 1;
			// j is a final copy of the 1-based level, so each click listener captures its own
			// button's number. The same loaded font from the AssetManager draws every label.
			final ButtonLevel levelButton = MenuCreator
					.createCustomLevelButton(
							screen.getAssetManager().get(
									"font/JANDAMANATEESOLID30.fnt",
									BitmapFont.class), dialogAtlas
									.findRegion(getString(i + 1)), dialogAtlas
									.findRegion(getString(i + 1)));
			// Sets the scale on the shared font data, so it also applies wherever else this loaded
			// font is drawn. Repeating the call on each pass leaves the same value.
			screen.getAssetManager()
					.get("font/JANDAMANATEESOLID30.fnt", BitmapFont.class)
					.getData().setScale(AppSettings.getWorldSizeRatio());
			levelButton
					.setLevelNumber(
							(i + 1),
							screen.getAssetManager().get(
									"font/JANDAMANATEESOLID30.fnt",
									BitmapFont.class));
			/* Adding click listener to catch button pressing */
			levelButton.addListener(new ClickListener() {
				public boolean touchDown(InputEvent event, float x, float y,
						int pointer, int button) {
					levelButton.addAction(Actions.scaleTo(0.95f, 0.95f));
					if (DataCenter.getInstance().getSound() == 0) {
						Assets.buttonSound.play();
					}
					return super.touchDown(event, x, y, pointer, button);
				}

				public void touchUp(InputEvent event, float x, float y,
						int pointer, int button) {
					levelButton.addAction(Actions.scaleTo(1f, 1f));
					super.touchUp(event, x, y, pointer, button);
				}

				public void clicked(InputEvent event, float x, float y) {
					if (MainStarter.getConnectInterfaceListener() != null) {
						// Asks for the leaderboard whose id is this button's level number; for
						// example, the fourth button asks for 4.
						MainStarter.getConnectInterfaceListener()
								.getLeaderboardGPGS(j);
					}

					super.clicked(event, x, y);
				}
			});
			/* Adding buttons to table */
			hightscoreTable.add(levelButton).size(100 * ratioX, 146 * ratioY)
					.pad(20 * ratioY, 10 * ratioX, 20 * ratioY, 10 * ratioX)
					.expandX();
		}

		// The skin supplies the ScrollPane's style; hide frees it and its atlas.
		skin = new Skin(Gdx.files.internal("skin/uiskin.json"),
				new TextureAtlas("skin/uiskin.atlas"));

		scrollpane = new ScrollPane(hightscoreTable, skin);
		// Places the scroll bar on the right edge rather than the bottom. With horizontal
		// scrolling disabled, the grid only moves up and down.
		scrollpane.setScrollBarPositions(false, true);
		scrollpane.setScrollingDisabled(true, false);
		scrollpane.setSize(484 * ratioX, 556 * ratioY);
		// Centres the 484-unit-wide pane by taking half the screen width minus half its scaled
		// width.
		scrollpane.setPosition(AppSettings.SCREEN_W / 2 - ((484 * ratioX) / 2),
				239 * ratioY);

		addActor(scrollpane);

	}

	@Override
	public void setUpButtonLisster() {

	}

	@Override
	public void hide() {
		if (DataCenter.getInstance().getSound() == 0) {
			Assets.swipedialog.play();
		}
		addAction(Actions.sequence(Actions.moveTo(0f, AppSettings.SCREEN_H,
				0.2f, Interpolation.linear), Actions.run(new Runnable() {
					public void run() {
						// Runs only after the slide-out, so the pane keeps its style while it is
						// still moving off screen.
						skin.dispose();
					}
				}), Actions.removeActor()));
	}

	@Override
	public void show() {
		if (DataCenter.getInstance().getSound() == 0) {
			Assets.swipedialog.play();
		}
		setVisible(true);
		// Starts above the screen, then after 0.1 seconds slides down to 0,0 over 0.2 seconds.
		setPosition(0f, AppSettings.SCREEN_H);
		addAction(Actions.sequence(Actions.delay(0.1f),
				Actions.moveTo(0f, 0f, 0.2f, Interpolation.linear)));
		screen.getStage().addActor(this);
	}

	// Medal region name for a level; every three levels share one medal
	private String getString(int level) {
		String produceName = "medal-";
		switch (level) {
		case 1:
		case 2:
		case 3:
		case 4:
		case 5:
		case 6:
		case 7:
		case 8:
		case 9:
		case 10:
		case 11:
		case 12:
		case 13:
		case 14:
		case 15:
		case 16:
		case 17:
		case 18:
		case 19:
		case 20:
		case 21:
		case 22:
		case 23:
		case 24:
		case 25:
		case 26:
		case 27:
		case 28:
		case 29:
		case 30:
		case 31:
		case 32:
		case 33:
		case 34:
		case 35:
		case 36:
		case 37:
		case 38:
		case 39:
		case 40:
		case 41:
		case 42:
		case 43:
		case 44:
		case 45:
		case 46:
		case 47:
		case 48:
		case 49:
		case 50:
		case 51:
		case 52:
		case 53:
		case 54:
		case 55:
		case 56:
		case 57:
		case 58:
		case 59:
		case 60:

			// Suffixes come in groups of four that share a first digit, with the second digit
			// counting up from 1 to 4. So level 7 first passes level <= 9 and gives medal-13,
			// while level 14 gives medal-21.
			if (level <= 3) {
				produceName = produceName + "11";
			} else if (level <= 6) {
				produceName = produceName + "12";
			} else if (level <= 9) {
				produceName = produceName + "13";
			} else if (level <= 12) {
				produceName = produceName + "14";
			} else if (level <= 15) {
				produceName = produceName + "21";
			} else if (level <= 18) {
				produceName = produceName + "22";
			} else if (level <= 21) {
				produceName = produceName + "23";
			} else if (level <= 24) {
				produceName = produceName + "24";
			} else if (level <= 27) {
				produceName = produceName + "31";
			} else if (level <= 30) {
				produceName = produceName + "32";
			} else if (level <= 33) {
				produceName = produceName + "33";
			} else if (level <= 36) {
				produceName = produceName + "34";
			} else if (level <= 39) {
				produceName = produceName + "41";
			} else if (level <= 42) {
				produceName = produceName + "42";
			} else if (level <= 45) {
				produceName = produceName + "43";
			} else if (level <= 48) {
				produceName = produceName + "44";
			} else if (level <= 51) {
				produceName = produceName + "51";
			} else if (level <= 54) {
				produceName = produceName + "52";
			} else if (level <= 57) {
				produceName = produceName + "53";
			} else if (level <= 60) {
				produceName = produceName + "54";
			}
			break;

		// Any level outside 1 to 60 returns the bare prefix medal- with no number.
		default:
			break;

		}

		return produceName;
	}
}
