/*
 * Plays level mode through GameDriver. Tests open a level screen directly or through the level
 * map. They drive it with swipes and taps, and write the screen's private counters with setField
 * to reach a win or loss quickly. Goal counts and move limits come from the ContantUtils tables,
 * so expected values are computed from them. Game-service and ad calls are checked as
 * ConnectInterface lines in GameDriver's log.
 */
package vn.galsario.monstersweep;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static vn.galsario.monstersweep.GameDriver.*;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input.Keys;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.scenes.scene2d.ui.ScrollPane;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;
import com.moribitotech.mtx.screen.AbstractScreen;

import java.util.Arrays;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;

import vn.galsario.monstersweep.data.DataCenter;
import vn.galsario.monstersweep.models.ButtonLevelNew;
import vn.galsario.monstersweep.models.DialogBuyItem;
import vn.galsario.monstersweep.models.DialogComplete;
import vn.galsario.monstersweep.models.DialogConfirmUse;
import vn.galsario.monstersweep.models.DialogGameOver;
import vn.galsario.monstersweep.models.DialogSettingMenu;
import vn.galsario.monstersweep.models.Items;
import vn.galsario.monstersweep.models.SettingHint;
import vn.galsario.monstersweep.screens.GameLevelScreen;
import vn.galsario.monstersweep.screens.GameLevelScreen66;
import vn.galsario.monstersweep.screens.MainMenuScreen;
import vn.galsario.monstersweep.screens.SelectLevelScreen;
import vn.galsario.monstersweep.utils.ContantUtils;

/** The level map, level games, hints, the complete dialog and game services. */
public class LevelGameTest {
	/** Up, down, left and right across the board, in the 720 x 1280 design layout. */
	private static final float[][] SWIPES = { { 360, 500, 360, 800 }, { 360, 800, 360, 500 }, { 600, 700, 200, 700 }, { 200, 700, 600, 700 } };

	@BeforeClass
	public static void boot() throws Exception {
		start();
	}

	@Before
	public void noProgress() throws Exception {
		clearData();
	}

	/**
	 * Adds the goal counts in row level - 1 of itemsAllLevel, where zeros add nothing. Several
	 * tests give scores as multiples of this sum.
	 */
	private static int goalSum(int level) {
		int sum = 0;
		for (int n : ContantUtils.itemsAllLevel[level - 1]) {
			sum += n;
		}
		return sum;
	}

	private AbstractScreen open(final int level) throws Exception {
		// Levels up to 60 open on GameLevelScreen and higher ones on GameLevelScreen66, both given
		// the level number.
		run(() -> game.setScreen(level <= 60 ? new GameLevelScreen(game, "Game Screen", level)
				: new GameLevelScreen66(game, "Game Screen", level)));
		if (level <= 60) {
			return waitScreen(GameLevelScreen.class);
		}
		return waitScreen(GameLevelScreen66.class);
	}

	/** One swipe on the board, trying each direction until one moves something. */
	private void move(AbstractScreen s) throws Exception {
		// A swipe counts as a move when nomove changes or the state leaves PLAYING, as happens on
		// a last move. A blocked swipe changes neither, so the next direction is tried.
		int before = field(s, "nomove");
		for (float[] m : SWIPES) {
			swipe(m[0], m[1], m[2], m[3]);
			if ((int) field(s, "nomove") != before || !"PLAYING".equals(field(s, "state").toString())) {
				return;
			}
		}
		throw new AssertionError("no swipe moved the board");
	}

	/** Plays the last move with the goals met and the given score. */
	private void win(AbstractScreen s, int score) throws Exception {
		// Copying the goal counts into listNoItem marks every goal met. The clone keeps later
		// changes to listNoItem away from listNoMaxItem.
		int[] max = field(s, "listNoMaxItem");
		setField(s, "listNoItem", max.clone());
		// With one move left, the next move is the level's last and decides it.
		setField(s, "nomove", 1);
		setField(s, "score", score);
		move(s);
	}

