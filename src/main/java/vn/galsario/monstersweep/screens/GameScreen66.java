/*
 * Runs one play session of a monster-sliding game on an 8x8 grid: the inner 6x6 cells are the
 * field, and the outer ring holds items waiting to enter. A swipe first packs the field's items
 * toward the swipe direction (itemOldMove). Each waiting item on the opposite edge then slides
 * into the first free cell of its lane, and that edge is refilled (itemMove and the init methods).
 * Any items whose value reaches 3 are then cleared and scored (checkCanEat, eatItem). arrayItems,
 * arrayItemsUse and arrayIdExit are shared by all these steps and must stay consistent with each
 * other. The board and score are saved to DataCenter when leaving or opening the menu, restored on
 * the next construction, and wiped at game over.
 */
package vn.galsario.monstersweep.screens;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input.Keys;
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

public class GameScreen66 extends AbstractScreen implements IScreen {

    /**
     * Grid size including the one-cell ring; the field is (max_row - 2) x (max_column - 2), here
     * 6x6, and every loop below depends on that offset of one.
     */
    private int max_row = 8, max_column = 8;
    /**
     * Background texture, loaded in setUpScreenElements and released in dispose.
     */
    private Texture bgGameScreen;
    //	Ratio of Display
    private float ratioX = AppSettings.getWorldPositionXRatio();
    private float ratioY = AppSettings.getWorldPositionYRatio();

    /**
     * score starts from the constructor argument but is replaced by the saved score when a saved
     * board is restored; bestscore is raised live by updateTextItems and written out only by save.
     */
    private int score = 0, bestscore = 0;
    
    /**
     * Per-kind counts of items cleared in the current eatItem pass; they are reset at its start,
     * stagger the effects of same-kind items and decide which sounds playSound plays.
     */
    private int eatItem1 = 0,
    eatItem2 = 0,
    eatItem3 = 0,
    eatItem4 = 0,
    eatItem5 = 0,
    eatItem6 = 0,
    eatItem7 = 0,
    eatItem8 = 0,
    eatItem9 = 0,
    eatItem10 = 0;
    /**
     * The large font is used for the two score labels; style2's smaller font is used for the
     * floating "+n" labels; both are scaled by the world size ratio in setUpMenu.
     */
    Label.LabelStyle style;
    Label.LabelStyle style2;
    private TextureAtlas buttonAtlas;
    private TextureAtlas itemAtlas;
    private TextureAtlas dialogAtlas;
    private Label scoreLabel;
    private Label bestscoreLabel;

    Image broadscore;
    Image broadbestscore;
    Image playsquare;
    Image effect;
    Image star1;
    Image star2;
    Image star3;
    private ButtonLight btnmenuplay;

    /**
     * Every Items on the 8x8 grid, ring included; null means the cell is empty.
     */
    private Items arrayItems[][];
    /**
     * Id snapshot of arrayItems, with 0 for an empty cell; it is filled from DataCenter on start
     * and copied back to it by saveID.
     */
    private int arrayIdExit[][];
    /**
     * Field occupancy, offset by one so [i - 1][j - 1] describes arrayItems[i][j]; "1" means
     * occupied and null empty. Ring items never get an entry here.
     */
    private String arrayItemsUse[][];

    /**
     * Holds the touch-down point, and in touchUp becomes the vector from the down point to the up
     * point, whose angle picks the swipe direction.
     */
    private Vector2 drag;
    private Direction direction;

    /**
     * The menu button acts only while this is 0; after one click it stays blocked until
     * setnumberclickmenu resets it.
     */
    private int numberclickmenu;
    /**
     * Sound setting cached at construction and refreshed at every eatItem; 0 means sounds play,
     * the same convention getSound uses elsewhere in this class.
     */
    private int soundStatus;

    /**
     * True only between an accepted touchDown on the board and the next touchUp, so a gesture
     * started outside the board is never read as a swipe.
     */
    private boolean touchInBoard;

    /**
     * touchDown accepts swipes only in PLAYING; the menu sets PAUSE, and game over sets GAMEOVER,
     * which also keeps the back key from saving the finished board.
     */
    public enum GameState {
        GAMEOVER,
        PLAYING,
        PAUSE,
        EXIT
    }

    private GameState state;

    /**
     * The atlases are loaded first because setUpMenu and initArray draw from them, and setUpMenu
     * runs before initArray because initArray builds scoreLabel with style; initArray may also
     * replace score with the saved one.
     */
    public GameScreen66(AbstractGame game, String screenName, int _score) {
        super(game, screenName);
        setOpenGLClearColor(1f, 1f, 1f, 1f);
        buttonAtlas = getAssetManager().get("common/buttons.txt", TextureAtlas.class);
        itemAtlas = getAssetManager().get("data/sweep66.txt", TextureAtlas.class);
        dialogAtlas = getAssetManager().get("common/dialogs.txt", TextureAtlas.class);
        numberclickmenu = 0;

        score = _score;
        bestscore = DataCenter.getInstance().getbestscores();
        // Music and sound settings both use 0 for on.
        if (DataCenter.getInstance().getMusic() == 0) {
            Assets.backgroundMusic1.play();
        }
        soundStatus = DataCenter.getInstance().getSound();

        arrayItems = new Items[max_row][max_column];
        arrayIdExit = new int[max_row][max_column];
        // The occupancy array covers only the field, two cells smaller than the grid in each
        // dimension.
        arrayItemsUse = new String[max_row - 2][max_column - 2];

        setUpScreenElements();

        setUpMenu();
        initArray();
        drag = new Vector2();
        state = GameState.PLAYING;
        addEvent();

        // Handles Escape and the Android back key by going back to the main menu.
        InputProcessor backProcessor = new InputAdapter() {

            @Override
            public boolean keyDown(int keycode) {

                // Leaving saves the best score and the board (getitemID before saveID), so the
                // next visit can restore the game; a finished game's board stays cleared.
                if (keycode == Keys.ESCAPE || keycode == Keys.BACK) {
                    FileConstants.setMainMenuNo(1);
                    save();
                    if (Assets.backgroundMusic1.isPlaying()) {
                        Assets.backgroundMusic1.stop();
                    }
                    if (state != GameState.GAMEOVER) {
                        getitemID();
                        saveID();
                    }
                    // The current screen fades out over 0.5 s while the main menu fades in over
                    // 0.5 s.
                    AbstractScreen mainMenuScreen = new MainMenuScreen(getGame(), "Game Screen");
                    Action actionCurrent = Actions.fadeOut(0.5F);
                    Action actionNext = Actions.fadeIn(0.5F);
                    getGame().setScreenWithTransition(GameScreen66.this, actionCurrent, mainMenuScreen, actionNext, true);

                    if (MainStarter.getConnectInterfaceListener() != null) {

                        MainStarter.getConnectInterfaceListener().showAdInters();

                    }
                }


                // The key is reported as not consumed; this processor is last in the multiplexer,
                // so no other processor sees it afterwards.
                return false;

            }

        };

        // The stage receives input first and backProcessor gets what the stage does not consume;
        // setCatchBackKey stops Android's default back handling so the handler above can run.
        InputMultiplexer multiplexer = new InputMultiplexer(getStage(), backProcessor);
        Gdx.input.setInputProcessor(multiplexer);
        Gdx.input.setCatchBackKey(true);

    }

