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

/**
 * Screen for one level. The board holds max_row x max_column Items, and arrayItemsUse is two
 * smaller in each direction (5 x 5 for the 7 x 7 default).
 */
public class GameLevelScreen extends AbstractScreen implements IScreen {

	
	public enum GameState {
		GAMEOVER, PLAYING, PAUSE, EXIT, COMPLETE
	}
	//Game Configuration
	private int max_row = 7;
	private int max_column = 7;
	private float ratioX = AppSettings.getWorldPositionXRatio();
	private float ratioY = AppSettings.getWorldPositionYRatio();
	private int level = 0;
	private boolean canMove;
	private boolean oldcanMove;
	private int nomove;
	private int score = 0;
	private int scoreadd = 0;
	private int coins = 0;
	private int itemNo = 0;
	private int itemUseNo = 0;	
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
	private int hintID = 0;
	private int row_delete = 0;
	private int column_delete = 0;
	private int[] listItemID;
	private int[] listNoItem;
	private int[] listNoMaxItem;
	private int[] listItemUseID;
	private Image[] listItemImage;
	private Label[] listItemLabel;

	private ButtonLight hintsquare;
	private ButtonLight effectmove;
	
	private Direction direction;
	
	private Items[][] arrayItems;
	
	private boolean touchInBoard;
	private String[][] arrayItemsUse;
	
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
	private Image star2;
	private Image star3;
	private Image starOn1;
	private Image starOn2;
	private Image starOn3;
	
	//Game state 
	private GameState state;
	
	private Vector2 drag;
	
	private TextureAtlas buttonAtlas;
	private TextureAtlas itemAtlas;
	private TextureAtlas dialogAtlas;
	private boolean useHint;

	private SettingHint sethint;
	private Label labellevel;

	private boolean complete;
	
    int sum;
    private Image imgx2No;
    private Label labelx2No;
    private int x2No;
    private int numberclickmenu;
	private int soundStatus;
    /**
     * selectedLevel is 1-based: setUpMenu reads nomoveAllLevel[level-1], so a level of 0 would
     * index -1 and throw. The atlases and fonts must already be loaded, because AssetManager.get
     * throws for assets that are not loaded.
     */
    public GameLevelScreen(AbstractGame game, String screenName, int selectedLevel){
        super(game, screenName);

        setOpenGLClearColor(1, 1, 1, 1);
        
        buttonAtlas = getAssetManager().get("common/buttons.txt", TextureAtlas.class);
        itemAtlas = getAssetManager().get("data/sweepsweet.txt", TextureAtlas.class);
        dialogAtlas = getAssetManager().get("common/dialogs.txt", TextureAtlas.class);
        
        useHint = false;
        complete = false;
        
        sum = 0;
        x2No = 0;
        numberclickmenu = 0;
		// level must be set before setUpMenu runs, because it builds the move counter and level
		// label from it.
		level = selectedLevel;
		// step back one level when past the last configured level
        if(level > ContantUtils.itemsAllLevel.length){
        	level = level - 1;
        }
        
		coins = DataCenter.getInstance().getcoins();
		// A stored music setting of 0 means music is on. The sound checks below follow the same
		// rule.
		if(DataCenter.getInstance().getMusic() == 0) {
			Assets.backgroundMusic1.play();
		}
		// This value is read only once, here. The click handlers call getSound() again on every
		// click, so they see changes made during play.
		soundStatus = DataCenter.getInstance().getSound();

        // Both arrays are allocated before setUpMenu and initArray, so anything those methods
        // reach can already index them.
        arrayItems = new Items[max_row][max_column];
        arrayItemsUse = new String[max_row-2][max_column-2];
        
        setUpScreenElements();

        setUpMenu();

        initArray();
        
        drag = new Vector2();
        
        state = GameState.PLAYING;
        addEvent();
        
        InputProcessor backProcessor = new InputAdapter(){       	
        	@Override
			public boolean keyDown(int keycode){
        		// ESCAPE covers desktop and BACK covers Android. The progress is saved before the
        		// screen is replaced.
        		if( keycode == Keys.ESCAPE || keycode == Keys.BACK) {
        			FileConstants.setMainMenuNo(1);
        			save();
        			
        			if(Assets.backgroundMusic1.isPlaying()) {
        				Assets.backgroundMusic1.stop();
        			}
					AbstractScreen mainMenuScreen = new SelectLevelScreen(getGame(), "Game Screen");
					Action actionCurrent = Actions.fadeOut(0.5f);
					Action actionNext = Actions.fadeIn(0.5f);
					getGame().setScreenWithTransition(GameLevelScreen.this, actionCurrent, mainMenuScreen, actionNext, true);
					if(MainStarter.getConnectInterfaceListener() != null) MainStarter.getConnectInterfaceListener().showAdInters();
					
				} 
				// This processor is last in the multiplexer, so returning false does not hand the
				// key to anything else.
				return false;
			}
		};
        
        // The stage comes first, so on-screen widgets get touches before the back-key handler sees
        // input.
        InputMultiplexer inputMultiplexer = new InputMultiplexer(getStage(), backProcessor);
		Gdx.input.setInputProcessor(inputMultiplexer);
		// Without catching the back key, Android's back button would leave the app instead of
		// reaching keyDown.
		Gdx.input.setCatchBackKey(true);	
		
		
    }

    @Override
    public void setUpScreenElements() {
    	bgGameScreen = UtilsAssets.loadTexture("bg.png", UtilsAssets.Filter.Linear_Linear);
    	setBackgroundTexture(new TextureRegion(bgGameScreen));
    }

