/*
 * Runs the swipe-to-match board: a 7 by 7 grid whose inner 5 by 5 cells hold placed monsters,
 * while the outer ring holds up to three waiting monsters on each edge. Each swipe first packs the
 * placed monsters toward the swipe side (itemOldMove), then slides the waiting monsters from the
 * opposite edge into the free cells and refills that edge (itemMove). It then clears every placed
 * monster whose value, after Subheadings.subHeadings has seen its id group, is 3 or more
 * (checkCanEat, eatItem), adding that value to the score. Board ids and score go through
 * DataCenter so a paused or exited board can be rebuilt; they are wiped on game over or when the
 * score passes 2000, which hands over to GameScreen66. The state field and the checkupdate flag
 * decide which touches may start a swipe.
 */
package vn.galsario.monstersweep.screens;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input;
import com.badlogic.gdx.InputAdapter;
import com.badlogic.gdx.InputMultiplexer;
import com.badlogic.gdx.InputProcessor;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.Action;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;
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

import java.util.ArrayList;

import vn.galsario.monstersweep.MainStarter;
import vn.galsario.monstersweep.assets.Assets;
import vn.galsario.monstersweep.data.DataCenter;
import vn.galsario.monstersweep.models.DialogGameOver;
import vn.galsario.monstersweep.models.DialogSettingMenu;
import vn.galsario.monstersweep.models.Direction;
import vn.galsario.monstersweep.models.FileConstants;
import vn.galsario.monstersweep.models.Items;
import vn.galsario.monstersweep.models.Subheadings;
import vn.galsario.monstersweep.utils.ContantUtils;

/**
 * Keeps the whole game in instance fields, and three grids must stay in step: arrayItems is the
 * live board, arrayItemsUse marks the occupied inner cells, and arrayIdExit is the id snapshot
 * read from and written to DataCenter.
 */
public class GameScreen extends AbstractScreen implements IScreen{

	/**
	 * Grid size including the one-cell edge ring, so the play area is (max_row-2) by
	 * (max_column-2), here 5 by 5; most loops run 1..max-2 over arrayItems or 0..max-3 over
	 * arrayItemsUse because of that one-cell offset.
	 */
	private int max_row	=	7;
	private int max_column	=	7;
	private Texture bgGameScreen;
	/**
	 * Scale factors from the design layout to the real world size; every hard-coded size and
	 * position is multiplied by them, e.g. 427*ratioX for the score board's x.
	 */
	private float ratioX,ratioY;
	private int score = 0;					//điem hien tại
	private int bestscore = 0;			//điem cao nhat
	/**
	 * Per-id counts of monsters cleared in the current eatItem call. They are reset when it
	 * starts, used to stagger each id's burst effects by 0.1 s per monster, and read by playSound
	 * to pick which id sounds to play.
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

	private TextureAtlas buttonAtlas;
	private TextureAtlas itemAtlas;
	private TextureAtlas dialogAtlas;

	private ButtonLight btnmenuplay;
	/**
	 * Guards the menu button: its click only opens the settings dialog while this is 0, and this
	 * class only ever raises it, so setnumberclickmenu(0) from outside is what lets the button
	 * open a dialog again.
	 */
	private int numberclickmenu;
	private Label bestscoreLabel;
	private Label scoreLabel;
	/**
	 * Becomes true once the score passes 2000 and the hand-over to GameScreen66 starts; render
	 * uses it so changeScreen runs only once, and touchDown refuses new swipes while it is set.
	 */
	private boolean checkupdate;
	Image playsquare;
	/**
	 * Copy of the sound setting taken in the constructor and again at each eatItem; the delayed
	 * effect actions read this field when they fire, and 0 there means the effect sound plays.
	 */
	private int soundStatus;

	/**
	 * Live board indexed [row][column] over the full 7 by 7 grid; inner cells hold placed
	 * monsters, ring cells hold waiting ones, and null means empty.
	 */
	private Items[][] arrayItems;
	/**
	 * Id snapshot of arrayItems with 0 for an empty cell; at start it holds what DataCenter
	 * returned, later getitemID refreshes it and saveID writes it out.
	 */
	private int[][] arrayIdExit;
	/**
	 * Occupancy of the inner cells only, offset by one: arrayItemsUse[r-1][c-1] is "1" when
	 * arrayItems[r][c] holds a placed monster and null otherwise. Counts, moves, match checks and
	 * the game-over test all read this grid rather than testing arrayItems for null.
	 */
	private String[][] arrayItemsUse;

	/**
	 * Holds the press point while a touch is down; touchUp then turns it into the swipe vector,
	 * release minus press.
	 */
	private Vector2 drag;
	/**
	 * True only between a touchDown that was accepted as a swipe start and the next touchUp, so a
	 * touch that began outside the board is not read as a swipe.
	 */
	private boolean touchInBoard;
	private Direction direction;
	/**
	 * Only PLAYING lets a touch start a swipe; the menu button sets PAUSE, the game-over check
	 * sets GAMEOVER, and setstatusGame lets other classes change it.
	 */
	private GameState state;
	
	/**
	 * Label styles for the two score boards (size 45 font) and for the floating +value labels
	 * (size 30 font).
	 */
	Label.LabelStyle style;
	Label.LabelStyle style2;
	Image effimg;
	Image effect;
	Image broadscore;
	Image broadbestscore;

	/**
	 * Scratch references to the most recently built star images; each cleared monster creates new
	 * ones, and each removes itself when its action ends.
	 */
	Image star1;
	Image star2;
	Image star3;
	/**
	 * Transition texture created in changeScreen; it stays null until then, which is why dispose
	 * checks it.
	 */
	private Texture effchange;
	
	//---------------------------------------------------------------------------------------------------	
	public enum GameState {
		/**
		 * Screen phases; of these, only PLAYING lets addEvent accept a new swipe.
		 */
		GAMEOVER, PLAYING,PAUSE,EXIT
	}
	
	/**
	 * Order matters here: setUpMenu builds the label style that initArray then uses for the score
	 * label, and initArray needs the three grids allocated first. The best score is read before
	 * setUpMenu so its label shows the stored value.
	 */
	public GameScreen(AbstractGame game, String screenName) {
		super(game, screenName);
		ratioX		=	AppSettings.getWorldPositionXRatio();
		ratioY		=	AppSettings.getWorldPositionYRatio();
		
		setOpenGLClearColor(1.0f, 1.0f, 1.0f, 1.0f);
		// All three atlases come from the shared asset manager and must already be loaded, since
		// AssetManager.get throws for an asset that is not loaded.
		buttonAtlas = getAssetManager().get("common/buttons.txt", TextureAtlas.class);
		itemAtlas = getAssetManager().get("data/sweepsweet.txt", TextureAtlas.class);
		dialogAtlas = getAssetManager().get("common/dialogs.txt", TextureAtlas.class);
		numberclickmenu	=	0;
		checkupdate	=	false;
		bestscore	=	DataCenter.getInstance().getbestscores();
		// A stored setting of 0 means on, both here for music and wherever getSound() is compared
		// with 0.
		if(DataCenter.getInstance().getMusic()==0){
			Assets.backgroundMusic1.play();
		}
		soundStatus	=	DataCenter.getInstance().getSound();
		// The full grid and its id snapshot share one size; the occupancy grid is two smaller in
		// each dimension because it covers only the inner cells.
		arrayItems	=	new Items[max_row][max_column];
		arrayIdExit	=	new int[max_row][max_column];
		arrayItemsUse	=	new String[max_row - 2][max_column - 2];
		setUpScreenElements();
		setUpMenu();
		initArray();
		drag	=	new Vector2();
		state 		= 	GameState.PLAYING;
		addEvent();
		
		// Back and Escape go to a separate processor placed after the stage in the multiplexer
		// below, so stage actors get first chance at every event.
		InputProcessor backProcessor = new InputAdapter() {
			@Override
			public boolean keyDown(int keycode) {
				// Back leaves to the main menu after saving the best score and the board (unless
				// the game is over, whose board showGameOver cleared) and stopping the music.
				if (keycode == Input.Keys.ESCAPE || keycode == Input.Keys.BACK) {
					FileConstants.setMainMenuNo(1);
					save();
					if(Assets.backgroundMusic1.isPlaying()){
						Assets.backgroundMusic1.stop();
					}
					if(state != GameState.GAMEOVER){
						getitemID();
						saveID();
					}
					// The main menu screen replaces this one through a 0.5 s fade out followed by
					// a 0.5 s fade in.
					AbstractScreen mScreen = new MainMenuScreen(getGame(),
							"Game Screen");
					Action outAction = Actions.fadeOut(0.5f);
					Action inAction = Actions.fadeIn(0.5f);
					getGame().setScreenWithTransition(GameScreen.this, outAction,mScreen, inAction, true);
					if(MainStarter.getConnectInterfaceListener()!=null){
						MainStarter.getConnectInterfaceListener().showAdInters();
					}
				}
				// Returning false leaves the key unconsumed, though this processor is the last one
				// in the multiplexer.
				return false;
			}
		};
		// Stage first, so swipes and buttons are handled before the back-key processor;
		// setCatchBackKey(true) stops Android from handling its back key itself so this screen
		// can.
		InputMultiplexer multi = new InputMultiplexer(getStage(), backProcessor);
		Gdx.input.setInputProcessor(multi);
		Gdx.input.setCatchBackKey(true);
	}

