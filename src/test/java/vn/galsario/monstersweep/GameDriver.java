/*
 * Shares one running game among all test classes through static fields. start launches it on a
 * daemon thread named gdx, and returns at once when a game already exists. Reads and changes of
 * game state go through call, which posts the work to the render thread and blocks on a latch for
 * the answer. waitUntil polls from the test thread instead. Input helpers sleep after sending, so
 * animations and screen changes run before the next step.
 */
package vn.galsario.monstersweep;

import static org.junit.Assert.assertTrue;

import com.badlogic.gdx.ApplicationLogger;
import com.badlogic.gdx.Files.FileType;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Preferences;
import com.badlogic.gdx.backends.lwjgl3.Lwjgl3Application;
import com.badlogic.gdx.backends.lwjgl3.Lwjgl3ApplicationConfiguration;
import com.badlogic.gdx.backends.lwjgl3.Lwjgl3ApplicationLogger;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.moribitotech.mtx.screen.AbstractScreen;
import com.moribitotech.mtx.settings.AppSettings;

import java.io.File;
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import vn.galsario.monstersweep.desktop.DesktopConnectInterface;
import vn.galsario.monstersweep.desktop.DesktopLauncher;

/**
 * Boots the game once per test JVM as the desktop launcher does (real backend, ConnectInterface
 * stand-in), with preferences in a temporary folder, and drives it like a player: touches and keys
 * go through the screen's own input processor on the render thread.
 */
public class GameDriver {
	public static MainStarter game;
	public static File prefsDir;
	/** Every line the game logged, as "tag: message". */
	public static final List<String> log = new CopyOnWriteArrayList<>();

	public static synchronized void start() throws Exception {
		if (game != null) {
			return;
		}
		// A new empty folder for each JVM, so the first test finds no stored preferences.
		prefsDir = Files.createTempDirectory("monstersweep-prefs").toFile();
		final Lwjgl3ApplicationConfiguration config = DesktopLauncher.config();
		config.setPreferencesConfig(prefsDir.getAbsolutePath() + "/", FileType.Absolute);
		game = new MainStarter(new DesktopConnectInterface());
		Thread thread = new Thread(() -> new Lwjgl3Application(game, config), "gdx");
		// Daemon, so the JVM can exit when the tests end even with the window still open.
		thread.setDaemon(true);
		thread.start();
		// A screen exists only after create has run on the new thread; window setup and asset
		// loading get up to 30 seconds.
		waitUntil(() -> game.getScreen() != null, 30);
		// Installed after the first screen, so lines logged during create are not in log. Every
		// later line is both recorded and still printed.
		run(() -> Gdx.app.setApplicationLogger(new Lwjgl3ApplicationLogger() {
			@Override
			public void log(String tag, String message) {
				log.add(tag + ": " + message);
				super.log(tag, message);
			}
		}));
	}

	/** The game's own stored data, empty again. */
	public static void clearData() throws Exception {
		run(() -> {
			Preferences prefs = Gdx.app.getPreferences("FourPicsOneWord");
			prefs.clear();
			// Flushed so the emptied store is also written out, not only cleared in memory.
			prefs.flush();
		});
	}

	public static <T> T call(final Callable<T> callable) throws Exception {
		// One-element arrays let the posted lambda hand its result or exception back to this
		// thread; countDown before await returns makes those writes visible here.
		final Object[] result = new Object[1];
		final Exception[] failure = new Exception[1];
		final CountDownLatch done = new CountDownLatch(1);
		Gdx.app.postRunnable(() -> {
			try {
				result[0] = callable.call();
			} catch (Exception e) {
				failure[0] = e;
			} finally {
				done.countDown();
			}
		});
		// Fails after 20 seconds, for example once the render thread has stopped.
		assertTrue("render thread did not answer", done.await(20, TimeUnit.SECONDS));
		if (failure[0] != null) {
			// An exception from the callable is rethrown on the test thread, so the test sees it.
			throw failure[0];
		}
		@SuppressWarnings("unchecked")
		T t = (T) result[0];
		return t;
	}

	public static void run(final Runnable runnable) throws Exception {
		call(() -> {
			runnable.run();
			return null;
		});
	}

	public static AbstractScreen screen() throws Exception {
		return call(() -> (AbstractScreen) game.getScreen());
	}

