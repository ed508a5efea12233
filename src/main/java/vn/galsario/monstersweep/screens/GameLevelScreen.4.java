package vn.galsario.monstersweep.screens;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.Action;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.moribitotech.mtx.interfaces.IScreen;
import com.moribitotech.mtx.screen.AbstractScreen;
import com.moribitotech.mtx.settings.AppSettings;
import vn.galsario.monstersweep.assets.Assets;
import vn.galsario.monstersweep.data.DataCenter;
import vn.galsario.monstersweep.models.Items;

public class GameLevelScreen extends AbstractScreen implements IScreen {
	Label.LabelStyle style30;
	private Image effect, star1, star2, star3;
	/**
	 * listItemID, listNoItem and listItemImage are parallel arrays. Only indexes 0 to itemNo - 1
	 * are read.
	 */
	private int listItemID[];
	private int listNoItem[];
	private Image listItemImage[];
	/**
	 * The grid is 7 by 7. eatItem only visits rows and columns 1 to 5, so the outer ring is never
	 * cleared here.
	 */
	private int max_row = 7, max_column = 7;
	/**
	 * Design-space offsets and sizes are multiplied by these ratios so the effects line up at any
	 * screen size, for example 30 * ratioX for the label offset.
	 */
	private float ratioX = AppSettings.getWorldPositionXRatio(), ratioY = AppSettings
			.getWorldPositionYRatio();
	private int score = 0, scoreadd = 0, itemNo = 0, eatItem1 = 0, eatItem2 = 0,
			eatItem3 = 0, eatItem4 = 0, eatItem5 = 0, eatItem6 = 0,
			eatItem7 = 0, eatItem8 = 0, eatItem9 = 0, eatItem10 = 0;
	private TextureAtlas itemAtlas;
	private int x2No;
	private int soundStatus;
	private Items[][] arrayItems;

	/**
	 * This grid is indexed one less than arrayItems, so arrayItemsUse[0][0] pairs with
	 * arrayItems[1][1]. A null entry marks a cell that is already cleared.
	 */
	private String[][] arrayItemsUse;
	
