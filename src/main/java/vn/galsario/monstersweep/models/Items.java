/*
 * Represents one monster tile on a 7×7 or 8×8 board as a scene2d group holding a single
 * ButtonLight, and adds itself to the screen's stage when built. setUpItem picks a plain or
 * "-shadow" atlas region by board edge, sizes the button by screen id and places it through
 * convertToScreen. The button's pixel position comes from row and column. After a caller changes
 * row or column, updateItem recomputes the slot and slides the button there, and it may attach one
 * endless frame animation chosen by getID. Subheadings writes the size of each item's connected
 * group into value. An item removes itself once its button is renamed "del".
 */
package vn.galsario.monstersweep.models;

import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.scenes.scene2d.Action;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.moribitotech.mtx.scene2d.ui.ButtonLight;
import com.moribitotech.mtx.screen.AbstractScreen;
import com.moribitotech.mtx.settings.AppSettings;

public class Items extends Group {

	/**
	 * Cache filled by getID; stays 0 until a known monster name is matched.
	 */
	private int id;

	private TextureRegion region;
	private ButtonLight itemButton;

	/**
	 * Target position of the button inside this group, recomputed by convertToScreen from row and
	 * column.
	 */
	private float posX;
	private float posY;
	/**
	 * Scale factors applied to every design-unit size and offset below.
	 */
	private float ratioX = AppSettings.getWorldPositionXRatio();
	private float ratioY = AppSettings.getWorldPositionYRatio();
	/**
	 * Set to 1 here and in updateItem; Subheadings overwrites it with the size of the connected
	 * group this item belongs to.
	 */
	private int value;
	private int idScreen;
	AbstractScreen gameScreen;
	private TextureAtlas itemAtlas;
	private String name;
	private int row;
	private int column;
	/**
	 * Stays 1 until a looping animation is attached, then becomes 2 so that updateItem never
	 * stacks a second loop on the same button.
	 */
	private int count;

	public Items(int idScreen, AbstractScreen gameScreen,TextureAtlas itemAtlas, String name,
			int row, int column) {
		this.idScreen=idScreen;
		this.gameScreen = gameScreen;
		this.itemAtlas = itemAtlas;
		this.name = name;
		this.row = row;
		this.column = column;
		value = 1;
		count = 1;

		setUpItem();

		// The constructor attaches the item to the stage itself, so callers need not add it again.
		gameScreen.getStage().addActor(this);
	}

	private void setUpItem() {
		// border cells use the shadowed variant of the region
		if (idScreen==0||idScreen==1) {
			// Screens 0 and 1 use a 7×7 board (indices 0 to 6), so the outermost ring gets the
			// shadowed region.
			if (row == 0 || row == 6 || column == 6 || column == 0) {
				region = itemAtlas.findRegion(name + "-shadow");
		
			} else {
				region = itemAtlas.findRegion(name);
			}
		} else {
			// Other screens use an 8×8 board, so the edge is at index 7.
			if (row == 0 || row == 7 || column == 7 || column == 0) {
				region = itemAtlas.findRegion(name + "-shadow");
		
			} else {
				region = itemAtlas.findRegion(name);
			}
		}
		// The button is first built at the region's pixel size, and the setSize call below
		// replaces that size.
		itemButton = new ButtonLight(region.getRegionWidth(),
				region.getRegionHeight(), region, true);

		switch (idScreen) {
		case 2:
		case 3:
			
			// Screens 2 and 3 get smaller cells (83×83 design units) to fit eight per row; the
			// default is 93×94 for seven.
			itemButton.setSize(83*ratioX, 83*ratioY);
			break;

		default:
			itemButton.setSize(93*ratioX, 94*ratioY);
			
			break;
		}
		itemButton.setName("btn");

		// convertToScreen multiplies by the button's width and height, so it must run after
		// setSize.
		convertToScreen();
		itemButton.setPosition(posX, posY);
		addActor(itemButton);
	}

	public void setValue(int a) {
		value = a;
		
	}

	public int getValue() {
		return value;
	}

	public void setColumn(int a) {
		column = a;
	}

	public int getColumn() {
		return column;
	}

	public void setRow(int a) {
		row = a;
	}

	public int getRow() {
		return row;
	}



