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

public class GameLevelScreen extends AbstractScreen implements IScreen {

	public static enum GameState {
		GAMEOVER, PLAYING, PAUSE, EXIT, COMPLETE
	}

	private Items[][] arrayItems;
	private int max_row = 7;
	private int max_column = 7;
	private float ratioX = AppSettings.getWorldPositionXRatio();
	private float ratioY = AppSettings.getWorldPositionYRatio();
	private GameState state;
	private int level = 0;

	private Vector2 drag;
	private boolean touchInBoard;
	private Direction direction;
	private int scoreadd = 0;
	private int x2No;
	private boolean oldcanMove;
	private boolean canMove;
	private int nomove;
	private int coins = 0;
	private int itemNo = 0;
	private int itemUseNo = 0;
	private int[] listItemID;
	private int[] listItemUseID;
	private int[] listNoMaxItem;
	private int[] listNoItem;
	private Image[] listItemImage;
	private Label[] listItemLabel;
	Label.LabelStyle style15;
	private TextureAtlas itemAtlas;
	private int hintID = 0;
	private boolean useHint;
	private boolean complete;
	private Image starOn1;
	private Image starOn2;
	private Image starOn3;
	int sum;

	private void setupItem() {
		itemNo = 0;
		// level is 1-based; only nonzero entries of its row become goal items, and listNoItem
		// starts at zero, so labels begin as "0/N".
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

		// Centres a row of 64-unit icons with 10-unit gaps. Three items span 212 units, so the
		// first starts 106 scaled units left of centre; the 74 step below is icon plus gap.
		float posX = AppSettings.SCREEN_W / 2f - ((itemNo * 64 + (itemNo - 1)
				* 10) * ratioX / 2);
		float posY = 1050 * ratioY;
		for (int i = 0; i < itemNo; i++) {
			Image itemImage = new Image(getTextureRegionItem(listItemID[i]));
			itemImage.setSize(64 * ratioX, 74 * ratioY);
			itemImage.setPosition(i * 74 * ratioX + posX, posY);
			listItemImage[i] = itemImage;
			getStage().addActor(itemImage);
			Label itemLabel = new Label(listNoItem[i] + "/" + listNoMaxItem[i],
					style15);
			listItemLabel[i] = itemLabel;
			itemLabel.setColor(Color.BLACK);
			itemLabel.setPosition(
					listItemImage[i].getX() + 25 * ratioX
							- itemLabel.getTextBounds().width / 2,
					listItemImage[i].getY() + 50 * ratioY);
			getStage().addActor(itemLabel);

		}
		int scoreMax = DataCenter.getInstance().getscorelevel(level);
		for (int i = 0; i < listNoMaxItem.length; i++) {
			sum += listNoMaxItem[i];
		}
		int numberstar = 0;
		// The middle tier is strict, so with sum 10: 50 or more is 3 stars, 41 to 49 is 2, and 30
		// to 40 is 1.
		if (scoreMax >= sum * 5) {
			numberstar = 3;
		} else if (scoreMax > sum * 4) {
			numberstar = 2;
		} else if (scoreMax >= sum * 3) {
			numberstar = 1;
		}
		// Each earned star uses "star-1" and the rest "star-2", filled in order from starOn1.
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
	 * Ids outside 0..4 return null.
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

	private void initArray() {
		initLeft();
		initRight();
		initUp();
		initDown();
	}

	/**
	 * Each edge aims for three items in its inner slots 1..max-2, so corners stay empty. A slot is
	 * kept and rebuilt with the same name when its line is full, which is checked with index i -
	 * 1. The rest are drawn from the free lines, and none are added if too few remain.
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
			if (arrayItems[max_row - 1][i] != null) {
				if (checkMaxItemUseColumn(i - 1) == max_row - 2) {
					dem++;
					String string = arrayItems[max_row - 1][i].getName();
					arrayItems[max_row - 1][i] = new Items(1, this, itemAtlas,
							string, max_row - 1, i);
				}
			}

		}
		if (3 - dem > 0 && list.size() >= 3 - dem) {
			int[] column = getRandom(3 - dem, list);

			for (int i = 0; i < 3 - dem; i++) {
				arrayItems[max_row - 1][column[i]] = new Items(1, this,
						itemAtlas, getRandomString(), max_row - 1, column[i]);
			}
		}
	}

	/**
	 * Returns num distinct entries and removes them from list. num must not exceed list.size(),
	 * which the callers check; MathUtils.random includes both bounds.
	 */
	private int[] getRandom(int num, ArrayList<Integer> list) {
		int[] result = new int[num];
		for (int i = 0; i < num; i++) {
			int index = MathUtils.random(0, list.size() - 1);
			result[i] = list.get(index);
			list.remove(index);
		}
		return result;
	}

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
	 * The level's row must have at least one nonzero entry. Id n maps to "monster-(n+1)" for 0..9,
	 * and any other id gives "monster-1".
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

		default:
			string = "monster-1";
			break;
		}
		return string;

	}

	public void addEvent() {
		this.getStage().addListener(new InputListener() {

			@Override
			public boolean touchDown(InputEvent event, float x, float y,
					int pointer, int button) {
				// Returning true claims the pointer, so touchUp sees this touch; the y band limits
				// swipes to the board area.
				if (state == GameState.PLAYING
						&& !GameLevelScreen.this.checkCanEat()
						&& !useHint
						&& y >= ratioY * 350 && y <= 1050 * ratioY) {
					drag.set(x, y);
					touchInBoard = true;
					return true;
				} else {
					if (useHint
							&& (hintID == 4 || hintID == 5)) {
						// map the touch point to a board cell (rows counted from the top)
						int columnTouch = (int) ((x - 28 * ratioX) / (94 * ratioX));
						// Stays -1 below the board, so the bounds check below rejects it.
						int rowTouch = -1;
						if (350 * ratioY - y < 0) {
							// Rows count from the bottom edge at 350 scaled units in 95-unit
							// bands, then flip so row 0 is the top. A touch 100 units above 350
							// gives band 2, which is row 5 when max_row is 7.
							rowTouch = (int) ((y - 350 * ratioY) / (95 * ratioY)) + 1;
							rowTouch = max_row - rowTouch;
						}

						// Only inner cells pass; the outer ring and corners never take a hint.
						if (columnTouch >= 1 && rowTouch >= 1
								&& columnTouch < max_column - 1
								&& rowTouch < max_row - 1) {
							updatehintsquare(rowTouch, columnTouch);

						}
					}
					return super.touchDown(event, x, y, pointer, button);
				}

			}

			@Override
			public void touchUp(InputEvent event, float x, float y,
					int pointer, int button) {
				if (x != drag.x || y != drag.y) {
					if (touchInBoard) {
						// sub then scl(-1) turns the stored start point into end minus start, e.g.
						// start (100,500), end (160,510) gives a swipe of (60,10).
						drag.sub(x, y);
						drag.scl(-1);
						if (DataCenter.getInstance().getSound() == 0) {
							Assets.swipeplay.play(0.2f);
						}
						checkDirection();
						itemOldMove(direction);
						itemMove(direction);
						if (checkCanEat()) {
							eatItem();
							playSound();
							// Integer division: a scoreadd of 20 adds 2 coins.
							coins += scoreadd / 8;
							updateTextCoin();
						}
						// A move is spent only when something moved; the x2 counter shares that
						// rule and never drops below 0.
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
						// Completion is only declared once the moves run out or checkGameOver()
						// holds, so meeting the targets with moves left keeps play going. It runs
						// before the game-over test; setting state to COMPLETE then makes that
						// test's PLAYING condition fail.
						if (checkComplete() && (nomove <= 0||checkGameOver())&& (state == GameState.PLAYING)) {

							state = GameState.COMPLETE;
							complete = true;
							showGameComplete();
						}

						if ((checkGameOver() && state == GameState.PLAYING && !checkComplete())
								|| (!checkComplete() && nomove <= 0 && state == GameState.PLAYING)) {
							ContantUtils.countGameOver++;
							state = GameState.GAMEOVER;
							showGameOver();

							// countGameOver is static and incremented just above, so the ad shows
							// on the 2nd, 5th, 8th... game over across screens.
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

}