	/*
	 * Clears the matched cells (value >= 3) from the inner grid, plays their
	 * effect and star animations, and updates the score and item counters.
	 */
	private void eatItem() {
		// This is refreshed on each call. The sound actions below read the field when they fire,
		// not when they are created.
		this.soundStatus = DataCenter.getInstance().getSound();
		// The per-type counters restart at zero on each call, so the stagger delays begin again at
		// 0.1 s and do not keep growing across turns.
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
		// scoreadd covers only this call, while score keeps accumulating.
		scoreadd = 0;
		for (int i = 1; i < max_row - 1; i++) {
			for (int j = 1; j < max_column - 1; j++) {
				// A cell is handled at most once, because its arrayItemsUse slot is nulled below
				// and later calls skip it. This relies on arrayItems[i][j] being non-null whenever
				// this slot is non-null.
				if (arrayItemsUse[i - 1][j - 1] != null) {
					// Only cells with a value of 3 or more are eaten. Smaller values stay on the
					// board untouched.
					if (arrayItems[i][j].getValue() >= 3) {
						// The cell is marked gone before the animations are queued, even though
						// its actor stays visible until its action sequence ends.
						arrayItemsUse[i - 1][j - 1] = null;
						// A centred origin makes the later scaleTo steps pulse and shrink the item
						// around its middle instead of its lower-left corner.
						arrayItems[i][j].getItems().setOrigin(
								arrayItems[i][j].getItems().getWidth() / 2,
								arrayItems[i][j].getItems().getHeight() / 2);
						// The label shows the cell value, so a value of 4 appears as "+4". It is
						// shown even when the value does not go into the score.
						Label addlabel = new Label("+"
								+ arrayItems[i][j].getValue(), style30);
						addlabel.setColor(Color.WHITE);
						addlabel.setPosition(arrayItems[i][j].getposX() + 30
								* ratioX, arrayItems[i][j].getposY() + 30
								* ratioY);
						// The label stays hidden for 0.3 s so it appears together with the stars.
						// It then fades over 0.6 s and removes itself, about 0.9 s in all.
						addlabel.addAction(Actions.sequence(Actions.alpha(0),
								Actions.delay(0.3f), Actions.alpha(1),
								Actions.alpha(0, 0.6f), Actions.removeActor()));
						this.getStage().addActor(addlabel);
						// The ID picks the burst and star regions from the atlas. Each branch
						// differs only in the region names and in which counter it increments.
						switch (arrayItems[i][j].getID()) {
						case 1: {

							// The counter is incremented before use, so the first ID-1 cell in
							// this call waits 0.1 s, the second waits 0.2 s, and so on. Cells of
							// different IDs run their own staggers in parallel.
							eatItem1++;
							TextureRegion itemImage = itemAtlas
									.findRegion("hieu-ung-1");
							TextureRegion star = itemAtlas.findRegion("star1");
							effect = new Image(itemImage);
							// The burst is 93 by 94 design units, scaled by the ratios. It then
							// grows 2.3 times around its centre.
							effect.setSize(93 * ratioX, 94 * ratioY);

							effect.setOrigin(effect.getWidth() / 2,
									effect.getHeight() / 2);
							// The burst sits at the cell position, 5 design units lower.
							effect.setPosition(arrayItems[i][j].getposX(),
									arrayItems[i][j].getposY() - 5 * ratioY);

							// Timeline for the first ID-1 cell: it waits 0.1 s, grows for 0.5 s,
							// plays the sound at 0.6 s, fades for 0.2 s and is removed at 0.8 s.
							effect.addAction(Actions.sequence(Actions
									.delay(eatItem1 * 0.1f), Actions.scaleTo(
									2.3f, 2.3f, 0.5f), new Action() {
								// Returning true finishes this step in a single frame, so the
								// sound plays once and the sequence moves straight on to the fade.
								public boolean act(float delta) {
									// The sound plays only when the stored sound setting is 0.
									if (soundStatus == 0)
										Assets.effet.play();
									return true;
								}
							}, Actions.alpha(0.0f, 0.2f), Actions
									.removeActor()));

							// The effect and star fields are overwritten for every cell. Each
							// actor keeps running on the stage through its own actions, and the
							// fields hold only the last ones created.
							this.getStage().addActor(effect);
							star1 = new Image(star);
							star1.setSize(20 * ratioX, 20 * ratioY);
							// All three stars start at the same point, 47 design units up and
							// right of the cell, and then fly apart in different directions.
							star1.setPosition(
									arrayItems[i][j].getposX() + 47 * ratioX,
									arrayItems[i][j].getposY() + 47 * ratioY);
							// The stars start 0.2 s after the burst's own delay, so for the first
							// cell they run from 0.3 s to 0.8 s. Each star moves and fades over
							// the same 0.5 s.
							star1.addAction(Actions.sequence(
									Actions.delay(0.2f + eatItem1 * 0.1f),
									Actions.parallel(Actions.moveTo(
											arrayItems[i][j].getposX() - 20
													* ratioX,
											arrayItems[i][j].getposY() + 120
													* ratioY, 0.5f), Actions
											.alpha(0.0f, 0.5f)), Actions
											.removeActor()));
							star2 = new Image(star);
							star2.setSize(20 * ratioX, 20 * ratioY);
							star2.setPosition(
									arrayItems[i][j].getposX() + 47 * ratioX,
									arrayItems[i][j].getposY() + 47 * ratioY);
							// This star flies left, level with its start point.
							star2.addAction(Actions.sequence(
									Actions.delay(0.2f + eatItem1 * 0.1f),
									Actions.parallel(Actions.moveTo(
											arrayItems[i][j].getposX() - 47
													* ratioX,
											arrayItems[i][j].getposY() + 47
													* ratioY, 0.5f), Actions
											.alpha(0.0f, 0.5f)), Actions
											.removeActor()));
							star3 = new Image(star);
							star3.setSize(20 * ratioX, 20 * ratioY);
							star3.setPosition(
									arrayItems[i][j].getposX() + 47 * ratioX,
									arrayItems[i][j].getposY() + 47 * ratioY);
							// This star flies right and down, away from the other two.
							star3.addAction(Actions.sequence(
									Actions.delay(0.2f + eatItem1 * 0.1f),
									Actions.parallel(Actions.moveTo(
											arrayItems[i][j].getposX() + 120
													* ratioX,
											arrayItems[i][j].getposY() - 20
													* ratioY, 0.5f), Actions
											.alpha(0.0f, 0.5f)), Actions
											.removeActor()));
							this.getStage().addActor(star1);
							this.getStage().addActor(star2);
							this.getStage().addActor(star3);
							break;
						}
						case 2: {
							eatItem2++;
							TextureRegion itemImage = itemAtlas
									.findRegion("hieu-ung-2");
							TextureRegion star = itemAtlas.findRegion("star2");
							effect = new Image(itemImage);
							effect.setSize(93 * ratioX, 94 * ratioY);

							effect.setOrigin(effect.getWidth() / 2,
									effect.getHeight() / 2);
							effect.setPosition(arrayItems[i][j].getposX(),
									arrayItems[i][j].getposY() - 5 * ratioY);

							effect.addAction(Actions.sequence(Actions
									.delay(eatItem2 * 0.1f), Actions.scaleTo(
									2.3f, 2.3f, 0.5f), new Action() {
								public boolean act(float delta) {
									if (soundStatus == 0)
										Assets.effet.play();
									return true;
								}
							}, Actions.alpha(0.0f, 0.2f), Actions
									.removeActor()));

							this.getStage().addActor(effect);
							star1 = new Image(star);
							star1.setSize(20 * ratioX, 20 * ratioY);
							star1.setPosition(
									arrayItems[i][j].getposX() + 47 * ratioX,
									arrayItems[i][j].getposY() + 47 * ratioY);
							star1.addAction(Actions.sequence(
									Actions.delay(0.2f + eatItem2 * 0.1f),
									Actions.parallel(Actions.moveTo(
											arrayItems[i][j].getposX() - 20
													* ratioX,
											arrayItems[i][j].getposY() + 120
													* ratioY, 0.5f), Actions
											.alpha(0.0f, 0.5f)), Actions
											.removeActor()));
							star2 = new Image(star);
							star2.setSize(20 * ratioX, 20 * ratioY);
							star2.setPosition(
									arrayItems[i][j].getposX() + 47 * ratioX,
									arrayItems[i][j].getposY() + 47 * ratioY);
							star2.addAction(Actions.sequence(
									Actions.delay(0.2f + eatItem2 * 0.1f),
									Actions.parallel(Actions.moveTo(
											arrayItems[i][j].getposX() - 47
													* ratioX,
											arrayItems[i][j].getposY() + 47
													* ratioY, 0.5f), Actions
											.alpha(0.0f, 0.5f)), Actions
											.removeActor()));
							star3 = new Image(star);
							star3.setSize(20 * ratioX, 20 * ratioY);
							star3.setPosition(
									arrayItems[i][j].getposX() + 47 * ratioX,
									arrayItems[i][j].getposY() + 47 * ratioY);
							star3.addAction(Actions.sequence(
									Actions.delay(0.2f + eatItem2 * 0.1f),
									Actions.parallel(Actions.moveTo(
											arrayItems[i][j].getposX() + 120
													* ratioX,
											arrayItems[i][j].getposY() - 20
													* ratioY, 0.5f), Actions
											.alpha(0.0f, 0.5f)), Actions
											.removeActor()));
							this.getStage().addActor(star1);
							this.getStage().addActor(star2);
							this.getStage().addActor(star3);
							break;
						}
						case 3: {
							eatItem3++;
							TextureRegion itemImage = itemAtlas
									.findRegion("hieu-ung-3");
							TextureRegion star = itemAtlas.findRegion("star3");
							effect = new Image(itemImage);
							effect.setSize(93 * ratioX, 94 * ratioY);

							effect.setOrigin(effect.getWidth() / 2,
									effect.getHeight() / 2);
							effect.setPosition(arrayItems[i][j].getposX(),
									arrayItems[i][j].getposY() - 5 * ratioY);

							effect.addAction(Actions.sequence(Actions
									.delay(eatItem3 * 0.1f), Actions.scaleTo(
									2.3f, 2.3f, 0.5f), new Action() {
								public boolean act(float delta) {
									if (soundStatus == 0)
										Assets.effet.play();
									return true;
								}
							}, Actions.alpha(0.0f, 0.2f), Actions
									.removeActor()));

							this.getStage().addActor(effect);
							star1 = new Image(star);
							star1.setSize(20 * ratioX, 20 * ratioY);
							star1.setPosition(
									arrayItems[i][j].getposX() + 47 * ratioX,
									arrayItems[i][j].getposY() + 47 * ratioY);
							star1.addAction(Actions.sequence(
									Actions.delay(0.2f + eatItem3 * 0.1f),
									Actions.parallel(Actions.moveTo(
											arrayItems[i][j].getposX() - 20
													* ratioX,
											arrayItems[i][j].getposY() + 120
													* ratioY, 0.5f), Actions
											.alpha(0.0f, 0.5f)), Actions
											.removeActor()));
							star2 = new Image(star);
							star2.setSize(20 * ratioX, 20 * ratioY);
							star2.setPosition(
									arrayItems[i][j].getposX() + 47 * ratioX,
									arrayItems[i][j].getposY() + 47 * ratioY);
							star2.addAction(Actions.sequence(
									Actions.delay(0.2f + eatItem3 * 0.1f),
									Actions.parallel(Actions.moveTo(
											arrayItems[i][j].getposX() - 47
													* ratioX,
											arrayItems[i][j].getposY() + 47
													* ratioY, 0.5f), Actions
											.alpha(0.0f, 0.5f)), Actions
											.removeActor()));
							star3 = new Image(star);
							star3.setSize(20 * ratioX, 20 * ratioY);
							star3.setPosition(
									arrayItems[i][j].getposX() + 47 * ratioX,
									arrayItems[i][j].getposY() + 47 * ratioY);
							star3.addAction(Actions.sequence(
									Actions.delay(0.2f + eatItem3 * 0.1f),
									Actions.parallel(Actions.moveTo(
											arrayItems[i][j].getposX() + 120
													* ratioX,
											arrayItems[i][j].getposY() - 20
													* ratioY, 0.5f), Actions
											.alpha(0.0f, 0.5f)), Actions
											.removeActor()));
							this.getStage().addActor(star1);
							this.getStage().addActor(star2);
							this.getStage().addActor(star3);
							break;
						}
						case 4: {
							eatItem4++;
							TextureRegion itemImage = itemAtlas
									.findRegion("hieu-ung-4");
							TextureRegion star = itemAtlas.findRegion("star4");
							effect = new Image(itemImage);
							effect.setSize(93 * ratioX, 94 * ratioY);

							effect.setOrigin(effect.getWidth() / 2,
									effect.getHeight() / 2);
							effect.setPosition(arrayItems[i][j].getposX(),
									arrayItems[i][j].getposY() - 5 * ratioY);

							effect.addAction(Actions.sequence(Actions
									.delay(eatItem4 * 0.1f), Actions.scaleTo(
									2.3f, 2.3f, 0.5f), new Action() {
								public boolean act(float delta) {
									if (soundStatus == 0)
										Assets.effet.play();
									return true;
								}
							}, Actions.alpha(0.0f, 0.2f), Actions
									.removeActor()));

							this.getStage().addActor(effect);
							star1 = new Image(star);
							star1.setSize(20 * ratioX, 20 * ratioY);
							star1.setPosition(
									arrayItems[i][j].getposX() + 47 * ratioX,
									arrayItems[i][j].getposY() + 47 * ratioY);
							star1.addAction(Actions.sequence(
									Actions.delay(0.2f + eatItem4 * 0.1f),
									Actions.parallel(Actions.moveTo(
											arrayItems[i][j].getposX() - 20
													* ratioX,
											arrayItems[i][j].getposY() + 120
													* ratioY, 0.5f), Actions
											.alpha(0.0f, 0.5f)), Actions
											.removeActor()));
							star2 = new Image(star);
							star2.setSize(20 * ratioX, 20 * ratioY);
							star2.setPosition(
									arrayItems[i][j].getposX() + 47 * ratioX,
									arrayItems[i][j].getposY() + 47 * ratioY);
							star2.addAction(Actions.sequence(
									Actions.delay(0.2f + eatItem4 * 0.1f),
									Actions.parallel(Actions.moveTo(
											arrayItems[i][j].getposX() - 47
													* ratioX,
											arrayItems[i][j].getposY() + 47
													* ratioY, 0.5f), Actions
											.alpha(0.0f, 0.5f)), Actions
											.removeActor()));
							star3 = new Image(star);
							star3.setSize(20 * ratioX, 20 * ratioY);
							star3.setPosition(
									arrayItems[i][j].getposX() + 47 * ratioX,
									arrayItems[i][j].getposY() + 47 * ratioY);
							star3.addAction(Actions.sequence(
									Actions.delay(0.2f + eatItem4 * 0.1f),
									Actions.parallel(Actions.moveTo(
											arrayItems[i][j].getposX() + 120
													* ratioX,
											arrayItems[i][j].getposY() - 20
													* ratioY, 0.5f), Actions
											.alpha(0.0f, 0.5f)), Actions
											.removeActor()));
							this.getStage().addActor(star1);
							this.getStage().addActor(star2);
							this.getStage().addActor(star3);
							break;
						}
						case 5: {
							eatItem5++;
							TextureRegion itemImage = itemAtlas
									.findRegion("hieu-ung-5");
							TextureRegion star = itemAtlas.findRegion("star5");
							effect = new Image(itemImage);
							effect.setSize(93 * ratioX, 94 * ratioY);

							effect.setOrigin(effect.getWidth() / 2,
									effect.getHeight() / 2);
							effect.setPosition(arrayItems[i][j].getposX(),
									arrayItems[i][j].getposY() - 5 * ratioY);

							effect.addAction(Actions.sequence(Actions
									.delay(eatItem5 * 0.1f), Actions.scaleTo(
									2.3f, 2.3f, 0.5f), new Action() {
								public boolean act(float delta) {
									if (soundStatus == 0)
										Assets.effet.play();
									return true;
								}
							}, Actions.alpha(0.0f, 0.2f), Actions
									.removeActor()));

							this.getStage().addActor(effect);
							star1 = new Image(star);
							star1.setSize(20 * ratioX, 20 * ratioY);
							star1.setPosition(
									arrayItems[i][j].getposX() + 47 * ratioX,
									arrayItems[i][j].getposY() + 47 * ratioY);
							star1.addAction(Actions.sequence(
									Actions.delay(0.2f + eatItem5 * 0.1f),
									Actions.parallel(Actions.moveTo(
											arrayItems[i][j].getposX() - 20
													* ratioX,
											arrayItems[i][j].getposY() + 120
													* ratioY, 0.5f), Actions
											.alpha(0.0f, 0.5f)), Actions
											.removeActor()));
							star2 = new Image(star);
							star2.setSize(20 * ratioX, 20 * ratioY);
							star2.setPosition(
									arrayItems[i][j].getposX() + 47 * ratioX,
									arrayItems[i][j].getposY() + 47 * ratioY);
							star2.addAction(Actions.sequence(
									Actions.delay(0.2f + eatItem5 * 0.1f),
									Actions.parallel(Actions.moveTo(
											arrayItems[i][j].getposX() - 47
													* ratioX,
											arrayItems[i][j].getposY() + 47
													* ratioY, 0.5f), Actions
											.alpha(0.0f, 0.5f)), Actions
											.removeActor()));
							star3 = new Image(star);
							star3.setSize(20 * ratioX, 20 * ratioY);
							star3.setPosition(
									arrayItems[i][j].getposX() + 47 * ratioX,
									arrayItems[i][j].getposY() + 47 * ratioY);
							star3.addAction(Actions.sequence(
									Actions.delay(0.2f + eatItem5 * 0.1f),
									Actions.parallel(Actions.moveTo(
											arrayItems[i][j].getposX() + 120
													* ratioX,
											arrayItems[i][j].getposY() - 20
													* ratioY, 0.5f), Actions
											.alpha(0.0f, 0.5f)), Actions
											.removeActor()));
							this.getStage().addActor(star1);
							this.getStage().addActor(star2);
							this.getStage().addActor(star3);
							break;
						}
						case 6: {
							eatItem6++;
							TextureRegion itemImage = itemAtlas
									.findRegion("hieu-ung-6");
							// IDs 6 to 10 all reuse the "star5" region for their stars.
							TextureRegion star = itemAtlas.findRegion("star5");
							effect = new Image(itemImage);
							effect.setSize(93 * ratioX, 94 * ratioY);

							effect.setOrigin(effect.getWidth() / 2,
									effect.getHeight() / 2);
							effect.setPosition(arrayItems[i][j].getposX(),
									arrayItems[i][j].getposY() - 5 * ratioY);

							effect.addAction(Actions.sequence(Actions
									.delay(eatItem6 * 0.1f), Actions.scaleTo(
									2.3f, 2.3f, 0.5f), new Action() {
								public boolean act(float delta) {
									if (soundStatus == 0)
										Assets.effet.play();
									return true;
								}
							}, Actions.alpha(0.0f, 0.2f), Actions
									.removeActor()));

							this.getStage().addActor(effect);
							star1 = new Image(star);
							star1.setSize(20 * ratioX, 20 * ratioY);
							star1.setPosition(
									arrayItems[i][j].getposX() + 47 * ratioX,
									arrayItems[i][j].getposY() + 47 * ratioY);
							star1.addAction(Actions.sequence(
									Actions.delay(0.2f + eatItem6 * 0.1f),
									Actions.parallel(Actions.moveTo(
											arrayItems[i][j].getposX() - 20
													* ratioX,
											arrayItems[i][j].getposY() + 120
													* ratioY, 0.5f), Actions
											.alpha(0.0f, 0.5f)), Actions
											.removeActor()));
							star2 = new Image(star);
							star2.setSize(20 * ratioX, 20 * ratioY);
							star2.setPosition(
									arrayItems[i][j].getposX() + 47 * ratioX,
									arrayItems[i][j].getposY() + 47 * ratioY);
							star2.addAction(Actions.sequence(
									Actions.delay(0.2f + eatItem6 * 0.1f),
									Actions.parallel(Actions.moveTo(
											arrayItems[i][j].getposX() - 47
													* ratioX,
											arrayItems[i][j].getposY() + 47
													* ratioY, 0.5f), Actions
											.alpha(0.0f, 0.5f)), Actions
											.removeActor()));
							star3 = new Image(star);
							star3.setSize(20 * ratioX, 20 * ratioY);
							star3.setPosition(
									arrayItems[i][j].getposX() + 47 * ratioX,
									arrayItems[i][j].getposY() + 47 * ratioY);
							star3.addAction(Actions.sequence(
									Actions.delay(0.2f + eatItem6 * 0.1f),
									Actions.parallel(Actions.moveTo(
											arrayItems[i][j].getposX() + 120
													* ratioX,
											arrayItems[i][j].getposY() - 20
													* ratioY, 0.5f), Actions
											.alpha(0.0f, 0.5f)), Actions
											.removeActor()));
							this.getStage().addActor(star1);
							this.getStage().addActor(star2);
							this.getStage().addActor(star3);
							break;
						}
						case 7: {
							eatItem7++;
							TextureRegion itemImage = itemAtlas
									.findRegion("hieu-ung-7");
							TextureRegion star = itemAtlas.findRegion("star5");
							effect = new Image(itemImage);
							effect.setSize(93 * ratioX, 94 * ratioY);

							effect.setOrigin(effect.getWidth() / 2,
									effect.getHeight() / 2);
							effect.setPosition(arrayItems[i][j].getposX(),
									arrayItems[i][j].getposY() - 5 * ratioY);

							effect.addAction(Actions.sequence(Actions
									.delay(eatItem7 * 0.1f), Actions.scaleTo(
									2.3f, 2.3f, 0.5f), new Action() {
								public boolean act(float delta) {
									if (soundStatus == 0)
										Assets.effet.play();
									return true;
								}
							}, Actions.alpha(0.0f, 0.2f), Actions
									.removeActor()));

							this.getStage().addActor(effect);
							star1 = new Image(star);
							star1.setSize(20 * ratioX, 20 * ratioY);
							star1.setPosition(
									arrayItems[i][j].getposX() + 47 * ratioX,
									arrayItems[i][j].getposY() + 47 * ratioY);
							star1.addAction(Actions.sequence(
									Actions.delay(0.2f + eatItem7 * 0.1f),
									Actions.parallel(Actions.moveTo(
											arrayItems[i][j].getposX() - 20
													* ratioX,
											arrayItems[i][j].getposY() + 120
													* ratioY, 0.5f), Actions
											.alpha(0.0f, 0.5f)), Actions
											.removeActor()));
							star2 = new Image(star);
							star2.setSize(20 * ratioX, 20 * ratioY);
							star2.setPosition(
									arrayItems[i][j].getposX() + 47 * ratioX,
									arrayItems[i][j].getposY() + 47 * ratioY);
							star2.addAction(Actions.sequence(
									Actions.delay(0.2f + eatItem7 * 0.1f),
									Actions.parallel(Actions.moveTo(
											arrayItems[i][j].getposX() - 47
													* ratioX,
											arrayItems[i][j].getposY() + 47
													* ratioY, 0.5f), Actions
											.alpha(0.0f, 0.5f)), Actions
											.removeActor()));
							star3 = new Image(star);
							star3.setSize(20 * ratioX, 20 * ratioY);
							star3.setPosition(
									arrayItems[i][j].getposX() + 47 * ratioX,
									arrayItems[i][j].getposY() + 47 * ratioY);
							star3.addAction(Actions.sequence(
									Actions.delay(0.2f + eatItem7 * 0.1f),
									Actions.parallel(Actions.moveTo(
											arrayItems[i][j].getposX() + 120
													* ratioX,
											arrayItems[i][j].getposY() - 20
													* ratioY, 0.5f), Actions
											.alpha(0.0f, 0.5f)), Actions
											.removeActor()));
							this.getStage().addActor(star1);
							this.getStage().addActor(star2);
							this.getStage().addActor(star3);
							break;
						}
						case 8: {
							eatItem8++;
							TextureRegion itemImage = itemAtlas
									.findRegion("hieu-ung-8");
							TextureRegion star = itemAtlas.findRegion("star5");
							effect = new Image(itemImage);
							effect.setSize(93 * ratioX, 94 * ratioY);

							effect.setOrigin(effect.getWidth() / 2,
									effect.getHeight() / 2);
							effect.setPosition(arrayItems[i][j].getposX(),
									arrayItems[i][j].getposY() - 5 * ratioY);

							effect.addAction(Actions.sequence(Actions
									.delay(eatItem8 * 0.1f), Actions.scaleTo(
									2.3f, 2.3f, 0.5f), new Action() {
								public boolean act(float delta) {
									if (soundStatus == 0)
										Assets.effet.play();
									return true;
								}
							}, Actions.alpha(0.0f, 0.2f), Actions
									.removeActor()));

							this.getStage().addActor(effect);
							star1 = new Image(star);
							star1.setSize(20 * ratioX, 20 * ratioY);
							star1.setPosition(
									arrayItems[i][j].getposX() + 47 * ratioX,
									arrayItems[i][j].getposY() + 47 * ratioY);
							star1.addAction(Actions.sequence(
									Actions.delay(0.2f + eatItem8 * 0.1f),
									Actions.parallel(Actions.moveTo(
											arrayItems[i][j].getposX() - 20
													* ratioX,
											arrayItems[i][j].getposY() + 120
													* ratioY, 0.5f), Actions
											.alpha(0.0f, 0.5f)), Actions
											.removeActor()));
							star2 = new Image(star);
							star2.setSize(20 * ratioX, 20 * ratioY);
							star2.setPosition(
									arrayItems[i][j].getposX() + 47 * ratioX,
									arrayItems[i][j].getposY() + 47 * ratioY);
							star2.addAction(Actions.sequence(
									Actions.delay(0.2f + eatItem8 * 0.1f),
									Actions.parallel(Actions.moveTo(
											arrayItems[i][j].getposX() - 47
													* ratioX,
											arrayItems[i][j].getposY() + 47
													* ratioY, 0.5f), Actions
											.alpha(0.0f, 0.5f)), Actions
											.removeActor()));
							star3 = new Image(star);
							star3.setSize(20 * ratioX, 20 * ratioY);
							star3.setPosition(
									arrayItems[i][j].getposX() + 47 * ratioX,
									arrayItems[i][j].getposY() + 47 * ratioY);
							star3.addAction(Actions.sequence(
									Actions.delay(0.2f + eatItem8 * 0.1f),
									Actions.parallel(Actions.moveTo(
											arrayItems[i][j].getposX() + 120
													* ratioX,
											arrayItems[i][j].getposY() - 20
													* ratioY, 0.5f), Actions
											.alpha(0.0f, 0.5f)), Actions
											.removeActor()));
							this.getStage().addActor(star1);
							this.getStage().addActor(star2);
							this.getStage().addActor(star3);
							break;
						}
						case 9: {
							eatItem9++;
							TextureRegion itemImage = itemAtlas
									.findRegion("hieu-ung-9");
							TextureRegion star = itemAtlas.findRegion("star5");
							effect = new Image(itemImage);
							effect.setSize(93 * ratioX, 94 * ratioY);

							effect.setOrigin(effect.getWidth() / 2,
									effect.getHeight() / 2);
							effect.setPosition(arrayItems[i][j].getposX(),
									arrayItems[i][j].getposY() - 5 * ratioY);

							effect.addAction(Actions.sequence(Actions
									.delay(eatItem9 * 0.1f), Actions.scaleTo(
									2.3f, 2.3f, 0.5f), new Action() {
								public boolean act(float delta) {
									if (soundStatus == 0)
										Assets.effet.play();
									return true;
								}
							}, Actions.alpha(0.0f, 0.2f), Actions
									.removeActor()));

							this.getStage().addActor(effect);
							star1 = new Image(star);
							star1.setSize(20 * ratioX, 20 * ratioY);
							star1.setPosition(
									arrayItems[i][j].getposX() + 47 * ratioX,
									arrayItems[i][j].getposY() + 47 * ratioY);
							star1.addAction(Actions.sequence(
									Actions.delay(0.2f + eatItem9 * 0.1f),
									Actions.parallel(Actions.moveTo(
											arrayItems[i][j].getposX() - 20
													* ratioX,
											arrayItems[i][j].getposY() + 120
													* ratioY, 0.5f), Actions
											.alpha(0.0f, 0.5f)), Actions
											.removeActor()));
							star2 = new Image(star);
							star2.setSize(20 * ratioX, 20 * ratioY);
							star2.setPosition(
									arrayItems[i][j].getposX() + 47 * ratioX,
									arrayItems[i][j].getposY() + 47 * ratioY);
							star2.addAction(Actions.sequence(
									Actions.delay(0.2f + eatItem9 * 0.1f),
									Actions.parallel(Actions.moveTo(
											arrayItems[i][j].getposX() - 47
													* ratioX,
											arrayItems[i][j].getposY() + 47
													* ratioY, 0.5f), Actions
											.alpha(0.0f, 0.5f)), Actions
											.removeActor()));
							star3 = new Image(star);
							star3.setSize(20 * ratioX, 20 * ratioY);
							star3.setPosition(
									arrayItems[i][j].getposX() + 47 * ratioX,
									arrayItems[i][j].getposY() + 47 * ratioY);
							star3.addAction(Actions.sequence(
									Actions.delay(0.2f + eatItem9 * 0.1f),
									Actions.parallel(Actions.moveTo(
											arrayItems[i][j].getposX() + 120
													* ratioX,
											arrayItems[i][j].getposY() - 20
													* ratioY, 0.5f), Actions
											.alpha(0.0f, 0.5f)), Actions
											.removeActor()));
							this.getStage().addActor(star1);
							this.getStage().addActor(star2);
							this.getStage().addActor(star3);
							break;
						}
						case 10: {
							eatItem10++;
							TextureRegion itemImage = itemAtlas
									.findRegion("hieu-ung-10");
							TextureRegion star = itemAtlas.findRegion("star5");
							effect = new Image(itemImage);
							effect.setSize(93 * ratioX, 94 * ratioY);

							effect.setOrigin(effect.getWidth() / 2,
									effect.getHeight() / 2);
							effect.setPosition(arrayItems[i][j].getposX(),
									arrayItems[i][j].getposY() - 5 * ratioY);

							effect.addAction(Actions.sequence(Actions
									.delay(eatItem10 * 0.1f), Actions.scaleTo(
									2.3f, 2.3f, 0.5f), new Action() {
								public boolean act(float delta) {
									if (soundStatus == 0)
										Assets.effet.play();
									return true;
								}
							}, Actions.alpha(0.0f, 0.2f), Actions
									.removeActor()));

							this.getStage().addActor(effect);
							star1 = new Image(star);
							star1.setSize(20 * ratioX, 20 * ratioY);
							star1.setPosition(
									arrayItems[i][j].getposX() + 47 * ratioX,
									arrayItems[i][j].getposY() + 47 * ratioY);
							star1.addAction(Actions.sequence(
									Actions.delay(0.2f + eatItem10 * 0.1f),
									Actions.parallel(Actions.moveTo(
											arrayItems[i][j].getposX() - 20
													* ratioX,
											arrayItems[i][j].getposY() + 120
													* ratioY, 0.5f), Actions
											.alpha(0.0f, 0.5f)), Actions
											.removeActor()));
							star2 = new Image(star);
							star2.setSize(20 * ratioX, 20 * ratioY);
							star2.setPosition(
									arrayItems[i][j].getposX() + 47 * ratioX,
									arrayItems[i][j].getposY() + 47 * ratioY);
							star2.addAction(Actions.sequence(
									Actions.delay(0.2f + eatItem10 * 0.1f),
									Actions.parallel(Actions.moveTo(
											arrayItems[i][j].getposX() - 47
													* ratioX,
											arrayItems[i][j].getposY() + 47
													* ratioY, 0.5f), Actions
											.alpha(0.0f, 0.5f)), Actions
											.removeActor()));
							star3 = new Image(star);
							star3.setSize(20 * ratioX, 20 * ratioY);
							star3.setPosition(
									arrayItems[i][j].getposX() + 47 * ratioX,
									arrayItems[i][j].getposY() + 47 * ratioY);
							star3.addAction(Actions.sequence(
									Actions.delay(0.2f + eatItem10 * 0.1f),
									Actions.parallel(Actions.moveTo(
											arrayItems[i][j].getposX() + 120
													* ratioX,
											arrayItems[i][j].getposY() - 20
													* ratioY, 0.5f), Actions
											.alpha(0.0f, 0.5f)), Actions
											.removeActor()));
							this.getStage().addActor(star1);
							this.getStage().addActor(star2);
							this.getStage().addActor(star3);
							
							
							break;
						}
						// IDs outside 1 to 10 get no burst, no stars and no stagger count.
						default:
							TextureRegion itemImage = itemAtlas
									.findRegion("hieu-ung-1");
							TextureRegion star = itemAtlas.findRegion("star1");
							break;
						}

						// These stay 0 unless the cell's ID matches a tracked item, and that
						// decides below whether the item flies to a counter.
						float _posX = 0.0f, _posY = 0.0f;
						for (int iCount = 0; iCount < itemNo; iCount++) {

							// listItemID is zero-based against getID, so listItemID[k] = 0 matches
							// ID 1. If several entries match, each one's count grows and the last
							// match sets the target position.
							if (arrayItems[i][j].getID() == listItemID[iCount] + 1) {
								// The target is the counter image shifted 15 left and 10 down in
								// design units. For example, an image at (200, 900) with ratios of
								// 1 gives (185, 890).
								_posX = listItemImage[iCount].getX() - 15
										* ratioX;
								_posY = listItemImage[iCount].getY() - 10
										* ratioY;

								// While x2No is positive, every eaten item counts twice toward its
								// counter.
								if (x2No > 0) {
									listNoItem[iCount] += 2;
								} else {
									listNoItem[iCount] += 1;
								}

							}
						}
						// A positive x is taken to mean a match was found, so a target whose
						// computed x is 0 or less is handled the same as no match.
						if (_posX > 0.0f) {
							// Only cells that match a tracked item add to score and scoreadd.
							score += arrayItems[i][j].getValue();
							scoreadd += arrayItems[i][j].getValue();
							// The item pulses to 1.05 for 0.2 s, then shrinks to half while flying
							// to the counter for 0.5 s, and is removed from the stage at 0.7 s.
							arrayItems[i][j].getItems().addAction(
									Actions.sequence(Actions.scaleTo(1.05f,
											1.05f, 0.2f), Actions.parallel(
											Actions.scaleTo(0.5f, 0.5f, 0.5f),
											Actions.moveTo(_posX, _posY, 0.5f)),
											Actions.removeActor()));

						} else {

							// Unmatched items pulse and shrink in place over the same 0.7 s and
							// are then removed.
							arrayItems[i][j].getItems().addAction(
									Actions.sequence(Actions.scaleTo(1.05f,
											1.05f, 0.2f),
											Actions.scaleTo(0.5f, 0.5f, 0.5f),
											Actions.removeActor()));
						}

						// This runs after each eaten cell, so the counter text reflects every
						// increment made so far in this pass.
						updateTextItems();
					}
					// The grid slot is emptied only after all the actions above have read the
					// item's position and actor. The actor itself stays on the stage until its
					// removeActor step runs.
					if (arrayItems[i][j].getValue() >= 3
							&& arrayItems[i][j] != null) {
						arrayItems[i][j] = null;
					}
				}

			}
		}

	}

}
