package vn.galsario.monstersweep.screens;
import static com.badlogic.gdx.scenes.scene2d.actions.Actions.*;

import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.Action;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.moribitotech.mtx.interfaces.IScreen;
import com.moribitotech.mtx.scene2d.ui.ButtonLight;
import com.moribitotech.mtx.screen.AbstractScreen;
import com.moribitotech.mtx.settings.AppSettings;
import vn.galsario.monstersweep.assets.Assets;
import vn.galsario.monstersweep.models.Items;

/**
 * Screen for one game level. The item grid is 7 by 7; the effects below run on that grid and on a
 * banner at a fixed spot in the middle of the screen.
 */
public class GameLevelScreen extends AbstractScreen implements IScreen {

	private TextureAtlas dialogAtlas;
	/**
	 * These fields hold only the actors made last. Each cleared item makes a fresh effect and
	 * three stars, and the stage keeps them until their own removeActor runs.
	 */
	private Image star1;
	private Image star2;
	private Image star3;
	private Image effect;
	private TextureAtlas itemAtlas;
	/** Vi tri cac hang */
	private int max_row = 7;
	/** Vi tri cac cot */
	private int max_column = 7;
	// khai bao tỷ lệ
	private float ratioX = AppSettings.getWorldPositionXRatio();
	/**
	 * Both ratios are read once, when the screen is built. Every size and position below is a
	 * design value times these ratios, so the layout follows whatever the ratio was at that
	 * moment.
	 */
	private float ratioY = AppSettings.getWorldPositionYRatio();
	/**
	 * One counter per item ID, from 1 to 10, counting cleared items of that ID in the current
	 * cleanAll call. Each counter sets the start delay of its item's effect, so items of the same
	 * ID pop one after another.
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
	 * Grows by 10 on every x2 call, so repeated calls stack.
	 */
	private int x2No;
	/**
	 * Shared by cleanAll, addMove and x2. A new call replaces this reference, but an older banner
	 * keeps animating until its own removeActor.
	 */
	private ButtonLight effectmove;
	/**
	 * Changed only by addMove here. A negative argument lowers it.
	 */
	private int nomove;
	/**
	 * Zero means sound is on. The effect actions play the clear sound only when this is 0.
	 */
	private int soundStatus;

	/** tạo mảng items */
	private Items[][] arrayItems;

	/** tạo mảng xóa items và tính điểm */
	private String[][] arrayItemsUse;

