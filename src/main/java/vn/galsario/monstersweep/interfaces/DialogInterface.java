/*
 * Declares the dialog steps: set up background, labels, buttons and listeners, then show or hide.
 */
package vn.galsario.monstersweep.interfaces;

public interface DialogInterface {
	public void setUpbg();

	public void setUpLabel();

	public void setUpButton();

	public void setUpButtonLisster();

	public void setUpDialogElements();

	public void show();

	public void hide();

}
