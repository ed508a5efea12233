/*
 * Runs one level of a swipe-and-match board on a libGDX stage, using a 7×7 Items grid. The inner
 * 5×5 cells hold placed items, with occupancy flagged in arrayItemsUse, and the four borders hold
 * up to three waiting items per side. The constructor loads atlases, fonts and the level's tables,
 * fills every border through initArray and installs one stage listener. Each swipe then runs
 * itemOldMove to pack placed items toward one end of every line and itemMove to slide that side's
 * waiting items in. After that, checkCanEat and eatItem clear groups and credit goals, score and
 * coins. Moves left, goal counters and a full board decide between the COMPLETE and GAMEOVER
 * states, which save through DataCenter and open result dialogs, while public methods such as
 * addMove, x2, cleanAll, delete1, deleteones and the hint-square helpers change the board from
 * outside the swipe handler and share its state, useHint and selected-cell fields.
 */
package vn.galsario.monstersweep.screens;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input.Keys;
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
import static com.badlogic.gdx.scenes.scene2d.actions.Actions.alpha;
import static com.badlogic.gdx.scenes.scene2d.actions.Actions.delay;
import static com.badlogic.gdx.scenes.scene2d.actions.Actions.moveTo;
import static com.badlogic.gdx.scenes.scene2d.actions.Actions.parallel;
import static com.badlogic.gdx.scenes.scene2d.actions.Actions.scaleTo;
import static com.badlogic.gdx.scenes.scene2d.actions.Actions.sequence;
import static com.badlogic.gdx.scenes.scene2d.actions.Actions.forever;

public class GameLevelScreen extends AbstractScreen implements IScreen {

	
	/**
	 * Game phase read by the touch handlers. A board swipe can start only in PLAYING, and the end
	 * checks in touchUp fire only from PLAYING, so switching to PAUSE, COMPLETE or GAMEOVER stops
	 * new turns. EXIT is not assigned anywhere in this class; other code can set any value through
	 * setstatusGame.
	 */
	public enum GameState {
		GAMEOVER, PLAYING, PAUSE, EXIT, COMPLETE
	}
	//Game Configuration
	private int max_row = 7;
	/**
	 * The grid is max_row × max_column, 7×7. Indices 1..5 in both directions are the playable
	 * inner cells, and index 0 and 6 form the borders where waiting items sit. The four corners
	 * are never written because every border loop runs 1..5. Almost every loop derives its bounds
	 * from these two values, and arrayItemsUse is sized (max_row-2)×(max_column-2), so changing
	 * them resizes the whole board logic.
	 */
	private int max_column = 7;
	/**
	 * Scale factors from design coordinates to the current screen. Every hard-coded position and
	 * size in this class is multiplied by ratioX horizontally and ratioY vertically, and the
	 * touch-to-cell mapping in touchDown divides by them again, so the design numbers must stay
	 * consistent with each other.
	 */
	private float ratioX = AppSettings.getWorldPositionXRatio();
	private float ratioY = AppSettings.getWorldPositionYRatio();
	/**
	 * A 1-based level number. The ContantUtils tables are indexed with level-1, so the value must
	 * be at least 1 by the time setUpMenu runs.
	 */
	private int level = 0;
	/**
	 * Set on every swipe: itemMove sets canMove when at least one waiting border item entered the
	 * board, and itemOldCanMove sets oldcanMove when placed items had a gap to close. touchUp
	 * charges a move only if either is true, so a swipe that changes nothing costs no move.
	 */
	private boolean canMove;
	private boolean oldcanMove;
	/**
	 * Moves left. It is loaded from ContantUtils.nomoveAllLevel in setUpMenu, reduced by one per
	 * effective swipe and raised by addMove. It can reach zero or go below, and touchUp treats any
	 * value up to zero as the end of the level.
	 */
	private int nomove;
	private int score = 0;
	/**
	 * Sum of goal-item values scored by the latest eatItem; it restarts at zero there and delete1
	 * adds to it as well. touchUp turns it into coins as scoreadd / 8 with integer division.
	 */
	private int scoreadd = 0;
	private int coins = 0;
	/**
	 * itemNo is the number of non-zero entries in the level's goal row and the length of every
	 * goal array. itemUseNo is the same count for the spawn row and is recomputed on each
	 * getRandomString call.
	 */
	private int itemNo = 0;
	private int itemUseNo = 0;	
	/**
	 * Per-ID counters eatItem1..eatItem10, for items whose getID() is 1..10. Each clearing method
	 * zeroes them first and bumps the matching one per cleared item, so the nth item of a kind
	 * gets n×0.1 s of extra animation delay. playSound then plays a sound for each kind whose
	 * counter is above zero.
	 */
	private int eatItem1 = 0;
	private int eatItem2 = 0;
	private int eatItem3 = 0;
	private int eatItem4 = 0;
	private int eatItem5 = 0;
	private int eatItem6 = 0;
	private int eatItem7 = 0;	
	private int eatItem8 = 0;
	private int eatItem9 = 0;
	private int eatItem10 = 0;
	/**
	 * Hint kind stored by setHintId. Board taps select a cell only while it is 4 or 5, and
	 * showhintsquare picks its arrow image by whether it equals 4.
	 */
	private int hintID = 0;
	/**
	 * Board cell selected by showhintsquare or updatehintsquare and consumed by delete1 and
	 * deleteones. The initial (0,0) is a corner, which is never filled, so those methods remove
	 * nothing until a cell has been selected.
	 */
	private int row_delete = 0;
	private int column_delete = 0;
	/**
	 * Goal arrays, all of length itemNo and index-aligned. listItemID holds the index i in the
	 * level's goal row, and an item counts toward that goal when its getID() is i+1. listNoMaxItem
	 * holds the target count and listNoItem the progress, while listItemImage and listItemLabel
	 * hold the icon and its progress text.
	 */
	private int[] listItemID;
	private int[] listNoItem;
	private int[] listNoMaxItem;
	/**
	 * Spawn-table indices, rebuilt from scratch by getRandomString on every call; only the latest
	 * contents are read.
	 */
	private int[] listItemUseID;
	private Image[] listItemImage;
	private Label[] listItemLabel;

	/**
	 * Selection square and the bobbing arrow (hintImage) that mark the cell chosen for delete1 and
	 * deleteones. Both stay null until showhintsquare runs, and updatehintsquare checks for that.
	 */
	private ButtonLight hintsquare;
	/**
	 * Reused for the centred banner animation of cleanAll, addMove and x2. Each call replaces the
	 * reference, and the earlier banner removes itself when its action sequence ends.
	 */
	private ButtonLight effectmove;
	
	/**
	 * Result of checkDirection. touchUp reads it straight afterwards in itemOldMove and itemMove.
	 */
	private Direction direction;
	
	/**
	 * Board grid indexed [row][column]; inner cells hold placed items and border cells hold
	 * waiting items. A placed item's own getRow and getColumn are kept equal to its indices, and
	 * the border pass in itemMove relies on that to tell items that entered the board from those
	 * still waiting.
	 */
	private Items[][] arrayItems;
	
	/**
	 * True between a board touchDown and the following touchUp. It keeps touchUp from treating a
	 * touch that began on a button, a dialog or a hint tap as a swipe.
	 */
	private boolean touchInBoard;
	/**
	 * Occupancy flags for the inner 5×5 cells, offset by one: arrayItemsUse[r-1][c-1] is "1" when
	 * arrayItems[r][c] holds a placed item and null when the cell is empty. Nearly every method
	 * tests these flags before touching arrayItems, so any code that empties a cell must also
	 * reset its flag.
	 */
	private String[][] arrayItemsUse;
	
	/**
	 * Loaded directly through UtilsAssets rather than the asset manager, so this screen owns it
	 * and frees it in dispose.
	 */
	private Texture bgGameScreen;
	
	
	//Score
	private Image boardscore;
	private Label labelscore;	
	private Label labelnomove;
	private Image boardcoins;
	private Label labelcoin;
	private Image playsquare;
	private Image effect;
	private ButtonLight hintImage;
	
	//Button
	private ButtonLight btnback;
	private ButtonLight btnhint;
	
	//Font and String
	Label.LabelStyle style30;
	Label.LabelStyle style50;
	Label.LabelStyle style15;
	Label.LabelStyle style35;
	
	//Stars of result
	private Image star1;
	/**
	 * star1..star3 are reused for the three flying sparkles of each cleared item; only the latest
	 * ones stay referenced, and the earlier ones remove themselves. starOn1..starOn3 are the
	 * header stars that show the rating of the saved best score.
	 */
	private Image star2;
	private Image star3;
	private Image starOn1;
	private Image starOn2;
	private Image starOn3;
	
	//Game state 
	private GameState state;
	
	/**
	 * Holds the touchDown point, then in touchUp becomes the swipe vector, end minus start, read
	 * by checkDirection.
	 */
	private Vector2 drag;
	
	private TextureAtlas buttonAtlas;
	private TextureAtlas itemAtlas;
	private TextureAtlas dialogAtlas;
	/**
	 * Set from outside through setuseHint. While true, board touches select hint cells instead of
	 * starting swipes, and the back button does not open the settings dialog.
	 */
	private boolean useHint;

	/**
	 * Created anew on each click of the hint button. The delegating methods updateTextHint,
	 * setChoseHint and showHintSetting use it without a null check.
	 */
	private SettingHint sethint;
	private Label labellevel;

	/**
	 * Set by touchUp just before showGameComplete. save stores the level score only once this is
	 * true, so saves made during play or on game over leave the stored best score alone.
	 */
	private boolean complete;
	
    /**
     * Total of all goal targets, accumulated in setupItem. It sets the star thresholds at 3, 4 and
     * 5 times sum and is passed to DialogComplete.
     */
    int sum;
    private Image imgx2No;
    private Label labelx2No;
    /**
     * Remaining double-count moves granted by x2 in steps of 10. Each effective swipe uses one,
     * and while it is above zero every goal item adds 2 to its counter instead of 1.
     */
    private int x2No;
    /**
     * Guard for the back button. The settings dialog opens only while this is 0, and it stays 1
     * until other code resets it through setnumberclickmenu.
     */
    private int numberclickmenu;
	/**
	 * Cached sound setting, where 0 means sounds play. playSound reads it, and so do the delayed
	 * effect callbacks when they actually run. It is refreshed from DataCenter at the start of
	 * eatItem.
	 */
	private int soundStatus;
    /**
     * Builds the whole level before the first frame, and the order of steps matters. Atlases must
     * be fetched before setUpMenu, and the level must be set before anything indexes the tables.
     * The grids must exist before initArray fills the borders, and drag and state must be ready
     * before addEvent's listener can fire. selectedLevel must be at least 1.
     */
    public GameLevelScreen(AbstractGame game, String screenName, int selectedLevel){
        super(game, screenName);

        setOpenGLClearColor(1, 1, 1, 1);
        
        // AssetManager.get does not load anything; it throws if these atlases were not loaded and
        // finished beforehand.
        buttonAtlas = getAssetManager().get("common/buttons.txt", TextureAtlas.class);
        itemAtlas = getAssetManager().get("data/sweepsweet.txt", TextureAtlas.class);
        dialogAtlas = getAssetManager().get("common/dialogs.txt", TextureAtlas.class);
        
        useHint = false;
        complete = false;
        
        sum = 0;
        x2No = 0;
        numberclickmenu = 0;
		level = selectedLevel;
		// step back one level when past the last configured level
        if(level > ContantUtils.itemsAllLevel.length){
        	// Example: if itemsAllLevel has 60 rows, level 61 becomes 60. Only one step is taken,
        	// so callers must pass at most the table length plus one.
        	level = level - 1;
        }
        
		// Coins live in this field during play and are written back by save; the header label and
		// the hint dialog start from this copy.
		coins = DataCenter.getInstance().getcoins();
		// Music plays only when getMusic() returns 0; the sound checks in this class use the same
		// convention of 0 meaning on.
		if(DataCenter.getInstance().getMusic() == 0) {
			Assets.backgroundMusic1.play();
		}
		soundStatus = DataCenter.getInstance().getSound();

        // Allocated before the setup calls so that initArray and all board methods find the
        // arrays. Inner flags start null, which marks every inner cell as empty.
        arrayItems = new Items[max_row][max_column];
        arrayItemsUse = new String[max_row-2][max_column-2];
        
        setUpScreenElements();

        setUpMenu();

        // On an empty board no line is full, so each border gets three new waiting items and dem
        // stays 0 on every side.
        initArray();
        
        drag = new Vector2();
        
        state = GameState.PLAYING;
        addEvent();
        
        // The Back or Escape key leaves the level for the level-select screen with a 0.5 s fade,
        // saving coins (and the score, once complete) first. It does not look at state or at open
        // dialogs, and it returns false, so the key is not consumed.
        InputProcessor backProcessor = new InputAdapter(){       	
        	@Override
			public boolean keyDown(int keycode){
        		if( keycode == Keys.ESCAPE || keycode == Keys.BACK) {
        			FileConstants.setMainMenuNo(1);
        			save();
        			
        			if(Assets.backgroundMusic1.isPlaying()) {
        				// Music is stopped only if it is playing, so a level entered with music
        				// off has nothing to stop.
        				Assets.backgroundMusic1.stop();
        			}
					AbstractScreen mainMenuScreen = new SelectLevelScreen(getGame(), "Game Screen");
					Action actionCurrent = Actions.fadeOut(0.5f);
					Action actionNext = Actions.fadeIn(0.5f);
					getGame().setScreenWithTransition(GameLevelScreen.this, actionCurrent, mainMenuScreen, actionNext, true);
					// An interstitial is requested only when a platform listener has been
					// registered; without one the transition happens alone.
					if(MainStarter.getConnectInterfaceListener() != null) MainStarter.getConnectInterfaceListener().showAdInters();
					
				} 
				return false;
			}
		};
        
        // The stage is listed first, so its actors get key and touch events before the back
        // handler. Setting the multiplexer replaces whatever processor was active before.
        InputMultiplexer inputMultiplexer = new InputMultiplexer(getStage(), backProcessor);
		Gdx.input.setInputProcessor(inputMultiplexer);
		// Catching the back key keeps Android from handling it itself and routes it to the keyDown
		// above.
		Gdx.input.setCatchBackKey(true);	
		
		
    }

    @Override
    public void setUpScreenElements() {
    	// Loaded with linear min and mag filtering and wrapped in a region for the base-class
    	// background.
    	bgGameScreen = UtilsAssets.loadTexture("bg.png", UtilsAssets.Filter.Linear_Linear);
    	setBackgroundTexture(new TextureRegion(bgGameScreen));
    }

    @Override
    public void setUpMenu() {
    	// The fonts come from the asset manager, and setScale changes the shared BitmapFont data,
    	// so every label that uses the same font instance sees this scale.
    	style30 = new Label.LabelStyle();
		style30.font = getAssetManager().get("font/JANDAMANATEESOLID30.fnt", BitmapFont.class);
		style30.font.getData().setScale(AppSettings.getWorldSizeRatio());
		
		style50 = new Label.LabelStyle();
		style50.font = getAssetManager().get("font/JANDAMANATEESOLID50.fnt", BitmapFont.class);
		style50.font.getData().setScale(AppSettings.getWorldSizeRatio());
		
		style15 = new Label.LabelStyle();
		style15.font = getAssetManager().get("font/MANTEKA15.fnt",BitmapFont.class);
		style15.font.getData().setScale(AppSettings.getWorldSizeRatio());
		
		style35 = new Label.LabelStyle();
		style35.font = getAssetManager().get("font/JANDAMANATEESOLID35.fnt", BitmapFont.class);
		style35.font.getData().setScale(AppSettings.getWorldSizeRatio());
		
		//Show Score
		boardscore = new Image(buttonAtlas.findRegion("board-move"));
		// Boards, labels and buttons use design coordinates scaled by ratioX and ratioY. Labels
		// are centred on a design x by subtracting half their preferred width, and the update
		// methods repeat that after each setText because the width changes.
		boardscore.setSize(253*ratioX,114*ratioY);
		boardscore.setPosition(458*ratioX,1143*ratioY);
		getStage().addActor(boardscore);
		
		boardcoins =  new Image(buttonAtlas.findRegion("board-levels"));
		boardcoins.setSize(253*ratioX,114*ratioY);
		boardcoins.setPosition(17*ratioX,1143*ratioY);
		getStage().addActor(boardcoins);
		
		// The score label starts at 0 and updateTextscore re-centres it on design x 540 after each
		// swipe.
		labelscore = new Label(""+score,style35);
    	labelscore.setPosition(540*ratioX - labelscore.getPrefWidth()/2, 1175*ratioY);
    	getStage().addActor(labelscore);

		// Moves allowed for the level; it must be read before labelnomove is built from it.
		nomove = ContantUtils.nomoveAllLevel[level-1];

		labelnomove = new Label(""+nomove,style35);
		labelnomove.setPosition(650*ratioX - labelnomove.getPrefWidth()/2, 1160*ratioY);
		// Orange text colour given as RGB fractions; the level label uses the same colour.
		labelnomove.setColor(0.8671875F, 0.34765625F, 0.0F, 1);
    	getStage().addActor(labelnomove);
    	
    	// Shows the level after the constructor's clamp, which is the level the tables are read
    	// for.
    	labellevel = new Label(""+level,style35);
    	labellevel.setPosition(75*ratioX - labellevel.getPrefWidth()/2, 1160*ratioY);
    	labellevel.setColor(0.8671875F, 0.34765625F, 0.0F, 1);
    	getStage().addActor(labellevel);
		
    	labelcoin = new Label(""+coins,style35);
    	labelcoin.setPosition(180*ratioX - labelcoin.getPrefWidth()/2, 1175*ratioY);
    	getStage().addActor(labelcoin);
    	
    	playsquare = new Image(itemAtlas.findRegion("play-square"));
    	playsquare.setSize(657*ratioX,665*ratioY);
    	// Board background centred horizontally. Its bottom at design y 350 is the same boundary
    	// that touchDown uses for the board area.
    	playsquare.setPosition(AppSettings.SCREEN_W/2-playsquare.getWidth()/2,350*ratioY);
    	getStage().addActor(playsquare);
  	
		//btnback
		btnback = new ButtonLight(159,151,buttonAtlas.findRegion("btn-back"),true);
		btnback.setSize(137*ratioX,137*ratioY);
		btnback.setPosition(44*ratioX,158*ratioY);
		btnback.addListener(new ClickListener(){			
			
			@Override
			public boolean touchDown(InputEvent event, float x, float y, int pointer, int button){
				// Press feedback: the button shrinks to 95 % on press and returns to full size on
				// release or click.
				btnback.addAction(Actions.scaleTo(0.95f, 0.95f));

				return super.touchDown(event, x, y, pointer, button);
			}
			
			@Override
			public void touchUp(InputEvent event, float x, float y, int pointer, int button){
				btnback.addAction(Actions.scaleTo(1f, 1f));
				super.touchUp(event, x, y, pointer, button);
			}

			@Override
			public void clicked(InputEvent event, float x, float y){
				btnback.addAction(Actions.scaleTo(1f, 1f));
				
				// Clicks are ignored while a hint is being placed, and the numberclickmenu guard
				// stops a second dialog from opening until it is reset. Switching to PAUSE blocks
				// new swipes while the dialog is open.
				if(!useHint){
					if(numberclickmenu == 0){					
						if(DataCenter.getInstance().getSound() == 0) {
							Assets.buttonSound.play();
						}
						numberclickmenu = numberclickmenu + 1;
						state = GameState.PAUSE;
						// Coins, and the score once the level is complete, are saved before the
						// dialog is shown.
						save();
						DialogSettingMenu menudialog =  new DialogSettingMenu(1, GameLevelScreen.this, dialogAtlas, buttonAtlas);
						menudialog.show();
					}
				}
				
				super.clicked(event, x, y);
			}
			
		});
		getStage().addActor(btnback);
		
		btnhint = new ButtonLight(159,151,buttonAtlas.findRegion("btn-hint"),true);
		btnhint.setSize(137*ratioX,137*ratioY);
		btnhint.setPosition(547*ratioX,158*ratioY);
		btnhint.addListener(new ClickListener(){

			@Override
			public boolean touchDown(InputEvent event, float x, float y, int pointer, int button){			
				return super.touchDown(event, x, y, pointer, button);
			}
			
			@Override
			public void touchUp(InputEvent event, float x, float y, int pointer, int button){
				super.touchUp(event, x, y, pointer, button);
			}

			@Override
			public void clicked(InputEvent event, float x, float y){
								
				// The sound setting is read from DataCenter at click time rather than from the
				// cached soundStatus.
				if(DataCenter.getInstance().getSound() == 0) {
					Assets.buttonSound.play();
				}
				
				// The menu buttons slide off before the hint dialog opens; showmenu brings them
				// back. The dialog receives the current coin count as an int, so it holds a copy,
				// not a live link to this field.
				hidemenu();
				// A new SettingHint is created on every click, and the field then refers to the
				// latest one.
				sethint = new SettingHint(1,GameLevelScreen.this,itemAtlas,buttonAtlas,dialogAtlas,style30,coins);
				sethint.show();
				
				super.clicked(event, x, y);
			}
			
		});
		getStage().addActor(btnhint);
		
		// Goal icons and the star rating are built last because setupItem needs itemAtlas, style15
		// and the clamped level.
		setupItem();
		
		imgx2No = new Image(itemAtlas.findRegion("hint-x2-move"));
		imgx2No.setSize(90*ratioX, 122*ratioY);
		imgx2No.setPosition(607*ratioX,996*ratioY);
		getStage().addActor(imgx2No);
		// The double-count badge starts hidden; updatex2NoText shows it once x2 has granted moves.
		imgx2No.setVisible(false);
		
		labelx2No = new Label(""+x2No,style50);
		labelx2No.setPosition(648*ratioX - labelx2No.getPrefWidth()/2, 1030*ratioY);
		labelx2No.setVisible(false);
		getStage().addActor(labelx2No);
    }
    
    /**
     * Shows the badge and re-centres its number on design x 648 while x2No is positive, and hides
     * both when it reaches zero.
     */
    private void updatex2NoText() {
		if(x2No > 0) {
			imgx2No.setVisible(true);
			labelx2No.setVisible(true);
			
			labelx2No.setText(""+x2No);
			labelx2No.setPosition(648*ratioX - labelx2No.getPrefWidth()/2, 1030*ratioY);
		} else {
			imgx2No.setVisible(false);
			labelx2No.setVisible(false);
		}
	}


	/**
	 * Builds the goal row for the level in two passes. The first pass counts the non-zero entries
	 * of itemsAllLevel[level-1], and the second copies each entry's index and target into the
	 * aligned arrays. A row such as {0, 5, 0, 8} gives itemNo 2, listItemID {1, 3} and
	 * listNoMaxItem {5, 8}, with listNoItem starting at {0, 0}.
	 */
	private void setupItem() {
		itemNo = 0;
		for (int i = 0; i < ContantUtils.itemsAllLevel[level - 1].length; i++) {
			if (ContantUtils.itemsAllLevel[level - 1][i] != 0)
				itemNo++;
		}
		listItemID = new int[itemNo];
		listNoMaxItem = new int[itemNo];
		listNoItem = new int[itemNo];
		listItemImage = new Image[itemNo];
		listItemLabel = new Label[itemNo];
		int index = 0;
		for (int i = 0; i < ContantUtils.itemsAllLevel[level - 1].length; i++) {
			if (ContantUtils.itemsAllLevel[level - 1][i] != 0) {
				listItemID[index] = i;
				listNoMaxItem[index] = ContantUtils.itemsAllLevel[level - 1][i];
				index++;
			}
		}

		// Centres the icon row. The total width is 64 per icon plus 10 per gap, so 3 icons give
		// 3×64 + 2×10 = 212 and the first icon starts 106×ratioX left of centre. Each following
		// icon sits 74×ratioX to the right, one icon plus one gap.
		float posX = AppSettings.SCREEN_W / 2f - ((itemNo * 64 + (itemNo - 1)
				* 10) * ratioX / 2);
		float posY = 1050 * ratioY;
		for (int i = 0; i < itemNo; i++) {
			// getTextureRegionItem has regions only for indices 0..4 and returns null for any
			// other index.
			Image itemImage = new Image(getTextureRegionItem(listItemID[i]));
			itemImage.setSize(64 * ratioX, 74 * ratioY);
			itemImage.setPosition(i * 74 * ratioX + posX, posY);
			listItemImage[i] = itemImage;
			getStage().addActor(itemImage);
			// The progress text starts at 0/target and is refreshed by updateTextItems after each
			// clear.
			Label itemLabel = new Label(listNoItem[i] + "/" + listNoMaxItem[i],
					style15);
			listItemLabel[i] = itemLabel;
			itemLabel.setColor(Color.BLACK);
			// The label sits relative to the icon's corner, centred 25 design units to the right
			// and 50 units up.
			itemLabel.setPosition(
					listItemImage[i].getX() + 25 * ratioX
							- itemLabel.getPrefWidth() / 2,
					listItemImage[i].getY() + 50 * ratioY);
			getStage().addActor(itemLabel);

		}
		// The rating comes from the best saved score for this level, not from the current game. It
		// gives 3 stars at 5×sum or more, 2 above 4×sum, and 1 from 3×sum. With sum 20, a score of
		// 100 gives 3, 81 gives 2, 80 and 60 give 1, and 59 gives none.
		int scoreMax = DataCenter.getInstance().getscorelevel(level);
		for (int i = 0; i < listNoMaxItem.length; i++) {
			sum += listNoMaxItem[i];
		}
		int numberstar = 0;
		if (scoreMax >= sum * 5) {
			numberstar = 3;
		} else if (scoreMax > sum * 4) {
			numberstar = 2;
		} else if (scoreMax >= sum * 3) {
			numberstar = 1;
		}
		// The earned stars use star-1 and the rest use star-2; numberstar can only be 0..3 here.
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
		// The three header stars are 18×20 units, and the middle one sits 7 design units lower
		// than the outer two.
		starOn1.setSize(18 * ratioX, 20 * ratioY);
		starOn2.setSize(18 * ratioX, 20 * ratioY);
		starOn3.setSize(18 * ratioX, 20 * ratioY);

		starOn1.setPosition(43 * ratioX, 1158 * ratioY);
		starOn2.setPosition(66 * ratioX, 1151 * ratioY);
		starOn3.setPosition(87 * ratioX, 1158 * ratioY);
		getStage().addActor(starOn1);
		getStage().addActor(starOn2);
		getStage().addActor(starOn3);
	}

