package vn.galsario.monstersweep.screens;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input;
import com.badlogic.gdx.InputAdapter;
import com.badlogic.gdx.InputMultiplexer;
import com.badlogic.gdx.InputProcessor;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.Action;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.moribitotech.mtx.game.AbstractGame;
import com.moribitotech.mtx.interfaces.IScreen;
import com.moribitotech.mtx.scene2d.ui.ButtonLight;
import com.moribitotech.mtx.screen.AbstractScreen;
import com.moribitotech.mtx.settings.AppSettings;
import com.moribitotech.mtx.utils.UtilsAssets;

import java.lang.reflect.Array;

import vn.galsario.monstersweep.MainStarter;
import vn.galsario.monstersweep.assets.Assets;
import vn.galsario.monstersweep.data.DataCenter;
import vn.galsario.monstersweep.models.DialogSettingMenu;
import vn.galsario.monstersweep.models.Direction;
import vn.galsario.monstersweep.models.FileConstants;
import vn.galsario.monstersweep.models.Items;
import vn.galsario.monstersweep.models.SettingHint;
import vn.galsario.monstersweep.utils.ContantUtils;

public class GameLevelScreen66 extends AbstractScreen implements IScreen {

	// ----------------------------------------------------------------------
	public enum GameState {
		GAMEOVER, PLAYING, PAUSE, EXIT, COMPLETE
	}

	private int max_row = 8; // Row Maximum
	private int max_column = 8; // Column Maximum
	private float ratioX = AppSettings.getWorldPositionXRatio(); // Ratio World to
															// Screen on the X axis
	private float ratioY = AppSettings.getWorldPositionYRatio(); // Ratio World to
															// Screen on the Y axis
	private int level = 0; // Store the level of the application
	private int score = 0; // Store the score of the application
	private int scoreadd = 0; // Store the number of score add
	private int coins = 0; // Store the number of coins
	private int itemNo = 0; // Store the number of items in the game
	private int itemUseNo = 0; // Store the number of item use
	private int eatItem1 = 0; // Store the number eaten items 1
	private int eatItem2 = 0; // Store the number eaten items 2
	private int eatItem3 = 0; // Store the number eaten items 3
	private int eatItem4 = 0; // Store the number eaten items 4
	private int eatItem5 = 0; // Store the number eaten items 5
	private int eatItem6 = 0; // Store the number eaten items 6
	private int eatItem7 = 0; // Store the number eaten items 7
	private int eatItem8 = 0; // Store the number eaten items 8
	private int eatItem9 = 0; // Store the number eaten items 9
	private int eatItem10 = 0; // Store the number eaten items 10
	private int hintID = 0; // Store the ID of hint
	private int row_delete = 0; // Store the number Row of item
	private int column_delete = 0; // Store the number Column of item
	private int[] listItemID; // Store list descriptions of items
	private int[] listNoItem; // Store list number item remaining
	private int[] listItemUseID; // Store list descriptions of items Use
	private int[] listNoMaxItem; // Store list Number Max Item of one Level

	private TextureAtlas buttonAtlas; // Textureatlas of button
	private TextureAtlas itemAtlas; // Textureatlas of item
	private TextureAtlas dialogAtlas; // Textureatlas of dialog
	private Image[] listItemImage; // Store list descriptions of items Image
	private Label[] listItemLabel; // Store list descriptions of items Label
	private Image playsquare; // Image of play square

	private Image star1; // Image of star 1
	private Image star2; // Image of star 2
	private Image star3; // Image of star 3
	private Image starOn1; // Image of star on 1
	private Image starOn2; // Image of star on 2
	private Image starOn3; // Image of star on 3
	private Label labelcoin; // Label number coin
	private Label labelnomove; // Label number Move
	private Label labellevel; // Label level
	private Label labelscore; // Label number score
	private Label labelx2No; // Label number of x2 moves
	private Image imgx2No; // Image of x2 moves
	private Image boardscore; // Image Board score
	private Image boardcoins; // Image Board coins
	private Image effect;

	Label.LabelStyle style30;
	Label.LabelStyle style50;
	Label.LabelStyle style15;
	Label.LabelStyle style35;

	private ButtonLight btnback; // ButtonLight back
	private ButtonLight btnhint; // ButtonLight hint
	private ButtonLight effectmove; // ButtonLight effect move
	private ButtonLight hintsquare; // ButtonLight square hint
	private ButtonLight hintImage; // ButtonLight image hint

	private SettingHint sethint; // Hint dialog