	/**
	 * Clears the whole board with a banner and one effect per item. Only rows and columns 1 to 5
	 * are visited, so the outer ring of the 7 by 7 grid is never touched. arrayItemsUse is indexed
	 * one lower, so grid cell [1][1] maps to [0][0].
	 */
	public void cleanAll() {
		// The counters are reset first, so every call staggers again from 0.1 s. Without the
		// reset, delays would keep growing from one call to the next.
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

		// The banner pulses to 1.25, down to 0.75, then to 1.25 again while fading, and removes
		// itself. Each step takes 0.5 s, 1.5 s in all. The origin is set to the center, so the
		// scaling stays in place.
		effectmove = new ButtonLight(100, 100, dialogAtlas.findRegion("hieu-ung-hint-clear-all"), true);
		effectmove.setSize(313 * ratioX, 312 * ratioY);
		effectmove.setOrigin(effectmove.getWidth() / 2, effectmove.getHeight() / 2);
		effectmove.setPosition(207 * ratioX, 518 * ratioY);
		// This resets the banner to fully opaque at once, before the pulse sequence starts.
		effectmove.addAction(alpha(1f));
		effectmove.addAction(sequence(scaleTo(1.25f, 1.25f, 0.5f), scaleTo(0.75f, 0.75f, 0.5f),
				parallel(scaleTo(1.25f, 1.25f, 0.5f), alpha(0.0f, 0.5f)), removeActor()));
		effectmove.setVisible(true);
		getStage().addActor(effectmove);
		for (int i = 1; i < max_row - 1; i++) {
			for (int j = 1; j < max_column - 1; j++) {
				// This is cleared for every interior cell, even where no item sits.
				arrayItemsUse[i - 1][j - 1] = null;
				if (arrayItems[i][j] != null) {
					// Wrapped in a sequence, the actor leaves the stage when the stage next acts,
					// not during this loop. The grid entry itself keeps its reference.
					arrayItems[i][j].getItems().addAction(sequence(removeActor()));
					// IDs 1 to 10 get an effect, three stars and a sound. Any other ID is still
					// taken off the stage, but it gets no effect and no counter is raised.
					switch (arrayItems[i][j].getID()) {
					case 1:
						eatItem1++;
						// These two locals are declared in case 1 but are also used by the later
						// cases, because the whole switch body is one scope. Every case assigns
						// them before use. Moving or deleting case 1 needs the declarations moved
						// too.
						TextureRegion effectRegion = itemAtlas.findRegion("hieu-ung-1");
						TextureRegion star = itemAtlas.findRegion("star1");
						effect = new Image(effectRegion);
						effect.setSize(93 * ratioX, 94 * ratioY);
						effect.setOrigin(effect.getWidth() / 2, effect.getHeight() / 2);
						// The effect is placed at the item and lowered by 5 design units. Its
						// center origin makes the 2.3 times growth spread evenly around the item.
						effect.setPosition(arrayItems[i][j].getposX(), arrayItems[i][j].getposY() - 5 * ratioY);
						// The counter is raised before this line, so the first item of an ID waits
						// 0.1 s, the second 0.2 s, and so on. Timeline for the third ID 1 item:
						// wait 0.3 s, grow until 0.8 s, play the sound, fade until 1.0 s, then
						// leave the stage.
						effect.addAction(sequence(delay(eatItem1 * 0.1f), scaleTo(2.3f, 2.3f, 0.5f), new Action() {

							@Override
							public boolean act(float delta) {
								// act returns true, so this step finishes in the same frame and
								// the fade starts right after the sound. The sound plays once per
								// cleared item, at the moment its growth ends.
								if (soundStatus == 0) {
									Assets.effet.play();
								}

								return true;
							}
						}, alpha(0f, 0.2f), removeActor()));
						getStage().addActor(effect);

						// star1
						star1 = new Image(star);
						star1.setSize(20 * ratioX, 20 * ratioY);
						// All three stars start at the item position plus (47, 47). They start 0.2
						// s after their effect does. Each moves for 0.5 s while fading out, so for
						// the third ID 1 item they fly from 0.5 s to 1.0 s.
						star1.setPosition(arrayItems[i][j].getposX() + 47 * ratioX,
								arrayItems[i][j].getposY() + 47 * ratioY);
						// From the start point this star moves by (-67, +73), up and to the left.
						star1.addAction(sequence(delay(0.2f + eatItem1 * 0.1f),
								parallel(moveTo(arrayItems[i][j].getposX() - 20 * ratioX,
										arrayItems[i][j].getposY() + 120 * ratioY, 0.5f), alpha(0f, 0.5f)),
								removeActor()));

						// star2
						star2 = new Image(star);
						star2.setSize(20 * ratioX, 20 * ratioY);
						star2.setPosition(arrayItems[i][j].getposX() + 47 * ratioX,
								arrayItems[i][j].getposY() + 47 * ratioY);
						// From the start point this star moves by (-94, 0), straight left.
						star2.addAction(sequence(delay(0.2f + eatItem1 * 0.1f),
								parallel(moveTo(arrayItems[i][j].getposX() - 47 * ratioX,
										arrayItems[i][j].getposY() + 47 * ratioY, 0.5f), alpha(0f, 0.5f)),
								removeActor()));

						// star3
						star3 = new Image(star);
						star3.setSize(20 * ratioX, 20 * ratioY);
						star3.setPosition(arrayItems[i][j].getposX() + 47 * ratioX,
								arrayItems[i][j].getposY() + 47 * ratioY);
						// From the start point this star moves by (+73, -67), down and to the
						// right.
						star3.addAction(sequence(delay(0.2f + eatItem1 * 0.1f),
								parallel(moveTo(arrayItems[i][j].getposX() + 120 * ratioX,
										arrayItems[i][j].getposY() - 20 * ratioY, 0.5f), alpha(0f, 0.5f)),
								removeActor()));

						// add to screen
						getStage().addActor(star1);
						getStage().addActor(star2);
						getStage().addActor(star3);
						break;
					case 2:
						eatItem2++;
						effectRegion = itemAtlas.findRegion("hieu-ung-2");
						star = itemAtlas.findRegion("star2");
						effect = new Image(effectRegion);
						effect.setSize(93 * ratioX, 94 * ratioY);
						effect.setOrigin(effect.getWidth() / 2, effect.getHeight() / 2);
						effect.setPosition(arrayItems[i][j].getposX(), arrayItems[i][j].getposY() - 5 * ratioY);
						effect.addAction(sequence(delay(eatItem2 * 0.1f), scaleTo(2.3f, 2.3f, 0.5f), new Action() {

							@Override
							public boolean act(float delta) {
								if (soundStatus == 0) {
									Assets.effet.play();
								}
								return true;
							}
						}, alpha(0f, 0.2f), removeActor()));
						getStage().addActor(effect);

						// star1
						star1 = new Image(star);
						star1.setSize(20 * ratioX, 20 * ratioY);
						star1.setPosition(arrayItems[i][j].getposX() + 47 * ratioX,
								arrayItems[i][j].getposY() + 47 * ratioY);
						star1.addAction(sequence(delay(0.2f + eatItem2 * 0.1f),
								parallel(moveTo(arrayItems[i][j].getposX() - 20 * ratioX,
										arrayItems[i][j].getposY() + 120 * ratioY, 0.5f), alpha(0f, 0.5f)),
								removeActor()));

						// star2
						star2 = new Image(star);
						star2.setSize(20 * ratioX, 20 * ratioY);
						star2.setPosition(arrayItems[i][j].getposX() + 47 * ratioX,
								arrayItems[i][j].getposY() + 47 * ratioY);
						star2.addAction(sequence(delay(0.2f + eatItem2 * 0.1f),
								parallel(moveTo(arrayItems[i][j].getposX() - 47 * ratioX,
										arrayItems[i][j].getposY() + 47 * ratioY, 0.5f), alpha(0f, 0.5f)),
								removeActor()));

						// star3
						star3 = new Image(star);
						star3.setSize(20 * ratioX, 20 * ratioY);
						star3.setPosition(arrayItems[i][j].getposX() + 47 * ratioX,
								arrayItems[i][j].getposY() + 47 * ratioY);
						star3.addAction(sequence(delay(0.2f + eatItem2 * 0.1f),
								parallel(moveTo(arrayItems[i][j].getposX() + 120 * ratioX,
										arrayItems[i][j].getposY() - 20 * ratioY, 0.5f), alpha(0f, 0.5f)),
								removeActor()));

						// add to screen
						getStage().addActor(star1);
						getStage().addActor(star2);
						getStage().addActor(star3);
						break;
					case 3:
						eatItem3++;
						effectRegion = itemAtlas.findRegion("hieu-ung-3");
						star = itemAtlas.findRegion("star3");
						effect = new Image(effectRegion);
						effect.setSize(93 * ratioX, 94 * ratioY);
						effect.setOrigin(effect.getWidth() / 2, effect.getHeight() / 2);
						effect.setPosition(arrayItems[i][j].getposX(), arrayItems[i][j].getposY() - 5 * ratioY);
						effect.addAction(sequence(delay(eatItem3 * 0.1f), scaleTo(2.3f, 2.3f, 0.5f), new Action() {

							@Override
							public boolean act(float delta) {
								if (soundStatus == 0) {
									Assets.effet.play();
								}
								return true;
							}
						}, alpha(0f, 0.2f), removeActor()));
						getStage().addActor(effect);

						// star1
						star1 = new Image(star);
						star1.setSize(20 * ratioX, 20 * ratioY);
						star1.setPosition(arrayItems[i][j].getposX() + 47 * ratioX,
								arrayItems[i][j].getposY() + 47 * ratioY);
						star1.addAction(sequence(delay(0.2f + eatItem3 * 0.1f),
								parallel(moveTo(arrayItems[i][j].getposX() - 20 * ratioX,
										arrayItems[i][j].getposY() + 120 * ratioY, 0.5f), alpha(0f, 0.5f)),
								removeActor()));

						// star2
						star2 = new Image(star);
						star2.setSize(20 * ratioX, 20 * ratioY);
						star2.setPosition(arrayItems[i][j].getposX() + 47 * ratioX,
								arrayItems[i][j].getposY() + 47 * ratioY);
						star2.addAction(sequence(delay(0.2f + eatItem3 * 0.1f),
								parallel(moveTo(arrayItems[i][j].getposX() - 47 * ratioX,
										arrayItems[i][j].getposY() + 47 * ratioY, 0.5f), alpha(0f, 0.5f)),
								removeActor()));

						// star3
						star3 = new Image(star);
						star3.setSize(20 * ratioX, 20 * ratioY);
						star3.setPosition(arrayItems[i][j].getposX() + 47 * ratioX,
								arrayItems[i][j].getposY() + 47 * ratioY);
						star3.addAction(sequence(delay(0.2f + eatItem3 * 0.1f),
								parallel(moveTo(arrayItems[i][j].getposX() + 120 * ratioX,
										arrayItems[i][j].getposY() - 20 * ratioY, 0.5f), alpha(0f, 0.5f)),
								removeActor()));

						// add to screen
						getStage().addActor(star1);
						getStage().addActor(star2);
						getStage().addActor(star3);
						break;
					case 4:
						eatItem4++;

						effectRegion = itemAtlas.findRegion("hieu-ung-4");
						star = itemAtlas.findRegion("star4");
						effect = new Image(effectRegion);
						effect.setSize(93 * ratioX, 94 * ratioY);
						effect.setOrigin(effect.getWidth() / 2, effect.getHeight() / 2);
						effect.setPosition(arrayItems[i][j].getposX(), arrayItems[i][j].getposY() - 5 * ratioY);
						effect.addAction(sequence(delay(eatItem4 * 0.1f), scaleTo(2.3f, 2.3f, 0.5f), new Action() {

							@Override
							public boolean act(float delta) {
								if (soundStatus == 0) {
									Assets.effet.play();
								}
								return true;
							}
						}, alpha(0f, 0.2f), removeActor()));
						getStage().addActor(effect);

						// star1
						star1 = new Image(star);
						star1.setSize(20 * ratioX, 20 * ratioY);
						star1.setPosition(arrayItems[i][j].getposX() + 47 * ratioX,
								arrayItems[i][j].getposY() + 47 * ratioY);
						star1.addAction(sequence(delay(0.2f + eatItem4 * 0.1f),
								parallel(moveTo(arrayItems[i][j].getposX() - 20 * ratioX,
										arrayItems[i][j].getposY() + 120 * ratioY, 0.5f), alpha(0f, 0.5f)),
								removeActor()));

						// star2
						star2 = new Image(star);
						star2.setSize(20 * ratioX, 20 * ratioY);
						star2.setPosition(arrayItems[i][j].getposX() + 47 * ratioX,
								arrayItems[i][j].getposY() + 47 * ratioY);
						star2.addAction(sequence(delay(0.2f + eatItem4 * 0.1f),
								parallel(moveTo(arrayItems[i][j].getposX() - 47 * ratioX,
										arrayItems[i][j].getposY() + 47 * ratioY, 0.5f), alpha(0f, 0.5f)),
								removeActor()));

						// star3
						star3 = new Image(star);
						star3.setSize(20 * ratioX, 20 * ratioY);
						star3.setPosition(arrayItems[i][j].getposX() + 47 * ratioX,
								arrayItems[i][j].getposY() + 47 * ratioY);
						star3.addAction(sequence(delay(0.2f + eatItem4 * 0.1f),
								parallel(moveTo(arrayItems[i][j].getposX() + 120 * ratioX,
										arrayItems[i][j].getposY() - 20 * ratioY, 0.5f), alpha(0f, 0.5f)),
								removeActor()));

						// add to screen
						getStage().addActor(star1);
						getStage().addActor(star2);
						getStage().addActor(star3);
						break;
					case 5:
						eatItem5++;

						effectRegion = itemAtlas.findRegion("hieu-ung-5");
						star = itemAtlas.findRegion("star5");
						effect = new Image(effectRegion);
						effect.setSize(93 * ratioX, 94 * ratioY);
						effect.setOrigin(effect.getWidth() / 2, effect.getHeight() / 2);
						effect.setPosition(arrayItems[i][j].getposX(), arrayItems[i][j].getposY() - 5 * ratioY);
						effect.addAction(sequence(delay(eatItem5 * 0.1f), scaleTo(2.3f, 2.3f, 0.5f), new Action() {

							@Override
							public boolean act(float delta) {
								if (soundStatus == 0) {
									Assets.effet.play();
								}
								return true;
							}
						}, alpha(0f, 0.2f), removeActor()));
						getStage().addActor(effect);
						// star1

						star1 = new Image(star);
						star1.setSize(20 * ratioX, 20 * ratioY);
						star1.setPosition(arrayItems[i][j].getposX() + 47 * ratioX,
								arrayItems[i][j].getposY() + 47 * ratioY);
						star1.addAction(sequence(delay(0.2f + eatItem5 * 0.1f),
								parallel(moveTo(arrayItems[i][j].getposX() - 20 * ratioX,
										arrayItems[i][j].getposY() + 120 * ratioY, 0.5f), alpha(0f, 0.5f)),
								removeActor()));

						// star2
						star2 = new Image(star);
						star2.setSize(20 * ratioX, 20 * ratioY);
						star2.setPosition(arrayItems[i][j].getposX() + 47 * ratioX,
								arrayItems[i][j].getposY() + 47 * ratioY);
						star2.addAction(sequence(delay(0.2f + eatItem5 * 0.1f),
								parallel(moveTo(arrayItems[i][j].getposX() - 47 * ratioX,
										arrayItems[i][j].getposY() + 47 * ratioY, 0.5f), alpha(0f, 0.5f)),
								removeActor()));

						// star3
						star3 = new Image(star);
						star3.setSize(20 * ratioX, 20 * ratioY);
						star3.setPosition(arrayItems[i][j].getposX() + 47 * ratioX,
								arrayItems[i][j].getposY() + 47 * ratioY);
						star3.addAction(sequence(delay(0.2f + eatItem5 * 0.1f),
								parallel(moveTo(arrayItems[i][j].getposX() + 120 * ratioX,
										arrayItems[i][j].getposY() - 20 * ratioY, 0.5f), alpha(0f, 0.5f)),
								removeActor()));

						// add to screen
						getStage().addActor(star1);
						getStage().addActor(star2);
						getStage().addActor(star3);
						break;
					case 6:
						eatItem6++;

						effectRegion = itemAtlas.findRegion("hieu-ung-6");
						// Cases 5 to 10 all use the same star region. Only the effect region
						// differs between them.
						star = itemAtlas.findRegion("star5");
						effect = new Image(effectRegion);
						effect.setSize(93 * ratioX, 94 * ratioY);
						effect.setOrigin(effect.getWidth() / 2, effect.getHeight() / 2);
						effect.setPosition(arrayItems[i][j].getposX(), arrayItems[i][j].getposY() - 5 * ratioY);
						effect.addAction(sequence(delay(eatItem6 * 0.1f), scaleTo(2.3f, 2.3f, 0.5f), new Action() {

							@Override
							public boolean act(float delta) {
								if (soundStatus == 0) {
									Assets.effet.play();
								}
								return true;
							}
						}, alpha(0f, 0.2f), removeActor()));
						getStage().addActor(effect);

						// star1
						star1 = new Image(star);
						star1.setSize(20 * ratioX, 20 * ratioY);
						star1.setPosition(arrayItems[i][j].getposX() + 47 * ratioX,
								arrayItems[i][j].getposY() + 47 * ratioY);
						star1.addAction(sequence(delay(0.2f + eatItem6 * 0.1f),
								parallel(moveTo(arrayItems[i][j].getposX() - 20 * ratioX,
										arrayItems[i][j].getposY() + 120 * ratioY, 0.5f), alpha(0f, 0.5f)),
								removeActor()));

						// star2
						star2 = new Image(star);
						star2.setSize(20 * ratioX, 20 * ratioY);
						star2.setPosition(arrayItems[i][j].getposX() + 47 * ratioX,
								arrayItems[i][j].getposY() + 47 * ratioY);
						star2.addAction(sequence(delay(0.2f + eatItem6 * 0.1f),
								parallel(moveTo(arrayItems[i][j].getposX() - 47 * ratioX,
										arrayItems[i][j].getposY() + 47 * ratioY, 0.5f), alpha(0f, 0.5f)),
								removeActor()));

						// star3
						star3 = new Image(star);
						star3.setSize(20 * ratioX, 20 * ratioY);
						star3.setPosition(arrayItems[i][j].getposX() + 47 * ratioX,
								arrayItems[i][j].getposY() + 47 * ratioY);
						star3.addAction(sequence(delay(0.2f + eatItem6 * 0.1f),
								parallel(moveTo(arrayItems[i][j].getposX() + 120 * ratioX,
										arrayItems[i][j].getposY() - 20 * ratioY, 0.5f), alpha(0f, 0.5f)),
								removeActor()));

						// add to screen
						getStage().addActor(star1);
						getStage().addActor(star2);
						getStage().addActor(star3);
						break;
					case 7:
						eatItem7++;

						effectRegion = itemAtlas.findRegion("hieu-ung-7");
						star = itemAtlas.findRegion("star5");
						effect = new Image(effectRegion);
						effect.setSize(93 * ratioX, 94 * ratioY);
						effect.setOrigin(effect.getWidth() / 2, effect.getHeight() / 2);
						effect.setPosition(arrayItems[i][j].getposX(), arrayItems[i][j].getposY() - 5 * ratioY);
						effect.addAction(sequence(delay(eatItem7 * 0.1f), scaleTo(2.3f, 2.3f, 0.5f), new Action() {

							@Override
							public boolean act(float delta) {
								if (soundStatus == 0) {
									Assets.effet.play();
								}
								return true;
							}
						}, alpha(0f, 0.2f), removeActor()));
						getStage().addActor(effect);

						// star1
						star1 = new Image(star);
						star1.setSize(20 * ratioX, 20 * ratioY);
						star1.setPosition(arrayItems[i][j].getposX() + 47 * ratioX,
								arrayItems[i][j].getposY() + 47 * ratioY);
						star1.addAction(sequence(delay(0.2f + eatItem7 * 0.1f),
								parallel(moveTo(arrayItems[i][j].getposX() - 20 * ratioX,
										arrayItems[i][j].getposY() + 120 * ratioY, 0.5f), alpha(0f, 0.5f)),
								removeActor()));

						// star2
						star2 = new Image(star);
						star2.setSize(20 * ratioX, 20 * ratioY);
						star2.setPosition(arrayItems[i][j].getposX() + 47 * ratioX,
								arrayItems[i][j].getposY() + 47 * ratioY);
						star2.addAction(sequence(delay(0.2f + eatItem7 * 0.1f),
								parallel(moveTo(arrayItems[i][j].getposX() - 47 * ratioX,
										arrayItems[i][j].getposY() + 47 * ratioY, 0.5f), alpha(0f, 0.5f)),
								removeActor()));

						// star3
						star3 = new Image(star);
						star3.setSize(20 * ratioX, 20 * ratioY);
						star3.setPosition(arrayItems[i][j].getposX() + 47 * ratioX,
								arrayItems[i][j].getposY() + 47 * ratioY);
						star3.addAction(sequence(delay(0.2f + eatItem7 * 0.1f),
								parallel(moveTo(arrayItems[i][j].getposX() + 120 * ratioX,
										arrayItems[i][j].getposY() - 20 * ratioY, 0.5f), alpha(0f, 0.5f)),
								removeActor()));

						// add to screen
						getStage().addActor(star1);
						getStage().addActor(star2);
						getStage().addActor(star3);
						break;
					case 8:
						eatItem8++;

						effectRegion = itemAtlas.findRegion("hieu-ung-8");
						star = itemAtlas.findRegion("star5");
						effect = new Image(effectRegion);
						effect.setSize(93 * ratioX, 94 * ratioY);
						effect.setOrigin(effect.getWidth() / 2, effect.getHeight() / 2);
						effect.setPosition(arrayItems[i][j].getposX(), arrayItems[i][j].getposY() - 5 * ratioY);
						effect.addAction(sequence(delay(eatItem8 * 0.1f), scaleTo(2.3f, 2.3f, 0.5f), new Action() {

							@Override
							public boolean act(float delta) {
								if (soundStatus == 0) {
									Assets.effet.play();
								}
								return true;
							}
						}, alpha(0f, 0.2f), removeActor()));
						getStage().addActor(effect);

						// star1
						star1 = new Image(star);
						star1.setSize(20 * ratioX, 20 * ratioY);
						star1.setPosition(arrayItems[i][j].getposX() + 47 * ratioX,
								arrayItems[i][j].getposY() + 47 * ratioY);
						star1.addAction(sequence(delay(0.2f + eatItem8 * 0.1f),
								parallel(moveTo(arrayItems[i][j].getposX() - 20 * ratioX,
										arrayItems[i][j].getposY() + 120 * ratioY, 0.5f), alpha(0f, 0.5f)),
								removeActor()));

						// star2
						star2 = new Image(star);
						star2.setSize(20 * ratioX, 20 * ratioY);
						star2.setPosition(arrayItems[i][j].getposX() + 47 * ratioX,
								arrayItems[i][j].getposY() + 47 * ratioY);
						star2.addAction(sequence(delay(0.2f + eatItem8 * 0.1f),
								parallel(moveTo(arrayItems[i][j].getposX() - 47 * ratioX,
										arrayItems[i][j].getposY() + 47 * ratioY, 0.5f), alpha(0f, 0.5f)),
								removeActor()));

						// star3
						star3 = new Image(star);
						star3.setSize(20 * ratioX, 20 * ratioY);
						star3.setPosition(arrayItems[i][j].getposX() + 47 * ratioX,
								arrayItems[i][j].getposY() + 47 * ratioY);
						star3.addAction(sequence(delay(0.2f + eatItem8 * 0.1f),
								parallel(moveTo(arrayItems[i][j].getposX() + 120 * ratioX,
										arrayItems[i][j].getposY() - 20 * ratioY, 0.5f), alpha(0f, 0.5f)),
								removeActor()));

						// add to screen
						getStage().addActor(star1);
						getStage().addActor(star2);
						getStage().addActor(star3);
						break;
					case 9:
						eatItem9++;

						effectRegion = itemAtlas.findRegion("hieu-ung-9");
						star = itemAtlas.findRegion("star5");
						effect = new Image(effectRegion);
						effect.setSize(93 * ratioX, 94 * ratioY);
						effect.setOrigin(effect.getWidth() / 2, effect.getHeight() / 2);
						effect.setPosition(arrayItems[i][j].getposX(), arrayItems[i][j].getposY() - 5 * ratioY);
						effect.addAction(sequence(delay(eatItem9 * 0.1f), scaleTo(2.3f, 2.3f, 0.5f), new Action() {

							@Override
							public boolean act(float delta) {
								if (soundStatus == 0) {
									Assets.effet.play();
								}

								return true;
							}
						}, alpha(0f, 0.2f), removeActor()));
						getStage().addActor(effect);

						// star1
						star1 = new Image(star);
						star1.setSize(20 * ratioX, 20 * ratioY);
						star1.setPosition(arrayItems[i][j].getposX() + 47 * ratioX,
								arrayItems[i][j].getposY() + 47 * ratioY);
						star1.addAction(sequence(delay(0.2f + eatItem9 * 0.1f),
								parallel(moveTo(arrayItems[i][j].getposX() - 20 * ratioX,
										arrayItems[i][j].getposY() + 120 * ratioY, 0.5f), alpha(0f, 0.5f)),
								removeActor()));

						// star2
						star2 = new Image(star);
						star2.setSize(20 * ratioX, 20 * ratioY);
						star2.setPosition(arrayItems[i][j].getposX() + 47 * ratioX,
								arrayItems[i][j].getposY() + 47 * ratioY);
						star2.addAction(sequence(delay(0.2f + eatItem9 * 0.1f),
								parallel(moveTo(arrayItems[i][j].getposX() - 47 * ratioX,
										arrayItems[i][j].getposY() + 47 * ratioY, 0.5f), alpha(0f, 0.5f)),
								removeActor()));

						// star3
						star3 = new Image(star);
						star3.setSize(20 * ratioX, 20 * ratioY);
						star3.setPosition(arrayItems[i][j].getposX() + 47 * ratioX,
								arrayItems[i][j].getposY() + 47 * ratioY);
						star3.addAction(sequence(delay(0.2f + eatItem9 * 0.1f),
								parallel(moveTo(arrayItems[i][j].getposX() + 120 * ratioX,
										arrayItems[i][j].getposY() - 20 * ratioY, 0.5f), alpha(0f, 0.5f)),
								removeActor()));

						// add to screen
						getStage().addActor(star1);
						getStage().addActor(star2);
						getStage().addActor(star3);
						break;
					case 10:
						eatItem10++;

						effectRegion = itemAtlas.findRegion("hieu-ung-10");
						star = itemAtlas.findRegion("star5");
						effect = new Image(effectRegion);
						effect.setSize(93 * ratioX, 94 * ratioY);
						effect.setOrigin(effect.getWidth() / 2, effect.getHeight() / 2);
						effect.setPosition(arrayItems[i][j].getposX(), arrayItems[i][j].getposY() - 5 * ratioY);
						effect.addAction(sequence(delay(eatItem10 * 0.1f), scaleTo(2.3f, 2.3f, 0.5f), new Action() {

							@Override
							public boolean act(float delta) {
								if (soundStatus == 0) {
									Assets.effet.play();
								}
								return true;
							}
						}, alpha(0f, 0.2f), removeActor()));
						getStage().addActor(effect);

						// star1
						star1 = new Image(star);
						star1.setSize(20 * ratioX, 20 * ratioY);
						star1.setPosition(arrayItems[i][j].getposX() + 47 * ratioX,
								arrayItems[i][j].getposY() + 47 * ratioY);
						star1.addAction(sequence(delay(0.2f + eatItem10 * 0.1f),
								parallel(moveTo(arrayItems[i][j].getposX() - 20 * ratioX,
										arrayItems[i][j].getposY() + 120 * ratioY, 0.5f), alpha(0f, 0.5f)),
								removeActor()));

						// star2
						star2 = new Image(star);
						star2.setSize(20 * ratioX, 20 * ratioY);
						star2.setPosition(arrayItems[i][j].getposX() + 47 * ratioX,
								arrayItems[i][j].getposY() + 47 * ratioY);
						star2.addAction(sequence(delay(0.2f + eatItem10 * 0.1f),
								parallel(moveTo(arrayItems[i][j].getposX() - 47 * ratioX,
										arrayItems[i][j].getposY() + 47 * ratioY, 0.5f), alpha(0f, 0.5f)),
								removeActor()));

						// star3
						star3 = new Image(star);
						star3.setSize(20 * ratioX, 20 * ratioY);
						star3.setPosition(arrayItems[i][j].getposX() + 47 * ratioX,
								arrayItems[i][j].getposY() + 47 * ratioY);
						star3.addAction(sequence(delay(0.2f + eatItem10 * 0.1f),
								parallel(moveTo(arrayItems[i][j].getposX() + 120 * ratioX,
										arrayItems[i][j].getposY() - 20 * ratioY, 0.5f), alpha(0f, 0.5f)),
								removeActor()));

						// add to screen
						getStage().addActor(star1);
						getStage().addActor(star2);
						getStage().addActor(star3);
						break;
					default:
						effectRegion = itemAtlas.findRegion("hieu-ung-1");
						star = itemAtlas.findRegion("star1");

						break;
					}
				}
			}

		}

	}

