/*
 * Plays classic mode through GameDriver. Each test stores a board and score in DataCenter, opens
 * GameScreen or GameScreen66 on them and swipes in design-layout units. It then reads the screen's
 * private fields to check slides, eaten groups, scores, the stored game, game over and the switch
 * to 6 x 6. The game boots once per class, and stored data is cleared before every test.
 */
package vn.galsario.monstersweep;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static vn.galsario.monstersweep.GameDriver.*;

import com.badlogic.gdx.Input.Keys;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.moribitotech.mtx.screen.AbstractScreen;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;

import vn.galsario.monstersweep.data.DataCenter;
import vn.galsario.monstersweep.models.DialogGameOver;
import vn.galsario.monstersweep.models.DialogSelectModeGame;
import vn.galsario.monstersweep.models.DialogSettingMenu;
import vn.galsario.monstersweep.models.Items;
import vn.galsario.monstersweep.screens.GameScreen;
import vn.galsario.monstersweep.screens.GameScreen66;
import vn.galsario.monstersweep.screens.MainMenuScreen;

/** The classic game on 5 x 5 and 6 x 6 boards, and its pause menu. */
public class ClassicGameTest {
	/**
	 * Start and end points with y up: UP drags the finger from y 500 to 800, DOWN does the
	 * reverse, and LEFT and RIGHT run along y 700.
	 */
	private static final float[] UP = { 360, 500, 360, 800 };
	private static final float[] DOWN = { 360, 800, 360, 500 };
	private static final float[] LEFT = { 600, 700, 200, 700 };
	private static final float[] RIGHT = { 200, 700, 600, 700 };

	@BeforeClass
	public static void boot() throws Exception {
		start();
	}

	@Before
	public void noStoredGame() throws Exception {
		clearData();
	}

	/** Stores a board (cells row, column, monster id) and score, then opens the screen on it. */
	private <T extends AbstractScreen> T open(final Class<T> type, final int score, final int... cells) throws Exception {
		// Runs on the render thread. The store is written before the screen is built, and that is
		// where the screen picks up the board; GameScreen66 also takes the score directly.
		run(() -> {
			// cells is read in triples. A length that is not a multiple of 3 throws on the render
			// thread, and call rethrows it here.
			for (int i = 0; i < cells.length; i += 3) {
				DataCenter.getInstance().setitemsid(cells[i], cells[i + 1], cells[i + 2]);
			}
			DataCenter.getInstance().setscoreclassic(score);
			game.setScreen(type == GameScreen.class ? new GameScreen(game, "Game Screen")
					: new GameScreen66(game, "Game Screen", score));
		});
		return waitScreen(type);
	}

	private void swipe(float[] move) throws Exception {
		GameDriver.swipe(move[0], move[1], move[2], move[3]);
	}

	/**
	 * arrayItems has edge cells at index 0 and at the last index, around the playing area; an
	 * empty cell reads as 0.
	 */
	private int id(AbstractScreen screen, int row, int column) throws Exception {
		Items item = ((Items[][]) field(screen, "arrayItems"))[row][column];
		return item == null ? 0 : item.getID();
	}

	/** Inner cells filled with ids that never touch their own kind: no group to eat. */
	private int[] fullBoard(int size) {
		// Worked ids: (1,1) gives 1+2+1=4, (1,2) gives 3, (2,1) gives 2 and (2,2) gives 1.
		// Touching cells differ in the parity of one index, so no two of them share an id.
		int[] cells = new int[size * size * 3];
		int n = 0;
		for (int i = 1; i <= size; i++) {
			for (int j = 1; j <= size; j++) {
				cells[n++] = i;
				cells[n++] = j;
				cells[n++] = 1 + (i % 2) * 2 + (j % 2);
			}
		}
		return cells;
	}

	@Test
	public void swipeSlidesBoardAndEdgePieceInEachDirection() throws Exception {
		// Piece 1 sits at (3,2) and piece 2 on the bottom edge cell (6,2). Swiping up packs them
		// into rows 1 and 2 and empties row 3. The other three cases mirror this with the edge
		// piece on row 0, column 6 and column 0.
		GameScreen s = open(GameScreen.class, 0, 3, 2, 1, 6, 2, 2);
		swipe(UP);
		assertEquals(1, id(s, 1, 2));
		assertEquals(2, id(s, 2, 2));
		assertEquals(0, id(s, 3, 2));

		s = open(GameScreen.class, 0, 3, 2, 1, 0, 2, 2);
		swipe(DOWN);
		assertEquals(1, id(s, 5, 2));
		assertEquals(2, id(s, 4, 2));

		s = open(GameScreen.class, 0, 2, 3, 1, 2, 6, 2);
		swipe(LEFT);
		assertEquals(1, id(s, 2, 1));
		assertEquals(2, id(s, 2, 2));

		s = open(GameScreen.class, 0, 2, 3, 1, 2, 0, 2);
		swipe(RIGHT);
		assertEquals(1, id(s, 2, 5));
		assertEquals(2, id(s, 2, 4));
	}

