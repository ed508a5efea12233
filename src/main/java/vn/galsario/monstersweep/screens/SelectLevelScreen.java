/*
 * Builds the level-select screen as four screen-sized pages stacked in a table inside a
 * vertical-only scroll pane. Each page holds a background image, some looping scene2d animations
 * and a share of the 60 level buttons. Each button's place comes from getPosX/getPosY, its stars
 * from getnumberstar and its open state from checkopen. Those last two weigh the saved score from
 * DataCenter against the item table in ContantUtils. Page one (levels 1-20) is the bottom row and
 * the view starts there; the back button and the Escape/Back key both fade over to the main menu.
 */
package vn.galsario.monstersweep.screens;

import static com.badlogic.gdx.scenes.scene2d.actions.Actions.delay;
import static com.badlogic.gdx.scenes.scene2d.actions.Actions.forever;
import static com.badlogic.gdx.scenes.scene2d.actions.Actions.moveTo;
import static com.badlogic.gdx.scenes.scene2d.actions.Actions.rotateTo;
import static com.badlogic.gdx.scenes.scene2d.actions.Actions.scaleTo;
import static com.badlogic.gdx.scenes.scene2d.actions.Actions.sequence;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input.Keys;
import com.badlogic.gdx.InputAdapter;
import com.badlogic.gdx.InputMultiplexer;
import com.badlogic.gdx.InputProcessor;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.scenes.scene2d.Action;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.ScrollPane;
import com.badlogic.gdx.scenes.scene2d.ui.Skin;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.moribitotech.mtx.game.AbstractGame;
import com.moribitotech.mtx.interfaces.IScreen;
import com.moribitotech.mtx.scene2d.ui.ButtonLight;
import com.moribitotech.mtx.screen.AbstractScreen;
import com.moribitotech.mtx.settings.AppSettings;

import vn.galsario.monstersweep.MainStarter;
import vn.galsario.monstersweep.assets.Assets;
import vn.galsario.monstersweep.data.DataCenter;
import vn.galsario.monstersweep.models.ButtonLevelNew;
import vn.galsario.monstersweep.utils.ContantUtils;

// Man hinh chon level
public class SelectLevelScreen extends AbstractScreen implements IScreen {
	/**
	 * One button per level, at index level number minus one. The loops in setUpMenu write indices
	 * 0 to 59, so ContantUtils.itemsAllLevel must hold at least 60 entries.
	 */
	private ButtonLevelNew [] listbuttons;

	/**
	 * Scale factors from design units to world units; every hard-coded size and position below is
	 * multiplied by one of them, e.g. level 1's x of 529 becomes 529*ratioX.
	 */
	private float ratioX =AppSettings.getWorldPositionXRatio();
	private float ratioY =AppSettings.getWorldPositionYRatio();
	/**
	 * Fetched from the asset manager when the screen is built, so the atlas must already be loaded
	 * by then; the asset manager, not this screen, owns it.
	 */
	private TextureAtlas selectlevelAtlas = getAssetManager().get(
			"common/selectlevel.txt", TextureAtlas.class);

	private ButtonLight monsterbg1;
	
	private ButtonLight smoke;
	
	private ScrollPane scrollpane;
	private Skin skin;

	private Image chuy1;

	private Image chuy2;

	private ButtonLight monster;

	private Image chuy3;

	private Image cloud2;

	private Image cloud3;

	/**
	 * group1 to group4 hold levels 1-20, 21-37, 38-49 and 50-60; the table gives each exactly one
	 * screen of space.
	 */
	private Group group1;

	private Group group2;

	private Group group3;

	private Group group4;

	private Image hieuungqueen;

	private Image cloud1;

	private Image queen;

	private Image cloud4;

	private Image cloud5;

	private Image windmill;

	private Image bg1;

	/**
	 * The background textures are loaded straight from files rather than through the asset
	 * manager, which is why dispose frees them here.
	 */
	private Texture bg1Texture;

	private Image bg2;

	private Texture bg2Texture;

	private Image bg3;

	private Texture bg3Texture;

	private Image bg4;

	private Texture bg4Texture;

	private Table levelsTable;

	private ButtonLight btnback;

