// Stand-in for the MTX library's ButtonLevel (no registry serves MTX); written from this game's calls.
package com.moribitotech.mtx.scene2d.ui;

import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.scenes.scene2d.ui.Button;
import com.badlogic.gdx.utils.Align;

/** A button that writes its level number across its middle. */
public class ButtonLevel extends Button {
	private int levelNumber;
	private BitmapFont font;

	public ButtonLevel(ButtonStyle style, BitmapFont font) {
		super(style);
		this.font = font;
	}

	public void setLevelNumber(int levelNumber, BitmapFont font) {
		this.levelNumber = levelNumber;
		this.font = font;
	}

	@Override
	public void draw(Batch batch, float parentAlpha) {
		super.draw(batch, parentAlpha);
		if (levelNumber > 0) {
			font.draw(batch, String.valueOf(levelNumber), getX(), getY() + (getHeight() + font.getCapHeight()) / 2,
					getWidth(), Align.center, false);
		}
	}
}