	@Test
	public void threeTouchingOfOneKindAreEatenAndScoredOthersStay() throws Exception {
		// (1,1) and (1,2) hold 1, (2,1) holds 2 and edge cell (6,3) holds 1. The up swipe brings
		// the edge piece to (1,3), which makes three 1s in a row. Those are eaten for 9 points
		// while the 2 stays.
		GameScreen s = open(GameScreen.class, 0, 1, 1, 1, 1, 2, 1, 2, 1, 2, 6, 3, 1);
		swipe(UP);
		assertEquals(9, (int) field(s, "score"));
		assertEquals(0, id(s, 1, 1) + id(s, 1, 2) + id(s, 1, 3));
		assertEquals(2, id(s, 2, 1));
		assertEquals("9", ((Label) field(s, "scoreLabel")).getText().toString());
		assertEquals("9", ((Label) field(s, "bestscoreLabel")).getText().toString());
	}

	@Test
	public void leavingStoresBoardAndScoreAndClassicRestoresThem() throws Exception {
		// A score of 120, a piece at (3,3) and one on edge (6,1). One swipe changes the board,
		// then the whole 7 x 7 grid, edges included, is recorded.
		GameScreen s = open(GameScreen.class, 120, 3, 3, 4, 6, 1, 2);
		swipe(UP);
		int[][] before = new int[7][7];
		for (int i = 0; i < 7; i++) {
			for (int j = 0; j < 7; j++) {
				before[i][j] = id(s, i, j);
			}
		}
		// Escape leads to the main menu. Choosing play and then classic must rebuild the same grid
		// and score from the store.
		key(Keys.ESCAPE);
		MainMenuScreen menu = waitScreen(MainMenuScreen.class);
		tap(field(menu, "playButton"));
		tap(field(find(DialogSelectModeGame.class), "btnclassic"));
		GameScreen back = waitScreen(GameScreen.class);
		for (int i = 0; i < 7; i++) {
			for (int j = 0; j < 7; j++) {
				assertEquals(before[i][j], id(back, i, j));
			}
		}
		assertEquals(120, (int) field(back, "score"));
	}

	@Test
	public void fullBoardEndsGameClearsStoreAndReplayStartsAgain() throws Exception {
		// A full board with no group leaves the swipe nothing to do, so the game ends.
		GameScreen s = open(GameScreen.class, 30, fullBoard(5));
		swipe(UP);
		DialogGameOver over = find(DialogGameOver.class);
		assertNotNull(over);
		assertEquals(GameScreen.GameState.GAMEOVER, field(s, "state"));
		// A finished game empties the stored board, so cell (1,1) reads back 0.
		assertEquals(0, (int) call(() -> DataCenter.getInstance().getitemid(1, 1)));
		assertTrue(log.contains("ConnectInterface: loginGPGS"));
		sleep(0.3f);
		tap(field(over, "btnreplay"));
		GameScreen again = waitScreen(GameScreen.class);
		assertTrue(again != s);
		assertEquals(0, (int) field(again, "score"));
	}

	@Test
	public void escapeAfterGameOverKeepsTheStoredBoardCleared() throws Exception {
		// Both sizes in one test: 5 x 5 with score 30 and 6 x 6 with score 2100.
		for (Class<? extends AbstractScreen> type : java.util.Arrays.asList(GameScreen.class, GameScreen66.class)) {
			open(type, type == GameScreen.class ? 30 : 2100, fullBoard(type == GameScreen.class ? 5 : 6));
			swipe(UP);
			assertNotNull(find(DialogGameOver.class));
			key(Keys.ESCAPE);
			waitScreen(MainMenuScreen.class);
			// Leaving after game over must not store the finished game again: cell (1,1) and the
			// classic score both read 0.
			assertEquals(0, (int) call(() -> DataCenter.getInstance().getitemid(1, 1)));
			assertEquals(0, (int) call(() -> DataCenter.getInstance().getscoreclassic()));
		}
	}