	public SelectLevelScreen(AbstractGame game, String screenName) {
		super(game, screenName);
		// Builds every actor before the input setup below, so the stage already holds the scroll
		// pane and back button when the multiplexer starts routing events to it.
		setUpMenu();
		// This runs after setUpMenu, so the buttons were built from the saved level before it is
		// raised to 1; checkopen's _id == 1 test keeps level 1 open either way.
		if (DataCenter.getInstance().getlevel() < 1)
			DataCenter.getInstance().setlevel(1);
		// Music starts only when the music setting reads 0; the track then loops at half volume.
		if (DataCenter.getInstance().getMusic() == 0) {
			Assets.backgroundMusic1.setVolume(0.5f);
			Assets.backgroundMusic1.setLooping(true);
			Assets.backgroundMusic1.play();
		}
		// On Escape or Android Back: stops the music if it is playing, fades this screen out and a
		// new main menu in over 0.5 s each, then calls showAdInters on the connect listener when
		// one is registered.
		InputProcessor inputProcessor2= new InputAdapter(){
			@Override
			public boolean keyDown(int keycode) {
				if(keycode == Keys.ESCAPE || keycode ==Keys.BACK)
				{
					if(Assets.backgroundMusic1.isPlaying())
					{
						Assets.backgroundMusic1.stop();
					}
					AbstractScreen loadGameScreen =null;
					loadGameScreen= new MainMenuScreen(getGame(),"MAINMENU Screen");
					Action actionCurrent = Actions.fadeOut(0.5f);
					Action actionNext = Actions.fadeIn(0.5f);
					getGame().setScreenWithTransition(SelectLevelScreen.this, actionCurrent, loadGameScreen, actionNext, true);
					if(MainStarter.getConnectInterfaceListener()!=null){
						MainStarter.getConnectInterfaceListener().showAdInters();
					}
				}

				// Returning false leaves the key unconsumed, so any processor after this one would
				// still see it.
				return false;
			}

		};
		// The stage comes first in the multiplexer, so its actors get each event before the key
		// handler does.
		InputMultiplexer inputMultiplexer = new InputMultiplexer(getStage(),
				inputProcessor2);
		Gdx.input.setInputProcessor(inputMultiplexer);
		// Without catching the back key, Android Back would leave the app instead of reaching the
		// handler above.
		Gdx.input.setCatchBackKey(true);
	}

	@Override
	public void setUpScreenElements() {
		// Dark grey, fully opaque clear colour, visible wherever no actor covers the screen.
		setOpenGLClearColor(0.1f, 0.1f, 0.1f, 1.0f);
	}