    @Override
    public void setUpMenu() {
    	style30 = new Label.LabelStyle();
		style30.font = getAssetManager().get("font/JANDAMANATEESOLID30.fnt", BitmapFont.class);
		// AssetManager returns the same font instance for a path, so this scale applies wherever
		// that font is drawn.
		style30.font.setScale(AppSettings.getWorldSizeRatio());
		
		style50 = new Label.LabelStyle();
		style50.font = getAssetManager().get("font/JANDAMANATEESOLID50.fnt", BitmapFont.class);
		style50.font.setScale(AppSettings.getWorldSizeRatio());
		
		style15 = new Label.LabelStyle();
		style15.font = getAssetManager().get("font/MANTEKA15.fnt",BitmapFont.class);
		style15.font.setScale(AppSettings.getWorldSizeRatio());
		
		style35 = new Label.LabelStyle();
		style35.font = getAssetManager().get("font/JANDAMANATEESOLID35.fnt", BitmapFont.class);
		style35.font.setScale(AppSettings.getWorldSizeRatio());
		
		//Show Score
		boardscore = new Image(buttonAtlas.findRegion("board-move"));
		boardscore.setSize(253*ratioX,114*ratioY);
		boardscore.setPosition(458*ratioX,1143*ratioY);
		getStage().addActor(boardscore);
		
		boardcoins =  new Image(buttonAtlas.findRegion("board-levels"));
		boardcoins.setSize(253*ratioX,114*ratioY);
		boardcoins.setPosition(17*ratioX,1143*ratioY);
		getStage().addActor(boardcoins);
		
		labelscore = new Label(""+score,style35);
    	// This centres the label on x = 540 scaled. The same pattern is used for the other labels.
    	labelscore.setPosition(540*ratioX - labelscore.getTextBounds().width/2, 1175*ratioY);
    	getStage().addActor(labelscore);

		// The move budget comes from the per-level table, using a 0-based index.
		nomove = ContantUtils.nomoveAllLevel[level-1];

		labelnomove = new Label(""+nomove,style35);
		labelnomove.setPosition(650*ratioX - labelnomove.getTextBounds().width/2, 1160*ratioY);
		labelnomove.setColor(0.8671875F, 0.34765625F, 0.0F, 1);
    	getStage().addActor(labelnomove);
    	
    	labellevel = new Label(""+level,style35);
    	labellevel.setPosition(75*ratioX - labellevel.getTextBounds().width/2, 1160*ratioY);
    	labellevel.setColor(0.8671875F, 0.34765625F, 0.0F, 1);
    	getStage().addActor(labellevel);
		
    	labelcoin = new Label(""+coins,style35);
    	labelcoin.setPosition(180*ratioX - labelcoin.getTextBounds().width/2, 1175*ratioY);
    	getStage().addActor(labelcoin);
    	
    	playsquare = new Image(itemAtlas.findRegion("play-square"));
    	playsquare.setSize(657*ratioX,665*ratioY);
    	// The board is centred horizontally: SCREEN_W/2 minus half its scaled width of 657.
    	playsquare.setPosition(AppSettings.SCREEN_W/2-playsquare.getWidth()/2,350*ratioY);
    	getStage().addActor(playsquare);
  	
		//btnback
		btnback = new ButtonLight(159,151,buttonAtlas.findRegion("btn-back"),true);
		btnback.setSize(137*ratioX,137*ratioY);
		btnback.setPosition(44*ratioX,158*ratioY);
		btnback.addListener(new ClickListener(){			
			
			@Override
			public boolean touchDown(InputEvent event, float x, float y, int pointer, int button){
				// The button shrinks to 95% while pressed. Both touchUp and clicked restore full
				// size.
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
				
				// The pause menu opens only when no hint is in use and numberclickmenu is 0. After
				// the first open the counter is above zero, so repeat clicks do not stack dialogs.
				if(!useHint){
					if(numberclickmenu == 0){					
						if(DataCenter.getInstance().getSound() == 0) {
							Assets.buttonSound.play();
						}
						numberclickmenu = numberclickmenu + 1;
						// The state moves to PAUSE and progress is saved before the dialog shows.
						state = GameState.PAUSE;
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
								
				if(DataCenter.getInstance().getSound() == 0) {
					Assets.buttonSound.play();
				}
				
				hidemenu();
				// A new hint dialog is built on every click. coins is passed as the int value at
				// the moment of the click.
				sethint = new SettingHint(1,GameLevelScreen.this,itemAtlas,buttonAtlas,dialogAtlas,style30,coins);
				sethint.show();
				
				super.clicked(event, x, y);
			}
			
		});
		getStage().addActor(btnhint);
		
		setupItem();
		
		imgx2No = new Image(itemAtlas.findRegion("hint-x2-move"));
		imgx2No.setSize(90*ratioX, 122*ratioY);
		imgx2No.setPosition(607*ratioX,996*ratioY);
		getStage().addActor(imgx2No);
		// The x2 badge starts hidden. updatex2NoText shows it only while x2No is above zero.
		imgx2No.setVisible(false);
		
		labelx2No = new Label(""+x2No,style50);
		labelx2No.setPosition(648*ratioX - labelx2No.getTextBounds().width/2, 1030*ratioY);
		labelx2No.setVisible(false);
		getStage().addActor(labelx2No);
    }
    
    private void updatex2NoText() {
		// At zero or below, the image and the count are both hidden.
		if(x2No > 0) {
			imgx2No.setVisible(true);
			labelx2No.setVisible(true);
			
			labelx2No.setText(""+x2No);
			// The label is re-centred after setText, because its width changes with the number of
			// digits.
			labelx2No.setPosition(648*ratioX - labelx2No.getTextBounds().width/2, 1030*ratioY);
		} else {
			imgx2No.setVisible(false);
			labelx2No.setVisible(false);
		}
	}

}
