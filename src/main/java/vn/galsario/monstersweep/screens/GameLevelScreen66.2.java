package vn.galsario.monstersweep.screens;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.moribitotech.mtx.interfaces.IScreen;
import com.moribitotech.mtx.screen.AbstractScreen;
import com.moribitotech.mtx.settings.AppSettings;
import java.util.ArrayList;

import vn.galsario.monstersweep.MainStarter;
import vn.galsario.monstersweep.assets.Assets;
import vn.galsario.monstersweep.data.DataCenter;
import vn.galsario.monstersweep.models.Direction;
import vn.galsario.monstersweep.models.Items;
import vn.galsario.monstersweep.utils.ContantUtils;

/**
 * Game screen holding the board setup, item layout, edge refilling,
 * and the touch handling for swiping the board.
 */
public class GameLevelScreen66 extends AbstractScreen implements IScreen {

    Label.LabelStyle style15;
    private Items[][] arrayItems;

    /**
     * The board is an outer ring of edge items around a 6 x 6 inner area, indices 1 to 6.
     */
    private int max_row = 8;
    private int max_column = 8;

    private Vector2 drag;

    private Direction direction;

    private float ratioX = AppSettings.getWorldPositionXRatio();
    private float ratioY = AppSettings.getWorldPositionYRatio();

    private int level = 0;
    private int scoreadd = 0;
    private int coins = 0;
    private int hintID = 0;

    private int nomove;
    private int x2No;

    private int itemNo = 0;
    private int[] listItemID;
    private int[] listNoMaxItem;
    private int[] listNoItem;

    int sum;

    private Image[] listItemImage;
    private Label[] listItemLabel;


    private int itemUseNo = 0;
    private int[] listItemUseID;

    private TextureAtlas itemAtlas;

    private boolean canMove;
    private boolean oldcanMove;

    private boolean useHint;

    private boolean complete;


    private GameState state;

    public enum GameState {
        GAMEOVER, PLAYING, PAUSE, EXIT, COMPLETE
    }

    private Image starOn1;
    private Image starOn2;
    private Image starOn3;

    private boolean touchInBoard;

    private void setupItem() {
        itemNo = 0;
        // level is 1-based, so level 1 reads row 0 of the table. Only non-zero entries count; this
        // first pass sizes the arrays the second pass fills.
        for (int iCount = 0; iCount < ContantUtils.itemsAllLevel[level - 1].length; iCount++) {
            if (ContantUtils.itemsAllLevel[level - 1][iCount] != 0) {
                itemNo++;
            }
        }
        listItemID = new int[itemNo];
        listNoMaxItem = new int[itemNo];
        listNoItem = new int[itemNo];
        listItemImage = new Image[itemNo];
        listItemLabel = new Label[itemNo];

        int index = 0;
        for (int iCount = 0; iCount < ContantUtils.itemsAllLevel[level - 1].length; iCount++) {
            if (ContantUtils.itemsAllLevel[level - 1][iCount] != 0) {
                // Stores the table index, not the count. getTextureRegionItem turns it into a box
                // region.
                listItemID[index] = iCount;
                listNoMaxItem[index] = ContantUtils.itemsAllLevel[level - 1][iCount];
                index++;
            }
        }

        // Centres the row of n boxes, each 64 wide with 10 between, stepped by 74 below. For n = 3
        // the row is 212 wide, so it starts 106 * ratioX left of centre.
        float posX = AppSettings.SCREEN_W / 2.0F - (64 * itemNo + 10 * (itemNo - 1))
                * ratioX / 2.0F;
        float posY = 1050.0F * ratioY;

        for (int iCount = 0; iCount < itemNo; iCount++) {
            Image itemImage = new Image(getTextureRegionItem(listItemID[iCount]));
            itemImage.setSize(64.0F * ratioX, 74.0F * ratioY);
            itemImage.setPosition(posX + 74 * iCount * ratioX, posY);
            listItemImage[iCount] = itemImage;
            getStage().addActor(itemImage);

            // listNoItem is freshly allocated, so every label starts at "0/max".
            Label itemLabel = new Label(listNoItem[iCount] + "/" + listNoMaxItem[iCount], style15);
            listItemLabel[iCount] = itemLabel;
            itemLabel.setColor(Color.BLACK);
            itemLabel.setPosition(
                    listItemImage[iCount].getX() + 25.0F * ratioX
                            - itemLabel.getTextBounds().width / 2.0F,
                    listItemImage[iCount].getY() + 50.0F * ratioY);
            getStage().addActor(itemLabel);
        }

        int scoreMax = DataCenter.getInstance().getscorelevel(level);
        for (int i = 0; i < listNoMaxItem.length; i++) {
            sum += listNoMaxItem[i];
        }
        int numberstar = 0;
        // The thresholds scale with the total target count. With sum 20, a score of 100 or more
        // gives 3 stars. 81 to 99 gives 2, because the 2-star test is strict. 60 to 80 gives 1,
        // and below 60 gives none.
        if (scoreMax >= sum * 5) {
            numberstar = 3;
        } else if (scoreMax > sum * 4) {
            numberstar = 2;
        } else if (scoreMax >= sum * 3) {
            numberstar = 1;
        } else {
            numberstar = 0;
        }

        // Each earned star uses "star-1" and the rest use "star-2". numberstar is always 0 to 3,
        // so default never runs.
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
     * Returns null for any id outside 0 to 4.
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
     * Fills the four edge lines; corner cells are never used.
     */
    private void initArray() {
        initLeft();
        initRight();
        initUp();
        initDown();
    }

    private void initDown() {
        int dem = 0;
        int[] listAux;
        // candidate columns, without those whose inner cells are all in use
        ArrayList<Integer> list = new ArrayList<Integer>();
        // Corners (0 and max_column - 1) are never candidates.
        for (int j = 1; j < max_column - 1; j++) {
            list.add(j);
        }
        for (int j = 1; j < max_column - 1; j++) {
            // j - 1 turns the board column into an inner-area index.
            if (checkMaxItemUseColumn(j - 1) == (max_row - 2)) {
                list.remove((Integer) j);
            }
        }

        // An occupied edge cell facing a full column is rebuilt under the same name and counts
        // toward the three.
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

        // Each edge ends up with three items: dem counts the ones kept and the rest are drawn at
        // random. If fewer candidate lines remain than are needed, none are added at all.
        if ((3 - dem) > 0 && list.size() >= (3 - dem)) {
            listAux = getRandom(3 - dem, list);

            // A chosen edge cell that already holds an item is overwritten.
            for (int icount = 0; icount < (3 - dem); icount++) {
                arrayItems[max_row - 1][listAux[icount]] = new Items(3,
                        this, itemAtlas, getRandomString(), max_row - 1,
                        listAux[icount]);
            }
        }
    }

    /**
     * Returns iCount distinct values and removes them from list, so the caller's list shrinks.
     * iCount must not exceed list.size(); every caller checks this first.
     */
    private int[] getRandom(int iCount, ArrayList<Integer> list) {
        int[] random = new int[iCount];
        for (int i = 0; i < iCount; i++) {
            // Both bounds are inclusive.
            int index = MathUtils.random(0, list.size() - 1);
            random[i] = list.get(index);
            list.remove(index);
        }
        return random;
    }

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
     * Picks uniformly among the level's non-zero entries. Entry values only decide inclusion, not
     * weight. The level needs at least one non-zero entry, and the id list is rebuilt on every
     * call.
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

            // Ids past 9 fall back to "monster-1".
            default:
                string = "monster-1";
                break;
        }

