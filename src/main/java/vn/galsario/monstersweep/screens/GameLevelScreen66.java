/*
 * Runs one level of a grid game on an 8 by 8 array whose outer ring holds waiting items and whose
 * inner 6 by 6 cells hold placed ones, tracked together by arrayItems and the occupancy grid
 * arrayItemsUse. The constructor fetches atlases and level tables, builds the HUD and goal icons
 * through setUpMenu, seeds three waiting items on each side with initArray, then installs a stage
 * swipe listener and a back-key handler. Each swipe runs checkDirection, itemOldMove and itemMove,
 * then checkCanEat and eatItem, which update goal progress, score and coins before the move count
 * and the end-of-level checks run. Dialogs given this screen can call its public methods (addMove,
 * x2, cleanAll, delete1, deleteones and the hint-square helpers) to change the same board state,
 * and save writes coins and the best score through DataCenter.
 */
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
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.scenes.scene2d.InputListener;
import java.util.ArrayList;
import vn.galsario.monstersweep.models.Subheadings;
import vn.galsario.monstersweep.models.DialogComplete;
import vn.galsario.monstersweep.models.DialogGameOver;
import static com.badlogic.gdx.scenes.scene2d.actions.Actions.*;

/**
 * Level screen that owns the board arrays, the HUD actors and the game state; it passes itself as
 * GameLevelScreen66.this to the settings, hint, complete and game-over dialogs, and its public
 * setters and hint actions are what such callers can use to change play.
 */
public class GameLevelScreen66 extends AbstractScreen implements IScreen {

	// ----------------------------------------------------------------------
	public enum GameState {
		/**
		 * PLAYING is the only state in which touchDown starts a drag and in which the end-of-swipe
		 * checks may switch to COMPLETE or GAMEOVER; the back button sets PAUSE, and setstatusGame
		 * lets outside code set any value, EXIT included.
		 */
		GAMEOVER, PLAYING, PAUSE, EXIT, COMPLETE
	}

	/**
	 * Grid size including the one-cell border ring; playable cells are rows and columns 1 to 6
	 * when both sizes are 8, and arrayItemsUse covers only those, indexed one lower than the grid.
	 */
	private int max_row = 8; // Row Maximum
	private int max_column = 8; // Column Maximum
	/**
	 * Every fixed layout number on the X axis is multiplied by this, for example 458 * ratioX for
	 * the score board; both ratios are read once when the screen object is built.
	 */
	private float ratioX = AppSettings.getWorldPositionXRatio(); // Ratio World to
															// Screen on the X axis
	private float ratioY = AppSettings.getWorldPositionYRatio(); // Ratio World to
															// Screen on the Y axis
	private int level = 0; // Store the level of the application
	/**
	 * Running total of getValue() of eaten items whose type is one of this level's goals; items of
	 * other types are removed without adding to it, and deleteones never adds to it.
	 */
	private int score = 0; // Store the score of the application
	/**
	 * Value total of the current eat, zeroed at the start of eatItem and also raised by delete1;
	 * touchUp turns it into coins as scoreadd / 8 with integer division.
	 */
	private int scoreadd = 0; // Store the number of score add
	/**
	 * Starts from the stored balance; touchUp adds eat rewards, setCoin replaces it from outside,
	 * and save writes it back to DataCenter.
	 */
	private int coins = 0; // Store the number of coins
	/**
	 * Number of non-zero entries in this level's row of ContantUtils.itemsAllLevel, that is how
	 * many goal types are shown; it sizes the five parallel goal arrays built in setupItem.
	 */
	private int itemNo = 0; // Store the number of items in the game
	/**
	 * Recounted on every getRandomString call from ContantUtils.itemsUseAllLevel, the table of
	 * types allowed to spawn on this level.
	 */
	private int itemUseNo = 0; // Store the number of item use
	/**
	 * Per-type counters for items removed in the current pass; eatItem, cleanAll, delete1 and
	 * deleteones zero them first. The n-th removed item of a type gets 0.1 * n s of extra
	 * animation delay, and playSound plays a type's sound when its counter is above zero.
	 */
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
	/**
	 * Hint type chosen from the hint dialog; only 4 and 5 make a board tap in touchDown move the
	 * hint marker, and showhintsquare picks its arrow image by whether the value is 4.
	 */
	private int hintID = 0; // Store the ID of hint
	/**
	 * Grid cell targeted by delete1 and deleteones, set by showhintsquare and updatehintsquare.
	 * The default 0,0 is a corner of the border ring, which the init methods never fill, so those
	 * calls change nothing until a cell has been chosen.
	 */
	private int row_delete = 0; // Store the number Row of item
	private int column_delete = 0; // Store the number Column of item
	/**
	 * Goal slot k holds the 0-based column of itemsAllLevel for that goal, and an item matches
	 * slot k when getID() equals listItemID[k] + 1. Example: row {0, 5, 0, 3} gives listItemID {1,
	 * 3}, matched by IDs 2 and 4.
	 */
	private int[] listItemID; // Store list descriptions of items
	/**
	 * Progress per goal slot, raised by 1 per matching removed item or by 2 while x2No is above
	 * zero; nothing caps it at the slot's maximum.
	 */
	private int[] listNoItem; // Store list number item remaining
	/**
	 * Rebuilt inside every getRandomString call; holds the 0-based type indices this level may
	 * spawn.
	 */
	private int[] listItemUseID; // Store list descriptions of items Use
	/**
	 * Target count per goal slot, copied from itemsAllLevel; checkComplete compares listNoItem
	 * against it and setupItem adds these into sum.
	 */
	private int[] listNoMaxItem; // Store list Number Max Item of one Level

	private TextureAtlas buttonAtlas; // Textureatlas of button
	private TextureAtlas itemAtlas; // Textureatlas of item
	private TextureAtlas dialogAtlas; // Textureatlas of dialog
	/**
	 * Goal icons, parallel to listItemID; removed goal items fly to an icon's position minus (15,
	 * 10) scaled.
	 */
	private Image[] listItemImage; // Store list descriptions of items Image
	/**
	 * Count labels under the goal icons, in the same slot order; updateTextItems rewrites them as
	 * "progress/max".
	 */
	private Label[] listItemLabel; // Store list descriptions of items Label
	/**
	 * Board backdrop, 668 by 674 scaled, with its bottom edge at 350 * ratioY, the same lower
	 * bound touchDown uses for accepting a swipe.
	 */
	private Image playsquare; // Image of play square

	/**
	 * Scratch fields for the three sparks of a burst; each burst overwrites them, so they refer
	 * only to the latest sparks, while earlier ones stay on the stage until their own removeActor
	 * runs.
	 */
	private Image star1; // Image of star 1
	private Image star2; // Image of star 2
	private Image star3; // Image of star 3
	/**
	 * Three rating icons on the level board, built once in setupItem from the stored best score
	 * and never updated during play.
	 */
	private Image starOn1; // Image of star on 1
	private Image starOn2; // Image of star on 2
	private Image starOn3; // Image of star on 3
	private Label labelcoin; // Label number coin
	private Label labelnomove; // Label number Move
	private Label labellevel; // Label level
	private Label labelscore; // Label number score
	/**
	 * Shows the remaining double-progress moves; visible only while x2No is above zero.
	 */
	private Label labelx2No; // Label number of x2 moves
	private Image imgx2No; // Image of x2 moves
	private Image boardscore; // Image Board score
	private Image boardcoins; // Image Board coins
	/**
	 * Scratch field for the latest burst image; earlier bursts keep animating because each was
	 * added to the stage with its own removal action.
	 */
	private Image effect;

	/**
	 * Label styles whose fonts come from the asset manager; setUpMenu scales those font instances.
	 */
	Label.LabelStyle style30;
	Label.LabelStyle style50;
	Label.LabelStyle style15;
	Label.LabelStyle style35;

	private ButtonLight btnback; // ButtonLight back
	private ButtonLight btnhint; // ButtonLight hint
	/**
	 * Scratch button for the full-board animation shown by cleanAll, addMove and x2; a new one is
	 * made on each call and removes itself after about 1.5 s.
	 */
	private ButtonLight effectmove; // ButtonLight effect move
	/**
	 * Marker square over the hint target cell and the arrow bouncing above it; showhintsquare
	 * creates both, updatehintsquare moves them, hidehintsquare takes them off the stage.
	 */
	private ButtonLight hintsquare; // ButtonLight square hint
	private ButtonLight hintImage; // ButtonLight image hint

	/**
	 * Null until the hint button is first clicked; updateTextHint, setChoseHint and
	 * showHintSetting call it without a check, so they need that click to have happened.
	 */
	private SettingHint sethint; // Hint dialog

	/**
	 * Created in setUpScreenElements and disposed in dispose.
	 */
	private Texture bgGameScreen;

	/**
	 * Set when touchDown accepts a board press; touchUp processes a swipe only while it is true
	 * and then clears it, so releases after presses outside the board, during hints or while
	 * something is eatable do nothing.
	 */
	private boolean touchInBoard;
	/**
	 * Result of the latest itemMove: true when at least one waiting border item entered the board.
	 */
	private boolean canMove; // Can move
	/**
	 * Result of the latest itemOldCanMove: true when compacting would move some inner item; either
	 * this or canMove makes a swipe cost a move.
	 */
	private boolean oldcanMove; // Old Can move
	/**
	 * True while a hint is being applied; it blocks swipes in touchDown and the back button's
	 * menu, and enables tap picking for hint types 4 and 5.
	 */
	private boolean useHint; // UseHint
	/**
	 * Set just before showGameComplete so that save, which it calls, stores a better score; save
	 * never stores the score while this is false.
	 */
	private boolean complete;
	/**
	 * Total of all goal maxima, added up once in setupItem; used for the star thresholds and
	 * passed to DialogComplete.
	 */
	int sum;
	/**
	 * Moves left, read from ContantUtils.nomoveAllLevel; at zero or below the end checks in
	 * touchUp finish the level one way or the other.
	 */
	private int nomove;

	/**
	 * Moves left with double goal progress; x2 adds 10 and every counted move takes one away.
	 */
	private int x2No;
	/**
	 * Guard against opening the settings menu twice: the back button acts only at 0 and then
	 * raises it; setnumberclickmenu is how it gets reset.
	 */
	private int numberclickmenu;
	/**
	 * Sound flag from DataCenter, where 0 means sounds play; burst actions read this field when
	 * they fire, so they follow the value current at that moment.
	 */
	private int soundStatus;

	/**
	 * Whole grid including the border: inner cells hold placed items, border cells hold the next
	 * items to push in. arrayItemsUse, declared next, is the 6 by 6 occupancy grid with null for
	 * empty and "1" for filled; most methods read an inner grid cell only when its use cell is
	 * non-null.
	 */
	private Items arrayItems[][]; // Store list model of items when playing
									// game
	private String arrayItemsUse[][]; // Store list description of items to make
										// items choose (1, 2, 3, 4, 5
	// ...)

	private Vector2 drag; // drag

	/**
	 * Direction of the latest swipe, set by checkDirection; null until the first swipe.
	 */
	private Direction direction; // direction

	/**
	 * Current phase; starts as PLAYING at the end of the constructor.
	 */
	private GameState state; // GameState

	/**
	 * Order matters here: level must be set before setUpMenu, which indexes the level tables with
	 * level - 1, so _level is treated as 1-based, and both arrays must exist before initArray
	 * fills them.
	 */
	public GameLevelScreen66(AbstractGame game, String screenName, int _level) {
		super(game, screenName);

		// ----------------------------------------------------------------------
		// SETTING THE BACKGROUND
		setOpenGLClearColor(1, 1, 1, 1);

		// The atlases are fetched, not loaded, so they must already be loaded in the asset manager
		// when this screen is built; AssetManager.get throws otherwise.
		buttonAtlas = getAssetManager().get("common/buttons.txt",
				TextureAtlas.class);
		itemAtlas = getAssetManager().get("data/sweep66.txt",
				TextureAtlas.class);
		dialogAtlas = getAssetManager().get("common/dialogs.txt",
				TextureAtlas.class);

		// Fresh flags for this level: no hint in use, not complete, no double moves and the menu
		// unlocked.
		useHint = false; // Not used in Select Hints
		complete = false;
		sum = 0;
		x2No = 0;
		numberclickmenu=0;
		// Selected level number, 1-based, used as level - 1 for every table lookup.
		level = _level; // Get the level selected

		// Lowers level by one step only, so length + 1 maps to the last table entry; with 60
		// levels, 61 becomes 60.
		if (level > ContantUtils.itemsAllLevel.length) {
			level -= 1;
		}

		// ----------------------------------------------------------------------
		// GET COINS AND SOUND
		coins = DataCenter.getInstance().getcoins();
		
		// A music setting of 0 starts the background track, matching the sound setting where 0
		// means on.
		if(DataCenter.getInstance().getMusic() ==0){
			Assets.backgroundMusic1.play();
		}

		// Cached for burst sounds; eatItem refreshes it before each eat.
		soundStatus = DataCenter.getInstance().getSound();

		// ----------------------------------------------------------------------
		// SET UP ARRAY ITEM OF LEVEL AND USE
		int dimensionsArrayItems[] = { max_row, max_column };
		// Reflective creation equivalent to new Items[8][8]; every cell starts null.
		arrayItems = (Items[][]) Array.newInstance(Items.class,
				dimensionsArrayItems);

		// Two smaller than the grid on each axis, covering only inner cells: cell [r][c] here
		// describes arrayItems[r + 1][c + 1].
		int dimensionsArrayItemUse[] = { max_row - 2, max_column - 2 };
		arrayItemsUse = (String[][]) Array.newInstance(String.class,
				dimensionsArrayItemUse);

		// ----------------------------------------------------------------------
		// SET UP ELEMENTS OF THE GAME
		setUpScreenElements();
		// Builds the HUD, the goal slots, the star rating and sum; eatItem and checkComplete later
		// read the goal arrays it allocates.
		setUpMenu();

		// ----------------------------------------------------------------------
		// START GAME. SET UP ARRAY
		initArray();

		// ----------------------------------------------------------------------
		// SET UP DRAG EVENT
		drag = new Vector2();
		// Set before addEvent so the first board touch is accepted.
		state = GameState.PLAYING;
		addEvent();

		// ----------------------------------------------------------------------
		// SET UP BACK EVENT
		InputProcessor backProcessor = new InputAdapter() {
			// Escape and Android Back both leave the level: coins are saved, the music is stopped
			// if playing, and a 0.5 s fade goes to the level select screen.
			public boolean keyDown(int keycode) {
				if (keycode == Input.Keys.ESCAPE || keycode == Input.Keys.BACK) {
					// Passes 1 to FileConstants.setMainMenuNo before leaving.
					FileConstants.setMainMenuNo(1);
					// Coins are saved here; the level score only if the level is already complete.
					save();
					if (Assets.backgroundMusic1.isPlaying()) {
						Assets.backgroundMusic1.stop();
					}

					// Close the current screen and go to the level selected
					// screen
					AbstractScreen mainMenuScreen = new SelectLevelScreen(
							getGame(), "Game Screen");
					// The current screen fades out over 0.5 s while the level select screen fades
					// in over 0.5 s; the final true is passed on to setScreenWithTransition.
					Action actionCurrent = Actions.fadeOut(0.5f);
					Action actionNext = Actions.fadeIn(0.5f);
					getGame().setScreenWithTransition(GameLevelScreen66.this,
							actionCurrent, mainMenuScreen, actionNext, true);
					
					// The listener is null when no platform bridge was set, in which case the
					// interstitial request is skipped.
					if(MainStarter.getConnectInterfaceListener()!=null){
						MainStarter.getConnectInterfaceListener().showAdInters();
					}
				}
				// Always false, so this processor never reports the key as handled, even after it
				// has switched screens.
				return false;
			}
		};

		// Input Multiplexer
		InputMultiplexer multiplexer = new InputMultiplexer(getStage(),
				backProcessor);
		// The stage comes first, so UI actors get input before the back-key adapter, which still
		// sees any key the stage does not consume.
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
		// Wraps the background texture in a full region for the base screen's background.
		setBackgroundTexture(new TextureRegion(bgGameScreen));
	}