    @Override
    public void setUpScreenElements() {
        // Sets the full-screen background from bg.png with linear filtering.
        bgGameScreen = UtilsAssets.loadTexture("bg.png", com.moribitotech.mtx.utils.UtilsAssets.Filter.Linear_Linear);
        setBackgroundTexture(new TextureRegion(bgGameScreen));

    }

    @Override
    public void setUpMenu() {

        style = new Label.LabelStyle();
        style.font = getAssetManager().get("font/JANDAMANATEESOLID45.fnt", BitmapFont.class);
        // Both label fonts are scaled once here, so every label using these styles is sized for
        // the current world ratio.
        style.font.getData().setScale(AppSettings.getWorldSizeRatio());

        style2 = new Label.LabelStyle();
        style2.font = getAssetManager().get("font/JANDAMANATEESOLID30.fnt", BitmapFont.class);
        style2.font.getData().setScale(AppSettings.getWorldSizeRatio());

        broadscore = new Image(buttonAtlas.findRegion("board-score"));
        broadscore.setSize(259 * ratioX, 125 * ratioY);
        broadscore.setPosition(427 * ratioX, 1120 * ratioY);
        getStage().addActor(broadscore);

        broadbestscore = new Image(buttonAtlas.findRegion("board-best-score"));
        broadbestscore.setSize(259 * ratioX, 125 * ratioY);
        broadbestscore.setPosition(32 * ratioX, 1120 * ratioY);
        getStage().addActor(broadbestscore);

        bestscoreLabel = new Label("" + bestscore, style);
        // Centres the label on design x = 153 by subtracting half its preferred width; for
        // example, a label 60 units wide at ratio 1 starts at x = 123.
        bestscoreLabel.setPosition(153 * ratioX - bestscoreLabel.getPrefWidth() / 2, 1165 * ratioY);
        getStage().addActor(bestscoreLabel);

        playsquare = new Image(itemAtlas.findRegion("play-square"));
        playsquare.setSize(668 * ratioX, 674 * ratioY);
        // Centres the board frame horizontally; its vertical band from 350 to about 1024 design
        // units roughly matches the touch band tested in addEvent.
        playsquare.setPosition(AppSettings.SCREEN_W / 2f - playsquare.getWidth() / 2, 350 * ratioY);
        getStage().addActor(playsquare);

        btnmenuplay = new ButtonLight(159, 151, buttonAtlas.findRegion("button-menu"), true);
        btnmenuplay.setSize(137 * ratioX, 137 * ratioY);
        btnmenuplay.setPosition(44, 158 * ratioY);
        btnmenuplay.addListener(new ClickListener() {

            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {

                btnmenuplay.addAction(Actions.scaleTo(0.95f, 0.95f));
                return super.touchDown(event, x, y, pointer, button);
            }

            @Override
            public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
                btnmenuplay.addAction(Actions.scaleTo(1f, 1f));
                super.touchUp(event, x, y, pointer, button);
            }

            @Override
            public void clicked(InputEvent event, float x, float y) {
                btnmenuplay.addAction(Actions.scaleTo(1f, 1f));
                // Only the first click opens the dialog; later clicks are ignored until
                // numberclickmenu is reset to 0.
                if (numberclickmenu == 0) {
                    if (DataCenter.getInstance().getSound() == 0) {
                        Assets.buttonSound.play();
                    }

                    numberclickmenu += 1;
                    // PAUSE blocks board swipes while the dialog is open, and the best score and
                    // board are stored so the game survives leaving from the dialog.
                    state = GameState.PAUSE;

                    save();
                    getitemID();
                    saveID();

                    DialogSettingMenu menudialog = new DialogSettingMenu(2, GameScreen66.this, dialogAtlas, buttonAtlas);
                    menudialog.show();

                }
                super.clicked(event, x, y);
            }

        });
        getStage().addActor(btnmenuplay);
    }

    /**
     * Reads all 64 saved ids; any nonzero id means a saved game, which is rebuilt as is, and
     * otherwise each of the four ring sides is seeded with 3 waiting items. scoreLabel is created
     * last so it shows the possibly restored score.
     */
    private void initArray() {

        boolean isExit = false;

        for (int i = 0; i < max_row; i++) {
            for (int j = 0; j < max_column; j++) {
                arrayIdExit[i][j] = DataCenter.getInstance().getitemid(i, j);
                if (arrayIdExit[i][j] != 0) {
                    isExit = true;
                }
            }
        }
      
        if (isExit) {
        	 initArrayExit();
        } else {
        	initLeft();
        	initRight();
        	initUp();
        	initDown();
        }

        scoreLabel = new Label("" + score, style);
        scoreLabel.setPosition(555 * ratioX - scoreLabel.getPrefWidth() / 2, 1165 * ratioY);
        getStage().addActor(scoreLabel);
    }

    /**
     * Rebuilds an item for every nonzero id, ring cells included, but marks only field cells as
     * occupied, then loads the saved score.
     */
    private void initArrayExit() {
        for (int i = 0; i < max_row; i++) {
            for (int j = 0; j < max_column; j++) {
                if (arrayIdExit[i][j] != 0) {
                	
                    arrayItems[i][j] = new Items(2, this, itemAtlas, getitemString(arrayIdExit[i][j]), i, j);

                    if (i > 0 && j > 0 && i < max_row - 1 && j < max_column - 1) {
                        arrayItemsUse[i - 1][j - 1] = "1";
                    }

                }
            }
        }
        score = DataCenter.getInstance().getscoreclassic();
    }

    /**
     * Writes arrayIdExit as it stands, so getitemID must run just before to capture the live
     * board; otherwise the ids read at start would be saved again.
     */
    private void saveID() {
        for (int i = 0; i < max_row; i++) {
            for (int j = 0; j < max_column; j++) {
                DataCenter.getInstance().setitemsid(i, j, arrayIdExit[i][j]);
            }
        }
        DataCenter.getInstance().setscoreclassic(score);

    }

    /**
     * Copies each cell's current id into arrayIdExit, writing 0 for empty cells so items that were
     * eaten are not kept.
     */
    private void getitemID() {
        for (int i = 0; i < max_row; i++) {
            for (int j = 0; j < max_column; j++) {
                if (arrayItems[i][j] != null) {
                    arrayIdExit[i][j] = arrayItems[i][j].getID();
                } else {
                    arrayIdExit[i][j] = 0;
                }

            }
        }
    }

    /**
     * Zeroes the saved board and score, so the next initArray finds only zeros and starts a fresh
     * game.
     */
    private void clearnID() {
        for (int i = 0; i < max_row; i++) {
            for (int j = 0; j < max_column; j++) {
                DataCenter.getInstance().setitemsid(i, j, 0);
            }
        }
        DataCenter.getInstance().setscoreclassic(0);
    }

    /**
     * Maps ids 1 to 10 to their atlas region names; any other id gives null.
     */
    private String getitemString(int _itemid) {
        String _string = null;

        switch (_itemid) {
            case 1:
                _string = "monster-1";
                break;
            case 2:
                _string = "monster-2";
                break;
            case 3:
                _string = "monster-3";
                break;
            case 4:
                _string = "monster-4";
                break;
            case 5:
                _string = "monster-5";
                break;
            case 6:
                _string = "monster-6";
                break;
            case 7:
                _string = "monster-7";
                break;
            case 8:
                _string = "monster-8";
                break;
            case 9:
                _string = "monster-9";
                break;
            case 10:
                _string = "monster-10";
                break;
        }
        return _string;

    }

    /**
     * Refills the bottom ring row, which feeds UP swipes, to 3 waiting items in distinct columns.
     */
    private void initDown() {
        int dem = 0;
        final ArrayList<Integer> list = new ArrayList<>();
        for (int j = 1; j < max_column - 1; j++) {
            list.add(j);
        }

        // A full field column cannot take an item, so its column is not offered for a new one.
        for (int j = 1; j < max_column - 1; j++) {
            if (checkMaxItemUseColumn(j - 1) == max_row - 2) {
                list.remove(Integer.valueOf(j));
            }
        }

        // Items still waiting under a full column had their actor removed by itemMove, so each is
        // rebuilt in place under the same name and counted in dem.
        for (int j = 1; j < max_column - 1; j++) {
            if (arrayItems[max_row - 1][j] != null && checkMaxItemUseColumn(j - 1) == max_row - 2) {
                dem++;

                String string = arrayItems[max_row - 1][j].getName();
                arrayItems[max_row - 1][j] = new Items(2, this, itemAtlas, string, max_row - 1, j);

            }
        }

        // For example, with two full columns already holding waiting items, dem is 2 and one new
        // item goes into one of the 4 open columns. If fewer open columns remain than are needed,
        // no new item is placed at all.
        if (3 - dem > 0 && list.size() >= 3 - dem) {
            int[] column = getRandom(3 - dem, list);

            for (int icount = 0; icount < (3 - dem); icount++) {

                arrayItems[max_row - 1][column[icount]] = new Items(2, this, itemAtlas, getRandomString(), max_row - 1, column[icount]);

            }
        } else {
            return;
        }

    }

    /**
     * Picks iCount distinct values from list, removing each from the caller's list as it goes;
     * iCount must not exceed the list size, which every caller checks. MathUtils.random includes
     * both bounds.
     */
    private int[] getRandom(int iCount, ArrayList<Integer> list) {
        final int[] random = new int[iCount];
        for (int i = 0; i < iCount; i++) {

            int index = MathUtils.random(0, list.size() - 1);

            random[i] = list.get(index);
            list.remove(index);

        }
        return random;
    }

    /**
     * Same as initDown for the top ring row 0, which feeds DOWN swipes.
     */
    private void initUp() {
        int dem = 0;
        final ArrayList<Integer> list = new ArrayList<>();
        for (int j = 1; j < max_column - 1; j++) {
            list.add(j);
        }

        for (int j = 1; j < max_column - 1; j++) {
            if (checkMaxItemUseColumn(j - 1) == max_row - 2) {
                list.remove(Integer.valueOf(j));
            }
        }

        for (int j = 1; j < max_column - 1; j++) {
            if (arrayItems[0][j] != null && checkMaxItemUseColumn(j - 1) == max_row - 2) {
                dem++;

                String string = arrayItems[0][j].getName();
                arrayItems[0][j] = new Items(2, this, itemAtlas, string, 0, j);

            }
        }
        if (3 - dem > 0 && list.size() >= 3 - dem) {
            final int[] column = getRandom(3 - dem, list);

            for (int icount = 0; icount < (3 - dem); icount++) {

                arrayItems[0][column[icount]] = new Items(2, this, itemAtlas, getRandomString(), 0, column[icount]);

            }
        } else {
            return;
        }

    }

    /**
     * Same pattern for the right ring column, which feeds LEFT swipes; the lanes are field rows,
     * and a row is full when checkMaxItemUseRow reaches max_column - 2.
     */
    private void initRight() {
        int dem = 0;
        final ArrayList<Integer> list = new ArrayList<>();
        for (int i = 1; i < max_row - 1; i++) {
            list.add(i);
        }

        for (int i = 1; i < max_row - 1; i++) {
            if (checkMaxItemUseRow(i - 1) == max_column - 2) {
                list.remove(Integer.valueOf(i));
            }
        }

        for (int i = 1; i < max_row - 1; i++) {
            if (arrayItems[i][max_column - 1] != null && checkMaxItemUseRow(i - 1) == max_column - 2) {
                dem++;

                String string = arrayItems[i][max_column - 1].getName();
                arrayItems[i][max_column - 1] = new Items(2, this, itemAtlas, string, i, max_column - 1);

            }
        }
        if (3 - dem > 0 && list.size() >= 3 - dem) {
            final int[] row = getRandom(3 - dem, list);

            for (int icount = 0; icount < (3 - dem); icount++) {
            	
                arrayItems[row[icount]][max_column - 1] = new Items(2, this, itemAtlas, getRandomString(), row[icount], max_column - 1);
              
            }
        } else {
            return;
        }

    }

    /**
     * Same pattern for the left ring column 0, which feeds RIGHT swipes.
     */
    private void initLeft() {
        int dem = 0;
        final ArrayList<Integer> list = new ArrayList<>();
        for (int i = 1; i < max_row - 1; i++) {
            list.add(i);
        }

        for (int i = 1; i < max_row - 1; i++) {
            if (checkMaxItemUseRow(i - 1) == max_column - 2) {
                list.remove(Integer.valueOf(i));
            }
        }

        for (int i = 1; i < max_row - 1; i++) {
            if (arrayItems[i][0] != null && checkMaxItemUseRow(i - 1) == max_column - 2) {
                dem++;

                String string = arrayItems[i][0].getName();
                arrayItems[i][0] = new Items(2, this, itemAtlas, string, i, 0);

            }
        }
        if (3 - dem > 0 && list.size() >= 3 - dem) {
            final int[] row = getRandom(3 - dem, list);

            for (int icount = 0; icount < (3 - dem); icount++) {
            	
                arrayItems[row[icount]][0] = new Items(2, this, itemAtlas, getRandomString(), row[icount], 0);

            }
        } else {
            return;
        }

    }

    /**
     * The pool of kinds grows with the score: below 4000 kinds 1 to 6, below 6000 kinds 1 to 8,
     * and otherwise all 10. A score of 4500, for example, draws from 1 to 8.
     */
    private String getRandomString() {

        int index;

        if (score < 4000) {
            index = MathUtils.random(1, 6);
        } else if (score < 6000) {
            index = MathUtils.random(1, 8);
        } else {
            index = MathUtils.random(1, 10);
        }

        String string;

        switch (index) {
            case 1:
                string = "monster-1";
                break;
            case 2:
                string = "monster-2";
                break;
            case 3:
                string = "monster-3";
                break;
            case 4:
                string = "monster-4";
                break;
            case 5:
                string = "monster-5";
                break;
            case 6:
                string = "monster-6";
                break;
            case 7:
                string = "monster-7";
                break;
            case 8:
                string = "monster-8";
                break;
            case 9:
                string = "monster-9";
                break;
            case 10:
                string = "monster-10";
                break;
            
            default:
            	 string = "monster-1";
            	break;

        }

        return string;
    }

    /**
     * The listener sits on the whole stage, so it sees every touch that reaches the stage, then
     * filters for the board itself.
     */
    public void addEvent() {

        getStage().addListener(new InputListener() {
            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {

                // A swipe is accepted only while playing, with no match waiting to be eaten, and
                // with y inside the 350 to 1020 design-unit band. Returning true makes the stage
                // send the matching touchUp to this listener.
                if (state == GameState.PLAYING && !checkCanEat() && 350 * ratioY <= y && y <= 1020 * ratioY) {
                    drag.set(x, y);
                    touchInBoard = true;
                    return true;

                } else {
                    return super.touchDown(event, x, y, pointer, button);
                }

            }

            @Override
            public void touchUp(InputEvent event, float x, float y, int pointer, int button) {

                // A touch released at its start point, or one not started on the board, does
                // nothing.
                if ((x != drag.x || y != drag.y) && touchInBoard) {
                    // The vector becomes up minus down. For example, down at (100, 400) and up at
                    // (100, 600): sub gives (0, -200), and scl(-1) gives (0, 200) at 90 degrees,
                    // so the swipe is UP.
                    drag.sub(x, y);
                    drag.scl(-1);

                    if (DataCenter.getInstance().getSound() == 0) {
                        Assets.swipeplay.play(0.2f);
                    }

                    // Packing comes before entry so that each lane's occupied count equals the
                    // first free index itemMove uses; eating then runs once on the resulting
                    // board.
                    checkDirection();
                    itemOldMove(direction);
                    itemMove(direction);
                    if (checkCanEat()) {
                        eatItem();
                        playSound();
                    }

                    // Game over is a field that is still full after eating; the state check makes
                    // it fire once. The interstitial shows on every third game over, when the
                    // counter's remainder by 3 is 2 (the 2nd, 5th, 8th and so on).
                    if (checkGameOver() && state == GameState.PLAYING) {
                    	ContantUtils.countGameOver++;
                        state = GameState.GAMEOVER;
                        showGameOver();
                        if ((ContantUtils.countGameOver % 3 == 2) && MainStarter.getConnectInterfaceListener() != null) {

                            MainStarter.getConnectInterfaceListener().showAdInters();
                           
                        } 
                    }

                }
                // Cleared on every release, so the next gesture must pass touchDown again.
                touchInBoard = false;
                super.touchUp(event, x, y, pointer, button);
            }

        });
    }

    /**
     * Splits the angle into four 90-degree sectors centred on the axes; Vector2.angle is in
     * degrees counterclockwise from +x in [0, 360). For example, (-100, 10) is about 174 degrees,
     * so the swipe is LEFT.
     */
    private void checkDirection() {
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
     * In each lane, the waiting item on the edge opposite the swipe enters at the first free cell
     * counted from the swipe side. In a full lane its actor leaves the stage but the array keeps
     * it for the init method to rebuild. Ring cells whose item entered are then cleared, and that
     * edge is refilled.
     */
    private void itemMove(Direction _direction) {

        switch (_direction) {
            case UP:

                for (int j = 0; j < max_column - 2; j++) {
                    int index;
                    checkMaxItemUseColumn(j);
                    // For UP, a column holding 2 items packed at the top (field rows 0 and 1)
                    // gives index 2, so the item moves to grid row 3 and sets flag [2][j].
                    if (checkMaxItemUseColumn(j) < max_row - 2 && arrayItems[max_row - 1][j + 1] != null) {
                        index = checkMaxItemUseColumn(j);

                        arrayItems[max_row - 1][j + 1].setRow(index + 1);
                        arrayItems[index + 1][j + 1] = arrayItems[max_row - 1][j + 1];
                        arrayItems[max_row - 1][j + 1].updateItem();
                        arrayItemsUse[index][j] = "1";
                    } else if (checkMaxItemUseColumn(j) == max_row - 2 && arrayItems[max_row - 1][j + 1] != null) {
                        arrayItems[max_row - 1][j + 1].getItems().remove();
                    }
                }
                for (int j = 1; j < max_column - 1; j++) {
                    // A lane whose border item entered gives up its border cell, because the item
                    // now lives in its inner cell.
                    if (arrayItems[max_row - 1][j] != null && arrayItems[max_row - 1][j].getRow() != max_row - 1) {

                        arrayItems[max_row - 1][j] = null;
                    }
                }

                // Only the bottom row is refilled here; the other three ring sides keep their
                // waiting items.
                initDown();
                break;
            case DOWN:
                for (int j = 0; j < max_column - 2; j++) {
                    int index;
                    checkMaxItemUseColumn(j);
                    if (checkMaxItemUseColumn(j) < max_row - 2 && arrayItems[0][j + 1] != null) {

                        index = checkMaxItemUseColumn(j);

                        // For DOWN with index 2, the item goes to grid row 8 - 1 - 3 = 4 and the
                        // flag row is 5 - 2 = 3, one less than the grid row.
                        arrayItems[0][j + 1].setRow(max_row - 1 - (index + 1));
                        arrayItems[max_row - 1 - (index + 1)][j + 1] = arrayItems[0][j + 1];
                        arrayItems[0][j + 1].updateItem();

                        arrayItemsUse[max_row - 3 - checkMaxItemUseColumn(j)][j] = "1";

                    } else if (checkMaxItemUseColumn(j) == max_row - 2 && arrayItems[0][j + 1] != null) {

                        arrayItems[0][j + 1].getItems().remove();
                    }
                }

                for (int j = 1; j < max_column - 1; j++) {
                    if (arrayItems[0][j] != null && arrayItems[0][j].getRow() != 0) {

                        arrayItems[0][j] = null;
                    }
                }

                initUp();
                break;

            case LEFT:
                for (int i = 0; i < max_row - 2; i++) {
                    int index;
                    checkMaxItemUseRow(i);
                    if (checkMaxItemUseRow(i) < max_column - 2 && arrayItems[i + 1][max_column - 1] != null) {

                        index = checkMaxItemUseRow(i);

                        // For LEFT, the item from the right ring column enters at grid column
                        // index + 1, just right of the packed items.
                        arrayItems[i + 1][max_column - 1].setColumn(index + 1);
                        arrayItems[i + 1][index + 1] = arrayItems[i + 1][max_column - 1];
                        arrayItems[i + 1][max_column - 1].updateItem();
                        arrayItemsUse[i][checkMaxItemUseRow(i)] = "1";
                    } else if (checkMaxItemUseRow(i) == max_column - 2 && arrayItems[i + 1][max_column - 1] != null) {

                        arrayItems[i + 1][max_column - 1].getItems().remove();
                    }
                }
                
                for (int i = 1; i < max_row - 1; i++) {
                    if (arrayItems[i][max_column - 1] != null && arrayItems[i][max_column - 1].getColumn() != max_column - 1) {
                        arrayItems[i][max_column - 1] = null;
                    }
                }

                initRight();
                break;
            case RIGHT:

                for (int i = 0; i < max_row - 2; i++) {
                    int index;
                    checkMaxItemUseRow(i);
                    if (checkMaxItemUseRow(i) < max_column - 2 && arrayItems[i + 1][0] != null) {
                        index = checkMaxItemUseRow(i);
                        // For RIGHT, the item from the left ring column enters at grid column
                        // max_column - 2 - index; with an empty row, index 0 puts it in column 6.
                        arrayItems[i + 1][0].setColumn(max_column - 1 - (index + 1));
                        arrayItems[i + 1][max_column - 1 - (index + 1)] = arrayItems[i + 1][0];
                        arrayItems[i + 1][0].updateItem();
                        arrayItemsUse[i][max_column - 3 - checkMaxItemUseRow(i)] = "1";

                    } else if (checkMaxItemUseRow(i) == max_column - 2 && arrayItems[i + 1][0] != null) {

                        arrayItems[i + 1][0].getItems().remove();
                    }
                }
                for (int i = 1; i < max_row - 1; i++) {
                    if (arrayItems[i][0] != null && arrayItems[i][0].getColumn() != 0) {
                        arrayItems[i][0] = null;
                    }
                }

                initLeft();
                break;
        }
    }

    /**
     * Packs every lane toward the swipe side, but only when itemOldCanMove finds a gap. index is
     * the next target slot; each item is written to its target before its old cell is cleared, and
     * when i equals index the item is already in place, so nothing is cleared.
     */
    private void itemOldMove(Direction _direction) {
        if (itemOldCanMove(_direction)) {
            switch (_direction) {
                case UP:

                    for (int j = 1; j < max_column - 1; j++) {
                        int index = 0;
                        if (checkMaxItemUseColumn(j - 1) > 0) {
                            for (int i = 0; i < max_row - 2; i++) {
                                if (arrayItemsUse[i][j - 1] != null && arrayItemsUse[i][j - 1].equals("1")) {
                                    // setRow comes before updateItem so the actor follows the new
                                    // row.
                                    arrayItems[i + 1][j].setRow(index + 1);
                                    arrayItems[i + 1][j].updateItem();
                                    arrayItems[index + 1][j] = arrayItems[i + 1][j];
                                    arrayItemsUse[index][j - 1] = "1";

                                    if (i != index) {
                                        arrayItems[i + 1][j] = null;
                                        arrayItemsUse[i][j - 1] = null;
                                    }

                                    index++;
                                }
                            }
                        }
                    }

                    break;
                case DOWN:
                    for (int j = 1; j < max_column - 1; j++) {
                        // DOWN packs toward the bottom, so the target slot starts at field row 5
                        // and both counters walk upward.
                        int index = max_row - 3;
                        if (checkMaxItemUseColumn(j - 1) > 0) {
                            for (int i = max_row - 3; i >= 0; i--) {
                                if (arrayItemsUse[i][j - 1] != null && arrayItemsUse[i][j - 1].equals("1")) {
                                    arrayItems[i + 1][j].setRow(index + 1);
                                    arrayItems[i + 1][j].updateItem();
                                    arrayItems[index + 1][j] = arrayItems[i + 1][j];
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

                    break;

                case LEFT:

                    for (int i = 1; i < max_row - 1; i++) {
                        // LEFT packs each row toward column 1, mirroring the UP loop with rows and
                        // columns swapped.
                        int index = 0;
                        if (checkMaxItemUseRow(i - 1) > 0) {
                            for (int j = 0; j < max_column - 2; j++) {
                                if (arrayItemsUse[i - 1][j] != null && arrayItemsUse[i - 1][j].equals("1")) {
                                    arrayItems[i][j + 1].setColumn(index + 1);
                                    arrayItems[i][j + 1].updateItem();
                                    arrayItems[i][index + 1] = arrayItems[i][j + 1];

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

                    break;
                case RIGHT:

                    for (int i = 1; i < max_row - 1; i++) {
                        // RIGHT packs each row toward column 6, walking from the right edge
                        // leftward.
                        int index = max_column - 3;
                        if (checkMaxItemUseRow(i - 1) > 0) {
                            for (int j = max_column - 3; j >= 0; j--) {
                                if (arrayItemsUse[i - 1][j] != null && arrayItemsUse[i - 1][j].equals("1")) {
                                    arrayItems[i][j + 1].setColumn(index + 1);
                                    arrayItems[i][j + 1].updateItem();
                                    arrayItems[i][index + 1] = arrayItems[i][j + 1];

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

                    break;
            }
        }
    }

    /**
     * Returns true when any occupied cell lies beyond its lane's packed prefix. For UP, a column
     * with 2 items and one at 1-based row 3 has 3 > 2, so there is a gap. Lanes that are already
     * packed never trigger.
     */
    private boolean itemOldCanMove(Direction _direction) {
        boolean z = true;

        switch (_direction) {
            case UP:

                for (int j = 1; j < max_column - 1; j++) {
                    checkMaxItemUseColumn(j - 1);
                    for (int i = 1; i < max_row - 1; i++) {
                        if (arrayItemsUse[i - 1][j - 1] != null && arrayItemsUse[i - 1][j - 1].equals("1") && i > checkMaxItemUseColumn(j - 1)) {
                            return z;
                        }
                    }
                }

                break;
            case DOWN:

                for (int j = 1; j < max_column - 1; j++) {
                    checkMaxItemUseColumn(j - 1);
                    for (int i = 1; i < max_row - 1; i++) {
                        if (arrayItemsUse[i - 1][j - 1] != null && arrayItemsUse[i - 1][j - 1].equals("1") && i < (max_row - 1) - checkMaxItemUseColumn(j - 1)) {
                            return z;
                        }
                    }
                }

                break;
            case LEFT:

                for (int i = 1; i < max_row - 1; i++) {
                    checkMaxItemUseRow(i - 1);
                    for (int j = 1; j < max_column - 1; j++) {
                        if (arrayItemsUse[i - 1][j - 1] != null && arrayItemsUse[i - 1][j - 1].equals("1") && j > checkMaxItemUseRow(i - 1)) {
                            return z;
                        }
                    }
                }

                break;

            case RIGHT:

                for (int i = 1; i < max_row - 1; i++) {
                    checkMaxItemUseRow(i - 1);
                    for (int j = 1; j < max_column - 1; j++) {
                        if (arrayItemsUse[i - 1][j - 1] != null && arrayItemsUse[i - 1][j - 1].equals("1") && j < (max_column - 1) - checkMaxItemUseRow(i - 1)) {
                            return z;
                        }
                    }
                }

                break;
        }
        return false;
    }

    /**
     * Counts occupied cells in field column _index, which is grid column _index + 1; the result
     * runs from 0 to max_row - 2, and the top value means the column is full.
     */
    private int checkMaxItemUseColumn(int _index) {
        int max = 0;
        for (int iCount = 0; iCount < max_row - 2; iCount++) {
            if (arrayItemsUse[iCount][_index] != null && arrayItemsUse[iCount][_index].equals("1")) {
                max++;
            }
        }

        return max;
    }

    /**
     * Same count for field row _index, grid row _index + 1; a result of max_column - 2 means the
     * row is full.
     */
    private int checkMaxItemUseRow(int _index) {
        int max = 0;
        for (int iCount = 0; iCount < max_column - 2; iCount++) {
            if (arrayItemsUse[_index][iCount] != null && arrayItemsUse[_index][iCount].equals("1")) {
                max++;
            }
        }

        return max;
    }

    /**
     * Sorts field items into ten per-kind lists by getID and passes each list to
     * Subheadings.subHeadings. It then returns true if any field item's getValue() is at least 3.
     * Items with an id outside 1 to 10 join no list. touchDown also calls this, so every touch
     * runs the grouping.
     */
    private boolean checkCanEat() {
        final ArrayList<Items> list1 = new ArrayList<>();
        final ArrayList<Items> list2 = new ArrayList<>();
        final ArrayList<Items> list3 = new ArrayList<>();
        final ArrayList<Items> list4 = new ArrayList<>();
        final ArrayList<Items> list5 = new ArrayList<>();
        final ArrayList<Items> list6 = new ArrayList<>();
        final ArrayList<Items> list7 = new ArrayList<>();
        final ArrayList<Items> list8 = new ArrayList<>();
        final ArrayList<Items> list9 = new ArrayList<>();
        final ArrayList<Items> list10 = new ArrayList<>();
        for (int i = 1; i < max_row - 1; i++) {
            for (int j = 1; j < max_column - 1; j++) {
                // A non-null flag is taken to mean arrayItems holds an item at the matching cell;
                // getID is called without a null check.
                if (arrayItemsUse[i - 1][j - 1] != null) {
                    switch (arrayItems[i][j].getID()) {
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

        for (int i = 1; i < max_row - 1; i++) {
            for (int j = 1; j < max_column - 1; j++) {
                if (arrayItemsUse[i - 1][j - 1] != null && arrayItems[i][j].getValue() >= 3) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Clears every field item whose value is at least 3. Its flag is removed, its value is added
     * to the score, and its actor pops to 1.2 then 0.75 before removal. A "+value" label appears
     * after 0.3 s and fades over 0.6 s.
     */
    private void eatItem() {
        soundStatus = DataCenter.getInstance().getSound();
        eatItem1 = 0;eatItem2 = 0;eatItem3 = 0;eatItem4 = 0;eatItem5 = 0;eatItem6 = 0;eatItem7 = 0;eatItem8 = 0;eatItem9 = 0;eatItem10 = 0;
        for (int i = 1; i < max_row - 1; i++) {
            for (int j = 1; j < max_column - 1; j++) {
                if (arrayItemsUse[i - 1][j - 1] != null) {
                    if (arrayItems[i][j].getValue() >= 3) {
                        arrayItemsUse[i - 1][j - 1] = null;

                        // Each cleared item adds its own value; three items with value 3 add 9.
                        score += arrayItems[i][j].getValue();

                        arrayItems[i][j].getItems().setOrigin(arrayItems[i][j].getItems().getWidth() / 2, arrayItems[i][j].getItems().getHeight() / 2);
                        arrayItems[i][j].getItems().addAction(Actions.sequence(Actions.scaleTo(1.2f, 1.2f, 0.2f), Actions.scaleTo(0.75f, 0.75f, 0.2f), Actions.removeActor()));

                        final Label addlabel = new Label("+" + arrayItems[i][j].getValue(), style2);
                        addlabel.setColor(Color.WHITE);
                        addlabel.setPosition(arrayItems[i][j].getposX() + 30 * ratioX, arrayItems[i][j].getposY() + 30 * ratioY);
                        addlabel.addAction(Actions.sequence(Actions.alpha(0), Actions.delay(0.3f), Actions.alpha(1), Actions.alpha(0, 0.6f), Actions.removeActor()));
                        getStage().addActor(addlabel);

                        TextureRegion effectRegion;
                        TextureRegion star;
                        // number of eaten items of this kind so far; 0 for unknown ids
                        int eatCount = 0;
                        switch (arrayItems[i][j].getID()) {
                            case 1:
                                eatItem1++;
                                eatCount = eatItem1;
                                effectRegion = itemAtlas.findRegion("hieu-ung-1");
                                star = itemAtlas.findRegion("star1");
                                break;
                            case 2:
                                eatItem2++;
                                eatCount = eatItem2;
                                effectRegion = itemAtlas.findRegion("hieu-ung-2");
                                star = itemAtlas.findRegion("star2");
                                break;
                            case 3:
                                eatItem3++;
                                eatCount = eatItem3;
                                effectRegion = itemAtlas.findRegion("hieu-ung-3");
                                star = itemAtlas.findRegion("star3");
                                break;
                            case 4:
                                eatItem4++;
                                eatCount = eatItem4;
                                effectRegion = itemAtlas.findRegion("hieu-ung-4");
                                star = itemAtlas.findRegion("star4");
                                break;
                            case 5:
                                eatItem5++;
                                eatCount = eatItem5;
                                effectRegion = itemAtlas.findRegion("hieu-ung-5");
                                star = itemAtlas.findRegion("star5");
                                break;
                            case 6:
                                eatItem6++;
                                eatCount = eatItem6;
                                effectRegion = itemAtlas.findRegion("hieu-ung-6");
                                star = itemAtlas.findRegion("star5");
                                break;
                            case 7:
                                eatItem7++;
                                eatCount = eatItem7;
                                effectRegion = itemAtlas.findRegion("hieu-ung-7");
                                star = itemAtlas.findRegion("star5");
                                break;
                            case 8:
                                eatItem8++;
                                eatCount = eatItem8;
                                effectRegion = itemAtlas.findRegion("hieu-ung-8");
                                star = itemAtlas.findRegion("star5");
                                break;
                            case 9:
                                eatItem9++;
                                eatCount = eatItem9;
                                effectRegion = itemAtlas.findRegion("hieu-ung-9");
                                star = itemAtlas.findRegion("star5");
                                break;
                            case 10:
                                eatItem10++;
                                eatCount = eatItem10;
                                effectRegion = itemAtlas.findRegion("hieu-ung-10");
                                star = itemAtlas.findRegion("star5");
                                break;
                            default:
                                effectRegion = itemAtlas.findRegion("hieu-ung-1");
                                star = itemAtlas.findRegion("star1");
                                break;

                        }

                        // unknown ids get no effect or stars
                        if (eatCount > 0) {
                            effect = new Image(effectRegion);
                            effect.setSize(93 * ratioX, 94 * ratioY);
                            effect.setOrigin(effect.getWidth() / 2, effect.getHeight() / 2);
                            effect.setPosition(arrayItems[i][j].getposX(), arrayItems[i][j].getposY() - 5 * ratioY);
                            // Effects are delayed 0.1 s per item of the same kind already cleared,
                            // so the third one starts at 0.3 s. The sound plays when the 0.5 s
                            // scale ends, and the inline Action returns true so it runs only once.
                            effect.addAction(Actions.sequence(Actions.delay(0.1f * eatCount), Actions.scaleTo(2.3f, 2.3f, 0.5f), new Action() {

                                @Override
                                public boolean act(float delta) {
                                    if (soundStatus == 0) {
                                        Assets.effet.play();
                                    }

                                    return true;

                                }
                            }, Actions.alpha(0, 0.2f), Actions.removeActor()));
                            getStage().addActor(effect);

                            star1 = new Image(star);
                            star1.setSize(20 * ratioX, 20 * ratioY);

                            star1.setPosition(arrayItems[i][j].getposX() + 47 * ratioX, arrayItems[i][j].getposY() + 47 * ratioY);
                            // The three stars start 0.1 s after the effect and fly up-left, left
                            // and down-right while fading out over 0.5 s.
                            star1.addAction(Actions.sequence(Actions.delay(0.2f + eatCount * 0.1f), Actions.parallel(Actions.moveTo(arrayItems[i][j].getposX() - 20 * ratioX, arrayItems[i][j].getposY() + 120 * ratioY, 0.5f), Actions.alpha(0, 0.5f)), Actions.removeActor()));

                            star2 = new Image(star);
                            star2.setSize(20 * ratioX, 20 * ratioY);
                            star2.setPosition(arrayItems[i][j].getposX() + 47 * ratioX, arrayItems[i][j].getposY() + 47 * ratioY);
                            star2.addAction(Actions.sequence(Actions.delay(0.2f + eatCount * 0.1f), Actions.parallel(Actions.moveTo(arrayItems[i][j].getposX() - 47 * ratioX, arrayItems[i][j].getposY() + 47 * ratioY, 0.5f), Actions.alpha(0, 0.5f)), Actions.removeActor()));

                            star3 = new Image(star);
                            star3.setSize(20 * ratioX, 20 * ratioY);
                            star3.setPosition(arrayItems[i][j].getposX() + 47 * ratioX, arrayItems[i][j].getposY() + 47 * ratioY);
                            star3.addAction(Actions.sequence(Actions.delay(0.2f + eatCount * 0.1f), Actions.parallel(Actions.moveTo(arrayItems[i][j].getposX() + 120 * ratioX, arrayItems[i][j].getposY() - 20 * ratioY, 0.5f), Actions.alpha(0, 0.5f)), Actions.removeActor()));

                            getStage().addActor(star1);
                            getStage().addActor(star2);
                            getStage().addActor(star3);
                        }

                        // The labels are refreshed after each cleared item, so the score counts up
                        // within one pass.
                        updateTextItems();
                    }
                    // The cell is emptied only after the effects above have read its position; its
                    // flag was already cleared.
                    if (arrayItems[i][j].getValue() >= 3 && arrayItems[i][j] != null) {

                        arrayItems[i][j] = null;

                    }
                }
            }
        }
    }
    
    /**
     * Plays one sound per kind cleared in the last eatItem pass, with kinds 5 to 10 sharing one
     * sound; it uses soundStatus as refreshed by eatItem.
     */
    private void playSound(){
        if (soundStatus == 0) {
            if (eatItem1 > 0) {
                Assets.monster1.play();
            }
            if (eatItem2 > 0) {
                Assets.monster2.play();
            }
            if (eatItem3 > 0) {
                Assets.monster3.play();
            }
            if (eatItem4 > 0) {
                Assets.monster4.play();
            }
            if (eatItem5 > 0) {
                Assets.monster5.play();
            }
            if (eatItem6 > 0) {
                Assets.monster5.play();
            }
            if (eatItem7 > 0) {
                Assets.monster5.play();
            }
            if (eatItem8 > 0) {
                Assets.monster5.play();
            }
            if (eatItem9 > 0) {
                Assets.monster5.play();
            }
            if (eatItem10 > 0) {
                Assets.monster5.play();
            }
        }
    }

    /**
     * Re-centres the score on design x = 555 whenever its width changes. Once the score passes the
     * best, the best follows it, but it is stored only when save runs.
     */
    private void updateTextItems() {

        scoreLabel.setText("" + score);
        scoreLabel.setPosition(555 * ratioX - scoreLabel.getPrefWidth() / 2, 1161 * ratioY);

        if (score > bestscore) {
            bestscore = score;
            bestscoreLabel.setText("" + bestscore);
            bestscoreLabel.setPosition(153 * ratioX - bestscoreLabel.getPrefWidth() / 2, 1163 * ratioY);

        }
    }

    /**
     * True when all (max_row - 2) * (max_column - 2) field flags, 36 here, are set.
     */
    private boolean checkGameOver() {
        int icount = 0;
        for (int i = 1; i < max_row - 1; i++) {
            for (int j = 1; j < max_column - 1; j++) {
                if (arrayItemsUse[i - 1][j - 1] != null) {
                    icount++;
                }
            }
        }
        return icount >= (max_row - 2) * (max_column - 2);
    }

    /**
     * Stores the best score, wipes the saved board so the next game starts fresh, and shows the
     * result dialog. If signed in, the score is submitted; otherwise a login is requested.
     */
    private void showGameOver() {
        save();
        clearnID();
        final DialogGameOver gameover = new DialogGameOver(this, dialogAtlas, buttonAtlas, 2, 0);
        gameover.show();
        if (MainStarter.getConnectInterfaceListener() != null) {
            if (MainStarter.getConnectInterfaceListener().getSignedInGPGS()) {
                MainStarter.getConnectInterfaceListener().submitScoreGPGS(score, 0);
            } else {
                MainStarter.getConnectInterfaceListener().loginGPGS();
            }
        }

    }

    /**
     * Lets other classes change the game state; PLAYING is the only state in which touchDown
     * accepts swipes.
     */
    public void setstatusGame(GameState _status) {

        this.state = _status;
    }

    /**
     * Stores only the best score; the board and current score are stored by saveID.
     */
    public void save() {

        DataCenter.getInstance().savebestscores(bestscore);
    }

    /**
     * Setting 0 makes the menu button respond again.
     */
    public void setnumberclickmenu(int _number) {
        numberclickmenu = _number;
    }

    /**
     * Releases the background texture loaded in setUpScreenElements along with what the base
     * screen frees.
     */
    @Override
    public void dispose() {
        super.dispose();

        bgGameScreen.dispose();

    }
}