	@Test
	public void levelMapOpensReachedLevelsWithStoredStarsAndLocksTheRest() throws Exception {
		// Written on the render thread before the map is built: level 3 is reached, level 1 holds
		// 5 times its goal sum and level 2 holds 3 times its own.
		run(() -> {
			DataCenter.getInstance().setlevel(3);
			DataCenter.getInstance().setscorelevel(goalSum(1) * 5, 1);
			DataCenter.getInstance().setscorelevel(goalSum(2) * 3, 2);
			game.setScreen(new SelectLevelScreen(game, "select level Screen"));
		});
		SelectLevelScreen map = waitScreen(SelectLevelScreen.class);
		ButtonLevelNew[] levels = field(map, "listbuttons");
		assertEquals(60, levels.length);
		// Stars read 3 for 5 x sum, 1 for 3 x sum and 0 for a level with no stored score.
		assertEquals(3, (int) field(levels[0], "numberstar"));
		assertEquals(1, (int) field(levels[1], "numberstar"));
		assertEquals(0, (int) field(levels[2], "numberstar"));
		assertTrue(field(levels[2], "open"));
		// Only levels up to the stored level 3 are open.
		assertFalse(field(levels[3], "open"));
		assertFalse(field(levels[59], "open"));
		// A tap on locked level 4 must leave the map in place, checked after 1.5 seconds.
		tap(field(levels[3], "itemButton"));
		sleep(1.5f);
		assertTrue(game.getScreen() == map);
		tap(field(levels[2], "itemButton"));
		GameLevelScreen level = waitScreen(GameLevelScreen.class);
		assertEquals(3, level.getlevelNo());
		key(Keys.ESCAPE);
		map = waitScreen(SelectLevelScreen.class);
		ScrollPane pane = field(map, "scrollpane");
		// The scroll knob's texture is kept so it can be checked after the map is gone; in libGDX
		// a handle of 0 means the texture was deleted.
		Texture skin = ((TextureRegionDrawable) pane.getStyle().vScrollKnob).getRegion().getTexture();
		tap(field(map, "btnback"));
		waitScreen(MainMenuScreen.class);
		assertEquals(0, skin.getTextureObjectHandle());
	}

	@Test
	public void levelTakesGoalsAndMovesFromTheTableAndSwipesSpendMoves() throws Exception {
		AbstractScreen s = open(7);
		// Level 7 is row 6 of both tables; the screen keeps only the non-zero goal counts, in
		// order.
		int[] goals = Arrays.stream(ContantUtils.itemsAllLevel[6]).filter(n -> n != 0).toArray();
		assertArrayEquals(goals, field(s, "listNoMaxItem"));
		assertEquals(ContantUtils.nomoveAllLevel[6], (int) field(s, "nomove"));
		move(s);
		assertEquals(ContantUtils.nomoveAllLevel[6] - 1, (int) field(s, "nomove"));
	}

	@Test
	public void aMonsterFillingTheLastCellOfALineLeavesItsEdgeEmpty() throws Exception {
		// Edge cells in the order of SWIPES: top (0,2), bottom (6,2), right (2,6) and left (2,0).
		// The step values point from the edge into the board.
		int[][] edges = { { 0, 2 }, { 6, 2 }, { 2, 6 }, { 2, 0 } };
		for (int d = 0; d < 4; d++) {
			final AbstractScreen s = open(1);
			final int row = edges[d][0], column = edges[d][1];
			final int stepRow = row == 0 ? 1 : row == 6 ? -1 : 0, stepColumn = column == 0 ? 1 : column == 6 ? -1 : 0;
			final Items[][] items = field(s, "arrayItems");
			// On the render thread, every piece is removed from its stage and its cell cleared
			// before the lane is rebuilt.
			call(() -> {
				String[][] used = field(s, "arrayItemsUse");
				TextureAtlas atlas = field(s, "itemAtlas");
				for (Items[] line : items) {
					for (int j = 0; j < line.length; j++) {
						if (line[j] != null) {
							line[j].remove();
							line[j] = null;
						}
					}
				}
				// Cells 2 to 5 steps in from the edge get monster-1 and monster-2 in turn, so no
				// two touching pieces match. They are marked in arrayItemsUse, which is indexed
				// one less than arrayItems, and the cell next to the edge stays empty.
				for (int k = 2; k <= 5; k++) {
					int r = row + k * stepRow, c = column + k * stepColumn;
					items[r][c] = new Items(1, s, atlas, "monster-" + (1 + k % 2), r, c);
					used[r - 1][c - 1] = "1";
				}
				// The edge piece monster-3 is not marked in arrayItemsUse.
				items[row][column] = new Items(1, s, atlas, "monster-3", row, column);
				return null;
			});
			swipe(SWIPES[d][0], SWIPES[d][1], SWIPES[d][2], SWIPES[d][3]);
			// The swipe brings the 3 into the one free cell, and the edge cell must end null.
			assertEquals(3, items[row + stepRow][column + stepColumn].getID());
			assertNull(items[row][column]);
		}
	}