	// tao cac man choi, nut back va scroll pane
	@Override
	public void setUpMenu() {
		

		levelsTable= new Table();
		// Anchors the pages to the table's top-left; the zero pads keep the four pages flush
		// against each other.
		levelsTable.top().left().pad(0f*ratioY, 0f*ratioX, 0f*ratioY, 0f*ratioX);
		levelsTable.setPosition(0, 0);
		int numberOfLevels = ContantUtils.itemsAllLevel.length;
		listbuttons  = new ButtonLevelNew[numberOfLevels];

		Label.LabelStyle style1 = new Label.LabelStyle();
		style1.font = getAssetManager().get(
				"font/JANDAMANATEESOLID18.fnt", BitmapFont.class);
		// The font belongs to the asset manager, so this scale changes its shared data and affects
		// every other user of that font, not only these labels.
		style1.font.getData().setScale(AppSettings.getWorldSizeRatio());
		group1 = new Group() ;
		bg1Texture =new Texture("bg-1.png");
		bg1 = new Image(bg1Texture);
		// Each background is stretched to exactly one screen, matching the cell size the table
		// later gives its page.
		bg1.setSize(AppSettings.SCREEN_W, AppSettings.SCREEN_H);
		group1.addActor(bg1);
		monsterbg1=  new ButtonLight(100, 100,
				selectlevelAtlas.findRegion("bg-1-monster-1"), true);
		monsterbg1.setSize(136f*ratioX, 253f*ratioY);
		// Placed against the right edge: x is SCREEN_W minus its width, plus 3 design units so it
		// slightly overhangs.
		monsterbg1.setPosition(AppSettings.SCREEN_W-monsterbg1.getWidth()+3f*ratioX, 220f*ratioY);
		// After an initial 0.25 s wait the frame switches to monster-2, waits 0.25 s, switches
		// back to monster-1, waits 0.25 s and repeats, a 0.5 s cycle. Each anonymous action
		// returns true on its first act call, so the swap finishes at once and the sequence moves
		// on to the next delay.
		monsterbg1.addAction(sequence(delay(0.25f),forever(sequence(new Action() {
			
			@Override
			public boolean act(float delta) {
				monsterbg1.setTextureRegion(selectlevelAtlas.findRegion("bg-1-monster-2"), true);
				return true;
			}
		},delay(0.25f), new Action() {
			@Override
			public boolean act(float delta) {
				monsterbg1.setTextureRegion(selectlevelAtlas.findRegion("bg-1-monster-1"), true);
				return true;
			}
		},delay(0.25f)))));
		group1.addActor(monsterbg1);
		int icount;
		// icount is declared outside the loop because each later loop carries on from where the
		// previous one stopped; the level number is always icount + 1.
		for (icount = 0; icount < 20; icount++) {
			// Each button gets its level number, its design position scaled by getPosX/getPosY,
			// its star count and whether it is open.
			listbuttons[icount] = new ButtonLevelNew(this,selectlevelAtlas,style1,
					getPosX(icount + 1), getPosY(icount + 1), icount + 1,
					getnumberstar(icount + 1), checkopen(icount + 1));

			group1.addActor(listbuttons[icount]);
		}

		group2 = new Group() ;
		bg2Texture =new Texture("bg-2.png");
		bg2 = new Image(bg2Texture);
		bg2.setSize(AppSettings.SCREEN_W, AppSettings.SCREEN_H);
		group2.addActor(bg2);

		hieuungqueen= new Image( selectlevelAtlas.findRegion("queen-hieu-ung"));
		hieuungqueen.setSize(92f*ratioX, 91f*ratioY);
		hieuungqueen.setPosition(291f*ratioX, 1042f*ratioY);
		hieuungqueen.setOrigin(hieuungqueen.getWidth()/2f, hieuungqueen.getHeight()/2F);
		// Origin at the centre so rotation and scale happen in place; the loop is four 0.5 s steps
		// (back to scale 1, swing to 30 then -30 degrees, grow to scale 3), 2 s per cycle.
		hieuungqueen.addAction(forever(sequence(scaleTo(1, 1, 0.5f),rotateTo(30, 0.5f),rotateTo(-30, 0.5f),scaleTo(3, 3, 0.5f))));

		group2.addActor(hieuungqueen);

		cloud1 = new Image( selectlevelAtlas.findRegion("cloud-2"));
		cloud1.setSize(158f*ratioX, 92f*ratioY);
		cloud1.setPosition(435f*ratioX, 1142f*ratioY);
		cloud1.setOrigin(cloud1.getWidth()/2f, cloud1.getHeight()/2F);
		// moveTo targets are fixed when the action is built, from the start y, so the cloud bobs
		// between y+50 and y-50 (scaled) at 3 s per leg; the first leg covers 50 units, later legs
		// 100.
		cloud1.addAction(forever(sequence(moveTo(cloud1.getX(), cloud1.getY()+50f*ratioY, 3),moveTo(cloud1.getX(), cloud1.getY()-50f*ratioY, 3))));
		group2.addActor(cloud1);

		queen = new Image( selectlevelAtlas.findRegion("queen"));
		queen.setSize(73f*ratioX, 60f*ratioY);
		queen.setPosition(305f*ratioX, 1062f*ratioY);
		group2.addActor(queen);

		// Continues from level 21; levels 21-37 go on the second page.
		for (; icount < 37 ; icount++) {
			listbuttons[icount] = new ButtonLevelNew(this,selectlevelAtlas,style1,
					getPosX(icount + 1), getPosY(icount + 1), icount +1,
					getnumberstar(icount +1), checkopen(icount+1));

			group2.addActor(listbuttons[icount]);
		}

		group3 = new Group() ;
		bg3Texture =new Texture("bg-3.png");
		bg3= new Image(bg3Texture);
		bg3.setSize(AppSettings.SCREEN_W, AppSettings.SCREEN_H);
		group3.addActor(bg3);	
		
		smoke=  new ButtonLight(100, 100,selectlevelAtlas.findRegion("smoke-1"), true);
		smoke.setSize(158f*ratioX, 421f*ratioY);
		smoke.setPosition(378f*ratioX, 823f*ratioY);
		// Seven-step loop: smoke-2 through smoke-7, then back to smoke-1, 0.25 s apart, so one
		// cycle lasts 1.75 s after the first 0.25 s delay.
		smoke.addAction(sequence(delay(0.25f),forever(sequence(new Action() {
			
			@Override
			public boolean act(float delta) {
				smoke.setTextureRegion(selectlevelAtlas.findRegion("smoke-2"), true);
				return true;
			}
		},delay(0.25f), new Action() {
			@Override
			public boolean act(float delta) {
				smoke.setTextureRegion(selectlevelAtlas.findRegion("smoke-3"), true);
				return true;
			}
		},delay(0.25f),new Action() {
			@Override
			public boolean act(float delta) {
				smoke.setTextureRegion(selectlevelAtlas.findRegion("smoke-4"), true);
				return true;
			}
		},delay(0.25f),new Action() {
			@Override
			public boolean act(float delta) {
				smoke.setTextureRegion(selectlevelAtlas.findRegion("smoke-5"), true);
				return true;
			}
		},delay(0.25f),new Action() {
			@Override
			public boolean act(float delta) {
				smoke.setTextureRegion(selectlevelAtlas.findRegion("smoke-6"), true);
				return true;
			}
		},delay(0.25f),new Action() {
			@Override
			public boolean act(float delta) {
				smoke.setTextureRegion(selectlevelAtlas.findRegion("smoke-7"), true);
				return true;
			}
		},delay(0.25f),new Action() {
			@Override
			public boolean act(float delta) {
				smoke.setTextureRegion(selectlevelAtlas.findRegion("smoke-1"), true);
				return true;
			}
		},delay(0.25f)))));
		group3.addActor(smoke);
		
		chuy1= new Image(selectlevelAtlas.findRegion("chuysat") );
		chuy1.setSize(102f*ratioX, 332f*ratioY);
		chuy1.setPosition(92f*ratioX, 706f*ratioY);
		// Origin at the top centre makes the image swing from its top edge like a pendulum rather
		// than spin around its middle.
		chuy1.setOrigin(chuy1.getWidth()/2f, chuy1.getHeight());
		chuy1.addAction(forever(sequence(rotateTo(30, 2f),rotateTo(-30, 2f))));
		group3.addActor(chuy1);

		chuy2= new Image(selectlevelAtlas.findRegion("chuysat") );
		chuy2.setSize(102f*ratioX, 332f*ratioY);
		chuy2.setPosition(549f*ratioX, 855f*ratioY);
		chuy2.setOrigin(chuy2.getWidth()/2f, chuy2.getHeight());
		// The 0.5 s here and the 1.5 s start delay below stagger the three swinging images so they
		// do not move in step.
		chuy2.addAction(sequence(delay(0.5f),forever(sequence(rotateTo(30, 2f),rotateTo(-30, 2f)))));
		group3.addActor(chuy2);

		chuy3= new Image(selectlevelAtlas.findRegion("chuysat") );
		chuy3.setSize(102f*ratioX, 332f*ratioY);
		chuy3.setPosition(393f*ratioX, 12f*ratioY);
		chuy3.setOrigin(chuy3.getWidth()/2f, chuy3.getHeight());
		// Swings through a narrower arc, 20 degrees each way, 2 s per side.
		chuy3.addAction(sequence(delay(1.5f),forever(sequence(rotateTo(20, 2f),rotateTo(-20, 2f)))));
		group3.addActor(chuy3);
		
		monster =new ButtonLight(100, 100,selectlevelAtlas.findRegion("monster-flying-1"), true) ;
		monster.setSize(186f*ratioX, 110f*ratioY);
		monster.setPosition(40f*ratioX, 384f*ratioY);
		// Three-frame flying loop (monster-flying-2, -3, then back to -1), 0.25 s per frame, 0.75
		// s per cycle.
		monster.addAction(sequence(delay(0.25f),forever(sequence(new Action() {
			
			@Override
			public boolean act(float delta) {
				monster.setTextureRegion(selectlevelAtlas.findRegion("monster-flying-2"), true);
				
				return true;
			}
		},delay(0.25f),new Action() {
			
			@Override
			public boolean act(float delta) {
				monster.setTextureRegion(selectlevelAtlas.findRegion("monster-flying-3"), true);
				
				return true;
			}
		},delay(0.25f),new Action() {
			
			@Override
			public boolean act(float delta) {
				monster.setTextureRegion(selectlevelAtlas.findRegion("monster-flying-1"), true);
				
				return true;
			}
		},delay(0.25f)))));
		group3.addActor(monster);
		cloud2 = new Image( selectlevelAtlas.findRegion("cloud-1"));
		cloud2.setSize(209f*ratioX, 157f*ratioY);
		cloud2.setPosition(572f*ratioX, 102f*ratioY);
		cloud2.setOrigin(cloud2.getWidth()/2f, cloud2.getHeight()/2F);
		cloud2.addAction(forever(sequence(moveTo(cloud2.getX(), cloud2.getY()+50f*ratioY, 3),moveTo(cloud2.getX(), cloud2.getY()-50f*ratioY, 3))));
		group3.addActor(cloud2);
		
		cloud3 = new Image( selectlevelAtlas.findRegion("cloud-2"));
		cloud3.setSize(158f*ratioX, 92f*ratioY);
		cloud3.setPosition(166f*ratioX, 862f*ratioY);
		cloud3.setOrigin(cloud3.getWidth()/2f, cloud3.getHeight()/2F);
		cloud3.addAction(forever(sequence(moveTo(cloud3.getX(), cloud3.getY()+50f*ratioY, 3),moveTo(cloud3.getX(), cloud3.getY()-50f*ratioY, 3))));
		group3.addActor(cloud3);
		
		// Levels 38-49 go on the third page.
		for (; icount < 49 ; icount++) {
			listbuttons[icount] = new ButtonLevelNew(this,selectlevelAtlas,style1,
					getPosX(icount + 1), getPosY(icount + 1), icount +1 ,
					getnumberstar(icount +1 ), checkopen(icount+1));

			group3.addActor(listbuttons[icount]);
		}
		group4 = new Group() ;
		bg4Texture =new Texture("bg-4.png");
		bg4= new Image(bg4Texture);
		bg4.setSize(AppSettings.SCREEN_W, AppSettings.SCREEN_H);
		group4.addActor(bg4);	
		
		cloud4 = new Image( selectlevelAtlas.findRegion("cloud-2"));
		cloud4.setSize(158f*ratioX, 92f*ratioY);
		cloud4.setPosition(383f*ratioX, 989f*ratioY);
		cloud4.setOrigin(cloud4.getWidth()/2f, cloud4.getHeight()/2F);
		cloud4.addAction(forever(sequence(moveTo(cloud4.getX(), cloud4.getY()+50f*ratioY, 3),moveTo(cloud4.getX(), cloud4.getY()-50f*ratioY, 3))));
		group4.addActor(cloud4);
		
		cloud5 = new Image( selectlevelAtlas.findRegion("cloud-2"));
		cloud5.setSize(158f*ratioX, 92f*ratioY);
		cloud5.setPosition(602f*ratioX, 832f*ratioY);
		cloud5.setOrigin(cloud5.getWidth()/2f, cloud5.getHeight()/2F);
		cloud5.addAction(forever(sequence(moveTo(cloud5.getX(), cloud5.getY()+50f*ratioY, 3),moveTo(cloud5.getX(), cloud5.getY()-50f*ratioY, 3))));
		group4.addActor(cloud5);
		
		windmill= new Image(selectlevelAtlas.findRegion("windmill-fan") );
		windmill.setSize(235f*ratioX, 236f*ratioY);
		windmill.setPosition(395f*ratioX, 739f*ratioY);
		windmill.setOrigin(windmill.getWidth()/2f, windmill.getHeight()/2f);
		// Rotating to 30000 degrees over 400 s turns about 75 degrees a second; the next step runs
		// from 30000 to -30000 over 400 s, reversing direction at about 150 degrees a second.
		windmill.addAction(forever(sequence(rotateTo(30000, 400f),rotateTo(-30000, 400f))));
		group4.addActor(windmill);
		
		// Levels 50-60 fill the top page.
		for (; icount < 60 ; icount++) {
			listbuttons[icount] = new ButtonLevelNew(this,selectlevelAtlas,style1,
					getPosX(icount + 1), getPosY(icount + 1), icount +1 ,
					getnumberstar(icount +1), checkopen(icount+1));

			group4.addActor(listbuttons[icount]);
		}

		// Rows are added top to bottom with group4 first and group1 last, so level numbers climb
		// as the player scrolls up; each row is one screen tall.
		levelsTable.add(group4).size(AppSettings.SCREEN_W, AppSettings.SCREEN_H).pad(0f*ratioY, 0f*ratioX, 0f*ratioY, 0f*ratioX);
		levelsTable.row();
		levelsTable.add(group3).size(AppSettings.SCREEN_W, AppSettings.SCREEN_H).pad(0f*ratioY, 0f*ratioX, 0f*ratioY, 0f*ratioX);
		levelsTable.row();
		levelsTable.add(group2).size(AppSettings.SCREEN_W, AppSettings.SCREEN_H).pad(0f*ratioY, 0f*ratioX, 0f*ratioY, 0f*ratioX);
		levelsTable.row();
		levelsTable.add(group1).size(AppSettings.SCREEN_W, AppSettings.SCREEN_H).pad(0f*ratioY, 0f*ratioX, 0f*ratioY, 0f*ratioX);
		
		// The skin and its atlas are created here rather than through the asset manager; the pane
		// takes its style from this skin.
		skin = new Skin(Gdx.files.internal("skin/uiskin.json"), new TextureAtlas("skin/uiskin.atlas"));
		scrollpane = new ScrollPane(levelsTable, skin);
		
		scrollpane.setColor(Color.WHITE);
		
		
		// Only vertical scrolling is allowed; with overscroll off the pane stops hard at its top
		// and bottom instead of bouncing.
		scrollpane.setScrollingDisabled(true, false);
		scrollpane.setOverscroll(false, false);
		scrollpane.setSize(AppSettings.SCREEN_W,
				AppSettings.SCREEN_H);
		// Placed at the origin, covering the whole screen. The fling that follows uses a Y
		// velocity large enough to carry the pane to its bottom edge within its 1 s, and
		// overscroll being off stops it there.
		scrollpane.setPosition(0, 0);
		// cuon xuong cuoi de bat dau tu world dau tien
		scrollpane.fling(1f, 0, -1000000000f*ratioY);
		getStage().addActor(scrollpane);
		
		//btn back
		btnback = new ButtonLight(100, 100,selectlevelAtlas.findRegion("btn-back"), true);
		btnback.setSize(139f*ratioX, 128f*ratioY);
		btnback.setPosition(0, AppSettings.SCREEN_H-btnback.getHeight());
		// The touchDown and touchUp overrides only pass through to ClickListener, whose own
		// tracking decides when clicked fires.
		btnback.addListener(new ClickListener() {

			@Override
			public boolean touchDown(InputEvent event, float x, float y,
					int pointer, int button) {
				return super.touchDown(event, x, y, pointer, button);
			}

			@Override
			public void touchUp(InputEvent event, float x, float y, int pointer,
					int button) {


				super.touchUp(event, x, y, pointer, button);
			}

			// Plays the click sound when the sound setting reads 0, then fades this screen out
			// over 1 s and a new main menu in over 0.5 s; background music is not touched on this
			// path.
			@Override
			public void clicked(InputEvent event, float x, float y) {
				if (DataCenter.getInstance().getSound() == 0) {
					Assets.buttonSound.play();
				}
				AbstractScreen mainmenuScreen = new MainMenuScreen(getGame(),
						"Game Screen");
				
				
				Action actionCurrent = Actions.fadeOut(1f);
				Action actionNext = Actions.fadeIn(0.5f);
				getGame().setScreenWithTransition(SelectLevelScreen.this,
						actionCurrent, mainmenuScreen, actionNext, true);

				super.clicked(event, x, y);
			}
		});
		getStage().addActor(btnback);
	}