	private Texture bgGameScreen;

	private boolean touchInBoard;
	private boolean canMove; // Can move
	private boolean oldcanMove; // Old Can move
	private boolean useHint; // UseHint
	private boolean complete;
	int sum;
	private int nomove;

	private int x2No;
	private int numberclickmenu;
	private int soundStatus;

	private Items arrayItems[][]; // Store list model of items when playing
									// game
	private String arrayItemsUse[][]; // Store list description of items to make
										// items choose (1, 2, 3, 4, 5
	// ...)

	private Vector2 drag; // drag

	private Direction direction; // direction

	private GameState state; // GameState

	public GameLevelScreen66(AbstractGame game, String screenName, int _level) {
		super(game, screenName);

		// ----------------------------------------------------------------------
		// SETTING THE BACKGROUND
		setOpenGLClearColor(1, 1, 1, 1);

		// AssetManager.get throws if the atlas has not finished loading, so these must be loaded
		// before this screen is built.
		buttonAtlas = getAssetManager().get("common/buttons.txt",
				TextureAtlas.class);
		itemAtlas = getAssetManager().get("data/sweep66.txt",
				TextureAtlas.class);
		dialogAtlas = getAssetManager().get("common/dialogs.txt",
				TextureAtlas.class);

		useHint = false; // Not used in Select Hints
		complete = false;
		sum = 0;
		x2No = 0;
		numberclickmenu=0;
		level = _level; // Get the level selected

		// Level is 1-based: setUpMenu reads nomoveAllLevel[level - 1]. A level one past the last
		// entry of itemsAllLevel is pulled back to the last level. Only one step is taken, so this
		// covers level == length + 1 and no more.
		if (level > ContantUtils.itemsAllLevel.length) {
			level -= 1;
		}

		// ----------------------------------------------------------------------
		// GET COINS AND SOUND
		coins = DataCenter.getInstance().getcoins();
		
		// A music setting of 0 means on. The sound checks below use the same rule: 0 plays the
		// button sound.
		if(DataCenter.getInstance().getMusic() ==0){
			Assets.backgroundMusic1.play();
		}

		// Cached once at construction; the click handlers read getSound() fresh on each click
		// instead.
		soundStatus = DataCenter.getInstance().getSound();

		// ----------------------------------------------------------------------
		// SET UP ARRAY ITEM OF LEVEL AND USE
		int dimensionsArrayItems[] = { max_row, max_column };
		arrayItems = (Items[][]) Array.newInstance(Items.class,
				dimensionsArrayItems);

		// The use grid has two fewer rows and two fewer columns than arrayItems: 6 x 6 for the
		// default 8 x 8. Both grids start with every cell null until initArray fills them.
		int dimensionsArrayItemUse[] = { max_row - 2, max_column - 2 };
		arrayItemsUse = (String[][]) Array.newInstance(String.class,
				dimensionsArrayItemUse);

		// ----------------------------------------------------------------------
		// SET UP ELEMENTS OF THE GAME
		setUpScreenElements();
		// setUpMenu reads level, coins and nomove data, so it must run after the level clamp and
		// after coins are loaded above.
		setUpMenu();

		// ----------------------------------------------------------------------
		// START GAME. SET UP ARRAY
		initArray();

		// ----------------------------------------------------------------------
		// SET UP DRAG EVENT
		drag = new Vector2();
		state = GameState.PLAYING;
		addEvent();

		// ----------------------------------------------------------------------
		// SET UP BACK EVENT
		InputProcessor backProcessor = new InputAdapter() {
			public boolean keyDown(int keycode) {
				if (keycode == Input.Keys.ESCAPE || keycode == Input.Keys.BACK) {
					FileConstants.setMainMenuNo(1);
					save();
					// Music is started only when the music setting is 0, so the stop is guarded by
					// isPlaying.
					if (Assets.backgroundMusic1.isPlaying()) {
						Assets.backgroundMusic1.stop();
					}

					// Close the current screen and go to the level selected
					// screen
					AbstractScreen mainMenuScreen = new SelectLevelScreen(
							getGame(), "Game Screen");
					Action actionCurrent = Actions.fadeOut(0.5f);
					Action actionNext = Actions.fadeIn(0.5f);
					getGame().setScreenWithTransition(GameLevelScreen66.this,
							actionCurrent, mainMenuScreen, actionNext, true);
					
					// The ad is requested only when a listener has been registered; without one,
					// leaving the level skips it.
					if(MainStarter.getConnectInterfaceListener()!=null){
						MainStarter.getConnectInterfaceListener().showAdInters();
					}
				}
				// Always returns false, so the key is never marked handled, even after the screen
				// change has started.
				return false;
			}
		};

		// Input Multiplexer
		InputMultiplexer multiplexer = new InputMultiplexer(getStage(),
				backProcessor);
		// The stage comes first, so back and escape reach backProcessor only when the stage's
		// keyDown returns false.
		Gdx.input.setInputProcessor(multiplexer);

		// Catch the android back key so the back processor handles it
		Gdx.input.setCatchBackKey(true);
	}