	@Test
	public void meetingGoalsStoresScoreAndCoinsUnlocksNextAndShowsThreeStars() throws Exception {
		// 40 starting coins, so the reward shows as at least 15 more.
		run(() -> DataCenter.getInstance().setcoins(40));
		AbstractScreen s = open(1);
		win(s, goalSum(1) * 5);
		DialogComplete done = find(DialogComplete.class);
		assertNotNull(done);
		assertEquals(GameLevelScreen.GameState.COMPLETE, field(s, "state"));
		// Winning level 1 stores level 2 as reached, together with the level's score.
		assertEquals(2, (int) call(() -> DataCenter.getInstance().getlevel()));
		assertEquals((int) field(s, "score"), (int) call(() -> DataCenter.getInstance().getscorelevel(1)));
		assertTrue(call(() -> DataCenter.getInstance().getcoins()) >= 40 + 15);
		assertNotNull(field(done, "star3"));
	}

	@Test
	public void starsFollowTheScoreAgainstTheGoals() throws Exception {
		int sum = goalSum(1);
		// Worked bounds with goal sum s: 5s gives 3 stars, 4s + 1 gives 2, exactly 4s gives 1 and
		// 3s - 1 gives 0.
		int[][] scoreStars = { { sum * 5, 3 }, { sum * 4 + 1, 2 }, { sum * 4, 1 }, { sum * 3 - 1, 0 } };
		for (int[] row : scoreStars) {
			// @Before runs once per test, so each row clears the store itself.
			clearData();
			win(open(1), row[0]);
			DialogComplete done = find(DialogComplete.class);
			// star2 exists from two stars up, and star3 only at three.
			assertEquals(row[1] > 1, field(done, "star2") != null);
			assertEquals(row[1] > 2, field(done, "star3") != null);
			// The map must show the same star count as the dialog.
			run(() -> game.setScreen(new SelectLevelScreen(game, "select level Screen")));
			ButtonLevelNew[] levels = field(waitScreen(SelectLevelScreen.class), "listbuttons");
			assertEquals(row[1], (int) field(levels[0], "numberstar"));
		}
	}

	@Test
	public void runningOutOfMovesEndsTheLevelAndReplayOpensItAgain() throws Exception {
		AbstractScreen s = open(2);
		// With one move left, the next swipe spends it without the goals being met.
		setField(s, "nomove", 1);
		move(s);
		DialogGameOver over = find(DialogGameOver.class);
		assertNotNull(over);
		// A loss stores no progress, so on cleared data the reached level stays 0.
		assertEquals(0, (int) call(() -> DataCenter.getInstance().getlevel()));
		sleep(0.3f);
		tap(field(over, "btnreplay"));
		// Replay builds a new screen, so the old instance must be gone before waitScreen reads the
		// level.
		waitUntil(() -> game.getScreen() != s && game.getScreen() instanceof GameLevelScreen, 5);
		assertEquals(2, ((GameLevelScreen) waitScreen(GameLevelScreen.class)).getlevelNo());
	}

	@Test
	public void pauseMenuInLevelGamesResumesAndLeaves() throws Exception {
		// Level 4 on 5 x 5 and level 61 on 6 x 6. States are compared through toString, so one
		// check fits both screens.
		for (int level : new int[] { 4, 61 }) {
			AbstractScreen s = open(level);
			tap(field(s, "btnback"));
			DialogSettingMenu menu = find(DialogSettingMenu.class);
			assertNotNull(menu);
			assertEquals("PAUSE", field(s, "state").toString());
			tap(field(menu, "btnresum"));
			assertEquals("PLAYING", field(s, "state").toString());
			tap(field(s, "btnback"));
			tap(field(find(DialogSettingMenu.class), "btnmainmenu"));
			waitScreen(MainMenuScreen.class);
		}
	}

	@Test
	public void nextAfterLevelSixtyOpensTheSixBySixLevelWithTheSameFlow() throws Exception {
		AbstractScreen s = open(60);
		// Next must lead from the last 5 x 5 level to the first 6 x 6 one.
		win(s, goalSum(60) * 5);
		sleep(0.5f);
		tap(field(find(DialogComplete.class), "btnnext"));
		GameLevelScreen66 six = waitScreen(GameLevelScreen66.class);
		// 8 rows: the 6 x 6 board plus two edge lines.
		assertEquals(8, ((Object[]) field(six, "arrayItems")).length);
		move(six);
		// After one real move, setting one move left makes the next move end the level without the
		// goals.
		setField(six, "nomove", 1);
		move(six);
		DialogGameOver over = find(DialogGameOver.class);
		assertNotNull(over);
		sleep(0.3f);
		tap(field(over, "btnreplay"));
		waitUntil(() -> game.getScreen() != six && game.getScreen() instanceof GameLevelScreen66, 5);
	}