	/**
	 * Called after row or column changes, it resets value, shows the base frame and animates the
	 * button to its new slot. Later animation frames are looked up as name plus "-1" to "-7".
	 */
	public void updateItem() {
		value = 1;
		convertToScreen();
		
		itemButton.setTextureRegion(itemAtlas.findRegion(name),true);
		// MathUtils.random with ints includes both bounds, so idA == 2 has a 1-in-10 chance on
		// each call.
		int idA = MathUtils.random(1, 10);
		if (idA == 2 && count == 1) {
			if (getID() == 1) {
				// Monster 1 loops with no start delay through base, -2, -3, -4, -5, -6, -7, -7,
				// with 0.2 s before each frame and 0.2 s after the last. One cycle takes 1.8 s.
				itemButton.addAction(Actions.forever(Actions.sequence(
					
						Actions.delay(0.2f), new Action() {

							@Override
							public boolean act(float delta) {
								itemButton.setTextureRegion(itemAtlas
										.findRegion(name),true);
								return true;
							}
						}, Actions.delay(0.2f), new Action() {

							@Override
							public boolean act(float delta) {
								itemButton.setTextureRegion(itemAtlas
										.findRegion(name + "-2"),true);
								return true;
							}
						}, Actions.delay(0.2f), new Action() {

							@Override
							public boolean act(float delta) {
								itemButton.setTextureRegion(itemAtlas
										.findRegion(name + "-3"),true);
								return true;
							}
						}, Actions.delay(0.2f), new Action() {

							@Override
							public boolean act(float delta) {
								itemButton.setTextureRegion(itemAtlas
										.findRegion(name + "-4"),true);
								return true;
							}
						}, Actions.delay(0.2f), new Action() {

							@Override
							public boolean act(float delta) {
								itemButton.setTextureRegion(itemAtlas
										.findRegion(name + "-5"),true);
								return true;
							}
						}, Actions.delay(0.2f), new Action() {

							@Override
							public boolean act(float delta) {
								itemButton.setTextureRegion(itemAtlas
										.findRegion(name + "-6"),true);
								return true;
							}
						}, Actions.delay(0.2f), new Action() {

							@Override
							public boolean act(float delta) {
								itemButton.setTextureRegion(itemAtlas
										.findRegion(name + "-7"),true);
								return true;
							}
						},

						Actions.delay(0.2f), new Action() {

							@Override
							public boolean act(float delta) {
								itemButton.setTextureRegion(itemAtlas
										.findRegion(name + "-7"),true);
								return true;
							}
						}, Actions.delay(0.2f))));
			}

			// Monster 2 waits 0.3 s, then loops forever: base frame for 0.5 s, then "-1" for 1 s.
			if (getID() == 2) {
				itemButton.addAction(Actions.sequence(
						Actions.delay(0.3f),
						Actions.forever(Actions.sequence(new Action() {

							@Override
							public boolean act(float delta) {
								itemButton.setTextureRegion(itemAtlas
										.findRegion(name),true);
								return true;
							}
						}, Actions.delay(0.5f), new Action() {

							@Override
							public boolean act(float delta) {
								itemButton.setTextureRegion(itemAtlas
										.findRegion(name + "-1"),true);
								return true;
							}
						}, Actions.delay(1f)))));
			}

			// Monster 3 waits 0.5 s, then alternates base and "-1", one second each.
			if (getID() == 3) {
				itemButton.addAction(Actions.sequence(
						Actions.delay(0.5f),
						Actions.forever(Actions.sequence(new Action() {

							@Override
							public boolean act(float delta) {
								itemButton.setTextureRegion(itemAtlas
										.findRegion(name),true);
								return true;
							}
						}, Actions.delay(1f), new Action() {

							@Override
							public boolean act(float delta) {
								itemButton.setTextureRegion(itemAtlas
										.findRegion(name + "-1"),true);
								return true;
							}
						}, Actions.delay(1f)))));
			}

			// Monster 4 has the same two-frame loop as 3, but after a 1 s start delay.
			if (getID() == 4) {
				itemButton.addAction(Actions.sequence(
						Actions.delay(1f),
						Actions.forever(Actions.sequence(new Action() {

							@Override
							public boolean act(float delta) {
								itemButton.setTextureRegion(itemAtlas
										.findRegion(name),true);
								return true;
							}
						}, Actions.delay(1f), new Action() {

							@Override
							public boolean act(float delta) {
								itemButton.setTextureRegion(itemAtlas
										.findRegion(name + "-1"),true);
								return true;
							}
						}, Actions.delay(1f)))));
			}

			// Monsters 6 to 10 start after 1 s and step one frame per second. Monster 6 shows base
			// and -1 to -4, monster 7 shows base and -1 to -6, and monsters 8, 9 and 10 show base
			// and -1 to -3.
			if (getID() == 6) {
				itemButton.addAction(Actions.sequence(
						Actions.delay(1f),
						Actions.forever(Actions.sequence(new Action() {

							@Override
							public boolean act(float delta) {
								itemButton.setTextureRegion(itemAtlas
										.findRegion(name),true);
								return true;
							}
						}, Actions.delay(1f), new Action() {

							@Override
							public boolean act(float delta) {
								itemButton.setTextureRegion(itemAtlas
										.findRegion(name + "-1"),true);
								return true;
							}
						}, Actions.delay(1f), new Action() {

							@Override
							public boolean act(float delta) {
								itemButton.setTextureRegion(itemAtlas
										.findRegion(name + "-2"),true);
								return true;
							}
						}, Actions.delay(1f), new Action() {

							@Override
							public boolean act(float delta) {
								itemButton.setTextureRegion(itemAtlas
										.findRegion(name + "-3"),true);
								return true;
							}
						}, Actions.delay(1f), new Action() {

							@Override
							public boolean act(float delta) {
								itemButton.setTextureRegion(itemAtlas
										.findRegion(name + "-4"),true);
								return true;
							}
						}, Actions.delay(1f)))));
			}

			if (getID() == 7) {
				itemButton.addAction(Actions.sequence(
						Actions.delay(1f),
						Actions.forever(Actions.sequence(new Action() {

							@Override
							public boolean act(float delta) {
								itemButton.setTextureRegion(itemAtlas
										.findRegion(name),true);
								return true;
							}
						}, Actions.delay(1f), new Action() {

							@Override
							public boolean act(float delta) {
								itemButton.setTextureRegion(itemAtlas
										.findRegion(name + "-1"),true);
								return true;
							}
						}, Actions.delay(1f), new Action() {

							@Override
							public boolean act(float delta) {
								itemButton.setTextureRegion(itemAtlas
										.findRegion(name + "-2"),true);
								return true;
							}
						}, Actions.delay(1f), new Action() {

							@Override
							public boolean act(float delta) {
								itemButton.setTextureRegion(itemAtlas
										.findRegion(name + "-3"),true);
								return true;
							}
						}, Actions.delay(1f), new Action() {

							@Override
							public boolean act(float delta) {
								itemButton.setTextureRegion(itemAtlas
										.findRegion(name + "-4"),true);
								return true;
							}
						}, Actions.delay(1f), new Action() {

							@Override
							public boolean act(float delta) {
								itemButton.setTextureRegion(itemAtlas
										.findRegion(name + "-5"),true);
								return true;
							}
						}, Actions.delay(1f), new Action() {

							@Override
							public boolean act(float delta) {
								itemButton.setTextureRegion(itemAtlas
										.findRegion(name + "-6"),true);
								return true;
							}
						}, Actions.delay(1f)))));
			}

			if (getID() == 8) {
				itemButton.addAction(Actions.sequence(
						Actions.delay(1f),
						Actions.forever(Actions.sequence(new Action() {

							@Override
							public boolean act(float delta) {
								itemButton.setTextureRegion(itemAtlas
										.findRegion(name),true);
								return true;
							}
						}, Actions.delay(1f), new Action() {

							@Override
							public boolean act(float delta) {
								itemButton.setTextureRegion(itemAtlas
										.findRegion(name + "-1"),true);
								return true;
							}
						}, Actions.delay(1f), new Action() {

							@Override
							public boolean act(float delta) {
								itemButton.setTextureRegion(itemAtlas
										.findRegion(name + "-2"),true);
								return true;
							}
						}, Actions.delay(1f), new Action() {

							@Override
							public boolean act(float delta) {
								itemButton.setTextureRegion(itemAtlas
										.findRegion(name + "-3"),true);
								return true;
							}
						}, Actions.delay(1f)))));
			}

			if (getID() == 9) {
				itemButton.addAction(Actions.sequence(
						Actions.delay(1f),
						Actions.forever(Actions.sequence(new Action() {

							@Override
							public boolean act(float delta) {
								itemButton.setTextureRegion(itemAtlas
										.findRegion(name),true);
								return true;
							}
						}, Actions.delay(1f), new Action() {

							@Override
							public boolean act(float delta) {
								itemButton.setTextureRegion(itemAtlas
										.findRegion(name + "-1"),true);
								return true;
							}
						}, Actions.delay(1f), new Action() {

							@Override
							public boolean act(float delta) {
								itemButton.setTextureRegion(itemAtlas
										.findRegion(name + "-2"),true);
								return true;
							}
						}, Actions.delay(1f), new Action() {

							@Override
							public boolean act(float delta) {
								itemButton.setTextureRegion(itemAtlas
										.findRegion(name + "-3"),true);
								return true;
							}
						}, Actions.delay(1f)))));
			}

			if (getID() == 10) {
				itemButton.addAction(Actions.sequence(
						Actions.delay(1f),
						Actions.forever(Actions.sequence(new Action() {

							@Override
							public boolean act(float delta) {
								itemButton.setTextureRegion(itemAtlas
										.findRegion(name),true);
								return true;
							}
						}, Actions.delay(1f), new Action() {

							@Override
							public boolean act(float delta) {
								itemButton.setTextureRegion(itemAtlas
										.findRegion(name + "-1"),true);
								return true;
							}
						}, Actions.delay(1f), new Action() {

							@Override
							public boolean act(float delta) {
								itemButton.setTextureRegion(itemAtlas
										.findRegion(name + "-2"),true);
								return true;
							}
						}, Actions.delay(1f), new Action() {

							@Override
							public boolean act(float delta) {
								itemButton.setTextureRegion(itemAtlas
										.findRegion(name + "-3"),true);
								return true;
							}
						}, Actions.delay(1f)))));
			}
			// Set inside the idA check, so a call that draws any other number leaves count at 1
			// and a later call can still start the loop.
			count = 2;
		}

		// Slides to the slot just computed over 0.1 s. This runs on every call, animated or not.
		itemButton.addAction(Actions.moveTo(posX, posY, 0.1f));

	}