	//---------------------------------------------------------------------------------------------------	
	@Override
	public void setUpScreenElements() {
		// Texture loaded by this screen itself, so dispose frees it.
		bgGameScreen	=	UtilsAssets.loadTexture("bg.png",UtilsAssets.Filter.Linear_Linear);
		setBackgroundTexture(new TextureRegion(bgGameScreen));
	}
	//---------------------------------------------------------------------------------------------------	
	@Override
	public void setUpMenu() {
		style	=	new Label.LabelStyle();
		style.font=	getAssetManager().get("font/JANDAMANATEESOLID45.fnt", BitmapFont.class);
		// Scaling the font data changes the BitmapFont instance the asset manager shares, so any
		// other label using this font file gets the same scale.
		style.font.getData().setScale(AppSettings.getWorldSizeRatio());
		
		style2	=	new Label.LabelStyle();
		style2.font=	getAssetManager().get("font/JANDAMANATEESOLID30.fnt", BitmapFont.class);
		style2.font.getData().setScale(AppSettings.getWorldSizeRatio());
		
		//-----------best score
		broadscore	=	new Image(buttonAtlas.findRegion("board-score"));
		// Both boards are 259 by 125 design units at y 1120, best score on the left at x 32 and
		// score on the right at x 427; their labels are centered at x 153 and x 555.
		broadscore.setSize(259*ratioX, 125*ratioY);
		broadscore.setPosition(427*ratioX, 1120*ratioY);
		getStage().addActor(broadscore);
		
		broadbestscore	=	new Image(buttonAtlas.findRegion("board-best-score"));
		broadbestscore.setSize(259*ratioX, 125*ratioY);
		broadbestscore.setPosition(32*ratioX, 1120*ratioY);
		getStage().addActor(broadbestscore);
		
		bestscoreLabel	=	new Label(""+bestscore, style);															//bestscore
		// Centers the number on the board: x is the board center minus half the text width, e.g. a
		// 60-unit wide number lands at 153*ratioX - 30.
		bestscoreLabel.setPosition(153*ratioX - bestscoreLabel.getPrefWidth()/2, 1165*ratioY);
		getStage().addActor(bestscoreLabel);

		//--------------playsquare
		playsquare	= new Image(itemAtlas.findRegion("play-square"));
		playsquare.setSize(657*ratioX, 665*ratioY);
		// Centered horizontally as half the screen width minus half the scaled width; from y 350
		// its 665-unit height reaches about 1015, matching the 350 to 1020 band that addEvent
		// accepts as swipes.
		playsquare.setPosition(AppSettings.SCREEN_W / 2 - playsquare.getWidth()/2, 350 * ratioY);
		getStage().addActor(playsquare);

		btnmenuplay	=	new ButtonLight(159, 151, buttonAtlas.findRegion("button-menu"), true);							//menu
		btnmenuplay.setSize(137 * ratioX, 137 * ratioY);
		btnmenuplay.setPosition(44, 158 * ratioY);
		btnmenuplay.addListener(new ClickListener() {
			@Override
			public boolean touchDown(InputEvent event, float x, float y,int pointer, int button) {
				// Shrinks to 95 percent on press and returns to full size on release as touch
				// feedback.
				btnmenuplay.addAction(Actions.scaleTo(0.95f, 0.95f));
				return super.touchDown(event, x, y, pointer, button);
			}

			@Override
			public void touchUp(InputEvent event, float x, float y, int pointer,int button) {
				btnmenuplay.addAction(Actions.scaleTo(1.0f, 1.0f));
				super.touchUp(event, x, y, pointer, button);
			}

			@Override
			public void clicked(InputEvent event, float x, float y) {
				btnmenuplay.addAction(Actions.scaleTo(1.0f, 1.0f));
				// Only the first click acts, since numberclickmenu stays above 0 until it is reset
				// from outside, so repeated taps cannot stack dialogs.
				if (numberclickmenu == 0) {
					if (DataCenter.getInstance().getSound() == 0) {
						Assets.buttonSound.play();
					}
					numberclickmenu++;
					// Pausing blocks new swipes; then the best score and the current board are
					// stored while the dialog is open. getitemID has to run before saveID,
					// otherwise stale ids would be written.
					state 	= 	GameState.PAUSE;
					save();
					getitemID();
					saveID();
					DialogSettingMenu menudialog = new DialogSettingMenu(0, GameScreen.this, dialogAtlas, buttonAtlas);
					menudialog.show();
				}
				super.clicked(event, x, y);
			}
		});
		getStage().addActor(btnmenuplay);
	}
	//---------------------------------------------------------------------------------------------------	
	@SuppressWarnings("static-access")
	private void initArray() {
		boolean isExit	=	false;
		for(int i = 0; i < max_row; i++){
			for(int j = 0; j < max_column; j++){
				arrayIdExit[i][j]	=	DataCenter.getInstance().getitemid(i, j);
				if(arrayIdExit[i][j]!=0){
					isExit	=	true;
				}
			}
		}
		// An all-zero store, as left by clearnID, takes the fresh-board branch.
		if(isExit==true){
			initArrayExit();
		}else{
			initLeft();
			initRight();
			initUp();
			initDown();
		}
		scoreLabel	=	new Label(""+score, style);															//score
		scoreLabel.setPosition(555*ratioX - scoreLabel.getPrefWidth()/2, 1165*ratioY);
		getStage().addActor(scoreLabel);
	}
	//---------------------------------------------------------------------------------------------------	
	@SuppressWarnings("static-access")
	private void initArrayExit() {
		for(int i = 0; i < max_row; i++){
			for(int j = 0; j < max_column; j++){
				if(arrayIdExit[i][j]!=0){
					arrayItems[i][j]	=	new Items(0, GameScreen.this, itemAtlas, getitemString(arrayIdExit[i][j]), i, j);
					if(i>0 && j>0 && i<max_row-1 && j< max_column-1){
						arrayItemsUse[i - 1][j - 1]	=	"1";
					}
				}
			}
		}
		// The stored score comes back with the board, which also sets the random pool through
		// getRandomString.
		score		=	DataCenter.getInstance().getscoreclassic();
	}
	//---------------------------------------------------------------------------------------------------	
	@SuppressWarnings("static-access")
	private void saveID(){
		for(int i = 0; i < max_row; i++){
			for(int j = 0; j < max_column; j++){
				DataCenter.getInstance().setitemsid(i, j, arrayIdExit[i][j]);
			}
		}
		DataCenter.getInstance().setscoreclassic(score);
	}
	//---------------------------------------------------------------------------------------------------	
	@SuppressWarnings("static-access")
	private void getitemID(){
		for(int i = 0; i < max_row; i++){
			for(int j = 0; j < max_column; j++){
				if(arrayItems[i][j]!=null){
					arrayIdExit[i][j]	=	arrayItems[i][j].getID();	
				}else{
					arrayIdExit[i][j]	=	0;
				}
			}
		}
	}
	//---------------------------------------------------------------------------------------------------	
	@SuppressWarnings("static-access")
	private void clearnID(){
		// Zeroes every stored id and the stored score, so the next initArray finds no saved board
		// and seeds a fresh one.
		for(int i = 0; i < max_row; i++){
			for(int j = 0; j < max_column; j++){
				DataCenter.getInstance().setitemsid(i, j, 0);
			}
		}
		DataCenter.getInstance().setscoreclassic(0);
	}
	//---------------------------------------------------------------------------------------------------	
	private String getitemString(int _itemid){
		String _string	= null;
		switch (_itemid) {
		case 1:
			_string	=	 "monster-1";
			break;
		case 2:
			_string	=	 "monster-2";
			break;
		case 3:
			_string	=	 "monster-3";
			break;
		case 4:
			_string	=	 "monster-4";
			break;
		case 5:
			_string	=	 "monster-5";
			break;
		case 6:
			_string	=	 "monster-6";
			break;
		case 7:
			_string	=	 "monster-7";
			break;
		case 8:
			_string	=	 "monster-8";
			break;
		case 9:
			_string	=	 "monster-9";
			break;
		case 10:
			_string	=	 "monster-10";
			break;
		default:
			break;
		}
		return _string;
	}
	//---------------------------------------------------------------------------------------------------	
	private void initDown() {
		// Counts bottom-edge monsters under full columns; they stay waiting and use up part of the
		// three slots.
		int dem	=	0;
		int[] column;
		ArrayList<Integer> list = new ArrayList<Integer>();
		for(int j = 1; j < max_column - 1; j++){
			list.add(j);
		}
		// A column whose five inner cells are all occupied cannot take a new monster, so it is
		// dropped from the candidates; the Integer cast makes the list remove by value, not by
		// index.
		for(int j = 1; j < max_column - 1; j++){
			if(checkMaxItemUseColumn(j-1)	==	max_row - 2){
				list.remove((Integer)j);
			}
		}
		// A monster under a full column did not move in itemMove and its actor was taken off the
		// stage there, so it is rebuilt from its name in the same cell to be shown again.
		for(int j = 1; j < max_column - 1; j++){
			if(arrayItems[max_row - 1][j]!=null&& checkMaxItemUseColumn(j-1)	==	max_row-2){
				dem++;
				String string	=	arrayItems[max_row - 1][j].getName();
				arrayItems[max_row - 1][j]	=	new Items(0, this, itemAtlas, string, max_row - 1,j);
			}
		}
		// Tops the edge up to three: with two rebuilt monsters only one new one is added. If fewer
		// candidate columns remain than needed, for example one free column with two slots
		// missing, no new monster is added this time.
		if(3-dem > 0 && list.size() >= 3-dem){
			column	=	getRandom(3-dem, list);
			
			for(int icount = 0; icount < 3-dem; icount++){
				arrayItems[max_row - 1][column[icount]]	=	new Items(0, this, itemAtlas, getRandomString(), max_row - 1,column[icount]);	
			}
		}else{
			return;
		}
	}
	//---------------------------------------------------------------------------------------------------	
	private int[] getRandom(int iCount,ArrayList<Integer> arrayList) {
		int[] random	=	new int[iCount];
		int index;
		for(int i = 0; i < iCount; i++){
			index	=	MathUtils.random(0, arrayList.size() - 1);
			random[i]	=	arrayList.get(index);
			arrayList.remove(index);
		}
		return random;
	}
	//---------------------------------------------------------------------------------------------------	
	private void initUp() {
		int dem	=	0;
		ArrayList<Integer> list = new ArrayList<Integer>();
		int[] column;
		for(int j = 1; j < max_column - 1; j++){
			list.add(j);
		}
		for(int j = 1; j < max_column - 1; j++){
			if(checkMaxItemUseColumn(j-1)	==	max_row-2){
				list.remove((Integer)j);
			}
		}
		for(int j = 1; j < max_column - 1; j++){
			if(arrayItems[0][j]!=null&& checkMaxItemUseColumn(j-1)	==	max_row-2){
				dem++;
				String string	=	arrayItems[0][j].getName();
				arrayItems[0][j]	=	new Items(0, this, itemAtlas, string, 0,j);
			}
		}
		if(3-dem > 0 && list.size() >= 3-dem){
			column	=	getRandom(3-dem, list);
			for(int icount = 0; icount < 3-dem; icount++){
				arrayItems[0][column[icount]]	=	new Items(0, this, itemAtlas, getRandomString(), 0,column[icount]);	
			}
		}else{
			return;
		}
	}
	//---------------------------------------------------------------------------------------------------	
	private void initRight() {
		int dem	=	0;
		ArrayList<Integer> list = new ArrayList<Integer>();
		int[] row;
		for(int i = 1; i < max_row - 1; i++){
			list.add(i);
		}
		for(int i = 1; i < max_row - 1; i++){
			if(checkMaxItemUseRow(i-1)	==	max_column - 2){
				list.remove((Integer)i);
			}
		}
		for(int i = 1; i < max_row - 1; i++){
			if(arrayItems[i][max_column-1]!=null&& checkMaxItemUseRow(i-1)	==	max_column -2){
				dem++;
				String string	=	arrayItems[i][max_column-1].getName();
				arrayItems[i][max_column-1]	=	new Items(0, this, itemAtlas, string, i, max_column-1);
			}
		}
		if(3-dem > 0 && list.size() >= 3-dem){
			row	=	getRandom(3-dem, list);
			for(int icount = 0; icount < 3-dem; icount++){
				arrayItems[row[icount]][max_column-1]	=	new Items(0, this, itemAtlas, getRandomString(), row[icount], max_column-1);	
			}
		}else{
			return;
		}
	}
	//---------------------------------------------------------------------------------------------------	
	private void initLeft() {
		int dem	=	0;
		ArrayList<Integer> list = new ArrayList<Integer>();
		int[] row;
		for(int i = 1; i < max_row - 1; i++){
			list.add(i);
		}
		for(int i = 1; i < max_row - 1; i++){
			if(checkMaxItemUseRow(i-1)	==	max_column - 2){
				list.remove((Integer)i);
			}
		}
		for(int i = 1; i < max_row - 1; i++){
			if(arrayItems[i][0]!=null && checkMaxItemUseRow(i- 1)	==	max_column -2){
				dem++;
				String string	=	arrayItems[i][0].getName();
				arrayItems[i][0]	=	new Items(0, this, itemAtlas, string,i, 0);
			}
		}
		if(3-dem > 0 && list.size() >= 3-dem){
			row	=	getRandom(3-dem, list);
			for(int icount = 0; icount < 3-dem; icount++){
				arrayItems[row[icount]][0]	=	new Items(0, this, itemAtlas, getRandomString(), row[icount], 0);	
			}
		}else{
			return;
		}
	}
	//---------------------------------------------------------------------------------------------------	
	private String getRandomString(){
		String string;
		int randomitem	=	0;
		if(score < 500){
			randomitem	=	MathUtils.random(1, 3);
		}else if(score < 1000){
			randomitem	=	MathUtils.random(1, 4);
		}else{
			randomitem	=	MathUtils.random(1, 5);
		}
		
		switch(randomitem){
			case 1: 
				string	=	"monster-1";
				break;
			case 2:
				string	=	"monster-2";
				break;
			case 3:
				string	=	"monster-3";
				break;
			case 4:
				string	=	"monster-4";
				break;
			case 5:
				string	=	"monster-5";
				break;
			case 6:
				string	=	"monster-6";
				break;
			case 7:
				string	=	"monster-7";
				break;
			case 8:
				string	=	"monster-8";
				break;
			case 9:
				string	=	"monster-9";
				break;
			case 10:
				string	=	"monster-10";
				break;
			default:
				string	=	"monster-1";
				break;
		}
		return string;
		
	}
	//---------------------------------------------------------------------------------------------------	
	public void addEvent(){
		getStage().addListener(new InputListener(){
			@Override
			public boolean touchDown(InputEvent event, float x, float y,
					int pointer, int button) {
				boolean _check	=	true;
				// A swipe may start only when no hand-over is running, the game is PLAYING, no
				// match is still waiting to be cleared, and the press lies in the board band from
				// 350 to 1020 design units high. Returning true claims the touch, so scene2d sends
				// the matching touchUp to this listener.
				if(checkupdate==false && state == GameState.PLAYING && checkCanEat()==false && 350*ratioY <= y && y <= 1020*ratioY){
					drag.set(x, y);
					touchInBoard	=	true;
				}else{
					// Otherwise the base InputListener answer is returned, which declines the
					// touch, so this listener gets no touchUp for it.
					_check	=	super.touchDown(event, x, y, pointer, button);
				}
				return _check;
			}
			
			@Override
			public void touchUp(InputEvent event, float x, float y,
					int pointer, int button) {

				// A press and release at the same point is a tap and moves nothing.
				if((x != drag.x || y != drag.y) && touchInBoard){
					// Turns drag into release minus press: press (100,500) and release (100,700)
					// give (0,200), an angle of 90 degrees, so UP.
					drag.sub(x, y);
					drag.scl(-1);
					if(DataCenter.getInstance().getSound() == 0){
						Assets.swipeplay.play(0.2f);
					}
					// Order matters: pick the direction, pack the placed monsters toward it, slide
					// the opposite edge in and refill that edge, then clear matches. The game-over
					// test comes last so it sees the board after clearing.
					checkDirection();
					itemOldMove(direction);
					itemMove(direction);
					if(checkCanEat()==true){
						eatItem();
						playSound();
					}
					// Game over only when all 25 inner cells are still full after clearing. The
					// shared counter shows an interstitial when it leaves remainder 2 after
					// division by 3, e.g. on counts 2, 5 and 8.
					if(checkGameOver() && state == GameState.PLAYING){
						ContantUtils.countGameOver	++;
						state			=		GameState.GAMEOVER;
						showGameOver();
						if(ContantUtils.countGameOver%3 == 2 ){
							if(MainStarter.getConnectInterfaceListener()!=null){
								MainStarter.getConnectInterfaceListener().showAdInters();
							}
						}
					}
				}
				// Reset on every release so the next touch must be accepted by touchDown again.
				touchInBoard	=	false;
				super.touchUp(event, x, y, pointer, button);
			}
		});
	}
	//---------------------------------------------------------------------------------------------------	
	private void checkDirection() {
		if(drag.angle()>=45 && drag.angle()<135){
			direction = Direction.UP;
		}else if(drag.angle()>=135 && drag.angle()<225){
			direction = Direction.LEFT;
		}else if(drag.angle()>=225 && drag.angle()<315){
			direction = Direction.DOWN;
		}else if(drag.angle()>=315 || drag.angle()<45){
			direction = Direction.RIGHT;
		}
	}
	//---------------------------------------------------------------------------------------------------	
	private void itemMove(Direction _direction){
		switch (_direction) {
		case UP:
			for(int j = 0; j < max_column - 2; j++){
				checkMaxItemUseColumn(j);
				// Example for UP: a column with two placed monsters has them at rows 1 and 2 after
				// packing, so the bottom monster goes to row 3 and arrayItemsUse[2][j] is marked;
				// the count is read before the mark, so it equals the free index.
				if(checkMaxItemUseColumn(j)	<	max_row - 2&& arrayItems[max_row - 1][j+1]!=null){
					int row	=	checkMaxItemUseColumn(j)	+	1;
					arrayItems[max_row - 1][j+1].setRow(row);
					arrayItems[row][j+1]	=	arrayItems[max_row - 1][j+1];
					arrayItems[max_row - 1][j+1].updateItem();
					arrayItemsUse[checkMaxItemUseColumn(j)][j]	=	"1";
				}else if(checkMaxItemUseColumn(j)	==	max_row - 2  && arrayItems[max_row - 1][j+1]!=null){
					arrayItems[max_row - 1][j+1].getItems().remove();
				}
			}
			
			// Only a monster that moved reports a row other than the edge row, so this nulls
			// exactly the slots they left; unmoved ones stay for initDown to rebuild.
			for(int j = 1; j < max_column - 1; j++){
				if(arrayItems[max_row - 1][j]!=null && arrayItems[max_row - 1][j].getRow() != max_row - 1){
					arrayItems[max_row - 1][j]	=	null;
				}
			}
			initDown();
			break;
		case DOWN:
			for(int j = 0; j < max_column - 2; j++){
				checkMaxItemUseColumn(j);
				if(checkMaxItemUseColumn(j)	<	max_row - 2 && arrayItems[0][j+1]!=null){
					int row	=	checkMaxItemUseColumn(j)	+	1;
					// Mirror of UP: with count 2, row is 3 and the target is max_row-1-3 = 3, next
					// to the monsters packed at rows 5 and 4; the use index max_row-3-2 = 2 is
					// that same cell with the one-cell offset.
					arrayItems[0][j+1].setRow(max_row - 1 - row);
					arrayItems[max_row - 1 - row][j+1]	=	arrayItems[0][j+1];
					arrayItems[0][j+1].updateItem();
					arrayItemsUse[max_row - 3 - checkMaxItemUseColumn(j)][j]	=	"1";
				}else if(checkMaxItemUseColumn(j)	==	max_row - 2 && arrayItems[0][j+1]!=null){
					arrayItems[0][j+1].getItems().remove();
				}
			}
			
			for(int j = 1; j < max_column - 1; j++){
				if(arrayItems[0][j]!=null && arrayItems[0][j].getRow() != 0){
					arrayItems[0][j]	=	null;
				}
			}
			initUp();
			break;
		case LEFT:
			for(int i = 0; i < max_row - 2; i++){
				checkMaxItemUseRow(i);
				// Same as UP along rows: the right-edge monster of inner row i goes to column
				// count+1, next to the monsters packed from column 1.
				if(checkMaxItemUseRow(i)	<	max_column - 2&& arrayItems[i+1][max_column - 1]!=null){
					int column	=	checkMaxItemUseRow(i)	+	1;
					arrayItems[i+1][max_column - 1].setColumn(column);
					arrayItems[i+1][column]	=	arrayItems[i+1][max_column - 1];
					arrayItems[i+1][max_column - 1].updateItem();
					arrayItemsUse[i][checkMaxItemUseRow(i)]	=	"1";
					
				}else if(checkMaxItemUseRow(i)	==	max_column - 2 && arrayItems[i+1][max_column - 1]!=null){
					arrayItems[i+1][max_column - 1].getItems().remove();
				}
			}
			
			for(int i = 1; i < max_row - 1; i++){
				if(arrayItems[i][max_column - 1]!=null && arrayItems[i][max_column - 1].getColumn() != max_column - 1){
					arrayItems[i][max_column - 1]	=	null;
				}
			}
			initRight();
			break;
		case RIGHT:
			for(int i = 0; i < max_row - 2; i++){
				checkMaxItemUseRow(i);
				if(checkMaxItemUseRow(i)	<	max_column - 2 && arrayItems[i+1][0]!=null){
					int column	=	checkMaxItemUseRow(i)	+	1;
					// Mirror of LEFT: with count 2 the target column is max_column-1-3 = 3, next
					// to the monsters packed at columns 5 and 4.
					arrayItems[i+1][0].setColumn(max_column - 1 - column);
					arrayItems[i+1][max_column - 1 - column]	=	arrayItems[i+1][0];
					arrayItems[i+1][0].updateItem();
					arrayItemsUse[i][max_column - 3 - checkMaxItemUseRow(i)]	=	"1";
				}else if(checkMaxItemUseRow(i)	==	max_column - 2 && arrayItems[i+1][0]!=null){
					arrayItems[i+1][0].getItems().remove();
				}
			}
			
			for(int i = 1; i < max_row - 1; i++){
				if(arrayItems[i][0]!=null && arrayItems[i][0].getColumn() != 0){
					arrayItems[i][0]	=	null;
				}
			}
			initLeft();
		break;
		
		default:
			break;
		}
	}
	//---------------------------------------------------------------------------------------------------	
	private void itemOldMove(Direction _direction){
		if(itemOldCanMove(_direction)){
			switch (_direction) {
			case UP:
				for(int j = 1; j < max_column - 1; j++){
					// Empty lines are skipped.
					if(checkMaxItemUseColumn(j-1)>0){
						int index	=	0;
						for(int i = 0; i < max_row - 2; i++){
							if(arrayItemsUse[i][j-1]!=null && arrayItemsUse[i][j-1].equals("1")){
								arrayItems[i+1][j].setRow(index+1);
								arrayItems[i+1][j].updateItem();
								arrayItems[index+1][j]	=	arrayItems[i+1][j];
								arrayItemsUse[index][j-1]	=	"1";
								// When a monster is already in place, the clear is skipped;
								// otherwise it would erase the cell it was just written to.
								if(i!=index){
									arrayItems[i+1][j]	=	null;
									arrayItemsUse[i][j-1]	=	null;
								}
								index	++;	
							}
						}	
					}
				}		
				break;
			case DOWN:
				for(int j = 1; j < max_column - 1 ; j++){
					if(checkMaxItemUseColumn(j-1)>0){
						// Downward packing walks from the last inner row back to the first,
						// writing from max_row-3, the bottom inner row, upward.
						int index	=	max_row - 3;
						for(int i = max_row - 3; i >= 0; i--){
							if(arrayItemsUse[i][j-1]!=null && arrayItemsUse[i][j-1].equals("1")){
								arrayItems[i+1][j].setRow(index+1);
								arrayItems[i+1][j].updateItem();
								arrayItems[index+1][j]	=	arrayItems[i+1][j];
								arrayItemsUse[index][j-1]	=	"1";
								if(i!=index){
									arrayItems[i+1][j]	=	null;
									arrayItemsUse[i][j-1]	=	null;
								}
								index	--;
							}
						}	
					}
				}
				break;
			case LEFT:
					for(int i = 1; i < max_row - 1; i++){
						if(checkMaxItemUseRow(i-1)>0){
							int index	=	0;
							for(int j = 0; j < max_column - 2; j++){
								if(arrayItemsUse[i-1][j]!=null && arrayItemsUse[i-1][j].equals("1")){
									arrayItems[i][j+1].setColumn(index+1);
									arrayItems[i][j+1].updateItem();
									arrayItems[i][index+1]	=	arrayItems[i][j+1];
									arrayItemsUse[i-1][index]	=	"1";
									if(j!=index){
										arrayItems[i][j+1]	=	null;
										arrayItemsUse[i-1][j]	=	null;
									}
									index	++;	
								}
							}	
						}
					}	
				break;
			case RIGHT:
				for(int i = 1; i < max_row - 1; i++){
					if(checkMaxItemUseRow(i-1)>0){
						// Rightward packing walks the inner columns from right to left, writing
						// from max_column-3, the rightmost inner column, leftward.
						int index	=	max_column - 3;
						for(int j = max_column - 3; j >= 0; j--){
							if(arrayItemsUse[i-1][j]!=null && arrayItemsUse[i-1][j].equals("1")){
								arrayItems[i][j+1].setColumn(index+1);
								arrayItems[i][j+1].updateItem();
								arrayItems[i][index+1]	=	arrayItems[i][j+1];
								arrayItemsUse[i-1][index]	=	"1";
								if(j!=index){
									arrayItems[i][j+1]	=	null;
									arrayItemsUse[i-1][j]	=	null;
								}
								index	--;	
							}
						}		
					}
				}
				break;
			default:
				break;
			}	
		}
	}
	//---------------------------------------------------------------------------------------------------	
	private boolean itemOldCanMove(Direction _direction){
		switch (_direction) {
		case UP:
			for(int j = 1; j < max_column - 1; j++){
				checkMaxItemUseColumn(j-1);
				for(int i = 1; i < max_row - 1; i++){
					if(arrayItemsUse[i-1][j-1]!=null && arrayItemsUse[i-1][j-1].equals("1")){
						if(i > checkMaxItemUseColumn(j-1)){
							return true;
						}
					}
				}	
			}		
			break;
		case DOWN:
			for(int j = 1; j < max_column - 1; j++){
				checkMaxItemUseColumn(j-1);
				for(int i = 1; i < max_row - 1; i++){
					if(arrayItemsUse[i-1][j-1]!=null && arrayItemsUse[i-1][j-1].equals("1") ){
						if(i < max_row - 1 - checkMaxItemUseColumn(j-1)){
							return true;
						}
					}
				}	
			}	
			break;
		case LEFT:
				for(int i = 1; i < max_row - 1; i++){
					checkMaxItemUseRow(i-1);
					for(int j = 1; j < max_column - 1; j++){
						if(arrayItemsUse[i-1][j-1]!=null && arrayItemsUse[i-1][j-1].equals("1")){
							if(j > checkMaxItemUseRow(i-1)){
								return true;
							}
						}
					}
				}
			break;
		case RIGHT:
			for(int i = 1; i < max_row - 1; i++){
				checkMaxItemUseRow(i-1);
				for(int j = 1; j < max_column - 1; j++){
					if(arrayItemsUse[i-1][j-1]!=null && arrayItemsUse[i-1][j-1].equals("1")){
						if(j < max_column - 1 - checkMaxItemUseRow(i-1)){
							return true;
						}
					}
				}	
			}
			break;
		default:
			break;
		}
		return false;
	}
	//---------------------------------------------------------------------------------------------------	
	private int checkMaxItemUseColumn(int _index){
		int max	=	0;
		for(int iCount = 0 ; iCount < max_row - 2; iCount++){
			if(arrayItemsUse[iCount][_index]!=null &&arrayItemsUse[iCount][_index].equals("1")){
				max++;
			}
		}
		return max;
	}
	//---------------------------------------------------------------------------------------------------	
	private int checkMaxItemUseRow(int _index){
		int max	=	0;
		for(int iCount = 0 ; iCount < max_column - 2; iCount++){
			if(arrayItemsUse[_index][iCount]!=null && arrayItemsUse[_index][iCount].equals("1")){
				max++;
			}
		}
		return max;
	}
	//---------------------------------------------------------------------------------------------------	
	private boolean checkCanEat(){
		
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
		
		for(int i = 1; i < max_row - 1; i++){
			for(int j = 1; j < max_column - 1; j++){
				if(arrayItemsUse[i-1][j-1]!=null){
					int id	=	arrayItems[i][j].getID();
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
						list5.add(arrayItems[i][j]);
						break;
					case 7:
						list5.add(arrayItems[i][j]);
						break;
					case 8:
						list5.add(arrayItems[i][j]);
						break;
					case 9:
						list5.add(arrayItems[i][j]);
						break;
					case 10:
						list5.add(arrayItems[i][j]);
						break;
					default:
						break;
					}
				}
			}
		}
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
		