        return string;
    }


    public void addEvent() {

        getStage().addListener(new InputListener() {

            @Override
            public boolean touchDown(InputEvent event, float x, float y,
                                     int pointer, int button) {

                // A swipe starts only inside the board band from 350 to 1050 (scaled), while
                // playing, with no hint active and checkCanEat() false. Returning true makes the
                // stage send this pointer's touchUp here.
                if ((state == GameState.PLAYING)
                        && (!checkCanEat())
                        && (!useHint)
                        && (ratioY * 350.0F <= y)
                        && (y <= 1050.0F * ratioY)) {
                    drag.set(x, y);
                    touchInBoard = true;
                    return true;
                }
                if (useHint
                        && (hintID == 4 || hintID == 5)) {
                    // Board cells are 83 wide, starting at x 26. At ratio 1, x = 233.5 gives
                    // column 2. Rows count down from the top: y = 391.5 gives 1, then 8 - 1 = row
                    // 7.
                    int columnTouch = (int) ((x - 26.0F * ratioX) / (ratioX * 83.0F));
                    int rowTouch = -1;
                    // rowTouch stays -1 at or below the board's lower edge, so the bounds check
                    // rejects it.
                    if (ratioY * 350.0F - y < 0.0F) {
                        rowTouch = (int) ((y - ratioY * 350.0F) / (ratioY * 83.0F)) + 1;
                        rowTouch = max_row - rowTouch;
                    }
                    // Only inner cells are passed on; the outer ring holds the edge items.
                    if (columnTouch >= 1
                            && rowTouch >= 1
                            && columnTouch < max_column - 1
                            && rowTouch < max_row - 1) {
                        updatehintsquare(rowTouch, columnTouch);
                    }
                }
                // InputListener.touchDown returns false, so a hint tap gets no touchUp.
                return super.touchDown(event, x, y, pointer, button);
            }

            @Override
            public void touchUp(InputEvent event, float x, float y,
                                int pointer, int button) {
                // A release at exactly the press point is a tap and moves nothing.
                if (!(x == drag.x && y == drag.y) && touchInBoard) {
                    // drag becomes the release point minus the press point. Pressing at (100, 500)
                    // and releasing at (300, 520) gives (200, 20).
                    drag.sub(x, y);
                    drag.scl(-1);
                    // A sound setting of 0 plays the swipe sound.
                    if (DataCenter.getInstance().getSound() == 0) {
                        Assets.swipeplay.play(0.2F);
                    }
                    checkDirection();
                    itemOldMove(direction);
                    itemMove(direction);

                    if (checkCanEat()) {
                        eatItem();
                        playSound();

                        // This is integer division: a scoreadd of 20 adds 2 coins, and anything
                        // under 8 adds none.
                        coins += (scoreadd / 8);
                        updateTextCoin();
                    }
                    if (canMove || oldcanMove) // a move counts only if some item moved
                    {
                        // nomove can go below zero; the end checks test for <= 0.
                        nomove = nomove - 1;
                        if (x2No > 0) {
                            x2No -= 1;
                            updatex2NoText();
                        }

                    }
                    touchInBoard = false;
                    updateTextnomove();
                    updateTextscore();
                    if (checkComplete()
                            && (((nomove <= 0) || checkGameOver()))
                            && state == GameState.PLAYING) {
                        state = GameState.COMPLETE;
                        complete = true;
                        showGameComplete();
                    }
                    if ((checkGameOver() && state == GameState.PLAYING && !checkComplete())
                            || (!checkComplete()
                            && (nomove <= 0) && state == GameState.PLAYING)) {
                        ContantUtils.countGameOver++;
                        state = GameState.GAMEOVER;
                        showGameOver();
                        // countGameOver is static and is not reset here, so the interstitial shows
                        // on the 2nd, 5th, 8th game over and so on.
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

}
