/*
 * Checks that yes in the exit dialog ends the application. Escape on the main menu opens the
 * dialog, and the test waits up to 10 seconds for the render thread named gdx, started by
 * GameDriver, to stop.
 */
package vn.galsario.monstersweep;

import static vn.galsario.monstersweep.GameDriver.*;

import com.badlogic.gdx.Input.Keys;

import org.junit.Test;

import vn.galsario.monstersweep.models.DialogGameExit;
import vn.galsario.monstersweep.screens.MainMenuScreen;

/** Yes in the exit dialog ends the game. */
public class ExitTest {
	@Test
	public void yesInExitDialogEndsTheGame() throws Exception {
		start();
		waitScreen(MainMenuScreen.class);
		key(Keys.ESCAPE);
		// The thread is looked up before the tap, while it is still alive.
		final Thread gdx = findThread("gdx");
		tap(field(find(DialogGameExit.class), "btnyes"));
		waitUntil(() -> !gdx.isAlive(), 10);
	}

	private static Thread findThread(String name) {
		for (Thread t : Thread.getAllStackTraces().keySet()) {
			if (t.getName().equals(name)) {
				return t;
			}
		}
		// Reached when no live thread has that name.
		throw new AssertionError(name);
	}
}
