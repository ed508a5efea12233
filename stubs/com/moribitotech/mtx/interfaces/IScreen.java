// Stand-in for the MTX library's IScreen (no registry serves MTX); written from this game's calls.
package com.moribitotech.mtx.interfaces;

public interface IScreen {
	void setUpScreenElements();

	void setUpMenu();
}