	@Test
	public void gameOverMainMenuLeavesForTheMenu() throws Exception {
		open(GameScreen.class, 0, fullBoard(5));
		swipe(UP);
		sleep(0.3f);
		tap(field(find(DialogGameOver.class), "btnmainmenu"));
		waitScreen(MainMenuScreen.class);
	}

	@Test
	public void pastTwoThousandPointsTheGameMovesToSixBySix() throws Exception {
		// A score of 2001 and a single piece are enough; the screen changes without any swipe.
		open(GameScreen.class, 2001, 1, 1, 1);
		waitUntil(() -> game.getScreen() instanceof GameScreen66, 5);
		GameScreen66 six = waitScreen(GameScreen66.class);
		assertEquals(2001, (int) field(six, "score"));
		assertEquals(8, ((Items[][]) field(six, "arrayItems")).length);
	}

	@Test
	public void sixBySixSlidesEatsAndEndsOnFullBoard() throws Exception {
		// (1,1) and (1,2) hold 1, bottom edge (7,3) holds 1 and (3,6) holds 2. The up swipe eats
		// the three 1s in row 1 (2100 + 9 = 2109) and slides the 2 to (1,6).
		GameScreen66 s = open(GameScreen66.class, 2100, 1, 1, 1, 1, 2, 1, 7, 3, 1, 3, 6, 2);
		swipe(UP);
		assertEquals(0, id(s, 1, 3));
		assertEquals(2, id(s, 1, 6));
		assertEquals(2109, (int) field(s, "score"));

		s = open(GameScreen66.class, 2100, fullBoard(6));
		swipe(LEFT);
		assertNotNull(find(DialogGameOver.class));
		assertEquals(GameScreen66.GameState.GAMEOVER, field(s, "state"));
	}

	@Test
	public void sixBySixSwipeDirectionTakesEachAngleToItsNearestAxis() throws Exception {
		// A drag 160 right and 160 up, equal on both axes, moves the piece at (3,2) up. A drag 100
		// right and 130 down counts as down and takes the pieces to rows 6 and 5.
		GameScreen66 s = open(GameScreen66.class, 2100, 3, 2, 1);
		GameDriver.swipe(300, 500, 460, 660);
		assertEquals(1, id(s, 1, 2));
		s = open(GameScreen66.class, 2100, 3, 2, 1, 0, 2, 2);
		GameDriver.swipe(300, 700, 400, 570);
		assertEquals(1, id(s, 6, 2));
		assertEquals(2, id(s, 5, 2));
	}

	@Test
	public void sixBySixMonsterFillingTheLastCellOfALaneLeavesItsEdgeEmpty() throws Exception {
		// Column 2 holds alternating 1 and 2 in rows 1 to 5, row 6 is empty and the bottom edge
		// (7,2) holds 3. The swipe puts the 3 into (6,2), and the edge cell must end empty.
		GameScreen66 s = open(GameScreen66.class, 2100, 1, 2, 1, 2, 2, 2, 3, 2, 1, 4, 2, 2, 5, 2, 1, 7, 2, 3);
		swipe(UP);
		assertEquals(3, id(s, 6, 2));
		assertEquals(0, id(s, 7, 2));
	}

	@Test
	public void pauseMenuHoldsTheBoardResumesAndSwitchesMusicAndSound() throws Exception {
		for (Class<? extends AbstractScreen> type : java.util.Arrays.asList(GameScreen.class, GameScreen66.class)) {
			AbstractScreen s = open(type, 2000, 3, 2, 1, 0, 2, 2);
			tap(field(s, "btnmenuplay"));
			DialogSettingMenu menu = find(DialogSettingMenu.class);
			assertNotNull(menu);
			// With the pause menu open, a down swipe must leave (3,2) as it was; after resume the
			// same swipe moves it.
			swipe(DOWN);
			assertEquals(1, id(s, 3, 2));
			tap(field(menu, "btnMusic"));
			// From cleared data, each tap sets the stored value to 1.
			assertEquals(1, (int) call(() -> DataCenter.getInstance().getMusic()));
			tap(field(menu, "btnSound"));
			assertEquals(1, (int) call(() -> DataCenter.getInstance().getSound()));
			tap(field(menu, "btnresum"));
			assertNull(find(DialogSettingMenu.class));
			swipe(DOWN);
			assertEquals(0, id(s, 3, 2));
			tap(field(s, "btnmenuplay"));
			tap(field(find(DialogSettingMenu.class), "btnmainmenu"));
			waitScreen(MainMenuScreen.class);
			// @Before clears data only once per test, so the loop clears it itself before the 6 x
			// 6 round.
			clearData();
		}
	}
}