	/**
	 * Shows the move banner with the same 1.5 s pulse as cleanAll, then adds _noMove to nomove.
	 * The sum is stored before updateTextnomove is called.
	 */
	public void addMove(int _noMove) {
		effectmove = new ButtonLight(100, 100, dialogAtlas.findRegion("hieu-ung-hint-move"), true);
		effectmove.setSize(313 * ratioX, 312 * ratioY);
		effectmove.setOrigin(effectmove.getWidth() / 2, effectmove.getHeight() / 2);
		effectmove.setPosition(207 * ratioX, 518 * ratioY);
		effectmove.addAction(alpha(1f));
		effectmove.addAction(sequence(scaleTo(1.25f, 1.25f, 0.5f), scaleTo(0.75f, 0.75f, 0.5f),
				parallel(scaleTo(1.25f, 1.25f, 0.5f), alpha(0.0f, 0.5f)), removeActor()));
		effectmove.setVisible(true);
		getStage().addActor(effectmove);
		nomove += _noMove;
		updateTextnomove();
	}

	/**
	 * Shows the x2 banner with the same 1.5 s pulse, then adds 10 to x2No before updatex2NoText is
	 * called.
	 */
	public void x2() {
		effectmove = new ButtonLight(100, 100, dialogAtlas.findRegion("hieu-ung-hint-x2"), true);
		effectmove.setSize(313 * ratioX, 312 * ratioY);
		effectmove.setOrigin(effectmove.getWidth() / 2, effectmove.getHeight() / 2);
		effectmove.setPosition(207 * ratioX, 518 * ratioY);
		effectmove.addAction(alpha(1f));
		effectmove.addAction(sequence(scaleTo(1.25f, 1.25f, 0.5f), scaleTo(0.75f, 0.75f, 0.5f),
				parallel(scaleTo(1.25f, 1.25f, 0.5f), alpha(0.0f, 0.5f)), removeActor()));
		effectmove.setVisible(true);
		getStage().addActor(effectmove);
		x2No += 10;
		updatex2NoText();
	}

}
