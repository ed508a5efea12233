// Stand-in for the MTX library's ButtonLight (no registry serves MTX); written from this game's calls.
package com.moribitotech.mtx.scene2d.ui;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Touchable;

/** An actor that draws one texture region, scaled and rotated about its origin, and takes touches. */
public class ButtonLight extends Actor {
	private TextureRegion textureRegion;

	public ButtonLight(float width, float height, TextureRegion textureRegion, boolean touchable) {
		setSize(width, height);
		setTextureRegion(textureRegion, touchable);
	}

	public void setTextureRegion(TextureRegion textureRegion, boolean touchable) {
		this.textureRegion = textureRegion;
		setTouchable(touchable ? Touchable.enabled : Touchable.disabled);
	}

	@Override
	public void draw(Batch batch, float parentAlpha) {
		Color color = getColor();
		batch.setColor(color.r, color.g, color.b, color.a * parentAlpha);
		batch.draw(textureRegion, getX(), getY(), getOriginX(), getOriginY(), getWidth(), getHeight(),
				getScaleX(), getScaleY(), getRotation());
	}
}
