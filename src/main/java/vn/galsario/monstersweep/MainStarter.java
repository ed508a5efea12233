/*
 * Sets the game up before its first frame. The constructor stores the ConnectInterface in a static
 * field that any code reads through getConnectInterfaceListener. create must set up AppSettings
 * and hand the Assets singleton to the game before anything is queued.
 */
package vn.galsario.monstersweep;

import com.moribitotech.mtx.game.AbstractGame;
import com.moribitotech.mtx.settings.AppSettings;

import vn.galsario.monstersweep.assets.Assets;
import vn.galsario.monstersweep.interfaces.ConnectInterface;
import vn.galsario.monstersweep.screens.MainMenuScreen;

/**
 * The game: keeps the platform's ConnectInterface, loads every asset and opens the main menu.
 */
public class MainStarter extends AbstractGame {
	private static ConnectInterface connectInterface;

	public MainStarter(ConnectInterface _connectInterface) {
		connectInterface = _connectInterface;
	}

	public static ConnectInterface getConnectInterfaceListener() {
		return connectInterface;
	}

	@Override
	public void create() {
		AppSettings.setUp();
		setAssets(Assets.getInstance());
		Assets.getInstance().loadAll();
		// Blocks until the whole queue is loaded, so the main menu is built with every asset
		// ready.
		getAssetManager().finishLoading();
		setScreen(new MainMenuScreen(this, "Main Menu Screen"));
	}
}