	// ---------------------------------------------------------------------- //
	// ---------------------------------------------------------------------- //
	// ///////////////-- SET UP SCREEN ELEMENTS --///////////////////////////
	// ---------------------------------------------------------------------- //
	// ---------------------------------------------------------------------- //
	@Override
	public void setUpScreenElements() {

		// --------------------------------------------------------------
		// GET AND SET BACKGROUND
		bgGameScreen = UtilsAssets.loadTexture("bg.png",
				UtilsAssets.Filter.Linear_Linear);
		setBackgroundTexture(new TextureRegion(bgGameScreen));
	}

	@Override
	public void setUpMenu() {
		// --------------------------------------------------------------
		// FONT OF LABELS
		style30 = new Label.LabelStyle();
		style30.font = getAssetManager().get("font/JANDAMANATEESOLID30.fnt",
				BitmapFont.class);
		// AssetManager hands back the same BitmapFont for a path, so this scale applies to every
		// user of that font. setScale sets an absolute value, so repeated calls do not compound.
		style30.font.setScale(AppSettings.getWorldSizeRatio());

		style50 = new Label.LabelStyle();
		style50.font = getAssetManager().get("font/JANDAMANATEESOLID50.fnt",
				BitmapFont.class);
		style50.font.setScale(AppSettings.getWorldSizeRatio());

		style15 = new Label.LabelStyle();
		style15.font = getAssetManager().get("font/MANTEKA15.fnt",
				BitmapFont.class);
		style15.font.setScale(AppSettings.getWorldSizeRatio());

		style35 = new Label.LabelStyle();
		style35.font = getAssetManager().get("font/JANDAMANATEESOLID35.fnt",
				BitmapFont.class);
		style35.font.setScale(AppSettings.getWorldSizeRatio());

		// --------------------------------------------------------------
		// SCORE BOARD
		boardscore = new Image(buttonAtlas.findRegion("board-move"));
		// Sizes and positions are design coordinates multiplied by the world-to-screen ratios.
		boardscore.setSize(253 * ratioX, 114 * ratioY);
		boardscore.setPosition(458 * ratioX, 1143 * ratioY);
		getStage().addActor(boardscore);

		// COINS BOARD
		boardcoins = new Image(buttonAtlas.findRegion("board-levels"));
		boardcoins.setSize(253 * ratioX, 114 * ratioY);
		boardcoins.setPosition(17 * ratioX, 1143 * ratioY);
		getStage().addActor(boardcoins);

		// LABEL SCORE TEXT
		labelscore = new Label(score + "", style35);
		// The label is centred on x = 540 by subtracting half its text width. With ratioX 1 and a
		// text width of 40, x = 520.
		labelscore.setPosition(540 * ratioX - labelscore.getTextBounds().width
				/ 2, 1175 * ratioY);
		getStage().addActor(labelscore);

		// LABEL No Move TEXT
		nomove = ContantUtils.nomoveAllLevel[level - 1];
		labelnomove = new Label(nomove + "", style35);
		labelnomove.setPosition(650 * ratioX - labelnomove.getTextBounds().width
				/ 2, 1160 * ratioY);
		// Components are divided by 256, giving about 0.867, 0.348 and 0 for red, green and blue.
		labelnomove.setColor(222f / 256f, 89f / 256f, 0 / 256f, 1);
		getStage().addActor(labelnomove);

		labellevel = new Label(level + "", style35);
		labellevel.setPosition(75 * ratioX - labellevel.getTextBounds().width
				/ 2, 1160 * ratioY);
		labellevel.setColor(222f / 256f, 89f / 256f, 0 / 256f, 1);
		getStage().addActor(labellevel);

		// LABEL coins TEXT
		labelcoin = new Label(coins + "", style35);
		labelcoin.setPosition(180 * ratioX - labelcoin.getTextBounds().width
				/ 2, 1175 * ratioY);
		getStage().addActor(labelcoin);

		// --------------------------------------------------------------
		// PLAY SQUARE
		playsquare = new Image(itemAtlas.findRegion("play-square"));
		playsquare.setSize(668 * ratioX, 674 * ratioY);
		// Centred using SCREEN_W rather than a ratio. With SCREEN_W 720 and a width of 668, x =
		// 26.
		playsquare.setPosition( AppSettings.SCREEN_W / 2 - playsquare.getWidth() / 2 , 350 * ratioY);
		getStage().addActor(playsquare);

		// --------------------------------------------------------------
		// BACK BUTTON
		btnback = new ButtonLight(159, 151,
				buttonAtlas.findRegion("btn-back"), true);
		btnback.setSize(137 * ratioX, 137 * ratioY);
		btnback.setPosition(44 * ratioX, 158 * ratioY);
		btnback.addListener(new ClickListener() {

			@Override
			public boolean touchDown(InputEvent event, float x, float y,
									 int pointer, int button) {
				// The button shrinks while pressed; touchUp and clicked both restore full size.
				btnback.addAction(Actions.scaleTo(0.95f, 0.95f));
				return super.touchDown(event, x, y, pointer, button);
			}

			@Override
			public void touchUp(InputEvent event, float x, float y,
								int pointer, int button) {
				btnback.addAction(Actions.scaleTo(1f, 1f));
				super.touchUp(event, x, y, pointer, button);
			}

			@Override
			public void clicked(InputEvent event, float x, float y) {
				btnback.addAction(Actions.scaleTo(1f, 1f));
				// No menu opens while a hint is being chosen. numberclickmenu is raised to 1 here,
				// so a second click cannot stack another dialog; it must be reset to 0 before the
				// menu can open again.
				if (useHint == false && numberclickmenu ==0) {
					if (DataCenter.getInstance().getSound() == 0) {
						Assets.buttonSound.play();
					}
					numberclickmenu++;
					// The game is paused and saved before the dialog appears, so progress is
					// stored even if the player quits from the menu.
					state = GameState.PAUSE;
					save();
					DialogSettingMenu menudialog = new DialogSettingMenu(3,
							GameLevelScreen66.this, dialogAtlas, buttonAtlas);
					menudialog.show();
				}
				super.clicked(event, x, y);
			}

		});
		getStage().addActor(btnback);

		// --------------------------------------------------------------
		// HINT BUTTON
		btnhint = new ButtonLight(159, 151,
				buttonAtlas.findRegion("btn-hint"), true);
		btnhint.setSize(137 * ratioX, 137 * ratioY);
		btnhint.setPosition(547 * ratioX, 158 * ratioY);

		btnhint.addListener(new ClickListener() {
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
				if (DataCenter.getInstance().getSound() == 0) {
					Assets.buttonSound.play();
				}
				// The hint button has no useHint or menu guard. Every click builds a new
				// SettingHint from the coins value held at that moment.
				hidemenu();

				sethint = new SettingHint(3, GameLevelScreen66.this,
						itemAtlas, buttonAtlas, dialogAtlas, style30, coins);
				sethint.show();

				super.clicked(event, x, y);
			}
		});
		getStage().addActor(btnhint);