	// Render ung dung
	@Override
	public void render(float delta) {
		super.render(delta);
	}

	// giai phong bo nho
	@Override
	public void dispose() {
		// Lets the base screen release its own resources first, then frees what this screen
		// created itself.
		super.dispose();
		// These textures and the skin (with its atlas) were made here, so this screen owns them. The
		// level atlas belongs to the asset manager and is not freed here.
		skin.dispose();
		bg1Texture.dispose();
		bg2Texture.dispose();
		bg3Texture.dispose();
		bg4Texture.dispose();
	}

	/**
	 * Stars for a 1-based level: the saved score against the sum of the level's nonzero item
	 * counts. At least 5x the sum gives 3, more than 4x gives 2, at least 3x gives 1, else 0. With
	 * a sum of 10: score 50 gives 3, 45 gives 2, 40 gives 1 because the 2-star test is strict, and
	 * 29 gives 0.
	 */
	private int getnumberstar(int _id) {
		int value = 0;

		int score = DataCenter.getInstance().getscorelevel(_id);
		int sum = 0;
		// If every entry is zero the sum stays 0, and any score of 0 or more then earns 3 stars.
		for (int iCount = 0; iCount < ContantUtils.itemsAllLevel[_id - 1].length; iCount++) 
		{
			if(ContantUtils.itemsAllLevel[_id- 1][iCount] !=0){	
				sum += ContantUtils.itemsAllLevel[_id - 1][iCount];
			}
		}
		if (score >= sum*5)
			value = 3;
		else if (score > sum*4)
			value = 2;
		else if (score >= sum*3)
			value = 1;
		else
			value = 0;
		return value;
	}

