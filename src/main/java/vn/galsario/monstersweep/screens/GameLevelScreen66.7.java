package vn.galsario.monstersweep.screens;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.Action;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.moribitotech.mtx.interfaces.IScreen;
import com.moribitotech.mtx.screen.AbstractScreen;
import com.moribitotech.mtx.settings.AppSettings;
import vn.galsario.monstersweep.assets.Assets;
import vn.galsario.monstersweep.models.Items;

/**
 * Level screen whose delete1() clears one grid cell with effects. Positions and sizes are written
 * in design units and multiplied by ratioX and ratioY to reach world coordinates.
 */
public class GameLevelScreen66 extends AbstractScreen implements
		IScreen {

	/**
	 * These are read once when the screen is created; a later change in AppSettings does not reach
	 * this screen.
	 */
	private float ratioX = AppSettings.getWorldPositionXRatio();
	private float ratioY = AppSettings.getWorldPositionYRatio();

	private int score = 0;
	/**
	 * Grows alongside score on every credited removal.
	 */
	private int scoreadd = 0;

	private int itemNo = 0;

	/**
	 * Per-ID counters that feed the effect delays in delete1().
	 */
	private int eatItem1 = 0;
	private int eatItem2 = 0;
	private int eatItem3 = 0;
	private int eatItem4 = 0;
	private int eatItem5 = 0;
	private int eatItem6 = 0;
	private int eatItem7 = 0;
	private int eatItem8 = 0;
	private int eatItem9 = 0;
	private int eatItem10 = 0;

	/**
	 * The cell to remove, in arrayItems coordinates; delete1() reads these.
	 */
	private int row_delete = 0;
	private int column_delete = 0;

	/**
	 * listItemID, listNoItem and listItemImage are parallel arrays, where index i describes one
	 * target slot. Only the first itemNo entries are read, so each array needs at least itemNo
	 * elements.
	 */
	private int[] listItemID;
	private int[] listNoItem;

	private Image[] listItemImage;

	private TextureAtlas itemAtlas;
	private TextureAtlas dialogAtlas;

	private Image effect;
	private Image star1, star2, star3;

	/**
	 * When above zero, each credited removal adds 2 to the slot count instead of 1.
	 */
	private int x2No;
	
	/**
	 * The effect sound plays only when this is 0.
	 */
	private int soundStatus;

	/**
	 * arrayItems is indexed one higher on both axes than arrayItemsUse: cell (r, c) here pairs
	 * with [r - 1][c - 1] there.
	 */
	private Items[][] arrayItems;
	private String[][] arrayItemsUse;

	/**
	 * Removes the item at (row_delete, column_delete) in arrayItems. It plays the removal effects,
	 * credits a matching target slot and the score, animates the item out and clears the cell in
	 * both grids. The method takes no arguments, so callers must set row_delete and column_delete
	 * first.
	 */
	public void delete1() {
		
		// Every counter is cleared at the top of each call, so the one incremented below is always
		// 1 when its delay is computed. The burst waits 0.1 s and the stars wait 0.2 + 0.1 = 0.3
		// s, whichever ID is removed.
		eatItem1 = 0;
		eatItem2 = 0;
		eatItem3 = 0;
		eatItem4 = 0;
		eatItem5 = 0;
		eatItem6 = 0;
		eatItem7 = 0;
		eatItem8 = 0;
		eatItem9 = 0;
		eatItem10 = 0;
		
		// The cell and its image must both be present. Otherwise no effect, count or score
		// changes, and only playSound() runs.
		if (arrayItems[row_delete][column_delete] != null
				&& arrayItems[row_delete][column_delete].getItems() != null) {

			// arrayItemsUse has no border, so it is indexed one lower than arrayItems on both
			// axes. row_delete and column_delete must both be at least 1 here, or this throws
			// ArrayIndexOutOfBoundsException.
			arrayItemsUse[row_delete - 1][column_delete - 1] = null;
			
			// Centres the origin so the pop and shrink actions attached at the end scale around
			// the item's middle instead of its lower-left corner.
			arrayItems[row_delete][column_delete]
					.getItems()
					.setOrigin(
							arrayItems[row_delete][column_delete].getItems()
									.getWidth() / 2,
							arrayItems[row_delete][column_delete].getItems()
									.getHeight() / 2);
			
			// This overlay is drawn on every removal, whatever the ID. It is 249 x 256 design
			// units, shifted 80 left and 90 down from the cell so it surrounds the item. It turns
			// to 30 degrees over 0.5 s and then removes itself; the origin is centred first so the
			// turn pivots on its middle.
			Image effadd = new Image(dialogAtlas.findRegion("hieu-ung-hint-delete-1-monster"));
			effadd.setSize(249 * ratioX, 256 * ratioY);
			effadd.setPosition(arrayItems[row_delete][column_delete].getposX() - 80 *ratioX, arrayItems[row_delete][column_delete].getposY() - 90 *ratioY);
			effadd.setOrigin(effadd.getWidth()/2, effadd.getHeight()/2);
			effadd.addAction(Actions.sequence(Actions.rotateTo(30, 0.5f),
					Actions.removeActor()));
			getStage().addActor(effadd);
			
			TextureRegion region;
			// IDs 1 to 10 each get a burst image named after the ID plus three stars. The cases
			// differ only in region names and in which counter is used.
			switch (arrayItems[row_delete][column_delete].getID()) {
			case 1:
				eatItem1++;
				
				region = itemAtlas.findRegion("hieu-ung-1");
				TextureRegion star = itemAtlas.findRegion("star1");
				
				// The burst is 93 x 94 design units, placed 5 units below the cell position.
				// effect and star1 to star3 are fields overwritten on every call. Actors from
				// earlier calls stay on the stage and finish their own actions.
				effect = new Image(region);
				effect.setSize(93 * ratioX, 94 * ratioY);
				effect.setOrigin(effect.getWidth() / 2, effect.getHeight() / 2);
				effect.setPosition(
						arrayItems[row_delete][column_delete].getposX(),
						arrayItems[row_delete][column_delete].getposY() - 5 * ratioY);
				
				// The burst timeline is: wait, grow to 2.3x around the centre over 0.5 s, play the
				// effect sound, fade out over 0.2 s, remove. With the 0.1 s delay, the sound fires
				// at 0.6 s and the actor is gone at 0.8 s.
				effect.addAction(Actions.sequence(
						Actions.delay(eatItem1 * 0.1f),
						Actions.scaleTo(2.3f, 2.3f, 0.5f),
						new Action() {
	
							// Returning true ends this action on its first frame, so the sequence
							// moves straight on to the fade and the sound plays exactly once.
							// Returning false would hold the sequence here and call play() every
							// frame.
							@Override
							public boolean act(float delta) {
								// The sound plays only while soundStatus is 0. The field is read
								// when the action fires, not when it is built, so a change made
								// before the burst finishes growing still applies.
								if (soundStatus == 0) {
									Assets.effet.play();
								}
								
								return true;
							}
						}, Actions.alpha(0, 0.2f),
						Actions.removeActor()));
				getStage().addActor(effect);
				
				// All three stars start on the same point, 47 units right of and above the cell
				// position. Relative to the cell, they fan out as follows: star1 up and left to
				// (-20, +120), star2 left to (-47, +47), star3 right and down to (+120, -20). All
				// three fade over the same 0.5 s.
				star1 = new Image(star);
				star1.setSize(20 * ratioX, 20 * ratioY);
				star1.setPosition(arrayItems[row_delete][column_delete]
						.getposX() + 47 * ratioX, arrayItems[row_delete][column_delete]
						.getposY() + 47 * ratioY);
				// The extra 0.2 s starts the stars after the burst has begun growing. Each star
				// leaves the stage 0.3 + 0.5 = 0.8 s after the call.
				star1.addAction(Actions.sequence(
						Actions.delay(0.2f + eatItem1 * 0.1f), Actions.parallel(
						Actions.moveTo(
								arrayItems[row_delete][column_delete]
										.getposX() - 20 * ratioX, arrayItems[row_delete][column_delete]
										.getposY() + 120 * ratioY, 0.5f), Actions.alpha(0, 0.5f)),
						Actions.removeActor()));
				star2 = new Image(star);
				star2.setSize(20 * ratioX, 20 * ratioY);
				star2.setPosition(arrayItems[row_delete][column_delete]
						.getposX() + 47 * ratioX, arrayItems[row_delete][column_delete]
						.getposY() + 47 * ratioY);
				star2.addAction(Actions.sequence(
						Actions.delay(0.2f + eatItem1 * 0.1f), Actions.parallel(
						Actions.moveTo(
								arrayItems[row_delete][column_delete]
										.getposX() - 47 * ratioX, arrayItems[row_delete][column_delete]
										.getposY() + 47 * ratioY, 0.5f), Actions.alpha(0, 0.5f)),
						Actions.removeActor()));
				star3 = new Image(star);
				star3.setSize(20 * ratioX, 20 * ratioY);
				star3.setPosition(arrayItems[row_delete][column_delete]
						.getposX() + 47 * ratioX, arrayItems[row_delete][column_delete]
						.getposY() + 47 * ratioY);
				star3.addAction(Actions.sequence(
						Actions.delay(0.2f + eatItem1 * 0.1f), Actions.parallel(
						Actions.moveTo(
								arrayItems[row_delete][column_delete]
										.getposX() + 120 * ratioX, arrayItems[row_delete][column_delete]
										.getposY() - 20 * ratioY, 0.5f), Actions.alpha(0, 0.5f)),
						Actions.removeActor()));
	
				getStage().addActor(star1);
				getStage().addActor(star2);
				getStage().addActor(star3);				
				
				
				break;
			case 2:
				eatItem2++;
				
				region = itemAtlas.findRegion("hieu-ung-2");
				TextureRegion star2Region = itemAtlas.findRegion("star2");
				
				
				effect = new Image(region);
				effect.setSize(93 * ratioX, 94 * ratioY);
				effect.setOrigin(effect.getWidth() / 2, effect.getHeight() / 2);
				effect.setPosition(
						arrayItems[row_delete][column_delete].getposX(),
						arrayItems[row_delete][column_delete].getposY() - 5 * ratioY);
				effect.addAction(Actions.sequence(
						Actions.delay(eatItem2 * 0.1f),
						Actions.scaleTo(2.3f, 2.3f, 0.5f),
						new Action() {
	
							@Override
							public boolean act(float delta) {
								if (soundStatus == 0) {
									Assets.effet.play();
								}
								
								return true;
							}
						}, Actions.alpha(0, 0.2f),
						Actions.removeActor()));
				getStage().addActor(effect);
				
				star1 = new Image(star2Region);
				star1.setSize(20 * ratioX, 20 * ratioY);
				star1.setPosition(arrayItems[row_delete][column_delete]
						.getposX() + 47 * ratioX, arrayItems[row_delete][column_delete]
						.getposY() + 47 * ratioY);
				star1.addAction(Actions.sequence(
						Actions.delay(0.2f + eatItem2 * 0.1f), Actions.parallel(
						Actions.moveTo(
								arrayItems[row_delete][column_delete]
										.getposX() - 20 * ratioX, arrayItems[row_delete][column_delete]
										.getposY() + 120 * ratioY, 0.5f), Actions.alpha(0, 0.5f)),
						Actions.removeActor()));
				star2 = new Image(star2Region);
				star2.setSize(20 * ratioX, 20 * ratioY);
				star2.setPosition(arrayItems[row_delete][column_delete]
						.getposX() + 47 * ratioX, arrayItems[row_delete][column_delete]
						.getposY() + 47 * ratioY);
				star2.addAction(Actions.sequence(
						Actions.delay(0.2f + eatItem2 * 0.1f), Actions.parallel(
						Actions.moveTo(
								arrayItems[row_delete][column_delete]
										.getposX() - 47 * ratioX, arrayItems[row_delete][column_delete]
										.getposY() + 47 * ratioY, 0.5f), Actions.alpha(0, 0.5f)),
						Actions.removeActor()));
				star3 = new Image(star2Region);
				star3.setSize(20 * ratioX, 20 * ratioY);
				star3.setPosition(arrayItems[row_delete][column_delete]
						.getposX() + 47 * ratioX, arrayItems[row_delete][column_delete]
						.getposY() + 47 * ratioY);
				star3.addAction(Actions.sequence(
						Actions.delay(0.2f + eatItem2 * 0.1f), Actions.parallel(
						Actions.moveTo(
								arrayItems[row_delete][column_delete]
										.getposX() + 120 * ratioX, arrayItems[row_delete][column_delete]
										.getposY() - 20 * ratioY, 0.5f), Actions.alpha(0, 0.5f)),
						Actions.removeActor()));
	
				getStage().addActor(star1);
				getStage().addActor(star2);
				getStage().addActor(star3);
				
				
				
				
				break;
			case 3:
				eatItem3++;
				
				region = itemAtlas.findRegion("hieu-ung-3");
				TextureRegion star3Region = itemAtlas.findRegion("star3");
				
				
				effect = new Image(region);
				effect.setSize(93 * ratioX, 94 * ratioY);
				effect.setOrigin(effect.getWidth() / 2, effect.getHeight() / 2);
				effect.setPosition(
						arrayItems[row_delete][column_delete].getposX(),
						arrayItems[row_delete][column_delete].getposY() - 5 * ratioY);
				effect.addAction(Actions.sequence(
						Actions.delay(eatItem3 * 0.1f),
						Actions.scaleTo(2.3f, 2.3f, 0.5f),
						new Action() {
	
							@Override
							public boolean act(float delta) {
								if (soundStatus == 0) {
									Assets.effet.play();
								}
								
								return true;
							}
						}, Actions.alpha(0, 0.2f),
						Actions.removeActor()));
				getStage().addActor(effect);
				
				star1 = new Image(star3Region);
				star1.setSize(20 * ratioX, 20 * ratioY);
				star1.setPosition(arrayItems[row_delete][column_delete]
						.getposX() + 47 * ratioX, arrayItems[row_delete][column_delete]
						.getposY() + 47 * ratioY);
				star1.addAction(Actions.sequence(
						Actions.delay(0.2f + eatItem3 * 0.1f), Actions.parallel(
						Actions.moveTo(
								arrayItems[row_delete][column_delete]
										.getposX() - 20 * ratioX, arrayItems[row_delete][column_delete]
										.getposY() + 120 * ratioY, 0.5f), Actions.alpha(0, 0.5f)),
						Actions.removeActor()));
				star2 = new Image(star3Region);
				star2.setSize(20 * ratioX, 20 * ratioY);
				star2.setPosition(arrayItems[row_delete][column_delete]
						.getposX() + 47 * ratioX, arrayItems[row_delete][column_delete]
						.getposY() + 47 * ratioY);
				star2.addAction(Actions.sequence(
						Actions.delay(0.2f + eatItem3 * 0.1f), Actions.parallel(
						Actions.moveTo(
								arrayItems[row_delete][column_delete]
										.getposX() - 47 * ratioX, arrayItems[row_delete][column_delete]
										.getposY() + 47 * ratioY, 0.5f), Actions.alpha(0, 0.5f)),
						Actions.removeActor()));
				star3 = new Image(star3Region);
				star3.setSize(20 * ratioX, 20 * ratioY);
				star3.setPosition(arrayItems[row_delete][column_delete]
						.getposX() + 47 * ratioX, arrayItems[row_delete][column_delete]
						.getposY() + 47 * ratioY);
				star3.addAction(Actions.sequence(
						Actions.delay(0.2f + eatItem3 * 0.1f), Actions.parallel(
						Actions.moveTo(
								arrayItems[row_delete][column_delete]
										.getposX() + 120 * ratioX, arrayItems[row_delete][column_delete]
										.getposY() - 20 * ratioY, 0.5f), Actions.alpha(0, 0.5f)),
						Actions.removeActor()));
	
				getStage().addActor(star1);
				getStage().addActor(star2);
				getStage().addActor(star3);
				
				break;
			case 4:
				eatItem4++;
				
				region = itemAtlas.findRegion("hieu-ung-4");
				TextureRegion star4 = itemAtlas.findRegion("star4");
				
				effect = new Image(region);
				effect.setSize(93 * ratioX, 94 * ratioY);
				effect.setOrigin(effect.getWidth() / 2, effect.getHeight() / 2);
				effect.setPosition(
						arrayItems[row_delete][column_delete].getposX(),
						arrayItems[row_delete][column_delete].getposY() - 5 * ratioY);
				effect.addAction(Actions.sequence(
						Actions.delay(eatItem4 * 0.1f),
						Actions.scaleTo(2.3f, 2.3f, 0.5f),
						new Action() {
	
							@Override
							public boolean act(float delta) {
								if (soundStatus == 0) {
									Assets.effet.play();
								}
								
								return true;
							}
						}, Actions.alpha(0, 0.2f),
						Actions.removeActor()));
				getStage().addActor(effect);
				
				star1 = new Image(star4);
				star1.setSize(20 * ratioX, 20 * ratioY);
				star1.setPosition(arrayItems[row_delete][column_delete]
						.getposX() + 47 * ratioX, arrayItems[row_delete][column_delete]
						.getposY() + 47 * ratioY);
				star1.addAction(Actions.sequence(
						Actions.delay(0.2f + eatItem4 * 0.1f), Actions.parallel(
						Actions.moveTo(
								arrayItems[row_delete][column_delete]
										.getposX() - 20 * ratioX, arrayItems[row_delete][column_delete]
										.getposY() + 120 * ratioY, 0.5f), Actions.alpha(0, 0.5f)),
						Actions.removeActor()));
				star2 = new Image(star4);
				star2.setSize(20 * ratioX, 20 * ratioY);
				star2.setPosition(arrayItems[row_delete][column_delete]
						.getposX() + 47 * ratioX, arrayItems[row_delete][column_delete]
						.getposY() + 47 * ratioY);
				star2.addAction(Actions.sequence(
						Actions.delay(0.2f + eatItem4 * 0.1f), Actions.parallel(
						Actions.moveTo(
								arrayItems[row_delete][column_delete]
										.getposX() - 47 * ratioX, arrayItems[row_delete][column_delete]
										.getposY() + 47 * ratioY, 0.5f), Actions.alpha(0, 0.5f)),
						Actions.removeActor()));
				star3 = new Image(star4);
				star3.setSize(20 * ratioX, 20 * ratioY);
				star3.setPosition(arrayItems[row_delete][column_delete]
						.getposX() + 47 * ratioX, arrayItems[row_delete][column_delete]
						.getposY() + 47 * ratioY);
				star3.addAction(Actions.sequence(
						Actions.delay(0.2f + eatItem4 * 0.1f), Actions.parallel(
						Actions.moveTo(
								arrayItems[row_delete][column_delete]
										.getposX() + 120 * ratioX, arrayItems[row_delete][column_delete]
										.getposY() - 20 * ratioY, 0.5f), Actions.alpha(0, 0.5f)),
						Actions.removeActor()));	
	
				getStage().addActor(star1);
				getStage().addActor(star2);
				getStage().addActor(star3);
				
				
				break;

			case 5:
				eatItem5++;
				
				region = itemAtlas.findRegion("hieu-ung-5");
				TextureRegion star5 = itemAtlas.findRegion("star5");
				
				effect = new Image(region);
				effect.setSize(93 * ratioX, 94 * ratioY);
				effect.setOrigin(effect.getWidth() / 2, effect.getHeight() / 2);
				effect.setPosition(
						arrayItems[row_delete][column_delete].getposX(),
						arrayItems[row_delete][column_delete].getposY() - 5 * ratioY);
				effect.addAction(Actions.sequence(
						Actions.delay(eatItem5 * 0.1f),
						Actions.scaleTo(2.3f, 2.3f, 0.5f),
						new Action() {

							@Override
							public boolean act(float delta) {
								if (soundStatus == 0) {
									Assets.effet.play();
								}
								
								return true;
							}
						}, Actions.alpha(0, 0.2f),
						Actions.removeActor()));
				getStage().addActor(effect);
				
				star1 = new Image(star5);
				star1.setSize(20 * ratioX, 20 * ratioY);
				star1.setPosition(arrayItems[row_delete][column_delete]
						.getposX() + 47 * ratioX, arrayItems[row_delete][column_delete]
						.getposY() + 47 * ratioY);
				star1.addAction(Actions.sequence(
						Actions.delay(0.2f + eatItem5 * 0.1f), Actions.parallel(
						Actions.moveTo(
								arrayItems[row_delete][column_delete]
										.getposX() - 20 * ratioX, arrayItems[row_delete][column_delete]
										.getposY() + 120 * ratioY, 0.5f), Actions.alpha(0, 0.5f)),
						Actions.removeActor()));
				star2 = new Image(star5);
				star2.setSize(20 * ratioX, 20 * ratioY);
				star2.setPosition(arrayItems[row_delete][column_delete]
						.getposX() + 47 * ratioX, arrayItems[row_delete][column_delete]
						.getposY() + 47 * ratioY);
				star2.addAction(Actions.sequence(
						Actions.delay(0.2f + eatItem5 * 0.1f), Actions.parallel(
						Actions.moveTo(
								arrayItems[row_delete][column_delete]
										.getposX() - 47 * ratioX, arrayItems[row_delete][column_delete]
										.getposY() + 47 * ratioY, 0.5f), Actions.alpha(0, 0.5f)),
						Actions.removeActor()));
				star3 = new Image(star5);
				star3.setSize(20 * ratioX, 20 * ratioY);
				star3.setPosition(arrayItems[row_delete][column_delete]
						.getposX() + 47 * ratioX, arrayItems[row_delete][column_delete]
						.getposY() + 47 * ratioY);
				star3.addAction(Actions.sequence(
						Actions.delay(0.2f + eatItem5 * 0.1f), Actions.parallel(
						Actions.moveTo(
								arrayItems[row_delete][column_delete]
										.getposX() + 120 * ratioX, arrayItems[row_delete][column_delete]
										.getposY() - 20 * ratioY, 0.5f), Actions.alpha(0, 0.5f)),
						Actions.removeActor()));
	
				getStage().addActor(star1);
				getStage().addActor(star2);
				getStage().addActor(star3);
				
			
				break;

				
			case 6:
				eatItem6++;
				
				region = itemAtlas.findRegion("hieu-ung-6");
				// IDs 6 to 10 reuse the "star5" region for their stars; only the burst image
				// differs between them.
				TextureRegion star56 = itemAtlas.findRegion("star5");
				
				effect = new Image(region);
				effect.setSize(93 * ratioX, 94 * ratioY);
				effect.setOrigin(effect.getWidth() / 2, effect.getHeight() / 2);
				effect.setPosition(
						arrayItems[row_delete][column_delete].getposX(),
						arrayItems[row_delete][column_delete].getposY() - 5 * ratioY);
				effect.addAction(Actions.sequence(
						Actions.delay(eatItem6 * 0.1f),
						Actions.scaleTo(2.3f, 2.3f, 0.5f),
						new Action() {

							@Override
							public boolean act(float delta) {
								if (soundStatus == 0) {
									Assets.effet.play();
								}
								
								return true;
							}
						}, Actions.alpha(0, 0.2f),
						Actions.removeActor()));
				getStage().addActor(effect);
				
				star1 = new Image(star56);
				star1.setSize(20 * ratioX, 20 * ratioY);
				star1.setPosition(arrayItems[row_delete][column_delete]
						.getposX() + 47 * ratioX, arrayItems[row_delete][column_delete]
						.getposY() + 47 * ratioY);
				star1.addAction(Actions.sequence(
						Actions.delay(0.2f + eatItem6 * 0.1f), Actions.parallel(
						Actions.moveTo(
								arrayItems[row_delete][column_delete]
										.getposX() - 20 * ratioX, arrayItems[row_delete][column_delete]
										.getposY() + 120 * ratioY, 0.5f), Actions.alpha(0, 0.5f)),
						Actions.removeActor()));
				star2 = new Image(star56);
				star2.setSize(20 * ratioX, 20 * ratioY);
				star2.setPosition(arrayItems[row_delete][column_delete]
						.getposX() + 47 * ratioX, arrayItems[row_delete][column_delete]
						.getposY() + 47 * ratioY);
				star2.addAction(Actions.sequence(
						Actions.delay(0.2f + eatItem6 * 0.1f), Actions.parallel(
						Actions.moveTo(
								arrayItems[row_delete][column_delete]
										.getposX() - 47 * ratioX, arrayItems[row_delete][column_delete]
										.getposY() + 47 * ratioY, 0.5f), Actions.alpha(0, 0.5f)),
						Actions.removeActor()));
				star3 = new Image(star56);
				star3.setSize(20 * ratioX, 20 * ratioY);
				star3.setPosition(arrayItems[row_delete][column_delete]
						.getposX() + 47 * ratioX, arrayItems[row_delete][column_delete]
						.getposY() + 47 * ratioY);
				star3.addAction(Actions.sequence(
						Actions.delay(0.2f + eatItem6 * 0.1f), Actions.parallel(
						Actions.moveTo(
								arrayItems[row_delete][column_delete]
										.getposX() + 120 * ratioX, arrayItems[row_delete][column_delete]
										.getposY() - 20 * ratioY, 0.5f), Actions.alpha(0, 0.5f)),
						Actions.removeActor()));
	
				getStage().addActor(star1);
				getStage().addActor(star2);
				getStage().addActor(star3);
				
			
				break;
				
				
			case 7:
				eatItem7++;
				
				region = itemAtlas.findRegion("hieu-ung-7");
				TextureRegion star57 = itemAtlas.findRegion("star5");
				
				effect = new Image(region);
				effect.setSize(93 * ratioX, 94 * ratioY);
				effect.setOrigin(effect.getWidth() / 2, effect.getHeight() / 2);
				effect.setPosition(
						arrayItems[row_delete][column_delete].getposX(),
						arrayItems[row_delete][column_delete].getposY() - 5 * ratioY);
				effect.addAction(Actions.sequence(
						Actions.delay(eatItem7 * 0.1f),
						Actions.scaleTo(2.3f, 2.3f, 0.5f),
						new Action() {

							@Override
							public boolean act(float delta) {
								if (soundStatus == 0) {
									Assets.effet.play();
								}
								
								return true;
							}
						}, Actions.alpha(0, 0.2f),
						Actions.removeActor()));
				getStage().addActor(effect);
				
				star1 = new Image(star57);
				star1.setSize(20 * ratioX, 20 * ratioY);
				star1.setPosition(arrayItems[row_delete][column_delete]
						.getposX() + 47 * ratioX, arrayItems[row_delete][column_delete]
						.getposY() + 47 * ratioY);
				star1.addAction(Actions.sequence(
						Actions.delay(0.2f + eatItem7 * 0.1f), Actions.parallel(
						Actions.moveTo(
								arrayItems[row_delete][column_delete]
										.getposX() - 20 * ratioX, arrayItems[row_delete][column_delete]
										.getposY() + 120 * ratioY, 0.5f), Actions.alpha(0, 0.5f)),
						Actions.removeActor()));
				star2 = new Image(star57);
				star2.setSize(20 * ratioX, 20 * ratioY);
				star2.setPosition(arrayItems[row_delete][column_delete]
						.getposX() + 47 * ratioX, arrayItems[row_delete][column_delete]
						.getposY() + 47 * ratioY);
				star2.addAction(Actions.sequence(
						Actions.delay(0.2f + eatItem7 * 0.1f), Actions.parallel(
						Actions.moveTo(
								arrayItems[row_delete][column_delete]
										.getposX() - 47 * ratioX, arrayItems[row_delete][column_delete]
										.getposY() + 47 * ratioY, 0.5f), Actions.alpha(0, 0.5f)),
						Actions.removeActor()));
				star3 = new Image(star57);
				star3.setSize(20 * ratioX, 20 * ratioY);
				star3.setPosition(arrayItems[row_delete][column_delete]
						.getposX() + 47 * ratioX, arrayItems[row_delete][column_delete]
						.getposY() + 47 * ratioY);
				star3.addAction(Actions.sequence(
						Actions.delay(0.2f + eatItem7 * 0.1f), Actions.parallel(
						Actions.moveTo(
								arrayItems[row_delete][column_delete]
										.getposX() + 120 * ratioX, arrayItems[row_delete][column_delete]
										.getposY() - 20 * ratioY, 0.5f), Actions.alpha(0, 0.5f)),
						Actions.removeActor()));
	
				getStage().addActor(star1);
				getStage().addActor(star2);
				getStage().addActor(star3);
				
			
				break;
				
			case 8:
				eatItem8++;
				
				region = itemAtlas.findRegion("hieu-ung-8");
				TextureRegion star58 = itemAtlas.findRegion("star5");
				
				effect = new Image(region);
				effect.setSize(93 * ratioX, 94 * ratioY);
				effect.setOrigin(effect.getWidth() / 2, effect.getHeight() / 2);
				effect.setPosition(
						arrayItems[row_delete][column_delete].getposX(),
						arrayItems[row_delete][column_delete].getposY() - 5 * ratioY);
				effect.addAction(Actions.sequence(
						Actions.delay(eatItem8 * 0.1f),
						Actions.scaleTo(2.3f, 2.3f, 0.5f),
						new Action() {

							@Override
							public boolean act(float delta) {
								if (soundStatus == 0) {
									Assets.effet.play();
								}
								
								return true;
							}
						}, Actions.alpha(0, 0.2f),
						Actions.removeActor()));
				getStage().addActor(effect);
				
				star1 = new Image(star58);
				star1.setSize(20 * ratioX, 20 * ratioY);
				star1.setPosition(arrayItems[row_delete][column_delete]
						.getposX() + 47 * ratioX, arrayItems[row_delete][column_delete]
						.getposY() + 47 * ratioY);
				star1.addAction(Actions.sequence(
						Actions.delay(0.2f + eatItem8 * 0.1f), Actions.parallel(
						Actions.moveTo(
								arrayItems[row_delete][column_delete]
										.getposX() - 20 * ratioX, arrayItems[row_delete][column_delete]
										.getposY() + 120 * ratioY, 0.5f), Actions.alpha(0, 0.5f)),
						Actions.removeActor()));
				star2 = new Image(star58);
				star2.setSize(20 * ratioX, 20 * ratioY);
				star2.setPosition(arrayItems[row_delete][column_delete]
						.getposX() + 47 * ratioX, arrayItems[row_delete][column_delete]
						.getposY() + 47 * ratioY);
				star2.addAction(Actions.sequence(
						Actions.delay(0.2f + eatItem8 * 0.1f), Actions.parallel(
						Actions.moveTo(
								arrayItems[row_delete][column_delete]
										.getposX() - 47 * ratioX, arrayItems[row_delete][column_delete]
										.getposY() + 47 * ratioY, 0.5f), Actions.alpha(0, 0.5f)),
						Actions.removeActor()));
				star3 = new Image(star58);
				star3.setSize(20 * ratioX, 20 * ratioY);
				star3.setPosition(arrayItems[row_delete][column_delete]
						.getposX() + 47 * ratioX, arrayItems[row_delete][column_delete]
						.getposY() + 47 * ratioY);
				star3.addAction(Actions.sequence(
						Actions.delay(0.2f + eatItem8 * 0.1f), Actions.parallel(
						Actions.moveTo(
								arrayItems[row_delete][column_delete]
										.getposX() + 120 * ratioX, arrayItems[row_delete][column_delete]
										.getposY() - 20 * ratioY, 0.5f), Actions.alpha(0, 0.5f)),
						Actions.removeActor()));
	
				getStage().addActor(star1);
				getStage().addActor(star2);
				getStage().addActor(star3);
				
			
				break;
				
				
			case 9:
				eatItem9++;
				
				region = itemAtlas.findRegion("hieu-ung-9");
				TextureRegion star59 = itemAtlas.findRegion("star5");
				
				effect = new Image(region);
				effect.setSize(93 * ratioX, 94 * ratioY);
				effect.setOrigin(effect.getWidth() / 2, effect.getHeight() / 2);
				effect.setPosition(
						arrayItems[row_delete][column_delete].getposX(),
						arrayItems[row_delete][column_delete].getposY() - 5 * ratioY);
				effect.addAction(Actions.sequence(
						Actions.delay(eatItem9 * 0.1f),
						Actions.scaleTo(2.3f, 2.3f, 0.5f),
						new Action() {

							@Override
							public boolean act(float delta) {
								if (soundStatus == 0) {
									Assets.effet.play();
								}
								
								return true;
							}
						}, Actions.alpha(0, 0.2f),
						Actions.removeActor()));
				getStage().addActor(effect);
				
				star1 = new Image(star59);
				star1.setSize(20 * ratioX, 20 * ratioY);
				star1.setPosition(arrayItems[row_delete][column_delete]
						.getposX() + 47 * ratioX, arrayItems[row_delete][column_delete]
						.getposY() + 47 * ratioY);
				star1.addAction(Actions.sequence(
						Actions.delay(0.2f + eatItem9 * 0.1f), Actions.parallel(
						Actions.moveTo(
								arrayItems[row_delete][column_delete]
										.getposX() - 20 * ratioX, arrayItems[row_delete][column_delete]
										.getposY() + 120 * ratioY, 0.5f), Actions.alpha(0, 0.5f)),
						Actions.removeActor()));
				star2 = new Image(star59);
				star2.setSize(20 * ratioX, 20 * ratioY);
				star2.setPosition(arrayItems[row_delete][column_delete]
						.getposX() + 47 * ratioX, arrayItems[row_delete][column_delete]
						.getposY() + 47 * ratioY);
				star2.addAction(Actions.sequence(
						Actions.delay(0.2f + eatItem9 * 0.1f), Actions.parallel(
						Actions.moveTo(
								arrayItems[row_delete][column_delete]
										.getposX() - 47 * ratioX, arrayItems[row_delete][column_delete]
										.getposY() + 47 * ratioY, 0.5f), Actions.alpha(0, 0.5f)),
						Actions.removeActor()));
				star3 = new Image(star59);
				star3.setSize(20 * ratioX, 20 * ratioY);
				star3.setPosition(arrayItems[row_delete][column_delete]
						.getposX() + 47 * ratioX, arrayItems[row_delete][column_delete]
						.getposY() + 47 * ratioY);
				star3.addAction(Actions.sequence(
						Actions.delay(0.2f + eatItem9 * 0.1f), Actions.parallel(
						Actions.moveTo(
								arrayItems[row_delete][column_delete]
										.getposX() + 120 * ratioX, arrayItems[row_delete][column_delete]
										.getposY() - 20 * ratioY, 0.5f), Actions.alpha(0, 0.5f)),
						Actions.removeActor()));
	
				getStage().addActor(star1);
				getStage().addActor(star2);
				getStage().addActor(star3);
				
			
				break;
			
			case 10:
				eatItem10++;
				
				region = itemAtlas.findRegion("hieu-ung-10");
				TextureRegion star50 = itemAtlas.findRegion("star5");
				
				effect = new Image(region);
				effect.setSize(93 * ratioX, 94 * ratioY);
				effect.setOrigin(effect.getWidth() / 2, effect.getHeight() / 2);
				effect.setPosition(
						arrayItems[row_delete][column_delete].getposX(),
						arrayItems[row_delete][column_delete].getposY() - 5 * ratioY);
				effect.addAction(Actions.sequence(
						Actions.delay(eatItem10 * 0.1f),
						Actions.scaleTo(2.3f, 2.3f, 0.5f),
						new Action() {

							@Override
							public boolean act(float delta) {
								if (soundStatus == 0) {
									Assets.effet.play();
								}
								
								return true;
							}
						}, Actions.alpha(0, 0.2f),
						Actions.removeActor()));
				getStage().addActor(effect);
				
				star1 = new Image(star50);
				star1.setSize(20 * ratioX, 20 * ratioY);
				star1.setPosition(arrayItems[row_delete][column_delete]
						.getposX() + 47 * ratioX, arrayItems[row_delete][column_delete]
						.getposY() + 47 * ratioY);
				star1.addAction(Actions.sequence(
						Actions.delay(0.2f + eatItem10 * 0.1f), Actions.parallel(
						Actions.moveTo(
								arrayItems[row_delete][column_delete]
										.getposX() - 20 * ratioX, arrayItems[row_delete][column_delete]
										.getposY() + 120 * ratioY, 0.5f), Actions.alpha(0, 0.5f)),
						Actions.removeActor()));
				star2 = new Image(star50);
				star2.setSize(20 * ratioX, 20 * ratioY);
				star2.setPosition(arrayItems[row_delete][column_delete]
						.getposX() + 47 * ratioX, arrayItems[row_delete][column_delete]
						.getposY() + 47 * ratioY);
				star2.addAction(Actions.sequence(
						Actions.delay(0.2f + eatItem10 * 0.1f), Actions.parallel(
						Actions.moveTo(
								arrayItems[row_delete][column_delete]
										.getposX() - 47 * ratioX, arrayItems[row_delete][column_delete]
										.getposY() + 47 * ratioY, 0.5f), Actions.alpha(0, 0.5f)),
						Actions.removeActor()));
				star3 = new Image(star50);
				star3.setSize(20 * ratioX, 20 * ratioY);
				star3.setPosition(arrayItems[row_delete][column_delete]
						.getposX() + 47 * ratioX, arrayItems[row_delete][column_delete]
						.getposY() + 47 * ratioY);
				star3.addAction(Actions.sequence(
						Actions.delay(0.2f + eatItem10 * 0.1f), Actions.parallel(
						Actions.moveTo(
								arrayItems[row_delete][column_delete]
										.getposX() + 120 * ratioX, arrayItems[row_delete][column_delete]
										.getposY() - 20 * ratioY, 0.5f), Actions.alpha(0, 0.5f)),
						Actions.removeActor()));
	
				getStage().addActor(star1);
				getStage().addActor(star2);
				getStage().addActor(star3);
				
			
				break;
			
			default:
				// Any other ID gets only the rotating overlay, with no burst or stars. The item is
				// still animated out and the cell cleared below.
				itemAtlas.findRegion("hieu-ung-1");
				itemAtlas.findRegion("star1");
				break;
		}

		float _posX = 0, _posY = 0;
		for (int i = 0; i < itemNo; i++) {
			// listItemID holds zero-based IDs while getID() is one-based, hence the + 1; for ID 3,
			// the slot with listItemID[i] == 2 matches. Every matching slot among the first itemNo
			// entries is counted, and the last match decides where the item flies.
			if (arrayItems[row_delete][column_delete].getID() == (listItemID[i] + 1)) {
				
				// The fly-to target sits 15 units left of and 10 units below the slot image, in
				// design units. _posX also acts as the found flag below. A match whose image x is
				// 15 * ratioX or less leaves _posX at zero or below, so it is handled like no
				// match and earns no score.
				_posX = listItemImage[i].getX() - 15 * ratioX;
				_posY = listItemImage[i].getY() - 10 * ratioY;
				// With x2No above zero, each match adds 2 to the slot count instead of 1. The
				// score below is not doubled.
				if (x2No > 0) {
					listNoItem[i] += 2;
				} else {
					listNoItem[i] += 1;
				}
			}

			
		}
		/* Lam hieu ung */
		if (_posX > 0) {
			// score and scoreadd grow by the item's value only when a slot matched. An item with
			// value 10 adds 10 to both, whatever x2No is.
			score += arrayItems[row_delete][column_delete].getValue();
			scoreadd += arrayItems[row_delete][column_delete].getValue();
			// This takes 0.7 s in total: a 0.2 s pop to 1.05, then 0.5 s shrinking to half size
			// while flying to the slot. After that the actor removes itself from the stage. The
			// centred origin set above makes both scales pivot on the item's middle.
			arrayItems[row_delete][column_delete].getItems().addAction(
					Actions.sequence(Actions.scaleTo(1.05f, 1.05f, 0.2f),
							Actions.parallel(Actions.scaleTo(0.5f, 0.5f, 0.5f),
									Actions.moveTo(_posX, _posY, 0.5f)),
							Actions.removeActor()));

		} else {
			// With no matching slot, the item shrinks in place over the same 0.7 s and is then
			// removed.
			arrayItems[row_delete][column_delete].getItems().addAction(
					Actions.sequence(Actions.scaleTo(1.05f, 1.05f, 0.2f),
							Actions.scaleTo(0.5f, 0.5f, 0.5f),
							Actions.removeActor()));
		}
		/* Set array = null */
		updateTextItems();
		// Only the grid reference is dropped here. The item's image keeps running the action
		// attached above and leaves the stage through its own removeActor step.
		arrayItems[row_delete][column_delete] = null;
		// Once the call returns, this cell is null in both grids.
		arrayItemsUse[row_delete - 1][column_delete - 1] = null;
		}
		// This is outside the guard, so playSound() runs even when the cell was already empty and
		// nothing else happened.
		playSound();
	}
}