		// --------------------------------------------------------------
		// ITEM NUMBER

		setupItem();

		imgx2No = new Image(itemAtlas.findRegion("hint-x2-move"));
		imgx2No.setSize(90 * ratioX, 122 * ratioY);
		imgx2No.setPosition(607 * ratioX, 996 * ratioY);
		getStage().addActor(imgx2No);
		// Hidden at start because x2No is 0. updatex2NoText shows it once the count is positive.
		imgx2No.setVisible(false);

		labelx2No = new Label(x2No + "", style50);
		labelx2No.setPosition(648 * ratioX - labelx2No.getTextBounds().width
				/ 2, 1030 * ratioY);
		labelx2No.setVisible(false);
		getStage().addActor(labelx2No);
	}

	/**
	 * The x2 image and label are shown only while x2No > 0. The label is re-centred after each
	 * text change, because going from "9" to "10" widens it.
	 */
	private void updatex2NoText() {
		if (x2No > 0) {
			imgx2No.setVisible(true);
			labelx2No.setVisible(true);
			labelx2No.setText(x2No+"");
			labelx2No.setPosition(648 * ratioX - labelx2No.getTextBounds().width
					/ 2, 1030 * ratioY);
		} else {
			imgx2No.setVisible(false);
			labelx2No.setVisible(false);
		}
	}

}