	/**
	 * Maps the grid cell to a pixel position. The board is centred horizontally and its top edge
	 * sits 350 + board height design units up, with row 0 at the top. Example with default screen,
	 * ratios 1 and a 93×94 button: column 3 gives posX = SCREEN_W/2 − 328.5 + 279 + 1; row 0 gives
	 * posY = 350 + 665 − 94 − 2 = 919, and row 6 gives 355.
	 */
	private void convertToScreen() {

		switch (idScreen) {
		case 2:
		case 3:
			// Screens 2 and 3 use a 668-unit-wide, 674-unit-tall board instead of 657 by 665.
			posX = AppSettings.SCREEN_W/2-668f*ratioX/2+column*itemButton.getWidth()+1*ratioX;
			posY=ratioY*350f+674f*ratioY-(row+1)*itemButton.getHeight()-2*ratioY;
			
			break;

		default:
			posX=AppSettings.SCREEN_W/2-657f*ratioX/2+column*itemButton.getWidth()+1*ratioX;
			posY= ratioY*350f+665f*ratioY-(row+1)*itemButton.getHeight()-2*ratioY;
			
			break;
		}
		
		
	}

	public void hide() {
	}

	/**
	 * Maps "monster-1" through "monster-10" to 1 to 10 and caches the result in id. Each check
	 * uses equals on name, so name must be non-null.
	 */
	public int getID() {
		if (name.equals("monster-1")) {
			id = 1;
		}
		if (name.equals("monster-2")) {
			id = 2;
		}
		if (name.equals("monster-3")) {
			id = 3;
		}
		if (name.equals("monster-4")) {
			id = 4;
		}
		if (name.equals("monster-5")) {
			id = 5;
		}
		if (name.equals("monster-6")) {
			id = 6;
		}
		if (name.equals("monster-7")) {
			id = 7;
		}
		if (name.equals("monster-8")) {
			id = 8;
		}
		if (name.equals("monster-9")) {
			id = 9;
		}
		if (name.equals("monster-10")) {
			id = 10;
		}
		// A name outside those ten returns whatever id held before, 0 on a fresh item.
		return id;
	}

	/**
	 * Overrides the actor name with the monster name passed to the constructor, so this returns
	 * that name and not a name set on the group through setName.
	 */
	@Override
	public String getName() {
		return name;
	}

	/**
	 * Gives callers the button itself, whose name they can set to "del" to remove this item.
	 */
	public ButtonLight getItems() {
		return itemButton;
	}

	@Override
	public void act(float delta) {
		// The button is named "btn" at setup. Once another part of the code renames it "del", both
		// the button and this group leave the stage on the next frame.
		if (itemButton.getName().equals("del")) {
			itemButton.remove();
			remove();
		}
		// Runs after the removal check, so queued actions still advance on the frame the item is
		// removed.
		super.act(delta);
	}

	public float getposX() {
		return posX;
	}

	public float getposY() {
		return posY;
	}

}
