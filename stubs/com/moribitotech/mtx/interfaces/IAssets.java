// Stand-in for the MTX library's IAssets (no registry serves MTX); written from this game's calls.
package com.moribitotech.mtx.interfaces;

public interface IAssets {
	void loadAll();

	void loadSkin();

	void loadTextureAtlas();

	void loadImages();

	void loadFonts();

	void loadAnimations();

	void loadSoundsAndMusics();
}
