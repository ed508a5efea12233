/*
 * Runs the game on the LWJGL3 desktop backend with a DesktopConnectInterface. config is public and
 * static so other code, such as GameDriver, can reuse the same window settings.
 */
package vn.galsario.monstersweep.desktop;

import com.badlogic.gdx.backends.lwjgl3.Lwjgl3Application;
import com.badlogic.gdx.backends.lwjgl3.Lwjgl3ApplicationConfiguration;

import vn.galsario.monstersweep.MainStarter;

/**
 * Desktop start: the game in a portrait window, with the desktop ConnectInterface stand-in.
 */
public class DesktopLauncher {
	public static void main(String[] args) {
		new Lwjgl3Application(new MainStarter(new DesktopConnectInterface()), config());
	}

	public static Lwjgl3ApplicationConfiguration config() {
		Lwjgl3ApplicationConfiguration config = new Lwjgl3ApplicationConfiguration();
		config.setTitle("Monster Sweep");
		// A fixed window with the same 9:16 shape as the 720 x 1280 layout the swipes use.
		config.setWindowedMode(540, 960);
		config.setResizable(false);
		return config;
	}
}