	/**
	 * A level is open when the saved level is at least its number, when it is level 1, or when its
	 * own saved score already reaches the 1-star mark of 3x its item sum. For example, saved level
	 * 5 opens levels 1-5, and level 8 with sum 10 and score 30 is open too.
	 */
	private boolean checkopen(int _id) {
		boolean value = false;
		if (DataCenter.getInstance().getlevel() >= _id || _id == 1) {

			value = true;
		}
		int score = DataCenter.getInstance().getscorelevel(_id);
		int sum = 0;
		for (int iCount = 0; iCount < ContantUtils.itemsAllLevel[_id - 1].length; iCount++) {
			if(ContantUtils.itemsAllLevel[_id- 1][iCount] !=0){	
				sum += ContantUtils.itemsAllLevel[_id - 1][iCount] ;
			}
		}
		if (score >= sum*3)
			value = true;

		return value;
	}

	/**
	 * Maps a 1-based level number to its x in design units, scaled by ratioX; the cases cover 1 to
	 * 60, and any other number falls through to 0.
	 */
	private float getPosX(int _id) {
		float value = 0;
		switch (_id) {
		case 21:
			value = 495;
			break;
		case 23:
			value = 468;
			break;
		case 24:
			value = 414;
			break;
		case 25:
			value = 355;
			break;
		case 26:
			value = 343;
			break;
		case 22:
			value = 549;
			break;
		case 27:
			value = 451;
			break;
		case 28:
			value = 549;
			break;
		case 29:
			value = 576;
			break;
		case 30:
			value = 603;
			break;
		case 31:
			value = 505;
			break;
		case 32:
			value = 355;
			break;
		case 33:
			value = 214;
			break;
		case 34:
			value = 32;
			break;
		case 35:
			value = 115;
			break;
		case 20:
			value = 481;
			break;
		case 16:
			value = 448;
			break;
		case 17:
			value = 334;
			break;
		case 18:
			value = 237;
			break;
		case 19:
			value = 375;
			break;
		case 15:
			value = 394;
			break;
		case 12:
			value = 237;
			break;
		case 13:
			value = 139;
			break;
		case 14:
			value = 237;
			break;
		case 9:
			value = 595;
			break;
		case 10:
			value = 523;
			break;
		case 11:
			value = 375;
			break;
		case 6:
			value = 318;
			break;
		case 7:
			value = 415;
			break;
		case 8:
			value = 523;
			break;
		case 3:
			value = 264;
			break;
		case 4:
			value = 156;
			break;
		case 5:
			value = 210;
			break;
		case 2:
			value = 415;
			break;
		case 1:
			value = 529;
			break;
		case 36:
			value = 169;
			break;
		case 37:
			value = 223;
			break;
		case 38:
			value = 260;
			break;
		case 39:
			value = 233;
			break;
		case 40:
			value = 314;
			break;
		case 41:
			value = 301;
			break;
		case 42:
			value = 274;
			break;
		case 43:
			value = 395;
			break;
		case 44:
			value = 522;
			break;
		case 45:
			value = 617;
			break;
		case 46:
			value = 47;
			break;
		case 47:
			value = 143;
			break;
		case 48:
			value = 274;
			break;
		case 49:
			value = 395;
			break;
		case 50:
			value = 610;
			break;
		case 51:
			value = 500;
			break;
		case 52:
			value = 371;
			break;
		case 53:
			value = 84;
			break;
		case 54:
			value = 120;
			break;
		case 55:
			value = 283;
			break;
		case 56:
			value = 44;
			break;
		case 57:
			value = 111;
			break;
		case 58:
			value = 228;
			break;
		case 59:
			value = 337;
			break;
		case 60:
			value = 485;
			break;
		
		}
		return value*ratioX;
	}

