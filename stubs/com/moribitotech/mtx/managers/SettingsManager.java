// Stand-in for the MTX library's SettingsManager (no registry serves MTX); written from this game's calls.
package com.moribitotech.mtx.managers;

import com.badlogic.gdx.Gdx;

/** Sound and music switches kept in MTX's own preferences, both on until set otherwise. */
public class SettingsManager {
	private static final String PREFS = "mtx-settings";

	public static boolean isSoundOn() {
		return Gdx.app.getPreferences(PREFS).getBoolean("sound", true);
	}

	public static boolean isMusicOn() {
		return Gdx.app.getPreferences(PREFS).getBoolean("music", true);
	}
}
