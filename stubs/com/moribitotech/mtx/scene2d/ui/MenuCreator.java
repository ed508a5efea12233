// Stand-in for the MTX library's MenuCreator (no registry serves MTX); written from this game's calls.
package com.moribitotech.mtx.scene2d.ui;

import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.ui.Button.ButtonStyle;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;

public class MenuCreator {
	/** A level button drawn with the up region, and the down region while pressed. */
	public static ButtonLevel createCustomLevelButton(BitmapFont font, TextureRegion up, TextureRegion down) {
		ButtonStyle style = new ButtonStyle(new TextureRegionDrawable(up), new TextureRegionDrawable(down), null);
		return new ButtonLevel(style, font);
	}
}
