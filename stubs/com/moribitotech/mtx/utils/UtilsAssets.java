// Stand-in for the MTX library's UtilsAssets (no registry serves MTX); written from this game's calls.
package com.moribitotech.mtx.utils;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.Texture.TextureFilter;

public class UtilsAssets {
	/** Minification and magnification filter pairs. */
	public enum Filter {
		Linear_Linear(TextureFilter.Linear, TextureFilter.Linear);

		private final TextureFilter min, mag;

		Filter(TextureFilter min, TextureFilter mag) {
			this.min = min;
			this.mag = mag;
		}
	}

	/** Loads an internal texture outside the asset manager; the caller disposes it. */
	public static Texture loadTexture(String path, Filter filter) {
		Texture texture = new Texture(Gdx.files.internal(path));
		texture.setFilter(filter.min, filter.mag);
		return texture;
	}
}