	/**
	 * Builds every HUD actor and the goal row; the stage draws actors in the order they are added,
	 * so later ones appear on top.
	 */
	@Override
	public void setUpMenu() {
		// --------------------------------------------------------------
		// FONT OF LABELS
		style30 = new Label.LabelStyle();
		style30.font = getAssetManager().get("font/JANDAMANATEESOLID30.fnt",
				BitmapFont.class);
		// The asset manager returns one shared font per file, so this scale also applies anywhere
		// else that font is used.
		style30.font.getData().setScale(AppSettings.getWorldSizeRatio());

		style50 = new Label.LabelStyle();
		style50.font = getAssetManager().get("font/JANDAMANATEESOLID50.fnt",
				BitmapFont.class);
		style50.font.getData().setScale(AppSettings.getWorldSizeRatio());

		style15 = new Label.LabelStyle();
		style15.font = getAssetManager().get("font/MANTEKA15.fnt",
				BitmapFont.class);
		style15.font.getData().setScale(AppSettings.getWorldSizeRatio());

		style35 = new Label.LabelStyle();
		style35.font = getAssetManager().get("font/JANDAMANATEESOLID35.fnt",
				BitmapFont.class);
		style35.font.getData().setScale(AppSettings.getWorldSizeRatio());

		// --------------------------------------------------------------
		// SCORE BOARD
		boardscore = new Image(buttonAtlas.findRegion("board-move"));
		// Score board in the top right and coin board at the top left, both 253 by 114 scaled.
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
		// Centres the label on x = 540 * ratioX by subtracting half its preferred width;
		// updateTextscore repeats this after each text change.
		labelscore.setPosition(540 * ratioX - labelscore.getPrefWidth()
				/ 2, 1175 * ratioY);
		getStage().addActor(labelscore);

		// LABEL No Move TEXT
		nomove = ContantUtils.nomoveAllLevel[level - 1];
		// nomove comes from the level table at index level - 1; its label is centred on x = 650 *
		// ratioX.
		labelnomove = new Label(nomove + "", style35);
		labelnomove.setPosition(650 * ratioX - labelnomove.getPrefWidth()
				/ 2, 1160 * ratioY);
		// Orange text from 8-bit values divided by 256, so 222 becomes about 0.867.
		labelnomove.setColor(222f / 256f, 89f / 256f, 0 / 256f, 1);
		getStage().addActor(labelnomove);

		// Shows the level number, centred on x = 75 * ratioX next to the star icons.
		labellevel = new Label(level + "", style35);
		labellevel.setPosition(75 * ratioX - labellevel.getPrefWidth()
				/ 2, 1160 * ratioY);
		labellevel.setColor(222f / 256f, 89f / 256f, 0 / 256f, 1);
		getStage().addActor(labellevel);

		// LABEL coins TEXT
		labelcoin = new Label(coins + "", style35);
		// Centred on x = 180 * ratioX; updateTextCoin only changes the text later, so the label
		// keeps this left edge as the number's width changes.
		labelcoin.setPosition(180 * ratioX - labelcoin.getPrefWidth()
				/ 2, 1175 * ratioY);
		getStage().addActor(labelcoin);

		// --------------------------------------------------------------
		// PLAY SQUARE
		playsquare = new Image(itemAtlas.findRegion("play-square"));
		playsquare.setSize(668 * ratioX, 674 * ratioY);
		// Horizontally centred on SCREEN_W / 2 with the scaled width subtracted, bottom at 350 *
		// ratioY.
		playsquare.setPosition( AppSettings.SCREEN_W / 2 - playsquare.getWidth() / 2 , 350 * ratioY);
		getStage().addActor(playsquare);

		// --------------------------------------------------------------
		// BACK BUTTON
		btnback = new ButtonLight(159, 151,
				buttonAtlas.findRegion("btn-back"), true);
		// Back button, 137 square scaled, at the lower left.
		btnback.setSize(137 * ratioX, 137 * ratioY);
		btnback.setPosition(44 * ratioX, 158 * ratioY);
		// Press feedback: scales to 0.95 on touch down and back to 1 on release or click.
		btnback.addListener(new ClickListener() {

			@Override
			public boolean touchDown(InputEvent event, float x, float y,
									 int pointer, int button) {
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
				// Ignored while a hint is in use or the menu is already open; numberclickmenu
				// stays above 0 until setnumberclickmenu lowers it.
				if (useHint == false && numberclickmenu ==0) {
					if (DataCenter.getInstance().getSound() == 0) {
						Assets.buttonSound.play();
					}
					numberclickmenu++;
					// PAUSE stops touchDown from starting swipes while the dialog is open.
					state = GameState.PAUSE;
					// Coins are saved before the menu opens, whatever the player picks next.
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
		// Hint button, same size as the back button, at the lower right.
		btnhint.setSize(137 * ratioX, 137 * ratioY);
		btnhint.setPosition(547 * ratioX, 158 * ratioY);

		// The touchDown and touchUp overrides only defer to ClickListener; all the work is in
		// clicked.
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
				// Plays the click sound when sound is on, slides the side buttons away and opens a
				// new SettingHint on every click, with no guard against repeats.
				if (DataCenter.getInstance().getSound() == 0) {
					Assets.buttonSound.play();
				}
				hidemenu();

				// The dialog receives coins as they are at this click; later coin changes do not
				// reach it through this call.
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

		// Double-move badge and its counter stay hidden until x2No rises above zero.
		imgx2No = new Image(itemAtlas.findRegion("hint-x2-move"));
		imgx2No.setSize(90 * ratioX, 122 * ratioY);
		imgx2No.setPosition(607 * ratioX, 996 * ratioY);
		getStage().addActor(imgx2No);
		imgx2No.setVisible(false);

		labelx2No = new Label(x2No + "", style50);
		labelx2No.setPosition(648 * ratioX - labelx2No.getPrefWidth()
				/ 2, 1030 * ratioY);
		labelx2No.setVisible(false);
		getStage().addActor(labelx2No);
	}

	/**
	 * Shows the badge and the count while x2No > 0, re-centring the label on x = 648 * ratioX for
	 * the new width, and hides both at 0.
	 */
	private void updatex2NoText() {
		if (x2No > 0) {
			imgx2No.setVisible(true);
			labelx2No.setVisible(true);
			labelx2No.setText(x2No+"");
			labelx2No.setPosition(648 * ratioX - labelx2No.getPrefWidth()
					/ 2, 1030 * ratioY);
		} else {
			imgx2No.setVisible(false);
			labelx2No.setVisible(false);
		}
	}


    /**
     * Reads this level's goal row twice, first to count non-zero entries and then to fill the
     * parallel goal arrays, lays out the icons and labels, and computes the star rating from the
     * stored best score.
     */
    private void setupItem() {
        itemNo = 0;
        // A zero entry means that type is not a goal; itemNo can end at 0, which gives empty goal
        // arrays.
        for (int iCount = 0; iCount < ContantUtils.itemsAllLevel[level - 1].length; iCount++) {
            if (ContantUtils.itemsAllLevel[level - 1][iCount] != 0) {
                itemNo++;
            }
        }
        // All five goal arrays share the length itemNo and the same slot order.
        listItemID = new int[itemNo];
        listNoMaxItem = new int[itemNo];
        listNoItem = new int[itemNo];
        listItemImage = new Image[itemNo];
        listItemLabel = new Label[itemNo];

        // index advances only on non-zero entries, so the slots are packed: row {3, 0, 4} gives
        // listItemID {0, 2} and listNoMaxItem {3, 4}.
        int index = 0;
        for (int iCount = 0; iCount < ContantUtils.itemsAllLevel[level - 1].length; iCount++) {
            if (ContantUtils.itemsAllLevel[level - 1][iCount] != 0) {
                listItemID[index] = iCount;
                listNoMaxItem[index] = ContantUtils.itemsAllLevel[level - 1][iCount];
                index++;
            }
        }

        // Centres a row of 64-wide icons with 10-unit gaps: itemNo = 3 gives a width of 64*3 +
        // 10*2 = 212, so posX = SCREEN_W / 2 - 106 * ratioX.
        float posX = AppSettings.SCREEN_W / 2.0F - (64 * itemNo + 10 * (itemNo - 1))
                * ratioX / 2.0F;
        float posY = 1050.0F * ratioY;

        for (int iCount = 0; iCount < itemNo; iCount++) {
            Image itemImage = new Image(getTextureRegionItem(listItemID[iCount]));
            itemImage.setSize(64.0F * ratioX, 74.0F * ratioY);
            // Each icon is 74 * ratioX right of the previous one, the icon width plus the gap.
            itemImage.setPosition(posX + 74 * iCount * ratioX, posY);
            listItemImage[iCount] = itemImage;
            getStage().addActor(itemImage);

            // Starts as "0/max" because listNoItem is freshly allocated; updateTextItems rewrites
            // it after removals.
            Label itemLabel = new Label(listNoItem[iCount] + "/" + listNoMaxItem[iCount], style15);
            listItemLabel[iCount] = itemLabel;
            itemLabel.setColor(Color.BLACK);
            // The label sits near the icon's x + 25 and y + 50, centred by half its preferred
            // width.
            itemLabel.setPosition(
                    listItemImage[iCount].getX() + 25.0F * ratioX
                            - itemLabel.getPrefWidth() / 2.0F,
                    listItemImage[iCount].getY() + 50.0F * ratioY);
            getStage().addActor(itemLabel);
        }

        // Best score stored for this level. sum is added to rather than assigned, so a second call
        // would double it; the constructor zeroes it before setUpMenu.
        int scoreMax = DataCenter.getInstance().getscorelevel(level);
        for (int i = 0; i < listNoMaxItem.length; i++) {
            sum += listNoMaxItem[i];
        }
        int numberstar = 0;
        // Thresholds against the goal total: with sum 10, a best of 50 or more gives 3 stars, 41
        // to 49 gives 2 (strictly above 40), 30 to 40 gives 1, and below 30 none.
        if (scoreMax >= sum * 5) {
            numberstar = 3;
        } else if (scoreMax > sum * 4) {
            numberstar = 2;
        } else if (scoreMax >= sum * 3) {
            numberstar = 1;
        } else {
            numberstar = 0;
        }

        // star-1 is used for earned stars and star-2 for the rest, filled from the left.
        switch (numberstar) {
            case 0:
                starOn1 = new Image(itemAtlas.findRegion("star-2"));
                starOn2 = new Image(itemAtlas.findRegion("star-2"));
                starOn3 = new Image(itemAtlas.findRegion("star-2"));
                break;
            case 1:
                starOn1 = new Image(itemAtlas.findRegion("star-1"));
                starOn2 = new Image(itemAtlas.findRegion("star-2"));
                starOn3 = new Image(itemAtlas.findRegion("star-2"));
                break;
            case 2:
                starOn1 = new Image(itemAtlas.findRegion("star-1"));
                starOn2 = new Image(itemAtlas.findRegion("star-1"));
                starOn3 = new Image(itemAtlas.findRegion("star-2"));
                break;
            case 3:
                starOn1 = new Image(itemAtlas.findRegion("star-1"));
                starOn2 = new Image(itemAtlas.findRegion("star-1"));
                starOn3 = new Image(itemAtlas.findRegion("star-1"));
                break;

            default:
                break;
        }
        // Small icons on the level board, the middle one 7 units lower than the outer two.
        starOn1.setSize(18.0F * ratioX, 20.0F * ratioY);
        starOn2.setSize(18.0F * ratioX, 20.0F * ratioY);
        starOn3.setSize(18.0F * ratioX, 20.0F * ratioY);
        starOn1.setPosition(43.0F * ratioX, 1158.0F * ratioY);
        starOn2.setPosition(66.0F * ratioX, 1151.0F * ratioY);
        starOn3.setPosition(87.0F * ratioX, 1158.0F * ratioY);

        getStage().addActor(starOn1);
        getStage().addActor(starOn2);
        getStage().addActor(starOn3);
    }


    /**
     * Maps a goal's 0-based table index to its box icon; only 0 to 4 have a region, and any other
     * index gives null.
     */
    private TextureRegion getTextureRegionItem(int _id) {
        TextureRegion region = null;
        switch (_id) {
            case 0:
                region = itemAtlas.findRegion("monster-1-box");
                break;
            case 1:
                region = itemAtlas.findRegion("monster-2-box");
                break;
            case 2:
                region = itemAtlas.findRegion("monster-3-box");
                break;
            case 3:
                region = itemAtlas.findRegion("monster-4-box");
                break;
            case 4:
                region = itemAtlas.findRegion("monster-5-box");
                break;
        }
        return region;
    }

    /**
     * Seeds three waiting items on each side. On the empty starting board no line is full, so each
     * side gets three random distinct slots.
     */
    private void initArray() {
        initLeft();
        initRight();
        initUp();
        initDown();
    }

    /**
     * Refills the bottom border row max_row - 1. Waiting items left there because their column was
     * full are rebuilt with the same name and counted in dem, and only 3 - dem new ones are added,
     * so the side normally holds three.
     */
    private void initDown() {
        int dem = 0;
        int[] listAux;
        // candidate columns, without those whose inner cells are all in use
        ArrayList<Integer> list = new ArrayList<Integer>();
        // Candidate columns start as 1 to 6.
        for (int j = 1; j < max_column - 1; j++) {
            list.add(j);
        }
        // A column whose six inner cells are all filled is dropped, because itemMove cannot push
        // into it.
        for (int j = 1; j < max_column - 1; j++) {
            if (checkMaxItemUseColumn(j - 1) == (max_row - 2)) {
                list.remove((Integer) j);
            }
        }

        // These border items were not moved in because their column is full, and itemMove took
        // their actor off the stage, so each is replaced by a new Items with the same name at the
        // same cell.
        for (int j = 1; j < max_column - 1; j++) {
            if (arrayItems[max_row - 1][j] != null) {
                if (checkMaxItemUseColumn(j - 1) == (max_row - 2)) {
                    dem++;
                    String string = arrayItems[max_row - 1][j].getName();
                    arrayItems[max_row - 1][j] = new Items(3, this,
                            itemAtlas, string, max_row - 1, j);
                }
            }
        }

        // New items are added only if enough free columns remain; with fewer candidates than
        // needed this side gets none this time. Example: dem = 1 and two free columns give two new
        // items.
        if ((3 - dem) > 0 && list.size() >= (3 - dem)) {
            listAux = getRandom(3 - dem, list);

            for (int icount = 0; icount < (3 - dem); icount++) {
                arrayItems[max_row - 1][listAux[icount]] = new Items(3,
                        this, itemAtlas, getRandomString(), max_row - 1,
                        listAux[icount]);
            }
        }
    }

    /**
     * Draws iCount distinct values by picking a random index and removing it from list, so list is
     * changed by the call and must hold at least iCount entries.
     */
    private int[] getRandom(int iCount, ArrayList<Integer> list) {
        int[] random = new int[iCount];
        for (int i = 0; i < iCount; i++) {
            // MathUtils.random with two ints includes both ends, so every remaining entry can be
            // picked.
            int index = MathUtils.random(0, list.size() - 1);
            random[i] = list.get(index);
            list.remove(index);
        }
        return random;
    }

    /**
     * Same scheme as initDown for border row 0: full columns keep their waiting item as a rebuilt
     * Items, and the rest of the three slots go to random columns that still have room.
     */
    private void initUp() {
        int dem = 0;
        int[] listAux;
        // candidate columns, without those whose inner cells are all in use
        ArrayList<Integer> list = new ArrayList<Integer>();
        for (int j = 1; j < max_column - 1; j++) {
            list.add(j);
        }
        for (int j = 1; j < max_column - 1; j++) {
            if (checkMaxItemUseColumn(j - 1) == (max_row - 2)) {
                list.remove((Integer) j);
            }
        }

        for (int j = 1; j < max_column - 1; j++) {
            if (arrayItems[0][j] != null) {
                if (checkMaxItemUseColumn(j - 1) == (max_row - 2)) {
                    dem++;
                    String string = arrayItems[0][j].getName();
                    arrayItems[0][j] = new Items(3, this, itemAtlas,
                            string, 0, j);
                }
            }
        }

        if ((3 - dem) > 0 && list.size() >= (3 - dem)) {
            listAux = getRandom(3 - dem, list);

            for (int icount = 0; icount < (3 - dem); icount++) {
                arrayItems[0][listAux[icount]] = new Items(3, this,
                        itemAtlas, getRandomString(), 0, listAux[icount]);
            }
        }
    }

    /**
     * Same scheme for the right border column max_column - 1, choosing among rows whose six inner
     * cells are not all filled.
     */
    private void initRight() {
        int dem = 0;
        int[] listAux;
        // candidate rows, without those whose inner cells are all in use
        ArrayList<Integer> list = new ArrayList<Integer>();
        for (int i = 1; i < max_row - 1; i++) {
            list.add(i);
        }

        for (int i = 1; i < max_row - 1; i++) {
            if (checkMaxItemUseRow(i - 1) == (max_column - 2)) {
                list.remove((Integer) i);
            }
        }

        for (int i = 1; i < max_row - 1; i++) {
            if (arrayItems[i][max_column - 1] != null) {
                if (checkMaxItemUseRow(i - 1) == (max_column - 2)) {
                    dem++;
                    String string = arrayItems[i][max_column - 1].getName();
                    arrayItems[i][max_column - 1] = new Items(3, this,
                            itemAtlas, string, i, max_column - 1);
                }
            }
        }

        if ((3 - dem) > 0 && list.size() >= (3 - dem)) {
            listAux = getRandom(3 - dem, list);
            for (int icount = 0; icount < (3 - dem); icount++) {
                arrayItems[listAux[icount]][max_column - 1] = new Items(3,
                        this, itemAtlas, getRandomString(), listAux[icount],
                        max_column - 1);
            }
        }
    }

    /**
     * Same scheme for the left border column 0, again with full rows excluded from the new picks.
     */
    private void initLeft() {
        int dem = 0;
        int[] listAux;
        // candidate rows, without those whose inner cells are all in use
        ArrayList<Integer> list = new ArrayList<Integer>();
        for (int i = 1; i < max_row - 1; i++) {
            list.add(i);
        }
        for (int i = 1; i < max_row - 1; i++) {
            if (checkMaxItemUseRow(i - 1) == (max_column - 2)) {
                list.remove((Integer) i);
            }
        }
        for (int i = 1; i < max_row - 1; i++) {
            if (arrayItems[i][0] != null) {
                if (checkMaxItemUseRow(i - 1) == (max_column - 2)) {
                    dem++;
                    String string = arrayItems[i][0].getName();
                    arrayItems[i][0] = new Items(3, this, itemAtlas,
                            string, i, 0);
                }
            }
        }

        if ((3 - dem) > 0 && list.size() >= (3 - dem)) {
            listAux = getRandom(3 - dem, list);

            for (int icount = 0; icount < (3 - dem); icount++) {
                arrayItems[listAux[icount]][0] = new Items(3, this,
                        itemAtlas, getRandomString(), listAux[icount], 0);
            }
        }

    }

    /**
     * Picks a random name among the types this level allows to spawn: non-zero entries of
     * itemsUseAllLevel[level - 1] give 0-based indices, which map to "monster-1" up to
     * "monster-10". The allowed list is rebuilt on every call.
     */
    private String getRandomString() {
        itemUseNo = 0;
        for (int iCount = 0; iCount < ContantUtils.itemsUseAllLevel[level - 1].length; iCount++) {
            if (ContantUtils.itemsUseAllLevel[level - 1][iCount] != 0) {
                itemUseNo++;
            }
        }
        listItemUseID = new int[itemUseNo];

        int _index = 0;
        for (int iCount = 0; iCount < ContantUtils.itemsUseAllLevel[level - 1].length; iCount++) {
            if (ContantUtils.itemsUseAllLevel[level - 1][iCount] != 0) {
                listItemUseID[_index] = iCount;
                _index++;
            }
        }

        // Uniform pick among the allowed indices; with allowed {0, 2, 4}, monster-1, monster-3 and
        // monster-5 each come up one time in three.
        int index = MathUtils.random(0, listItemUseID.length - 1);
        String string;
        switch (listItemUseID[index]) {
            case 0:
                string = "monster-1";
                break;
            case 1:
                string = "monster-2";
                break;
            case 2:
                string = "monster-3";
                break;
            case 3:
                string = "monster-4";
                break;
            case 4:
                string = "monster-5";
                break;
            case 5:
                string = "monster-6";
                break;
            case 6:
                string = "monster-7";
                break;
            case 7:
                string = "monster-8";
                break;
            case 8:
                string = "monster-9";
                break;
            case 9:
                string = "monster-10";
                break;

            // Indices above 9 fall back to monster-1.
            default:
                string = "monster-1";
                break;
        }

        return string;
    }


    /**
     * Installs the stage listener that turns a press and a release into one swipe and also routes
     * taps to the hint marker.
     */
    public void addEvent() {

        getStage().addListener(new InputListener() {

            @Override
            public boolean touchDown(InputEvent event, float x, float y,
                                     int pointer, int button) {

                // A drag can start only while playing, with no item eatable, no hint active and y
                // inside the board band from 350 to 1050 scaled. Returning true makes the stage
                // send the matching touchUp to this listener.
                if ((state == GameState.PLAYING)
                        && (!checkCanEat())
                        && (!useHint)
                        && (ratioY * 350.0F <= y)
                        && (y <= 1050.0F * ratioY)) {
                    drag.set(x, y);
                    touchInBoard = true;
                    return true;
                }
                // Hint picking for types 4 and 5: converts the tap to a grid cell using 83-unit
                // cells starting at x = 26 and y = 350, both scaled.
                if (useHint
                        && (hintID == 4 || hintID == 5)) {
                    // Example with ratio 1: x = 150 gives (150 - 26) / 83 = 1.49, truncated to
                    // column 1.
                    int columnTouch = (int) ((x - 26.0F * ratioX) / (ratioX * 83.0F));
                    int rowTouch = -1;
                    // Rows are counted up from y = 350 and then flipped: y = 600 gives 250 / 83 =
                    // 3, plus 1 is 4, and 8 - 4 is row 4. Taps at or below y = 350 keep rowTouch
                    // at -1 and are rejected.
                    if (ratioY * 350.0F - y < 0.0F) {
                        rowTouch = (int) ((y - ratioY * 350.0F) / (ratioY * 83.0F)) + 1;
                        rowTouch = max_row - rowTouch;
                    }
                    // Only inner cells 1 to 6 move the marker; border and out-of-board taps are
                    // ignored.
                    if (columnTouch >= 1
                            && rowTouch >= 1
                            && columnTouch < max_column - 1
                            && rowTouch < max_row - 1) {
                        updatehintsquare(rowTouch, columnTouch);
                    }
                }
                return super.touchDown(event, x, y, pointer, button);
            }

            // Ends a swipe: finds the direction, compacts and feeds the board, eats, charges a
            // move and checks for the level's end, in that order.
            @Override
            public void touchUp(InputEvent event, float x, float y,
                                int pointer, int button) {
                // A release at exactly the press point is a tap, not a swipe, and is skipped.
                if (!(x == drag.x && y == drag.y) && touchInBoard) {
                    // drag held the start point; subtracting the end and negating gives end -
                    // start, so start (100, 500) and end (100, 400) give (0, -100).
                    drag.sub(x, y);
                    drag.scl(-1);
                    if (DataCenter.getInstance().getSound() == 0) {
                        // Swipe sound at volume 0.2 when sound is on.
                        Assets.swipeplay.play(0.2F);
                    }
                    checkDirection();
                    // itemOldMove packs the existing inner items toward the swipe's end first, so
                    // itemMove can place each new item on the first free cell after them.
                    itemOldMove(direction);
                    itemMove(direction);

                    // Eating happens at most once per swipe, after the board has been moved and
                    // refilled.
                    if (checkCanEat()) {
                        eatItem();
                        playSound();

                        // One coin per 8 value points eaten in this swipe, rounded down: 20 gives
                        // 2 coins, 7 gives none.
                        coins += (scoreadd / 8);
                        updateTextCoin();
                    }
                    // A swipe that moves nothing costs neither a move nor a double-progress
                    // charge.
                    if (canMove || oldcanMove) // a move counts only if some item moved
                    {
                        nomove = nomove - 1;
                        if (x2No > 0) {
                            x2No -= 1;
                            updatex2NoText();
                        }

                    }
                    touchInBoard = false;
                    updateTextnomove();
                    updateTextscore();
                    // Meeting all goals does not end the level at once: it is declared complete
                    // only when moves are used up or the board is full, so play and scoring
                    // continue until then.
                    if (checkComplete()
                            && (((nomove <= 0) || checkGameOver()))
                            && state == GameState.PLAYING) {
                        state = GameState.COMPLETE;
                        // complete is set before showGameComplete because save, called there, only
                        // stores the score when complete is true.
                        complete = true;
                        showGameComplete();
                    }
                    // Runs after the complete check; that check moves state away from PLAYING, so
                    // both outcomes cannot fire in one swipe.
                    if ((checkGameOver() && state == GameState.PLAYING && !checkComplete())
                            || (!checkComplete()
                            && (nomove <= 0) && state == GameState.PLAYING)) {
                        // Static counter shared across levels; an interstitial is requested when
                        // its remainder mod 3 is 2, for example at counts 2, 5 and 8.
                        ContantUtils.countGameOver++;
                        state = GameState.GAMEOVER;
                        showGameOver();
                        if (ContantUtils.countGameOver % 3 == 2) {

                            if (MainStarter.getConnectInterfaceListener() != null) {
                                MainStarter.getConnectInterfaceListener().showAdInters();
                            }
                        }
                    }
                }
                super.touchUp(event, x, y, pointer, button);

            }
        });
    }

	/**
	 * Vector2.angle() is in degrees, counterclockwise from +x. Each quarter is centred on an
	 * axis and takes its lower bound, so every angle gives a direction.
	 */
	private void checkDirection() {
		// Example: drag (0, -100) has angle 270 and gives DOWN; drag (-100, 10) has angle about
		// 174 and gives LEFT.
		if((drag.angle() >= 45 && drag.angle() < 135)){
			direction = Direction.UP;
		} else if((drag.angle() >= 135 && drag.angle() < 225)){
			direction = Direction.LEFT;
		} else if((drag.angle() >= 225 && drag.angle() < 315)){
			direction = Direction.DOWN;
		} else if((drag.angle() >= 315 || drag.angle() < 45)){
			direction = Direction.RIGHT;
		}
	}

	/**
	 * Feeds one waiting border item per line into the board: DOWN from row max_row - 1 toward row
	 * 1, UP from row 0 toward row 6, RIGHT from column max_column - 1 toward column 1, LEFT from
	 * column 0 toward column 6. Each item lands right after the items itemOldMove packed, then the
	 * side used is refilled.
	 */
	private void itemMove(Direction _direction) {
		canMove = false;
		int j;
		int row;
		switch (_direction) {
		case DOWN:
			// j is the 0-based inner column; the grid column is j + 1.
			for(j = 0; j < max_column -2;j++){
				checkMaxItemUseColumn(j);
				// A column with room and a waiting item takes it; because itemOldMove already
				// packed the column into rows 1 to count, row count + 1 is empty.
				if(checkMaxItemUseColumn(j) < max_row -2 && arrayItems[max_row-1][j+1] != null){
					canMove = true;
					// Example: two items in the column fill rows 1 and 2, so the new one goes to
					// row 3 and use cell [2][j].
					row = checkMaxItemUseColumn(j)+1;
					arrayItems[max_row-1][j+1].setRow(row);
					// The same Items object is now referenced from both the border slot and the
					// inner cell; setRow changed its row, which the clearing loop below checks.
					arrayItems[row][j + 1] = arrayItems[max_row-1][j+1];
					arrayItems[row][j+1].setColumn(j+1);
					arrayItems[row][j+1].setRow(row);
					// Called through the border reference, which points to the same object that
					// now holds its new row and column.
					arrayItems[max_row-1][j+1].updateItem();	
					// The count is still the old one here, since the use cell is only marked on
					// this line, so index count is exactly the newly filled cell.
					arrayItemsUse[checkMaxItemUseColumn(j)][j] = "1";
				} else{
					// A full column cannot take its waiting item: the actor is taken off the
					// stage, but the reference stays in the border slot, where initDown rebuilds
					// it.
					if(checkMaxItemUseColumn(j) == max_row -2 && arrayItems[max_row-1][j+1] != null){
						arrayItems[max_row-1][j+1].getItems().remove();		
					} 
				}
			}
			// This runs after placement: a border slot whose item landed is cleared.
			for(j = 1; j < max_column -1;j++){
				// A border item whose row no longer equals max_row - 1 has moved in, so its slot
				// is freed for initDown; items left behind in full columns keep their row and
				// stay.
				if(arrayItems[max_row-1][j] != null && arrayItems[max_row-1][j].getRow() != max_row-1){
					arrayItems[max_row - 1][j] = null;
				}
			}
			// Refills the bottom side so it holds up to three waiting items again.
			initDown();
			break;
		// Mirror of DOWN: from row 0 the item goes to row max_row - 1 - (count + 1), that is 6 -
		// count, the first free row above the items packed at the high-index end. Example: count 2
		// with rows 5 and 6 filled gives row 4.
		case UP:
			for(j = 0; j < max_column -2;j++){
				checkMaxItemUseColumn(j);
				if(checkMaxItemUseColumn(j) < max_row -2 && arrayItems[0][j+1] != null){
					canMove = true;
					row = checkMaxItemUseColumn(j)+1;	
					arrayItems[0][j+1].setRow(max_row-1-row);
					arrayItems[max_row-1 - row][j+1] = arrayItems[0][j+1];
					arrayItems[max_row-1 - row][j+1].setColumn(j+1);
					arrayItems[max_row-1 - row][j+1].setRow(max_row-1 - row);
					arrayItems[0][j+1].updateItem();		
					// max_row - 3 - count is that row minus one: row 4 with count 2 maps to use
					// index 3.
					arrayItemsUse[max_row-3 - checkMaxItemUseColumn(j)][j] = "1";
				} else{
					if(checkMaxItemUseColumn(j) == max_row -2 && arrayItems[0][j+1] != null){
						arrayItems[0][j+1].getItems().remove();		
					}
				}
			}
			for(j = 1; j < max_column -1;j++){
				// Moved items have a row other than 0 and are cleared from the top border.
				if(arrayItems[0][j] != null && arrayItems[0][j].getRow() != 0){
					arrayItems[0][j] = null;
				}
			}
			initUp();
			break;
		// Row-wise version: the item in column max_column - 1 goes to column count + 1 of its row;
		// count 0 puts it in column 1.
		case RIGHT:
			for(int i = 0; i < max_row -2;i++){
				checkMaxItemUseRow(i);
				if(checkMaxItemUseRow(i) < max_column -2 && arrayItems[i+1][max_column-1] != null){
					canMove = true;
					int column = checkMaxItemUseRow(i)+1;
					arrayItems[i+1][max_column-1].setColumn(column);
					arrayItems[i+1][column] = arrayItems[i+1][max_column-1];
					arrayItems[i+1][column].setRow(i+1);
					arrayItems[i+1][column].setColumn(column);
					arrayItems[i+1][max_column-1].updateItem();		
					// Marks use index count, which is the column just filled minus one.
					arrayItemsUse[i][checkMaxItemUseRow(i)] = "1";
				}else{
					if(checkMaxItemUseRow(i) == max_column -2 && arrayItems[i+1][max_column-1] != null){
						arrayItems[i+1][max_column-1].getItems().remove();
					}
				}
			}
			for(int i = 1; i < max_row -1;i++){
				// Checks getColumn here because these items moved along their row.
				if(arrayItems[i][max_column-1] != null && arrayItems[i][max_column-1].getColumn() != max_column-1){
					arrayItems[i][max_column-1] = null;
				}
			}
			initRight();
			break;
		// From column 0 the item goes to column max_column - 1 - (count + 1) = 6 - count; count 1
		// with column 6 filled puts it in column 5.
		case LEFT:
			for(int i = 0; i < max_row -2;i++){
				checkMaxItemUseRow(i);
				if(checkMaxItemUseRow(i) < max_column -2 && arrayItems[i+1][0] != null){
					canMove = true;
					int column = checkMaxItemUseRow(i)+1;
					arrayItems[i+1][0].setColumn(max_column-1-column);
					arrayItems[i+1][max_column-1-column] = arrayItems[i+1][0];
					arrayItems[i+1][max_column-1-column].setRow(i+1);
					arrayItems[i+1][max_column-1-column].setColumn(max_column-1-column);
					arrayItems[i+1][0].updateItem();	
					// max_column - 3 - count is that column minus one.
					arrayItemsUse[i][max_column-3-checkMaxItemUseRow(i)] = "1";
				}else{
					if(checkMaxItemUseRow(i) == max_column -2 && arrayItems[i+1][0] != null){
						arrayItems[i+1][0].getItems().remove();		
					}
				}
			}
			for(int i = 1; i < max_row -1;i++){
				// Frees left border slots whose item has left column 0.
				if(arrayItems[i][0] != null && arrayItems[i][0].getColumn() != 0){
					arrayItems[i][0] = null;
				}
			}
			initLeft();
			break;
		}
	}
	
	/**
	 * Packs the inner items of every column (DOWN, UP) or row (RIGHT, LEFT) toward one end while
	 * keeping their order, and only when itemOldCanMove finds a gap; that call also sets
	 * oldcanMove for touchUp.
	 */
	private void itemOldMove(Direction _direction){
		if(itemOldCanMove(_direction)){
			int index;
			switch (_direction) {
			case DOWN:
				// DOWN packs each column toward row 1: the k-th filled cell from row 1 ends in row
				// k.
				for(int j = 1; j < max_column-1;j++){
					if(checkMaxItemUseColumn(j-1) > 0){
						index = 0;
						for(int i = 0;i<max_row-2;i++){
							if( arrayItemsUse[i][j-1] != null && arrayItemsUse[i][j-1].equals("1") ){
								// Example: filled rows 2 and 4 become rows 1 and 2; the row-2 item
								// is moved first, then the row-4 one.
								arrayItems[i+1][j].setRow(index+1);
								arrayItems[i+1][j].updateItem();
								arrayItems[index+1][j] = arrayItems[i+1][j];
								arrayItems[index+1][j].setColumn(j);
								arrayItems[index+1][j].setRow(index+1);
								arrayItemsUse[index][j-1] = "1";
								// When the item was already in place (i == index) its cell must
								// stay filled; otherwise the old cell and its use mark are
								// cleared. This never hits an unvisited cell because index never
								// exceeds i.
								if(i!=index)
								{
									arrayItems[i+1][j] = null;
									arrayItemsUse[i][j-1] = null;
								}
								index++;
							}
						}
					}
				}
				break;
			// UP packs toward row 6, scanning from the highest index so order is kept; index
			// counts down from max_row - 3 = 5.
			case UP:
				for(int j = 1; j < max_column-1;j++){
					if(checkMaxItemUseColumn(j-1) > 0){
						index = max_row - 3;
						for(int i = max_row - 3; i >= 0 ;i--){
							if( arrayItemsUse[i][j-1] != null && arrayItemsUse[i][j-1].equals("1") ){
								arrayItems[i+1][j].setRow(index+1);
								arrayItems[i+1][j].updateItem();
								arrayItems[index+1][j] = arrayItems[i+1][j];
								arrayItems[index+1][j].setRow(index+1);
								arrayItems[index+1][j].setColumn(j);
								arrayItemsUse[index][j-1] = "1";
								if(i!=index)
								{
									arrayItems[i+1][j] = null;
									arrayItemsUse[i][j-1] = null;
								}
								index--;
							}
						}
					}
				}
				break;
			// RIGHT packs each row toward column 1, scanning columns from low to high index.
			case RIGHT:
				for(int i = 1; i < max_row-1;i++){
					if(checkMaxItemUseRow(i-1) > 0){
						index = 0;
						for(int j = 0;j< max_column-2;j++){
							if( arrayItemsUse[i-1][j] != null && arrayItemsUse[i-1][j].equals("1") ){
								arrayItems[i][j+1].setColumn(index+1);
								arrayItems[i][j+1].updateItem();
								arrayItems[i][index+1] = arrayItems[i][j+1];
								arrayItems[i][index+1].setColumn(index+1);
								arrayItems[i][index+1].setRow(i);
								arrayItemsUse[i-1][index] = "1";
								if(j!=index)
								{
									arrayItems[i][j+1] = null;
									arrayItemsUse[i-1][j] = null;
								}
								index++;
							}
						}
					}
				}
				break;
			// LEFT packs each row toward column 6, scanning from the high end and counting index
			// down from 5.
			case LEFT:
				for(int i = 1; i < max_row-1;i++){
					if(checkMaxItemUseRow(i-1) > 0){
						index = max_column-3;
						for(int j = max_column-3;j>=0;j--){
							if( arrayItemsUse[i-1][j] != null && arrayItemsUse[i-1][j].equals("1") ){
								arrayItems[i][j+1].setColumn(index+1);
								arrayItems[i][j+1].updateItem();
								arrayItems[i][index+1] = arrayItems[i][j+1];
								arrayItems[i][index+1].setColumn(index+1);
								arrayItems[i][index+1].setRow(i);
								arrayItemsUse[i-1][index] = "1";
								if(j!=index)
								{
									arrayItems[i][j+1] = null;
									arrayItemsUse[i-1][j] = null;
								}
								index--;
							}
						}
					}
				}
				break;
			}
		}
	}
	
	/**
	 * Returns true as soon as some filled cell lies outside the packed run at its line's target
	 * end, meaning packing would move it; an empty or already packed board gives false.
	 */
	private boolean itemOldCanMove(Direction _direction){
		oldcanMove = false;
		switch (_direction) {
		case DOWN:
			for(int j = 1;j<max_column-1;j++){
				checkMaxItemUseColumn(j-1);
				for(int i = 1;i<max_row-1;i++){
					if(arrayItemsUse[i-1][j-1] != null && arrayItemsUse[i-1][j-1].equals("1")){
						// With count filled cells, a column packed for DOWN fills rows 1 to count,
						// so a filled row above count marks a gap. Example: rows 1 and 3 filled,
						// count 2, and 3 > 2 gives true.
						if(i > checkMaxItemUseColumn(j-1)){
							oldcanMove = true;
							// Setting j to its limit ends the outer loop once break leaves the
							// inner one.
							j = max_column-1;
							break;
						}
					}
				}
			}
			break;
		case UP:
			for(int j = 1;j<max_column-1;j++){
				checkMaxItemUseColumn(j-1);
				for(int i = 1;i<max_row-1;i++){
					if(arrayItemsUse[i-1][j-1] != null && arrayItemsUse[i-1][j-1].equals("1")){
						// Packed for UP, a column with count items fills rows 7 - count to 6, so a
						// filled row below that is out of place. Example: count 2 and a filled row
						// 4, where 4 < 5, gives true.
						if(i < max_row-1-checkMaxItemUseColumn(j-1)){
							oldcanMove = true;
							j = max_column-1;
							break;
						}
					}
				}
			}
			break;
		case RIGHT:
			for(int i = 1;i<max_row-1;i++){
				checkMaxItemUseRow(i-1);
				for(int j = 1;j< max_column-1;j++){
					if(arrayItemsUse[i-1][j-1] != null && arrayItemsUse[i-1][j-1].equals("1")){
						// Row version of the DOWN test: a filled column beyond count means the row
						// is not packed toward column 1.
						if(j > checkMaxItemUseRow(i-1)){
							oldcanMove = true;
							j = max_column-1;
							break;
						}
					}	
				}
			}				

			break;
		case LEFT:
			for(int i = 1;i<max_row-1;i++){
				checkMaxItemUseRow(i-1);
				for(int j = 1;j< max_column-1;j++){
					if(arrayItemsUse[i-1][j-1] != null && arrayItemsUse[i-1][j-1].equals("1")){
						// Row version of the UP test: a filled column left of 7 - count means the
						// row is not packed toward column 6.
						if(j < max_column-1-checkMaxItemUseRow(i-1)){
							oldcanMove = true;
							j = max_column - 1;
							break;
						}
					}	
				}
			}				

			break;
		}
		return oldcanMove;
	}

	/**
	 * Counts filled cells in inner column _index (0-based, grid column _index + 1), giving 0 to 6.
	 */
	private int checkMaxItemUseColumn(int _index) {
		int max = 0;
		for(int iCount =0;iCount< max_row-2;iCount++){
			if(arrayItemsUse[iCount][_index] != null && arrayItemsUse[iCount][_index].equals("1")){
				max++;
			}					
		}
		return max;
	}

	/**
	 * Counts filled cells in inner row _index (0-based, grid row _index + 1), giving 0 to 6.
	 */
	private int checkMaxItemUseRow(int _index) {
		int max = 0;
		for(int iCount =0;iCount< max_column-2;iCount++){
			if(arrayItemsUse[_index][iCount] != null && arrayItemsUse[_index][iCount].equals("1")){
				max++;
			}					
		}
		return max;
	}

	/**
	 * Groups the filled inner cells by getID() 1 to 10, hands each group to
	 * Subheadings.subHeadings, then reports whether any filled item has getValue() of 3 or more,
	 * the same test eatItem uses to remove items. IDs outside 1 to 10 join no group.
	 */
	private boolean checkCanEat(){
		int id;
		ArrayList<Items> list1 = new ArrayList<Items>();
		ArrayList<Items> list2 = new ArrayList<Items>();
		ArrayList<Items> list3 = new ArrayList<Items>();
		ArrayList<Items> list4 = new ArrayList<Items>();
		ArrayList<Items> list5 = new ArrayList<Items>();
		ArrayList<Items> list6 = new ArrayList<Items>();
		ArrayList<Items> list7 = new ArrayList<Items>();
		ArrayList<Items> list8 = new ArrayList<Items>();
		ArrayList<Items> list9 = new ArrayList<Items>();
		ArrayList<Items> list10 = new ArrayList<Items>();
		for(int i =1;i<max_row-1;i++){
			for(int j =1;j<max_column-1;j++){
				if(arrayItemsUse[i-1][j-1] != null)
				{
					// The grid cell is read only because its use cell is filled.
					id = arrayItems[i][j].getID();	
					switch (id) {
					case 1:
						list1.add(arrayItems[i][j]);
						break;
					case 2:
						list2.add(arrayItems[i][j]);
						break;
					case 3:
						list3.add(arrayItems[i][j]);
						break;
					case 4:
						list4.add(arrayItems[i][j]);
						break;
					case 5:
						list5.add(arrayItems[i][j]);
						break;
					case 6:
						list6.add(arrayItems[i][j]);
						break;
					case 7:
						list7.add(arrayItems[i][j]);
						break;
					case 8:
						list8.add(arrayItems[i][j]);
						break;
					case 9:
						list9.add(arrayItems[i][j]);
						break;
					case 10:
						list10.add(arrayItems[i][j]);
						break;
					}
				}
			}
		}
		// Each type is passed separately, so only items of one type are handled together; the
		// values read below are those in effect after these calls.
		Subheadings.subHeadings(list1);
		Subheadings.subHeadings(list2);
		Subheadings.subHeadings(list3);
		Subheadings.subHeadings(list4);
		Subheadings.subHeadings(list5);
		Subheadings.subHeadings(list6);
		Subheadings.subHeadings(list7);
		Subheadings.subHeadings(list8);
		Subheadings.subHeadings(list9);
		Subheadings.subHeadings(list10);
		// A single qualifying item anywhere makes the result true.
		for(int i =1;i<max_row-1;i++){
			for(int j =1;j<max_column-1;j++){
				if(arrayItemsUse[i-1][j-1] != null && arrayItems[i][j].getValue() >= 3){
					return true;
				}
			}
		}
		return false;
	}
    /**
     * Removes every filled item whose value is 3 or more, with a per-type burst, and adds goal
     * progress and score. It reads getValue() without calling subHeadings itself, so it sees the
     * values left by the checkCanEat call that touchUp makes just before.
     */
    private void eatItem() {
    	// Refreshed here so the sound actions queued below and playSound use the current setting.
    	soundStatus = DataCenter.getInstance().getSound();
		eatItem1 = 0;
		eatItem2 = 0;
		eatItem3 = 0;
		eatItem4 = 0;
		eatItem5 = 0;
		eatItem6 = 0;
		eatItem7 = 0;
		eatItem8 = 0;
		eatItem9 = 0;
		eatItem10 = 0;
		scoreadd = 0;
		// In this loop j is the row and i the column, the reverse of most methods in this class.
		for(int j=1;j<max_row-1;j++){
			for (int i=1;i<max_column-1;i++){
				if(arrayItemsUse[j - 1][i - 1] != null) {
            		// Qualifying items are cleared from arrayItemsUse at once, but their grid cell
            		// is nulled only at the end of the iteration, after the animations have read
            		// the item's position.
            		if(arrayItems[j][i].getValue() >= 3) {
                        arrayItemsUse[j - 1][i - 1] = null;
                        // Centre origin so the later scale actions grow and shrink the item around
                        // its middle.
                        arrayItems[j][i].getItems().setOrigin(arrayItems[j][i].getItems().getWidth()/2, arrayItems[j][i].getItems().getHeight()/2);
                        // Floating "+value" label
                        Label addlabel = new Label("+" + arrayItems[j][i].getValue(), style30);
                        addlabel.setColor(Color.WHITE);
                        addlabel.setPosition(arrayItems[j][i].getposX() + 30 * ratioX, arrayItems[j][i].getposY() + 30 * ratioY);
                        // The label stays invisible for 0.3 s, appears, fades out over 0.6 s and
                        // removes itself, about 0.9 s in all.
                        addlabel.addAction(Actions.sequence(Actions.alpha(0),
                                Actions.delay(0.3f),
                                Actions.alpha(1),
                                Actions.alpha(0, 0.6f),
                                Actions.removeActor()
                        ));
                        getStage().addActor(addlabel);
                        // Each type has its own burst region; the n-th item of a type waits 0.1 *
                        // n s, so three type-1 items start 0.1, 0.2 and 0.3 s after the eat.
                        switch (arrayItems[j][i].getID()) {
                        case 1:
                            eatItem1++;
                            // effectRegion is declared here and only assigned in cases 2 to 10,
                            // which works because every case shares one switch scope.
                            TextureRegion effectRegion = itemAtlas.findRegion("hieu-ung-1");
                            TextureRegion starBlue = itemAtlas.findRegion("star1");
                            effect = new Image(effectRegion);
                            effect.setSize(93 * ratioX, 94 * ratioY);
                            effect.setOrigin(effect.getWidth()/2, effect.getHeight()/2);
                            effect.setPosition(arrayItems[j][i].getposX(), arrayItems[j][i].getposY() - 5 * ratioY);
                            // The burst grows to 2.3 times in 0.5 s, then the custom action plays
                            // the effect sound and returns true so it ends at once, then the burst
                            // fades over 0.2 s and removes itself.
                            effect.addAction(Actions.sequence(
                                    Actions.delay(eatItem1 * 0.1f),
                                    Actions.scaleTo(2.3f, 2.3f , 0.5f),
                                    new Action() {
                                        @Override
                                        public boolean act(float delta) {
                                            if (soundStatus == 0) {
                                                Assets.effet.play();
                                            }
                                            return true;
                                        }
                                    },
                                    Actions.alpha(0, 0.2f),
                                    Actions.removeActor()));
                            getStage().addActor(effect);

                            // Sparks start at the item's position plus (47, 47), wait 0.2 s more
                            // than the burst, then fly for 0.5 s while fading; this one ends at
                            // (-20, +120) from the item, 67 left and 73 up from where it started.
                            star1 = new Image(starBlue);
                            star1.setSize(20 * ratioX, 20 * ratioY);
                            star1.setPosition(arrayItems[j][i].getposX() + 47 * ratioX, arrayItems[j][i].getposY() + 47 * ratioY);
                            star1.addAction(Actions.sequence(
                                    Actions.delay(0.2f + eatItem1 * 0.1f),
                                    Actions.parallel(
                                            Actions.moveTo(arrayItems[j][i].getposX() - 20 * ratioX, arrayItems[j][i].getposY() + 120 * ratioY, 0.5f),
                                            Actions.alpha(0, 0.5f)
                                    ), Actions.removeActor()
                            ));
                            // The second spark ends at (-47, +47), which is 94 to the left of its
                            // start at the same height.
                            star2 = new Image(starBlue);
                            star2.setSize(20 * ratioX, 20 * ratioY);
                            star2.setPosition(arrayItems[j][i].getposX() + 47 * ratioX, arrayItems[j][i].getposY() + 47 * ratioY);
                            star2.addAction(Actions.sequence(
                                    Actions.delay(0.2f + eatItem1 * 0.1f),
                                    Actions.parallel(
                                            Actions.moveTo(arrayItems[j][i].getposX() - 47 * ratioX, arrayItems[j][i].getposY() + 47 * ratioY, 0.5f),
                                            Actions.alpha(0, 0.5f)
                                    ), Actions.removeActor()
                            ));
                            // The third spark ends at (+120, -20), which is 73 to the right of its
                            // start and 67 lower.
                            star3 = new Image(starBlue);
                            star3.setSize(20 * ratioX, 20 * ratioY);
                            star3.setPosition(arrayItems[j][i].getposX() + 47 * ratioX, arrayItems[j][i].getposY() + 47 * ratioY);
                            star3.addAction(Actions.sequence(
                                    Actions.delay(0.2f + eatItem1 * 0.1f),
                                    Actions.parallel(
                                            Actions.moveTo(arrayItems[j][i].getposX() + 120 * ratioX, arrayItems[j][i].getposY() - 20 * ratioY, 0.5f),
                                            Actions.alpha(0, 0.5f)
                                    ), Actions.removeActor()
                            ));
                            // Add to Stage
                            getStage().addActor(star1);
                            getStage().addActor(star2);
                            getStage().addActor(star3);

                            break;
                        // Type 2 uses its own burst and the star2 sparks; the second type-2 item
                        // of this eat bursts after 0.2 s and its sparks leave at 0.4 s.
                        case 2:
                            eatItem2++;
                            effectRegion = itemAtlas.findRegion("hieu-ung-2");
                            TextureRegion starRed = itemAtlas.findRegion("star2");
                            effect = new Image(effectRegion);
                            effect.setSize(93 * ratioX, 94 * ratioY);
                            effect.setOrigin(effect.getWidth()/2, effect.getHeight()/2);
                            effect.setPosition(arrayItems[j][i].getposX(), arrayItems[j][i].getposY() - 5 * ratioY);
                            effect.addAction(Actions.sequence(
                                    Actions.delay(eatItem2 * 0.1f),
                                    Actions.scaleTo(2.3f, 2.3f , 0.5f),
                                    new Action() {
                                        @Override
                                        public boolean act(float delta) {
                                            if (soundStatus == 0) {
                                                Assets.effet.play();
                                            }
                                            return true;
                                        }
                                    },
                                    Actions.alpha(0, 0.2f),
                                    Actions.removeActor()));
                            getStage().addActor(effect);

                            star1 = new Image(starRed);
                            star1.setSize(20 * ratioX, 20 * ratioY);
                            star1.setPosition(arrayItems[j][i].getposX() + 47 * ratioX, arrayItems[j][i].getposY() + 47 * ratioY);
                            star1.addAction(Actions.sequence(
                                    Actions.delay(0.2f + eatItem2 * 0.1f),
                                    Actions.parallel(
                                            Actions.moveTo(arrayItems[j][i].getposX() - 20 * ratioX, arrayItems[j][i].getposY() + 120 * ratioY, 0.5f),
                                            Actions.alpha(0, 0.5f)
                                    ), Actions.removeActor()
                            ));
                            star2 = new Image(starRed);
                            star2.setSize(20 * ratioX, 20 * ratioY);
                            star2.setPosition(arrayItems[j][i].getposX() + 47 * ratioX, arrayItems[j][i].getposY() + 47 * ratioY);
                            star2.addAction(Actions.sequence(
                                    Actions.delay(0.2f + eatItem2 * 0.1f),
                                    Actions.parallel(
                                            Actions.moveTo(arrayItems[j][i].getposX() - 47 * ratioX, arrayItems[j][i].getposY() + 47 * ratioY, 0.5f),
                                            Actions.alpha(0, 0.5f)
                                    ), Actions.removeActor()
                            ));
                            star3 = new Image(starRed);
                            star3.setSize(20 * ratioX, 20 * ratioY);
                            star3.setPosition(arrayItems[j][i].getposX() + 47 * ratioX, arrayItems[j][i].getposY() + 47 * ratioY);
                            star3.addAction(Actions.sequence(
                                    Actions.delay(0.2f + eatItem2 * 0.1f),
                                    Actions.parallel(
                                            Actions.moveTo(arrayItems[j][i].getposX() + 120 * ratioX, arrayItems[j][i].getposY() - 20 * ratioY, 0.5f),
                                            Actions.alpha(0, 0.5f)
                                    ), Actions.removeActor()
                            ));
                            // Add to Stage
                            getStage().addActor(star1);
                            getStage().addActor(star2);
                            getStage().addActor(star3);
                            break;
                        // Type 3 uses star3 sparks; the first type-3 item bursts after 0.1 s and
                        // its sparks leave at 0.3 s.
                        case 3:
                            eatItem3++;
                            effectRegion = itemAtlas.findRegion("hieu-ung-3");
                            TextureRegion starGreen = itemAtlas.findRegion("star3");
                            effect = new Image(effectRegion);
                            effect.setSize(93 * ratioX, 94 * ratioY);
                            effect.setOrigin(effect.getWidth()/2, effect.getHeight()/2);
                            effect.setPosition(arrayItems[j][i].getposX(), arrayItems[j][i].getposY() - 5 * ratioY);
                            effect.addAction(Actions.sequence(
                                    Actions.delay(eatItem3 * 0.1f),
                                    Actions.scaleTo(2.3f, 2.3f , 0.5f),
                                    new Action() {
                                        @Override
                                        public boolean act(float delta) {
                                            if (soundStatus == 0) {
                                                Assets.effet.play();
                                            }
                                            return true;
                                        }
                                    },
                                    Actions.alpha(0, 0.2f),
                                    Actions.removeActor()));
                            getStage().addActor(effect);

                            star1 = new Image(starGreen);
                            star1.setSize(20 * ratioX, 20 * ratioY);
                            star1.setPosition(arrayItems[j][i].getposX() + 47 * ratioX, arrayItems[j][i].getposY() + 47 * ratioY);
                            star1.addAction(Actions.sequence(
                                    Actions.delay(0.2f + eatItem3 * 0.1f),
                                    Actions.parallel(
                                            Actions.moveTo(arrayItems[j][i].getposX() - 20 * ratioX, arrayItems[j][i].getposY() + 120 * ratioY, 0.5f),
                                            Actions.alpha(0, 0.5f)
                                    ), Actions.removeActor()
                            ));
                            star2 = new Image(starGreen);
                            star2.setSize(20 * ratioX, 20 * ratioY);
                            star2.setPosition(arrayItems[j][i].getposX() + 47 * ratioX, arrayItems[j][i].getposY() + 47 * ratioY);
                            star2.addAction(Actions.sequence(
                                    Actions.delay(0.2f + eatItem3 * 0.1f),
                                    Actions.parallel(
                                            Actions.moveTo(arrayItems[j][i].getposX() - 47 * ratioX, arrayItems[j][i].getposY() + 47 * ratioY, 0.5f),
                                            Actions.alpha(0, 0.5f)
                                    ), Actions.removeActor()
                            ));
                            star3 = new Image(starGreen);
                            star3.setSize(20 * ratioX, 20 * ratioY);
                            star3.setPosition(arrayItems[j][i].getposX() + 47 * ratioX, arrayItems[j][i].getposY() + 47 * ratioY);
                            star3.addAction(Actions.sequence(
                                    Actions.delay(0.2f + eatItem3 * 0.1f),
                                    Actions.parallel(
                                            Actions.moveTo(arrayItems[j][i].getposX() + 120 * ratioX, arrayItems[j][i].getposY() - 20 * ratioY, 0.5f),
                                            Actions.alpha(0, 0.5f)
                                    ), Actions.removeActor()
                            ));
                            // Add to Stage
                            getStage().addActor(star1);
                            getStage().addActor(star2);
                            getStage().addActor(star3);
                            break;
                        // Type 4 uses star4 sparks held in the local star, which cases 5 to 10
                        // assign again without declaring it, so this declaration must stay ahead
                        // of them in the switch.
                        case 4:
                            eatItem4++;
                            effectRegion = itemAtlas.findRegion("hieu-ung-4");
                            TextureRegion star = itemAtlas.findRegion("star4");
                            effect = new Image(effectRegion);
                            effect.setSize(93 * ratioX, 94 * ratioY);
                            effect.setOrigin(effect.getWidth()/2, effect.getHeight()/2);
                            effect.setPosition(arrayItems[j][i].getposX(), arrayItems[j][i].getposY() - 5 * ratioY);
                            effect.addAction(Actions.sequence(
                                    Actions.delay(eatItem4 * 0.1f),
                                    Actions.scaleTo(2.3f, 2.3f , 0.5f),
                                    new Action() {
                                        @Override
                                        public boolean act(float delta) {
                                            if (soundStatus == 0) {
                                                Assets.effet.play();
                                            }
                                            return true;
                                        }
                                    },
                                    Actions.alpha(0, 0.2f),
                                    Actions.removeActor()));
                            getStage().addActor(effect);

                            star1 = new Image(star);
                            star1.setSize(20 * ratioX, 20 * ratioY);
                            star1.setPosition(arrayItems[j][i].getposX() + 47 * ratioX, arrayItems[j][i].getposY() + 47 * ratioY);
                            star1.addAction(Actions.sequence(
                                    Actions.delay(0.2f + eatItem4 * 0.1f),
                                    Actions.parallel(
                                            Actions.moveTo(arrayItems[j][i].getposX() - 20 * ratioX, arrayItems[j][i].getposY() + 120 * ratioY, 0.5f),
                                            Actions.alpha(0, 0.5f)
                                    ), Actions.removeActor()
                            ));
                            star2 = new Image(star);
                            star2.setSize(20 * ratioX, 20 * ratioY);
                            star2.setPosition(arrayItems[j][i].getposX() + 47 * ratioX, arrayItems[j][i].getposY() + 47 * ratioY);
                            star2.addAction(Actions.sequence(
                                    Actions.delay(0.2f + eatItem4 * 0.1f),
                                    Actions.parallel(
                                            Actions.moveTo(arrayItems[j][i].getposX() - 47 * ratioX, arrayItems[j][i].getposY() + 47 * ratioY, 0.5f),
                                            Actions.alpha(0, 0.5f)
                                    ), Actions.removeActor()
                            ));
                            star3 = new Image(star);
                            star3.setSize(20 * ratioX, 20 * ratioY);
                            star3.setPosition(arrayItems[j][i].getposX() + 47 * ratioX, arrayItems[j][i].getposY() + 47 * ratioY);
                            star3.addAction(Actions.sequence(
                                    Actions.delay(0.2f + eatItem4 * 0.1f),
                                    Actions.parallel(
                                            Actions.moveTo(arrayItems[j][i].getposX() + 120 * ratioX, arrayItems[j][i].getposY() - 20 * ratioY, 0.5f),
                                            Actions.alpha(0, 0.5f)
                                    ), Actions.removeActor()
                            ));

                            // Add to Stage
                            getStage().addActor(star1);
                            getStage().addActor(star2);
                            getStage().addActor(star3);
                            break;
                        // Types 5 to 10 all use the star5 sparks; only the burst region differs. A
                        // fourth type-5 item bursts after 0.4 s.
                        case 5:
                            eatItem5++;
                            effectRegion = itemAtlas.findRegion("hieu-ung-5");
                            star = itemAtlas.findRegion("star5");
                            effect = new Image(effectRegion);
                            effect.setSize(93 * ratioX, 94 * ratioY);
                            effect.setOrigin(effect.getWidth()/2, effect.getHeight()/2);
                            effect.setPosition(arrayItems[j][i].getposX(), arrayItems[j][i].getposY() - 5 * ratioY);
                            effect.addAction(Actions.sequence(
                                    Actions.delay(eatItem5 * 0.1f),
                                    Actions.scaleTo(2.3f, 2.3f , 0.5f),
                                    new Action() {
                                        @Override
                                        public boolean act(float delta) {
                                            if (soundStatus == 0) {
                                                Assets.effet.play();
                                            }
                                            return true;
                                        }
                                    },
                                    Actions.alpha(0, 0.2f),
                                    Actions.removeActor()));
                            getStage().addActor(effect);

                            star1 = new Image(star);
                            star1.setSize(20 * ratioX, 20 * ratioY);
                            star1.setPosition(arrayItems[j][i].getposX() + 47 * ratioX, arrayItems[j][i].getposY() + 47 * ratioY);
                            star1.addAction(Actions.sequence(
                                    Actions.delay(0.2f + eatItem5 * 0.1f),
                                    Actions.parallel(
                                            Actions.moveTo(arrayItems[j][i].getposX() - 20 * ratioX, arrayItems[j][i].getposY() + 120 * ratioY, 0.5f),
                                            Actions.alpha(0, 0.5f)
                                    ), Actions.removeActor()
                            ));
                            star2 = new Image(star);
                            star2.setSize(20 * ratioX, 20 * ratioY);
                            star2.setPosition(arrayItems[j][i].getposX() + 47 * ratioX, arrayItems[j][i].getposY() + 47 * ratioY);
                            star2.addAction(Actions.sequence(
                                    Actions.delay(0.2f + eatItem5 * 0.1f),
                                    Actions.parallel(
                                            Actions.moveTo(arrayItems[j][i].getposX() - 47 * ratioX, arrayItems[j][i].getposY() + 47 * ratioY, 0.5f),
                                            Actions.alpha(0, 0.5f)
                                    ), Actions.removeActor()
                            ));
                            star3 = new Image(star);
                            star3.setSize(20 * ratioX, 20 * ratioY);
                            star3.setPosition(arrayItems[j][i].getposX() + 47 * ratioX, arrayItems[j][i].getposY() + 47 * ratioY);
                            star3.addAction(Actions.sequence(
                                    Actions.delay(0.2f + eatItem5 * 0.1f),
                                    Actions.parallel(
                                            Actions.moveTo(arrayItems[j][i].getposX() + 120 * ratioX, arrayItems[j][i].getposY() - 20 * ratioY, 0.5f),
                                            Actions.alpha(0, 0.5f)
                                    ), Actions.removeActor()
                            ));

                            // Add to Stage
                            getStage().addActor(star1);
                            getStage().addActor(star2);
                            getStage().addActor(star3);
                            break;
                        // Type 6 has its own counter, so its first item bursts after 0.1 s even
                        // when several type-5 items were eaten in the same pass.
                        case 6:
                            eatItem6++;
                            effectRegion = itemAtlas.findRegion("hieu-ung-6");
                            star = itemAtlas.findRegion("star5");
                            effect = new Image(effectRegion);
                            effect.setSize(93 * ratioX, 94 * ratioY);
                            effect.setOrigin(effect.getWidth()/2, effect.getHeight()/2);
                            effect.setPosition(arrayItems[j][i].getposX(), arrayItems[j][i].getposY() - 5 * ratioY);
                            effect.addAction(Actions.sequence(
                                    Actions.delay(eatItem6 * 0.1f),
                                    Actions.scaleTo(2.3f, 2.3f , 0.5f),
                                    new Action() {
                                        @Override
                                        public boolean act(float delta) {
                                            if (soundStatus == 0) {
                                                Assets.effet.play();
                                            }
                                            return true;
                                        }
                                    },
                                    Actions.alpha(0, 0.2f),
                                    Actions.removeActor()));
                            getStage().addActor(effect);

                            star1 = new Image(star);
                            star1.setSize(20 * ratioX, 20 * ratioY);
                            star1.setPosition(arrayItems[j][i].getposX() + 47 * ratioX, arrayItems[j][i].getposY() + 47 * ratioY);
                            star1.addAction(Actions.sequence(
                                    Actions.delay(0.2f + eatItem6 * 0.1f),
                                    Actions.parallel(
                                            Actions.moveTo(arrayItems[j][i].getposX() - 20 * ratioX, arrayItems[j][i].getposY() + 120 * ratioY, 0.5f),
                                            Actions.alpha(0, 0.5f)
                                    ), Actions.removeActor()
                            ));
                            star2 = new Image(star);
                            star2.setSize(20 * ratioX, 20 * ratioY);
                            star2.setPosition(arrayItems[j][i].getposX() + 47 * ratioX, arrayItems[j][i].getposY() + 47 * ratioY);
                            star2.addAction(Actions.sequence(
                                    Actions.delay(0.2f + eatItem6 * 0.1f),
                                    Actions.parallel(
                                            Actions.moveTo(arrayItems[j][i].getposX() - 47 * ratioX, arrayItems[j][i].getposY() + 47 * ratioY, 0.5f),
                                            Actions.alpha(0, 0.5f)
                                    ), Actions.removeActor()
                            ));
                            star3 = new Image(star);
                            star3.setSize(20 * ratioX, 20 * ratioY);
                            star3.setPosition(arrayItems[j][i].getposX() + 47 * ratioX, arrayItems[j][i].getposY() + 47 * ratioY);
                            star3.addAction(Actions.sequence(
                                    Actions.delay(0.2f + eatItem6 * 0.1f),
                                    Actions.parallel(
                                            Actions.moveTo(arrayItems[j][i].getposX() + 120 * ratioX, arrayItems[j][i].getposY() - 20 * ratioY, 0.5f),
                                            Actions.alpha(0, 0.5f)
                                    ), Actions.removeActor()
                            ));

                            // Add to Stage
                            getStage().addActor(star1);
                            getStage().addActor(star2);
                            getStage().addActor(star3);
                            break;
                        // Type 7 follows the same timing; with two type-7 items the later one's
                        // sparks leave at 0.4 s.
                        case 7:
                            eatItem7++;
                            effectRegion = itemAtlas.findRegion("hieu-ung-7");
                            star = itemAtlas.findRegion("star5");
                            effect = new Image(effectRegion);
                            effect.setSize(93 * ratioX, 94 * ratioY);
                            effect.setOrigin(effect.getWidth()/2, effect.getHeight()/2);
                            effect.setPosition(arrayItems[j][i].getposX(), arrayItems[j][i].getposY() - 5 * ratioY);
                            effect.addAction(Actions.sequence(
                                    Actions.delay(eatItem7 * 0.1f),
                                    Actions.scaleTo(2.3f, 2.3f , 0.5f),
                                    new Action() {
                                        @Override
                                        public boolean act(float delta) {
                                            if (soundStatus == 0) {
                                                Assets.effet.play();
                                            }
                                            return true;
                                        }
                                    },
                                    Actions.alpha(0, 0.2f),
                                    Actions.removeActor()));
                            getStage().addActor(effect);

                            star1 = new Image(star);
                            star1.setSize(20 * ratioX, 20 * ratioY);
                            star1.setPosition(arrayItems[j][i].getposX() + 47 * ratioX, arrayItems[j][i].getposY() + 47 * ratioY);
                            star1.addAction(Actions.sequence(
                                    Actions.delay(0.2f + eatItem7 * 0.1f),
                                    Actions.parallel(
                                            Actions.moveTo(arrayItems[j][i].getposX() - 20 * ratioX, arrayItems[j][i].getposY() + 120 * ratioY, 0.5f),
                                            Actions.alpha(0, 0.5f)
                                    ), Actions.removeActor()
                            ));
                            star2 = new Image(star);
                            star2.setSize(20 * ratioX, 20 * ratioY);
                            star2.setPosition(arrayItems[j][i].getposX() + 47 * ratioX, arrayItems[j][i].getposY() + 47 * ratioY);
                            star2.addAction(Actions.sequence(
                                    Actions.delay(0.2f + eatItem7 * 0.1f),
                                    Actions.parallel(
                                            Actions.moveTo(arrayItems[j][i].getposX() - 47 * ratioX, arrayItems[j][i].getposY() + 47 * ratioY, 0.5f),
                                            Actions.alpha(0, 0.5f)
                                    ), Actions.removeActor()
                            ));
                            star3 = new Image(star);
                            star3.setSize(20 * ratioX, 20 * ratioY);
                            star3.setPosition(arrayItems[j][i].getposX() + 47 * ratioX, arrayItems[j][i].getposY() + 47 * ratioY);
                            star3.addAction(Actions.sequence(
                                    Actions.delay(0.2f + eatItem7 * 0.1f),
                                    Actions.parallel(
                                            Actions.moveTo(arrayItems[j][i].getposX() + 120 * ratioX, arrayItems[j][i].getposY() - 20 * ratioY, 0.5f),
                                            Actions.alpha(0, 0.5f)
                                    ), Actions.removeActor()
                            ));

                            // Add to Stage
                            getStage().addActor(star1);
                            getStage().addActor(star2);
                            getStage().addActor(star3);
                            break;
                        // Type 8 follows the same timing; its fifth item would burst after 0.5 s.
                        case 8:
                            eatItem8++;
                            effectRegion = itemAtlas.findRegion("hieu-ung-8");
                            star = itemAtlas.findRegion("star5");
                            effect = new Image(effectRegion);
                            effect.setSize(93 * ratioX, 94 * ratioY);
                            effect.setOrigin(effect.getWidth()/2, effect.getHeight()/2);
                            effect.setPosition(arrayItems[j][i].getposX(), arrayItems[j][i].getposY() - 5 * ratioY);
                            effect.addAction(Actions.sequence(
                                    Actions.delay(eatItem8 * 0.1f),
                                    Actions.scaleTo(2.3f, 2.3f , 0.5f),
                                    new Action() {
                                        @Override
                                        public boolean act(float delta) {
                                            if (soundStatus == 0) {
                                                Assets.effet.play();
                                            }
                                            return true;
                                        }
                                    },
                                    Actions.alpha(0, 0.2f),
                                    Actions.removeActor()));
                            getStage().addActor(effect);

                            star1 = new Image(star);
                            star1.setSize(20 * ratioX, 20 * ratioY);
                            star1.setPosition(arrayItems[j][i].getposX() + 47 * ratioX, arrayItems[j][i].getposY() + 47 * ratioY);
                            star1.addAction(Actions.sequence(
                                    Actions.delay(0.2f + eatItem8 * 0.1f),
                                    Actions.parallel(
                                            Actions.moveTo(arrayItems[j][i].getposX() - 20 * ratioX, arrayItems[j][i].getposY() + 120 * ratioY, 0.5f),
                                            Actions.alpha(0, 0.5f)
                                    ), Actions.removeActor()
                            ));
                            star2 = new Image(star);
                            star2.setSize(20 * ratioX, 20 * ratioY);
                            star2.setPosition(arrayItems[j][i].getposX() + 47 * ratioX, arrayItems[j][i].getposY() + 47 * ratioY);
                            star2.addAction(Actions.sequence(
                                    Actions.delay(0.2f + eatItem8 * 0.1f),
                                    Actions.parallel(
                                            Actions.moveTo(arrayItems[j][i].getposX() - 47 * ratioX, arrayItems[j][i].getposY() + 47 * ratioY, 0.5f),
                                            Actions.alpha(0, 0.5f)
                                    ), Actions.removeActor()
                            ));
                            star3 = new Image(star);
                            star3.setSize(20 * ratioX, 20 * ratioY);
                            star3.setPosition(arrayItems[j][i].getposX() + 47 * ratioX, arrayItems[j][i].getposY() + 47 * ratioY);
                            star3.addAction(Actions.sequence(
                                    Actions.delay(0.2f + eatItem8 * 0.1f),
                                    Actions.parallel(
                                            Actions.moveTo(arrayItems[j][i].getposX() + 120 * ratioX, arrayItems[j][i].getposY() - 20 * ratioY, 0.5f),
                                            Actions.alpha(0, 0.5f)
                                    ), Actions.removeActor()
                            ));

                            // Add to Stage
                            getStage().addActor(star1);
                            getStage().addActor(star2);
                            getStage().addActor(star3);
                            break;
                        // Type 9 follows the same timing; its third item's sparks leave at 0.5 s.
                        case 9:
                            eatItem9++;
                            effectRegion = itemAtlas.findRegion("hieu-ung-9");
                            star = itemAtlas.findRegion("star5");
                            effect = new Image(effectRegion);
                            effect.setSize(93 * ratioX, 94 * ratioY);
                            effect.setOrigin(effect.getWidth()/2, effect.getHeight()/2);
                            effect.setPosition(arrayItems[j][i].getposX(), arrayItems[j][i].getposY() - 5 * ratioY);
                            effect.addAction(Actions.sequence(
                                    Actions.delay(eatItem9 * 0.1f),
                                    Actions.scaleTo(2.3f, 2.3f , 0.5f),
                                    new Action() {
                                        @Override
                                        public boolean act(float delta) {
                                            if (soundStatus == 0) {
                                                Assets.effet.play();
                                            }
                                            return true;
                                        }
                                    },
                                    Actions.alpha(0, 0.2f),
                                    Actions.removeActor()));
                            getStage().addActor(effect);

                            star1 = new Image(star);
                            star1.setSize(20 * ratioX, 20 * ratioY);
                            star1.setPosition(arrayItems[j][i].getposX() + 47 * ratioX, arrayItems[j][i].getposY() + 47 * ratioY);
                            star1.addAction(Actions.sequence(
                                    Actions.delay(0.2f + eatItem9 * 0.1f),
                                    Actions.parallel(
                                            Actions.moveTo(arrayItems[j][i].getposX() - 20 * ratioX, arrayItems[j][i].getposY() + 120 * ratioY, 0.5f),
                                            Actions.alpha(0, 0.5f)
                                    ), Actions.removeActor()
                            ));
                            star2 = new Image(star);
                            star2.setSize(20 * ratioX, 20 * ratioY);
                            star2.setPosition(arrayItems[j][i].getposX() + 47 * ratioX, arrayItems[j][i].getposY() + 47 * ratioY);
                            star2.addAction(Actions.sequence(
                                    Actions.delay(0.2f + eatItem9 * 0.1f),
                                    Actions.parallel(
                                            Actions.moveTo(arrayItems[j][i].getposX() - 47 * ratioX, arrayItems[j][i].getposY() + 47 * ratioY, 0.5f),
                                            Actions.alpha(0, 0.5f)
                                    ), Actions.removeActor()
                            ));
                            star3 = new Image(star);
                            star3.setSize(20 * ratioX, 20 * ratioY);
                            star3.setPosition(arrayItems[j][i].getposX() + 47 * ratioX, arrayItems[j][i].getposY() + 47 * ratioY);
                            star3.addAction(Actions.sequence(
                                    Actions.delay(0.2f + eatItem9 * 0.1f),
                                    Actions.parallel(
                                            Actions.moveTo(arrayItems[j][i].getposX() + 120 * ratioX, arrayItems[j][i].getposY() - 20 * ratioY, 0.5f),
                                            Actions.alpha(0, 0.5f)
                                    ), Actions.removeActor()
                            ));

                            // Add to Stage
                            getStage().addActor(star1);
                            getStage().addActor(star2);
                            getStage().addActor(star3);
                            break;
                        // Type 10 is the last type with a burst; its first item bursts after 0.1 s
                        // like every other type's first.
                        case 10:
                            eatItem10++;
                            effectRegion = itemAtlas.findRegion("hieu-ung-10");
                            star = itemAtlas.findRegion("star5");
                            effect = new Image(effectRegion);
                            effect.setSize(93 * ratioX, 94 * ratioY);
                            effect.setOrigin(effect.getWidth()/2, effect.getHeight()/2);
                            effect.setPosition(arrayItems[j][i].getposX(), arrayItems[j][i].getposY() - 5 * ratioY);
                            effect.addAction(Actions.sequence(
                                    Actions.delay(eatItem10 * 0.1f),
                                    Actions.scaleTo(2.3f, 2.3f , 0.5f),
                                    new Action() {
                                        @Override
                                        public boolean act(float delta) {
                                            if (soundStatus == 0) {
                                                Assets.effet.play();
                                            }
                                            return true;
                                        }
                                    },
                                    Actions.alpha(0, 0.2f),
                                    Actions.removeActor()));
                            getStage().addActor(effect);

                            star1 = new Image(star);
                            star1.setSize(20 * ratioX, 20 * ratioY);
                            star1.setPosition(arrayItems[j][i].getposX() + 47 * ratioX, arrayItems[j][i].getposY() + 47 * ratioY);
                            star1.addAction(Actions.sequence(
                                    Actions.delay(0.2f + eatItem10 * 0.1f),
                                    Actions.parallel(
                                            Actions.moveTo(arrayItems[j][i].getposX() - 20 * ratioX, arrayItems[j][i].getposY() + 120 * ratioY, 0.5f),
                                            Actions.alpha(0, 0.5f)
                                    ), Actions.removeActor()
                            ));
                            star2 = new Image(star);
                            star2.setSize(20 * ratioX, 20 * ratioY);
                            star2.setPosition(arrayItems[j][i].getposX() + 47 * ratioX, arrayItems[j][i].getposY() + 47 * ratioY);
                            star2.addAction(Actions.sequence(
                                    Actions.delay(0.2f + eatItem10 * 0.1f),
                                    Actions.parallel(
                                            Actions.moveTo(arrayItems[j][i].getposX() - 47 * ratioX, arrayItems[j][i].getposY() + 47 * ratioY, 0.5f),
                                            Actions.alpha(0, 0.5f)
                                    ), Actions.removeActor()
                            ));
                            star3 = new Image(star);
                            star3.setSize(20 * ratioX, 20 * ratioY);
                            star3.setPosition(arrayItems[j][i].getposX() + 47 * ratioX, arrayItems[j][i].getposY() + 47 * ratioY);
                            star3.addAction(Actions.sequence(
                                    Actions.delay(0.2f + eatItem10 * 0.1f),
                                    Actions.parallel(
                                            Actions.moveTo(arrayItems[j][i].getposX() + 120 * ratioX, arrayItems[j][i].getposY() - 20 * ratioY, 0.5f),
                                            Actions.alpha(0, 0.5f)
                                    ), Actions.removeActor()
                            ));

                            // Add to Stage
                            getStage().addActor(star1);
                            getStage().addActor(star2);
                            getStage().addActor(star3);
                            break;
                        default:
                            // Other IDs get no burst and no counter; these lookups draw nothing,
                            // but the item still goes through goal matching below.
                            itemAtlas.findRegion("hieu-ung-1");
                            itemAtlas.findRegion("star1");
                            break;
                        }

                        // Count the item and find the position of its icon
                        float _posX = 0;
                        float _posY = 0;
                        // Finds the goal slot for this item's type; _posX stays 0 when the type is
                        // not a goal.
                        for (int iCount = 0; iCount < itemNo; iCount++) {
                            if (arrayItems[j][i].getID() == listItemID[iCount] + 1) {
                                // The icon position less (15, 10) scaled is where the item flies.
                                _posX = listItemImage[iCount].getX() - 15 * ratioX;
                                _posY = listItemImage[iCount].getY() - 10 * ratioY;
                                if (x2No > 0) {
                                    // While double moves remain, each removed goal item counts
                                    // twice; progress can pass the maximum.
                                    listNoItem[iCount] = listNoItem[iCount] + 2;
                                } else {
                                    listNoItem[iCount] = listNoItem[iCount] + 1;
                                }

                            }
                        }
                        // _posX > 0 serves as the matched test, which holds while goal icons sit
                        // right of 15 * ratioX; only matched items add to score and scoreadd.
                        if (_posX > 0) {
                            score = score + arrayItems[j][i].getValue();
                            scoreadd = scoreadd + arrayItems[j][i].getValue();
                            // Goal items pulse to 1.05 in 0.2 s, then shrink to half while flying
                            // to their icon in 0.5 s, then leave the stage.
                            arrayItems[j][i].getItems().addAction(Actions.sequence(
                                    Actions.scaleTo(1.05F, 1.05F, 0.2F),
                                    Actions.parallel(
                                            Actions.scaleTo(0.5F, 0.5F, 0.5F),
                                            Actions.moveTo(_posX, _posY, 0.5F)), Actions.removeActor()));
                        } else {
                            // Non-goal items pulse and shrink in place for 0.7 s before removal.
                            arrayItems[j][i].getItems().addAction(Actions.sequence(
                                    Actions.scaleTo(1.05F, 1.05F, 0.2F),
                                    Actions.scaleTo(0.5F, 0.5F, 0.5F), Actions.removeActor()));
                        }
                        // Queues a label refresh 1 s later for every goal slot, so the counts
                        // change after the fly animation.
                        updateTextItems();
                    }
            		// Frees the grid cell of each eaten item, once its animations have been set
            		// up.
            		if(arrayItems[j][i].getValue() >= 3 && arrayItems[j][i] != null) {
            			arrayItems[j][i] = null;
            		}
            	}
			}
        }
	}

	/**
	 * One sound per type removed in the last pass, with types 5 to 10 all using monster5; silent
	 * when soundStatus is not 0.
	 */
	private void playSound() {
		if (soundStatus == 0) {
			if (eatItem1 > 0)
				Assets.monster1.play();
			if (eatItem2 > 0)
				Assets.monster2.play();
			if (eatItem3 > 0)
				Assets.monster3.play();
			if (eatItem4 > 0)
				Assets.monster4.play();
			if (eatItem5 > 0)
				Assets.monster5.play();
			if (eatItem6 > 0)
				Assets.monster5.play();
			if (eatItem7 > 0)
				Assets.monster5.play();
			if (eatItem8 > 0)
				Assets.monster5.play();
			if (eatItem9 > 0)
				Assets.monster5.play();
			if (eatItem10 > 0)
				Assets.monster5.play();
		}
	}

	/**
	 * True when every inner cell is filled, 36 of 36 on an 8 by 8 grid; it does not test whether a
	 * later swipe could still free space.
	 */
	private boolean checkGameOver() {
		int icount = 0;
		for (int i = 1; i < max_row - 1; i++) {
			for (int j = 1; j < max_column - 1; j++) {
				if (arrayItemsUse[i - 1][j - 1] != null)
					icount++;
			}
		}
		if (icount >= (max_row - 2) * (max_column - 2))
			return true;
		else
			return false;
	}

	/**
	 * Saves coins (the score only if complete was set earlier), shows the game-over dialog, then
	 * submits the score if signed in or starts sign-in.
	 */
	private void showGameOver() {
		save();
		DialogGameOver gameover = new DialogGameOver(this, dialogAtlas,
				buttonAtlas, 3, level);
		gameover.show();
		if (MainStarter.getConnectInterfaceListener() != null) {
			if (MainStarter.getConnectInterfaceListener().getSignedInGPGS()) {
				MainStarter.getConnectInterfaceListener().submitScoreGPGS(score,
						level);
			} else {
				MainStarter.getConnectInterfaceListener().loginGPGS();
			}
		}
	}

	/**
	 * Saves the score, unlocks the next level when this was the highest reached, shows the
	 * completion dialog with score and sum, then submits the score and unlocks achievements if
	 * signed in, or starts sign-in.
	 */
	private void showGameComplete() {
		save();
		// Replaying an earlier level leaves the unlocked level unchanged.
		if (level >= DataCenter.getInstance().getlevel())
			DataCenter.getInstance().setlevel(level + 1);
		DialogComplete gamecomplete = new DialogComplete(this, dialogAtlas,
				buttonAtlas, style35, level, score, sum);
		gamecomplete.show();
		if (MainStarter.getConnectInterfaceListener() != null) {
			if (MainStarter.getConnectInterfaceListener().getSignedInGPGS()) {
				MainStarter.getConnectInterfaceListener().submitScoreGPGS(score,
						level);
				unlockMedals(level);
			} else {
				MainStarter.getConnectInterfaceListener().loginGPGS();
			}
		}
	}

	/**
	 * Achievements 1 to 5 are tied to completing levels 5, 15, 25, 40 and 60; other levels unlock
	 * nothing. It is only called after the listener was checked for null.
	 */
	private void unlockMedals(int _level) {
		switch (_level) {
		case 5:
			MainStarter.getConnectInterfaceListener().unlockAchievementGPGS(1);
			break;
		case 15:
			MainStarter.getConnectInterfaceListener().unlockAchievementGPGS(2);
			break;
		case 25:
			MainStarter.getConnectInterfaceListener().unlockAchievementGPGS(3);
			break;
		case 40:
			MainStarter.getConnectInterfaceListener().unlockAchievementGPGS(4);
			break;
		case 60:
			MainStarter.getConnectInterfaceListener().unlockAchievementGPGS(5);
			break;
		default:
			break;
		}
	}

	/**
	 * Lets outside code resume play or change the phase; touchDown only starts swipes in PLAYING.
	 */
	public void setstatusGame(GameState _status) {
		state = _status;
	}

	/**
	 * Coins are always written; the level score only when the level is complete and beats the
	 * stored best.
	 */
	public void save() {
		DataCenter.getInstance().setcoins(coins);
		if (score > DataCenter.getInstance().getscorelevel(level)
				&& complete == true)
			DataCenter.getInstance().setscorelevel(score, level);
	}

	/**
	 * Resets the back-button guard; a value of 0 lets the menu open again.
	 */
	public void setnumberclickmenu(int _number) {
		numberclickmenu = _number;
	}

	// update số nước đi
	private void updateTextnomove() {
		// Re-centres on x = 650 * ratioX for the new text width.
		labelnomove.setText("" + nomove);
		labelnomove.setPosition(
				650 * ratioX - (labelnomove.getPrefWidth() / 2),
				1160 * ratioY);
	}

	// update số item đã ăn sau 1 giây
	private void updateTextItems() {
		// Each slot's label gets a 1 s delayed action that reads listNoItem when it fires, so
		// several calls in one pass all end up showing the final counts.
		for (int iCount = 0; iCount < itemNo; iCount++) {
			final int index = iCount;
			listItemLabel[iCount]
					.addAction(Actions.sequence(Actions.delay(1), new Action() {

						@Override
						public boolean act(float delta) {
							listItemLabel[index].setText(listNoItem[index] + "/"
									+ listNoMaxItem[index]);
							return true;
						}
					}));
		}
	}

	// update điểm số
	private void updateTextscore() {
		// Re-centred on x = 540 * ratioX after each change.
		labelscore.setText("" + score);
		labelscore.setPosition(
				540 * ratioX - (labelscore.getPrefWidth() / 2), 1175
						* ratioY);
	}

    /**
     * Clears the whole inner board: plays the clear-all animation, empties every use cell and
     * plays a burst for each inner item. It adds no score or goal progress and leaves the grid
     * references in place, which most methods skip because they check the use cell first.
     */
    public void cleanAll() {
        eatItem1 = 0;
        eatItem2 = 0;
        eatItem3 = 0;
        eatItem4 = 0;
        eatItem5 = 0;
        eatItem6 = 0;
        eatItem7 = 0;
        eatItem8 = 0;
        eatItem9 = 0;
        eatItem10 = 0;
        // The animation lasts 1.5 s: grow to 1.25, shrink to 0.75, then grow to 1.25 while fading,
        // then it removes itself.
        effectmove = new ButtonLight(100f, 100f, dialogAtlas.findRegion("hieu-ung-hint-clear-all"), true);
        effectmove.setSize(313 * ratioX, 312 * ratioY);
        effectmove.setOrigin(effectmove.getWidth() / 2, effectmove.getHeight() / 2);
        effectmove.setPosition(207 * ratioX, 518 * ratioY);
        // action effect
        effectmove.addAction(Actions.alpha(1));
        effectmove.addAction(Actions.sequence(Actions.scaleTo(1.25f, 1.25f, 0.5f), Actions.scaleTo(0.75f, 0.75f, 0.5f), Actions.parallel(Actions.scaleTo(1.25f, 1.25f, 0.5f),
                Actions.alpha(0.0f, 0.5f)), Actions.removeActor()));
        effectmove.setVisible(true);
        getStage().addActor(effectmove);
        // Every use cell is cleared, filled or not, before its grid cell is looked at.
        for (int i = 1; i < max_row - 1; i++) {
            for (int j = 1; j < max_column - 1; j++) {
                arrayItemsUse[i - 1][j - 1] = null;
                if (arrayItems[i][j] != null) {

                    // The item's actor is removed on its next act, without the pulse used when
                    // eating.
                    arrayItems[i][j].getItems().addAction(Actions.sequence(Actions.removeActor()));
                    // Same per-type bursts and staggering as eatItem; on a full board of one type
                    // the last item would start 3.6 s after the clear.
                    switch (arrayItems[i][j].getID()) {
                        case 1:
                            // effect
                            eatItem1 = eatItem1 + 1;
                            // Type 1: its burst and star1 sparks; with five type-1 items on the
                            // board the last bursts after 0.5 s and its sparks leave at 0.7 s.
                            final TextureRegion effectRegion1 = itemAtlas.findRegion("hieu-ung-1");
                            TextureRegion star1Region = itemAtlas.findRegion("star1");
                            effect = new Image(effectRegion1);
                            effect.setSize(93 * ratioX, 94 * ratioY);
                            effect.setOrigin(effect.getWidth() / 2, effect.getHeight() / 2);
                            effect.setPosition(arrayItems[i][j].getposX(), arrayItems[i][j].getposY() - (5 * ratioY));
                            effect.addAction(Actions.sequence(Actions.delay(0.1f * eatItem1), Actions.scaleTo(2.3f, 2.3f, 0.5f), new Action() {
                                @Override
                                public boolean act(float delta) {
                                    if (soundStatus == 0) {
                                        Assets.effet.play();
                                    }
                                    return true;
                                }
                            }, Actions.alpha(0, 0.2f), Actions.removeActor()));
                            getStage().addActor(effect);
                            star1 = new Image(star1Region);
                            star1.setSize(20 * ratioX, 20 * ratioY);
                            star1.setPosition(arrayItems[i][j].getposX() + 47 * ratioX, arrayItems[i][j].getposY() + 47 * ratioY);
                            star1.addAction(Actions.sequence(Actions.delay(0.2f + (0.1f * eatItem1)),
                                    Actions.parallel(
                                            Actions.moveTo(arrayItems[i][j].getposX() - (20 * ratioX), arrayItems[i][j].getposY() + (120 * ratioY), 0.5f),
                                            Actions.alpha(0, 0.5f)),
                                    Actions.removeActor()));
                            star2 = new Image(star1Region);
                            star2.setSize(20 * ratioX, 20 * ratioY);
                            star2.setPosition(arrayItems[i][j].getposX() + 47 * ratioX, arrayItems[i][j].getposY() + 47 * ratioY);
                            star2.addAction(Actions.sequence(Actions.delay(0.2f + (0.1f * eatItem1)),
                                    Actions.parallel(
                                            Actions.moveTo(arrayItems[i][j].getposX() - (47 * ratioX), arrayItems[i][j].getposY() + (47 * ratioY), 0.5f),
                                            Actions.alpha(0, 0.5f)),
                                    Actions.removeActor()));
                            star3 = new Image(star1Region);
                            star3.setSize(20 * ratioX, 20 * ratioY);
                            star3.setPosition(arrayItems[i][j].getposX() + 47 * ratioX, arrayItems[i][j].getposY() + 47 * ratioY);
                            star3.addAction(Actions.sequence(Actions.delay(0.2f + (0.1f * eatItem1)),
                                    Actions.parallel(Actions.moveTo(arrayItems[i][j].getposX() + (120 * ratioX), arrayItems[i][j].getposY() - (20 * ratioY), 0.5f),
                                            Actions.alpha(0, 0.5f)),
                                    Actions.removeActor()));
                            getStage().addActor(star1);
                            getStage().addActor(star2);
                            getStage().addActor(star3);
                            break;

                        // Type 2: each case here declares its own locals, unlike eatItem; the
                        // third type-2 item bursts after 0.3 s.
                        case 2:
                            eatItem2 = eatItem2 + 1;
                            // effect
                            TextureRegion effectRegion2 = itemAtlas.findRegion("hieu-ung-2");
                            TextureRegion star2Region = itemAtlas.findRegion("star2");
                            effect = new Image(effectRegion2);
                            effect.setSize(93 * ratioX, 94 * ratioY);
                            effect.setOrigin(effect.getWidth() / 2, effect.getHeight() / 2);
                            effect.setPosition(arrayItems[i][j].getposX(), arrayItems[i][j].getposY() - (5 * ratioY));
                            effect.addAction(Actions.sequence(Actions.delay(0.1f * eatItem2), Actions.scaleTo(2.3f, 2.3f, 0.5f), new Action() {
                                @Override
                                public boolean act(float delta) {
                                    if (soundStatus == 0) {
                                        Assets.effet.play();
                                    }
                                    return true;
                                }
                            }, Actions.alpha(0, 0.2f), Actions.removeActor()));
                            getStage().addActor(effect);
                            star1 = new Image(star2Region);
                            star1.setSize(20 * ratioX, 20 * ratioY);
                            star1.setPosition(arrayItems[i][j].getposX() + 47 * ratioX, arrayItems[i][j].getposY() + 47 * ratioY);
                            star1.addAction(Actions.sequence(Actions.delay(0.2f + (0.1f * eatItem2)),
                                    Actions.parallel(
                                            Actions.moveTo(arrayItems[i][j].getposX() - (20 * ratioX), arrayItems[i][j].getposY() + (120 * ratioY), 0.5f),
                                            Actions.alpha(0, 0.5f)),
                                    Actions.removeActor()));
                            star2 = new Image(star2Region);
                            star2.setSize(20 * ratioX, 20 * ratioY);
                            star2.setPosition(arrayItems[i][j].getposX() + 47 * ratioX, arrayItems[i][j].getposY() + 47 * ratioY);
                            star2.addAction(Actions.sequence(Actions.delay(0.2f + (0.1f * eatItem2)),
                                    Actions.parallel(
                                            Actions.moveTo(arrayItems[i][j].getposX() - (47 * ratioX), arrayItems[i][j].getposY() + (47 * ratioY), 0.5f),
                                            Actions.alpha(0, 0.5f)),
                                    Actions.removeActor()));
                            star3 = new Image(star2Region);
                            star3.setSize(20 * ratioX, 20 * ratioY);
                            star3.setPosition(arrayItems[i][j].getposX() + 47 * ratioX, arrayItems[i][j].getposY() + 47 * ratioY);
                            star3.addAction(Actions.sequence(Actions.delay(0.2f + (0.1f * eatItem2)),
                                    Actions.parallel(Actions.moveTo(arrayItems[i][j].getposX() + (120 * ratioX), arrayItems[i][j].getposY() - (20 * ratioY), 0.5f),
                                            Actions.alpha(0, 0.5f)),
                                    Actions.removeActor()));
                            getStage().addActor(star1);
                            getStage().addActor(star2);
                            getStage().addActor(star3);
                            break;

                        // Type 3 with star3 sparks; two type-3 items burst 0.1 s apart.
                        case 3:
                            eatItem3 = eatItem3 + 1;
                            // effect
                            TextureRegion effectRegion3 = itemAtlas.findRegion("hieu-ung-3");
                            TextureRegion star3Region = itemAtlas.findRegion("star3");
                            effect = new Image(effectRegion3);
                            effect.setSize(93 * ratioX, 94 * ratioY);
                            effect.setOrigin(effect.getWidth() / 2, effect.getHeight() / 2);
                            effect.setPosition(arrayItems[i][j].getposX(), arrayItems[i][j].getposY() - (5 * ratioY));
                            effect.addAction(Actions.sequence(Actions.delay(0.1f * eatItem3), Actions.scaleTo(2.3f, 2.3f, 0.5f), new Action() {
                                @Override
                                public boolean act(float delta) {
                                    if (soundStatus == 0) {
                                        Assets.effet.play();
                                    }
                                    return true;
                                }
                            }, Actions.alpha(0, 0.2f), Actions.removeActor()));
                            getStage().addActor(effect);
                            star1 = new Image(star3Region);
                            star1.setSize(20 * ratioX, 20 * ratioY);
                            star1.setPosition(arrayItems[i][j].getposX() + 47 * ratioX, arrayItems[i][j].getposY() + 47 * ratioY);
                            star1.addAction(Actions.sequence(Actions.delay(0.2f + (0.1f * eatItem3)),
                                    Actions.parallel(
                                            Actions.moveTo(arrayItems[i][j].getposX() - (20 * ratioX), arrayItems[i][j].getposY() + (120 * ratioY), 0.5f),
                                            Actions.alpha(0, 0.5f)),
                                    Actions.removeActor()));
                            star2 = new Image(star3Region);
                            star2.setSize(20 * ratioX, 20 * ratioY);
                            star2.setPosition(arrayItems[i][j].getposX() + 47 * ratioX, arrayItems[i][j].getposY() + 47 * ratioY);
                            star2.addAction(Actions.sequence(Actions.delay(0.2f + (0.1f * eatItem3)),
                                    Actions.parallel(
                                            Actions.moveTo(arrayItems[i][j].getposX() - (47 * ratioX), arrayItems[i][j].getposY() + (47 * ratioY), 0.5f),
                                            Actions.alpha(0, 0.5f)),
                                    Actions.removeActor()));
                            star3 = new Image(star3Region);
                            star3.setSize(20 * ratioX, 20 * ratioY);
                            star3.setPosition(arrayItems[i][j].getposX() + 47 * ratioX, arrayItems[i][j].getposY() + 47 * ratioY);
                            star3.addAction(Actions.sequence(Actions.delay(0.2f + (0.1f * eatItem3)),
                                    Actions.parallel(Actions.moveTo(arrayItems[i][j].getposX() + (120 * ratioX), arrayItems[i][j].getposY() - (20 * ratioY), 0.5f),
                                            Actions.alpha(0, 0.5f)),
                                    Actions.removeActor()));
                            getStage().addActor(star1);
                            getStage().addActor(star2);
                            getStage().addActor(star3);
                            break;

                        // Type 4 with star4 sparks; the sixth type-4 item would burst after 0.6 s
                        // and its sparks leave at 0.8 s.
                        case 4:
                            eatItem4 = eatItem4 + 1;
                            // effect
                            TextureRegion effectRegion4 = itemAtlas.findRegion("hieu-ung-4");
                            TextureRegion star4Region = itemAtlas.findRegion("star4");
                            effect = new Image(effectRegion4);
                            effect.setSize(93 * ratioX, 94 * ratioY);
                            effect.setOrigin(effect.getWidth() / 2, effect.getHeight() / 2);
                            effect.setPosition(arrayItems[i][j].getposX(), arrayItems[i][j].getposY() - (5 * ratioY));
                            effect.addAction(Actions.sequence(Actions.delay(0.1f * eatItem4), Actions.scaleTo(2.3f, 2.3f, 0.5f), new Action() {
                                @Override
                                public boolean act(float delta) {
                                    if (soundStatus == 0) {
                                        Assets.effet.play();
                                    }
                                    return true;
                                }
                            }, Actions.alpha(0, 0.2f), Actions.removeActor()));
                            getStage().addActor(effect);
                            star1 = new Image(star4Region);
                            star1.setSize(20 * ratioX, 20 * ratioY);
                            star1.setPosition(arrayItems[i][j].getposX() + 47 * ratioX, arrayItems[i][j].getposY() + 47 * ratioY);
                            star1.addAction(Actions.sequence(Actions.delay(0.2f + (0.1f * eatItem4)),
                                    Actions.parallel(
                                            Actions.moveTo(arrayItems[i][j].getposX() - (20 * ratioX), arrayItems[i][j].getposY() + (120 * ratioY), 0.5f),
                                            Actions.alpha(0, 0.5f)),
                                    Actions.removeActor()));
                            star2 = new Image(star4Region);
                            star2.setSize(20 * ratioX, 20 * ratioY);
                            star2.setPosition(arrayItems[i][j].getposX() + 47 * ratioX, arrayItems[i][j].getposY() + 47 * ratioY);
                            star2.addAction(Actions.sequence(Actions.delay(0.2f + (0.1f * eatItem4)),
                                    Actions.parallel(
                                            Actions.moveTo(arrayItems[i][j].getposX() - (47 * ratioX), arrayItems[i][j].getposY() + (47 * ratioY), 0.5f),
                                            Actions.alpha(0, 0.5f)),
                                    Actions.removeActor()));
                            star3 = new Image(star4Region);
                            star3.setSize(20 * ratioX, 20 * ratioY);
                            star3.setPosition(arrayItems[i][j].getposX() + 47 * ratioX, arrayItems[i][j].getposY() + 47 * ratioY);
                            star3.addAction(Actions.sequence(Actions.delay(0.2f + (0.1f * eatItem4)),
                                    Actions.parallel(Actions.moveTo(arrayItems[i][j].getposX() + (120 * ratioX), arrayItems[i][j].getposY() - (20 * ratioY), 0.5f),
                                            Actions.alpha(0, 0.5f)),
                                    Actions.removeActor()));
                            getStage().addActor(star1);
                            getStage().addActor(star2);
                            getStage().addActor(star3);
                            break;

                        // Type 5, the first type using star5 sparks; its first item's sparks leave
                        // at 0.3 s.
                        case 5:
                            eatItem5 = eatItem5 + 1;
                            // effect
                            TextureRegion effectRegion5 = itemAtlas.findRegion("hieu-ung-5");
                            TextureRegion star5Region = itemAtlas.findRegion("star5");
                            effect = new Image(effectRegion5);
                            effect.setSize(93 * ratioX, 94 * ratioY);
                            effect.setOrigin(effect.getWidth() / 2, effect.getHeight() / 2);
                            effect.setPosition(arrayItems[i][j].getposX(), arrayItems[i][j].getposY() - (5 * ratioY));
                            effect.addAction(Actions.sequence(Actions.delay(0.1f * eatItem5), Actions.scaleTo(2.3f, 2.3f, 0.5f), new Action() {
                                @Override
                                public boolean act(float delta) {
                                    if (soundStatus == 0) {
                                        Assets.effet.play();
                                    }
                                    return true;
                                }
                            }, Actions.alpha(0, 0.2f), Actions.removeActor()));
                            getStage().addActor(effect);
                            star1 = new Image(star5Region);
                            star1.setSize(20 * ratioX, 20 * ratioY);
                            star1.setPosition(arrayItems[i][j].getposX() + 47 * ratioX, arrayItems[i][j].getposY() + 47 * ratioY);
                            star1.addAction(Actions.sequence(Actions.delay(0.2f + (0.1f * eatItem5)),
                                    Actions.parallel(
                                            Actions.moveTo(arrayItems[i][j].getposX() - (20 * ratioX), arrayItems[i][j].getposY() + (120 * ratioY), 0.5f),
                                            Actions.alpha(0, 0.5f)),
                                    Actions.removeActor()));
                            star2 = new Image(star5Region);
                            star2.setSize(20 * ratioX, 20 * ratioY);
                            star2.setPosition(arrayItems[i][j].getposX() + 47 * ratioX, arrayItems[i][j].getposY() + 47 * ratioY);
                            star2.addAction(Actions.sequence(Actions.delay(0.2f + (0.1f * eatItem5)),
                                    Actions.parallel(
                                            Actions.moveTo(arrayItems[i][j].getposX() - (47 * ratioX), arrayItems[i][j].getposY() + (47 * ratioY), 0.5f),
                                            Actions.alpha(0, 0.5f)),
                                    Actions.removeActor()));
                            star3 = new Image(star5Region);
                            star3.setSize(20 * ratioX, 20 * ratioY);
                            star3.setPosition(arrayItems[i][j].getposX() + 47 * ratioX, arrayItems[i][j].getposY() + 47 * ratioY);
                            star3.addAction(Actions.sequence(Actions.delay(0.2f + (0.1f * eatItem5)),
                                    Actions.parallel(Actions.moveTo(arrayItems[i][j].getposX() + (120 * ratioX), arrayItems[i][j].getposY() - (20 * ratioY), 0.5f),
                                            Actions.alpha(0, 0.5f)),
                                    Actions.removeActor()));
                            getStage().addActor(star1);
                            getStage().addActor(star2);
                            getStage().addActor(star3);
                            break;

                        // Type 6 reuses star5 sparks under its own local name; its counter runs
                        // apart from type 5's.
                        case 6:
                            eatItem6 = eatItem6 + 1;
                            // effect
                            TextureRegion effectRegion6 = itemAtlas.findRegion("hieu-ung-6");
                            TextureRegion star6Region = itemAtlas.findRegion("star5");
                            effect = new Image(effectRegion6);
                            effect.setSize(93 * ratioX, 94 * ratioY);
                            effect.setOrigin(effect.getWidth() / 2, effect.getHeight() / 2);
                            effect.setPosition(arrayItems[i][j].getposX(), arrayItems[i][j].getposY() - (5 * ratioY));
                            effect.addAction(Actions.sequence(Actions.delay(0.1f * eatItem6), Actions.scaleTo(2.3f, 2.3f, 0.5f), new Action() {
                                @Override
                                public boolean act(float delta) {
                                    if (soundStatus == 0) {
                                        Assets.effet.play();
                                    }
                                    return true;
                                }
                            }, Actions.alpha(0, 0.2f), Actions.removeActor()));
                            getStage().addActor(effect);
                            star1 = new Image(star6Region);
                            star1.setSize(20 * ratioX, 20 * ratioY);
                            star1.setPosition(arrayItems[i][j].getposX() + 47 * ratioX, arrayItems[i][j].getposY() + 47 * ratioY);
                            star1.addAction(Actions.sequence(Actions.delay(0.2f + (0.1f * eatItem6)),
                                    Actions.parallel(
                                            Actions.moveTo(arrayItems[i][j].getposX() - (20 * ratioX), arrayItems[i][j].getposY() + (120 * ratioY), 0.5f),
                                            Actions.alpha(0, 0.5f)),
                                    Actions.removeActor()));
                            star2 = new Image(star6Region);
                            star2.setSize(20 * ratioX, 20 * ratioY);
                            star2.setPosition(arrayItems[i][j].getposX() + 47 * ratioX, arrayItems[i][j].getposY() + 47 * ratioY);
                            star2.addAction(Actions.sequence(Actions.delay(0.2f + (0.1f * eatItem6)),
                                    Actions.parallel(
                                            Actions.moveTo(arrayItems[i][j].getposX() - (47 * ratioX), arrayItems[i][j].getposY() + (47 * ratioY), 0.5f),
                                            Actions.alpha(0, 0.5f)),
                                    Actions.removeActor()));
                            star3 = new Image(star6Region);
                            star3.setSize(20 * ratioX, 20 * ratioY);
                            star3.setPosition(arrayItems[i][j].getposX() + 47 * ratioX, arrayItems[i][j].getposY() + 47 * ratioY);
                            star3.addAction(Actions.sequence(Actions.delay(0.2f + (0.1f * eatItem6)),
                                    Actions.parallel(Actions.moveTo(arrayItems[i][j].getposX() + (120 * ratioX), arrayItems[i][j].getposY() - (20 * ratioY), 0.5f),
                                            Actions.alpha(0, 0.5f)),
                                    Actions.removeActor()));
                            getStage().addActor(star1);
                            getStage().addActor(star2);
                            getStage().addActor(star3);
                            break;

                        // Type 7 with star5 sparks; its fourth item bursts after 0.4 s.
                        case 7:
                            eatItem7 = eatItem7 + 1;
                            // effect
                            TextureRegion effectRegion7 = itemAtlas.findRegion("hieu-ung-7");
                            TextureRegion star7Region = itemAtlas.findRegion("star5");
                            effect = new Image(effectRegion7);
                            effect.setSize(93 * ratioX, 94 * ratioY);
                            effect.setOrigin(effect.getWidth() / 2, effect.getHeight() / 2);
                            effect.setPosition(arrayItems[i][j].getposX(), arrayItems[i][j].getposY() - (5 * ratioY));
                            effect.addAction(Actions.sequence(Actions.delay(0.1f * eatItem7), Actions.scaleTo(2.3f, 2.3f, 0.5f), new Action() {
                                @Override
                                public boolean act(float delta) {
                                    if (soundStatus == 0) {
                                        Assets.effet.play();
                                    }
                                    return true;
                                }
                            }, Actions.alpha(0, 0.2f), Actions.removeActor()));
                            getStage().addActor(effect);
                            star1 = new Image(star7Region);
                            star1.setSize(20 * ratioX, 20 * ratioY);
                            star1.setPosition(arrayItems[i][j].getposX() + 47 * ratioX, arrayItems[i][j].getposY() + 47 * ratioY);
                            star1.addAction(Actions.sequence(Actions.delay(0.2f + (0.1f * eatItem7)),
                                    Actions.parallel(
                                            Actions.moveTo(arrayItems[i][j].getposX() - (20 * ratioX), arrayItems[i][j].getposY() + (120 * ratioY), 0.5f),
                                            Actions.alpha(0, 0.5f)),
                                    Actions.removeActor()));
                            star2 = new Image(star7Region);
                            star2.setSize(20 * ratioX, 20 * ratioY);
                            star2.setPosition(arrayItems[i][j].getposX() + 47 * ratioX, arrayItems[i][j].getposY() + 47 * ratioY);
                            star2.addAction(Actions.sequence(Actions.delay(0.2f + (0.1f * eatItem7)),
                                    Actions.parallel(
                                            Actions.moveTo(arrayItems[i][j].getposX() - (47 * ratioX), arrayItems[i][j].getposY() + (47 * ratioY), 0.5f),
                                            Actions.alpha(0, 0.5f)),
                                    Actions.removeActor()));
                            star3 = new Image(star7Region);
                            star3.setSize(20 * ratioX, 20 * ratioY);
                            star3.setPosition(arrayItems[i][j].getposX() + 47 * ratioX, arrayItems[i][j].getposY() + 47 * ratioY);
                            star3.addAction(Actions.sequence(Actions.delay(0.2f + (0.1f * eatItem7)),
                                    Actions.parallel(Actions.moveTo(arrayItems[i][j].getposX() + (120 * ratioX), arrayItems[i][j].getposY() - (20 * ratioY), 0.5f),
                                            Actions.alpha(0, 0.5f)),
                                    Actions.removeActor()));
                            getStage().addActor(star1);
                            getStage().addActor(star2);
                            getStage().addActor(star3);
                            break;

                        // Type 8 with star5 sparks; its second item's sparks leave at 0.4 s.
                        case 8:
                            eatItem8 = eatItem8 + 1;
                            // effect
                            TextureRegion effectRegion8 = itemAtlas.findRegion("hieu-ung-8");
                            TextureRegion star8Region = itemAtlas.findRegion("star5");
                            effect = new Image(effectRegion8);
                            effect.setSize(93 * ratioX, 94 * ratioY);
                            effect.setOrigin(effect.getWidth() / 2, effect.getHeight() / 2);
                            effect.setPosition(arrayItems[i][j].getposX(), arrayItems[i][j].getposY() - (5 * ratioY));
                            effect.addAction(Actions.sequence(Actions.delay(0.1f * eatItem8), Actions.scaleTo(2.3f, 2.3f, 0.5f), new Action() {
                                @Override
                                public boolean act(float delta) {
                                    if (soundStatus == 0) {
                                        Assets.effet.play();
                                    }
                                    return true;
                                }
                            }, Actions.alpha(0, 0.2f), Actions.removeActor()));
                            getStage().addActor(effect);
                            star1 = new Image(star8Region);
                            star1.setSize(20 * ratioX, 20 * ratioY);
                            star1.setPosition(arrayItems[i][j].getposX() + 47 * ratioX, arrayItems[i][j].getposY() + 47 * ratioY);
                            star1.addAction(Actions.sequence(Actions.delay(0.2f + (0.1f * eatItem8)),
                                    Actions.parallel(
                                            Actions.moveTo(arrayItems[i][j].getposX() - (20 * ratioX), arrayItems[i][j].getposY() + (120 * ratioY), 0.5f),
                                            Actions.alpha(0, 0.5f)),
                                    Actions.removeActor()));
                            star2 = new Image(star8Region);
                            star2.setSize(20 * ratioX, 20 * ratioY);
                            star2.setPosition(arrayItems[i][j].getposX() + 47 * ratioX, arrayItems[i][j].getposY() + 47 * ratioY);
                            star2.addAction(Actions.sequence(Actions.delay(0.2f + (0.1f * eatItem8)),
                                    Actions.parallel(
                                            Actions.moveTo(arrayItems[i][j].getposX() - (47 * ratioX), arrayItems[i][j].getposY() + (47 * ratioY), 0.5f),
                                            Actions.alpha(0, 0.5f)),
                                    Actions.removeActor()));
                            star3 = new Image(star8Region);
                            star3.setSize(20 * ratioX, 20 * ratioY);
                            star3.setPosition(arrayItems[i][j].getposX() + 47 * ratioX, arrayItems[i][j].getposY() + 47 * ratioY);
                            star3.addAction(Actions.sequence(Actions.delay(0.2f + (0.1f * eatItem8)),
                                    Actions.parallel(Actions.moveTo(arrayItems[i][j].getposX() + (120 * ratioX), arrayItems[i][j].getposY() - (20 * ratioY), 0.5f),
                                            Actions.alpha(0, 0.5f)),
                                    Actions.removeActor()));
                            getStage().addActor(star1);
                            getStage().addActor(star2);
                            getStage().addActor(star3);
                            break;

                        // Type 9 with star5 sparks; its first item bursts after 0.1 s.
                        case 9:
                            eatItem9 = eatItem9 + 1;
                            // effect
                            TextureRegion effectRegion9 = itemAtlas.findRegion("hieu-ung-9");
                            TextureRegion star9Region = itemAtlas.findRegion("star5");
                            effect = new Image(effectRegion9);
                            effect.setSize(93 * ratioX, 94 * ratioY);
                            effect.setOrigin(effect.getWidth() / 2, effect.getHeight() / 2);
                            effect.setPosition(arrayItems[i][j].getposX(), arrayItems[i][j].getposY() - (5 * ratioY));
                            effect.addAction(Actions.sequence(Actions.delay(0.1f * eatItem9), Actions.scaleTo(2.3f, 2.3f, 0.5f), new Action() {
                                @Override
                                public boolean act(float delta) {
                                    if (soundStatus == 0) {
                                        Assets.effet.play();
                                    }
                                    return true;
                                }
                            }, Actions.alpha(0, 0.2f), Actions.removeActor()));
                            getStage().addActor(effect);
                            star1 = new Image(star9Region);
                            star1.setSize(20 * ratioX, 20 * ratioY);
                            star1.setPosition(arrayItems[i][j].getposX() + 47 * ratioX, arrayItems[i][j].getposY() + 47 * ratioY);
                            star1.addAction(Actions.sequence(Actions.delay(0.2f + (0.1f * eatItem9)),
                                    Actions.parallel(
                                            Actions.moveTo(arrayItems[i][j].getposX() - (20 * ratioX), arrayItems[i][j].getposY() + (120 * ratioY), 0.5f),
                                            Actions.alpha(0, 0.5f)),
                                    Actions.removeActor()));
                            star2 = new Image(star9Region);
                            star2.setSize(20 * ratioX, 20 * ratioY);
                            star2.setPosition(arrayItems[i][j].getposX() + 47 * ratioX, arrayItems[i][j].getposY() + 47 * ratioY);
                            star2.addAction(Actions.sequence(Actions.delay(0.2f + (0.1f * eatItem9)),
                                    Actions.parallel(
                                            Actions.moveTo(arrayItems[i][j].getposX() - (47 * ratioX), arrayItems[i][j].getposY() + (47 * ratioY), 0.5f),
                                            Actions.alpha(0, 0.5f)),
                                    Actions.removeActor()));
                            star3 = new Image(star9Region);
                            star3.setSize(20 * ratioX, 20 * ratioY);
                            star3.setPosition(arrayItems[i][j].getposX() + 47 * ratioX, arrayItems[i][j].getposY() + 47 * ratioY);
                            star3.addAction(Actions.sequence(Actions.delay(0.2f + (0.1f * eatItem9)),
                                    Actions.parallel(Actions.moveTo(arrayItems[i][j].getposX() + (120 * ratioX), arrayItems[i][j].getposY() - (20 * ratioY), 0.5f),
                                            Actions.alpha(0, 0.5f)),
                                    Actions.removeActor()));
                            getStage().addActor(star1);
                            getStage().addActor(star2);
                            getStage().addActor(star3);
                            break;
                        // Type 10 with star5 sparks, the last type with a burst in this method.
                        case 10:
                            eatItem10 = eatItem10 + 1;
                            // effect
                            TextureRegion effectRegion10 = itemAtlas.findRegion("hieu-ung-10");
                            TextureRegion star10Region = itemAtlas.findRegion("star5");
                            effect = new Image(effectRegion10);
                            effect.setSize(93 * ratioX, 94 * ratioY);
                            effect.setOrigin(effect.getWidth() / 2, effect.getHeight() / 2);
                            effect.setPosition(arrayItems[i][j].getposX(), arrayItems[i][j].getposY() - (5 * ratioY));
                            effect.addAction(Actions.sequence(Actions.delay(0.1f * eatItem10), Actions.scaleTo(2.3f, 2.3f, 0.5f), new Action() {
                                @Override
                                public boolean act(float delta) {
                                    if (soundStatus == 0) {
                                        Assets.effet.play();
                                    }
                                    return true;
                                }
                            }, Actions.alpha(0, 0.2f), Actions.removeActor()));
                            getStage().addActor(effect);
                            star1 = new Image(star10Region);
                            star1.setSize(20 * ratioX, 20 * ratioY);
                            star1.setPosition(arrayItems[i][j].getposX() + 47 * ratioX, arrayItems[i][j].getposY() + 47 * ratioY);
                            star1.addAction(Actions.sequence(Actions.delay(0.2f + (0.1f * eatItem10)),
                                    Actions.parallel(
                                            Actions.moveTo(arrayItems[i][j].getposX() - (20 * ratioX), arrayItems[i][j].getposY() + (120 * ratioY), 0.5f),
                                            Actions.alpha(0, 0.5f)),
                                    Actions.removeActor()));
                            star2 = new Image(star10Region);
                            star2.setSize(20 * ratioX, 20 * ratioY);
                            star2.setPosition(arrayItems[i][j].getposX() + 47 * ratioX, arrayItems[i][j].getposY() + 47 * ratioY);
                            star2.addAction(Actions.sequence(Actions.delay(0.2f + (0.1f * eatItem10)),
                                    Actions.parallel(
                                            Actions.moveTo(arrayItems[i][j].getposX() - (47 * ratioX), arrayItems[i][j].getposY() + (47 * ratioY), 0.5f),
                                            Actions.alpha(0, 0.5f)),
                                    Actions.removeActor()));
                            star3 = new Image(star10Region);
                            star3.setSize(20 * ratioX, 20 * ratioY);
                            star3.setPosition(arrayItems[i][j].getposX() + 47 * ratioX, arrayItems[i][j].getposY() + 47 * ratioY);
                            star3.addAction(Actions.sequence(Actions.delay(0.2f + (0.1f * eatItem10)),
                                    Actions.parallel(
                                            Actions.moveTo(arrayItems[i][j].getposX() + (120 * ratioX), arrayItems[i][j].getposY() - (20 * ratioY), 0.5f),
                                            Actions.alpha(0, 0.5f)),
                                    Actions.removeActor()));
                            getStage().addActor(star1);
                            getStage().addActor(star2);
                            getStage().addActor(star3);
                            break;

                        // Other IDs get no burst; their actor was still removed above.
                        default:
                            break;
                    }
                }
            }
        }
    }

    /**
     * Shows the extra-moves animation and adds _noMove to the moves left, so 3 left plus 5 gives
     * 8, then refreshes the label.
     */
    public void addMove(int _noMove) {

        effectmove = new ButtonLight(100f, 100f, dialogAtlas.findRegion("hieu-ung-hint-move"), true);
        effectmove.setSize(313 * ratioX, 312 * ratioY);
        effectmove.setOrigin(effectmove.getWidth() / 2, effectmove.getHeight() / 2);
        effectmove.setPosition(207 * ratioX, 518 * ratioY);
        // action effect
        effectmove.addAction(Actions.alpha(1));
        effectmove.addAction(Actions.sequence(Actions.scaleTo(1.25f, 1.25f, 0.5f), Actions.scaleTo(0.75f, 0.75f, 0.5f), Actions.parallel(Actions.scaleTo(1.25f, 1.25f, 0.5f),
                Actions.alpha(0.0f, 0.5f)), Actions.removeActor()));
        effectmove.setVisible(true);
        getStage().addActor(effectmove);
        nomove = nomove + _noMove;
        updateTextnomove();
    }

    /**
     * Shows the double animation and adds 10 double-progress moves; two uses stack to 20.
     */
    public void x2() {

        effectmove = new ButtonLight(100f, 100f, dialogAtlas.findRegion("hieu-ung-hint-x2"), true);
        effectmove.setSize(313 * ratioX, 312 * ratioY);
        effectmove.setOrigin(effectmove.getWidth() / 2, effectmove.getHeight() / 2);
        effectmove.setPosition(207 * ratioX, 518 * ratioY);
        // action effect
        effectmove.addAction(Actions.alpha(1));
        effectmove.addAction(Actions.sequence(Actions.scaleTo(1.25f, 1.25f, 0.5f), Actions.scaleTo(0.75f, 0.75f, 0.5f), Actions.parallel(Actions.scaleTo(1.25f, 1.25f, 0.5f),
                Actions.alpha(0.0f, 0.5f)), Actions.removeActor()));
        effectmove.setVisible(true);
        getStage().addActor(effectmove);
        x2No = x2No + 10;
        updatex2NoText();
    }

	/**
	 * Removes the single item at row_delete, column_delete: clears its use cell, plays a rotating
	 * hint burst and the type burst, counts it toward its goal, adds its value to score and
	 * scoreadd if it is a goal type, then frees the cell. playSound runs even when the cell was
	 * empty.
	 */
	public void delete1() {
		
		eatItem1 = 0;
		eatItem2 = 0;
		eatItem3 = 0;
		eatItem4 = 0;
		eatItem5 = 0;
		eatItem6 = 0;
		eatItem7 = 0;
		eatItem8 = 0;
		eatItem9 = 0;
		eatItem10 = 0;
		
		// The default 0,0 is a never-filled border corner, so without a chosen cell this block is
		// skipped.
		if (arrayItems[row_delete][column_delete] != null
				&& arrayItems[row_delete][column_delete].getItems() != null) {

			// Uses row_delete - 1, so the chosen cell must be an inner cell, which showhintsquare
			// and updatehintsquare only ever set.
			arrayItemsUse[row_delete - 1][column_delete - 1] = null;
			
			arrayItems[row_delete][column_delete]
					.getItems()
					.setOrigin(
							arrayItems[row_delete][column_delete].getItems()
									.getWidth() / 2,
							arrayItems[row_delete][column_delete].getItems()
									.getHeight() / 2);
			
			// A 249 by 256 hint burst shifted left 80 and down 90 so it covers the item, turning
			// to 30 degrees in 0.5 s before removing itself.
			Image effadd = new Image(dialogAtlas.findRegion("hieu-ung-hint-delete-1-monster"));
			effadd.setSize(249 * ratioX, 256 * ratioY);
			effadd.setPosition(arrayItems[row_delete][column_delete].getposX() - 80 *ratioX, arrayItems[row_delete][column_delete].getposY() - 90 *ratioY);
			effadd.setOrigin(effadd.getWidth()/2, effadd.getHeight()/2);
			effadd.addAction(Actions.sequence(Actions.rotateTo(30, 0.5f),
					Actions.removeActor()));
			getStage().addActor(effadd);
			
			TextureRegion region;
			// Only one item is removed here, so its type counter only reaches 1: the burst starts
			// after 0.1 s and the sparks leave at 0.3 s.
			switch (arrayItems[row_delete][column_delete].getID()) {
			case 1:
				eatItem1++;
				
				region = itemAtlas.findRegion("hieu-ung-1");
				TextureRegion star = itemAtlas.findRegion("star1");
				
				effect = new Image(region);
				effect.setSize(93 * ratioX, 94 * ratioY);
				effect.setOrigin(effect.getWidth() / 2, effect.getHeight() / 2);
				effect.setPosition(
						arrayItems[row_delete][column_delete].getposX(),
						arrayItems[row_delete][column_delete].getposY() - 5 * ratioY);
				
				effect.addAction(Actions.sequence(
						Actions.delay(eatItem1 * 0.1f),
						Actions.scaleTo(2.3f, 2.3f, 0.5f),
						new Action() {
	
							@Override
							public boolean act(float delta) {
								if (soundStatus == 0) {
									Assets.effet.play();
								}
								
								return true;
							}
						}, Actions.alpha(0, 0.2f),
						Actions.removeActor()));
				getStage().addActor(effect);
				
				star1 = new Image(star);
				star1.setSize(20 * ratioX, 20 * ratioY);
				star1.setPosition(arrayItems[row_delete][column_delete]
						.getposX() + 47 * ratioX, arrayItems[row_delete][column_delete]
						.getposY() + 47 * ratioY);
				star1.addAction(Actions.sequence(
						Actions.delay(0.2f + eatItem1 * 0.1f), Actions.parallel(
						Actions.moveTo(
								arrayItems[row_delete][column_delete]
										.getposX() - 20 * ratioX, arrayItems[row_delete][column_delete]
										.getposY() + 120 * ratioY, 0.5f), Actions.alpha(0, 0.5f)),
						Actions.removeActor()));
				star2 = new Image(star);
				star2.setSize(20 * ratioX, 20 * ratioY);
				star2.setPosition(arrayItems[row_delete][column_delete]
						.getposX() + 47 * ratioX, arrayItems[row_delete][column_delete]
						.getposY() + 47 * ratioY);
				star2.addAction(Actions.sequence(
						Actions.delay(0.2f + eatItem1 * 0.1f), Actions.parallel(
						Actions.moveTo(
								arrayItems[row_delete][column_delete]
										.getposX() - 47 * ratioX, arrayItems[row_delete][column_delete]
										.getposY() + 47 * ratioY, 0.5f), Actions.alpha(0, 0.5f)),
						Actions.removeActor()));
				star3 = new Image(star);
				star3.setSize(20 * ratioX, 20 * ratioY);
				star3.setPosition(arrayItems[row_delete][column_delete]
						.getposX() + 47 * ratioX, arrayItems[row_delete][column_delete]
						.getposY() + 47 * ratioY);
				star3.addAction(Actions.sequence(
						Actions.delay(0.2f + eatItem1 * 0.1f), Actions.parallel(
						Actions.moveTo(
								arrayItems[row_delete][column_delete]
										.getposX() + 120 * ratioX, arrayItems[row_delete][column_delete]
										.getposY() - 20 * ratioY, 0.5f), Actions.alpha(0, 0.5f)),
						Actions.removeActor()));
	
				getStage().addActor(star1);
				getStage().addActor(star2);
				getStage().addActor(star3);				
				
				
				break;
			// Type 2 removal: its burst and star2 sparks, with the same 0.1 s and 0.3 s timing
			// since one item is removed.
			case 2:
				eatItem2++;
				
				region = itemAtlas.findRegion("hieu-ung-2");
				TextureRegion star2Region = itemAtlas.findRegion("star2");
				
				
				effect = new Image(region);
				effect.setSize(93 * ratioX, 94 * ratioY);
				effect.setOrigin(effect.getWidth() / 2, effect.getHeight() / 2);
				effect.setPosition(
						arrayItems[row_delete][column_delete].getposX(),
						arrayItems[row_delete][column_delete].getposY() - 5 * ratioY);
				effect.addAction(Actions.sequence(
						Actions.delay(eatItem2 * 0.1f),
						Actions.scaleTo(2.3f, 2.3f, 0.5f),
						new Action() {
	
							@Override
							public boolean act(float delta) {
								if (soundStatus == 0) {
									Assets.effet.play();
								}
								
								return true;
							}
						}, Actions.alpha(0, 0.2f),
						Actions.removeActor()));
				getStage().addActor(effect);
				
				star1 = new Image(star2Region);
				star1.setSize(20 * ratioX, 20 * ratioY);
				star1.setPosition(arrayItems[row_delete][column_delete]
						.getposX() + 47 * ratioX, arrayItems[row_delete][column_delete]
						.getposY() + 47 * ratioY);
				star1.addAction(Actions.sequence(
						Actions.delay(0.2f + eatItem2 * 0.1f), Actions.parallel(
						Actions.moveTo(
								arrayItems[row_delete][column_delete]
										.getposX() - 20 * ratioX, arrayItems[row_delete][column_delete]
										.getposY() + 120 * ratioY, 0.5f), Actions.alpha(0, 0.5f)),
						Actions.removeActor()));
				star2 = new Image(star2Region);
				star2.setSize(20 * ratioX, 20 * ratioY);
				star2.setPosition(arrayItems[row_delete][column_delete]
						.getposX() + 47 * ratioX, arrayItems[row_delete][column_delete]
						.getposY() + 47 * ratioY);
				star2.addAction(Actions.sequence(
						Actions.delay(0.2f + eatItem2 * 0.1f), Actions.parallel(
						Actions.moveTo(
								arrayItems[row_delete][column_delete]
										.getposX() - 47 * ratioX, arrayItems[row_delete][column_delete]
										.getposY() + 47 * ratioY, 0.5f), Actions.alpha(0, 0.5f)),
						Actions.removeActor()));
				star3 = new Image(star2Region);
				star3.setSize(20 * ratioX, 20 * ratioY);
				star3.setPosition(arrayItems[row_delete][column_delete]
						.getposX() + 47 * ratioX, arrayItems[row_delete][column_delete]
						.getposY() + 47 * ratioY);
				star3.addAction(Actions.sequence(
						Actions.delay(0.2f + eatItem2 * 0.1f), Actions.parallel(
						Actions.moveTo(
								arrayItems[row_delete][column_delete]
										.getposX() + 120 * ratioX, arrayItems[row_delete][column_delete]
										.getposY() - 20 * ratioY, 0.5f), Actions.alpha(0, 0.5f)),
						Actions.removeActor()));
	
				getStage().addActor(star1);
				getStage().addActor(star2);
				getStage().addActor(star3);
				
				
				
				
				break;
			// Type 3 removal: star3 sparks; the sparks fly the same three paths as in eatItem.
			case 3:
				eatItem3++;
				
				region = itemAtlas.findRegion("hieu-ung-3");
				TextureRegion star3Region = itemAtlas.findRegion("star3");
				
				
				effect = new Image(region);
				effect.setSize(93 * ratioX, 94 * ratioY);
				effect.setOrigin(effect.getWidth() / 2, effect.getHeight() / 2);
				effect.setPosition(
						arrayItems[row_delete][column_delete].getposX(),
						arrayItems[row_delete][column_delete].getposY() - 5 * ratioY);
				effect.addAction(Actions.sequence(
						Actions.delay(eatItem3 * 0.1f),
						Actions.scaleTo(2.3f, 2.3f, 0.5f),
						new Action() {
	
							@Override
							public boolean act(float delta) {
								if (soundStatus == 0) {
									Assets.effet.play();
								}
								
								return true;
							}
						}, Actions.alpha(0, 0.2f),
						Actions.removeActor()));
				getStage().addActor(effect);
				
				star1 = new Image(star3Region);
				star1.setSize(20 * ratioX, 20 * ratioY);
				star1.setPosition(arrayItems[row_delete][column_delete]
						.getposX() + 47 * ratioX, arrayItems[row_delete][column_delete]
						.getposY() + 47 * ratioY);
				star1.addAction(Actions.sequence(
						Actions.delay(0.2f + eatItem3 * 0.1f), Actions.parallel(
						Actions.moveTo(
								arrayItems[row_delete][column_delete]
										.getposX() - 20 * ratioX, arrayItems[row_delete][column_delete]
										.getposY() + 120 * ratioY, 0.5f), Actions.alpha(0, 0.5f)),
						Actions.removeActor()));
				star2 = new Image(star3Region);
				star2.setSize(20 * ratioX, 20 * ratioY);
				star2.setPosition(arrayItems[row_delete][column_delete]
						.getposX() + 47 * ratioX, arrayItems[row_delete][column_delete]
						.getposY() + 47 * ratioY);
				star2.addAction(Actions.sequence(
						Actions.delay(0.2f + eatItem3 * 0.1f), Actions.parallel(
						Actions.moveTo(
								arrayItems[row_delete][column_delete]
										.getposX() - 47 * ratioX, arrayItems[row_delete][column_delete]
										.getposY() + 47 * ratioY, 0.5f), Actions.alpha(0, 0.5f)),
						Actions.removeActor()));
				star3 = new Image(star3Region);
				star3.setSize(20 * ratioX, 20 * ratioY);
				star3.setPosition(arrayItems[row_delete][column_delete]
						.getposX() + 47 * ratioX, arrayItems[row_delete][column_delete]
						.getposY() + 47 * ratioY);
				star3.addAction(Actions.sequence(
						Actions.delay(0.2f + eatItem3 * 0.1f), Actions.parallel(
						Actions.moveTo(
								arrayItems[row_delete][column_delete]
										.getposX() + 120 * ratioX, arrayItems[row_delete][column_delete]
										.getposY() - 20 * ratioY, 0.5f), Actions.alpha(0, 0.5f)),
						Actions.removeActor()));
	
				getStage().addActor(star1);
				getStage().addActor(star2);
				getStage().addActor(star3);
				
				break;
			// Type 4 removal: star4 sparks; the burst sound plays after the 0.1 s wait plus the
			// 0.5 s growth.
			case 4:
				eatItem4++;
				
				region = itemAtlas.findRegion("hieu-ung-4");
				TextureRegion star4 = itemAtlas.findRegion("star4");
				
				effect = new Image(region);
				effect.setSize(93 * ratioX, 94 * ratioY);
				effect.setOrigin(effect.getWidth() / 2, effect.getHeight() / 2);
				effect.setPosition(
						arrayItems[row_delete][column_delete].getposX(),
						arrayItems[row_delete][column_delete].getposY() - 5 * ratioY);
				effect.addAction(Actions.sequence(
						Actions.delay(eatItem4 * 0.1f),
						Actions.scaleTo(2.3f, 2.3f, 0.5f),
						new Action() {
	
							@Override
							public boolean act(float delta) {
								if (soundStatus == 0) {
									Assets.effet.play();
								}
								
								return true;
							}
						}, Actions.alpha(0, 0.2f),
						Actions.removeActor()));
				getStage().addActor(effect);
				
				star1 = new Image(star4);
				star1.setSize(20 * ratioX, 20 * ratioY);
				star1.setPosition(arrayItems[row_delete][column_delete]
						.getposX() + 47 * ratioX, arrayItems[row_delete][column_delete]
						.getposY() + 47 * ratioY);
				star1.addAction(Actions.sequence(
						Actions.delay(0.2f + eatItem4 * 0.1f), Actions.parallel(
						Actions.moveTo(
								arrayItems[row_delete][column_delete]
										.getposX() - 20 * ratioX, arrayItems[row_delete][column_delete]
										.getposY() + 120 * ratioY, 0.5f), Actions.alpha(0, 0.5f)),
						Actions.removeActor()));
				star2 = new Image(star4);
				star2.setSize(20 * ratioX, 20 * ratioY);
				star2.setPosition(arrayItems[row_delete][column_delete]
						.getposX() + 47 * ratioX, arrayItems[row_delete][column_delete]
						.getposY() + 47 * ratioY);
				star2.addAction(Actions.sequence(
						Actions.delay(0.2f + eatItem4 * 0.1f), Actions.parallel(
						Actions.moveTo(
								arrayItems[row_delete][column_delete]
										.getposX() - 47 * ratioX, arrayItems[row_delete][column_delete]
										.getposY() + 47 * ratioY, 0.5f), Actions.alpha(0, 0.5f)),
						Actions.removeActor()));
				star3 = new Image(star4);
				star3.setSize(20 * ratioX, 20 * ratioY);
				star3.setPosition(arrayItems[row_delete][column_delete]
						.getposX() + 47 * ratioX, arrayItems[row_delete][column_delete]
						.getposY() + 47 * ratioY);
				star3.addAction(Actions.sequence(
						Actions.delay(0.2f + eatItem4 * 0.1f), Actions.parallel(
						Actions.moveTo(
								arrayItems[row_delete][column_delete]
										.getposX() + 120 * ratioX, arrayItems[row_delete][column_delete]
										.getposY() - 20 * ratioY, 0.5f), Actions.alpha(0, 0.5f)),
						Actions.removeActor()));	
	
				getStage().addActor(star1);
				getStage().addActor(star2);
				getStage().addActor(star3);
				
				
				break;

			// Type 5 removal: the star5 sparks, shared by types 5 to 10.
			case 5:
				eatItem5++;
				
				region = itemAtlas.findRegion("hieu-ung-5");
				TextureRegion star5 = itemAtlas.findRegion("star5");
				
				effect = new Image(region);
				effect.setSize(93 * ratioX, 94 * ratioY);
				effect.setOrigin(effect.getWidth() / 2, effect.getHeight() / 2);
				effect.setPosition(
						arrayItems[row_delete][column_delete].getposX(),
						arrayItems[row_delete][column_delete].getposY() - 5 * ratioY);
				effect.addAction(Actions.sequence(
						Actions.delay(eatItem5 * 0.1f),
						Actions.scaleTo(2.3f, 2.3f, 0.5f),
						new Action() {

							@Override
							public boolean act(float delta) {
								if (soundStatus == 0) {
									Assets.effet.play();
								}
								
								return true;
							}
						}, Actions.alpha(0, 0.2f),
						Actions.removeActor()));
				getStage().addActor(effect);
				
				star1 = new Image(star5);
				star1.setSize(20 * ratioX, 20 * ratioY);
				star1.setPosition(arrayItems[row_delete][column_delete]
						.getposX() + 47 * ratioX, arrayItems[row_delete][column_delete]
						.getposY() + 47 * ratioY);
				star1.addAction(Actions.sequence(
						Actions.delay(0.2f + eatItem5 * 0.1f), Actions.parallel(
						Actions.moveTo(
								arrayItems[row_delete][column_delete]
										.getposX() - 20 * ratioX, arrayItems[row_delete][column_delete]
										.getposY() + 120 * ratioY, 0.5f), Actions.alpha(0, 0.5f)),
						Actions.removeActor()));
				star2 = new Image(star5);
				star2.setSize(20 * ratioX, 20 * ratioY);
				star2.setPosition(arrayItems[row_delete][column_delete]
						.getposX() + 47 * ratioX, arrayItems[row_delete][column_delete]
						.getposY() + 47 * ratioY);
				star2.addAction(Actions.sequence(
						Actions.delay(0.2f + eatItem5 * 0.1f), Actions.parallel(
						Actions.moveTo(
								arrayItems[row_delete][column_delete]
										.getposX() - 47 * ratioX, arrayItems[row_delete][column_delete]
										.getposY() + 47 * ratioY, 0.5f), Actions.alpha(0, 0.5f)),
						Actions.removeActor()));
				star3 = new Image(star5);
				star3.setSize(20 * ratioX, 20 * ratioY);
				star3.setPosition(arrayItems[row_delete][column_delete]
						.getposX() + 47 * ratioX, arrayItems[row_delete][column_delete]
						.getposY() + 47 * ratioY);
				star3.addAction(Actions.sequence(
						Actions.delay(0.2f + eatItem5 * 0.1f), Actions.parallel(
						Actions.moveTo(
								arrayItems[row_delete][column_delete]
										.getposX() + 120 * ratioX, arrayItems[row_delete][column_delete]
										.getposY() - 20 * ratioY, 0.5f), Actions.alpha(0, 0.5f)),
						Actions.removeActor()));
	
				getStage().addActor(star1);
				getStage().addActor(star2);
				getStage().addActor(star3);
				
			
				break;

				
			// Type 6 removal: star5 sparks under the local star56.
			case 6:
				eatItem6++;
				
				region = itemAtlas.findRegion("hieu-ung-6");
				TextureRegion star56 = itemAtlas.findRegion("star5");
				
				effect = new Image(region);
				effect.setSize(93 * ratioX, 94 * ratioY);
				effect.setOrigin(effect.getWidth() / 2, effect.getHeight() / 2);
				effect.setPosition(
						arrayItems[row_delete][column_delete].getposX(),
						arrayItems[row_delete][column_delete].getposY() - 5 * ratioY);
				effect.addAction(Actions.sequence(
						Actions.delay(eatItem6 * 0.1f),
						Actions.scaleTo(2.3f, 2.3f, 0.5f),
						new Action() {

							@Override
							public boolean act(float delta) {
								if (soundStatus == 0) {
									Assets.effet.play();
								}
								
								return true;
							}
						}, Actions.alpha(0, 0.2f),
						Actions.removeActor()));
				getStage().addActor(effect);
				
				star1 = new Image(star56);
				star1.setSize(20 * ratioX, 20 * ratioY);
				star1.setPosition(arrayItems[row_delete][column_delete]
						.getposX() + 47 * ratioX, arrayItems[row_delete][column_delete]
						.getposY() + 47 * ratioY);
				star1.addAction(Actions.sequence(
						Actions.delay(0.2f + eatItem6 * 0.1f), Actions.parallel(
						Actions.moveTo(
								arrayItems[row_delete][column_delete]
										.getposX() - 20 * ratioX, arrayItems[row_delete][column_delete]
										.getposY() + 120 * ratioY, 0.5f), Actions.alpha(0, 0.5f)),
						Actions.removeActor()));
				star2 = new Image(star56);
				star2.setSize(20 * ratioX, 20 * ratioY);
				star2.setPosition(arrayItems[row_delete][column_delete]
						.getposX() + 47 * ratioX, arrayItems[row_delete][column_delete]
						.getposY() + 47 * ratioY);
				star2.addAction(Actions.sequence(
						Actions.delay(0.2f + eatItem6 * 0.1f), Actions.parallel(
						Actions.moveTo(
								arrayItems[row_delete][column_delete]
										.getposX() - 47 * ratioX, arrayItems[row_delete][column_delete]
										.getposY() + 47 * ratioY, 0.5f), Actions.alpha(0, 0.5f)),
						Actions.removeActor()));
				star3 = new Image(star56);
				star3.setSize(20 * ratioX, 20 * ratioY);
				star3.setPosition(arrayItems[row_delete][column_delete]
						.getposX() + 47 * ratioX, arrayItems[row_delete][column_delete]
						.getposY() + 47 * ratioY);
				star3.addAction(Actions.sequence(
						Actions.delay(0.2f + eatItem6 * 0.1f), Actions.parallel(
						Actions.moveTo(
								arrayItems[row_delete][column_delete]
										.getposX() + 120 * ratioX, arrayItems[row_delete][column_delete]
										.getposY() - 20 * ratioY, 0.5f), Actions.alpha(0, 0.5f)),
						Actions.removeActor()));
	
				getStage().addActor(star1);
				getStage().addActor(star2);
				getStage().addActor(star3);
				
			
				break;
				
				
			// Type 7 removal: star5 sparks under the local star57.
			case 7:
				eatItem7++;
				
				region = itemAtlas.findRegion("hieu-ung-7");
				TextureRegion star57 = itemAtlas.findRegion("star5");
				
				effect = new Image(region);
				effect.setSize(93 * ratioX, 94 * ratioY);
				effect.setOrigin(effect.getWidth() / 2, effect.getHeight() / 2);
				effect.setPosition(
						arrayItems[row_delete][column_delete].getposX(),
						arrayItems[row_delete][column_delete].getposY() - 5 * ratioY);
				effect.addAction(Actions.sequence(
						Actions.delay(eatItem7 * 0.1f),
						Actions.scaleTo(2.3f, 2.3f, 0.5f),
						new Action() {

							@Override
							public boolean act(float delta) {
								if (soundStatus == 0) {
									Assets.effet.play();
								}
								
								return true;
							}
						}, Actions.alpha(0, 0.2f),
						Actions.removeActor()));
				getStage().addActor(effect);
				
				star1 = new Image(star57);
				star1.setSize(20 * ratioX, 20 * ratioY);
				star1.setPosition(arrayItems[row_delete][column_delete]
						.getposX() + 47 * ratioX, arrayItems[row_delete][column_delete]
						.getposY() + 47 * ratioY);
				star1.addAction(Actions.sequence(
						Actions.delay(0.2f + eatItem7 * 0.1f), Actions.parallel(
						Actions.moveTo(
								arrayItems[row_delete][column_delete]
										.getposX() - 20 * ratioX, arrayItems[row_delete][column_delete]
										.getposY() + 120 * ratioY, 0.5f), Actions.alpha(0, 0.5f)),
						Actions.removeActor()));
				star2 = new Image(star57);
				star2.setSize(20 * ratioX, 20 * ratioY);
				star2.setPosition(arrayItems[row_delete][column_delete]
						.getposX() + 47 * ratioX, arrayItems[row_delete][column_delete]
						.getposY() + 47 * ratioY);
				star2.addAction(Actions.sequence(
						Actions.delay(0.2f + eatItem7 * 0.1f), Actions.parallel(
						Actions.moveTo(
								arrayItems[row_delete][column_delete]
										.getposX() - 47 * ratioX, arrayItems[row_delete][column_delete]
										.getposY() + 47 * ratioY, 0.5f), Actions.alpha(0, 0.5f)),
						Actions.removeActor()));
				star3 = new Image(star57);
				star3.setSize(20 * ratioX, 20 * ratioY);
				star3.setPosition(arrayItems[row_delete][column_delete]
						.getposX() + 47 * ratioX, arrayItems[row_delete][column_delete]
						.getposY() + 47 * ratioY);
				star3.addAction(Actions.sequence(
						Actions.delay(0.2f + eatItem7 * 0.1f), Actions.parallel(
						Actions.moveTo(
								arrayItems[row_delete][column_delete]
										.getposX() + 120 * ratioX, arrayItems[row_delete][column_delete]
										.getposY() - 20 * ratioY, 0.5f), Actions.alpha(0, 0.5f)),
						Actions.removeActor()));
	
				getStage().addActor(star1);
				getStage().addActor(star2);
				getStage().addActor(star3);
				
			
				break;
				
			// Type 8 removal: star5 sparks under the local star58.
			case 8:
				eatItem8++;
				
				region = itemAtlas.findRegion("hieu-ung-8");
				TextureRegion star58 = itemAtlas.findRegion("star5");
				
				effect = new Image(region);
				effect.setSize(93 * ratioX, 94 * ratioY);
				effect.setOrigin(effect.getWidth() / 2, effect.getHeight() / 2);
				effect.setPosition(
						arrayItems[row_delete][column_delete].getposX(),
						arrayItems[row_delete][column_delete].getposY() - 5 * ratioY);
				effect.addAction(Actions.sequence(
						Actions.delay(eatItem8 * 0.1f),
						Actions.scaleTo(2.3f, 2.3f, 0.5f),
						new Action() {

							@Override
							public boolean act(float delta) {
								if (soundStatus == 0) {
									Assets.effet.play();
								}
								
								return true;
							}
						}, Actions.alpha(0, 0.2f),
						Actions.removeActor()));
				getStage().addActor(effect);
				
				star1 = new Image(star58);
				star1.setSize(20 * ratioX, 20 * ratioY);
				star1.setPosition(arrayItems[row_delete][column_delete]
						.getposX() + 47 * ratioX, arrayItems[row_delete][column_delete]
						.getposY() + 47 * ratioY);
				star1.addAction(Actions.sequence(
						Actions.delay(0.2f + eatItem8 * 0.1f), Actions.parallel(
						Actions.moveTo(
								arrayItems[row_delete][column_delete]
										.getposX() - 20 * ratioX, arrayItems[row_delete][column_delete]
										.getposY() + 120 * ratioY, 0.5f), Actions.alpha(0, 0.5f)),
						Actions.removeActor()));
				star2 = new Image(star58);
				star2.setSize(20 * ratioX, 20 * ratioY);
				star2.setPosition(arrayItems[row_delete][column_delete]
						.getposX() + 47 * ratioX, arrayItems[row_delete][column_delete]
						.getposY() + 47 * ratioY);
				star2.addAction(Actions.sequence(
						Actions.delay(0.2f + eatItem8 * 0.1f), Actions.parallel(
						Actions.moveTo(
								arrayItems[row_delete][column_delete]
										.getposX() - 47 * ratioX, arrayItems[row_delete][column_delete]
										.getposY() + 47 * ratioY, 0.5f), Actions.alpha(0, 0.5f)),
						Actions.removeActor()));
				star3 = new Image(star58);
				star3.setSize(20 * ratioX, 20 * ratioY);
				star3.setPosition(arrayItems[row_delete][column_delete]
						.getposX() + 47 * ratioX, arrayItems[row_delete][column_delete]
						.getposY() + 47 * ratioY);
				star3.addAction(Actions.sequence(
						Actions.delay(0.2f + eatItem8 * 0.1f), Actions.parallel(
						Actions.moveTo(
								arrayItems[row_delete][column_delete]
										.getposX() + 120 * ratioX, arrayItems[row_delete][column_delete]
										.getposY() - 20 * ratioY, 0.5f), Actions.alpha(0, 0.5f)),
						Actions.removeActor()));
	
				getStage().addActor(star1);
				getStage().addActor(star2);
				getStage().addActor(star3);
				
			
				break;
				
				
			// Type 9 removal: star5 sparks under the local star59.
			case 9:
				eatItem9++;
				
				region = itemAtlas.findRegion("hieu-ung-9");
				TextureRegion star59 = itemAtlas.findRegion("star5");
				
				effect = new Image(region);
				effect.setSize(93 * ratioX, 94 * ratioY);
				effect.setOrigin(effect.getWidth() / 2, effect.getHeight() / 2);
				effect.setPosition(
						arrayItems[row_delete][column_delete].getposX(),
						arrayItems[row_delete][column_delete].getposY() - 5 * ratioY);
				effect.addAction(Actions.sequence(
						Actions.delay(eatItem9 * 0.1f),
						Actions.scaleTo(2.3f, 2.3f, 0.5f),
						new Action() {

							@Override
							public boolean act(float delta) {
								if (soundStatus == 0) {
									Assets.effet.play();
								}
								
								return true;
							}
						}, Actions.alpha(0, 0.2f),
						Actions.removeActor()));
				getStage().addActor(effect);
				
				star1 = new Image(star59);
				star1.setSize(20 * ratioX, 20 * ratioY);
				star1.setPosition(arrayItems[row_delete][column_delete]
						.getposX() + 47 * ratioX, arrayItems[row_delete][column_delete]
						.getposY() + 47 * ratioY);
				star1.addAction(Actions.sequence(
						Actions.delay(0.2f + eatItem9 * 0.1f), Actions.parallel(
						Actions.moveTo(
								arrayItems[row_delete][column_delete]
										.getposX() - 20 * ratioX, arrayItems[row_delete][column_delete]
										.getposY() + 120 * ratioY, 0.5f), Actions.alpha(0, 0.5f)),
						Actions.removeActor()));
				star2 = new Image(star59);
				star2.setSize(20 * ratioX, 20 * ratioY);
				star2.setPosition(arrayItems[row_delete][column_delete]
						.getposX() + 47 * ratioX, arrayItems[row_delete][column_delete]
						.getposY() + 47 * ratioY);
				star2.addAction(Actions.sequence(
						Actions.delay(0.2f + eatItem9 * 0.1f), Actions.parallel(
						Actions.moveTo(
								arrayItems[row_delete][column_delete]
										.getposX() - 47 * ratioX, arrayItems[row_delete][column_delete]
										.getposY() + 47 * ratioY, 0.5f), Actions.alpha(0, 0.5f)),
						Actions.removeActor()));
				star3 = new Image(star59);
				star3.setSize(20 * ratioX, 20 * ratioY);
				star3.setPosition(arrayItems[row_delete][column_delete]
						.getposX() + 47 * ratioX, arrayItems[row_delete][column_delete]
						.getposY() + 47 * ratioY);
				star3.addAction(Actions.sequence(
						Actions.delay(0.2f + eatItem9 * 0.1f), Actions.parallel(
						Actions.moveTo(
								arrayItems[row_delete][column_delete]
										.getposX() + 120 * ratioX, arrayItems[row_delete][column_delete]
										.getposY() - 20 * ratioY, 0.5f), Actions.alpha(0, 0.5f)),
						Actions.removeActor()));
	
				getStage().addActor(star1);
				getStage().addActor(star2);
				getStage().addActor(star3);
				
			
				break;
			
			// Type 10 removal: star5 sparks under the local star50.
			case 10:
				eatItem10++;
				
				region = itemAtlas.findRegion("hieu-ung-10");
				TextureRegion star50 = itemAtlas.findRegion("star5");
				
				effect = new Image(region);
				effect.setSize(93 * ratioX, 94 * ratioY);
				effect.setOrigin(effect.getWidth() / 2, effect.getHeight() / 2);
				effect.setPosition(
						arrayItems[row_delete][column_delete].getposX(),
						arrayItems[row_delete][column_delete].getposY() - 5 * ratioY);
				effect.addAction(Actions.sequence(
						Actions.delay(eatItem10 * 0.1f),
						Actions.scaleTo(2.3f, 2.3f, 0.5f),
						new Action() {

							@Override
							public boolean act(float delta) {
								if (soundStatus == 0) {
									Assets.effet.play();
								}
								
								return true;
							}
						}, Actions.alpha(0, 0.2f),
						Actions.removeActor()));
				getStage().addActor(effect);
				
				star1 = new Image(star50);
				star1.setSize(20 * ratioX, 20 * ratioY);
				star1.setPosition(arrayItems[row_delete][column_delete]
						.getposX() + 47 * ratioX, arrayItems[row_delete][column_delete]
						.getposY() + 47 * ratioY);
				star1.addAction(Actions.sequence(
						Actions.delay(0.2f + eatItem10 * 0.1f), Actions.parallel(
						Actions.moveTo(
								arrayItems[row_delete][column_delete]
										.getposX() - 20 * ratioX, arrayItems[row_delete][column_delete]
										.getposY() + 120 * ratioY, 0.5f), Actions.alpha(0, 0.5f)),
						Actions.removeActor()));
				star2 = new Image(star50);
				star2.setSize(20 * ratioX, 20 * ratioY);
				star2.setPosition(arrayItems[row_delete][column_delete]
						.getposX() + 47 * ratioX, arrayItems[row_delete][column_delete]
						.getposY() + 47 * ratioY);
				star2.addAction(Actions.sequence(
						Actions.delay(0.2f + eatItem10 * 0.1f), Actions.parallel(
						Actions.moveTo(
								arrayItems[row_delete][column_delete]
										.getposX() - 47 * ratioX, arrayItems[row_delete][column_delete]
										.getposY() + 47 * ratioY, 0.5f), Actions.alpha(0, 0.5f)),
						Actions.removeActor()));
				star3 = new Image(star50);
				star3.setSize(20 * ratioX, 20 * ratioY);
				star3.setPosition(arrayItems[row_delete][column_delete]
						.getposX() + 47 * ratioX, arrayItems[row_delete][column_delete]
						.getposY() + 47 * ratioY);
				star3.addAction(Actions.sequence(
						Actions.delay(0.2f + eatItem10 * 0.1f), Actions.parallel(
						Actions.moveTo(
								arrayItems[row_delete][column_delete]
										.getposX() + 120 * ratioX, arrayItems[row_delete][column_delete]
										.getposY() - 20 * ratioY, 0.5f), Actions.alpha(0, 0.5f)),
						Actions.removeActor()));
	
				getStage().addActor(star1);
				getStage().addActor(star2);
				getStage().addActor(star3);
				
			
				break;
			
			// Other IDs get no type burst; the hint burst above still plays.
			default:
				itemAtlas.findRegion("hieu-ung-1");
				itemAtlas.findRegion("star1");
				break;
		}

		// Same goal matching as eatItem: slot k matches ID listItemID[k] + 1, adding 2 while
		// double moves remain.
		float _posX = 0, _posY = 0;
		for (int i = 0; i < itemNo; i++) {
			if (arrayItems[row_delete][column_delete].getID() == (listItemID[i] + 1)) {
				
				_posX = listItemImage[i].getX() - 15 * ratioX;
				_posY = listItemImage[i].getY() - 10 * ratioY;
				if (x2No > 0) {
					listNoItem[i] += 2;
				} else {
					listNoItem[i] += 1;
				}
			}

			
		}
		/* Lam hieu ung */
		if (_posX > 0) {
			// Unlike deleteones, this adds the value to score and scoreadd; touchUp does not run
			// here, so this scoreadd is not turned into coins by the call.
			score += arrayItems[row_delete][column_delete].getValue();
			scoreadd += arrayItems[row_delete][column_delete].getValue();
			arrayItems[row_delete][column_delete].getItems().addAction(
					Actions.sequence(Actions.scaleTo(1.05f, 1.05f, 0.2f),
							Actions.parallel(Actions.scaleTo(0.5f, 0.5f, 0.5f),
									Actions.moveTo(_posX, _posY, 0.5f)),
							Actions.removeActor()));

		} else {
			// Non-goal items shrink where they are and leave no score.
			arrayItems[row_delete][column_delete].getItems().addAction(
					Actions.sequence(Actions.scaleTo(1.05f, 1.05f, 0.2f),
							Actions.scaleTo(0.5f, 0.5f, 0.5f),
							Actions.removeActor()));
		}
		/* Set array = null */
		updateTextItems();
		// Cleared after the animations have captured the item's position.
		arrayItems[row_delete][column_delete] = null;
		arrayItemsUse[row_delete - 1][column_delete - 1] = null;
		}
		// Outside the if, so it runs even when nothing was removed; with all counters at zero it
		// plays nothing.
		playSound();
	}
   /**
    * Removes every filled item with the same ID as the selected one, with bursts and goal progress
    * but no change to score or scoreadd. It does nothing when the selected cell is empty or has no
    * actor.
    */
   public void deleteones() {
        eatItem1=0;
        eatItem2=0;
        eatItem3=0;
        eatItem4=0;
        eatItem5=0;
        eatItem6=0;
        eatItem7=0;
        eatItem8=0;
        eatItem9=0;
        eatItem10=0;

        // The empty branches are the skip cases; the work is in the final else.
        if (arrayItems[row_delete][column_delete] == null) {
         }else if(arrayItems[row_delete][column_delete].getItems() == null) {
            } else {
            // Remove every board item that has the same ID as the selected one
            int id = arrayItems[row_delete][column_delete].getID();
            for (int i = 1; i < max_row - 1; i++) {
                for (int j = 1; j < max_column - 1; j++) {
                    // Only filled use cells are considered, so grid references left behind by
                    // cleanAll are not touched.
                    if (arrayItemsUse[i - 1][j - 1] == null) {

                    } else {
                        if (arrayItems[i][j].getID() == id) {
                            arrayItems[i][j].getItems().setOrigin(arrayItems[i][j].getItems().getWidth() / 2, arrayItems[i][j].getItems().getHeight() / 2);
                            // Only matching IDs reach this switch, so it always takes the selected
                            // type's case; the counter grows per item, so the fourth match bursts
                            // after 0.4 s.
                            switch (arrayItems[i][j].getID()) {
                                // sequence, delay, scaleTo, alpha, parallel, moveTo and
                                // removeActor below are the statically imported Actions methods
                                // used as Actions.x elsewhere.
                                case 1:
                                    eatItem1++;
                                    TextureRegion reg1 = itemAtlas.findRegion("hieu-ung-1");
                                    TextureRegion star_c = itemAtlas.findRegion("star1");
                                    effect = new Image(reg1);
                                    effect.setSize(93 * ratioX, 94 * ratioY);
                                    effect.setOrigin(effect.getWidth()/2,effect.getHeight()/2);
                                    effect.setPosition(arrayItems[i][j].getposX(), arrayItems[i][j].getposY() - 5 * ratioY);
                                    effect.addAction(sequence(delay(eatItem1*0.1f),scaleTo(2.3f,2.3f,0.5f),
                                            new Action() {
                                        @Override
                                        public boolean act(float delta) {
                                            if (soundStatus==0) {
                                               Assets.effet.play();
                                            }
                                            return true;
                                        }}, alpha(0.0f,0.2f),removeActor()));
                                    getStage().addActor(effect);
                                    star1 = new Image(star_c);
                                    star1.setSize(20 * ratioX, 20 * ratioY);
                                    star1.setPosition(arrayItems[i][j].getposX() + 47 * ratioX, arrayItems[i][j].getposY() + 47 * ratioY);
                                    star1.addAction(sequence(delay(0.2f+eatItem1*0.1f), parallel(moveTo(arrayItems[i][j].getposX() - 20 * ratioX, arrayItems[i][j].getposY() + 120 * ratioY, 0.5f), alpha(0.0f,0.5f)), removeActor()));
                                    star2 = new Image(star_c);
                                    star2.setSize(20 * ratioX, 20 * ratioY);
                                    star2.setPosition(arrayItems[i][j].getposX() + 47 * ratioX, arrayItems[i][j].getposY() + 47 * ratioY);
                                    star2.addAction(sequence(delay(0.2f+eatItem1*0.1f), parallel(moveTo(arrayItems[i][j].getposX() - 47 * ratioX, arrayItems[i][j].getposY() + 47 * ratioY, 0.5f), alpha(0.0f,0.5f)), removeActor()));
                                    star3 = new Image(star_c);
                                    star3.setSize(20 * ratioX, 20 * ratioY);
                                    star3.setPosition(arrayItems[i][j].getposX() + 47 * ratioX, arrayItems[i][j].getposY() + 47 * ratioY);
                                    star3.addAction(sequence(delay(0.2f+eatItem1*0.1f), parallel(moveTo(arrayItems[i][j].getposX() + 120 * ratioX, arrayItems[i][j].getposY() - 20 * ratioY, 0.5f), alpha(0.0f,0.5f)), removeActor()));
                                    getStage().addActor(star1);
                                    getStage().addActor(star2);
                                    getStage().addActor(star3);
                                    break;
                                // Type 2 matches use star2 sparks; the second match's sparks leave
                                // at 0.4 s.
                                case 2:
                                    eatItem2++;
                                    TextureRegion reg2 = itemAtlas.findRegion("hieu-ung-2");
                                    TextureRegion star_c2 = itemAtlas.findRegion("star2");
                                    effect = new Image(reg2);
                                    effect.setSize(93 * ratioX, 94 * ratioY);
                                    effect.setOrigin(effect.getWidth()/2,effect.getHeight()/2);
                                    effect.setPosition(arrayItems[i][j].getposX(), arrayItems[i][j].getposY() - 5 * ratioY);
                                    effect.addAction(sequence(delay(eatItem2*0.1f),scaleTo(2.3f,2.3f,0.5f),
                                            new Action() {
                                        @Override
                                        public boolean act(float delta) {
                                            if (soundStatus==0){
                                                Assets.effet.play();
                                            }
                                            return true;
                                        }}, alpha(0.0f,0.2f),removeActor()));
                                    getStage().addActor(effect);
                                    star1 = new Image(star_c2);
                                    star1.setSize(20 * ratioX, 20 * ratioY);
                                    star1.setPosition(arrayItems[i][j].getposX() + 47 * ratioX, arrayItems[i][j].getposY() + 47 * ratioY);
                                    star1.addAction(sequence(delay(0.2f+eatItem2*0.1f), parallel(moveTo(arrayItems[i][j].getposX() - 20 * ratioX, arrayItems[i][j].getposY() + 120 * ratioY, 0.5f), alpha(0.0f,0.5f)), removeActor()));
                                    star2 = new Image(star_c2);
                                    star2.setSize(20 * ratioX, 20 * ratioY);
                                    star2.setPosition(arrayItems[i][j].getposX() + 47 * ratioX, arrayItems[i][j].getposY() + 47 * ratioY);
                                    star2.addAction(sequence(delay(0.2f+eatItem2*0.1f), parallel(moveTo(arrayItems[i][j].getposX() - 47 * ratioX, arrayItems[i][j].getposY() + 47 * ratioY, 0.5f), alpha(0.0f,0.5f)), removeActor()));
                                    star3 = new Image(star_c2);
                                    star3.setSize(20 * ratioX, 20 * ratioY);
                                    star3.setPosition(arrayItems[i][j].getposX() + 47 * ratioX, arrayItems[i][j].getposY() + 47 * ratioY);
                                    star3.addAction(sequence(delay(0.2f+eatItem2*0.1f), parallel(moveTo(arrayItems[i][j].getposX() + 120 * ratioX, arrayItems[i][j].getposY() - 20 * ratioY, 0.5f), alpha(0.0f,0.5f)), removeActor()));
                                    getStage().addActor(star1);
                                    getStage().addActor(star2);
                                    getStage().addActor(star3);
                                    break;
                                // Type 3 matches use star3 sparks; the third match bursts after
                                // 0.3 s.
                                case 3:
                                    eatItem3++;
                                    TextureRegion reg3 = itemAtlas.findRegion("hieu-ung-3");
                                    TextureRegion star_c3 = itemAtlas.findRegion("star3");
                                    effect = new Image(reg3);
                                    effect.setSize(93 * ratioX, 94 * ratioY);
                                    effect.setOrigin(effect.getWidth()/2,effect.getHeight()/2);
                                    effect.setPosition(arrayItems[i][j].getposX(), arrayItems[i][j].getposY() - 5 * ratioY);
                                    effect.addAction(sequence(delay(eatItem3*0.1f),scaleTo(2.3f,2.3f,0.5f),
                                            new Action() {
                                        @Override
                                        public boolean act(float delta) {
                                            if (soundStatus==0){
                                                Assets.effet.play();
                                            }
                                            return true;
                                        }}, alpha(0.0f,0.2f),removeActor()));
                                    getStage().addActor(effect);
                                    star1 = new Image(star_c3);
                                    star1.setSize(20 * ratioX, 20 * ratioY);
                                    star1.setPosition(arrayItems[i][j].getposX() + 47 * ratioX, arrayItems[i][j].getposY() + 47 * ratioY);
                                    star1.addAction(sequence(delay(0.2f+eatItem3*0.1f), parallel(moveTo(arrayItems[i][j].getposX() - 20 * ratioX, arrayItems[i][j].getposY() + 120 * ratioY, 0.5f), alpha(0.0f,0.5f)), removeActor()));
                                    star2 = new Image(star_c3);
                                    star2.setSize(20 * ratioX, 20 * ratioY);
                                    star2.setPosition(arrayItems[i][j].getposX() + 47 * ratioX, arrayItems[i][j].getposY() + 47 * ratioY);
                                    star2.addAction(sequence(delay(0.2f+eatItem3*0.1f), parallel(moveTo(arrayItems[i][j].getposX() - 47 * ratioX, arrayItems[i][j].getposY() + 47 * ratioY, 0.5f), alpha(0.0f,0.5f)), removeActor()));
                                    star3 = new Image(star_c3);
                                    star3.setSize(20 * ratioX, 20 * ratioY);
                                    star3.setPosition(arrayItems[i][j].getposX() + 47 * ratioX, arrayItems[i][j].getposY() + 47 * ratioY);
                                    star3.addAction(sequence(delay(0.2f+eatItem3*0.1f), parallel(moveTo(arrayItems[i][j].getposX() + 120 * ratioX, arrayItems[i][j].getposY() - 20 * ratioY, 0.5f), alpha(0.0f,0.5f)), removeActor()));
                                    getStage().addActor(star1);
                                    getStage().addActor(star2);
                                    getStage().addActor(star3);
                                    break;
                                // Type 4 matches use star4 sparks; the fifth match's sparks leave
                                // at 0.7 s.
                                case 4:
                                    eatItem4++;
                                    TextureRegion reg4 = itemAtlas.findRegion("hieu-ung-4");
                                    TextureRegion star_c4 = itemAtlas.findRegion("star4");
                                    effect = new Image(reg4);
                                    effect.setSize(93 * ratioX, 94 * ratioY);
                                    effect.setOrigin(effect.getWidth()/2,effect.getHeight()/2);
                                    effect.setPosition(arrayItems[i][j].getposX(), arrayItems[i][j].getposY() - 5 * ratioY);
                                    effect.addAction(sequence(delay(eatItem4*0.1f),scaleTo(2.3f,2.3f,0.5f),
                                            new Action() {
                                        @Override
                                        public boolean act(float delta) {
                                            if (soundStatus==0){
                                                Assets.effet.play();
                                            }
                                            return true;
                                        }}, alpha(0.0f,0.2f),removeActor()));
                                    getStage().addActor(effect);
                                    star1 = new Image(star_c4);
                                    star1.setSize(20 * ratioX, 20 * ratioY);
                                    star1.setPosition(arrayItems[i][j].getposX() + 47 * ratioX, arrayItems[i][j].getposY() + 47 * ratioY);
                                    star1.addAction(sequence(delay(0.2f+eatItem4*0.1f), parallel(moveTo(arrayItems[i][j].getposX() - 20 * ratioX, arrayItems[i][j].getposY() + 120 * ratioY, 0.5f), alpha(0.0f,0.5f)), removeActor()));
                                    star2 = new Image(star_c4);
                                    star2.setSize(20 * ratioX, 20 * ratioY);
                                    star2.setPosition(arrayItems[i][j].getposX() + 47 * ratioX, arrayItems[i][j].getposY() + 47 * ratioY);
                                    star2.addAction(sequence(delay(0.2f+eatItem4*0.1f), parallel(moveTo(arrayItems[i][j].getposX() - 47 * ratioX, arrayItems[i][j].getposY() + 47 * ratioY, 0.5f), alpha(0.0f,0.5f)), removeActor()));
                                    star3 = new Image(star_c4);
                                    star3.setSize(20 * ratioX, 20 * ratioY);
                                    star3.setPosition(arrayItems[i][j].getposX() + 47 * ratioX, arrayItems[i][j].getposY() + 47 * ratioY);
                                    star3.addAction(sequence(delay(0.2f+eatItem4*0.1f), parallel(moveTo(arrayItems[i][j].getposX() + 120 * ratioX, arrayItems[i][j].getposY() - 20 * ratioY, 0.5f), alpha(0.0f,0.5f)), removeActor()));
                                    getStage().addActor(star1);
                                    getStage().addActor(star2);
                                    getStage().addActor(star3);
                                    break;
                                // Type 5 matches use star5 sparks; the first match bursts after
                                // 0.1 s.
                                case 5:
                                    eatItem5++;
                                    TextureRegion reg5 = itemAtlas.findRegion("hieu-ung-5");
                                    TextureRegion star_c5 = itemAtlas.findRegion("star5");
                                    effect = new Image(reg5);
                                    effect.setSize(93 * ratioX, 94 * ratioY);
                                    effect.setOrigin(effect.getWidth()/2,effect.getHeight()/2);
                                    effect.setPosition(arrayItems[i][j].getposX(), arrayItems[i][j].getposY() - 5 * ratioY);
                                    effect.addAction(sequence(delay(eatItem5*0.1f),scaleTo(2.3f,2.3f,0.5f),
                                            new Action() {
                                        @Override
                                        public boolean act(float delta) {
                                            if (soundStatus==0){
                                                Assets.effet.play();
                                            }
                                            return true;
                                        }}, alpha(0.0f,0.2f),removeActor()));
                                    getStage().addActor(effect);
                                    star1 = new Image(star_c5);
                                    star1.setSize(20 * ratioX, 20 * ratioY);
                                    star1.setPosition(arrayItems[i][j].getposX() + 47 * ratioX, arrayItems[i][j].getposY() + 47 * ratioY);
                                    star1.addAction(sequence(delay(0.2f+eatItem5*0.1f), parallel(moveTo(arrayItems[i][j].getposX() - 20 * ratioX, arrayItems[i][j].getposY() + 120 * ratioY, 0.5f), alpha(0.0f,0.5f)), removeActor()));
                                    star2 = new Image(star_c5);
                                    star2.setSize(20 * ratioX, 20 * ratioY);
                                    star2.setPosition(arrayItems[i][j].getposX() + 47 * ratioX, arrayItems[i][j].getposY() + 47 * ratioY);
                                    star2.addAction(sequence(delay(0.2f+eatItem5*0.1f), parallel(moveTo(arrayItems[i][j].getposX() - 47 * ratioX, arrayItems[i][j].getposY() + 47 * ratioY, 0.5f), alpha(0.0f,0.5f)), removeActor()));
                                    star3 = new Image(star_c5);
                                    star3.setSize(20 * ratioX, 20 * ratioY);
                                    star3.setPosition(arrayItems[i][j].getposX() + 47 * ratioX, arrayItems[i][j].getposY() + 47 * ratioY);
                                    star3.addAction(sequence(delay(0.2f+eatItem5*0.1f), parallel(moveTo(arrayItems[i][j].getposX() + 120 * ratioX, arrayItems[i][j].getposY() - 20 * ratioY, 0.5f), alpha(0.0f,0.5f)), removeActor()));
                                    getStage().addActor(star1);
                                    getStage().addActor(star2);
                                    getStage().addActor(star3);
                                    break;
                                // Type 6 matches also use star5 sparks; six matches spread their
                                // bursts from 0.1 to 0.6 s.
                                case 6:
                                    eatItem6++;
                                    TextureRegion reg6 = itemAtlas.findRegion("hieu-ung-6");
                                    TextureRegion star_c6 = itemAtlas.findRegion("star5");
                                    effect = new Image(reg6);
                                    effect.setSize(93 * ratioX, 94 * ratioY);
                                    effect.setOrigin(effect.getWidth()/2,effect.getHeight()/2);
                                    effect.setPosition(arrayItems[i][j].getposX(), arrayItems[i][j].getposY() - 5 * ratioY);
                                    effect.addAction(sequence(delay(eatItem6*0.1f),scaleTo(2.3f,2.3f,0.5f),
                                            new Action() {
                                        @Override
                                        public boolean act(float delta) {
                                            if (soundStatus==0){
                                                Assets.effet.play();
                                            }
                                            return true;
                                        }}, alpha(0.0f,0.2f),removeActor()));
                                    getStage().addActor(effect);
                                    star1 = new Image(star_c6);
                                    star1.setSize(20 * ratioX, 20 * ratioY);
                                    star1.setPosition(arrayItems[i][j].getposX() + 47 * ratioX, arrayItems[i][j].getposY() + 47 * ratioY);
                                    star1.addAction(sequence(delay(0.2f+eatItem6*0.1f), parallel(moveTo(arrayItems[i][j].getposX() - 20 * ratioX, arrayItems[i][j].getposY() + 120 * ratioY, 0.5f), alpha(0.0f,0.5f)), removeActor()));
                                    star2 = new Image(star_c6);
                                    star2.setSize(20 * ratioX, 20 * ratioY);
                                    star2.setPosition(arrayItems[i][j].getposX() + 47 * ratioX, arrayItems[i][j].getposY() + 47 * ratioY);
                                    star2.addAction(sequence(delay(0.2f+eatItem6*0.1f), parallel(moveTo(arrayItems[i][j].getposX() - 47 * ratioX, arrayItems[i][j].getposY() + 47 * ratioY, 0.5f), alpha(0.0f,0.5f)), removeActor()));
                                    star3 = new Image(star_c6);
                                    star3.setSize(20 * ratioX, 20 * ratioY);
                                    star3.setPosition(arrayItems[i][j].getposX() + 47 * ratioX, arrayItems[i][j].getposY() + 47 * ratioY);
                                    star3.addAction(sequence(delay(0.2f+eatItem6*0.1f), parallel(moveTo(arrayItems[i][j].getposX() + 120 * ratioX, arrayItems[i][j].getposY() - 20 * ratioY, 0.5f), alpha(0.0f,0.5f)), removeActor()));
                                    getStage().addActor(star1);
                                    getStage().addActor(star2);
                                    getStage().addActor(star3);
                                    break;
                                // Type 7 matches use star5 sparks; the second match bursts after
                                // 0.2 s.
                                case 7:
                                    eatItem7++;
                                    TextureRegion reg7 = itemAtlas.findRegion("hieu-ung-7");
                                    TextureRegion star_c7 = itemAtlas.findRegion("star5");
                                    effect = new Image(reg7);
                                    effect.setSize(93 * ratioX, 94 * ratioY);
                                    effect.setOrigin(effect.getWidth()/2,effect.getHeight()/2);
                                    effect.setPosition(arrayItems[i][j].getposX(), arrayItems[i][j].getposY() - 5 * ratioY);
                                    effect.addAction(sequence(delay(eatItem7*0.1f),scaleTo(2.3f,2.3f,0.5f),
                                            new Action() {
                                        @Override
                                        public boolean act(float delta) {
                                            if (soundStatus==0){
                                                Assets.effet.play();
                                            }
                                            return true;
                                        }}, alpha(0.0f,0.2f),removeActor()));
                                    getStage().addActor(effect);
                                    star1 = new Image(star_c7);
                                    star1.setSize(20 * ratioX, 20 * ratioY);
                                    star1.setPosition(arrayItems[i][j].getposX() + 47 * ratioX, arrayItems[i][j].getposY() + 47 * ratioY);
                                    star1.addAction(sequence(delay(0.2f+eatItem7*0.1f), parallel(moveTo(arrayItems[i][j].getposX() - 20 * ratioX, arrayItems[i][j].getposY() + 120 * ratioY, 0.5f), alpha(0.0f,0.5f)), removeActor()));
                                    star2 = new Image(star_c7);
                                    star2.setSize(20 * ratioX, 20 * ratioY);
                                    star2.setPosition(arrayItems[i][j].getposX() + 47 * ratioX, arrayItems[i][j].getposY() + 47 * ratioY);
                                    star2.addAction(sequence(delay(0.2f+eatItem7*0.1f), parallel(moveTo(arrayItems[i][j].getposX() - 47 * ratioX, arrayItems[i][j].getposY() + 47 * ratioY, 0.5f), alpha(0.0f,0.5f)), removeActor()));
                                    star3 = new Image(star_c7);
                                    star3.setSize(20 * ratioX, 20 * ratioY);
                                    star3.setPosition(arrayItems[i][j].getposX() + 47 * ratioX, arrayItems[i][j].getposY() + 47 * ratioY);
                                    star3.addAction(sequence(delay(0.2f+eatItem7*0.1f), parallel(moveTo(arrayItems[i][j].getposX() + 120 * ratioX, arrayItems[i][j].getposY() - 20 * ratioY, 0.5f), alpha(0.0f,0.5f)), removeActor()));
                                    getStage().addActor(star1);
                                    getStage().addActor(star2);
                                    getStage().addActor(star3);
                                    break;
                                // Type 8 matches use star5 sparks; the third match's sparks leave
                                // at 0.5 s.
                                case 8:
                                    eatItem8++;
                                    TextureRegion reg8 = itemAtlas.findRegion("hieu-ung-8");
                                    TextureRegion star_c8 = itemAtlas.findRegion("star5");
                                    effect = new Image(reg8);
                                    effect.setSize(93 * ratioX, 94 * ratioY);
                                    effect.setOrigin(effect.getWidth()/2,effect.getHeight()/2);
                                    effect.setPosition(arrayItems[i][j].getposX(), arrayItems[i][j].getposY() - 5 * ratioY);
                                    effect.addAction(sequence(delay(eatItem8*0.1f),scaleTo(2.3f,2.3f,0.5f),
                                            new Action() {
                                        @Override
                                        public boolean act(float delta) {
                                            if (soundStatus==0){
                                                Assets.effet.play();
                                            }
                                            return true;
                                        }}, alpha(0.0f,0.2f),removeActor()));
                                    getStage().addActor(effect);
                                    star1 = new Image(star_c8);
                                    star1.setSize(20 * ratioX, 20 * ratioY);
                                    star1.setPosition(arrayItems[i][j].getposX() + 47 * ratioX, arrayItems[i][j].getposY() + 47 * ratioY);
                                    star1.addAction(sequence(delay(0.2f+eatItem8*0.1f), parallel(moveTo(arrayItems[i][j].getposX() - 20 * ratioX, arrayItems[i][j].getposY() + 120 * ratioY, 0.5f), alpha(0.0f,0.5f)), removeActor()));
                                    star2 = new Image(star_c8);
                                    star2.setSize(20 * ratioX, 20 * ratioY);
                                    star2.setPosition(arrayItems[i][j].getposX() + 47 * ratioX, arrayItems[i][j].getposY() + 47 * ratioY);
                                    star2.addAction(sequence(delay(0.2f+eatItem8*0.1f), parallel(moveTo(arrayItems[i][j].getposX() - 47 * ratioX, arrayItems[i][j].getposY() + 47 * ratioY, 0.5f), alpha(0.0f,0.5f)), removeActor()));
                                    star3 = new Image(star_c8);
                                    star3.setSize(20 * ratioX, 20 * ratioY);
                                    star3.setPosition(arrayItems[i][j].getposX() + 47 * ratioX, arrayItems[i][j].getposY() + 47 * ratioY);
                                    star3.addAction(sequence(delay(0.2f+eatItem8*0.1f), parallel(moveTo(arrayItems[i][j].getposX() + 120 * ratioX, arrayItems[i][j].getposY() - 20 * ratioY, 0.5f), alpha(0.0f,0.5f)), removeActor()));
                                    getStage().addActor(star1);
                                    getStage().addActor(star2);
                                    getStage().addActor(star3);
                                    break;
                                // Type 9 matches use star5 sparks; the fourth match bursts after
                                // 0.4 s.
                                case 9:
                                    eatItem9++;
                                    TextureRegion reg9 = itemAtlas.findRegion("hieu-ung-9");
                                    TextureRegion star_c9 = itemAtlas.findRegion("star5");
                                    effect = new Image(reg9);
                                    effect.setSize(93 * ratioX, 94 * ratioY);
                                    effect.setOrigin(effect.getWidth()/2,effect.getHeight()/2);
                                    effect.setPosition(arrayItems[i][j].getposX(), arrayItems[i][j].getposY() - 5 * ratioY);
                                    effect.addAction(sequence(delay(eatItem9*0.1f),scaleTo(2.3f,2.3f,0.5f),
                                            new Action() {
                                        @Override
                                        public boolean act(float delta) {
                                            if (soundStatus==0){
                                                Assets.effet.play();
                                            }
                                            return true;
                                        }}, alpha(0.0f,0.2f),removeActor()));
                                    getStage().addActor(effect);
                                    star1 = new Image(star_c9);
                                    star1.setSize(20 * ratioX, 20 * ratioY);
                                    star1.setPosition(arrayItems[i][j].getposX() + 47 * ratioX, arrayItems[i][j].getposY() + 47 * ratioY);
                                    star1.addAction(sequence(delay(0.2f+eatItem9*0.1f), parallel(moveTo(arrayItems[i][j].getposX() - 20 * ratioX, arrayItems[i][j].getposY() + 120 * ratioY, 0.5f), alpha(0.0f,0.5f)), removeActor()));
                                    star2 = new Image(star_c9);
                                    star2.setSize(20 * ratioX, 20 * ratioY);
                                    star2.setPosition(arrayItems[i][j].getposX() + 47 * ratioX, arrayItems[i][j].getposY() + 47 * ratioY);
                                    star2.addAction(sequence(delay(0.2f+eatItem9*0.1f), parallel(moveTo(arrayItems[i][j].getposX() - 47 * ratioX, arrayItems[i][j].getposY() + 47 * ratioY, 0.5f), alpha(0.0f,0.5f)), removeActor()));
                                    star3 = new Image(star_c9);
                                    star3.setSize(20 * ratioX, 20 * ratioY);
                                    star3.setPosition(arrayItems[i][j].getposX() + 47 * ratioX, arrayItems[i][j].getposY() + 47 * ratioY);
                                    star3.addAction(sequence(delay(0.2f+eatItem9*0.1f), parallel(moveTo(arrayItems[i][j].getposX() + 120 * ratioX, arrayItems[i][j].getposY() - 20 * ratioY, 0.5f), alpha(0.0f,0.5f)), removeActor()));
                                    getStage().addActor(star1);
                                    getStage().addActor(star2);
                                    getStage().addActor(star3);
                                    break;
                                // Type 10 matches use star5 sparks; every match of the type is
                                // staggered 0.1 s after the one before.
                                case 10:
                                    eatItem10++;
                                    TextureRegion reg10 = itemAtlas.findRegion("hieu-ung-10");
                                    TextureRegion star_c10 = itemAtlas.findRegion("star5");
                                    effect = new Image(reg10);
                                    effect.setSize(93 * ratioX, 94 * ratioY);
                                    effect.setOrigin(effect.getWidth()/2,effect.getHeight()/2);
                                    effect.setPosition(arrayItems[i][j].getposX(), arrayItems[i][j].getposY() - 5 * ratioY);
                                    effect.addAction(sequence(delay(eatItem10*0.1f),scaleTo(2.3f,2.3f,0.5f),
                                            new Action() {
                                        @Override
                                        public boolean act(float delta) {
                                            if (soundStatus==0){
                                                Assets.effet.play();
                                            }
                                            return true;
                                        }}, alpha(0.0f,0.2f),removeActor()));
                                    getStage().addActor(effect);
                                    star1 = new Image(star_c10);
                                    star1.setSize(20 * ratioX, 20 * ratioY);
                                    star1.setPosition(arrayItems[i][j].getposX() + 47 * ratioX, arrayItems[i][j].getposY() + 47 * ratioY);
                                    star1.addAction(sequence(delay(0.2f+eatItem10*0.1f), parallel(moveTo(arrayItems[i][j].getposX() - 20 * ratioX, arrayItems[i][j].getposY() + 120 * ratioY, 0.5f), alpha(0.0f,0.5f)), removeActor()));
                                    star2 = new Image(star_c10);
                                    star2.setSize(20 * ratioX, 20 * ratioY);
                                    star2.setPosition(arrayItems[i][j].getposX() + 47 * ratioX, arrayItems[i][j].getposY() + 47 * ratioY);
                                    star2.addAction(sequence(delay(0.2f+eatItem10*0.1f), parallel(moveTo(arrayItems[i][j].getposX() - 47 * ratioX, arrayItems[i][j].getposY() + 47 * ratioY, 0.5f), alpha(0.0f,0.5f)), removeActor()));
                                    star3 = new Image(star_c10);
                                    star3.setSize(20 * ratioX, 20 * ratioY);
                                    star3.setPosition(arrayItems[i][j].getposX() + 47 * ratioX, arrayItems[i][j].getposY() + 47 * ratioY);
                                    star3.addAction(sequence(delay(0.2f+eatItem10*0.1f), parallel(moveTo(arrayItems[i][j].getposX() + 120 * ratioX, arrayItems[i][j].getposY() - 20 * ratioY, 0.5f), alpha(0.0f,0.5f)), removeActor()));
                                    getStage().addActor(star1);
                                    getStage().addActor(star2);
                                    getStage().addActor(star3);
                                    break;
                                // Other IDs get no burst but are still matched and removed below.
                                default:
                                    itemAtlas.findRegion("hieu-ung-1");
                                    itemAtlas.findRegion("star1");
                                    break;
                            }
                            // Per-item goal matching as in eatItem, adding 2 while double moves
                            // remain.
                            float _posX = 0, _posY = 0;
                            //Doi voi nhung o xoa dc di xuong thi set vi tri cho no de xoa
                            for (int iCount = 0; iCount < itemNo; iCount++) {
                                if (arrayItems[i][j].getID() == listItemID[iCount] + 1) {
                                    _posX = listItemImage[iCount].getX()-15*ratioX;
                                    _posY = listItemImage[iCount].getY()-10*ratioY;
                                    if (x2No > 0) {
                                        listNoItem[iCount] = listNoItem[iCount] + 2;
                                    } else {
                                        listNoItem[iCount] = listNoItem[iCount] + 1;
                                    }
                                }
                            }
                            //Neu co vi tri x >0 thi set cho no xoa
                            if (_posX > 0) {
                                // Goal items fly to their icon; others shrink in place.
                                arrayItems[i][j].getItems().addAction(sequence(scaleTo(1.05f, 1.05f, 0.2f), parallel(scaleTo(0.5f, 0.5f, 0.5f), moveTo(_posX, _posY, 0.5f)), removeActor()));
                            } else {
                                arrayItems[i][j].getItems().addAction(sequence(scaleTo(1.05f, 1.05f, 0.2f), scaleTo(0.5f, 0.5f, 0.5f), removeActor()));
                            }
                            // Called for each removed item; every call queues another delayed
                            // refresh per slot, all of which show the final counts.
                            updateTextItems();
                            arrayItemsUse[i - 1][j - 1] = null;
                            arrayItems[i][j] = null;
                        }
                    }
                }
            }
            // One sound for the selected type after the loop, if any match was removed.
            playSound();
        }
    }

    /**
     * True when every goal slot has reached its maximum; with no goals it is true at once.
     */
    private boolean checkComplete() {
        for (int icount = 0; icount < listNoItem.length; icount++) {
            if (listNoItem[icount] < listNoMaxItem[icount]) {
                return false;
            }
        }

        return true;
    }

    public int getlevelNo() {
        return level;
    }

    public void setuseHint(boolean _useHint) {
        useHint = _useHint;
    }

    public void setCoin(int _coin) {
        coins = _coin;
    }

    public int getCoin() {
        return coins;
    }

    /**
     * Only the text changes; the label keeps the left edge setUpMenu gave it.
     */
    public void updateTextCoin() {
        labelcoin.setText("" + coins);
    }

    /**
     * Slides the back button off the left edge and the hint button off the right edge over 0.5 s.
     */
    public void hidemenu() {
        btnback.addAction(moveTo(-btnback.getWidth() * 2, btnback.getY(), 0.5f));
        btnhint.addAction(moveTo(AppSettings.SCREEN_W + btnhint.getWidth(), btnhint.getY(), 0.5f));
    }

    /**
     * After 0.3 s brings both buttons back to the x positions set in setUpMenu, over 0.5 s.
     */
    public void showmenu() {
        btnback.addAction(sequence(delay(0.3f), moveTo(44 * ratioX, btnback.getY(), 0.5f)));
        btnhint.addAction(sequence(delay(0.3f), moveTo(547 * ratioX, btnhint.getY(), 0.5f)));
    }



    /**
     * Needs sethint to exist, which only a hint button click ensures.
     */
    public void updateTextHint() {
        sethint.updateSetting();

    }

    /**
     * Passes the choice to the hint dialog; needs sethint to exist.
     */
    public void setChoseHint(boolean _check) {
        sethint.setChoseUseHint(_check);

    }

    /**
     * Sets the hint type; 4 and 5 enable tap picking in touchDown and 4 selects the other arrow
     * image.
     */
    public void setHintId(int _index) {
        hintID = _index;
    }

    // Places the hint marker and its bouncing arrow on the first usable cell of the board.
    public void showhintsquare() {
        // Type 4 uses a different arrow image from other types; the marker is 83 square scaled,
        // one board cell.
        if (hintID == 4) {
            hintImage = new ButtonLight(100, 100, itemAtlas.findRegion("hint-arrow-delete-1-loai-monster"), true);
        } else {
            hintImage = new ButtonLight(100, 100, itemAtlas.findRegion("hint-arrow-delete-1-monster"), true);
        }
        hintImage.setSize(82 * ratioX, 123 * ratioY);
        hintsquare = new ButtonLight(100, 100, itemAtlas.findRegion("hint-square"), true);
        hintsquare.setSize(83 * ratioX, 83 * ratioY);

        // dem stops after the first filled cell with an actor, scanning row 1 first and each row
        // from column 1; that cell becomes the delete target. With no such cell nothing is added
        // to the stage and the target keeps its previous value.
        int dem = 0;
        for (int i = 1; i < max_row - 1; i++) {
            for (int j = 1; j < max_column - 1; j++) {
                if (arrayItemsUse[i - 1][j - 1] != null) {
                    if (arrayItemsUse[i - 1][j - 1].equals("1")) {
                        if (arrayItems[i][j] != null) {
                            if ((arrayItems[i][j].getItems() != null) && (dem < 1)) {
                                hintsquare.setPosition(arrayItems[i][j].getItems().getX(), arrayItems[i][j].getItems().getY());
                                hintImage.setPosition(hintsquare.getX(), hintsquare.getY() + hintsquare.getHeight());
                                row_delete = i;
                                column_delete = j;
                                dem++;

                                // The arrow bounces 20 * ratioY up and back, 0.2 s each way, until
                                // its actions are cleared or it is removed.
                                hintImage.addAction(forever(sequence(
                                            moveTo(hintsquare.getX(), hintsquare.getY() + hintsquare.getHeight() + 20 * ratioY, 0.2f),
                                            moveTo(hintsquare.getX(), hintsquare.getY() + hintsquare.getHeight(), 0.2f))));

                                getStage().addActor(hintImage);
                                getStage().addActor(hintsquare);

                            }

                        }


                    }
                }


            }
        }
    }
    /**
     * Moves the marker and the delete target to a tapped cell that holds an item with an actor;
     * otherwise nothing changes.
     */
    private void updatehintsquare(int i, int j) {
        if (hintImage != null && hintsquare != null && (arrayItems[i][j]) != null && (arrayItems[i][j].getItems() != null)) {
            if (DataCenter.getInstance().getSound() == 0) {
                Assets.buttonSound.play();
            }
            // The running forever bounce has fixed end points, so it is cleared before a new one
            // is set for the new cell.
            hintImage.clearActions();
            hintsquare.setPosition(arrayItems[i][j].getItems().getX(), arrayItems[i][j].getItems().getY());
            hintImage.setPosition(hintsquare.getX(), hintsquare.getY() + hintsquare.getHeight());
            hintImage.addAction(forever(sequence(
                        moveTo(hintsquare.getX(), hintsquare.getY() + hintsquare.getHeight() + 20 * ratioY, 0.2f),
                        moveTo(hintsquare.getX(), hintsquare.getY() + hintsquare.getHeight(), 0.2f))));

            row_delete = i;
            column_delete = j;


        }
    }
    /**
     * The null checks allow calling this before any hint was shown.
     */
    public void hidehintsquare() {
        if (hintImage != null) {
            hintImage.remove();
        }
        if (hintsquare != null) {
            hintsquare.remove();
        }
    }

    /**
     * Needs sethint to exist, which only a hint button click ensures.
     */
    public void showHintSetting() {
        sethint.visibleTrue();
    }

    /**
     * True when no filled inner cell has an actor, for example on an empty board or right after
     * cleanAll.
     */
    public boolean checknull() {
        for (int i = 1; i < max_row - 1; i++) {
            for (int j = 1; j < max_column - 1; j++) {
                if (arrayItemsUse[i - 1][j - 1] != null) {
                    if ((arrayItems[i][j] != null) && (arrayItems[i][j].getItems() != null)) {
                        return false;
                    }
                }
            }
        }
        return true;
    }

    /**
     * Releases the background texture created in setUpScreenElements; the atlases and fonts taken
     * from the asset manager are not disposed by this method.
     */
    @Override
    public void dispose() {
        super.dispose();
        bgGameScreen.dispose();
    }
}