	/**
	 * Maps a goal index to its box icon. Only indices 0..4 are mapped, and any other id returns
	 * null.
	 */
	private TextureRegion getTextureRegionItem(int id) {

		TextureRegion texture = null;
		switch (id) {
		case 0:
			texture = itemAtlas.findRegion("monster-1-box");
			break;
		case 1:
			texture = itemAtlas.findRegion("monster-2-box");
			break;
		case 2:
			texture = itemAtlas.findRegion("monster-3-box");
			break;
		case 3:
			texture = itemAtlas.findRegion("monster-4-box");
			break;
		case 4:
			texture = itemAtlas.findRegion("monster-5-box");
			break;

		default:
			break;
		}
		return texture;
	}

	/**
	 * Refills all four borders. The sides do not depend on each other, so the order only changes
	 * which random numbers each side draws.
	 */
	private void initArray() {
		initLeft();
		initRight();
		initUp();
		initDown();
	}

	/**
	 * Refills the waiting slots in border row max_row-1, columns 1..5. list starts as all
	 * candidate columns and loses every full column. A full column that still holds a waiting item
	 * has it rebuilt in place and counted in dem, and then 3-dem new items go to distinct random
	 * non-full columns.
	 */
	private void initDown() {
		int dem = 0;
		ArrayList<Integer> list = new ArrayList<Integer>();
		for (int i = 1; i < max_column - 1; i++) {
			list.add(i);
		}
		for (int i = 1; i < max_column - 1; i++) {
			if (checkMaxItemUseColumn(i - 1) == max_row - 2)
				list.remove((Integer) i);
		}
		for (int i = 1; i < max_column - 1; i++) {
			// After itemMove, the only waiting items left in this row are in full columns, because
			// the others entered the board. Their actors were taken off the stage in itemMove, so
			// each one is recreated with the same name in the same slot.
			if (arrayItems[max_row - 1][i] != null) {
				if (checkMaxItemUseColumn(i - 1) == max_row - 2) {
					dem++;
					String string = arrayItems[max_row - 1][i].getName();
					arrayItems[max_row - 1][i] = new Items(1, this, itemAtlas,
							string, max_row - 1, i);
				}
			}

		}
		// New items are placed only if enough non-full columns remain for all of them. For
		// example, with dem 1 two free columns are needed, and with only one free column no new
		// item appears on this side.
		if (3 - dem > 0 && list.size() >= 3 - dem) {
			int[] column = getRandom(3 - dem, list);

			for (int i = 0; i < 3 - dem; i++) {
				arrayItems[max_row - 1][column[i]] = new Items(1, this,
						itemAtlas, getRandomString(), max_row - 1, column[i]);
			}
		}
	}

	/**
	 * Draws num distinct values from list without replacement by removing each pick. The caller's
	 * list is changed, and num must not exceed its size, which every caller checks first.
	 */
	private int[] getRandom(int num, ArrayList<Integer> list) {
		int[] result = new int[num];
		for (int i = 0; i < num; i++) {
			// MathUtils.random(int, int) includes both ends, so any remaining position can be
			// drawn.
			int index = MathUtils.random(0, list.size() - 1);
			result[i] = list.get(index);
			list.remove(index);
		}
		return result;
	}

	/**
	 * Same scheme as initDown for border row 0, which itemMove refills after UP swipes because
	 * their waiting items enter from that row.
	 */
	private void initUp() {
		int dem = 0;
		ArrayList<Integer> list = new ArrayList<Integer>();
		for (int i = 1; i < max_column - 1; i++) {
			list.add(i);
		}
		for (int i = 1; i < max_column - 1; i++) {
			if (checkMaxItemUseColumn(i - 1) == max_row - 2)
				list.remove((Integer) i);
		}
		for (int i = 1; i < max_column - 1; i++) {
			if (arrayItems[0][i] != null) {
				if (checkMaxItemUseColumn(i - 1) == max_row - 2) {
					dem++;
					String string = arrayItems[0][i].getName();
					arrayItems[0][i] = new Items(1, this, itemAtlas, string, 0,
							i);
				}
			}
		}
		if (3 - dem > 0 && list.size() >= 3 - dem) {
			int[] column = getRandom(3 - dem, list);

			for (int i = 0; i < 3 - dem; i++) {
				arrayItems[0][column[i]] = new Items(1, this, itemAtlas,
						getRandomString(), 0, column[i]);

			}
		}

	}

	/**
	 * Same scheme for border column max_column-1, working per row: rows whose inner cells are all
	 * flagged drop out as candidates. itemMove refills this border after LEFT swipes.
	 */
	private void initRight() {
		int dem = 0;
		ArrayList<Integer> list = new ArrayList<Integer>();
		for (int i = 1; i < max_row - 1; i++) {
			list.add(i);
		}
		for (int i = 1; i < max_row - 1; i++) {
			if (checkMaxItemUseRow(i - 1) == max_column - 2)
				list.remove((Integer) i);
		}
		for (int i = 1; i < max_row - 1; i++) {
			if (arrayItems[i][max_column - 1] != null) {
				if (checkMaxItemUseRow(i - 1) == max_column - 2) {
					dem++;
					String string = arrayItems[i][max_column - 1].getName();
					arrayItems[i][max_column - 1] = new Items(1, this,
							itemAtlas, string, i, max_column - 1);
				}
			}
		}
		if (3 - dem > 0 && list.size() >= 3 - dem) {
			int[] row = getRandom(3 - dem, list);
			for (int i = 0; i < 3 - dem; i++) {
				arrayItems[row[i]][max_column - 1] = new Items(1, this,
						itemAtlas, getRandomString(), row[i], max_column - 1);
			}
		}
	}

	/**
	 * Border column 0 version of the same scheme, refilled after RIGHT swipes.
	 */
	private void initLeft() {
		int dem = 0;
		ArrayList<Integer> list = new ArrayList<Integer>();
		for (int i = 1; i < max_row - 1; i++) {
			list.add(i);
		}
		for (int i = 1; i < max_row - 1; i++) {
			if (checkMaxItemUseRow(i - 1) == max_column - 2)
				list.remove((Integer) i);
		}
		for (int i = 1; i < max_row - 1; i++) {
			if (arrayItems[i][0] != null) {
				if (checkMaxItemUseRow(i - 1) == max_column - 2) {
					dem++;
					String string = arrayItems[i][0].getName();
					arrayItems[i][0] = new Items(1, this, itemAtlas, string, i,
							0);
				}

			}
		}
		if (3 - dem > 0 && list.size() >= 3 - dem) {
			int[] row = getRandom(3 - dem, list);
			for (int i = 0; i < 3 - dem; i++) {
				arrayItems[row[i]][0] = new Items(1, this, itemAtlas,
						getRandomString(), row[i], 0);
			}
		}

	}

