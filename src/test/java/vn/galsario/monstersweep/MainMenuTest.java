/*
 * Tests of the running game's main menu, driven through GameDriver. The game boots once for the
 * class. Before each test the stored data is cleared and a new MainMenuScreen is shown. Each test
 * then taps the menu's buttons or sends keys, and checks the screen's private fields, the stored
 * preferences, the menu music, the connect log or which screen comes next. freshMenu is also
 * called in the middle of one test, which resets the data and replaces menu with a new screen.
 */
package vn.galsario.monstersweep;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static vn.galsario.monstersweep.GameDriver.*;

import com.badlogic.gdx.Files.FileType;
import com.badlogic.gdx.Input.Keys;
import com.badlogic.gdx.backends.lwjgl3.Lwjgl3FileHandle;
import com.badlogic.gdx.backends.lwjgl3.Lwjgl3Preferences;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.moribitotech.mtx.scene2d.ui.ButtonLight;

import java.io.File;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;

import vn.galsario.monstersweep.assets.Assets;
import vn.galsario.monstersweep.data.DataCenter;
import vn.galsario.monstersweep.models.DialogGameExit;
import vn.galsario.monstersweep.models.DialogHightScroe;
import vn.galsario.monstersweep.models.DialogSelectModeGame;
import vn.galsario.monstersweep.screens.GameScreen;
import vn.galsario.monstersweep.screens.GameScreen66;
import vn.galsario.monstersweep.screens.MainMenuScreen;
import vn.galsario.monstersweep.screens.SelectLevelScreen;

/** Start, music, sound, the exit dialog and the choice of mode. */
public class MainMenuTest {
	/**
	 * Replaced on every freshMenu run, so a test that calls freshMenu again acts on the new screen
	 * from then on.
	 */
	private MainMenuScreen menu;

	@BeforeClass
	public static void boot() throws Exception {
		start();
	}

	@Before
	public void freshMenu() throws Exception {
		clearData();
		run(() -> game.setScreen(new MainMenuScreen(game, "Main Menu Screen")));
		// Keeps the instance that waitScreen returns, so taps and field reads reach the screen
		// that is actually shown.
		menu = waitScreen(MainMenuScreen.class);
	}

	private TextureRegion region(ButtonLight button) throws Exception {
		return field(button, "textureRegion");
	}

	private TextureRegion button(String name) throws Exception {
		// The button pictures are checked against regions from the menu's own atlas, and
		// findRegion returns that atlas's stored region. So the equality checks below hold only
		// when the button holds that very region; an unknown name gives null.
		return call(() -> ((TextureAtlas) field(menu, "buttonAtlas")).findRegion(name));
	}

	/** The value the next start of the game reads: a new read of the stored file. */
	private int stored(String key) {
		// getInteger gives 0 for a missing key, so a stored 0 cannot be told apart from a flag
		// that was never written.
		return new Lwjgl3Preferences(new Lwjgl3FileHandle(new File(prefsDir, "FourPicsOneWord"), FileType.Absolute))
				.getInteger(key);
	}

	@Test
	public void startShowsAnimatedBannerPulsingPlayAndMenuMusic() throws Exception {
		ButtonLight banner = field(menu, "btnanimation");
		ButtonLight play = field(menu, "playButton");
		TextureRegion first = region(banner);
		float firstScale = play.getScaleX();
		// Half a second lets the banner animation change frame and the play button's pulse change
		// its scale, which the next two checks depend on.
		sleep(0.5f);
		assertNotSame(first, region(banner));
		assertTrue(play.getScaleX() != firstScale);
		assertNotNull(field(menu, "btnMusic"));
		assertNotNull(field(menu, "btnSound"));
		assertTrue(call(() -> Assets.backgroundMusic1.isPlaying()));
	}

	@Test
	public void musicButtonFlipsStoredFlagPictureAndMusic() throws Exception {
		ButtonLight music = field(menu, "btnMusic");
		tap(music);
		// A stored 1 goes with the pressed picture and stopped music; the second tap stores 0 and
		// brings both back.
		assertEquals(1, stored("music"));
		assertEquals(button("btn-music-press"), region(music));
		assertFalse(call(() -> Assets.backgroundMusic1.isPlaying()));
		tap(music);
		assertEquals(0, stored("music"));
		assertEquals(button("btn-music"), region(music));
		assertTrue(call(() -> Assets.backgroundMusic1.isPlaying()));
	}