	@Test
	public void replayOnTheCompleteDialogOfTheSixBySixLevelStaysOnSixBySix() throws Exception {
		AbstractScreen s = open(61);
		// The goals met already win the level; the score only changes the stars.
		win(s, goalSum(60) * 5);
		sleep(0.5f);
		tap(field(find(DialogComplete.class), "btnreplay"));
		waitUntil(() -> game.getScreen() != s && game.getScreen() instanceof GameLevelScreen66, 5);
	}

	@Test
	public void completeDialogReplaysAndSharesAPictureOfTheScreen() throws Exception {
		AbstractScreen s = open(3);
		// A score of 0 still completes the level, since the goals are met.
		win(s, 0);
		sleep(0.5f);
		DialogComplete done = find(DialogComplete.class);
		tap(field(done, "btnshare"));
		// Share writes a non-empty PNG under MonsterSweep in external storage, and
		// ConnectInterface logs createDir and shareImg.
		assertTrue(Gdx.files.external("MonsterSweep/monstersweep.png").file().length() > 0);
		assertTrue(log.contains("ConnectInterface: createDir MonsterSweep"));
		assertTrue(log.stream().anyMatch(l -> l.startsWith("ConnectInterface: shareImg")));
		tap(field(done, "btnreplay"));
		waitUntil(() -> game.getScreen() != s && game.getScreen() instanceof GameLevelScreen, 5);
		assertEquals(3, ((GameLevelScreen) waitScreen(GameLevelScreen.class)).getlevelNo());
	}

	@Test
	public void buyingAHintIsRefusedWithoutCoinsAndTakesCoinsOtherwise() throws Exception {
		// One coin short of VALUEHINT3, tapping the move hint opens no buy dialog.
		run(() -> DataCenter.getInstance().setcoins(ContantUtils.VALUEHINT3 - 1));
		AbstractScreen s = open(1);
		tap(field(s, "btnhint"));
		sleep(0.6f);
		tap(field(find(SettingHint.class), "btnhintmove"));
		assertNull(find(DialogBuyItem.class));

		// With VALUEHINT3 + 10 coins the dialog opens; yes leaves 10 coins on the screen and one
		// stored move hint.
		run(() -> DataCenter.getInstance().setcoins(ContantUtils.VALUEHINT3 + 10));
		s = open(1);
		tap(field(s, "btnhint"));
		sleep(0.6f);
		tap(field(find(SettingHint.class), "btnhintmove"));
		DialogBuyItem buy = find(DialogBuyItem.class);
		assertNotNull(buy);
		sleep(0.3f);
		tap(field(buy, "btnconfirmyes"));
		assertEquals(10, (int) call(((GameLevelScreen) s)::getCoin));
		assertEquals(1, (int) call(() -> DataCenter.getInstance().gethintmove()));
		// After leaving, the stored coin count is also 10.
		key(Keys.ESCAPE);
		assertEquals(10, (int) call(() -> DataCenter.getInstance().getcoins()));
	}

	@Test
	public void plusRaisesTheQuantityWhileTheCoinsPayForItExactly() throws Exception {
		for (int level : new int[] { 1, 61 }) {
			// Coins for exactly two delete-one hints at VALUEHINT4 each: the first plus reaches 2,
			// and the second plus leaves it at 2.
			run(() -> DataCenter.getInstance().setcoins(ContantUtils.VALUEHINT4 * 2));
			AbstractScreen s = open(level);
			tap(field(s, "btnhint"));
			sleep(0.6f);
			tap(field(find(SettingHint.class), "btnhintdelete1"));
			DialogBuyItem buy = find(DialogBuyItem.class);
			sleep(0.3f);
			tap(field(buy, "btnadd"));
			assertEquals(2, (int) field(buy, "itemno"));
			tap(field(buy, "btnadd"));
			assertEquals(2, (int) field(buy, "itemno"));
		}
	}

	@Test
	public void deleteOneOnAnEmptyBoardLeavesTheHintBarWorking() throws Exception {
		for (int level : new int[] { 2, 61 }) {
			// One stored delete-one hint. Right after opening, using it brings no confirm dialog,
			// and the bar's own hint button closes the bar within a second.
			run(() -> DataCenter.getInstance().sethintdelete1(1));
			AbstractScreen s = open(level);
			tap(field(s, "btnhint"));
			sleep(0.6f);
			SettingHint bar = find(SettingHint.class);
			tap(field(bar, "btnhintdelete1"));
			assertNull(find(DialogConfirmUse.class));
			tap(field(bar, "btnhint"));
			sleep(1f);
			assertNull(find(SettingHint.class));
			// After a move, the same hint asks for confirmation.
			move(s);
			tap(field(s, "btnhint"));
			sleep(0.6f);
			tap(field(find(SettingHint.class), "btnhintdelete1"));
			assertNotNull(find(DialogConfirmUse.class));
		}
	}

