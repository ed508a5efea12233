// Stand-in for the MTX library's AbstractAssets (no registry serves MTX); written from this game's calls.
package com.moribitotech.mtx.asset;

import com.badlogic.gdx.assets.AssetErrorListener;
import com.badlogic.gdx.assets.AssetManager;

/** Owns the asset manager that loads the game's files and reports its load errors to the subclass. */
public abstract class AbstractAssets implements AssetErrorListener {
	private final AssetManager assetManager = new AssetManager();

	public AbstractAssets() {
		assetManager.setErrorListener(this);
	}

	public AssetManager getAssetManager() {
		return assetManager;
	}
}