	@Test
	public void soundButtonFlipsStoredFlagAndPicture() throws Exception {
		ButtonLight sound = field(menu, "btnSound");
		tap(sound);
		assertEquals(1, stored("sound"));
		assertEquals(button("btn-sound-press"), region(sound));
		tap(sound);
		assertEquals(0, stored("sound"));
		assertEquals(button("btn-sound"), region(sound));
	}

	@Test
	public void coinSoundPlaysWhileSoundIsOn() throws Exception {
		// Passes as long as playing the coin sound throws nothing; no result is checked.
		run(() -> Assets.getInstance().playGetCoinsSound());
	}

	@Test
	public void escapeOpensOneExitDialogAndNoClosesIt() throws Exception {
		key(Keys.ESCAPE);
		// The second press must not stack a dialog, so the test counts exit dialogs among the
		// stage's actors and expects exactly one.
		key(Keys.ESCAPE);
		DialogGameExit exit = find(DialogGameExit.class);
		assertNotNull(exit);
		int dialogs = call(() -> {
			int n = 0;
			for (Object a : menu.getStage().getActors()) {
				n += a instanceof DialogGameExit ? 1 : 0;
			}
			return n;
		});
		assertEquals(1, dialogs);
		tap(field(exit, "btnno"));
		assertNull(find(DialogGameExit.class));
		// The dialog opens again after "no", so closing it must also reset whatever blocked the
		// second one.
		key(Keys.ESCAPE);
		assertNotNull(find(DialogGameExit.class));
	}

	@Test
	public void leaderboardButtonOpensHighScoresAskingForEachBoard() throws Exception {
		tap(field(menu, "btnLeaderboard"));
		sleep(0.3f);
		DialogHightScroe scores = find(DialogHightScroe.class);
		assertNotNull(scores);
		tap(field(scores, "btnqueen"));
		// The desktop connect stub only logs each call, so the board number is checked in the log:
		// btnqueen asks for board 0, and the table's cell at index 4 asks for board 5.
		assertTrue(log.contains("ConnectInterface: getLeaderboardGPGS 0"));
		Table table = field(scores, "hightscoreTable");
		tap(table.getCells().get(4).getActor());
		assertTrue(log.contains("ConnectInterface: getLeaderboardGPGS 5"));
		tap(field(scores, "btnback"));
		assertNull(find(DialogHightScroe.class));
	}

	@Test
	public void playOpensModeDialogAndClassicOpensGameScreen() throws Exception {
		tap(field(menu, "playButton"));
		DialogSelectModeGame mode = find(DialogSelectModeGame.class);
		assertNotNull(mode);
		tap(field(mode, "btnclassic"));
		waitScreen(GameScreen.class);
		// Choosing classic sets the stored version flag to 1.
		assertEquals(1, call(() -> DataCenter.getInstance().getversion()).intValue());
	}

	@Test
	public void levelsButtonOpensLevelMap() throws Exception {
		tap(field(menu, "playButton"));
		tap(field(find(DialogSelectModeGame.class), "btnbooter"));
		waitScreen(SelectLevelScreen.class);
	}

	@Test
	public void classicContinuesOnSixBySixFromStoredScoreOf2000() throws Exception {
		run(() -> {
			DataCenter.getInstance().setscoreclassic(2000);
			// Both conditions hold here (score 2000 and flag 1), so classic opens the six-by-six
			// screen with the stored score carried over.
			DataCenter.getInstance().setversion(1);
		});
		tap(field(menu, "playButton"));
		tap(field(find(DialogSelectModeGame.class), "btnclassic"));
		GameScreen66 six = waitScreen(GameScreen66.class);
		assertEquals(2000, (int) field(six, "score"));
	}

	@Test
	public void classicStaysOnFiveByFiveBelow2000OrBeforeTheVersionFlag() throws Exception {
		// A score of 1999 with the flag set stays one point under the 2000 threshold, so the
		// five-by-five GameScreen opens.
		run(() -> DataCenter.getInstance().setscoreclassic(1999));
		run(() -> DataCenter.getInstance().setversion(1));
		tap(field(menu, "playButton"));
		tap(field(find(DialogSelectModeGame.class), "btnclassic"));
		waitScreen(GameScreen.class);
		// The new menu clears the data, so the flag is unset again. The score of 2500 that follows
		// then shows that a high score alone still opens the five-by-five screen.
		freshMenu();
		run(() -> DataCenter.getInstance().setscoreclassic(2500));
		tap(field(menu, "playButton"));
		tap(field(find(DialogSelectModeGame.class), "btnclassic"));
		waitScreen(GameScreen.class);
	}
}