	@Test
	public void eachHintAppliesItsEffectAndSpendsOneStoredUse() throws Exception {
		// One button per hint, matched to the numbered cases below; the fifth hint is tried on
		// level 61.
		String[] buttons = { "btnhintdieall", "btnhintx2", "btnhintmove", "btnhintdelete1", "btnhintdeleteones" };
		for (int hint = 1; hint <= 5; hint++) {
			run(() -> {
				DataCenter.getInstance().sethintclearall(1);
				DataCenter.getInstance().sethintx2(1);
				DataCenter.getInstance().sethintmove(1);
				DataCenter.getInstance().sethintdelete1(1);
				DataCenter.getInstance().sethintdeleteones(1);
			});
			AbstractScreen s = open(hint == 5 ? 61 : 1);
			// Two moves first, so the board has pieces and moves have been spent before the hint
			// is used.
			move(s);
			move(s);
			int moves = field(s, "nomove");
			int onBoard = count(s);
			tap(field(s, "btnhint"));
			sleep(0.6f);
			tap(field(find(SettingHint.class), buttons[hint - 1]));
			DialogConfirmUse use = find(DialogConfirmUse.class);
			assertNotNull(use);
			sleep(0.3f);
			tap(field(use, "btnyes"));
			sleep(1f);
			// Effects: clear-all empties the board, x2 sets x2No to 10, the move hint adds 10
			// moves, delete-one removes exactly one piece and the last hint removes at least one.
			// Each hint leaves its stored count at 0.
			switch (hint) {
			case 1:
				assertEquals(0, count(s));
				assertEquals(0, (int) call(() -> DataCenter.getInstance().gethintclearall()));
				break;
			case 2:
				assertEquals(10, (int) field(s, "x2No"));
				assertEquals(0, (int) call(() -> DataCenter.getInstance().gethintx2()));
				break;
			case 3:
				assertEquals(moves + 10, (int) field(s, "nomove"));
				assertEquals(0, (int) call(() -> DataCenter.getInstance().gethintmove()));
				break;
			case 4:
				assertEquals(onBoard - 1, count(s));
				assertEquals(0, (int) call(() -> DataCenter.getInstance().gethintdelete1()));
				break;
			default:
				assertTrue(count(s) < onBoard);
				assertEquals(0, (int) call(() -> DataCenter.getInstance().gethintdeleteones()));
				break;
			}
		}
	}

	/**
	 * Counts occupied inner cells through arrayItemsUse, where a non-null entry means a piece.
	 */
	private int count(AbstractScreen s) throws Exception {
		int n = 0;
		for (String[] row : (String[][]) field(s, "arrayItemsUse")) {
			for (String cell : row) {
				n += cell != null ? 1 : 0;
			}
		}
		return n;
	}

	@Test
	public void gameServicesSignInSubmitScoresUnlockMedalLevelsAndShowAds() throws Exception {
		// A win on level 4 must make ConnectInterface sign in.
		win(open(4), 50);
		assertTrue(log.contains("ConnectInterface: loginGPGS"));
		// Medal levels 5, 15, 25, 40 and 60 unlock achievements 1 to 5 in that order. Level 6 maps
		// to 0 and must unlock none. Every win submits its score with the level number.
		for (int level : new int[] { 5, 15, 25, 40, 60, 6 }) {
			AbstractScreen s = open(level);
			win(s, 70);
			int score = field(s, "score");
			assertTrue(log.contains("ConnectInterface: submitScoreGPGS " + score + " " + level));
			int medal = Arrays.asList(5, 15, 25, 40, 60).indexOf(level) + 1;
			assertEquals(medal > 0, log.contains("ConnectInterface: unlockAchievementGPGS " + medal));
		}
		AbstractScreen s = open(2);
		// The log is cleared, so only escape from level 2 can add the ad line.
		log.clear();
		key(Keys.ESCAPE);
		assertTrue(log.contains("ConnectInterface: showAdInters"));
		// The static game-over count is reset, so counting starts with this loop.
		ContantUtils.countGameOver = 0;
		for (int over = 1; over <= 3; over++) {
			log.clear();
			s = open(2);
			setField(s, "nomove", 1);
			move(s);
			assertTrue(log.contains("ConnectInterface: submitScoreGPGS " + field(s, "score") + " 2"));
			// Of three losses in a row, each submits its score, but only the second shows an
			// interstitial ad.
			assertEquals(over == 2, log.contains("ConnectInterface: showAdInters"));
		}
	}
}
