// Stand-in for the MTX library's AbstractGame (no registry serves MTX); written from this game's calls.
package com.moribitotech.mtx.game;

import com.badlogic.gdx.Game;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.assets.AssetManager;
import com.badlogic.gdx.scenes.scene2d.Action;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.moribitotech.mtx.asset.AbstractAssets;
import com.moribitotech.mtx.screen.AbstractScreen;

/** A Game whose screens share one asset manager and change with a pair of stage actions. */
public abstract class AbstractGame extends Game {
	private AbstractAssets assets;

	public void setAssets(AbstractAssets assets) {
		this.assets = assets;
	}

	public AssetManager getAssetManager() {
		return assets.getAssetManager();
	}

	/**
	 * Plays outAction on the current screen, then shows the next screen and plays inAction on it.
	 * The current screen is disposed after the frame it was left in, when asked.
	 */
	public void setScreenWithTransition(final AbstractScreen current, Action outAction,
			final AbstractScreen next, final Action inAction, final boolean disposeCurrent) {
		current.getStage().getRoot().addAction(Actions.sequence(outAction, Actions.run(new Runnable() {
			@Override
			public void run() {
				setScreen(next);
				next.getStage().getRoot().getColor().a = 0f;
				next.getStage().getRoot().addAction(inAction);
				if (disposeCurrent) {
					Gdx.app.postRunnable(new Runnable() {
						@Override
						public void run() {
							current.dispose();
						}
					});
				}
			}
		})));
	}
}