		for(int i = 1; i < max_row - 1; i++){
			for(int j = 1; j < max_column - 1; j++){
				if(arrayItemsUse[i-1][j-1]!=null&&arrayItems[i][j].getValue()>=3){
					return true;
				}
			}
		}
		return false;
	}
	//---------------------------------------------------------------------------------------------------	
	private void eatItem() {
		
		// Refreshed so the delayed effect actions below read the current sound setting.
		soundStatus	=	DataCenter.getInstance().getSound();
		eatItem1	=	0;
		eatItem2	=	0;
		eatItem3	=	0;
		eatItem4	=	0;
		eatItem5	=	0;
		eatItem6	=	0;
		eatItem7	=	0;
		eatItem8	=	0;
		eatItem9	=	0;
		eatItem10	=	0;
		for(int i = 1; i < max_row - 1; i++){
			for(int j = 1; j < max_column - 1; j++){
				if(arrayItemsUse[i-1][j-1]!=null){
					if(arrayItems[i][j].getValue() >= 3){	
						// Freeing the cell at once keeps the occupancy count right for
						// checkGameOver, even though the actor stays on screen for its 0.4 s
						// animation.
						arrayItemsUse[i-1][j-1]	=	null;
						// A cleared monster with value 4, for example, adds 4 points.
						score += arrayItems[i][j].getValue();
						// The origin is moved to the center so the 1.2 and 0.75 scale steps grow
						// and shrink around the middle rather than a corner.
						arrayItems[i][j].getItems().setOrigin(arrayItems[i][j].getItems().getWidth()/2, arrayItems[i][j].getItems().getHeight()/2);
						arrayItems[i][j].getItems().addAction(Actions.sequence(
								Actions.scaleTo(1.2f, 1.2f, 0.2f),
								Actions.scaleTo(0.75f, 0.75f,0.2f),
								Actions.removeActor()
						));
						Label addlabel	=	new Label("+"+arrayItems[i][j].getValue(), style2);
						addlabel.setColor(Color.WHITE);
						addlabel.setPosition(arrayItems[i][j].getposX() + 30*ratioX, arrayItems[i][j].getposY() + 30*ratioY);
						// Hidden for 0.3 s, then shown and faded out over 0.6 s before it removes
						// itself.
						addlabel.addAction(Actions.sequence(
							Actions.alpha(0),
							Actions.delay(0.3f),
							Actions.alpha(1),
							Actions.alpha(0,0.6f),
							Actions.removeActor()	
						));
						getStage().addActor(addlabel);
						switch (arrayItems[i][j].getID()) {
						case 1:
							eatItem1++;
							TextureRegion effectRegion		=		itemAtlas.findRegion("hieu-ung-1");
							TextureRegion star		=		itemAtlas.findRegion("star1");
							effect	=	new Image(effectRegion);
							effect.setSize(93 * ratioX, 94 * ratioY);
							effect.setOrigin(effect.getWidth()/2, effect.getHeight()/2);
							effect.setPosition(arrayItems[i][j].getposX(), arrayItems[i][j].getposY()-5*ratioY);
							// Each further monster of the same id starts 0.1 s later: the third
							// id-1 monster in one clear bursts at 0.3 s and its stars start at 0.5
							// s. The burst grows to 2.3 times over 0.5 s, plays the sound once,
							// fades over 0.2 s and removes itself.
							effect.addAction(Actions.sequence(
								Actions.delay(eatItem1*0.1f),
								Actions.scaleTo(2.3f, 2.3f, 0.5f),
								new Action() {
									// Inline one-shot action: returning true ends it right away,
									// so the sequence moves on to the fade.
									@Override
									public boolean act(float delta) {
										if(soundStatus == 0){
											Assets.effet.play();
										}
										return true;
									}
									
								},
								Actions.alpha(0, 0.2f),
								Actions.removeActor()	
							));
							getStage().addActor(effect);
							
							// Three stars start at the offset (47,47) from the monster's position
							// and fly out in three directions while fading over 0.5 s.
							star1	=	new Image(star);
							star1.setSize(20 * ratioX, 20 * ratioY);
							star1.setPosition(arrayItems[i][j].getposX() + 47*ratioX, arrayItems[i][j].getposY() + 47 * ratioY);
							star1.addAction(Actions.sequence(
								Actions.delay(0.2f + eatItem1*0.1f),
								Actions.parallel( 
										Actions.moveTo(arrayItems[i][j].getposX() - 20  * ratioX, arrayItems[i][j].getposY() + 120 * ratioY, 0.5f),
										Actions.alpha(0, 0.5f)
								),
								Actions.removeActor()
							));
							star2	=	new Image(star);
							star2.setSize(20 * ratioX, 20 * ratioY);
							star2.setPosition(arrayItems[i][j].getposX() + 47*ratioX, arrayItems[i][j].getposY() + 47 * ratioY);
							star2.addAction(Actions.sequence(
								Actions.delay(0.2f + eatItem1*0.1f),
								Actions.parallel( 
									Actions.moveTo(arrayItems[i][j].getposX() - 47 * ratioX, arrayItems[i][j].getposY() + 47 * ratioY, 0.5f),
									Actions.alpha(0, 0.5f)
								),
								Actions.removeActor()
							));
							star3	=	new Image(star);
							star3.setSize(20 * ratioX, 20 * ratioY);
							star3.setPosition(arrayItems[i][j].getposX() + 47 * ratioX, arrayItems[i][j].getposY() + 47 * ratioY);
							star3.addAction(Actions.sequence(
								Actions.delay(0.2f + eatItem1*0.1f),
								Actions.parallel( 
									Actions.moveTo(arrayItems[i][j].getposX() + 120*ratioX, arrayItems[i][j].getposY() - 20 * ratioY, 0.5f),
									Actions.alpha(0, 0.5f)
								),
								Actions.removeActor()
							));
							
							getStage().addActor(star1);
							getStage().addActor(star2);
							getStage().addActor(star3);
							break;
						case 2:
							// Same effect set as id 1, with this id's burst and star regions and
							// its own stagger counter; the cases below repeat it per id.
							eatItem2++;
							effectRegion		=		itemAtlas.findRegion("hieu-ung-2");
							star		=		itemAtlas.findRegion("star2");
							effect	=	new Image(effectRegion);
							effect.setSize(93 * ratioX, 94 * ratioY);
							effect.setOrigin(effect.getWidth()/2, effect.getHeight()/2);
							effect.setPosition(arrayItems[i][j].getposX(), arrayItems[i][j].getposY()-5*ratioY);
							effect.addAction(Actions.sequence(
								Actions.delay(eatItem2*0.1f),
								Actions.scaleTo(2.3f, 2.3f, 0.5f),
								new Action() {
									@Override
									public boolean act(float delta) {
										if(soundStatus == 0){
											Assets.effet.play();
										}
										return true;
									}
									
								},
								Actions.alpha(0, 0.2f),
								Actions.removeActor()	
							));
							getStage().addActor(effect);
							
							star1	=	new Image(star);
							star1.setSize(20 * ratioX, 20 * ratioY);
							star1.setPosition(arrayItems[i][j].getposX() + 47*ratioX, arrayItems[i][j].getposY() + 47 * ratioY);
							star1.addAction(Actions.sequence(
								Actions.delay(0.2f + eatItem2*0.1f),
								Actions.parallel( 
										Actions.moveTo(arrayItems[i][j].getposX() - 20  * ratioX, arrayItems[i][j].getposY() + 120 * ratioY, 0.5f),
										Actions.alpha(0, 0.5f)
								),
								Actions.removeActor()
							));
							star2	=	new Image(star);
							star2.setSize(20 * ratioX, 20 * ratioY);
							star2.setPosition(arrayItems[i][j].getposX() + 47*ratioX, arrayItems[i][j].getposY() + 47 * ratioY);
							star2.addAction(Actions.sequence(
								Actions.delay(0.2f + eatItem2*0.1f),
								Actions.parallel( 
									Actions.moveTo(arrayItems[i][j].getposX() - 47 * ratioX, arrayItems[i][j].getposY() + 47 * ratioY, 0.5f),
									Actions.alpha(0, 0.5f)
								),
								Actions.removeActor()
							));
							star3	=	new Image(star);
							star3.setSize(20 * ratioX, 20 * ratioY);
							star3.setPosition(arrayItems[i][j].getposX() + 47 * ratioX, arrayItems[i][j].getposY() + 47 * ratioY);
							star3.addAction(Actions.sequence(
								Actions.delay(0.2f + eatItem2*0.1f),
								Actions.parallel( 
									Actions.moveTo(arrayItems[i][j].getposX() + 120*ratioX, arrayItems[i][j].getposY() - 20 * ratioY, 0.5f),
									Actions.alpha(0, 0.5f)
								),
								Actions.removeActor()
							));
							
							getStage().addActor(star1);
							getStage().addActor(star2);
							getStage().addActor(star3);
							break;
						case 3:
							eatItem3++;
							effectRegion		=		itemAtlas.findRegion("hieu-ung-3");
							star		=		itemAtlas.findRegion("star3");
							
							effect	=	new Image(effectRegion);
							effect.setSize(93 * ratioX, 94 * ratioY);
							effect.setOrigin(effect.getWidth()/2, effect.getHeight()/2);
							effect.setPosition(arrayItems[i][j].getposX(), arrayItems[i][j].getposY()-5*ratioY);
							effect.addAction(Actions.sequence(
								Actions.delay(eatItem3*0.1f),
								Actions.scaleTo(2.3f, 2.3f, 0.5f),
								new Action() {
									@Override
									public boolean act(float delta) {
										if(soundStatus == 0){
											Assets.effet.play();
										}
										return true;
									}
									
								},
								Actions.alpha(0, 0.2f),
								Actions.removeActor()	
							));
							getStage().addActor(effect);
							
							star1	=	new Image(star);
							star1.setSize(20 * ratioX, 20 * ratioY);
							star1.setPosition(arrayItems[i][j].getposX() + 47*ratioX, arrayItems[i][j].getposY() + 47 * ratioY);
							star1.addAction(Actions.sequence(
								Actions.delay(0.2f + eatItem3*0.1f),
								Actions.parallel( 
										Actions.moveTo(arrayItems[i][j].getposX() - 20  * ratioX, arrayItems[i][j].getposY() + 120 * ratioY, 0.5f),
										Actions.alpha(0, 0.5f)
								),
								Actions.removeActor()
							));
							star2	=	new Image(star);
							star2.setSize(20 * ratioX, 20 * ratioY);
							star2.setPosition(arrayItems[i][j].getposX() + 47*ratioX, arrayItems[i][j].getposY() + 47 * ratioY);
							star2.addAction(Actions.sequence(
								Actions.delay(0.2f + eatItem3*0.1f),
								Actions.parallel( 
									Actions.moveTo(arrayItems[i][j].getposX() - 47 * ratioX, arrayItems[i][j].getposY() + 47 * ratioY, 0.5f),
									Actions.alpha(0, 0.5f)
								),
								Actions.removeActor()
							));
							star3	=	new Image(star);
							star3.setSize(20 * ratioX, 20 * ratioY);
							star3.setPosition(arrayItems[i][j].getposX() + 47 * ratioX, arrayItems[i][j].getposY() + 47 * ratioY);
							star3.addAction(Actions.sequence(
								Actions.delay(0.2f + eatItem3*0.1f),
								Actions.parallel( 
									Actions.moveTo(arrayItems[i][j].getposX() + 120*ratioX, arrayItems[i][j].getposY() - 20 * ratioY, 0.5f),
									Actions.alpha(0, 0.5f)
								),
								Actions.removeActor()
							));
							
							getStage().addActor(star1);
							getStage().addActor(star2);
							getStage().addActor(star3);
							break;
						case 4:
							eatItem4++;
							effectRegion		=		itemAtlas.findRegion("hieu-ung-4");
							star		=		itemAtlas.findRegion("star4");
							effect	=	new Image(effectRegion);
							effect.setSize(93 * ratioX, 94 * ratioY);
							effect.setOrigin(effect.getWidth()/2, effect.getHeight()/2);
							effect.setPosition(arrayItems[i][j].getposX(), arrayItems[i][j].getposY()-5*ratioY);
							effect.addAction(Actions.sequence(
								Actions.delay(eatItem4*0.1f),
								Actions.scaleTo(2.3f, 2.3f, 0.5f),
								new Action() {
									@Override
									public boolean act(float delta) {
										if(soundStatus == 0){
											Assets.effet.play();
										}
										return true;
									}
									
								},
								Actions.alpha(0, 0.2f),
								Actions.removeActor()	
							));
							getStage().addActor(effect);
							
							star1	=	new Image(star);
							star1.setSize(20 * ratioX, 20 * ratioY);
							star1.setPosition(arrayItems[i][j].getposX() + 47*ratioX, arrayItems[i][j].getposY() + 47 * ratioY);
							star1.addAction(Actions.sequence(
								Actions.delay(0.2f + eatItem4*0.1f),
								Actions.parallel( 
										Actions.moveTo(arrayItems[i][j].getposX() - 20  * ratioX, arrayItems[i][j].getposY() + 120 * ratioY, 0.5f),
										Actions.alpha(0, 0.5f)
								),
								Actions.removeActor()
							));
							star2	=	new Image(star);
							star2.setSize(20 * ratioX, 20 * ratioY);
							star2.setPosition(arrayItems[i][j].getposX() + 47*ratioX, arrayItems[i][j].getposY() + 47 * ratioY);
							star2.addAction(Actions.sequence(
								Actions.delay(0.2f + eatItem4*0.1f),
								Actions.parallel( 
									Actions.moveTo(arrayItems[i][j].getposX() - 47 * ratioX, arrayItems[i][j].getposY() + 47 * ratioY, 0.5f),
									Actions.alpha(0, 0.5f)
								),
								Actions.removeActor()
							));
							star3	=	new Image(star);
							star3.setSize(20 * ratioX, 20 * ratioY);
							star3.setPosition(arrayItems[i][j].getposX() + 47 * ratioX, arrayItems[i][j].getposY() + 47 * ratioY);
							star3.addAction(Actions.sequence(
								Actions.delay(0.2f + eatItem4*0.1f),
								Actions.parallel( 
									Actions.moveTo(arrayItems[i][j].getposX() + 120*ratioX, arrayItems[i][j].getposY() - 20 * ratioY, 0.5f),
									Actions.alpha(0, 0.5f)
								),
								Actions.removeActor()
							));
							
							getStage().addActor(star1);
							getStage().addActor(star2);
							getStage().addActor(star3);
							break;
						case 5:
							eatItem5++;
							effectRegion		=		itemAtlas.findRegion("hieu-ung-5");
							star		=		itemAtlas.findRegion("star5");
							effect	=	new Image(effectRegion);
							effect.setSize(93 * ratioX, 94 * ratioY);
							effect.setOrigin(effect.getWidth()/2, effect.getHeight()/2);
							effect.setPosition(arrayItems[i][j].getposX(), arrayItems[i][j].getposY()-5*ratioY);
							effect.addAction(Actions.sequence(
								Actions.delay(eatItem5*0.1f),
								Actions.scaleTo(2.3f, 2.3f, 0.5f),
								new Action() {
									@Override
									public boolean act(float delta) {
										if(soundStatus == 0){
											Assets.effet.play();
										}
										return true;
									}
									
								},
								Actions.alpha(0, 0.2f),
								Actions.removeActor()	
							));
							getStage().addActor(effect);
							
							star1	=	new Image(star);
							star1.setSize(20 * ratioX, 20 * ratioY);
							star1.setPosition(arrayItems[i][j].getposX() + 47*ratioX, arrayItems[i][j].getposY() + 47 * ratioY);
							star1.addAction(Actions.sequence(
								Actions.delay(0.2f + eatItem5*0.1f),
								Actions.parallel( 
										Actions.moveTo(arrayItems[i][j].getposX() - 20  * ratioX, arrayItems[i][j].getposY() + 120 * ratioY, 0.5f),
										Actions.alpha(0, 0.5f)
								),
								Actions.removeActor()
							));
							star2	=	new Image(star);
							star2.setSize(20 * ratioX, 20 * ratioY);
							star2.setPosition(arrayItems[i][j].getposX() + 47*ratioX, arrayItems[i][j].getposY() + 47 * ratioY);
							star2.addAction(Actions.sequence(
								Actions.delay(0.2f + eatItem5*0.1f),
								Actions.parallel( 
									Actions.moveTo(arrayItems[i][j].getposX() - 47 * ratioX, arrayItems[i][j].getposY() + 47 * ratioY, 0.5f),
									Actions.alpha(0, 0.5f)
								),
								Actions.removeActor()
							));
							star3	=	new Image(star);
							star3.setSize(20 * ratioX, 20 * ratioY);
							star3.setPosition(arrayItems[i][j].getposX() + 47 * ratioX, arrayItems[i][j].getposY() + 47 * ratioY);
							star3.addAction(Actions.sequence(
								Actions.delay(0.2f + eatItem5*0.1f),
								Actions.parallel( 
									Actions.moveTo(arrayItems[i][j].getposX() + 120*ratioX, arrayItems[i][j].getposY() - 20 * ratioY, 0.5f),
									Actions.alpha(0, 0.5f)
								),
								Actions.removeActor()
							));
							getStage().addActor(star1);
							getStage().addActor(star2);
							getStage().addActor(star3);
							break;
						case 6:
							eatItem6++;
							effectRegion		=		itemAtlas.findRegion("hieu-ung-6");
							// Ids 6 to 10 use their own burst region but the same star region as
							// id 5.
							star		=		itemAtlas.findRegion("star5");
							effect	=	new Image(effectRegion);
							effect.setSize(93 * ratioX, 94 * ratioY);
							effect.setOrigin(effect.getWidth()/2, effect.getHeight()/2);
							effect.setPosition(arrayItems[i][j].getposX(), arrayItems[i][j].getposY()-5*ratioY);
							effect.addAction(Actions.sequence(
								Actions.delay(eatItem6*0.1f),
								Actions.scaleTo(2.3f, 2.3f, 0.5f),
								new Action() {
									@Override
									public boolean act(float delta) {
										if(soundStatus == 0){
											Assets.effet.play();
										}
										return true;
									}
									
								},
								Actions.alpha(0, 0.2f),
								Actions.removeActor()	
							));
							getStage().addActor(effect);
							
							star1	=	new Image(star);
							star1.setSize(20 * ratioX, 20 * ratioY);
							star1.setPosition(arrayItems[i][j].getposX() + 47*ratioX, arrayItems[i][j].getposY() + 47 * ratioY);
							star1.addAction(Actions.sequence(
								Actions.delay(0.2f + eatItem6*0.1f),
								Actions.parallel( 
										Actions.moveTo(arrayItems[i][j].getposX() - 20  * ratioX, arrayItems[i][j].getposY() + 120 * ratioY, 0.5f),
										Actions.alpha(0, 0.5f)
								),
								Actions.removeActor()
							));
							star2	=	new Image(star);
							star2.setSize(20 * ratioX, 20 * ratioY);
							star2.setPosition(arrayItems[i][j].getposX() + 47*ratioX, arrayItems[i][j].getposY() + 47 * ratioY);
							star2.addAction(Actions.sequence(
								Actions.delay(0.2f + eatItem6*0.1f),
								Actions.parallel( 
									Actions.moveTo(arrayItems[i][j].getposX() - 47 * ratioX, arrayItems[i][j].getposY() + 47 * ratioY, 0.5f),
									Actions.alpha(0, 0.5f)
								),
								Actions.removeActor()
							));
							star3	=	new Image(star);
							star3.setSize(20 * ratioX, 20 * ratioY);
							star3.setPosition(arrayItems[i][j].getposX() + 47 * ratioX, arrayItems[i][j].getposY() + 47 * ratioY);
							star3.addAction(Actions.sequence(
								Actions.delay(0.2f + eatItem6*0.1f),
								Actions.parallel( 
									Actions.moveTo(arrayItems[i][j].getposX() + 120*ratioX, arrayItems[i][j].getposY() - 20 * ratioY, 0.5f),
									Actions.alpha(0, 0.5f)
								),
								Actions.removeActor()
							));
							getStage().addActor(star1);
							getStage().addActor(star2);
							getStage().addActor(star3);
							break;
						case 7:
							eatItem7++;
							effectRegion		=		itemAtlas.findRegion("hieu-ung-7");
							star		=		itemAtlas.findRegion("star5");
							effect	=	new Image(effectRegion);
							effect.setSize(93 * ratioX, 94 * ratioY);
							effect.setOrigin(effect.getWidth()/2, effect.getHeight()/2);
							effect.setPosition(arrayItems[i][j].getposX(), arrayItems[i][j].getposY()-5*ratioY);
							effect.addAction(Actions.sequence(
								Actions.delay(eatItem7*0.1f),
								Actions.scaleTo(2.3f, 2.3f, 0.5f),
								new Action() {
									@Override
									public boolean act(float delta) {
										if(soundStatus == 0){
											Assets.effet.play();
										}
										return true;
									}
									
								},
								Actions.alpha(0, 0.2f),
								Actions.removeActor()	
							));
							getStage().addActor(effect);
							
							star1	=	new Image(star);
							star1.setSize(20 * ratioX, 20 * ratioY);
							star1.setPosition(arrayItems[i][j].getposX() + 47*ratioX, arrayItems[i][j].getposY() + 47 * ratioY);
							star1.addAction(Actions.sequence(
								Actions.delay(0.2f + eatItem7*0.1f),
								Actions.parallel( 
										Actions.moveTo(arrayItems[i][j].getposX() - 20  * ratioX, arrayItems[i][j].getposY() + 120 * ratioY, 0.5f),
										Actions.alpha(0, 0.5f)
								),
								Actions.removeActor()
							));
							star2	=	new Image(star);
							star2.setSize(20 * ratioX, 20 * ratioY);
							star2.setPosition(arrayItems[i][j].getposX() + 47*ratioX, arrayItems[i][j].getposY() + 47 * ratioY);
							star2.addAction(Actions.sequence(
								Actions.delay(0.2f + eatItem7*0.1f),
								Actions.parallel( 
									Actions.moveTo(arrayItems[i][j].getposX() - 47 * ratioX, arrayItems[i][j].getposY() + 47 * ratioY, 0.5f),
									Actions.alpha(0, 0.5f)
								),
								Actions.removeActor()
							));
							star3	=	new Image(star);
							star3.setSize(20 * ratioX, 20 * ratioY);
							star3.setPosition(arrayItems[i][j].getposX() + 47 * ratioX, arrayItems[i][j].getposY() + 47 * ratioY);
							star3.addAction(Actions.sequence(
								Actions.delay(0.2f + eatItem7*0.1f),
								Actions.parallel( 
									Actions.moveTo(arrayItems[i][j].getposX() + 120*ratioX, arrayItems[i][j].getposY() - 20 * ratioY, 0.5f),
									Actions.alpha(0, 0.5f)
								),
								Actions.removeActor()
							));
							getStage().addActor(star1);
							getStage().addActor(star2);
							getStage().addActor(star3);
							break;
						case 8:
							eatItem8++;
							effectRegion		=		itemAtlas.findRegion("hieu-ung-8");
							star		=		itemAtlas.findRegion("star5");
							effect	=	new Image(effectRegion);
							effect.setSize(93 * ratioX, 94 * ratioY);
							effect.setOrigin(effect.getWidth()/2, effect.getHeight()/2);
							effect.setPosition(arrayItems[i][j].getposX(), arrayItems[i][j].getposY()-5*ratioY);
							effect.addAction(Actions.sequence(
								Actions.delay(eatItem8*0.1f),
								Actions.scaleTo(2.3f, 2.3f, 0.5f),
								new Action() {
									@Override
									public boolean act(float delta) {
										if(soundStatus == 0){
											Assets.effet.play();
										}
										return true;
									}
									
								},
								Actions.alpha(0, 0.2f),
								Actions.removeActor()	
							));
							getStage().addActor(effect);
							
							star1	=	new Image(star);
							star1.setSize(20 * ratioX, 20 * ratioY);
							star1.setPosition(arrayItems[i][j].getposX() + 47*ratioX, arrayItems[i][j].getposY() + 47 * ratioY);
							star1.addAction(Actions.sequence(
								Actions.delay(0.2f + eatItem8*0.1f),
								Actions.parallel( 
										Actions.moveTo(arrayItems[i][j].getposX() - 20  * ratioX, arrayItems[i][j].getposY() + 120 * ratioY, 0.5f),
										Actions.alpha(0, 0.5f)
								),
								Actions.removeActor()
							));
							star2	=	new Image(star);
							star2.setSize(20 * ratioX, 20 * ratioY);
							star2.setPosition(arrayItems[i][j].getposX() + 47*ratioX, arrayItems[i][j].getposY() + 47 * ratioY);
							star2.addAction(Actions.sequence(
								Actions.delay(0.2f + eatItem8*0.1f),
								Actions.parallel( 
									Actions.moveTo(arrayItems[i][j].getposX() - 47 * ratioX, arrayItems[i][j].getposY() + 47 * ratioY, 0.5f),
									Actions.alpha(0, 0.5f)
								),
								Actions.removeActor()
							));
							star3	=	new Image(star);
							star3.setSize(20 * ratioX, 20 * ratioY);
							star3.setPosition(arrayItems[i][j].getposX() + 47 * ratioX, arrayItems[i][j].getposY() + 47 * ratioY);
							star3.addAction(Actions.sequence(
								Actions.delay(0.2f + eatItem8*0.1f),
								Actions.parallel( 
									Actions.moveTo(arrayItems[i][j].getposX() + 120*ratioX, arrayItems[i][j].getposY() - 20 * ratioY, 0.5f),
									Actions.alpha(0, 0.5f)
								),
								Actions.removeActor()
							));
							getStage().addActor(star1);
							getStage().addActor(star2);
							getStage().addActor(star3);
							break;
						case 9:
							eatItem9++;
							effectRegion		=		itemAtlas.findRegion("hieu-ung-9");
							star		=		itemAtlas.findRegion("star5");
							effect	=	new Image(effectRegion);
							effect.setSize(93 * ratioX, 94 * ratioY);
							effect.setOrigin(effect.getWidth()/2, effect.getHeight()/2);
							effect.setPosition(arrayItems[i][j].getposX(), arrayItems[i][j].getposY()-5*ratioY);
							effect.addAction(Actions.sequence(
								Actions.delay(eatItem9*0.1f),
								Actions.scaleTo(2.3f, 2.3f, 0.5f),
								new Action() {
									@Override
									public boolean act(float delta) {
										if(soundStatus == 0){
											Assets.effet.play();
										}
										return true;
									}
									
								},
								Actions.alpha(0, 0.2f),
								Actions.removeActor()	
							));
							getStage().addActor(effect);
							
							star1	=	new Image(star);
							star1.setSize(20 * ratioX, 20 * ratioY);
							star1.setPosition(arrayItems[i][j].getposX() + 47*ratioX, arrayItems[i][j].getposY() + 47 * ratioY);
							star1.addAction(Actions.sequence(
								Actions.delay(0.2f + eatItem9*0.1f),
								Actions.parallel( 
										Actions.moveTo(arrayItems[i][j].getposX() - 20  * ratioX, arrayItems[i][j].getposY() + 120 * ratioY, 0.5f),
										Actions.alpha(0, 0.5f)
								),
								Actions.removeActor()
							));
							star2	=	new Image(star);
							star2.setSize(20 * ratioX, 20 * ratioY);
							star2.setPosition(arrayItems[i][j].getposX() + 47*ratioX, arrayItems[i][j].getposY() + 47 * ratioY);
							star2.addAction(Actions.sequence(
								Actions.delay(0.2f + eatItem9*0.1f),
								Actions.parallel( 
									Actions.moveTo(arrayItems[i][j].getposX() - 47 * ratioX, arrayItems[i][j].getposY() + 47 * ratioY, 0.5f),
									Actions.alpha(0, 0.5f)
								),
								Actions.removeActor()
							));
							star3	=	new Image(star);
							star3.setSize(20 * ratioX, 20 * ratioY);
							star3.setPosition(arrayItems[i][j].getposX() + 47 * ratioX, arrayItems[i][j].getposY() + 47 * ratioY);
							star3.addAction(Actions.sequence(
								Actions.delay(0.2f + eatItem9*0.1f),
								Actions.parallel( 
									Actions.moveTo(arrayItems[i][j].getposX() + 120*ratioX, arrayItems[i][j].getposY() - 20 * ratioY, 0.5f),
									Actions.alpha(0, 0.5f)
								),
								Actions.removeActor()
							));
							getStage().addActor(star1);
							getStage().addActor(star2);
							getStage().addActor(star3);
							break;
						case 10:
							eatItem10++;
							effectRegion		=		itemAtlas.findRegion("hieu-ung-10");
							star		=		itemAtlas.findRegion("star5");
							effect	=	new Image(effectRegion);
							effect.setSize(93 * ratioX, 94 * ratioY);
							effect.setOrigin(effect.getWidth()/2, effect.getHeight()/2);
							effect.setPosition(arrayItems[i][j].getposX(), arrayItems[i][j].getposY()-5*ratioY);
							effect.addAction(Actions.sequence(
								Actions.delay(eatItem10*0.1f),
								Actions.scaleTo(2.3f, 2.3f, 0.5f),
								new Action() {
									@Override
									public boolean act(float delta) {
										if(soundStatus == 0){
											Assets.effet.play();
										}
										return true;
									}
									
								},
								Actions.alpha(0, 0.2f),
								Actions.removeActor()	
							));
							getStage().addActor(effect);
							
							star1	=	new Image(star);
							star1.setSize(20 * ratioX, 20 * ratioY);
							star1.setPosition(arrayItems[i][j].getposX() + 47*ratioX, arrayItems[i][j].getposY() + 47 * ratioY);
							star1.addAction(Actions.sequence(
								Actions.delay(0.2f + eatItem10*0.1f),
								Actions.parallel( 
										Actions.moveTo(arrayItems[i][j].getposX() - 20  * ratioX, arrayItems[i][j].getposY() + 120 * ratioY, 0.5f),
										Actions.alpha(0, 0.5f)
								),
								Actions.removeActor()
							));
							star2	=	new Image(star);
							star2.setSize(20 * ratioX, 20 * ratioY);
							star2.setPosition(arrayItems[i][j].getposX() + 47*ratioX, arrayItems[i][j].getposY() + 47 * ratioY);
							star2.addAction(Actions.sequence(
								Actions.delay(0.2f + eatItem10*0.1f),
								Actions.parallel( 
									Actions.moveTo(arrayItems[i][j].getposX() - 47 * ratioX, arrayItems[i][j].getposY() + 47 * ratioY, 0.5f),
									Actions.alpha(0, 0.5f)
								),
								Actions.removeActor()
							));
							star3	=	new Image(star);
							star3.setSize(20 * ratioX, 20 * ratioY);
							star3.setPosition(arrayItems[i][j].getposX() + 47 * ratioX, arrayItems[i][j].getposY() + 47 * ratioY);
							star3.addAction(Actions.sequence(
								Actions.delay(0.2f + eatItem10*0.1f),
								Actions.parallel( 
									Actions.moveTo(arrayItems[i][j].getposX() + 120*ratioX, arrayItems[i][j].getposY() - 20 * ratioY, 0.5f),
									Actions.alpha(0, 0.5f)
								),
								Actions.removeActor()
							));
							getStage().addActor(star1);
							getStage().addActor(star2);
							getStage().addActor(star3);
							break;
						// An id outside 1 to 10 only sets the locals and shows no burst or stars.
						default:
							effectRegion		=		itemAtlas.findRegion("hieu-ung-1");
							star		=		itemAtlas.findRegion("star1");
							break;
						}
						// Refreshes both score labels after each cleared monster, so they end on
						// the final total.
						updateTextItems();
					}
					// The cleared monster leaves the live board only here, after its animations
					// were built from its position.
					if(arrayItems[i][j].getValue() >= 3 && arrayItems[i][j]!=null){
						arrayItems[i][j]	=	null;
					}
				}
			}
		}
	}
	//---------------------------------------------------------------------------------------------------	
	private void playSound(){
		
		if(soundStatus == 0){
			if(eatItem1 > 0){
				Assets.monster1.play();
			}
			if(eatItem2 > 0){
				Assets.monster2.play();
			}
			if(eatItem3 > 0){
				Assets.monster3.play();
			}
			if(eatItem4 > 0){
				Assets.monster4.play();
			}
			if(eatItem5 > 0){
				Assets.monster5.play();
			}
			if(eatItem6 > 0){
				Assets.monster5.play();
			}
			if(eatItem7 > 0){
				Assets.monster5.play();
			}
			if(eatItem8 > 0){
				Assets.monster5.play();
			}
			if(eatItem9 > 0){
				Assets.monster5.play();
			}
			if(eatItem10 > 0){
				Assets.monster5.play();
			}
		}
	}
	//---------------------------------------------------------------------------------------------------	
	private void updateTextItems() {
		// Re-centers the score label on its board at x 555 after each change.
		scoreLabel.setText(""+score);
		scoreLabel.setPosition(555 * ratioX - scoreLabel.getPrefWidth() / 2, 1161 * ratioY);
		// The best score follows the score in memory only; save() is what stores it.
		if(score > bestscore){
			bestscore = score;
			bestscoreLabel.setText(""+bestscore);
			bestscoreLabel.setPosition(153 * ratioX - bestscoreLabel.getPrefWidth() / 2, 1163 * ratioY);
		}
	}
	//---------------------------------------------------------------------------------------------------	
	private boolean checkGameOver(){
		// Counts the occupied inner cells and reports game over when all
		// (max_row-2)*(max_column-2) = 25 are taken; addEvent calls it after clearing, so a full
		// board that just made a match is not over.
		int icount	=	0;
		for(int i = 1; i < max_row - 1; i++){
			for(int j = 1; j < max_column - 1; j++){
				if(arrayItemsUse[i-1][j-1]!=null){
					icount	++;
				}	
			}
		}
		if(icount >= (max_row-2)*(max_column-2)){
			return true;
		}else{
			return false;
		}
	}
	//---------------------------------------------------------------------------------------------------	
	private void showGameOver(){
		// Stores the best score, then wipes the stored board and score so the next start is fresh.
		// It shows the result dialog, then submits the score through the platform listener when
		// that reports signed in, and otherwise asks it to log in.
		save();
		clearnID();
		DialogGameOver gameover	=	new DialogGameOver(GameScreen.this, dialogAtlas, buttonAtlas, 0, 0);
		gameover.show();
		if(MainStarter.getConnectInterfaceListener()!=null){
			if(MainStarter.getConnectInterfaceListener().getSignedInGPGS()){
				MainStarter.getConnectInterfaceListener().submitScoreGPGS(score, 0);
			}else{
				MainStarter.getConnectInterfaceListener().loginGPGS();
			}
		}
	}
	//---------------------------------------------------------------------------------------------------	
	public void setstatusGame(GameState _status){
		// Lets other classes change the phase; any value other than PLAYING blocks new swipes.
		state	=	_status;
	}
	//---------------------------------------------------------------------------------------------------	
	public void save(){
		// Stores only the best score; the board is stored separately through getitemID and saveID.
		DataCenter.getInstance().savebestscores(bestscore);
	}
	//---------------------------------------------------------------------------------------------------	
	public void setnumberclickmenu(int _number){
		// Setting 0 here lets the menu button open its dialog again.
		numberclickmenu	=	_number;
	}
	//---------------------------------------------------------------------------------------------------	
	@Override
	public void render(float delta) {
		// Checks the threshold every frame after drawing: a score of 2001 or more starts the
		// hand-over once, and checkupdate keeps it from starting again while the effect plays.
		super.render(delta);
		if(score>2000&&checkupdate == false){
			changeScreen();
			checkupdate	=	true;
		}
	}
	//---------------------------------------------------------------------------------------------------	
	@SuppressWarnings("static-access")
	private void changeScreen(){
		// Wipes the stored board so a later start does not rebuild this one, and stores the best
		// score when it beats the saved one. It then plays a 2 s effect that scales to 3 and
		// rotates to 300 degrees before switching to GameScreen66.
		clearnID();
		if(bestscore > DataCenter.getInstance().getbestscores()){
			save();
		}
		effchange		=	new Texture("hieu-ung-chuyen-screen.png");
		effimg  =	new Image(effchange);            
		effimg.setSize(720 * ratioX , 720 * ratioY);             
		effimg.setPosition(0, 250 * ratioY);                 
		// Origin at the center so the scale and rotation happen around the image's middle.
		effimg.setOrigin(effimg.getWidth()/2, effimg.getHeight()/2);
		effimg.addAction(Actions.sequence(
				Actions.parallel(
					Actions.scaleTo(3.0f, 3.0f, 2.0f),
					Actions.rotateTo(300, 2.0f)
				),
				new Action() {
					
					@Override
					public boolean act(float delta) {
						// Runs once the 2 s scale and rotation are done; it passes the current
						// score to the new screen and makes it the active screen.
						AbstractScreen mainMenuScreen = new GameScreen66(getGame(),"Game Screen",score);
						getGame().setScreen(mainMenuScreen);
						return false;
					}
				},
				Actions.removeActor()	
		));
		getStage().addActor(effimg);
		
	}
	@Override
	public void dispose() {
		super.dispose();
		// Frees only the textures this screen created itself; effchange exists only if
		// changeScreen ran.
		bgGameScreen.dispose();
		if(effchange!=null){
			effchange.dispose();
		}
	}
}