	/**
	 * Same mapping for y, scaled by ratioY, with any number outside 1 to 60 giving 0. scene2d's y
	 * axis points up, so values rising from 330 at level 1 to 1266 at level 20 make the first
	 * page's path climb upward.
	 */
	private float getPosY(int _id) {
		float value = 0;
		switch (_id) {
		
		case 21:
			value = 104;
			break;
		case 22:
			value = 220;
			break;
		case 23:
			value = 309;
			break;
		case 24:
			value = 387;
			break;
		case 25:
			value = 511;
			break;
		case 26:
			value = 699;
			break;
		case 27:
			value = 791;
			break;
		case 28:
			value = 763;
			break;
		case 29:
			value = 864;
			break;
		case 30:
			value = 1080;
			break;
		case 31:
			value = 993;
			break;
		case 32:
			value = 965;
			break;
		case 33:
			value = 950;
			break;
		case 34:
			value = 965;
			break;
		case 35:
			value = 1080;
			break;
		case 36:
			value = 1170;
			break;
		case 37:
			value = 1260;
			break;
		case 16:
			value = 965;
			break;
		case 17:
			value = 1039;
			break;
		case 18:
			value = 1117;
			break;
		case 19:
			value = 1178;
			break;
		case 20:
			value = 1266;
			break;
		case 14:
			value = 856;
			break;
		case 15:
			value = 841;
			break;
		case 9:
			value = 625;
			break;
		case 10:
			value = 733;
			break;
		case 11:
			value = 748;
			break;
		case 12:
			value = 692;
			break;
		case 13:
			value = 761;
			break;
		case 6:
			value = 613;
			break;
		case 7:
			value = 544;
			break;
		case 8:
			value = 488;
			break;
		case 3:
			value = 442;
			break;
		case 4:
			value = 516;
			break;
		case 5:
			value = 597;
			break;
		case 2:
			value = 386;
			break;
		case 1:
			value = 330;
			break;
		case 38:
			value = 66;
			break;
		case 39:
			value = 203;
			break;
		case 40:
			value = 277;
			break;
		case 41:
			value = 385;
			break;
		case 42:
			value = 620;
			break;
		case 43:
			value = 592;
			break;
		case 44:
			value = 576;
			break;
		case 45:
			value = 620;
			break;
		case 46:
			value = 1272;
			break;
		case 47:
			value = 1272;
			break;
		case 48:
			value = 1279;
			break;
		case 49:
			value = 1272;
			break;	
		case 50:
			value = 106;
			break;
		case 51:
			value = 134;
			break;
		case 52:
			value = 114;
			break;
		case 53:
			value = 145;
			break;
		case 54:
			value = 337;
			break;
		case 55:
			value = 409;
			break;
		case 56:
			value = 456;
			break;
		case 57:
			value = 643;
			break;
		case 58:
			value = 671;
			break;
		case 59:
			value = 643;
			break;
		case 60:
			value = 601;
			break;
		
		}
		return value*ratioY;
	}
}
