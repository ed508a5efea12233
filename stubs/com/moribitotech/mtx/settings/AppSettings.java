// Stand-in for the MTX library's AppSettings (no registry serves MTX); written from this game's calls.
package com.moribitotech.mtx.settings;

import com.badlogic.gdx.Gdx;

/** Window size and the ratios that scale the 720 x 1280 design layout to it. */
public class AppSettings {
	public static final float WORLD_TARGET_WIDTH = 720f;
	public static final float WORLD_TARGET_HEIGHT = 1280f;
	public static float SCREEN_W = WORLD_TARGET_WIDTH;
	public static float SCREEN_H = WORLD_TARGET_HEIGHT;

	public static void setUp() {
		SCREEN_W = Gdx.graphics.getWidth();
		SCREEN_H = Gdx.graphics.getHeight();
	}

	public static float getWorldPositionXRatio() {
		return SCREEN_W / WORLD_TARGET_WIDTH;
	}

	public static float getWorldPositionYRatio() {
		return SCREEN_H / WORLD_TARGET_HEIGHT;
	}

	public static float getWorldSizeRatio() {
		return Math.min(getWorldPositionXRatio(), getWorldPositionYRatio());
	}
}