	/** Waits for the screen of that class, and for its fade-in to end. */
	@SuppressWarnings("unchecked")
	public static <T extends AbstractScreen> T waitScreen(final Class<T> type) throws Exception {
		// Polled from the test thread for up to 10 seconds; the screen is then read on the render
		// thread.
		waitUntil(() -> type.isInstance(game.getScreen()), 10);
		sleep(0.7f);
		return (T) screen();
	}

	public static void waitUntil(BooleanSupplier condition, float seconds) throws InterruptedException {
		// Checked every 50 ms. It fails with "timed out" only when the condition is still false
		// after the deadline.
		long end = System.currentTimeMillis() + (long) (seconds * 1000);
		while (!condition.getAsBoolean()) {
			assertTrue("timed out", System.currentTimeMillis() < end);
			Thread.sleep(50);
		}
	}

	public static void sleep(float seconds) throws InterruptedException {
		Thread.sleep((long) (seconds * 1000));
	}

	/** A tap in the middle of the actor, where a player would put a finger. */
	public static void tap(final Actor actor) throws Exception {
		run(() -> {
			// The actor's centre in stage coordinates, then in y-down screen coordinates, which
			// the input processor takes.
			Vector2 p = actor.localToStageCoordinates(new Vector2(actor.getWidth() / 2, actor.getHeight() / 2));
			actor.getStage().stageToScreenCoordinates(p);
			// Down and up at one point, with pointer 0 and button 0, and no drag between them.
			Gdx.input.getInputProcessor().touchDown((int) p.x, (int) p.y, 0, 0);
			Gdx.input.getInputProcessor().touchUp((int) p.x, (int) p.y, 0, 0);
		});
		// Half a second for the tap's effect, such as a dialog opening or a screen changing.
		sleep(0.5f);
	}

	/** A drag between two points of the 720 x 1280 design layout (y up). */
	public static void swipe(final float x1, final float y1, final float x2, final float y2) throws Exception {
		run(() -> {
			Stage stage = ((AbstractScreen) game.getScreen()).getStage();
			float rx = AppSettings.getWorldPositionXRatio();
			float ry = AppSettings.getWorldPositionYRatio();
			// Design-layout points are scaled to stage units by AppSettings' world position ratios
			// before being turned into screen coordinates.
			Vector2 from = stage.stageToScreenCoordinates(new Vector2(x1 * rx, y1 * ry));
			Vector2 to = stage.stageToScreenCoordinates(new Vector2(x2 * rx, y2 * ry));
			Gdx.input.getInputProcessor().touchDown((int) from.x, (int) from.y, 0, 0);
			// A single drag event straight to the end point, then the release there.
			Gdx.input.getInputProcessor().touchDragged((int) to.x, (int) to.y, 0);
			Gdx.input.getInputProcessor().touchUp((int) to.x, (int) to.y, 0, 0);
		});
		sleep(0.5f);
	}

	public static void key(final int keycode) throws Exception {
		// Only keyDown is sent; no keyUp follows.
		run(() -> Gdx.input.getInputProcessor().keyDown(keycode));
		sleep(0.3f);
	}

	/** A private field of the game's own objects, read as the screen holds it. */
	@SuppressWarnings("unchecked")
	public static <T> T field(Object owner, String name) throws Exception {
		// Read on the calling thread, not posted to the render thread.
		Field f = findField(owner.getClass(), name);
		return (T) f.get(owner);
	}

	public static void setField(Object owner, String name, Object value) throws Exception {
		findField(owner.getClass(), name).set(owner, value);
	}

	private static Field findField(Class<?> type, String name) throws NoSuchFieldException {
		// Walks up the class chain, so inherited private fields are found too; the match nearest
		// the runtime class wins.
		for (Class<?> c = type; c != null; c = c.getSuperclass()) {
			try {
				Field f = c.getDeclaredField(name);
				f.setAccessible(true);
				return f;
			} catch (NoSuchFieldException e) {
				// look in the superclass
			}
		}
		throw new NoSuchFieldException(name);
	}

	/** The dialog or other actor of that class now on the screen's stage, or null. */
	public static <T extends Actor> T find(final Class<T> type) throws Exception {
		return call(() -> {
			// Only the stage root's direct children are searched, and the first match in stage
			// order is returned.
			for (Actor a : ((AbstractScreen) game.getScreen()).getStage().getActors()) {
				if (type.isInstance(a)) {
					return type.cast(a);
				}
			}
			return null;
		});
	}
}