	/**
	 * Picks the name for a new waiting item. It rebuilds listItemUseID from the level's spawn row,
	 * keeping the indices with non-zero entries, then chooses one uniformly and maps index k to
	 * monster-(k+1) for k in 0..9. The non-zero values only enable an index and do not weight the
	 * choice. The level's row needs at least one non-zero entry for a pick to exist.
	 */
	private String getRandomString() {
		String string;
		itemUseNo = 0;
		for (int i = 0; i < ContantUtils.itemsUseAllLevel[level - 1].length; i++) {
			if (ContantUtils.itemsUseAllLevel[level - 1][i] != 0)
				itemUseNo++;
		}

		listItemUseID = new int[itemUseNo];
		int _index = 0;
		for (int i = 0; i < ContantUtils.itemsUseAllLevel[level - 1].length; i++) {
			if (ContantUtils.itemsUseAllLevel[level - 1][i] != 0) {
				listItemUseID[_index] = i;
				_index++;
			}
		}
		// Example: a spawn row {3, 0, 1} gives listItemUseID {0, 2}, so monster-1 and monster-3
		// each come up half the time.
		int index = MathUtils.random(0, listItemUseID.length - 1);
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

		// An index past 9 falls back to monster-1.
		default:
			string = "monster-1";
			break;
		}
		return string;

	}

	/**
	 * Installs one listener on the stage root. touchDown decides whether a touch starts a swipe or
	 * selects a hint cell. touchUp then runs one full turn: direction, packing, entry of new
	 * items, matching, move accounting and the end checks.
	 */
	public void addEvent() {
		this.getStage().addListener(new InputListener() {

			@Override
			public boolean touchDown(InputEvent event, float x, float y,
					int pointer, int button) {
				// A swipe may start only while PLAYING, with no group left for eatItem, outside
				// hint placement, and inside the band from design y 350 to 1050. Returning true is
				// what makes scene2d send the matching touchUp to this listener.
				if (state == GameState.PLAYING
						&& !GameLevelScreen.this.checkCanEat()
						&& !useHint
						&& y >= ratioY * 350 && y <= 1050 * ratioY) {
					drag.set(x, y);
					touchInBoard = true;
					return true;
				} else {
					// Hint kinds 4 and 5 target a single cell, so a tap moves the selection there
					// instead of starting a swipe.
					if (useHint
							&& (hintID == 4 || hintID == 5)) {
						// map the touch point to a board cell (rows counted from the top)
						int columnTouch = (int) ((x - 28 * ratioX) / (94 * ratioX));
						// Example with ratios of 1: x 169 gives (169-28)/94 = 1.5, truncated to
						// column 1, and y 500 gives 150/95 = 1, plus 1 is 2, so the row is 7-2 =
						// 5. A touch below y 350 keeps row -1, and the band 350..445 maps to
						// border row 6; both are rejected below.
						int rowTouch = -1;
						if (350 * ratioY - y < 0) {
							rowTouch = (int) ((y - 350 * ratioY) / (95 * ratioY)) + 1;
							rowTouch = max_row - rowTouch;
						}

						// Only inner cells 1..5 qualify; border cells and points outside the board
						// are ignored.
						if (columnTouch >= 1 && rowTouch >= 1
								&& columnTouch < max_column - 1
								&& rowTouch < max_row - 1) {
							updatehintsquare(rowTouch, columnTouch);

						}
					}
					// InputListener.touchDown returns false by default, so touches handled here
					// never reach this listener's touchUp.
					return super.touchDown(event, x, y, pointer, button);
				}

			}

			@Override
			public void touchUp(InputEvent event, float x, float y,
					int pointer, int button) {
				// A touch released exactly at its start point is not a swipe, and touchInBoard
				// filters out touches that began outside the board.
				if (x != drag.x || y != drag.y) {
					if (touchInBoard) {
						// drag held the start point; subtracting the end point and negating leaves
						// end minus start. For example, start (100, 400) and end (110, 480) give
						// (10, 80), which checkDirection reads as UP.
						drag.sub(x, y);
						drag.scl(-1);
						if (DataCenter.getInstance().getSound() == 0) {
							Assets.swipeplay.play(0.2f);
						}
						// Order matters: itemOldMove packs the placed items first, so itemMove can
						// work out each line's landing cell from its flag count alone.
						checkDirection();
						itemOldMove(direction);
						itemMove(direction);
						// Matching runs once per swipe. eatItem clears every item whose value is 3
						// or more, then coins grow by scoreadd/8, so 20 points give 2 coins and 7
						// give none.
						if (checkCanEat()) {
							eatItem();
							playSound();
							coins += scoreadd / 8;
							updateTextCoin();
						}
						// A move is charged only when something moved, and double-count moves are
						// used up at the same rate.
						if (canMove || oldcanMove) {
							nomove--;
							if (x2No > 0) {
								x2No--;
								updatex2NoText();
							}

						}
						touchInBoard = false;
						updateTextnomove();
						updateTextscore();
						// Completion needs every goal met and the level over, either with no moves
						// left or with a full board; goals met early let play go on until then.
						// state must still be PLAYING, so the dialog opens only once.
						if (checkComplete() && (nomove <= 0||checkGameOver())&& (state == GameState.PLAYING)) {

							state = GameState.COMPLETE;
							complete = true;
							showGameComplete();
						}

						// Game over means a full board or no moves left while any goal is still
						// open. It is tested after the completion branch, whose change of state
						// keeps both from firing in the same turn.
						if ((checkGameOver() && state == GameState.PLAYING && !checkComplete())
								|| (!checkComplete() && nomove <= 0 && state == GameState.PLAYING)) {
							ContantUtils.countGameOver++;
							state = GameState.GAMEOVER;
							showGameOver();

							// An interstitial is shown when the shared counter, after the
							// increment, leaves a remainder of 2 when divided by 3, that is on
							// counts 2, 5, 8 and so on.
							if (ContantUtils.countGameOver % 3 == 2
									&& MainStarter.getConnectInterfaceListener() != null) {
								MainStarter.getConnectInterfaceListener()
										.showAdInters();

							}

						}

					}

				}
				super.touchUp(event, x, y, pointer, button);
			}
		});

	}

    /**
     * Vector2.angle() gives degrees counter-clockwise from the positive x axis, 0 to 360. Each
     * quarter is centred on an axis and takes its lower bound, so every angle gives a direction.
     */
    private void checkDirection() {
        // Example: a drag of (-30, 5) has an angle near 170°, so the result is LEFT. A zero drag
        // would give angle 0 and RIGHT, but touchUp calls this only after the touch point moved.
        if (drag.angle() >= 45 && drag.angle() < 135) {
                direction = Direction.UP;
        } else if (drag.angle() >= 135 && drag.angle() < 225) {
                direction = Direction.LEFT;
        } else if (drag.angle() >= 225 && drag.angle() < 315) {
                direction = Direction.DOWN;
        } else if (drag.angle() >= 315 || drag.angle() < 45) {
                direction = Direction.RIGHT;
        }
    }

    /**
     * Slides waiting items from one border into the board: row max_row-1 for DOWN, row 0 for UP,
     * column max_column-1 for LEFT and column 0 for RIGHT. In each line with room, the waiting
     * item lands in the first free cell next to the packed stack and its flag is set. A full
     * line's waiting item only leaves the stage. Border slots whose item moved are then nulled,
     * and the matching init method refills that border.
     */
    private void itemMove(Direction _direction) {

        canMove = false;

        switch (_direction) {
            case DOWN:
                for (int j = 0; j < max_column - 2; j++) {
                    // Example for DOWN: a column with 2 flagged cells, packed at rows 1 and 2,
                    // receives its waiting item at row 3. The border slot still points to the same
                    // object, so updateItem sees the new row. The flag index is counted before the
                    // flag is set, so it is still 2, matching row 3.
                    checkMaxItemUseColumn(j);if (checkMaxItemUseColumn(j) < max_row - 2) {
                        if (arrayItems[max_row - 1][j + 1] != null) {
                            canMove = true;
                            int row = checkMaxItemUseColumn(j) + 1;

                            arrayItems[max_row - 1][j + 1].setRow(row);
                            arrayItems[row][j + 1] = arrayItems[max_row - 1][j + 1];
                            arrayItems[row][j + 1].setColumn(j + 1);
                            arrayItems[row][j + 1].setRow(row);
                            arrayItems[max_row - 1][j + 1].updateItem();

                            arrayItemsUse[checkMaxItemUseColumn(j)][j] = "1";
                        }
                    } else if (checkMaxItemUseColumn(j)
                            == max_row - 2) {
                        if (arrayItems[max_row - 1][j + 1] != null) {
                            arrayItems[max_row - 1][j + 1].getItems().remove();
                        }
                    }
                }

                // Runs after every move. A border slot is cleared where its item entered the
                // column, the last free cell included; a full column keeps its waiting item.
                for (int j = 1; j < max_column - 1; j++) {
                    if (arrayItems[max_row - 1][j] != null) {
                        if (arrayItems[max_row - 1][j].getRow() != max_row - 1)
                            arrayItems[max_row - 1][j] = null;
                    }
                }

                // Refills row max_row-1 only; the other three borders keep their waiting items for
                // later swipes.
                initDown();
                break;
            // Mirror of DOWN for border row 0. Here the count flagged cells are packed at the
            // high-index end, row is count+1 and the target index is max_row-1-row. For example,
            // with count 2 the items are packed at rows 5 and 4, so the new item lands at 7-1-3 =
            // 3 and the flag index is max_row-3-2 = 2, which is row 3.
            case UP:
                for (int j = 0; j < max_column - 2; j++) {
                    checkMaxItemUseColumn(j);
                    if (checkMaxItemUseColumn(j) < max_row - 2) {
                        if (arrayItems[0][j + 1] != null) {
                            canMove = true;
                            int row = checkMaxItemUseColumn(j) + 1;
                            arrayItems[0][j + 1].setRow(max_row - 1 - row);
                            arrayItems[max_row - 1 - row][j + 1] = arrayItems[0][j + 1];
                            arrayItems[max_row - 1 - row][j + 1].setColumn(j + 1);
                            arrayItems[max_row - 1 - row][j + 1].setRow(max_row - 1 - row);
                            arrayItems[0][j + 1].updateItem();
                            arrayItemsUse[max_row - 3 - checkMaxItemUseColumn(j)][j] = "1";
                        }
                    } else if (checkMaxItemUseColumn(j)
                            == max_row - 2) {
                        if (arrayItems[0][j + 1] != null) {
                            arrayItems[0][j + 1].getItems().remove();
                        }
                    }
                }

                // Nulls the row-0 slots whose item entered the board; full columns keep theirs for
                // initUp to rebuild.
                for (int j = 1; j < max_column - 1; j++) {
                    if (arrayItems[0][j] != null) {
                        if (arrayItems[0][j].getRow() != 0)
                            arrayItems[0][j] = null;
                    }
                }

                initUp();
                break;
            // Works on rows instead of columns. The waiting item in column max_column-1 lands at
            // column count+1 of its row, next to the items packed at the low-column end, and
            // initRight refills that border afterwards.
            case LEFT:
                for (int i = 0; i < max_row - 2; i++) {
                    checkMaxItemUseRow(i);
                    if (checkMaxItemUseRow(i) < max_column - 2) {
                        if (arrayItems[i + 1][max_column - 1] != null) {
                            canMove = true;
                            int column = checkMaxItemUseRow(i) + 1;
                            arrayItems[i + 1][max_column - 1].setColumn(column);
                            arrayItems[i + 1][column] = arrayItems[i + 1][max_column - 1];
                            arrayItems[i + 1][column].setRow(i + 1);
                            arrayItems[i + 1][column].setColumn(column);
                            arrayItems[i + 1][max_column - 1].updateItem();
                            arrayItemsUse[i][checkMaxItemUseRow(i)] = "1";
                        }
                    } else if (checkMaxItemUseRow(i)
                            == max_column - 2) {
                        if (arrayItems[i + 1][max_column - 1] != null) {
                            arrayItems[i + 1][max_column - 1].getItems().remove();
                        }
                    }
                }

                // An item still in column max_column-1 is one that could not enter, so only those
                // slots survive this pass.
                for (int i = 1; i < max_row - 1; i++) {
                    if (arrayItems[i][max_column - 1] != null) {
                        if (arrayItems[i][max_column - 1].getColumn() != max_column - 1)
                            arrayItems[i][max_column - 1] = null;
                    }
                }

                initRight();
                break;
            // Entry from column 0: the target column is max_column-1-(count+1). With count 1 that
            // is column 4, next to the item packed at column 5, and initLeft refills column 0
            // afterwards.
            case RIGHT:
                for (int i = 0; i < max_row - 2; i++) {
                    checkMaxItemUseRow(i);
                    if (checkMaxItemUseRow(i) < max_column - 2) {
                        if (arrayItems[i + 1][0] != null) {
                            canMove = true;
                            int column = checkMaxItemUseRow(i) + 1;
                            arrayItems[i + 1][0].setColumn(max_column - 1 - column);
                            arrayItems[i + 1][max_column - 1 - column] = arrayItems[i + 1][0];
                            arrayItems[i + 1][max_column - 1 - column].setRow(i + 1);
                            arrayItems[i + 1][max_column - 1 - column].setColumn(max_column - 1 - column);
                            arrayItems[i + 1][0].updateItem();
                            arrayItemsUse[i][max_column - 3 - checkMaxItemUseRow(i)] = "1";

                        }
                    } else if (checkMaxItemUseRow(i)
                            == max_column - 2) {
                        if (arrayItems[i + 1][0] != null) {
                            arrayItems[i + 1][0].getItems().remove();
                        }
                    }
                }

                for (int i = 1; i < max_row - 1; i++) {
                    if (arrayItems[i][0] != null) {
                        if (arrayItems[i][0].getColumn() != 0)
                            arrayItems[i][0] = null;
                    }
                }

                initLeft();
                break;
        }
    }

    /**
     * Packs placed items toward one end of each line, keeping their order, before itemMove brings
     * new ones in. It does anything only when itemOldCanMove finds a gap. DOWN packs each column
     * toward flag index 0, UP toward index max_row-3, LEFT each row toward index 0, and RIGHT
     * toward index max_column-3.
     */
    private void itemOldMove(Direction _direction) {
        if (itemOldCanMove(_direction)) {
            switch (_direction) {
                case DOWN:
                    for (int j = 1; j < max_column - 1; j++) {
                        if (checkMaxItemUseColumn(j - 1) > 0) {
                            // index is the next packed slot. Flags are read front to back, so each
                            // item moves to index, and its old cell is cleared only when it
                            // actually moved. For example, flags at indices 1 and 3 end up at 0
                            // and 1: the first move clears index 1, and the second writes index 1
                            // again and then clears index 3.
                            int index = 0;
                            for (int i = 0; i < max_row - 2; i++) {
                                if (arrayItemsUse[i][j - 1] != null) {
                                    if (arrayItemsUse[i][j - 1].equals("1")) {
                                        // A set flag must pair with a non-null item, because the
                                        // item is used here without a null check; every method
                                        // that clears an item also clears its flag.
                                        arrayItems[i + 1][j].setRow(index + 1);
                                        arrayItems[i + 1][j].updateItem();
                                        arrayItems[index + 1][j] = arrayItems[i + 1][j];
                                        arrayItems[index + 1][j].setColumn(j);
                                        arrayItems[index + 1][j].setRow(index + 1);
                                        arrayItemsUse[index][j - 1] = "1";

                                        // When i equals index the item is already in place, and
                                        // clearing the cell would erase the item that was just
                                        // written.
                                        if (i != index) {
                                            arrayItems[i + 1][j] = null;
                                            arrayItemsUse[i][j - 1] = null;
                                        }
                                        index++;
                                    }
                                }
                            }
                        }
                    }
                    break;
                case UP:
                    for (int j = 1; j < max_column - 1; j++) {
                        if (checkMaxItemUseColumn(j - 1) > 0) {
                            // UP reads flags from the last index backward and packs toward
                            // max_row-3, mirroring DOWN.
                            int index = max_row - 3;
                            for (int i = max_row - 3; i >= 0; i--) {
                                if (arrayItemsUse[i][j - 1] != null) {
                                    if (arrayItemsUse[i][j - 1].equals("1")) {
                                        arrayItems[i + 1][j].setRow(index + 1);
                                        arrayItems[i + 1][j].updateItem();
                                        arrayItems[index + 1][j] = arrayItems[i + 1][j];
                                        arrayItems[index + 1][j].setRow(index + 1);
                                        arrayItems[index + 1][j].setColumn(j);
                                        arrayItemsUse[index][j - 1] = "1";

                                        if (i != index) {
                                            arrayItems[i + 1][j] = null;
                                            arrayItemsUse[i][j - 1] = null;
                                        }

                                        index--;
                                    }
                                }
                            }
                        }
                    }
                    break;
                case LEFT:
                    for (int i = 1; i < max_row - 1; i++) {
                        if (checkMaxItemUseRow(i - 1) > 0) {
                            // LEFT packs each row toward column index 0 with the same
                            // write-then-clear steps.
                            int index = 0;
                            for (int j = 0; j < max_column - 2; j++) {
                                if (arrayItemsUse[i - 1][j] != null) {
                                    if (arrayItemsUse[i - 1][j].equals("1")) {
                                        arrayItems[i][j + 1].setColumn(index + 1);
                                        arrayItems[i][j + 1].updateItem();
                                        arrayItems[i][index + 1] = arrayItems[i][j + 1];
                                        arrayItems[i][index + 1].setColumn(index + 1);
                                        arrayItems[i][index + 1].setRow(i);
                                        arrayItemsUse[i - 1][index] = "1";

                                        if (j != index) {
                                            arrayItems[i][j + 1] = null;
                                            arrayItemsUse[i - 1][j] = null;
                                        }

                                        index++;
                                    }
                                }
                            }
                        }
                    }
                    break;
                case RIGHT:
                    for (int i = 1; i < max_row - 1; i++) {
                        if (checkMaxItemUseRow(i - 1) > 0) {
                            // RIGHT packs each row toward index max_column-3, reading from the end
                            // of the row.
                            int index = max_column - 3;
                            for (int j = max_column - 3; j >= 0; j--) {
                                if (arrayItemsUse[i - 1][j] != null) {
                                    if (arrayItemsUse[i - 1][j].equals("1")) {
                                        arrayItems[i][j + 1].setColumn(index + 1);
                                        arrayItems[i][j + 1].updateItem();
                                        arrayItems[i][index + 1] = arrayItems[i][j + 1];
                                        arrayItems[i][index + 1].setColumn(index + 1);
                                        arrayItems[i][index + 1].setRow(i);

                                        arrayItemsUse[i - 1][index] = "1";

                                        if (j != index) {
                                            arrayItems[i][j + 1] = null;
                                            arrayItemsUse[i - 1][j] = null;
                                        }

                                        index--;
                                    }
                                }
                            }
                        }
                    }
                    break;
            }
        }
}

    /**
     * Reports whether any line has a gap on the packing side and records the answer in oldcanMove
     * for touchUp. For DOWN, a column with count flags is packed when they sit at rows 1..count,
     * so a flagged row above count means a gap. For example, count 2 with flags at rows 1 and 3
     * returns true at row 3. It returns at the first gap it finds.
     */
    private boolean itemOldCanMove(Direction _direction) {
        oldcanMove = false;
        switch (_direction) {
            case DOWN:
                for (int j = 1; j < max_column - 1; j++) {
                    checkMaxItemUseColumn(j - 1);

                    for (int i = 1; i < max_row - 1; i++) {
                        if (arrayItemsUse[i - 1][j - 1] != null) {
                            if (arrayItemsUse[i - 1][j - 1].equals("1")) {
                                if (i > checkMaxItemUseColumn(j - 1)) {
                                    oldcanMove = true;
                                    return oldcanMove;
                                }
                            }
                        }
                    }
                }
            break;
            case UP:
                for (int j = 1; j < max_column - 1; j++) {
                    checkMaxItemUseColumn(j - 1);

                    for (int i = 1; i < max_row - 1; i++) {
                        if (arrayItemsUse[i - 1][j - 1] != null) {
                            if (arrayItemsUse[i - 1][j - 1].equals("1")) {
                                // For UP the packed rows are max_row-1-count through max_row-2.
                                // With count 2 those are rows 4 and 5, so a flag at any row below
                                // 4 is a gap.
                                if (i < max_row - 1 - checkMaxItemUseColumn(j - 1)) {
                                    oldcanMove = true;
                                    return oldcanMove;
                                }
                            }
                        }
                    }
                }
            break;
            case LEFT:
                for (int i = 1; i < max_row - 1; i++) {
                    checkMaxItemUseRow(i - 1);

                    for (int j = 1; j < max_column - 1; j++) {
                        if (arrayItemsUse[i - 1][j - 1] != null) {
                            if (arrayItemsUse[i - 1][j - 1].equals("1")) {
                                // For LEFT, columns take the role of rows: a flag at a column
                                // beyond the row's count is a gap.
                                if (j > checkMaxItemUseRow(i - 1)) {
                                    oldcanMove = true;
                                    return oldcanMove;
                                }
                            }
                        }
                    }
                }
            break;
            case RIGHT:
                for (int i = 1; i < max_row - 1; i++) {
                    checkMaxItemUseRow(i - 1);

                    for (int j = 1; j < max_column - 1; j++) {
                        if (arrayItemsUse[i - 1][j - 1] != null) {
                            if (arrayItemsUse[i - 1][j - 1].equals("1")) {
                                // For RIGHT, a packed row fills columns max_column-1-count through
                                // max_column-2, and any flag left of that range is a gap.
                                if (j < max_column - 1 - checkMaxItemUseRow(i - 1)) {
                                    oldcanMove = true;
                                    return oldcanMove;
                                }
                            }
                        }
                    }
                }
            break;
        }

        // Reached when no line has a gap; oldcanMove then keeps the false set at the start.
        return false;
    }

    /**
     * Counts the set flags in inner column _index, which is 0-based and stands for board column
     * _index+1; the result is 0..max_row-2 wherever the flags sit. Callers compare it with
     * max_row-2 to find a full column, and once the column is packed they use it as the landing
     * offset.
     */
    private int checkMaxItemUseColumn(int _index) {
        int max = 0;
        for (int iCount = 0; iCount < max_row - 2; iCount++) {
            if (arrayItemsUse[iCount][_index] != null) {
                if (arrayItemsUse[iCount][_index].equals("1")) {
                    max++;
                }
            }
        }

        return max;
    }

    /**
     * Row counterpart of checkMaxItemUseColumn. _index is 0-based, standing for board row
     * _index+1, and the result runs 0..max_column-2.
     */
    private int checkMaxItemUseRow(int _index) {
        int max = 0;

        for (int iCount = 0; iCount < max_column - 2; iCount++) {
            if (arrayItemsUse[_index][iCount] != null) {
                if (arrayItemsUse[_index][iCount].equals("1")) {
                    max++;
                }
            }
        }

        return max;
    }

    /**
     * Groups the items of flagged inner cells by getID() 1..10, skipping any other ID, and passes
     * each group to Subheadings.subHeadings. It then reports whether any flagged cell's item has a
     * getValue() of at least 3, the same threshold eatItem clears at. It runs on every touchDown
     * as well as after each swipe.
     */
    private boolean checkCanEat() {
        ArrayList<Items> arrayCloud = new ArrayList<Items>();
        ArrayList<Items> arrayElephant = new ArrayList<Items>();
        ArrayList<Items> arrayTiger = new ArrayList<Items>();
        ArrayList<Items> arrayGiraffe = new ArrayList<Items>();
        ArrayList<Items> arrayDeerEasy = new ArrayList<Items>();
        ArrayList<Items> arrayDeerHard = new ArrayList<Items>();
        ArrayList<Items> arrayRabbit = new ArrayList<Items>();
        ArrayList<Items> arrayLion2 = new ArrayList<Items>();
        ArrayList<Items> arrayBug = new ArrayList<Items>();
        ArrayList<Items> arrayLion1 = new ArrayList<Items>();

        for (int i = 1; i < max_row - 1; i++) {
            for (int j = 1; j < max_column - 1; j++) {
                if (arrayItemsUse[i - 1][j - 1] != null) {
                    // Each flagged cell must hold an item, because getID() is called without a
                    // null check.
                    switch (arrayItems[i][j].getID()) {
                        case 1:
                            arrayCloud.add(arrayItems[i][j]);
                            break;
                        case 2:
                            arrayElephant.add(arrayItems[i][j]);
                            break;
                        case 3:
                            arrayTiger.add(arrayItems[i][j]);
                            break;
                        case 4:
                            arrayGiraffe.add(arrayItems[i][j]);
                            break;
                        case 5:
                            arrayDeerEasy.add(arrayItems[i][j]);
                            break;
                        case 6:
                            arrayDeerHard.add(arrayItems[i][j]);
                            break;
                        case 7:
                            arrayRabbit.add(arrayItems[i][j]);
                            break;
                        case 8:
                            arrayLion2.add(arrayItems[i][j]);
                            break;
                        case 9:
                            arrayBug.add(arrayItems[i][j]);
                            break;
                        case 10:
                            arrayLion1.add(arrayItems[i][j]);
                            break;
                    }
                }
            }
        }

        Subheadings.subHeadings(arrayCloud);
        Subheadings.subHeadings(arrayElephant);
        Subheadings.subHeadings(arrayTiger);
        Subheadings.subHeadings(arrayGiraffe);
        Subheadings.subHeadings(arrayDeerEasy);
        Subheadings.subHeadings(arrayDeerHard);
        Subheadings.subHeadings(arrayRabbit);
        Subheadings.subHeadings(arrayLion2);
        Subheadings.subHeadings(arrayBug);
        Subheadings.subHeadings(arrayLion1);

        // Returns at the first qualifying cell; listing every matched cell is left to eatItem.
        for (int i = 1; i < max_row - 1; i++) {
            for (int j = 1; j < max_column - 1; j++) {
                if (arrayItemsUse[i - 1][j - 1] != null) {
                    if (arrayItems[i][j].getValue() >= 3) {
                        return true;
                    }
                }
            }
        }

        return false;
    }
	
	/*
	 * Clears the matched cells (value >= 3) from the inner grid, plays their
	 * effect and star animations, and updates the score and item counters.
	 */
	private void eatItem() {
		// The sound flag is refreshed here, so playSound and the delayed callbacks queued below
		// use the current setting.
		this.soundStatus = DataCenter.getInstance().getSound();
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
		// scoreadd restarts for each call, so touchUp converts only this call's points into coins.
		scoreadd = 0;
		for (int i = 1; i < max_row - 1; i++) {
			for (int j = 1; j < max_column - 1; j++) {
				if (arrayItemsUse[i - 1][j - 1] != null) {
					if (arrayItems[i][j].getValue() >= 3) {
						// The flag is cleared first, so the cell stops counting as occupied even
						// though the item reference is nulled only at the end of this iteration.
						arrayItemsUse[i - 1][j - 1] = null;
						// A centred origin makes the scale steps queued later shrink the item
						// around its middle.
						arrayItems[i][j].getItems().setOrigin(
								arrayItems[i][j].getItems().getWidth() / 2,
								arrayItems[i][j].getItems().getHeight() / 2);
						// Floating +value label: it stays invisible for 0.3 s, then appears and
						// fades over 0.6 s before removing itself.
						Label addlabel = new Label("+"
								+ arrayItems[i][j].getValue(), style30);
						addlabel.setColor(Color.WHITE);
						addlabel.setPosition(arrayItems[i][j].getposX() + 30
								* ratioX, arrayItems[i][j].getposY() + 30
								* ratioY);
						addlabel.addAction(Actions.sequence(Actions.alpha(0),
								Actions.delay(0.3f), Actions.alpha(1),
								Actions.alpha(0, 0.6f), Actions.removeActor()));
						this.getStage().addActor(addlabel);
						switch (arrayItems[i][j].getID()) {
						// Every kind follows the same pattern: bump its counter and draw a 93×94
						// burst at the cell. The burst waits counter×0.1 s, grows to 2.3× in 0.5
						// s, plays the effect sound if soundStatus is 0 when that step runs, and
						// then fades in 0.2 s and removes itself. The third item of a kind
						// therefore starts its burst at 0.3 s.
						case 1: {

							eatItem1++;
							TextureRegion itemImage = itemAtlas
									.findRegion("hieu-ung-1");
							TextureRegion star = itemAtlas.findRegion("star1");
							effect = new Image(itemImage);
							effect.setSize(93 * ratioX, 94 * ratioY);

							effect.setOrigin(effect.getWidth() / 2,
									effect.getHeight() / 2);
							effect.setPosition(arrayItems[i][j].getposX(),
									arrayItems[i][j].getposY() - 5 * ratioY);

							effect.addAction(Actions.sequence(Actions
									.delay(eatItem1 * 0.1f), Actions.scaleTo(
									2.3f, 2.3f, 0.5f), new Action() {
								// The anonymous step returns true, so it finishes on its first act
								// call and the sequence goes on to the fade.
								public boolean act(float delta) {
									if (soundStatus == 0)
										Assets.effet.play();
									return true;
								}
							}, Actions.alpha(0.0f, 0.2f), Actions
									.removeActor()));

							this.getStage().addActor(effect);
							// Three sparkles start at the cell's +47,+47 point and fly to the
							// offsets (-20,+120), (-47,+47) and (+120,-20) while fading over 0.5
							// s. They start 0.2 s after the burst's own delay.
							star1 = new Image(star);
							star1.setSize(20 * ratioX, 20 * ratioY);
							star1.setPosition(
									arrayItems[i][j].getposX() + 47 * ratioX,
									arrayItems[i][j].getposY() + 47 * ratioY);
							star1.addAction(Actions.sequence(
									Actions.delay(0.2f + eatItem1 * 0.1f),
									Actions.parallel(Actions.moveTo(
											arrayItems[i][j].getposX() - 20
													* ratioX,
											arrayItems[i][j].getposY() + 120
													* ratioY, 0.5f), Actions
											.alpha(0.0f, 0.5f)), Actions
											.removeActor()));
							star2 = new Image(star);
							star2.setSize(20 * ratioX, 20 * ratioY);
							star2.setPosition(
									arrayItems[i][j].getposX() + 47 * ratioX,
									arrayItems[i][j].getposY() + 47 * ratioY);
							star2.addAction(Actions.sequence(
									Actions.delay(0.2f + eatItem1 * 0.1f),
									Actions.parallel(Actions.moveTo(
											arrayItems[i][j].getposX() - 47
													* ratioX,
											arrayItems[i][j].getposY() + 47
													* ratioY, 0.5f), Actions
											.alpha(0.0f, 0.5f)), Actions
											.removeActor()));
							star3 = new Image(star);
							star3.setSize(20 * ratioX, 20 * ratioY);
							star3.setPosition(
									arrayItems[i][j].getposX() + 47 * ratioX,
									arrayItems[i][j].getposY() + 47 * ratioY);
							star3.addAction(Actions.sequence(
									Actions.delay(0.2f + eatItem1 * 0.1f),
									Actions.parallel(Actions.moveTo(
											arrayItems[i][j].getposX() + 120
													* ratioX,
											arrayItems[i][j].getposY() - 20
													* ratioY, 0.5f), Actions
											.alpha(0.0f, 0.5f)), Actions
											.removeActor()));
							this.getStage().addActor(star1);
							this.getStage().addActor(star2);
							this.getStage().addActor(star3);
							break;
						}
						// ID 2 uses the same timings, with its own burst region and star2
						// sparkles, and its delay is driven by eatItem2.
						case 2: {
							eatItem2++;
							TextureRegion itemImage = itemAtlas
									.findRegion("hieu-ung-2");
							TextureRegion star = itemAtlas.findRegion("star2");
							effect = new Image(itemImage);
							effect.setSize(93 * ratioX, 94 * ratioY);

							effect.setOrigin(effect.getWidth() / 2,
									effect.getHeight() / 2);
							effect.setPosition(arrayItems[i][j].getposX(),
									arrayItems[i][j].getposY() - 5 * ratioY);

							effect.addAction(Actions.sequence(Actions
									.delay(eatItem2 * 0.1f), Actions.scaleTo(
									2.3f, 2.3f, 0.5f), new Action() {
								public boolean act(float delta) {
									if (soundStatus == 0)
										Assets.effet.play();
									return true;
								}
							}, Actions.alpha(0.0f, 0.2f), Actions
									.removeActor()));

							this.getStage().addActor(effect);
							star1 = new Image(star);
							star1.setSize(20 * ratioX, 20 * ratioY);
							star1.setPosition(
									arrayItems[i][j].getposX() + 47 * ratioX,
									arrayItems[i][j].getposY() + 47 * ratioY);
							star1.addAction(Actions.sequence(
									Actions.delay(0.2f + eatItem2 * 0.1f),
									Actions.parallel(Actions.moveTo(
											arrayItems[i][j].getposX() - 20
													* ratioX,
											arrayItems[i][j].getposY() + 120
													* ratioY, 0.5f), Actions
											.alpha(0.0f, 0.5f)), Actions
											.removeActor()));
							star2 = new Image(star);
							star2.setSize(20 * ratioX, 20 * ratioY);
							star2.setPosition(
									arrayItems[i][j].getposX() + 47 * ratioX,
									arrayItems[i][j].getposY() + 47 * ratioY);
							star2.addAction(Actions.sequence(
									Actions.delay(0.2f + eatItem2 * 0.1f),
									Actions.parallel(Actions.moveTo(
											arrayItems[i][j].getposX() - 47
													* ratioX,
											arrayItems[i][j].getposY() + 47
													* ratioY, 0.5f), Actions
											.alpha(0.0f, 0.5f)), Actions
											.removeActor()));
							star3 = new Image(star);
							star3.setSize(20 * ratioX, 20 * ratioY);
							star3.setPosition(
									arrayItems[i][j].getposX() + 47 * ratioX,
									arrayItems[i][j].getposY() + 47 * ratioY);
							star3.addAction(Actions.sequence(
									Actions.delay(0.2f + eatItem2 * 0.1f),
									Actions.parallel(Actions.moveTo(
											arrayItems[i][j].getposX() + 120
													* ratioX,
											arrayItems[i][j].getposY() - 20
													* ratioY, 0.5f), Actions
											.alpha(0.0f, 0.5f)), Actions
											.removeActor()));
							this.getStage().addActor(star1);
							this.getStage().addActor(star2);
							this.getStage().addActor(star3);
							break;
						}
						// ID 3 uses the same timings, with the star3 sparkles and the eatItem3
						// delay.
						case 3: {
							eatItem3++;
							TextureRegion itemImage = itemAtlas
									.findRegion("hieu-ung-3");
							TextureRegion star = itemAtlas.findRegion("star3");
							effect = new Image(itemImage);
							effect.setSize(93 * ratioX, 94 * ratioY);

							effect.setOrigin(effect.getWidth() / 2,
									effect.getHeight() / 2);
							effect.setPosition(arrayItems[i][j].getposX(),
									arrayItems[i][j].getposY() - 5 * ratioY);

							effect.addAction(Actions.sequence(Actions
									.delay(eatItem3 * 0.1f), Actions.scaleTo(
									2.3f, 2.3f, 0.5f), new Action() {
								public boolean act(float delta) {
									if (soundStatus == 0)
										Assets.effet.play();
									return true;
								}
							}, Actions.alpha(0.0f, 0.2f), Actions
									.removeActor()));

							this.getStage().addActor(effect);
							star1 = new Image(star);
							star1.setSize(20 * ratioX, 20 * ratioY);
							star1.setPosition(
									arrayItems[i][j].getposX() + 47 * ratioX,
									arrayItems[i][j].getposY() + 47 * ratioY);
							star1.addAction(Actions.sequence(
									Actions.delay(0.2f + eatItem3 * 0.1f),
									Actions.parallel(Actions.moveTo(
											arrayItems[i][j].getposX() - 20
													* ratioX,
											arrayItems[i][j].getposY() + 120
													* ratioY, 0.5f), Actions
											.alpha(0.0f, 0.5f)), Actions
											.removeActor()));
							star2 = new Image(star);
							star2.setSize(20 * ratioX, 20 * ratioY);
							star2.setPosition(
									arrayItems[i][j].getposX() + 47 * ratioX,
									arrayItems[i][j].getposY() + 47 * ratioY);
							star2.addAction(Actions.sequence(
									Actions.delay(0.2f + eatItem3 * 0.1f),
									Actions.parallel(Actions.moveTo(
											arrayItems[i][j].getposX() - 47
													* ratioX,
											arrayItems[i][j].getposY() + 47
													* ratioY, 0.5f), Actions
											.alpha(0.0f, 0.5f)), Actions
											.removeActor()));
							star3 = new Image(star);
							star3.setSize(20 * ratioX, 20 * ratioY);
							star3.setPosition(
									arrayItems[i][j].getposX() + 47 * ratioX,
									arrayItems[i][j].getposY() + 47 * ratioY);
							star3.addAction(Actions.sequence(
									Actions.delay(0.2f + eatItem3 * 0.1f),
									Actions.parallel(Actions.moveTo(
											arrayItems[i][j].getposX() + 120
													* ratioX,
											arrayItems[i][j].getposY() - 20
													* ratioY, 0.5f), Actions
											.alpha(0.0f, 0.5f)), Actions
											.removeActor()));
							this.getStage().addActor(star1);
							this.getStage().addActor(star2);
							this.getStage().addActor(star3);
							break;
						}
						// ID 4 uses the same timings, with the star4 sparkles and the eatItem4
						// delay.
						case 4: {
							eatItem4++;
							TextureRegion itemImage = itemAtlas
									.findRegion("hieu-ung-4");
							TextureRegion star = itemAtlas.findRegion("star4");
							effect = new Image(itemImage);
							effect.setSize(93 * ratioX, 94 * ratioY);

							effect.setOrigin(effect.getWidth() / 2,
									effect.getHeight() / 2);
							effect.setPosition(arrayItems[i][j].getposX(),
									arrayItems[i][j].getposY() - 5 * ratioY);

							effect.addAction(Actions.sequence(Actions
									.delay(eatItem4 * 0.1f), Actions.scaleTo(
									2.3f, 2.3f, 0.5f), new Action() {
								public boolean act(float delta) {
									if (soundStatus == 0)
										Assets.effet.play();
									return true;
								}
							}, Actions.alpha(0.0f, 0.2f), Actions
									.removeActor()));

							this.getStage().addActor(effect);
							star1 = new Image(star);
							star1.setSize(20 * ratioX, 20 * ratioY);
							star1.setPosition(
									arrayItems[i][j].getposX() + 47 * ratioX,
									arrayItems[i][j].getposY() + 47 * ratioY);
							star1.addAction(Actions.sequence(
									Actions.delay(0.2f + eatItem4 * 0.1f),
									Actions.parallel(Actions.moveTo(
											arrayItems[i][j].getposX() - 20
													* ratioX,
											arrayItems[i][j].getposY() + 120
													* ratioY, 0.5f), Actions
											.alpha(0.0f, 0.5f)), Actions
											.removeActor()));
							star2 = new Image(star);
							star2.setSize(20 * ratioX, 20 * ratioY);
							star2.setPosition(
									arrayItems[i][j].getposX() + 47 * ratioX,
									arrayItems[i][j].getposY() + 47 * ratioY);
							star2.addAction(Actions.sequence(
									Actions.delay(0.2f + eatItem4 * 0.1f),
									Actions.parallel(Actions.moveTo(
											arrayItems[i][j].getposX() - 47
													* ratioX,
											arrayItems[i][j].getposY() + 47
													* ratioY, 0.5f), Actions
											.alpha(0.0f, 0.5f)), Actions
											.removeActor()));
							star3 = new Image(star);
							star3.setSize(20 * ratioX, 20 * ratioY);
							star3.setPosition(
									arrayItems[i][j].getposX() + 47 * ratioX,
									arrayItems[i][j].getposY() + 47 * ratioY);
							star3.addAction(Actions.sequence(
									Actions.delay(0.2f + eatItem4 * 0.1f),
									Actions.parallel(Actions.moveTo(
											arrayItems[i][j].getposX() + 120
													* ratioX,
											arrayItems[i][j].getposY() - 20
													* ratioY, 0.5f), Actions
											.alpha(0.0f, 0.5f)), Actions
											.removeActor()));
							this.getStage().addActor(star1);
							this.getStage().addActor(star2);
							this.getStage().addActor(star3);
							break;
						}
						// ID 5 uses the star5 sparkles, and IDs 6 to 10 below share that same star
						// region while keeping their own burst images and counters.
						case 5: {
							eatItem5++;
							TextureRegion itemImage = itemAtlas
									.findRegion("hieu-ung-5");
							TextureRegion star = itemAtlas.findRegion("star5");
							effect = new Image(itemImage);
							effect.setSize(93 * ratioX, 94 * ratioY);

							effect.setOrigin(effect.getWidth() / 2,
									effect.getHeight() / 2);
							effect.setPosition(arrayItems[i][j].getposX(),
									arrayItems[i][j].getposY() - 5 * ratioY);

							effect.addAction(Actions.sequence(Actions
									.delay(eatItem5 * 0.1f), Actions.scaleTo(
									2.3f, 2.3f, 0.5f), new Action() {
								public boolean act(float delta) {
									if (soundStatus == 0)
										Assets.effet.play();
									return true;
								}
							}, Actions.alpha(0.0f, 0.2f), Actions
									.removeActor()));

							this.getStage().addActor(effect);
							star1 = new Image(star);
							star1.setSize(20 * ratioX, 20 * ratioY);
							star1.setPosition(
									arrayItems[i][j].getposX() + 47 * ratioX,
									arrayItems[i][j].getposY() + 47 * ratioY);
							star1.addAction(Actions.sequence(
									Actions.delay(0.2f + eatItem5 * 0.1f),
									Actions.parallel(Actions.moveTo(
											arrayItems[i][j].getposX() - 20
													* ratioX,
											arrayItems[i][j].getposY() + 120
													* ratioY, 0.5f), Actions
											.alpha(0.0f, 0.5f)), Actions
											.removeActor()));
							star2 = new Image(star);
							star2.setSize(20 * ratioX, 20 * ratioY);
							star2.setPosition(
									arrayItems[i][j].getposX() + 47 * ratioX,
									arrayItems[i][j].getposY() + 47 * ratioY);
							star2.addAction(Actions.sequence(
									Actions.delay(0.2f + eatItem5 * 0.1f),
									Actions.parallel(Actions.moveTo(
											arrayItems[i][j].getposX() - 47
													* ratioX,
											arrayItems[i][j].getposY() + 47
													* ratioY, 0.5f), Actions
											.alpha(0.0f, 0.5f)), Actions
											.removeActor()));
							star3 = new Image(star);
							star3.setSize(20 * ratioX, 20 * ratioY);
							star3.setPosition(
									arrayItems[i][j].getposX() + 47 * ratioX,
									arrayItems[i][j].getposY() + 47 * ratioY);
							star3.addAction(Actions.sequence(
									Actions.delay(0.2f + eatItem5 * 0.1f),
									Actions.parallel(Actions.moveTo(
											arrayItems[i][j].getposX() + 120
													* ratioX,
											arrayItems[i][j].getposY() - 20
													* ratioY, 0.5f), Actions
											.alpha(0.0f, 0.5f)), Actions
											.removeActor()));
							this.getStage().addActor(star1);
							this.getStage().addActor(star2);
							this.getStage().addActor(star3);
							break;
						}
						// ID 6 uses the same layout as ID 5, timed by eatItem6.
						case 6: {
							eatItem6++;
							TextureRegion itemImage = itemAtlas
									.findRegion("hieu-ung-6");
							TextureRegion star = itemAtlas.findRegion("star5");
							effect = new Image(itemImage);
							effect.setSize(93 * ratioX, 94 * ratioY);

							effect.setOrigin(effect.getWidth() / 2,
									effect.getHeight() / 2);
							effect.setPosition(arrayItems[i][j].getposX(),
									arrayItems[i][j].getposY() - 5 * ratioY);

							effect.addAction(Actions.sequence(Actions
									.delay(eatItem6 * 0.1f), Actions.scaleTo(
									2.3f, 2.3f, 0.5f), new Action() {
								public boolean act(float delta) {
									if (soundStatus == 0)
										Assets.effet.play();
									return true;
								}
							}, Actions.alpha(0.0f, 0.2f), Actions
									.removeActor()));

							this.getStage().addActor(effect);
							star1 = new Image(star);
							star1.setSize(20 * ratioX, 20 * ratioY);
							star1.setPosition(
									arrayItems[i][j].getposX() + 47 * ratioX,
									arrayItems[i][j].getposY() + 47 * ratioY);
							star1.addAction(Actions.sequence(
									Actions.delay(0.2f + eatItem6 * 0.1f),
									Actions.parallel(Actions.moveTo(
											arrayItems[i][j].getposX() - 20
													* ratioX,
											arrayItems[i][j].getposY() + 120
													* ratioY, 0.5f), Actions
											.alpha(0.0f, 0.5f)), Actions
											.removeActor()));
							star2 = new Image(star);
							star2.setSize(20 * ratioX, 20 * ratioY);
							star2.setPosition(
									arrayItems[i][j].getposX() + 47 * ratioX,
									arrayItems[i][j].getposY() + 47 * ratioY);
							star2.addAction(Actions.sequence(
									Actions.delay(0.2f + eatItem6 * 0.1f),
									Actions.parallel(Actions.moveTo(
											arrayItems[i][j].getposX() - 47
													* ratioX,
											arrayItems[i][j].getposY() + 47
													* ratioY, 0.5f), Actions
											.alpha(0.0f, 0.5f)), Actions
											.removeActor()));
							star3 = new Image(star);
							star3.setSize(20 * ratioX, 20 * ratioY);
							star3.setPosition(
									arrayItems[i][j].getposX() + 47 * ratioX,
									arrayItems[i][j].getposY() + 47 * ratioY);
							star3.addAction(Actions.sequence(
									Actions.delay(0.2f + eatItem6 * 0.1f),
									Actions.parallel(Actions.moveTo(
											arrayItems[i][j].getposX() + 120
													* ratioX,
											arrayItems[i][j].getposY() - 20
													* ratioY, 0.5f), Actions
											.alpha(0.0f, 0.5f)), Actions
											.removeActor()));
							this.getStage().addActor(star1);
							this.getStage().addActor(star2);
							this.getStage().addActor(star3);
							break;
						}
						// ID 7 uses the same layout, timed by eatItem7.
						case 7: {
							eatItem7++;
							TextureRegion itemImage = itemAtlas
									.findRegion("hieu-ung-7");
							TextureRegion star = itemAtlas.findRegion("star5");
							effect = new Image(itemImage);
							effect.setSize(93 * ratioX, 94 * ratioY);

							effect.setOrigin(effect.getWidth() / 2,
									effect.getHeight() / 2);
							effect.setPosition(arrayItems[i][j].getposX(),
									arrayItems[i][j].getposY() - 5 * ratioY);

							effect.addAction(Actions.sequence(Actions
									.delay(eatItem7 * 0.1f), Actions.scaleTo(
									2.3f, 2.3f, 0.5f), new Action() {
								public boolean act(float delta) {
									if (soundStatus == 0)
										Assets.effet.play();
									return true;
								}
							}, Actions.alpha(0.0f, 0.2f), Actions
									.removeActor()));

							this.getStage().addActor(effect);
							star1 = new Image(star);
							star1.setSize(20 * ratioX, 20 * ratioY);
							star1.setPosition(
									arrayItems[i][j].getposX() + 47 * ratioX,
									arrayItems[i][j].getposY() + 47 * ratioY);
							star1.addAction(Actions.sequence(
									Actions.delay(0.2f + eatItem7 * 0.1f),
									Actions.parallel(Actions.moveTo(
											arrayItems[i][j].getposX() - 20
													* ratioX,
											arrayItems[i][j].getposY() + 120
													* ratioY, 0.5f), Actions
											.alpha(0.0f, 0.5f)), Actions
											.removeActor()));
							star2 = new Image(star);
							star2.setSize(20 * ratioX, 20 * ratioY);
							star2.setPosition(
									arrayItems[i][j].getposX() + 47 * ratioX,
									arrayItems[i][j].getposY() + 47 * ratioY);
							star2.addAction(Actions.sequence(
									Actions.delay(0.2f + eatItem7 * 0.1f),
									Actions.parallel(Actions.moveTo(
											arrayItems[i][j].getposX() - 47
													* ratioX,
											arrayItems[i][j].getposY() + 47
													* ratioY, 0.5f), Actions
											.alpha(0.0f, 0.5f)), Actions
											.removeActor()));
							star3 = new Image(star);
							star3.setSize(20 * ratioX, 20 * ratioY);
							star3.setPosition(
									arrayItems[i][j].getposX() + 47 * ratioX,
									arrayItems[i][j].getposY() + 47 * ratioY);
							star3.addAction(Actions.sequence(
									Actions.delay(0.2f + eatItem7 * 0.1f),
									Actions.parallel(Actions.moveTo(
											arrayItems[i][j].getposX() + 120
													* ratioX,
											arrayItems[i][j].getposY() - 20
													* ratioY, 0.5f), Actions
											.alpha(0.0f, 0.5f)), Actions
											.removeActor()));
							this.getStage().addActor(star1);
							this.getStage().addActor(star2);
							this.getStage().addActor(star3);
							break;
						}
						// ID 8 uses the same layout, timed by eatItem8.
						case 8: {
							eatItem8++;
							TextureRegion itemImage = itemAtlas
									.findRegion("hieu-ung-8");
							TextureRegion star = itemAtlas.findRegion("star5");
							effect = new Image(itemImage);
							effect.setSize(93 * ratioX, 94 * ratioY);

							effect.setOrigin(effect.getWidth() / 2,
									effect.getHeight() / 2);
							effect.setPosition(arrayItems[i][j].getposX(),
									arrayItems[i][j].getposY() - 5 * ratioY);

							effect.addAction(Actions.sequence(Actions
									.delay(eatItem8 * 0.1f), Actions.scaleTo(
									2.3f, 2.3f, 0.5f), new Action() {
								public boolean act(float delta) {
									if (soundStatus == 0)
										Assets.effet.play();
									return true;
								}
							}, Actions.alpha(0.0f, 0.2f), Actions
									.removeActor()));

							this.getStage().addActor(effect);
							star1 = new Image(star);
							star1.setSize(20 * ratioX, 20 * ratioY);
							star1.setPosition(
									arrayItems[i][j].getposX() + 47 * ratioX,
									arrayItems[i][j].getposY() + 47 * ratioY);
							star1.addAction(Actions.sequence(
									Actions.delay(0.2f + eatItem8 * 0.1f),
									Actions.parallel(Actions.moveTo(
											arrayItems[i][j].getposX() - 20
													* ratioX,
											arrayItems[i][j].getposY() + 120
													* ratioY, 0.5f), Actions
											.alpha(0.0f, 0.5f)), Actions
											.removeActor()));
							star2 = new Image(star);
							star2.setSize(20 * ratioX, 20 * ratioY);
							star2.setPosition(
									arrayItems[i][j].getposX() + 47 * ratioX,
									arrayItems[i][j].getposY() + 47 * ratioY);
							star2.addAction(Actions.sequence(
									Actions.delay(0.2f + eatItem8 * 0.1f),
									Actions.parallel(Actions.moveTo(
											arrayItems[i][j].getposX() - 47
													* ratioX,
											arrayItems[i][j].getposY() + 47
													* ratioY, 0.5f), Actions
											.alpha(0.0f, 0.5f)), Actions
											.removeActor()));
							star3 = new Image(star);
							star3.setSize(20 * ratioX, 20 * ratioY);
							star3.setPosition(
									arrayItems[i][j].getposX() + 47 * ratioX,
									arrayItems[i][j].getposY() + 47 * ratioY);
							star3.addAction(Actions.sequence(
									Actions.delay(0.2f + eatItem8 * 0.1f),
									Actions.parallel(Actions.moveTo(
											arrayItems[i][j].getposX() + 120
													* ratioX,
											arrayItems[i][j].getposY() - 20
													* ratioY, 0.5f), Actions
											.alpha(0.0f, 0.5f)), Actions
											.removeActor()));
							this.getStage().addActor(star1);
							this.getStage().addActor(star2);
							this.getStage().addActor(star3);
							break;
						}
						// ID 9 uses the same layout, timed by eatItem9.
						case 9: {
							eatItem9++;
							TextureRegion itemImage = itemAtlas
									.findRegion("hieu-ung-9");
							TextureRegion star = itemAtlas.findRegion("star5");
							effect = new Image(itemImage);
							effect.setSize(93 * ratioX, 94 * ratioY);

							effect.setOrigin(effect.getWidth() / 2,
									effect.getHeight() / 2);
							effect.setPosition(arrayItems[i][j].getposX(),
									arrayItems[i][j].getposY() - 5 * ratioY);

							effect.addAction(Actions.sequence(Actions
									.delay(eatItem9 * 0.1f), Actions.scaleTo(
									2.3f, 2.3f, 0.5f), new Action() {
								public boolean act(float delta) {
									if (soundStatus == 0)
										Assets.effet.play();
									return true;
								}
							}, Actions.alpha(0.0f, 0.2f), Actions
									.removeActor()));

							this.getStage().addActor(effect);
							star1 = new Image(star);
							star1.setSize(20 * ratioX, 20 * ratioY);
							star1.setPosition(
									arrayItems[i][j].getposX() + 47 * ratioX,
									arrayItems[i][j].getposY() + 47 * ratioY);
							star1.addAction(Actions.sequence(
									Actions.delay(0.2f + eatItem9 * 0.1f),
									Actions.parallel(Actions.moveTo(
											arrayItems[i][j].getposX() - 20
													* ratioX,
											arrayItems[i][j].getposY() + 120
													* ratioY, 0.5f), Actions
											.alpha(0.0f, 0.5f)), Actions
											.removeActor()));
							star2 = new Image(star);
							star2.setSize(20 * ratioX, 20 * ratioY);
							star2.setPosition(
									arrayItems[i][j].getposX() + 47 * ratioX,
									arrayItems[i][j].getposY() + 47 * ratioY);
							star2.addAction(Actions.sequence(
									Actions.delay(0.2f + eatItem9 * 0.1f),
									Actions.parallel(Actions.moveTo(
											arrayItems[i][j].getposX() - 47
													* ratioX,
											arrayItems[i][j].getposY() + 47
													* ratioY, 0.5f), Actions
											.alpha(0.0f, 0.5f)), Actions
											.removeActor()));
							star3 = new Image(star);
							star3.setSize(20 * ratioX, 20 * ratioY);
							star3.setPosition(
									arrayItems[i][j].getposX() + 47 * ratioX,
									arrayItems[i][j].getposY() + 47 * ratioY);
							star3.addAction(Actions.sequence(
									Actions.delay(0.2f + eatItem9 * 0.1f),
									Actions.parallel(Actions.moveTo(
											arrayItems[i][j].getposX() + 120
													* ratioX,
											arrayItems[i][j].getposY() - 20
													* ratioY, 0.5f), Actions
											.alpha(0.0f, 0.5f)), Actions
											.removeActor()));
							this.getStage().addActor(star1);
							this.getStage().addActor(star2);
							this.getStage().addActor(star3);
							break;
						}
						// ID 10 uses the same layout, timed by eatItem10.
						case 10: {
							eatItem10++;
							TextureRegion itemImage = itemAtlas
									.findRegion("hieu-ung-10");
							TextureRegion star = itemAtlas.findRegion("star5");
							effect = new Image(itemImage);
							effect.setSize(93 * ratioX, 94 * ratioY);

							effect.setOrigin(effect.getWidth() / 2,
									effect.getHeight() / 2);
							effect.setPosition(arrayItems[i][j].getposX(),
									arrayItems[i][j].getposY() - 5 * ratioY);

							effect.addAction(Actions.sequence(Actions
									.delay(eatItem10 * 0.1f), Actions.scaleTo(
									2.3f, 2.3f, 0.5f), new Action() {
								public boolean act(float delta) {
									if (soundStatus == 0)
										Assets.effet.play();
									return true;
								}
							}, Actions.alpha(0.0f, 0.2f), Actions
									.removeActor()));

							this.getStage().addActor(effect);
							star1 = new Image(star);
							star1.setSize(20 * ratioX, 20 * ratioY);
							star1.setPosition(
									arrayItems[i][j].getposX() + 47 * ratioX,
									arrayItems[i][j].getposY() + 47 * ratioY);
							star1.addAction(Actions.sequence(
									Actions.delay(0.2f + eatItem10 * 0.1f),
									Actions.parallel(Actions.moveTo(
											arrayItems[i][j].getposX() - 20
													* ratioX,
											arrayItems[i][j].getposY() + 120
													* ratioY, 0.5f), Actions
											.alpha(0.0f, 0.5f)), Actions
											.removeActor()));
							star2 = new Image(star);
							star2.setSize(20 * ratioX, 20 * ratioY);
							star2.setPosition(
									arrayItems[i][j].getposX() + 47 * ratioX,
									arrayItems[i][j].getposY() + 47 * ratioY);
							star2.addAction(Actions.sequence(
									Actions.delay(0.2f + eatItem10 * 0.1f),
									Actions.parallel(Actions.moveTo(
											arrayItems[i][j].getposX() - 47
													* ratioX,
											arrayItems[i][j].getposY() + 47
													* ratioY, 0.5f), Actions
											.alpha(0.0f, 0.5f)), Actions
											.removeActor()));
							star3 = new Image(star);
							star3.setSize(20 * ratioX, 20 * ratioY);
							star3.setPosition(
									arrayItems[i][j].getposX() + 47 * ratioX,
									arrayItems[i][j].getposY() + 47 * ratioY);
							star3.addAction(Actions.sequence(
									Actions.delay(0.2f + eatItem10 * 0.1f),
									Actions.parallel(Actions.moveTo(
											arrayItems[i][j].getposX() + 120
													* ratioX,
											arrayItems[i][j].getposY() - 20
													* ratioY, 0.5f), Actions
											.alpha(0.0f, 0.5f)), Actions
											.removeActor()));
							this.getStage().addActor(star1);
							this.getStage().addActor(star2);
							this.getStage().addActor(star3);
							
							
							break;
						}
						// IDs outside 1..10 get no burst or sparkles, but they still go through
						// the goal lookup below.
						default:
							TextureRegion itemImage = itemAtlas
									.findRegion("hieu-ung-1");
							TextureRegion star = itemAtlas.findRegion("star1");
							break;
						}

						// Goal lookup: the item counts toward goal iCount when its ID equals
						// listItemID[iCount]+1. _posX and _posY then become a point just left of
						// and below that icon, and the counter grows by 2 while double moves
						// remain, else by 1. Counters are not capped at their target.
						float _posX = 0.0f, _posY = 0.0f;
						for (int iCount = 0; iCount < itemNo; iCount++) {

							if (arrayItems[i][j].getID() == listItemID[iCount] + 1) {
								_posX = listItemImage[iCount].getX() - 15
										* ratioX;
								_posY = listItemImage[iCount].getY() - 10
										* ratioY;

								if (x2No > 0) {
									listNoItem[iCount] += 2;
								} else {
									listNoItem[iCount] += 1;
								}

							}
						}
						// Only goal items score: their value is added to score and scoreadd, and
						// the item grows to 105 %, then shrinks to half size while flying to its
						// icon in 0.5 s. A non-goal item shrinks in place and scores nothing. The
						// test relies on the goal icon's x minus 15 units being positive.
						if (_posX > 0.0f) {
							score += arrayItems[i][j].getValue();
							scoreadd += arrayItems[i][j].getValue();
							arrayItems[i][j].getItems().addAction(
									Actions.sequence(Actions.scaleTo(1.05f,
											1.05f, 0.2f), Actions.parallel(
											Actions.scaleTo(0.5f, 0.5f, 0.5f),
											Actions.moveTo(_posX, _posY, 0.5f)),
											Actions.removeActor()));

						} else {

							arrayItems[i][j].getItems().addAction(
									Actions.sequence(Actions.scaleTo(1.05f,
											1.05f, 0.2f),
											Actions.scaleTo(0.5f, 0.5f, 0.5f),
											Actions.removeActor()));
						}

						// Called once per cleared cell. Each call queues another one-second
						// delayed refresh of every goal label, and all of them read the counters
						// when they run.
						updateTextItems();
					}
					// The cell is emptied only after the item's actions are queued; the actor
					// leaves the stage when its removeActor step runs.
					if (arrayItems[i][j].getValue() >= 3
							&& arrayItems[i][j] != null) {
						arrayItems[i][j] = null;
					}
				}

			}
		}

	}
	
	/**
	 * Plays a sound for each kind that the last eatItem, delete1 or deleteones counted. IDs 1..5
	 * have their own sounds, while IDs 6..10 each play monster5, so that sound can start several
	 * times at once. It uses the cached soundStatus.
	 */
	private void playSound()
	{
		if(soundStatus == 0)
		{
			if(eatItem1 > 0)
			Assets.monster1.play();
			if(eatItem2 > 0)
			Assets.monster2.play();
			if(eatItem3 > 0)
			Assets.monster3.play();
			if(eatItem4 > 0)
			Assets.monster4.play();
			if(eatItem5 > 0)
			Assets.monster5.play();
			if(eatItem6 > 0)
			Assets.monster5.play();
			if(eatItem7 > 0)
			Assets.monster5.play();
			if(eatItem8 > 0)
			Assets.monster5.play();
			if(eatItem9 > 0)
			Assets.monster5.play();
			if(eatItem10 > 0)
			Assets.monster5.play();
		}
	}
	
	/**
	 * True when every inner cell is flagged, 25 cells on the 7×7 grid. Only flags are counted, not
	 * moves left.
	 */
	private boolean checkGameOver()
	{
		int icount = 0;
				
		for(int i = 1; i < max_row - 1; i++)
		{
			for(int j = 1; j < max_column - 1; j++)
			{
				if(arrayItemsUse[i-1][j-1] != null)
					icount += 1;
			}
		}
		
		return icount >= (max_row - 2)*(max_column - 2);
	}
	
	/**
	 * Saves first; complete is still false here, so only coins are written. With a platform
	 * listener the score is submitted when the player is signed in, and otherwise a sign-in is
	 * started.
	 */
	private void showGameOver()
	{
		save();
		DialogGameOver gameover = new DialogGameOver(this, dialogAtlas, buttonAtlas, 1, level);
		gameover.show();
		if(MainStarter.getConnectInterfaceListener() != null)
		{
			if(MainStarter.getConnectInterfaceListener().getSignedInGPGS())
				MainStarter.getConnectInterfaceListener().submitScoreGPGS(score, level);
			else
				MainStarter.getConnectInterfaceListener().loginGPGS();
		}
	}
	
	/**
	 * Runs after touchUp has set complete, so save can store a new best score. The unlocked level
	 * moves to level+1 only when this level is the furthest reached: with 7 stored, finishing
	 * level 7 stores 8, while replaying level 3 changes nothing. Achievements are unlocked only on
	 * the signed-in path.
	 */
	private void showGameComplete()
	{
		save();
		if(level >= DataCenter.getInstance().getlevel()) 
			DataCenter.getInstance().setlevel(level + 1);
		DialogComplete gamecomplete = new DialogComplete(this, dialogAtlas, buttonAtlas, style35, level, score, sum);
		gamecomplete.show();
		if(MainStarter.getConnectInterfaceListener() != null)
		{
			if(MainStarter.getConnectInterfaceListener().getSignedInGPGS())
			{
				MainStarter.getConnectInterfaceListener().submitScoreGPGS(score, level);
				unlockMedals(level);
			}
			else
				MainStarter.getConnectInterfaceListener().loginGPGS();
		}
	}
	
	/**
	 * Maps milestone levels 5, 15, 25, 40 and 60 to achievement numbers 1..5; any other level
	 * unlocks nothing. The caller has already checked that the listener exists.
	 */
	private void unlockMedals(int _level)
	{
		switch(_level)
		{
			case 5: MainStarter.getConnectInterfaceListener().unlockAchievementGPGS(1); break;
			case 15: MainStarter.getConnectInterfaceListener().unlockAchievementGPGS(2); break;
			case 25: MainStarter.getConnectInterfaceListener().unlockAchievementGPGS(3); break;
			case 40: MainStarter.getConnectInterfaceListener().unlockAchievementGPGS(4); break;
			case 60: MainStarter.getConnectInterfaceListener().unlockAchievementGPGS(5); break;
			default: break;
		}
	}
	
	/**
	 * Lets other objects set the phase; setting PLAYING again lets swipes start.
	 */
	public void setstatusGame(GameState _status)
	{
		state = _status;
	}
	
	/**
	 * Writes coins on every call. The level score is written only when the level is complete and
	 * the score beats the stored one, so a worse replay keeps the earlier best.
	 */
	public void save()
	{
		DataCenter.getInstance().setcoins(coins);
		if(score > DataCenter.getInstance().getscorelevel(level) && complete == true)
			DataCenter.getInstance().setscorelevel(score, level);		
	}
		
	/**
	 * Resetting this to 0 lets the back button open the settings dialog again.
	 */
	public void setnumberclickmenu(int _number)
	{
		numberclickmenu = _number;
	}
	
	/**
	 * Re-centres the label after setText because the width changes with the number of digits; zero
	 * and negative counts are shown as they are.
	 */
	private void updateTextnomove()
	{
		labelnomove.setText(""+nomove);
		labelnomove.setPosition(650*ratioX - labelnomove.getPrefWidth()/2, 1160*ratioY);
	}
	
	/**
	 * Uses a final copy of the loop index because the anonymous Action runs after the loop has
	 * ended. The one-second delay is longer than the 0.7 s it takes a cleared item to fly to its
	 * icon.
	 */
	private void updateTextItems()
	{
		for (int iCount = 0; iCount < itemNo; iCount++) {
			final int index = iCount;
			listItemLabel[iCount].addAction(Actions.sequence(Actions.delay(1), new Action() {
	
				@Override
				public boolean act(float delta) {
					listItemLabel[index]
							.setText(listNoItem[index] + "/"
									+ listNoMaxItem[index]);
					return true;
				}
			}));
		}
	}
	
	private void updateTextscore()
	{
		labelscore.setText(""+score);
		// Re-centres on design x 540 because the score's width grows with its digits.
		labelscore.setPosition(540*ratioX - labelscore.getPrefWidth()/2, 1175*ratioY);
	}

	/**
	 * Clears the whole inner board: every flag is reset and each item's actor is removed on the
	 * next stage update, with a 1.5 s centred banner and the usual bursts and sparkles. It changes
	 * no score, goal counter or move count and plays no monster sound. The arrayItems references
	 * stay in place, and because other methods test arrayItemsUse first, the cleared flags are
	 * what make the cells count as empty.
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

		effectmove = new ButtonLight(100, 100, dialogAtlas.findRegion("hieu-ung-hint-clear-all"), true);
		effectmove.setSize(313 * ratioX, 312 * ratioY);
		effectmove.setOrigin(effectmove.getWidth() / 2, effectmove.getHeight() / 2);
		effectmove.setPosition(207 * ratioX, 518 * ratioY);
		effectmove.addAction(alpha(1f));
		// The banner grows to 125 %, shrinks to 75 %, then grows to 125 % again while fading, for
		// 1.5 s in all, before removing itself; addMove and x2 use the same animation.
		effectmove.addAction(sequence(scaleTo(1.25f, 1.25f, 0.5f), scaleTo(0.75f, 0.75f, 0.5f),
				parallel(scaleTo(1.25f, 1.25f, 0.5f), alpha(0.0f, 0.5f)), removeActor()));
		effectmove.setVisible(true);
		getStage().addActor(effectmove);
		for (int i = 1; i < max_row - 1; i++) {
			for (int j = 1; j < max_column - 1; j++) {
				arrayItemsUse[i - 1][j - 1] = null;
				if (arrayItems[i][j] != null) {
					// removeActor inside a sequence runs when the actor next acts, so the item
					// leaves the stage on the next frame while its bursts play.
					arrayItems[i][j].getItems().addAction(sequence(removeActor()));
					switch (arrayItems[i][j].getID()) {
					case 1:
						eatItem1++;
						// effectRegion and star are declared under case 1, but their scope is the
						// whole switch block, so the later cases only assign them; those cases
						// depend on the declarations staying in case 1.
						TextureRegion effectRegion = itemAtlas.findRegion("hieu-ung-1");
						TextureRegion star = itemAtlas.findRegion("star1");
						effect = new Image(effectRegion);
						effect.setSize(93 * ratioX, 94 * ratioY);
						effect.setOrigin(effect.getWidth() / 2, effect.getHeight() / 2);
						effect.setPosition(arrayItems[i][j].getposX(), arrayItems[i][j].getposY() - 5 * ratioY);
						effect.addAction(sequence(delay(eatItem1 * 0.1f), scaleTo(2.3f, 2.3f, 0.5f), new Action() {

							@Override
							public boolean act(float delta) {
								if (soundStatus == 0) {
									Assets.effet.play();
								}

								return true;
							}
						}, alpha(0f, 0.2f), removeActor()));
						getStage().addActor(effect);

						// star1
						star1 = new Image(star);
						star1.setSize(20 * ratioX, 20 * ratioY);
						star1.setPosition(arrayItems[i][j].getposX() + 47 * ratioX,
								arrayItems[i][j].getposY() + 47 * ratioY);
						star1.addAction(sequence(delay(0.2f + eatItem1 * 0.1f),
								parallel(moveTo(arrayItems[i][j].getposX() - 20 * ratioX,
										arrayItems[i][j].getposY() + 120 * ratioY, 0.5f), alpha(0f, 0.5f)),
								removeActor()));

						// star2
						star2 = new Image(star);
						star2.setSize(20 * ratioX, 20 * ratioY);
						star2.setPosition(arrayItems[i][j].getposX() + 47 * ratioX,
								arrayItems[i][j].getposY() + 47 * ratioY);
						star2.addAction(sequence(delay(0.2f + eatItem1 * 0.1f),
								parallel(moveTo(arrayItems[i][j].getposX() - 47 * ratioX,
										arrayItems[i][j].getposY() + 47 * ratioY, 0.5f), alpha(0f, 0.5f)),
								removeActor()));

						// star3
						star3 = new Image(star);
						star3.setSize(20 * ratioX, 20 * ratioY);
						star3.setPosition(arrayItems[i][j].getposX() + 47 * ratioX,
								arrayItems[i][j].getposY() + 47 * ratioY);
						star3.addAction(sequence(delay(0.2f + eatItem1 * 0.1f),
								parallel(moveTo(arrayItems[i][j].getposX() + 120 * ratioX,
										arrayItems[i][j].getposY() - 20 * ratioY, 0.5f), alpha(0f, 0.5f)),
								removeActor()));

						// add to screen
						getStage().addActor(star1);
						getStage().addActor(star2);
						getStage().addActor(star3);
						break;
					// ID 2 reuses the variables from case 1, with its own burst and star2 sparkles
					// timed by eatItem2.
					case 2:
						eatItem2++;
						effectRegion = itemAtlas.findRegion("hieu-ung-2");
						star = itemAtlas.findRegion("star2");
						effect = new Image(effectRegion);
						effect.setSize(93 * ratioX, 94 * ratioY);
						effect.setOrigin(effect.getWidth() / 2, effect.getHeight() / 2);
						effect.setPosition(arrayItems[i][j].getposX(), arrayItems[i][j].getposY() - 5 * ratioY);
						effect.addAction(sequence(delay(eatItem2 * 0.1f), scaleTo(2.3f, 2.3f, 0.5f), new Action() {

							@Override
							public boolean act(float delta) {
								if (soundStatus == 0) {
									Assets.effet.play();
								}
								return true;
							}
						}, alpha(0f, 0.2f), removeActor()));
						getStage().addActor(effect);

						// star1
						star1 = new Image(star);
						star1.setSize(20 * ratioX, 20 * ratioY);
						star1.setPosition(arrayItems[i][j].getposX() + 47 * ratioX,
								arrayItems[i][j].getposY() + 47 * ratioY);
						star1.addAction(sequence(delay(0.2f + eatItem2 * 0.1f),
								parallel(moveTo(arrayItems[i][j].getposX() - 20 * ratioX,
										arrayItems[i][j].getposY() + 120 * ratioY, 0.5f), alpha(0f, 0.5f)),
								removeActor()));

						// star2
						star2 = new Image(star);
						star2.setSize(20 * ratioX, 20 * ratioY);
						star2.setPosition(arrayItems[i][j].getposX() + 47 * ratioX,
								arrayItems[i][j].getposY() + 47 * ratioY);
						star2.addAction(sequence(delay(0.2f + eatItem2 * 0.1f),
								parallel(moveTo(arrayItems[i][j].getposX() - 47 * ratioX,
										arrayItems[i][j].getposY() + 47 * ratioY, 0.5f), alpha(0f, 0.5f)),
								removeActor()));

						// star3
						star3 = new Image(star);
						star3.setSize(20 * ratioX, 20 * ratioY);
						star3.setPosition(arrayItems[i][j].getposX() + 47 * ratioX,
								arrayItems[i][j].getposY() + 47 * ratioY);
						star3.addAction(sequence(delay(0.2f + eatItem2 * 0.1f),
								parallel(moveTo(arrayItems[i][j].getposX() + 120 * ratioX,
										arrayItems[i][j].getposY() - 20 * ratioY, 0.5f), alpha(0f, 0.5f)),
								removeActor()));

						// add to screen
						getStage().addActor(star1);
						getStage().addActor(star2);
						getStage().addActor(star3);
						break;
					// ID 3 uses the star3 sparkles and the eatItem3 timing.
					case 3:
						eatItem3++;
						effectRegion = itemAtlas.findRegion("hieu-ung-3");
						star = itemAtlas.findRegion("star3");
						effect = new Image(effectRegion);
						effect.setSize(93 * ratioX, 94 * ratioY);
						effect.setOrigin(effect.getWidth() / 2, effect.getHeight() / 2);
						effect.setPosition(arrayItems[i][j].getposX(), arrayItems[i][j].getposY() - 5 * ratioY);
						effect.addAction(sequence(delay(eatItem3 * 0.1f), scaleTo(2.3f, 2.3f, 0.5f), new Action() {

							@Override
							public boolean act(float delta) {
								if (soundStatus == 0) {
									Assets.effet.play();
								}
								return true;
							}
						}, alpha(0f, 0.2f), removeActor()));
						getStage().addActor(effect);

						// star1
						star1 = new Image(star);
						star1.setSize(20 * ratioX, 20 * ratioY);
						star1.setPosition(arrayItems[i][j].getposX() + 47 * ratioX,
								arrayItems[i][j].getposY() + 47 * ratioY);
						star1.addAction(sequence(delay(0.2f + eatItem3 * 0.1f),
								parallel(moveTo(arrayItems[i][j].getposX() - 20 * ratioX,
										arrayItems[i][j].getposY() + 120 * ratioY, 0.5f), alpha(0f, 0.5f)),
								removeActor()));

						// star2
						star2 = new Image(star);
						star2.setSize(20 * ratioX, 20 * ratioY);
						star2.setPosition(arrayItems[i][j].getposX() + 47 * ratioX,
								arrayItems[i][j].getposY() + 47 * ratioY);
						star2.addAction(sequence(delay(0.2f + eatItem3 * 0.1f),
								parallel(moveTo(arrayItems[i][j].getposX() - 47 * ratioX,
										arrayItems[i][j].getposY() + 47 * ratioY, 0.5f), alpha(0f, 0.5f)),
								removeActor()));

						// star3
						star3 = new Image(star);
						star3.setSize(20 * ratioX, 20 * ratioY);
						star3.setPosition(arrayItems[i][j].getposX() + 47 * ratioX,
								arrayItems[i][j].getposY() + 47 * ratioY);
						star3.addAction(sequence(delay(0.2f + eatItem3 * 0.1f),
								parallel(moveTo(arrayItems[i][j].getposX() + 120 * ratioX,
										arrayItems[i][j].getposY() - 20 * ratioY, 0.5f), alpha(0f, 0.5f)),
								removeActor()));

						// add to screen
						getStage().addActor(star1);
						getStage().addActor(star2);
						getStage().addActor(star3);
						break;
					// ID 4 uses the star4 sparkles and the eatItem4 timing.
					case 4:
						eatItem4++;

						effectRegion = itemAtlas.findRegion("hieu-ung-4");
						star = itemAtlas.findRegion("star4");
						effect = new Image(effectRegion);
						effect.setSize(93 * ratioX, 94 * ratioY);
						effect.setOrigin(effect.getWidth() / 2, effect.getHeight() / 2);
						effect.setPosition(arrayItems[i][j].getposX(), arrayItems[i][j].getposY() - 5 * ratioY);
						effect.addAction(sequence(delay(eatItem4 * 0.1f), scaleTo(2.3f, 2.3f, 0.5f), new Action() {

							@Override
							public boolean act(float delta) {
								if (soundStatus == 0) {
									Assets.effet.play();
								}
								return true;
							}
						}, alpha(0f, 0.2f), removeActor()));
						getStage().addActor(effect);

						// star1
						star1 = new Image(star);
						star1.setSize(20 * ratioX, 20 * ratioY);
						star1.setPosition(arrayItems[i][j].getposX() + 47 * ratioX,
								arrayItems[i][j].getposY() + 47 * ratioY);
						star1.addAction(sequence(delay(0.2f + eatItem4 * 0.1f),
								parallel(moveTo(arrayItems[i][j].getposX() - 20 * ratioX,
										arrayItems[i][j].getposY() + 120 * ratioY, 0.5f), alpha(0f, 0.5f)),
								removeActor()));

						// star2
						star2 = new Image(star);
						star2.setSize(20 * ratioX, 20 * ratioY);
						star2.setPosition(arrayItems[i][j].getposX() + 47 * ratioX,
								arrayItems[i][j].getposY() + 47 * ratioY);
						star2.addAction(sequence(delay(0.2f + eatItem4 * 0.1f),
								parallel(moveTo(arrayItems[i][j].getposX() - 47 * ratioX,
										arrayItems[i][j].getposY() + 47 * ratioY, 0.5f), alpha(0f, 0.5f)),
								removeActor()));

						// star3
						star3 = new Image(star);
						star3.setSize(20 * ratioX, 20 * ratioY);
						star3.setPosition(arrayItems[i][j].getposX() + 47 * ratioX,
								arrayItems[i][j].getposY() + 47 * ratioY);
						star3.addAction(sequence(delay(0.2f + eatItem4 * 0.1f),
								parallel(moveTo(arrayItems[i][j].getposX() + 120 * ratioX,
										arrayItems[i][j].getposY() - 20 * ratioY, 0.5f), alpha(0f, 0.5f)),
								removeActor()));

						// add to screen
						getStage().addActor(star1);
						getStage().addActor(star2);
						getStage().addActor(star3);
						break;
					// ID 5 and the IDs after it use the star5 sparkles.
					case 5:
						eatItem5++;

						effectRegion = itemAtlas.findRegion("hieu-ung-5");
						star = itemAtlas.findRegion("star5");
						effect = new Image(effectRegion);
						effect.setSize(93 * ratioX, 94 * ratioY);
						effect.setOrigin(effect.getWidth() / 2, effect.getHeight() / 2);
						effect.setPosition(arrayItems[i][j].getposX(), arrayItems[i][j].getposY() - 5 * ratioY);
						effect.addAction(sequence(delay(eatItem5 * 0.1f), scaleTo(2.3f, 2.3f, 0.5f), new Action() {

							@Override
							public boolean act(float delta) {
								if (soundStatus == 0) {
									Assets.effet.play();
								}
								return true;
							}
						}, alpha(0f, 0.2f), removeActor()));
						getStage().addActor(effect);
						// star1

						star1 = new Image(star);
						star1.setSize(20 * ratioX, 20 * ratioY);
						star1.setPosition(arrayItems[i][j].getposX() + 47 * ratioX,
								arrayItems[i][j].getposY() + 47 * ratioY);
						star1.addAction(sequence(delay(0.2f + eatItem5 * 0.1f),
								parallel(moveTo(arrayItems[i][j].getposX() - 20 * ratioX,
										arrayItems[i][j].getposY() + 120 * ratioY, 0.5f), alpha(0f, 0.5f)),
								removeActor()));

						// star2
						star2 = new Image(star);
						star2.setSize(20 * ratioX, 20 * ratioY);
						star2.setPosition(arrayItems[i][j].getposX() + 47 * ratioX,
								arrayItems[i][j].getposY() + 47 * ratioY);
						star2.addAction(sequence(delay(0.2f + eatItem5 * 0.1f),
								parallel(moveTo(arrayItems[i][j].getposX() - 47 * ratioX,
										arrayItems[i][j].getposY() + 47 * ratioY, 0.5f), alpha(0f, 0.5f)),
								removeActor()));

						// star3
						star3 = new Image(star);
						star3.setSize(20 * ratioX, 20 * ratioY);
						star3.setPosition(arrayItems[i][j].getposX() + 47 * ratioX,
								arrayItems[i][j].getposY() + 47 * ratioY);
						star3.addAction(sequence(delay(0.2f + eatItem5 * 0.1f),
								parallel(moveTo(arrayItems[i][j].getposX() + 120 * ratioX,
										arrayItems[i][j].getposY() - 20 * ratioY, 0.5f), alpha(0f, 0.5f)),
								removeActor()));

						// add to screen
						getStage().addActor(star1);
						getStage().addActor(star2);
						getStage().addActor(star3);
						break;
					// ID 6 uses its own burst with the shared star5 sparkles, timed by eatItem6.
					case 6:
						eatItem6++;

						effectRegion = itemAtlas.findRegion("hieu-ung-6");
						star = itemAtlas.findRegion("star5");
						effect = new Image(effectRegion);
						effect.setSize(93 * ratioX, 94 * ratioY);
						effect.setOrigin(effect.getWidth() / 2, effect.getHeight() / 2);
						effect.setPosition(arrayItems[i][j].getposX(), arrayItems[i][j].getposY() - 5 * ratioY);
						effect.addAction(sequence(delay(eatItem6 * 0.1f), scaleTo(2.3f, 2.3f, 0.5f), new Action() {

							@Override
							public boolean act(float delta) {
								if (soundStatus == 0) {
									Assets.effet.play();
								}
								return true;
							}
						}, alpha(0f, 0.2f), removeActor()));
						getStage().addActor(effect);

						// star1
						star1 = new Image(star);
						star1.setSize(20 * ratioX, 20 * ratioY);
						star1.setPosition(arrayItems[i][j].getposX() + 47 * ratioX,
								arrayItems[i][j].getposY() + 47 * ratioY);
						star1.addAction(sequence(delay(0.2f + eatItem6 * 0.1f),
								parallel(moveTo(arrayItems[i][j].getposX() - 20 * ratioX,
										arrayItems[i][j].getposY() + 120 * ratioY, 0.5f), alpha(0f, 0.5f)),
								removeActor()));

						// star2
						star2 = new Image(star);
						star2.setSize(20 * ratioX, 20 * ratioY);
						star2.setPosition(arrayItems[i][j].getposX() + 47 * ratioX,
								arrayItems[i][j].getposY() + 47 * ratioY);
						star2.addAction(sequence(delay(0.2f + eatItem6 * 0.1f),
								parallel(moveTo(arrayItems[i][j].getposX() - 47 * ratioX,
										arrayItems[i][j].getposY() + 47 * ratioY, 0.5f), alpha(0f, 0.5f)),
								removeActor()));

						// star3
						star3 = new Image(star);
						star3.setSize(20 * ratioX, 20 * ratioY);
						star3.setPosition(arrayItems[i][j].getposX() + 47 * ratioX,
								arrayItems[i][j].getposY() + 47 * ratioY);
						star3.addAction(sequence(delay(0.2f + eatItem6 * 0.1f),
								parallel(moveTo(arrayItems[i][j].getposX() + 120 * ratioX,
										arrayItems[i][j].getposY() - 20 * ratioY, 0.5f), alpha(0f, 0.5f)),
								removeActor()));

						// add to screen
						getStage().addActor(star1);
						getStage().addActor(star2);
						getStage().addActor(star3);
						break;
					// ID 7 uses the same layout, timed by eatItem7.
					case 7:
						eatItem7++;

						effectRegion = itemAtlas.findRegion("hieu-ung-7");
						star = itemAtlas.findRegion("star5");
						effect = new Image(effectRegion);
						effect.setSize(93 * ratioX, 94 * ratioY);
						effect.setOrigin(effect.getWidth() / 2, effect.getHeight() / 2);
						effect.setPosition(arrayItems[i][j].getposX(), arrayItems[i][j].getposY() - 5 * ratioY);
						effect.addAction(sequence(delay(eatItem7 * 0.1f), scaleTo(2.3f, 2.3f, 0.5f), new Action() {

							@Override
							public boolean act(float delta) {
								if (soundStatus == 0) {
									Assets.effet.play();
								}
								return true;
							}
						}, alpha(0f, 0.2f), removeActor()));
						getStage().addActor(effect);

						// star1
						star1 = new Image(star);
						star1.setSize(20 * ratioX, 20 * ratioY);
						star1.setPosition(arrayItems[i][j].getposX() + 47 * ratioX,
								arrayItems[i][j].getposY() + 47 * ratioY);
						star1.addAction(sequence(delay(0.2f + eatItem7 * 0.1f),
								parallel(moveTo(arrayItems[i][j].getposX() - 20 * ratioX,
										arrayItems[i][j].getposY() + 120 * ratioY, 0.5f), alpha(0f, 0.5f)),
								removeActor()));

						// star2
						star2 = new Image(star);
						star2.setSize(20 * ratioX, 20 * ratioY);
						star2.setPosition(arrayItems[i][j].getposX() + 47 * ratioX,
								arrayItems[i][j].getposY() + 47 * ratioY);
						star2.addAction(sequence(delay(0.2f + eatItem7 * 0.1f),
								parallel(moveTo(arrayItems[i][j].getposX() - 47 * ratioX,
										arrayItems[i][j].getposY() + 47 * ratioY, 0.5f), alpha(0f, 0.5f)),
								removeActor()));

						// star3
						star3 = new Image(star);
						star3.setSize(20 * ratioX, 20 * ratioY);
						star3.setPosition(arrayItems[i][j].getposX() + 47 * ratioX,
								arrayItems[i][j].getposY() + 47 * ratioY);
						star3.addAction(sequence(delay(0.2f + eatItem7 * 0.1f),
								parallel(moveTo(arrayItems[i][j].getposX() + 120 * ratioX,
										arrayItems[i][j].getposY() - 20 * ratioY, 0.5f), alpha(0f, 0.5f)),
								removeActor()));

						// add to screen
						getStage().addActor(star1);
						getStage().addActor(star2);
						getStage().addActor(star3);
						break;
					// ID 8 uses the same layout, timed by eatItem8.
					case 8:
						eatItem8++;

						effectRegion = itemAtlas.findRegion("hieu-ung-8");
						star = itemAtlas.findRegion("star5");
						effect = new Image(effectRegion);
						effect.setSize(93 * ratioX, 94 * ratioY);
						effect.setOrigin(effect.getWidth() / 2, effect.getHeight() / 2);
						effect.setPosition(arrayItems[i][j].getposX(), arrayItems[i][j].getposY() - 5 * ratioY);
						effect.addAction(sequence(delay(eatItem8 * 0.1f), scaleTo(2.3f, 2.3f, 0.5f), new Action() {

							@Override
							public boolean act(float delta) {
								if (soundStatus == 0) {
									Assets.effet.play();
								}
								return true;
							}
						}, alpha(0f, 0.2f), removeActor()));
						getStage().addActor(effect);

						// star1
						star1 = new Image(star);
						star1.setSize(20 * ratioX, 20 * ratioY);
						star1.setPosition(arrayItems[i][j].getposX() + 47 * ratioX,
								arrayItems[i][j].getposY() + 47 * ratioY);
						star1.addAction(sequence(delay(0.2f + eatItem8 * 0.1f),
								parallel(moveTo(arrayItems[i][j].getposX() - 20 * ratioX,
										arrayItems[i][j].getposY() + 120 * ratioY, 0.5f), alpha(0f, 0.5f)),
								removeActor()));

						// star2
						star2 = new Image(star);
						star2.setSize(20 * ratioX, 20 * ratioY);
						star2.setPosition(arrayItems[i][j].getposX() + 47 * ratioX,
								arrayItems[i][j].getposY() + 47 * ratioY);
						star2.addAction(sequence(delay(0.2f + eatItem8 * 0.1f),
								parallel(moveTo(arrayItems[i][j].getposX() - 47 * ratioX,
										arrayItems[i][j].getposY() + 47 * ratioY, 0.5f), alpha(0f, 0.5f)),
								removeActor()));

						// star3
						star3 = new Image(star);
						star3.setSize(20 * ratioX, 20 * ratioY);
						star3.setPosition(arrayItems[i][j].getposX() + 47 * ratioX,
								arrayItems[i][j].getposY() + 47 * ratioY);
						star3.addAction(sequence(delay(0.2f + eatItem8 * 0.1f),
								parallel(moveTo(arrayItems[i][j].getposX() + 120 * ratioX,
										arrayItems[i][j].getposY() - 20 * ratioY, 0.5f), alpha(0f, 0.5f)),
								removeActor()));

						// add to screen
						getStage().addActor(star1);
						getStage().addActor(star2);
						getStage().addActor(star3);
						break;
					// ID 9 uses the same layout, timed by eatItem9.
					case 9:
						eatItem9++;

						effectRegion = itemAtlas.findRegion("hieu-ung-9");
						star = itemAtlas.findRegion("star5");
						effect = new Image(effectRegion);
						effect.setSize(93 * ratioX, 94 * ratioY);
						effect.setOrigin(effect.getWidth() / 2, effect.getHeight() / 2);
						effect.setPosition(arrayItems[i][j].getposX(), arrayItems[i][j].getposY() - 5 * ratioY);
						effect.addAction(sequence(delay(eatItem9 * 0.1f), scaleTo(2.3f, 2.3f, 0.5f), new Action() {

							@Override
							public boolean act(float delta) {
								if (soundStatus == 0) {
									Assets.effet.play();
								}

								return true;
							}
						}, alpha(0f, 0.2f), removeActor()));
						getStage().addActor(effect);

						// star1
						star1 = new Image(star);
						star1.setSize(20 * ratioX, 20 * ratioY);
						star1.setPosition(arrayItems[i][j].getposX() + 47 * ratioX,
								arrayItems[i][j].getposY() + 47 * ratioY);
						star1.addAction(sequence(delay(0.2f + eatItem9 * 0.1f),
								parallel(moveTo(arrayItems[i][j].getposX() - 20 * ratioX,
										arrayItems[i][j].getposY() + 120 * ratioY, 0.5f), alpha(0f, 0.5f)),
								removeActor()));

						// star2
						star2 = new Image(star);
						star2.setSize(20 * ratioX, 20 * ratioY);
						star2.setPosition(arrayItems[i][j].getposX() + 47 * ratioX,
								arrayItems[i][j].getposY() + 47 * ratioY);
						star2.addAction(sequence(delay(0.2f + eatItem9 * 0.1f),
								parallel(moveTo(arrayItems[i][j].getposX() - 47 * ratioX,
										arrayItems[i][j].getposY() + 47 * ratioY, 0.5f), alpha(0f, 0.5f)),
								removeActor()));

						// star3
						star3 = new Image(star);
						star3.setSize(20 * ratioX, 20 * ratioY);
						star3.setPosition(arrayItems[i][j].getposX() + 47 * ratioX,
								arrayItems[i][j].getposY() + 47 * ratioY);
						star3.addAction(sequence(delay(0.2f + eatItem9 * 0.1f),
								parallel(moveTo(arrayItems[i][j].getposX() + 120 * ratioX,
										arrayItems[i][j].getposY() - 20 * ratioY, 0.5f), alpha(0f, 0.5f)),
								removeActor()));

						// add to screen
						getStage().addActor(star1);
						getStage().addActor(star2);
						getStage().addActor(star3);
						break;
					// ID 10 uses the same layout, timed by eatItem10.
					case 10:
						eatItem10++;

						effectRegion = itemAtlas.findRegion("hieu-ung-10");
						star = itemAtlas.findRegion("star5");
						effect = new Image(effectRegion);
						effect.setSize(93 * ratioX, 94 * ratioY);
						effect.setOrigin(effect.getWidth() / 2, effect.getHeight() / 2);
						effect.setPosition(arrayItems[i][j].getposX(), arrayItems[i][j].getposY() - 5 * ratioY);
						effect.addAction(sequence(delay(eatItem10 * 0.1f), scaleTo(2.3f, 2.3f, 0.5f), new Action() {

							@Override
							public boolean act(float delta) {
								if (soundStatus == 0) {
									Assets.effet.play();
								}
								return true;
							}
						}, alpha(0f, 0.2f), removeActor()));
						getStage().addActor(effect);

						// star1
						star1 = new Image(star);
						star1.setSize(20 * ratioX, 20 * ratioY);
						star1.setPosition(arrayItems[i][j].getposX() + 47 * ratioX,
								arrayItems[i][j].getposY() + 47 * ratioY);
						star1.addAction(sequence(delay(0.2f + eatItem10 * 0.1f),
								parallel(moveTo(arrayItems[i][j].getposX() - 20 * ratioX,
										arrayItems[i][j].getposY() + 120 * ratioY, 0.5f), alpha(0f, 0.5f)),
								removeActor()));

						// star2
						star2 = new Image(star);
						star2.setSize(20 * ratioX, 20 * ratioY);
						star2.setPosition(arrayItems[i][j].getposX() + 47 * ratioX,
								arrayItems[i][j].getposY() + 47 * ratioY);
						star2.addAction(sequence(delay(0.2f + eatItem10 * 0.1f),
								parallel(moveTo(arrayItems[i][j].getposX() - 47 * ratioX,
										arrayItems[i][j].getposY() + 47 * ratioY, 0.5f), alpha(0f, 0.5f)),
								removeActor()));

						// star3
						star3 = new Image(star);
						star3.setSize(20 * ratioX, 20 * ratioY);
						star3.setPosition(arrayItems[i][j].getposX() + 47 * ratioX,
								arrayItems[i][j].getposY() + 47 * ratioY);
						star3.addAction(sequence(delay(0.2f + eatItem10 * 0.1f),
								parallel(moveTo(arrayItems[i][j].getposX() + 120 * ratioX,
										arrayItems[i][j].getposY() - 20 * ratioY, 0.5f), alpha(0f, 0.5f)),
								removeActor()));

						// add to screen
						getStage().addActor(star1);
						getStage().addActor(star2);
						getStage().addActor(star3);
						break;
					default:
						effectRegion = itemAtlas.findRegion("hieu-ung-1");
						star = itemAtlas.findRegion("star1");

						break;
					}
				}
			}

		}

	}

	/**
	 * Adds _noMove moves and refreshes the label, with the shared banner animation. It does not
	 * change state, so moves added after a game over do not resume play on their own.
	 */
	public void addMove(int _noMove) {
		effectmove = new ButtonLight(100, 100, dialogAtlas.findRegion("hieu-ung-hint-move"), true);
		effectmove.setSize(313 * ratioX, 312 * ratioY);
		effectmove.setOrigin(effectmove.getWidth() / 2, effectmove.getHeight() / 2);
		effectmove.setPosition(207 * ratioX, 518 * ratioY);
		effectmove.addAction(alpha(1f));
		effectmove.addAction(sequence(scaleTo(1.25f, 1.25f, 0.5f), scaleTo(0.75f, 0.75f, 0.5f),
				parallel(scaleTo(1.25f, 1.25f, 0.5f), alpha(0.0f, 0.5f)), removeActor()));
		effectmove.setVisible(true);
		getStage().addActor(effectmove);
		nomove += _noMove;
		updateTextnomove();
	}

	/**
	 * Grants 10 double-count moves per call, added to any left, and shows the badge; touchUp uses
	 * one per effective swipe.
	 */
	public void x2() {
		effectmove = new ButtonLight(100, 100, dialogAtlas.findRegion("hieu-ung-hint-x2"), true);
		effectmove.setSize(313 * ratioX, 312 * ratioY);
		effectmove.setOrigin(effectmove.getWidth() / 2, effectmove.getHeight() / 2);
		effectmove.setPosition(207 * ratioX, 518 * ratioY);
		effectmove.addAction(alpha(1f));
		effectmove.addAction(sequence(scaleTo(1.25f, 1.25f, 0.5f), scaleTo(0.75f, 0.75f, 0.5f),
				parallel(scaleTo(1.25f, 1.25f, 0.5f), alpha(0.0f, 0.5f)), removeActor()));
		effectmove.setVisible(true);
		getStage().addActor(effectmove);
		x2No += 10;
		updatex2NoText();
	}


    /**
     * Removes the single cell at row_delete, column_delete with a rotating hint effect plus the
     * same burst and sparkles as eatItem. It gives the same goal, score and scoreadd credit, but
     * no coins, which only touchUp grants. The cell and its flag are cleared, and playSound runs
     * whether or not anything was removed.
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

        // The default selection (0,0) is a corner that is never filled, so nothing happens until
        // showhintsquare or a hint tap picks a cell.
        if (arrayItems[row_delete][column_delete] != null && arrayItems[row_delete][column_delete].getItems() != null ) {
            arrayItemsUse[row_delete - 1][column_delete - 1] = null;

            arrayItems[row_delete][column_delete].getItems().setOrigin(arrayItems[row_delete][column_delete].getItems().getWidth() / 2, arrayItems[row_delete][column_delete].getItems().getHeight() / 2); // điểm neo
            Image effadd = new Image(dialogAtlas.findRegion("hieu-ung-hint-delete-1-monster"));
            effadd.setSize(249 * ratioX, 256 * ratioY);
            // A 249×256 hint image is offset by -80 and -90 units so it spreads around the cell;
            // it turns to 30° over 0.5 s and then removes itself.
            effadd.setPosition(arrayItems[row_delete][column_delete].getposX() - 80 * ratioX, arrayItems[row_delete][column_delete].getposY() - 90 * ratioY);
            effadd.setOrigin(effadd.getWidth() / 2, effadd.getHeight() / 2); // điểm neo

            effadd.addAction(sequence(rotateTo(30, 0.5f), removeActor()));
            getStage().addActor(effadd);


            TextureRegion star,effectRegion ;

            // This kind switch matches eatItem's, sparkles included; since only one cell is
            // removed, each counter reaches at most 1 and the burst waits 0.1 s.
            switch (arrayItems[row_delete][column_delete].getID()) {
                // ID 1 uses the star1 sparkles; the regions are declared before the switch, so
                // every case assigns them before use.
                case 1:
                    eatItem1++;
                    effectRegion = itemAtlas.findRegion("hieu-ung-1");
                    star = itemAtlas.findRegion("star1");
                    effect = new Image(effectRegion);
                    effect.setSize(93 * ratioX, 94 * ratioY);
                    effect.setOrigin(effect.getWidth() / 2, effect.getHeight() / 2); // điểm neo
                    effect.setPosition(arrayItems[row_delete][column_delete].getposX(), arrayItems[row_delete][column_delete].getposY() - 5 * ratioY);
                    effect.addAction(sequence(
                            delay(eatItem1 * 0.1f),
                            scaleTo(2.3f, 2.3f, 0.5f),
                            new Action() {
                                @Override
                                public boolean act(float delta) {
                                    if(soundStatus==0)
                                        Assets.effet.play();
                                    return true;
                                }
                            },alpha(0.0f, 0.2f), removeActor()));
                    getStage().addActor(effect);


                    star1 = new Image(star);
                    star1.setSize(20 * ratioX, 20 * ratioY);
                    star1.setPosition(arrayItems[row_delete][column_delete].getposX() + 47 * ratioX, arrayItems[row_delete][column_delete].getposY() + 47 * ratioY);
                    star1.addAction(sequence(
                            delay(0.2f + eatItem1 * 0.1f),
                            parallel(
                                    moveTo(arrayItems[row_delete][column_delete].getposX() - 20 * ratioX, arrayItems[row_delete][column_delete].getposY() + 120 * ratioY, 0.5f),
                                    alpha(0.0f, 0.5f)),
                            removeActor()
                    ));

                    star2 = new Image(star);
                    star2.setSize(20 * ratioX, 20 * ratioY);
                    star2.setPosition(arrayItems[row_delete][column_delete].getposX() + 47 * ratioX, arrayItems[row_delete][column_delete].getposY() + 47 * ratioY);
                    star2.addAction(sequence(
                            delay(0.2f + eatItem1 * 0.1f),
                            parallel(
                                    moveTo(arrayItems[row_delete][column_delete].getposX() - 47 * ratioX, arrayItems[row_delete][column_delete].getposY() + 47 * ratioY, 0.5f),
                                    alpha(0.0f, 0.5f)),
                            removeActor()
                    ));

                    star3 = new Image(star);
                    star3.setSize(20 * ratioX, 20 * ratioY);
                    star3.setPosition(arrayItems[row_delete][column_delete].getposX() + 47 * ratioX, arrayItems[row_delete][column_delete].getposY() + 47 * ratioY);
                    star3.addAction(sequence(
                            delay(0.2f + eatItem1 * 0.1f),
                            parallel(
                                    moveTo(arrayItems[row_delete][column_delete].getposX() + 120 * ratioX, arrayItems[row_delete][column_delete].getposY() - 20 * ratioY, 0.5f),
                                    alpha(0.0f, 0.5f)),
                            removeActor()
                    ));

                    getStage().addActor(star1);
                    getStage().addActor(star2);
                    getStage().addActor(star3);
                    break;
                // ID 2 uses the star2 sparkles.
                case 2:
                    eatItem2++;
                    effectRegion = itemAtlas.findRegion("hieu-ung-2");
                    star = itemAtlas.findRegion("star2");
                    effect = new Image(effectRegion);
                    effect.setSize(93 * ratioX, 94 * ratioY);
                    effect.setOrigin(effect.getWidth() / 2, effect.getHeight() / 2); // điểm neo
                    effect.setPosition(arrayItems[row_delete][column_delete].getposX(), arrayItems[row_delete][column_delete].getposY() - 5 * ratioY);
                    effect.addAction(sequence(
                            delay(eatItem2 * 0.1f),
                            scaleTo(2.3f, 2.3f, 0.5f),
                            new Action() {
                                @Override
                                public boolean act(float delta) {
                                    if(soundStatus==0)
                                        Assets.effet.play();
                                    return true;
                                }
                            }, alpha(0.0f, 0.2f), removeActor()));
                    getStage().addActor(effect);

                    star1 = new Image(star);
                    star1.setSize(20 * ratioX, 20 * ratioY);
                    star1.setPosition(arrayItems[row_delete][column_delete].getposX() + 47 * ratioX, arrayItems[row_delete][column_delete].getposY() + 47 * ratioY);
                    star1.addAction(sequence(
                            delay(0.2f + eatItem2 * 0.1f),
                            parallel(moveTo(arrayItems[row_delete][column_delete].getposX() - 20 * ratioX, arrayItems[row_delete][column_delete].getposY() + 120 * ratioY, 0.5f),
                                    alpha(0.0f, 0.5f)),
                            removeActor()
                    ));

                    star2 = new Image(star);
                    star2.setSize(20 * ratioX, 20 * ratioY);
                    star2.setPosition(arrayItems[row_delete][column_delete].getposX() + 47 * ratioX, arrayItems[row_delete][column_delete].getposY() + 47 * ratioY);
                    star2.addAction(sequence(
                            delay(0.2f + eatItem2 * 0.1f),
                            parallel(moveTo(arrayItems[row_delete][column_delete].getposX() - 47 * ratioX, arrayItems[row_delete][column_delete].getposY() + 47 * ratioY, 0.5f),
                                    alpha(0.0f, 0.5f)),
                            removeActor()
                    ));

                    star3 = new Image(star);
                    star3.setSize(20 * ratioX, 20 * ratioY);
                    star3.setPosition(arrayItems[row_delete][column_delete].getposX() + 47 * ratioX, arrayItems[row_delete][column_delete].getposY() + 47 * ratioY);
                    star3.addAction(sequence(
                            delay(0.2f + eatItem2 * 0.1f),
                            parallel(moveTo(arrayItems[row_delete][column_delete].getposX() + 120 * ratioX, arrayItems[row_delete][column_delete].getposY() - 20 * ratioY, 0.5f),
                                    alpha(0.0f, 0.5f)),
                            removeActor()
                    ));

                    getStage().addActor(star1);
                    getStage().addActor(star2);
                    getStage().addActor(star3);
                    break;
                // ID 3 uses the star3 sparkles.
                case 3:
                    eatItem3++;
                    effectRegion = itemAtlas.findRegion("hieu-ung-3");
                    star = itemAtlas.findRegion("star3");
                    effect = new Image(effectRegion);
                    effect.setSize(93 * ratioX, 94 * ratioY);
                    effect.setOrigin(effect.getWidth() / 2, effect.getHeight() / 2); // điểm neo
                    effect.setPosition(arrayItems[row_delete][column_delete].getposX(), arrayItems[row_delete][column_delete].getposY() - 5 * ratioY);
                    effect.addAction(sequence(
                            delay(eatItem3 * 0.1f),
                            scaleTo(2.3f, 2.3f, 0.5f),
                            new Action() {
                                @Override
                                public boolean act(float delta) {
                                    if(soundStatus==0)
                                        Assets.effet.play();
                                    return true;
                                }
                            },alpha(0.0f, 0.2f), removeActor()));
                    getStage().addActor(effect);

                    star1 = new Image(star);
                    star1.setSize(20 * ratioX, 20 * ratioY);
                    star1.setPosition(arrayItems[row_delete][column_delete].getposX() + 47 * ratioX, arrayItems[row_delete][column_delete].getposY() + 47 * ratioY);
                    star1.addAction(sequence(
                            delay(0.2f + eatItem3 * 0.1f),
                            parallel(
                                    moveTo(arrayItems[row_delete][column_delete].getposX() - 20 * ratioX, arrayItems[row_delete][column_delete].getposY() + 120 * ratioY, 0.5f),
                                    alpha(0.0f, 0.5f)),
                            removeActor()
                    ));

                    star2 = new Image(star);
                    star2.setSize(20 * ratioX, 20 * ratioY);
                    star2.setPosition(arrayItems[row_delete][column_delete].getposX() + 47 * ratioX, arrayItems[row_delete][column_delete].getposY() + 47 * ratioY);
                    star2.addAction(sequence(
                            delay(0.2f + eatItem3 * 0.1f),
                            parallel(
                                    moveTo(arrayItems[row_delete][column_delete].getposX() - 47 * ratioX, arrayItems[row_delete][column_delete].getposY() + 47 * ratioY, 0.5f),
                                    alpha(0.0f, 0.5f)),
                            removeActor()
                    ));

                    star3 = new Image(star);
                    star3.setSize(20 * ratioX, 20 * ratioY);
                    star3.setPosition(arrayItems[row_delete][column_delete].getposX() + 47 * ratioX, arrayItems[row_delete][column_delete].getposY() + 47 * ratioY);
                    star3.addAction(sequence(
                            delay(0.2f + eatItem3 * 0.1f),
                            parallel(
                                    moveTo(arrayItems[row_delete][column_delete].getposX() + 120 * ratioX, arrayItems[row_delete][column_delete].getposY() - 20 * ratioY, 0.5f),
                                    alpha(0.0f, 0.5f)),
                            removeActor()
                    ));

                    getStage().addActor(star1);
                    getStage().addActor(star2);
                    getStage().addActor(star3);
                    break;
                // ID 4 uses the star4 sparkles.
                case 4:
                    eatItem4++;
                    effectRegion = itemAtlas.findRegion("hieu-ung-4");
                    star = itemAtlas.findRegion("star4");
                    effect = new Image(effectRegion);
                    effect.setSize(93 * ratioX, 94 * ratioY);
                    effect.setOrigin(effect.getWidth() / 2, effect.getHeight() / 2); // điểm neo
                    effect.setPosition(arrayItems[row_delete][column_delete].getposX(), arrayItems[row_delete][column_delete].getposY() - 5 * ratioY);
                    effect.addAction(sequence(
                            delay(eatItem4 * 0.1f),
                            scaleTo(2.3f, 2.3f, 0.5f),
                            new Action() {
                                @Override
                                public boolean act(float delta) {
                                    if(soundStatus==0)
                                        Assets.effet.play();
                                    return true;
                                }
                            },alpha(0.0f, 0.2f), removeActor()));
                    getStage().addActor(effect);

                    star1 = new Image(star);
                    star1.setSize(20 * ratioX, 20 * ratioY);
                    star1.setPosition(arrayItems[row_delete][column_delete].getposX() + 47 * ratioX, arrayItems[row_delete][column_delete].getposY() + 47 * ratioY);
                    star1.addAction(sequence(
                            delay(0.2f + eatItem4 * 0.1f),
                            parallel(
                                    moveTo(arrayItems[row_delete][column_delete].getposX() - 20 * ratioX, arrayItems[row_delete][column_delete].getposY() + 120 * ratioY, 0.5f),
                                    alpha(0.0f, 0.5f)),
                            removeActor()
                    ));

                    star2 = new Image(star);
                    star2.setSize(20 * ratioX, 20 * ratioY);
                    star2.setPosition(arrayItems[row_delete][column_delete].getposX() + 47 * ratioX, arrayItems[row_delete][column_delete].getposY() + 47 * ratioY);
                    star2.addAction(sequence(
                            delay(0.2f + eatItem4 * 0.1f),
                            parallel(
                                    moveTo(arrayItems[row_delete][column_delete].getposX() - 47 * ratioX, arrayItems[row_delete][column_delete].getposY() + 47 * ratioY, 0.5f),
                                    alpha(0.0f, 0.5f)),
                            removeActor()
                    ));

                    star3 = new Image(star);
                    star3.setSize(20 * ratioX, 20 * ratioY);
                    star3.setPosition(arrayItems[row_delete][column_delete].getposX() + 47 * ratioX, arrayItems[row_delete][column_delete].getposY() + 47 * ratioY);
                    star3.addAction(sequence(
                            delay(0.2f + eatItem4 * 0.1f),
                            parallel(
                                    moveTo(arrayItems[row_delete][column_delete].getposX() + 120 * ratioX, arrayItems[row_delete][column_delete].getposY() - 20 * ratioY, 0.5f),
                                    alpha(0.0f, 0.5f)),
                            removeActor()
                    ));

                    getStage().addActor(star1);
                    getStage().addActor(star2);
                    getStage().addActor(star3);
                    break;
                // ID 5 uses the star5 sparkles, and IDs 6 to 10 below share them.
                case 5:
                    eatItem5++;
                    effectRegion = itemAtlas.findRegion("hieu-ung-5");
                    star = itemAtlas.findRegion("star5");
                    effect = new Image(effectRegion);
                    effect.setSize(93 * ratioX, 94 * ratioY);
                    effect.setOrigin(effect.getWidth() / 2, effect.getHeight() / 2); // điểm neo
                    effect.setPosition(arrayItems[row_delete][column_delete].getposX(), arrayItems[row_delete][column_delete].getposY() - 5 * ratioY);
                    effect.addAction(sequence(
                            delay(eatItem5 * 0.1f),
                            scaleTo(2.3f, 2.3f, 0.5f),
                            new Action() {
                                @Override
                                public boolean act(float delta) {
                                    if(soundStatus==0)
                                        Assets.effet.play();
                                    return true;
                                }
                            },alpha(0.0f, 0.2f), removeActor()));
                    getStage().addActor(effect);

                    star1 = new Image(star);
                    star1.setSize(20 * ratioX, 20 * ratioY);
                    star1.setPosition(arrayItems[row_delete][column_delete].getposX() + 47 * ratioX, arrayItems[row_delete][column_delete].getposY() + 47 * ratioY);
                    star1.addAction(sequence(
                            delay(0.2f + eatItem5 * 0.1f),
                            parallel(
                                    moveTo(arrayItems[row_delete][column_delete].getposX() - 20 * ratioX, arrayItems[row_delete][column_delete].getposY() + 120 * ratioY, 0.5f),
                                    alpha(0.0f, 0.5f)),
                            removeActor()
                    ));

                    star2 = new Image(star);
                    star2.setSize(20 * ratioX, 20 * ratioY);
                    star2.setPosition(arrayItems[row_delete][column_delete].getposX() + 47 * ratioX, arrayItems[row_delete][column_delete].getposY() + 47 * ratioY);
                    star2.addAction(sequence(
                            delay(0.2f + eatItem5 * 0.1f),
                            parallel(
                                    moveTo(arrayItems[row_delete][column_delete].getposX() - 47 * ratioX, arrayItems[row_delete][column_delete].getposY() + 47 * ratioY, 0.5f),
                                    alpha(0.0f, 0.5f)),
                            removeActor()
                    ));

                    star3 = new Image(star);
                    star3.setSize(20 * ratioX, 20 * ratioY);
                    star3.setPosition(arrayItems[row_delete][column_delete].getposX() + 47 * ratioX, arrayItems[row_delete][column_delete].getposY() + 47 * ratioY);
                    star3.addAction(sequence(
                            delay(0.2f + eatItem5 * 0.1f),
                            parallel(
                                    moveTo(arrayItems[row_delete][column_delete].getposX() + 120 * ratioX, arrayItems[row_delete][column_delete].getposY() - 20 * ratioY, 0.5f),
                                    alpha(0.0f, 0.5f)),
                            removeActor()
                    ));

                    getStage().addActor(star1);
                    getStage().addActor(star2);
                    getStage().addActor(star3);
                    break;
                // ID 6 uses its own burst with the star5 sparkles.
                case 6:
                    eatItem6++;
                    effectRegion = itemAtlas.findRegion("hieu-ung-6");
                    star = itemAtlas.findRegion("star5");
                    effect = new Image(effectRegion);
                    effect.setSize(93 * ratioX, 94 * ratioY);
                    effect.setOrigin(effect.getWidth() / 2, effect.getHeight() / 2); // điểm neo
                    effect.setPosition(arrayItems[row_delete][column_delete].getposX(), arrayItems[row_delete][column_delete].getposY() - 5 * ratioY);
                    effect.addAction(sequence(
                            delay(eatItem6 * 0.1f),
                            scaleTo(2.3f, 2.3f, 0.5f),
                            new Action() {
                                @Override
                                public boolean act(float delta) {
                                    if(soundStatus==0)
                                        Assets.effet.play();
                                    return true;
                                }
                            },alpha(0.0f, 0.2f), removeActor()));
                    getStage().addActor(effect);

                    star1 = new Image(star);
                    star1.setSize(20 * ratioX, 20 * ratioY);
                    star1.setPosition(arrayItems[row_delete][column_delete].getposX() + 47 * ratioX, arrayItems[row_delete][column_delete].getposY() + 47 * ratioY);
                    star1.addAction(sequence(
                            delay(0.2f + eatItem6 * 0.1f),
                            parallel(
                                    moveTo(arrayItems[row_delete][column_delete].getposX() - 20 * ratioX, arrayItems[row_delete][column_delete].getposY() + 120 * ratioY, 0.5f),
                                    alpha(0.0f, 0.5f)),
                            removeActor()
                    ));

                    star2 = new Image(star);
                    star2.setSize(20 * ratioX, 20 * ratioY);
                    star2.setPosition(arrayItems[row_delete][column_delete].getposX() + 47 * ratioX, arrayItems[row_delete][column_delete].getposY() + 47 * ratioY);
                    star2.addAction(sequence(
                            delay(0.2f + eatItem6 * 0.1f),
                            parallel(
                                    moveTo(arrayItems[row_delete][column_delete].getposX() - 47 * ratioX, arrayItems[row_delete][column_delete].getposY() + 47 * ratioY, 0.5f),
                                    alpha(0.0f, 0.5f)),
                            removeActor()
                    ));

                    star3 = new Image(star);
                    star3.setSize(20 * ratioX, 20 * ratioY);
                    star3.setPosition(arrayItems[row_delete][column_delete].getposX() + 47 * ratioX, arrayItems[row_delete][column_delete].getposY() + 47 * ratioY);
                    star3.addAction(sequence(
                            delay(0.2f + eatItem6 * 0.1f),
                            parallel(
                                    moveTo(arrayItems[row_delete][column_delete].getposX() + 120 * ratioX, arrayItems[row_delete][column_delete].getposY() - 20 * ratioY, 0.5f),
                                    alpha(0.0f, 0.5f)),
                            removeActor()
                    ));

                    getStage().addActor(star1);
                    getStage().addActor(star2);
                    getStage().addActor(star3);
                    break;
                // ID 7 uses its own burst with the star5 sparkles.
                case 7:
                    eatItem7++;
                    effectRegion = itemAtlas.findRegion("hieu-ung-7");
                    star = itemAtlas.findRegion("star5");
                    effect = new Image(effectRegion);
                    effect.setSize(93 * ratioX, 94 * ratioY);
                    effect.setOrigin(effect.getWidth() / 2, effect.getHeight() / 2); // điểm neo
                    effect.setPosition(arrayItems[row_delete][column_delete].getposX(), arrayItems[row_delete][column_delete].getposY() - 5 * ratioY);
                    effect.addAction(sequence(
                            delay(eatItem7 * 0.1f),
                            scaleTo(2.3f, 2.3f, 0.5f),
                            new Action() {
                                @Override
                                public boolean act(float delta) {
                                    if(soundStatus==0)
                                        Assets.effet.play();
                                    return true;
                                }
                            },alpha(0.0f, 0.2f), removeActor()));
                    getStage().addActor(effect);

                    star1 = new Image(star);
                    star1.setSize(20 * ratioX, 20 * ratioY);
                    star1.setPosition(arrayItems[row_delete][column_delete].getposX() + 47 * ratioX, arrayItems[row_delete][column_delete].getposY() + 47 * ratioY);
                    star1.addAction(sequence(
                            delay(0.2f + eatItem7 * 0.1f),
                            parallel(
                                    moveTo(arrayItems[row_delete][column_delete].getposX() - 20 * ratioX, arrayItems[row_delete][column_delete].getposY() + 120 * ratioY, 0.5f),
                                    alpha(0.0f, 0.5f)),
                            removeActor()
                    ));

                    star2 = new Image(star);
                    star2.setSize(20 * ratioX, 20 * ratioY);
                    star2.setPosition(arrayItems[row_delete][column_delete].getposX() + 47 * ratioX, arrayItems[row_delete][column_delete].getposY() + 47 * ratioY);
                    star2.addAction(sequence(
                            delay(0.2f + eatItem7 * 0.1f),
                            parallel(
                                    moveTo(arrayItems[row_delete][column_delete].getposX() - 47 * ratioX, arrayItems[row_delete][column_delete].getposY() + 47 * ratioY, 0.5f),
                                    alpha(0.0f, 0.5f)),
                            removeActor()
                    ));

                    star3 = new Image(star);
                    star3.setSize(20 * ratioX, 20 * ratioY);
                    star3.setPosition(arrayItems[row_delete][column_delete].getposX() + 47 * ratioX, arrayItems[row_delete][column_delete].getposY() + 47 * ratioY);
                    star3.addAction(sequence(
                            delay(0.2f + eatItem7 * 0.1f),
                            parallel(
                                    moveTo(arrayItems[row_delete][column_delete].getposX() + 120 * ratioX, arrayItems[row_delete][column_delete].getposY() - 20 * ratioY, 0.5f),
                                    alpha(0.0f, 0.5f)),
                            removeActor()
                    ));

                    getStage().addActor(star1);
                    getStage().addActor(star2);
                    getStage().addActor(star3);
                    break;
                // ID 8 uses its own burst with the star5 sparkles.
                case 8:
                    eatItem8++;
                    effectRegion = itemAtlas.findRegion("hieu-ung-8");
                    star = itemAtlas.findRegion("star5");
                    effect = new Image(effectRegion);
                    effect.setSize(93 * ratioX, 94 * ratioY);
                    effect.setOrigin(effect.getWidth() / 2, effect.getHeight() / 2); // điểm neo
                    effect.setPosition(arrayItems[row_delete][column_delete].getposX(), arrayItems[row_delete][column_delete].getposY() - 5 * ratioY);
                    effect.addAction(sequence(
                            delay(eatItem8 * 0.1f),
                            scaleTo(2.3f, 2.3f, 0.5f),
                            new Action() {
                                @Override
                                public boolean act(float delta) {
                                    if(soundStatus==0)
                                        Assets.effet.play();
                                    return true;
                                }
                            },alpha(0.0f, 0.2f), removeActor()));
                    getStage().addActor(effect);

                    star1 = new Image(star);
                    star1.setSize(20 * ratioX, 20 * ratioY);
                    star1.setPosition(arrayItems[row_delete][column_delete].getposX() + 47 * ratioX, arrayItems[row_delete][column_delete].getposY() + 47 * ratioY);
                    star1.addAction(sequence(
                            delay(0.2f + eatItem8 * 0.1f),
                            parallel(
                                    moveTo(arrayItems[row_delete][column_delete].getposX() - 20 * ratioX, arrayItems[row_delete][column_delete].getposY() + 120 * ratioY, 0.5f),
                                    alpha(0.0f, 0.5f)),
                            removeActor()
                    ));

                    star2 = new Image(star);
                    star2.setSize(20 * ratioX, 20 * ratioY);
                    star2.setPosition(arrayItems[row_delete][column_delete].getposX() + 47 * ratioX, arrayItems[row_delete][column_delete].getposY() + 47 * ratioY);
                    star2.addAction(sequence(
                            delay(0.2f + eatItem8 * 0.1f),
                            parallel(
                                    moveTo(arrayItems[row_delete][column_delete].getposX() - 47 * ratioX, arrayItems[row_delete][column_delete].getposY() + 47 * ratioY, 0.5f),
                                    alpha(0.0f, 0.5f)),
                            removeActor()
                    ));

                    star3 = new Image(star);
                    star3.setSize(20 * ratioX, 20 * ratioY);
                    star3.setPosition(arrayItems[row_delete][column_delete].getposX() + 47 * ratioX, arrayItems[row_delete][column_delete].getposY() + 47 * ratioY);
                    star3.addAction(sequence(
                            delay(0.2f + eatItem8 * 0.1f),
                            parallel(
                                    moveTo(arrayItems[row_delete][column_delete].getposX() + 120 * ratioX, arrayItems[row_delete][column_delete].getposY() - 20 * ratioY, 0.5f),
                                    alpha(0.0f, 0.5f)),
                            removeActor()
                    ));

                    getStage().addActor(star1);
                    getStage().addActor(star2);
                    getStage().addActor(star3);
                    break;
                // ID 9 uses its own burst with the star5 sparkles.
                case 9:
                    eatItem9++;
                    effectRegion = itemAtlas.findRegion("hieu-ung-9");
                    star = itemAtlas.findRegion("star5");
                    effect = new Image(effectRegion);
                    effect.setSize(93 * ratioX, 94 * ratioY);
                    effect.setOrigin(effect.getWidth() / 2, effect.getHeight() / 2); // điểm neo
                    effect.setPosition(arrayItems[row_delete][column_delete].getposX(), arrayItems[row_delete][column_delete].getposY() - 5 * ratioY);
                    effect.addAction(sequence(
                            delay(eatItem9 * 0.1f),
                            scaleTo(2.3f, 2.3f, 0.5f),
                            new Action() {
                                @Override
                                public boolean act(float delta) {
                                    if(soundStatus==0)
                                        Assets.effet.play();
                                    return true;
                                }
                            },alpha(0.0f, 0.2f), removeActor()));
                    getStage().addActor(effect);

                    star1 = new Image(star);
                    star1.setSize(20 * ratioX, 20 * ratioY);
                    star1.setPosition(arrayItems[row_delete][column_delete].getposX() + 47 * ratioX, arrayItems[row_delete][column_delete].getposY() + 47 * ratioY);
                    star1.addAction(sequence(
                            delay(0.2f + eatItem9 * 0.1f),
                            parallel(
                                    moveTo(arrayItems[row_delete][column_delete].getposX() - 20 * ratioX, arrayItems[row_delete][column_delete].getposY() + 120 * ratioY, 0.5f),
                                    alpha(0.0f, 0.5f)),
                            removeActor()
                    ));

                    star2 = new Image(star);
                    star2.setSize(20 * ratioX, 20 * ratioY);
                    star2.setPosition(arrayItems[row_delete][column_delete].getposX() + 47 * ratioX, arrayItems[row_delete][column_delete].getposY() + 47 * ratioY);
                    star2.addAction(sequence(
                            delay(0.2f + eatItem9 * 0.1f),
                            parallel(
                                    moveTo(arrayItems[row_delete][column_delete].getposX() - 47 * ratioX, arrayItems[row_delete][column_delete].getposY() + 47 * ratioY, 0.5f),
                                    alpha(0.0f, 0.5f)),
                            removeActor()
                    ));

                    star3 = new Image(star);
                    star3.setSize(20 * ratioX, 20 * ratioY);
                    star3.setPosition(arrayItems[row_delete][column_delete].getposX() + 47 * ratioX, arrayItems[row_delete][column_delete].getposY() + 47 * ratioY);
                    star3.addAction(sequence(
                            delay(0.2f + eatItem9 * 0.1f),
                            parallel(
                                    moveTo(arrayItems[row_delete][column_delete].getposX() + 120 * ratioX, arrayItems[row_delete][column_delete].getposY() - 20 * ratioY, 0.5f),
                                    alpha(0.0f, 0.5f)),
                            removeActor()
                    ));

                    getStage().addActor(star1);
                    getStage().addActor(star2);
                    getStage().addActor(star3);
                    break;
                // ID 10 uses its own burst with the star5 sparkles.
                case 10:
                    eatItem10++;
                    effectRegion = itemAtlas.findRegion("hieu-ung-10");
                    star = itemAtlas.findRegion("star5");
                    effect = new Image(effectRegion);
                    effect.setSize(93 * ratioX, 94 * ratioY);
                    effect.setOrigin(effect.getWidth() / 2, effect.getHeight() / 2); // điểm neo
                    effect.setPosition(arrayItems[row_delete][column_delete].getposX(), arrayItems[row_delete][column_delete].getposY() - 5 * ratioY);
                    effect.addAction(sequence(
                            delay(eatItem10 * 0.1f),
                            scaleTo(2.3f, 2.3f, 0.5f),
                            new Action() {
                                @Override
                                public boolean act(float delta) {
                                    if(soundStatus==0)
                                        Assets.effet.play();
                                    return true;
                                }
                            },alpha(0.0f, 0.2f), removeActor()));
                    getStage().addActor(effect);

                    star1 = new Image(star);
                    star1.setSize(20 * ratioX, 20 * ratioY);
                    star1.setPosition(arrayItems[row_delete][column_delete].getposX() + 47 * ratioX, arrayItems[row_delete][column_delete].getposY() + 47 * ratioY);
                    star1.addAction(sequence(
                            delay(0.2f + eatItem10 * 0.1f),
                            parallel(
                                    moveTo(arrayItems[row_delete][column_delete].getposX() - 20 * ratioX, arrayItems[row_delete][column_delete].getposY() + 120 * ratioY, 0.5f),
                                    alpha(0.0f, 0.5f)),
                            removeActor()
                    ));

                    star2 = new Image(star);
                    star2.setSize(20 * ratioX, 20 * ratioY);
                    star2.setPosition(arrayItems[row_delete][column_delete].getposX() + 47 * ratioX, arrayItems[row_delete][column_delete].getposY() + 47 * ratioY);
                    star2.addAction(sequence(
                            delay(0.2f + eatItem10 * 0.1f),
                            parallel(
                                    moveTo(arrayItems[row_delete][column_delete].getposX() - 47 * ratioX, arrayItems[row_delete][column_delete].getposY() + 47 * ratioY, 0.5f),
                                    alpha(0.0f, 0.5f)),
                            removeActor()
                    ));

                    star3 = new Image(star);
                    star3.setSize(20 * ratioX, 20 * ratioY);
                    star3.setPosition(arrayItems[row_delete][column_delete].getposX() + 47 * ratioX, arrayItems[row_delete][column_delete].getposY() + 47 * ratioY);
                    star3.addAction(sequence(
                            delay(0.2f + eatItem10 * 0.1f),
                            parallel(
                                    moveTo(arrayItems[row_delete][column_delete].getposX() + 120 * ratioX, arrayItems[row_delete][column_delete].getposY() - 20 * ratioY, 0.5f),
                                    alpha(0.0f, 0.5f)),
                            removeActor()
                    ));

                    getStage().addActor(star1);
                    getStage().addActor(star2);
                    getStage().addActor(star3);
                    break;
                default:
                    TextureRegion effErr = itemAtlas.findRegion("hieu-ung-1");
                    TextureRegion starErr = itemAtlas.findRegion("star1");
                    break;
            }

            // Same goal lookup as eatItem: a goal item adds 1, or 2 while double moves remain, to
            // its counter and flies to its icon, and any other item shrinks in place.
            float _posX = 0,_posY = 0;
            for (int iCount = 0; iCount < itemNo; iCount++) {
                if (arrayItems[row_delete][column_delete].getID() == this.listItemID[iCount]+1) {
                    _posX = this.listItemImage[iCount].getX() - 15 * ratioX;
                    _posY = this.listItemImage[iCount].getY() - 10 * ratioY;

                    if(this.x2No > 0)
                        this.listNoItem[iCount] += 2;
                    else
                        this.listNoItem[iCount] ++;
                }
            }

            // Only a goal item adds its value to score and scoreadd; coins are not recalculated
            // here.
            if (_posX > 0) {
                this.score += arrayItems[row_delete][column_delete].getValue();
                this.scoreadd += arrayItems[row_delete][column_delete].getValue();

                arrayItems[row_delete][column_delete].getItems()
                        .addAction(sequence(scaleTo(1.05f, 1.05f, 0.2f),
                                parallel(scaleTo(0.5f, 0.5f, 0.5f),
                                        moveTo(_posX, _posY, 0.5f)), removeActor()));



            }
            else
            {
                arrayItems[row_delete][column_delete].getItems()
                        .addAction(sequence(scaleTo(1.05f, 1.05f, 0.2f),

                                        scaleTo(0.5f, 0.5f, 0.5f), removeActor()
                                ));
            }

            updateTextItems();
            // The cell is emptied after its actions are queued, so the flying animation still has
            // its actor.
            arrayItems[row_delete][column_delete] = null;
            arrayItemsUse[row_delete - 1][column_delete - 1] = null;
        }
        // Outside the if: with no valid selection every counter is zero and nothing plays.
        this.playSound();
    }
	/**
	 * Removes every item on the board that has the same ID as the selected item,
	 * playing its effect and star animations
	 */
	public void deleteones(){
		 // Counters start at zero, so the nth removed item of the kind animates n×0.1 s later than
		 // the first.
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
		
		 // effectWidth, effectHeight and scaleBy are set to the same 93, 94 and 2.3 in every case,
		 // matching eatItem's burst.
		 float effectWidth=0;
		 float effectHeight=0;
		 float scaleBy=0;
		 
		 
		 // The target kind is taken from the selected cell, and every flagged cell with that ID is
		 // then removed, the selected one included.
		 if(arrayItems[row_delete][column_delete]!=null && arrayItems[row_delete][column_delete].getItems()!=null){
			 int id=arrayItems[row_delete][column_delete].getID();
			 for (int i = 1; i < max_row-1; i++) {
				 for (int j = 1; j < max_column-1; j++) {
					 if (arrayItemsUse[i-1][j-1]!=null) {
						 if(arrayItems[i][j].getID()==id){
							 arrayItems[i][j].getItems().setOrigin(arrayItems[i][j].getItems().getWidth()/2.0f, arrayItems[i][j].getItems().getHeight()/2.0f);
							 switch (arrayItems[i][j].getID()) {
								// ID 1 uses the star1 sparkles; each case builds the same burst
								// and three sparkles as eatItem.
								case 1:
									effectWidth=93;
									effectHeight=94;
									scaleBy=2.3f;
									eatItem1++;
									final TextureRegion effectRegion1 = itemAtlas.findRegion("hieu-ung-1");
									final TextureRegion star1Region = itemAtlas.findRegion("star1");
									effect=new Image(effectRegion1);
									effect.setSize(effectWidth*ratioX,effectHeight*ratioY);
									effect.setOrigin(effect.getWidth()/2.0f, effect.getHeight()/2.0f);
									effect.setPosition(arrayItems[i][j].getposX(),arrayItems[i][j].getposY()-5*ratioY);
									effect.addAction(sequence(
											delay(eatItem1*0.1f),
											scaleTo(scaleBy,scaleBy,0.5f),new Action() {	
												@Override
												public boolean act(float delta) {	
													if(soundStatus==0){
														Assets.effet.play();
													}
													return true;
												}
											},Actions.alpha(0,0.2f),
											Actions.removeActor()
									));
									getStage().addActor(effect);
									
									//star
									star1=new Image(star1Region);
									star1.setSize(20f*ratioX,20f*ratioY);
									star1.setPosition(arrayItems[i][j].getposX()+47*ratioX,arrayItems[i][j].getposY()+47*ratioY);
									star1.addAction(sequence(
											delay(0.2f+eatItem1*0.1f),
											parallel(moveTo(arrayItems[i][j].getposX()-20*ratioX,arrayItems[i][j].getposY()+120*ratioY, 0.5f),alpha(0, 0.5f)),
											Actions.removeActor()
									));
									star2=new Image(star1Region);
									star2.setSize(20*ratioX,20*ratioY);
									star2.setPosition(arrayItems[i][j].getposX()+47*ratioX,arrayItems[i][j].getposY()+47*ratioY);
									star2.addAction(sequence(
											delay(0.2f+eatItem1*0.1f),
											parallel(moveTo(arrayItems[i][j].getposX()-47*ratioX,arrayItems[i][j].getposY()+47*ratioY,0.5f),alpha(0, 0.5f)),
											Actions.removeActor()
									));
									star3=new Image(star1Region);
									star3.setSize(20*ratioX,20*ratioY);
									star3.setPosition(arrayItems[i][j].getposX()+47*ratioX,arrayItems[i][j].getposY()+47*ratioY);
									star3.addAction(sequence(
											delay(0.2f+eatItem1*0.1f),
											parallel(moveTo(arrayItems[i][j].getposX()+120*ratioX,arrayItems[i][j].getposY()-20*ratioY,0.5f),alpha(0, 0.5f)),
											Actions.removeActor()
									));
									getStage().addActor(star1);
									getStage().addActor(star2);
									getStage().addActor(star3);
									break;
								// ID 2 uses the star2 sparkles.
								case 2:
									effectWidth=93;
									effectHeight=94;
									scaleBy=2.3f;
									eatItem2++;
									final TextureRegion effectRegion2 = itemAtlas.findRegion("hieu-ung-2");
									final TextureRegion star2Region = itemAtlas.findRegion("star2");
									effect=new Image(effectRegion2);
									effect.setSize(effectWidth*ratioX,effectHeight*ratioY);
									effect.setOrigin(effect.getWidth()/2.0f, effect.getHeight()/2.0f);
									effect.setPosition(arrayItems[i][j].getposX(),arrayItems[i][j].getposY()-5*ratioY);
									effect.addAction(sequence(
											delay(eatItem2*0.1f),
											scaleTo(scaleBy,scaleBy,0.5f),new Action() {	
												@Override
												public boolean act(float delta) {	
													if(soundStatus==0){
														Assets.effet.play();
													}
													return true;
												}
											},Actions.alpha(0,0.2f),
											Actions.removeActor()
									));
									getStage().addActor(effect);
									
									//star
									star1=new Image(star2Region);
									star1.setSize(20f*ratioX,20f*ratioY);
									star1.setPosition(arrayItems[i][j].getposX()+47*ratioX,arrayItems[i][j].getposY()+47*ratioY);
									star1.addAction(sequence(
											delay(0.2f+eatItem2*0.1f),
											parallel(moveTo(arrayItems[i][j].getposX()-20*ratioX,arrayItems[i][j].getposY()+120*ratioY, 0.5f),alpha(0, 0.5f)),
											Actions.removeActor()
									));
									star2=new Image(star2Region);
									star2.setSize(20*ratioX,20*ratioY);
									star2.setPosition(arrayItems[i][j].getposX()+47*ratioX,arrayItems[i][j].getposY()+47*ratioY);
									star2.addAction(sequence(
											delay(0.2f+eatItem2*0.1f),
											parallel(moveTo(arrayItems[i][j].getposX()-47*ratioX,arrayItems[i][j].getposY()+47*ratioY,0.5f),alpha(0, 0.5f)),
											Actions.removeActor()
									));
									star3=new Image(star2Region);
									star3.setSize(20*ratioX,20*ratioY);
									star3.setPosition(arrayItems[i][j].getposX()+47*ratioX,arrayItems[i][j].getposY()+47*ratioY);
									star3.addAction(sequence(
											delay(0.2f+eatItem2*0.1f),
											parallel(moveTo(arrayItems[i][j].getposX()+120*ratioX,arrayItems[i][j].getposY()-20*ratioY,0.5f),alpha(0, 0.5f)),
											Actions.removeActor()
									));
									getStage().addActor(star1);
									getStage().addActor(star2);
									getStage().addActor(star3);
									break;
								// ID 3 uses the star3 sparkles.
								case 3:
									effectWidth=93;
									effectHeight=94;
									scaleBy=2.3f;
									eatItem3++;
									final TextureRegion effectRegion3 = itemAtlas.findRegion("hieu-ung-3");
									final TextureRegion star3Region = itemAtlas.findRegion("star3");
									effect=new Image(effectRegion3);
									effect.setSize(effectWidth*ratioX,effectHeight*ratioY);
									effect.setOrigin(effect.getWidth()/2.0f, effect.getHeight()/2.0f);
									effect.setPosition(arrayItems[i][j].getposX(),arrayItems[i][j].getposY()-5*ratioY);
									effect.addAction(sequence(
											delay(eatItem3*0.1f),
											scaleTo(scaleBy,scaleBy,0.5f),new Action() {	
												@Override
												public boolean act(float delta) {	
													if(soundStatus==0){
														Assets.effet.play();
													}
													return true;
												}
											},Actions.alpha(0,0.2f),
											Actions.removeActor()
									));
									getStage().addActor(effect);
									
									//star
									star1=new Image(star3Region);
									star1.setSize(20f*ratioX,20f*ratioY);
									star1.setPosition(arrayItems[i][j].getposX()+47*ratioX,arrayItems[i][j].getposY()+47*ratioY);
									star1.addAction(sequence(
											delay(0.2f+eatItem3*0.1f),
											parallel(moveTo(arrayItems[i][j].getposX()-20*ratioX,arrayItems[i][j].getposY()+120*ratioY, 0.5f),alpha(0, 0.5f)),
											Actions.removeActor()
									));
									star2=new Image(star3Region);
									star2.setSize(20*ratioX,20*ratioY);
									star2.setPosition(arrayItems[i][j].getposX()+47*ratioX,arrayItems[i][j].getposY()+47*ratioY);
									star2.addAction(sequence(
											delay(0.2f+eatItem3*0.1f),
											parallel(moveTo(arrayItems[i][j].getposX()-47*ratioX,arrayItems[i][j].getposY()+47*ratioY,0.5f),alpha(0, 0.5f)),
											Actions.removeActor()
									));
									star3=new Image(star3Region);
									star3.setSize(20*ratioX,20*ratioY);
									star3.setPosition(arrayItems[i][j].getposX()+47*ratioX,arrayItems[i][j].getposY()+47*ratioY);
									star3.addAction(sequence(
											delay(0.2f+eatItem3*0.1f),
											parallel(moveTo(arrayItems[i][j].getposX()+120*ratioX,arrayItems[i][j].getposY()-20*ratioY,0.5f),alpha(0, 0.5f)),
											Actions.removeActor()
									));
									getStage().addActor(star1);
									getStage().addActor(star2);
									getStage().addActor(star3);
									break;
								// ID 4 uses the star4 sparkles.
								case 4:
									effectWidth=93;
									effectHeight=94;
									scaleBy=2.3f;
									eatItem4++;
									final TextureRegion effectRegion4 = itemAtlas.findRegion("hieu-ung-4");
									final TextureRegion star4Region = itemAtlas.findRegion("star4");
									effect=new Image(effectRegion4);
									effect.setSize(effectWidth*ratioX,effectHeight*ratioY);
									effect.setOrigin(effect.getWidth()/2.0f, effect.getHeight()/2.0f);
									effect.setPosition(arrayItems[i][j].getposX(),arrayItems[i][j].getposY()-5*ratioY);
									effect.addAction(sequence(
											delay(eatItem4*0.1f),
											scaleTo(scaleBy,scaleBy,0.5f),new Action() {	
												@Override
												public boolean act(float delta) {	
													if(soundStatus==0){
														Assets.effet.play();
													}
													return true;
												}
											},Actions.alpha(0,0.2f),
											Actions.removeActor()
									));
									getStage().addActor(effect);
									
									//star
									star1=new Image(star4Region);
									star1.setSize(20f*ratioX,20f*ratioY);
									star1.setPosition(arrayItems[i][j].getposX()+47*ratioX,arrayItems[i][j].getposY()+47*ratioY);
									star1.addAction(sequence(
											delay(0.2f+eatItem4*0.1f),
											parallel(moveTo(arrayItems[i][j].getposX()-20*ratioX,arrayItems[i][j].getposY()+120*ratioY, 0.5f),alpha(0, 0.5f)),
											Actions.removeActor()
									));
									star2=new Image(star4Region);
									star2.setSize(20*ratioX,20*ratioY);
									star2.setPosition(arrayItems[i][j].getposX()+47*ratioX,arrayItems[i][j].getposY()+47*ratioY);
									star2.addAction(sequence(
											delay(0.2f+eatItem4*0.1f),
											parallel(moveTo(arrayItems[i][j].getposX()-47*ratioX,arrayItems[i][j].getposY()+47*ratioY,0.5f),alpha(0, 0.5f)),
											Actions.removeActor()
									));
									star3=new Image(star4Region);
									star3.setSize(20*ratioX,20*ratioY);
									star3.setPosition(arrayItems[i][j].getposX()+47*ratioX,arrayItems[i][j].getposY()+47*ratioY);
									star3.addAction(sequence(
											delay(0.2f+eatItem4*0.1f),
											parallel(moveTo(arrayItems[i][j].getposX()+120*ratioX,arrayItems[i][j].getposY()-20*ratioY,0.5f),alpha(0, 0.5f)),
											Actions.removeActor()
									));
									getStage().addActor(star1);
									getStage().addActor(star2);
									getStage().addActor(star3);
									break;
								// ID 5 uses the star5 sparkles, and IDs 6 to 10 share that region.
								case 5:
									effectWidth=93;
									effectHeight=94;
									scaleBy=2.3f;
									eatItem5++;
									final TextureRegion effectRegion5 = itemAtlas.findRegion("hieu-ung-5");
									final TextureRegion star5Region = itemAtlas.findRegion("star5");
									effect=new Image(effectRegion5);
									effect.setSize(effectWidth*ratioX,effectHeight*ratioY);
									effect.setOrigin(effect.getWidth()/2.0f, effect.getHeight()/2.0f);
									effect.setPosition(arrayItems[i][j].getposX(),arrayItems[i][j].getposY()-5*ratioY);
									effect.addAction(sequence(
											delay(eatItem5*0.1f),
											scaleTo(scaleBy,scaleBy,0.5f),new Action() {	
												@Override
												public boolean act(float delta) {	
													if(soundStatus==0){
														Assets.effet.play();
													}
													return true;
												}
											},Actions.alpha(0,0.2f),
											Actions.removeActor()
									));
									getStage().addActor(effect);
									
									//star
									star1=new Image(star5Region);
									star1.setSize(20f*ratioX,20f*ratioY);
									star1.setPosition(arrayItems[i][j].getposX()+47*ratioX,arrayItems[i][j].getposY()+47*ratioY);
									star1.addAction(sequence(
											delay(0.2f+eatItem5*0.1f),
											parallel(moveTo(arrayItems[i][j].getposX()-20*ratioX,arrayItems[i][j].getposY()+120*ratioY, 0.5f),alpha(0, 0.5f)),
											Actions.removeActor()
									));
									star2=new Image(star5Region);
									star2.setSize(20*ratioX,20*ratioY);
									star2.setPosition(arrayItems[i][j].getposX()+47*ratioX,arrayItems[i][j].getposY()+47*ratioY);
									star2.addAction(sequence(
											delay(0.2f+eatItem5*0.1f),
											parallel(moveTo(arrayItems[i][j].getposX()-47*ratioX,arrayItems[i][j].getposY()+47*ratioY,0.5f),alpha(0, 0.5f)),
											Actions.removeActor()
									));
									star3=new Image(star5Region);
									star3.setSize(20*ratioX,20*ratioY);
									star3.setPosition(arrayItems[i][j].getposX()+47*ratioX,arrayItems[i][j].getposY()+47*ratioY);
									star3.addAction(sequence(
											delay(0.2f+eatItem5*0.1f),
											parallel(moveTo(arrayItems[i][j].getposX()+120*ratioX,arrayItems[i][j].getposY()-20*ratioY,0.5f),alpha(0, 0.5f)),
											Actions.removeActor()
									));
									getStage().addActor(star1);
									getStage().addActor(star2);
									getStage().addActor(star3);
									break;
								// ID 6 uses its own burst with the star5 sparkles.
								case 6:
									effectWidth=93;
									effectHeight=94;
									scaleBy=2.3f;
									eatItem6++;
									final TextureRegion effectRegion6 = itemAtlas.findRegion("hieu-ung-6");
									final TextureRegion star6Region = itemAtlas.findRegion("star5");
									effect=new Image(effectRegion6);
									effect.setSize(effectWidth*ratioX,effectHeight*ratioY);
									effect.setOrigin(effect.getWidth()/2.0f, effect.getHeight()/2.0f);
									effect.setPosition(arrayItems[i][j].getposX(),arrayItems[i][j].getposY()-5*ratioY);
									effect.addAction(sequence(
											delay(eatItem6*0.1f),
											scaleTo(scaleBy,scaleBy,0.5f),new Action() {	
												@Override
												public boolean act(float delta) {	
													if(soundStatus==0){
														Assets.effet.play();
													}
													return true;
												}
											},Actions.alpha(0,0.2f),
											Actions.removeActor()
									));
									getStage().addActor(effect);
									
									//star
									star1=new Image(star6Region);
									star1.setSize(20f*ratioX,20f*ratioY);
									star1.setPosition(arrayItems[i][j].getposX()+47*ratioX,arrayItems[i][j].getposY()+47*ratioY);
									star1.addAction(sequence(
											delay(0.2f+eatItem6*0.1f),
											parallel(moveTo(arrayItems[i][j].getposX()-20*ratioX,arrayItems[i][j].getposY()+120*ratioY, 0.5f),alpha(0, 0.5f)),
											Actions.removeActor()
									));
									star2=new Image(star6Region);
									star2.setSize(20*ratioX,20*ratioY);
									star2.setPosition(arrayItems[i][j].getposX()+47*ratioX,arrayItems[i][j].getposY()+47*ratioY);
									star2.addAction(sequence(
											delay(0.2f+eatItem6*0.1f),
											parallel(moveTo(arrayItems[i][j].getposX()-47*ratioX,arrayItems[i][j].getposY()+47*ratioY,0.5f),alpha(0, 0.5f)),
											Actions.removeActor()
									));
									star3=new Image(star6Region);
									star3.setSize(20*ratioX,20*ratioY);
									star3.setPosition(arrayItems[i][j].getposX()+47*ratioX,arrayItems[i][j].getposY()+47*ratioY);
									star3.addAction(sequence(
											delay(0.2f+eatItem6*0.1f),
											parallel(moveTo(arrayItems[i][j].getposX()+120*ratioX,arrayItems[i][j].getposY()-20*ratioY,0.5f),alpha(0, 0.5f)),
											Actions.removeActor()
									));
									getStage().addActor(star1);
									getStage().addActor(star2);
									getStage().addActor(star3);
									break;
								// ID 7 uses its own burst with the star5 sparkles.
								case 7:
									effectWidth=93;
									effectHeight=94;
									scaleBy=2.3f;
									eatItem7++;
									final TextureRegion effectRegion7 = itemAtlas.findRegion("hieu-ung-7");
									final TextureRegion star7Region = itemAtlas.findRegion("star5");
									effect=new Image(effectRegion7);
									effect.setSize(effectWidth*ratioX,effectHeight*ratioY);
									effect.setOrigin(effect.getWidth()/2.0f, effect.getHeight()/2.0f);
									effect.setPosition(arrayItems[i][j].getposX(),arrayItems[i][j].getposY()-5*ratioY);
									effect.addAction(sequence(
											delay(eatItem7*0.1f),
											scaleTo(scaleBy,scaleBy,0.5f),new Action() {	
												@Override
												public boolean act(float delta) {	
													if(soundStatus==0){
														Assets.effet.play();
													}
													return true;
												}
											},Actions.alpha(0,0.2f),
											Actions.removeActor()
									));
									getStage().addActor(effect);
									
									//star
									star1=new Image(star7Region);
									star1.setSize(20f*ratioX,20f*ratioY);
									star1.setPosition(arrayItems[i][j].getposX()+47*ratioX,arrayItems[i][j].getposY()+47*ratioY);
									star1.addAction(sequence(
											delay(0.2f+eatItem7*0.1f),
											parallel(moveTo(arrayItems[i][j].getposX()-20*ratioX,arrayItems[i][j].getposY()+120*ratioY, 0.5f),alpha(0, 0.5f)),
											Actions.removeActor()
									));
									star2=new Image(star7Region);
									star2.setSize(20*ratioX,20*ratioY);
									star2.setPosition(arrayItems[i][j].getposX()+47*ratioX,arrayItems[i][j].getposY()+47*ratioY);
									star2.addAction(sequence(
											delay(0.2f+eatItem7*0.1f),
											parallel(moveTo(arrayItems[i][j].getposX()-47*ratioX,arrayItems[i][j].getposY()+47*ratioY,0.5f),alpha(0, 0.5f)),
											Actions.removeActor()
									));
									star3=new Image(star7Region);
									star3.setSize(20*ratioX,20*ratioY);
									star3.setPosition(arrayItems[i][j].getposX()+47*ratioX,arrayItems[i][j].getposY()+47*ratioY);
									star3.addAction(sequence(
											delay(0.2f+eatItem7*0.1f),
											parallel(moveTo(arrayItems[i][j].getposX()+120*ratioX,arrayItems[i][j].getposY()-20*ratioY,0.5f),alpha(0, 0.5f)),
											Actions.removeActor()
									));
									getStage().addActor(star1);
									getStage().addActor(star2);
									getStage().addActor(star3);
									break;
								// ID 8 uses its own burst with the star5 sparkles.
								case 8:
									effectWidth=93;
									effectHeight=94;
									scaleBy=2.3f;
									eatItem8++;
									final TextureRegion effectRegion8 = itemAtlas.findRegion("hieu-ung-8");
									final TextureRegion star8Region = itemAtlas.findRegion("star5");
									effect=new Image(effectRegion8);
									effect.setSize(effectWidth*ratioX,effectHeight*ratioY);
									effect.setOrigin(effect.getWidth()/2.0f, effect.getHeight()/2.0f);
									effect.setPosition(arrayItems[i][j].getposX(),arrayItems[i][j].getposY()-5*ratioY);
									effect.addAction(sequence(
											delay(eatItem8*0.1f),
											scaleTo(scaleBy,scaleBy,0.5f),new Action() {	
												@Override
												public boolean act(float delta) {	
													if(soundStatus==0){
														Assets.effet.play();
													}
													return true;
												}
											},Actions.alpha(0,0.2f),
											Actions.removeActor()
									));
									getStage().addActor(effect);
									
									//star
									star1=new Image(star8Region);
									star1.setSize(20f*ratioX,20f*ratioY);
									star1.setPosition(arrayItems[i][j].getposX()+47*ratioX,arrayItems[i][j].getposY()+47*ratioY);
									star1.addAction(sequence(
											delay(0.2f+eatItem8*0.1f),
											parallel(moveTo(arrayItems[i][j].getposX()-20*ratioX,arrayItems[i][j].getposY()+120*ratioY, 0.5f),alpha(0, 0.5f)),
											Actions.removeActor()
									));
									star2=new Image(star8Region);
									star2.setSize(20*ratioX,20*ratioY);
									star2.setPosition(arrayItems[i][j].getposX()+47*ratioX,arrayItems[i][j].getposY()+47*ratioY);
									star2.addAction(sequence(
											delay(0.2f+eatItem8*0.1f),
											parallel(moveTo(arrayItems[i][j].getposX()-47*ratioX,arrayItems[i][j].getposY()+47*ratioY,0.5f),alpha(0, 0.5f)),
											Actions.removeActor()
									));
									star3=new Image(star8Region);
									star3.setSize(20*ratioX,20*ratioY);
									star3.setPosition(arrayItems[i][j].getposX()+47*ratioX,arrayItems[i][j].getposY()+47*ratioY);
									star3.addAction(sequence(
											delay(0.2f+eatItem8*0.1f),
											parallel(moveTo(arrayItems[i][j].getposX()+120*ratioX,arrayItems[i][j].getposY()-20*ratioY,0.5f),alpha(0, 0.5f)),
											Actions.removeActor()
									));
									getStage().addActor(star1);
									getStage().addActor(star2);
									getStage().addActor(star3);
									break;
								// ID 9 uses its own burst with the star5 sparkles.
								case 9:
									effectWidth=93;
									effectHeight=94;
									scaleBy=2.3f;
									eatItem9++;
									final TextureRegion effectRegion9 = itemAtlas.findRegion("hieu-ung-9");
									final TextureRegion star9Region = itemAtlas.findRegion("star5");
									effect=new Image(effectRegion9);
									effect.setSize(effectWidth*ratioX,effectHeight*ratioY);
									effect.setOrigin(effect.getWidth()/2.0f, effect.getHeight()/2.0f);
									effect.setPosition(arrayItems[i][j].getposX(),arrayItems[i][j].getposY()-5*ratioY);
									effect.addAction(sequence(
											delay(eatItem9*0.1f),
											scaleTo(scaleBy,scaleBy,0.5f),new Action() {	
												@Override
												public boolean act(float delta) {	
													if(soundStatus==0){
														Assets.effet.play();
													}
													return true;
												}
											},Actions.alpha(0,0.2f),
											Actions.removeActor()
									));
									getStage().addActor(effect);
									
									//star
									star1=new Image(star9Region);
									star1.setSize(20f*ratioX,20f*ratioY);
									star1.setPosition(arrayItems[i][j].getposX()+47*ratioX,arrayItems[i][j].getposY()+47*ratioY);
									star1.addAction(sequence(
											delay(0.2f+eatItem9*0.1f),
											parallel(moveTo(arrayItems[i][j].getposX()-20*ratioX,arrayItems[i][j].getposY()+120*ratioY, 0.5f),alpha(0, 0.5f)),
											Actions.removeActor()
									));
									star2=new Image(star9Region);
									star2.setSize(20*ratioX,20*ratioY);
									star2.setPosition(arrayItems[i][j].getposX()+47*ratioX,arrayItems[i][j].getposY()+47*ratioY);
									star2.addAction(sequence(
											delay(0.2f+eatItem9*0.1f),
											parallel(moveTo(arrayItems[i][j].getposX()-47*ratioX,arrayItems[i][j].getposY()+47*ratioY,0.5f),alpha(0, 0.5f)),
											Actions.removeActor()
									));
									star3=new Image(star9Region);
									star3.setSize(20*ratioX,20*ratioY);
									star3.setPosition(arrayItems[i][j].getposX()+47*ratioX,arrayItems[i][j].getposY()+47*ratioY);
									star3.addAction(sequence(
											delay(0.2f+eatItem9*0.1f),
											parallel(moveTo(arrayItems[i][j].getposX()+120*ratioX,arrayItems[i][j].getposY()-20*ratioY,0.5f),alpha(0, 0.5f)),
											Actions.removeActor()
									));
									getStage().addActor(star1);
									getStage().addActor(star2);
									getStage().addActor(star3);
									break;
								// ID 10 uses its own burst with the star5 sparkles.
								case 10:
									effectWidth=93;
									effectHeight=94;
									scaleBy=2.3f;
									eatItem10++;
									final TextureRegion effectRegion10 = itemAtlas.findRegion("hieu-ung-10");
									final TextureRegion star10Region = itemAtlas.findRegion("star5");
									effect=new Image(effectRegion10);
									effect.setSize(effectWidth*ratioX,effectHeight*ratioY);
									effect.setOrigin(effect.getWidth()/2.0f, effect.getHeight()/2.0f);
									effect.setPosition(arrayItems[i][j].getposX(),arrayItems[i][j].getposY()-5*ratioY);
									effect.addAction(sequence(
											delay(eatItem10*0.1f),
											scaleTo(scaleBy,scaleBy,0.5f),new Action() {	
												@Override
												public boolean act(float delta) {
													if(soundStatus==0){
														Assets.effet.play();
													}
													return true;
												}
											},Actions.alpha(0,0.2f),
											Actions.removeActor()
									));
									getStage().addActor(effect);
									
									//star
									star1=new Image(star10Region);
									star1.setSize(20f*ratioX,20f*ratioY);
									star1.setPosition(arrayItems[i][j].getposX()+47*ratioX,arrayItems[i][j].getposY()+47*ratioY);
									star1.addAction(sequence(
											delay(0.2f+eatItem10*0.1f),
											parallel(moveTo(arrayItems[i][j].getposX()-20*ratioX,arrayItems[i][j].getposY()+120*ratioY, 0.5f),alpha(0, 0.5f)),
											Actions.removeActor()
									));
									star2=new Image(star10Region);
									star2.setSize(20*ratioX,20*ratioY);
									star2.setPosition(arrayItems[i][j].getposX()+47*ratioX,arrayItems[i][j].getposY()+47*ratioY);
									star2.addAction(sequence(
											delay(0.2f+eatItem10*0.1f),
											parallel(moveTo(arrayItems[i][j].getposX()-47*ratioX,arrayItems[i][j].getposY()+47*ratioY,0.5f),alpha(0, 0.5f)),
											Actions.removeActor()
									));
									star3=new Image(star10Region);
									star3.setSize(20*ratioX,20*ratioY);
									star3.setPosition(arrayItems[i][j].getposX()+47*ratioX,arrayItems[i][j].getposY()+47*ratioY);
									star3.addAction(sequence(
											delay(0.2f+eatItem10*0.1f),
											parallel(moveTo(arrayItems[i][j].getposX()+120*ratioX,arrayItems[i][j].getposY()-20*ratioY,0.5f),alpha(0, 0.5f)),
											Actions.removeActor()
									));
									getStage().addActor(star1);
									getStage().addActor(star2);
									getStage().addActor(star3);
									break;
								default:
									break;
								}
							 
								float _posX=0;
								float _posY=0;
								//Count the item toward its goal and find the goal icon to fly to
								for (int iCount = 0; iCount < itemNo; iCount++) {
									if(arrayItems[i][j].getID()==listItemID[iCount]+1){
										_posX=listItemImage[iCount].getX()-15*ratioX;
										_posY=listItemImage[iCount].getY()-10*ratioY;
										if(x2No>0){
											listNoItem[iCount]=listNoItem[iCount]+2;
										}else{
											listNoItem[iCount]=listNoItem[iCount]+1;	
										}
										
									}
								}
								// Unlike eatItem and delete1, this method adds nothing to score or
								// scoreadd; only the goal counters advance.
								if(_posX>0){
									arrayItems[i][j].getItems().addAction(
											sequence(
													scaleTo(1.05f,1.05f,0.2f),
													parallel(scaleTo(0.5f,0.5f,0.5f),moveTo(_posX,_posY,0.5f)),
													Actions.removeActor()
											)
									);
								}else{
									arrayItems[i][j].getItems().addAction(
											sequence(
													scaleTo(1.05f,1.05f,0.2f),
													scaleTo(0.5f,0.5f,0.5f),
													Actions.removeActor()
											)
									);
								}

								updateTextItems();
								
								// The flag and the cell are cleared inside the scan. Each cell is
								// visited once, so a removed cell is not seen again in this call.
								arrayItemsUse[i-1][j-1]=null;
								arrayItems[i][j]=null;
							 }
						}
				}	
			 }
			 // Runs only when a valid cell was selected, after every matching item has been
			 // counted.
			 playSound();
		 }
		 
	}

    /**
     * True when every goal counter has reached its target. With no goals (itemNo 0) the loop does
     * nothing and the level counts as complete.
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
     * Sets the text without re-centring, unlike the score and moves labels.
     */
    public void updateTextCoin() {
        labelcoin.setText("" + coins);
    }

    /**
     * Slides the back button twice its width past the left edge and the hint button past the right
     * edge, both in 0.5 s.
     */
    public void hidemenu() {
        btnback.addAction(moveTo(-btnback.getWidth() * 2f, btnback.getY(), 0.5f));
        btnhint.addAction(moveTo(AppSettings.SCREEN_W + btnhint.getWidth(), btnhint.getY(), 0.5f));
    }

    /**
     * Waits 0.3 s, then slides both buttons back to the design x positions 44 and 547 used in
     * setUpMenu.
     */
    public void showmenu() {
        btnback.addAction(sequence(delay(0.3f), moveTo(44 * ratioX, btnback.getY(), 0.5f)));
        btnhint.addAction(sequence(delay(0.3f), moveTo(547 * ratioX, btnhint.getY(), 0.5f)));
    }

    /**
     * sethint exists only after the hint button has been clicked once, so this and the other
     * delegates must not be called before that.
     */
    public void updateTextHint() {
        sethint.updateSetting();
    }

    public void setChoseHint(boolean _check) {
        sethint.setChoseUseHint(_check);
    }

    public void setHintId(int _index) {
        this.hintID = _index;
    }

    /**
     * Places the selection square on the first flagged cell in row-major order, starting at row 1,
     * column 1, and stores it as row_delete and column_delete. The arrow above it bobs 20 units up
     * and back every 0.4 s. A hintID of 4 picks one arrow image and any other value the other. On
     * an empty board neither actor is added and the old selection stays.
     */
    public void showhintsquare() {
        if (hintID == 4) {
            hintImage = new ButtonLight(100, 100, itemAtlas.findRegion("hint-arrow-delete-1-loai-monster"), true);
        } else {
            hintImage = new ButtonLight(100, 100, itemAtlas.findRegion("hint-arrow-delete-1-monster"), true);
        }
        hintImage.setSize(82 * ratioX, 123 * ratioY);


        hintsquare = new ButtonLight(100, 100, itemAtlas.findRegion("hint-square"), true);
        hintsquare.setSize(93 * ratioX, 94 * ratioY);
        int dem = 0;
        for (int i = 1; i < max_row - 1; i++) {
            for (int j = 1; j < max_column - 1; j++) {
                if (arrayItemsUse[i - 1][j - 1] != null && arrayItemsUse[i - 1][j - 1].equals("1") && arrayItems[i][j] != null && arrayItems[i][j].getItems() != null) {
                    // dem limits placement to the first match; the scan continues but changes
                    // nothing more.
                    if (dem < 1) {
                        hintsquare.setPosition(arrayItems[i][j].getItems().getX(), arrayItems[i][j].getItems().getY());

                        hintImage.setPosition(hintsquare.getX(), hintsquare.getY() + hintsquare.getHeight());
                        row_delete = i;
                        column_delete = j;

                        dem++;


                        // The bob is a forever action, so it keeps running until the arrow's
                        // actions are cleared or the arrow is removed.
                        hintImage.addAction(forever(sequence(moveTo(hintsquare.getX(), hintsquare.getY() + hintsquare.getHeight() + 20 * ratioY, 0.2f), moveTo(hintsquare.getX(), hintsquare.getY() + hintsquare.getHeight(), 0.2f))));


                        getStage().addActor(hintImage);
                        getStage().addActor(hintsquare);
                    }
                }
            }
        }
    }


    /**
     * Moves the selection to cell (i, j) after a hint tap, if showhintsquare has created the
     * actors and the cell holds an item. clearActions stops the old forever bob, which would
     * otherwise keep moving the arrow toward the old cell's coordinates.
     */
    private void updatehintsquare(int i, int j) {
        if (hintImage != null && hintsquare != null && arrayItems[i][j] != null && arrayItems[i][j].getItems() != null) {

            if (DataCenter.getInstance().getSound() == 0) {
                Assets.buttonSound.play();
            }

            hintImage.clearActions();

            hintsquare.setPosition(arrayItems[i][j].getItems().getX(), arrayItems[i][j].getItems().getY());

            hintImage.setPosition(hintsquare.getX(), hintsquare.getY() + hintsquare.getHeight());


            hintImage.addAction(forever(sequence(moveTo(hintsquare.getX(), hintsquare.getY() + hintsquare.getHeight() + 20 * ratioY, 0.2f), moveTo(hintsquare.getX(), hintsquare.getY() + hintsquare.getHeight(), 0.2f))));

            row_delete = i;
            column_delete = j;


        }
    }

    /**
     * Takes both actors off the stage; the null checks allow calling it before any hint square was
     * shown.
     */
    public void hidehintsquare() {
        if (hintImage != null) {
            hintImage.remove();
        }
        if (hintsquare != null) {
            hintsquare.remove();
        }
    }

    public void showHintSetting() {
        sethint.visibleTrue();
    }

    /**
     * True when no inner cell is both flagged and backed by an item with an actor, meaning nothing
     * on the board can be selected or removed.
     */
    public boolean checknull() {
        for (int i = 1; i < max_row - 1; i++) {
            for (int j = 1; j < max_column - 1; j++) {
                if (arrayItemsUse[i - 1][j - 1] != null && arrayItems[i][j] != null && arrayItems[i][j].getItems() != null) {
                    return false;
                }
            }
        }
        return true;
    }

    /**
     * Frees the background texture this screen loaded itself; atlases and fonts came from the
     * asset manager and are left to it.
     */
    @Override
    public void dispose() {
        super.dispose();
        bgGameScreen.dispose();
    }
}
