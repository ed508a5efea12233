package vn.galsario.monstersweep.screens;

import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.Action;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.moribitotech.mtx.interfaces.IScreen;
import com.moribitotech.mtx.scene2d.ui.ButtonLight;
import com.moribitotech.mtx.screen.AbstractScreen;
import com.moribitotech.mtx.settings.AppSettings;
import vn.galsario.monstersweep.assets.Assets;
import vn.galsario.monstersweep.models.Items;

/**
 * Screen for level 66. Each of the three public methods shows the same pulsing banner from
 * dialogAtlas, then applies its action. cleanAll bursts every interior board item, addMove adds to
 * nomove, and x2 adds 10 to x2No.
 */
public class GameLevelScreen66 extends AbstractScreen implements IScreen {

    private ButtonLight effectmove;
    private int nomove;
    private Image star1;
    private Image star2;
    private Image star3;
    /**
     * Read once when the screen is built. Every size and position below is in design units
     * multiplied by these ratios, so a ratio that changes later is not picked up by this instance.
     */
    private float ratioX = AppSettings.getWorldPositionXRatio();
    private float ratioY = AppSettings.getWorldPositionYRatio();
    /**
     * One counter per item ID, used only to stagger the animations of items sharing that ID. The
     * n-th item of an ID waits 0.1 * n seconds, so items of different IDs start together.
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
     * Indexed [row][column]. cleanAll reads only the interior cells 1..max_row-2 and
     * 1..max_column-2, so the outer ring is never touched here.
     */
    private Items[][] arrayItems;
    private Image effect;
    private TextureAtlas itemAtlas;
    private TextureAtlas dialogAtlas;

    /**
     * Clears the board in one go. It shows the clear-all banner, then for every interior cell
     * clears arrayItemsUse and, if an item is present, schedules its removal and plays a burst, a
     * sound and three flying stars. dialogAtlas and itemAtlas must be set before this is called.
     */
    public void cleanAll() {
        // Reset first so each clear staggers from 0.1 s again. Otherwise counts left from an
        // earlier call would push every delay later.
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
        // effectmove is replaced on each call. A banner from an earlier call stays on the stage
        // until its own removeActor runs, so quick repeated calls stack banners.
        effectmove = new ButtonLight(100f, 100f, dialogAtlas.findRegion("hieu-ung-hint-clear-all"), true);
        effectmove.setSize(313 * ratioX, 312 * ratioY);
        // A centred origin keeps the scale pulses centred on the banner. With the default
        // bottom-left origin it would grow up and to the right.
        effectmove.setOrigin(effectmove.getWidth() / 2, effectmove.getHeight() / 2);
        // Centre in design units is (207 + 156.5, 518 + 156) = (363.5, 674).
        effectmove.setPosition(207 * ratioX, 518 * ratioY);
        // action effect
        effectmove.addAction(Actions.alpha(1));
        // Timeline: 0–0.5 s grow to 1.25x, 0.5–1.0 s shrink to 0.75x, 1.0–1.5 s grow back to 1.25x
        // while fading out. The banner then removes itself, 1.5 s in total.
        effectmove.addAction(Actions.sequence(Actions.scaleTo(1.25f, 1.25f, 0.5f), Actions.scaleTo(0.75f, 0.75f, 0.5f), Actions.parallel(Actions.scaleTo(1.25f, 1.25f, 0.5f),
                Actions.alpha(0.0f, 0.5f)), Actions.removeActor()));
        effectmove.setVisible(true);
        getStage().addActor(effectmove);
        // With max_row and max_column at 8, i and j run 1..6, a 6 x 6 interior.
        for (int i = 1; i < max_row - 1; i++) {
            for (int j = 1; j < max_column - 1; j++) {
                // arrayItemsUse is offset by one from arrayItems, so cell [i][j] maps to
                // [i-1][j-1]. It must be at least (max_row-2) x (max_column-2). It is cleared for
                // every interior cell, empty or not.
                arrayItemsUse[i - 1][j - 1] = null;
                // Empty cells get nothing beyond the arrayItemsUse clear above.
                if (arrayItems[i][j] != null) {

                    // removeActor runs when the stage next acts, not now. arrayItems[i][j] still
                    // holds the item after this method, and its getposX/getposY are read below to
                    // place the burst.
                    arrayItems[i][j].getItems().addAction(Actions.sequence(Actions.removeActor()));
                    // Only IDs 1 to 10 get a burst, sound and stars. Any other ID is still taken
                    // off the stage by the action above, but shows nothing.
                    switch (arrayItems[i][j].getID()) {
                        case 1:
                            // effect
                            eatItem1 = eatItem1 + 1;
                            final TextureRegion effectRegion1 = itemAtlas.findRegion("hieu-ung-" + 1);
                            TextureRegion star1Region = itemAtlas.findRegion("star" + 1);
                            effect = new Image(effectRegion1);
                            // The 93 x 94 burst sits at the item position, 5 units lower. Its
                            // centred origin makes the 2.3x scale grow around the item, not off
                            // its corner.
                            effect.setSize(93 * ratioX, 94 * ratioY);
                            effect.setOrigin(effect.getWidth() / 2, effect.getHeight() / 2);
                            effect.setPosition(arrayItems[i][j].getposX(), arrayItems[i][j].getposY() - (5 * ratioY));
                            // Timeline for the n-th item of an ID: wait 0.1n s, scale to 2.3x over
                            // 0.5 s, play the sound, then fade over 0.2 s and remove. Example, n =
                            // 3: sound at 0.8 s, gone at 1.0 s.
                            effect.addAction(Actions.sequence(Actions.delay(0.1f * eatItem1), Actions.scaleTo(2.3f, 2.3f, 0.5f), new Action() {
                                @Override
                                public boolean act(float delta) {
                                    // Sound plays only when soundStatus is 0. Any other value
                                    // keeps the burst silent.
                                    if (soundStatus == 0) {
                                        Assets.effet.play();
                                    }
                                    return true;
                                }
                            }, Actions.alpha(0, 0.2f), Actions.removeActor()));
                            // Added before the stars. The stage draws children in the order added,
                            // so the stars appear on top of the burst.
                            getStage().addActor(effect);
                            // star1, star2, star3 and effect hold only the most recently made
                            // actors. Earlier ones belong to the stage until their own removeActor
                            // runs.
                            star1 = new Image(star1Region);
                            star1.setSize(20 * ratioX, 20 * ratioY);
                            // All three stars start at (x + 47, y + 47), about the centre of the
                            // 93 x 94 burst.
                            star1.setPosition(arrayItems[i][j].getposX() + 47 * ratioX, arrayItems[i][j].getposY() + 47 * ratioY);
                            // Stars wait 0.2 + 0.1n s and then fly for 0.5 s. They finish at 0.7 +
                            // 0.1n s, the same moment the burst finishes fading. Example, n = 3:
                            // they fly from 0.5 s to 1.0 s.
                            star1.addAction(Actions.sequence(Actions.delay(0.2f + (0.1f * eatItem1)),
                                    Actions.parallel(
                                            Actions.moveTo(arrayItems[i][j].getposX() - (20 * ratioX), arrayItems[i][j].getposY() + (120 * ratioY), 0.5f),
                                            Actions.alpha(0, 0.5f)),
                                    Actions.removeActor()));
                            star2 = new Image(star1Region);
                            star2.setSize(20 * ratioX, 20 * ratioY);
                            star2.setPosition(arrayItems[i][j].getposX() + 47 * ratioX, arrayItems[i][j].getposY() + 47 * ratioY);
                            star2.addAction(Actions.sequence(Actions.delay(0.2f + (0.1f * eatItem1)),
                                    Actions.parallel(
                                            Actions.moveTo(arrayItems[i][j].getposX() - (47 * ratioX), arrayItems[i][j].getposY() + (47 * ratioY), 0.5f),
                                            Actions.alpha(0, 0.5f)),
                                    Actions.removeActor()));
                            star3 = new Image(star1Region);
                            star3.setSize(20 * ratioX, 20 * ratioY);
                            star3.setPosition(arrayItems[i][j].getposX() + 47 * ratioX, arrayItems[i][j].getposY() + 47 * ratioY);
                            star3.addAction(Actions.sequence(Actions.delay(0.2f + (0.1f * eatItem1)),
                                    Actions.parallel(Actions.moveTo(arrayItems[i][j].getposX() + (120 * ratioX), arrayItems[i][j].getposY() - (20 * ratioY), 0.5f),
                                            Actions.alpha(0, 0.5f)),
                                    Actions.removeActor()));
                            // Added after the burst so they are drawn above it. Each removes
                            // itself once faded.
                            getStage().addActor(star1);
                            getStage().addActor(star2);
                            getStage().addActor(star3);
                            break;

                        // Same as ID 1, with its own counter and the ID-2 burst and star regions.
                        case 2:
                            eatItem2 = eatItem2 + 1;
                            // effect
                            TextureRegion effectRegion2 = itemAtlas.findRegion("hieu-ung-" + 2);
                            TextureRegion star2Region = itemAtlas.findRegion("star" + 2);
                            effect = new Image(effectRegion2);
                            effect.setSize(93 * ratioX, 94 * ratioY);
                            effect.setOrigin(effect.getWidth() / 2, effect.getHeight() / 2);
                            effect.setPosition(arrayItems[i][j].getposX(), arrayItems[i][j].getposY() - (5 * ratioY));
                            effect.addAction(Actions.sequence(Actions.delay(0.1f * eatItem2), Actions.scaleTo(2.3f, 2.3f, 0.5f), new Action() {
                                @Override
                                public boolean act(float delta) {
                                    if (soundStatus == 0) {
                                        Assets.effet.play();
                                    }
                                    return true;
                                }
                            }, Actions.alpha(0, 0.2f), Actions.removeActor()));
                            getStage().addActor(effect);
                            star1 = new Image(star2Region);
                            star1.setSize(20 * ratioX, 20 * ratioY);
                            star1.setPosition(arrayItems[i][j].getposX() + 47 * ratioX, arrayItems[i][j].getposY() + 47 * ratioY);
                            star1.addAction(Actions.sequence(Actions.delay(0.2f + (0.1f * eatItem2)),
                                    Actions.parallel(
                                            Actions.moveTo(arrayItems[i][j].getposX() - (20 * ratioX), arrayItems[i][j].getposY() + (120 * ratioY), 0.5f),
                                            Actions.alpha(0, 0.5f)),
                                    Actions.removeActor()));
                            star2 = new Image(star2Region);
                            star2.setSize(20 * ratioX, 20 * ratioY);
                            star2.setPosition(arrayItems[i][j].getposX() + 47 * ratioX, arrayItems[i][j].getposY() + 47 * ratioY);
                            star2.addAction(Actions.sequence(Actions.delay(0.2f + (0.1f * eatItem2)),
                                    Actions.parallel(
                                            Actions.moveTo(arrayItems[i][j].getposX() - (47 * ratioX), arrayItems[i][j].getposY() + (47 * ratioY), 0.5f),
                                            Actions.alpha(0, 0.5f)),
                                    Actions.removeActor()));
                            star3 = new Image(star2Region);
                            star3.setSize(20 * ratioX, 20 * ratioY);
                            star3.setPosition(arrayItems[i][j].getposX() + 47 * ratioX, arrayItems[i][j].getposY() + 47 * ratioY);
                            star3.addAction(Actions.sequence(Actions.delay(0.2f + (0.1f * eatItem2)),
                                    Actions.parallel(Actions.moveTo(arrayItems[i][j].getposX() + (120 * ratioX), arrayItems[i][j].getposY() - (20 * ratioY), 0.5f),
                                            Actions.alpha(0, 0.5f)),
                                    Actions.removeActor()));
                            getStage().addActor(star1);
                            getStage().addActor(star2);
                            getStage().addActor(star3);
                            break;

                        // Same as ID 1, with its own counter and the ID-3 regions.
                        case 3:
                            eatItem3 = eatItem3 + 1;
                            // effect
                            TextureRegion effectRegion3 = itemAtlas.findRegion("hieu-ung-" + 3);
                            TextureRegion star3Region = itemAtlas.findRegion("star" + 3);
                            effect = new Image(effectRegion3);
                            effect.setSize(93 * ratioX, 94 * ratioY);
                            effect.setOrigin(effect.getWidth() / 2, effect.getHeight() / 2);
                            effect.setPosition(arrayItems[i][j].getposX(), arrayItems[i][j].getposY() - (5 * ratioY));
                            effect.addAction(Actions.sequence(Actions.delay(0.1f * eatItem3), Actions.scaleTo(2.3f, 2.3f, 0.5f), new Action() {
                                @Override
                                public boolean act(float delta) {
                                    if (soundStatus == 0) {
                                        Assets.effet.play();
                                    }
                                    return true;
                                }
                            }, Actions.alpha(0, 0.2f), Actions.removeActor()));
                            getStage().addActor(effect);
                            star1 = new Image(star3Region);
                            star1.setSize(20 * ratioX, 20 * ratioY);
                            star1.setPosition(arrayItems[i][j].getposX() + 47 * ratioX, arrayItems[i][j].getposY() + 47 * ratioY);
                            star1.addAction(Actions.sequence(Actions.delay(0.2f + (0.1f * eatItem3)),
                                    Actions.parallel(
                                            Actions.moveTo(arrayItems[i][j].getposX() - (20 * ratioX), arrayItems[i][j].getposY() + (120 * ratioY), 0.5f),
                                            Actions.alpha(0, 0.5f)),
                                    Actions.removeActor()));
                            star2 = new Image(star3Region);
                            star2.setSize(20 * ratioX, 20 * ratioY);
                            star2.setPosition(arrayItems[i][j].getposX() + 47 * ratioX, arrayItems[i][j].getposY() + 47 * ratioY);
                            star2.addAction(Actions.sequence(Actions.delay(0.2f + (0.1f * eatItem3)),
                                    Actions.parallel(
                                            Actions.moveTo(arrayItems[i][j].getposX() - (47 * ratioX), arrayItems[i][j].getposY() + (47 * ratioY), 0.5f),
                                            Actions.alpha(0, 0.5f)),
                                    Actions.removeActor()));
                            star3 = new Image(star3Region);
                            star3.setSize(20 * ratioX, 20 * ratioY);
                            star3.setPosition(arrayItems[i][j].getposX() + 47 * ratioX, arrayItems[i][j].getposY() + 47 * ratioY);
                            star3.addAction(Actions.sequence(Actions.delay(0.2f + (0.1f * eatItem3)),
                                    Actions.parallel(Actions.moveTo(arrayItems[i][j].getposX() + (120 * ratioX), arrayItems[i][j].getposY() - (20 * ratioY), 0.5f),
                                            Actions.alpha(0, 0.5f)),
                                    Actions.removeActor()));
                            getStage().addActor(star1);
                            getStage().addActor(star2);
                            getStage().addActor(star3);
                            break;

                        // Same as ID 1, with its own counter and the ID-4 regions.
                        case 4:
                            eatItem4 = eatItem4 + 1;
                            // effect
                            TextureRegion effectRegion4 = itemAtlas.findRegion("hieu-ung-" + 4);
                            TextureRegion star4Region = itemAtlas.findRegion("star" + 4);
                            effect = new Image(effectRegion4);
                            effect.setSize(93 * ratioX, 94 * ratioY);
                            effect.setOrigin(effect.getWidth() / 2, effect.getHeight() / 2);
                            effect.setPosition(arrayItems[i][j].getposX(), arrayItems[i][j].getposY() - (5 * ratioY));
                            effect.addAction(Actions.sequence(Actions.delay(0.1f * eatItem4), Actions.scaleTo(2.3f, 2.3f, 0.5f), new Action() {
                                @Override
                                public boolean act(float delta) {
                                    if (soundStatus == 0) {
                                        Assets.effet.play();
                                    }
                                    return true;
                                }
                            }, Actions.alpha(0, 0.2f), Actions.removeActor()));
                            getStage().addActor(effect);
                            star1 = new Image(star4Region);
                            star1.setSize(20 * ratioX, 20 * ratioY);
                            star1.setPosition(arrayItems[i][j].getposX() + 47 * ratioX, arrayItems[i][j].getposY() + 47 * ratioY);
                            star1.addAction(Actions.sequence(Actions.delay(0.2f + (0.1f * eatItem4)),
                                    Actions.parallel(
                                            Actions.moveTo(arrayItems[i][j].getposX() - (20 * ratioX), arrayItems[i][j].getposY() + (120 * ratioY), 0.5f),
                                            Actions.alpha(0, 0.5f)),
                                    Actions.removeActor()));
                            star2 = new Image(star4Region);
                            star2.setSize(20 * ratioX, 20 * ratioY);
                            star2.setPosition(arrayItems[i][j].getposX() + 47 * ratioX, arrayItems[i][j].getposY() + 47 * ratioY);
                            star2.addAction(Actions.sequence(Actions.delay(0.2f + (0.1f * eatItem4)),
                                    Actions.parallel(
                                            Actions.moveTo(arrayItems[i][j].getposX() - (47 * ratioX), arrayItems[i][j].getposY() + (47 * ratioY), 0.5f),
                                            Actions.alpha(0, 0.5f)),
                                    Actions.removeActor()));
                            star3 = new Image(star4Region);
                            star3.setSize(20 * ratioX, 20 * ratioY);
                            star3.setPosition(arrayItems[i][j].getposX() + 47 * ratioX, arrayItems[i][j].getposY() + 47 * ratioY);
                            star3.addAction(Actions.sequence(Actions.delay(0.2f + (0.1f * eatItem4)),
                                    Actions.parallel(Actions.moveTo(arrayItems[i][j].getposX() + (120 * ratioX), arrayItems[i][j].getposY() - (20 * ratioY), 0.5f),
                                            Actions.alpha(0, 0.5f)),
                                    Actions.removeActor()));
                            getStage().addActor(star1);
                            getStage().addActor(star2);
                            getStage().addActor(star3);
                            break;

                        // Same as ID 1, with its own counter and the ID-5 regions.
                        case 5:
                            eatItem5 = eatItem5 + 1;
                            // effect
                            TextureRegion effectRegion5 = itemAtlas.findRegion("hieu-ung-" + 5);
                            TextureRegion star5Region = itemAtlas.findRegion("star" + 5);
                            effect = new Image(effectRegion5);
                            effect.setSize(93 * ratioX, 94 * ratioY);
                            effect.setOrigin(effect.getWidth() / 2, effect.getHeight() / 2);
                            effect.setPosition(arrayItems[i][j].getposX(), arrayItems[i][j].getposY() - (5 * ratioY));
                            effect.addAction(Actions.sequence(Actions.delay(0.1f * eatItem5), Actions.scaleTo(2.3f, 2.3f, 0.5f), new Action() {
                                @Override
                                public boolean act(float delta) {
                                    if (soundStatus == 0) {
                                        Assets.effet.play();
                                    }
                                    return true;
                                }
                            }, Actions.alpha(0, 0.2f), Actions.removeActor()));
                            getStage().addActor(effect);
                            star1 = new Image(star5Region);
                            star1.setSize(20 * ratioX, 20 * ratioY);
                            star1.setPosition(arrayItems[i][j].getposX() + 47 * ratioX, arrayItems[i][j].getposY() + 47 * ratioY);
                            star1.addAction(Actions.sequence(Actions.delay(0.2f + (0.1f * eatItem5)),
                                    Actions.parallel(
                                            Actions.moveTo(arrayItems[i][j].getposX() - (20 * ratioX), arrayItems[i][j].getposY() + (120 * ratioY), 0.5f),
                                            Actions.alpha(0, 0.5f)),
                                    Actions.removeActor()));
                            star2 = new Image(star5Region);
                            star2.setSize(20 * ratioX, 20 * ratioY);
                            star2.setPosition(arrayItems[i][j].getposX() + 47 * ratioX, arrayItems[i][j].getposY() + 47 * ratioY);
                            star2.addAction(Actions.sequence(Actions.delay(0.2f + (0.1f * eatItem5)),
                                    Actions.parallel(
                                            Actions.moveTo(arrayItems[i][j].getposX() - (47 * ratioX), arrayItems[i][j].getposY() + (47 * ratioY), 0.5f),
                                            Actions.alpha(0, 0.5f)),
                                    Actions.removeActor()));
                            star3 = new Image(star5Region);
                            star3.setSize(20 * ratioX, 20 * ratioY);
                            star3.setPosition(arrayItems[i][j].getposX() + 47 * ratioX, arrayItems[i][j].getposY() + 47 * ratioY);
                            star3.addAction(Actions.sequence(Actions.delay(0.2f + (0.1f * eatItem5)),
                                    Actions.parallel(Actions.moveTo(arrayItems[i][j].getposX() + (120 * ratioX), arrayItems[i][j].getposY() - (20 * ratioY), 0.5f),
                                            Actions.alpha(0, 0.5f)),
                                    Actions.removeActor()));
                            getStage().addActor(star1);
                            getStage().addActor(star2);
                            getStage().addActor(star3);
                            break;

                        // Same timing as ID 1. From here to ID 10, the burst uses the ID's own
                        // region but the stars use the "star5" region, shared with ID 5.
                        case 6:
                            eatItem6 = eatItem6 + 1;
                            // effect
                            TextureRegion effectRegion6 = itemAtlas.findRegion("hieu-ung-" + 6);
                            TextureRegion star6Region = itemAtlas.findRegion("star" + 5);
                            effect = new Image(effectRegion6);
                            effect.setSize(93 * ratioX, 94 * ratioY);
                            effect.setOrigin(effect.getWidth() / 2, effect.getHeight() / 2);
                            effect.setPosition(arrayItems[i][j].getposX(), arrayItems[i][j].getposY() - (5 * ratioY));
                            effect.addAction(Actions.sequence(Actions.delay(0.1f * eatItem6), Actions.scaleTo(2.3f, 2.3f, 0.5f), new Action() {
                                @Override
                                public boolean act(float delta) {
                                    if (soundStatus == 0) {
                                        Assets.effet.play();
                                    }
                                    return true;
                                }
                            }, Actions.alpha(0, 0.2f), Actions.removeActor()));
                            getStage().addActor(effect);
                            star1 = new Image(star6Region);
                            star1.setSize(20 * ratioX, 20 * ratioY);
                            star1.setPosition(arrayItems[i][j].getposX() + 47 * ratioX, arrayItems[i][j].getposY() + 47 * ratioY);
                            star1.addAction(Actions.sequence(Actions.delay(0.2f + (0.1f * eatItem6)),
                                    Actions.parallel(
                                            Actions.moveTo(arrayItems[i][j].getposX() - (20 * ratioX), arrayItems[i][j].getposY() + (120 * ratioY), 0.5f),
                                            Actions.alpha(0, 0.5f)),
                                    Actions.removeActor()));
                            star2 = new Image(star6Region);
                            star2.setSize(20 * ratioX, 20 * ratioY);
                            star2.setPosition(arrayItems[i][j].getposX() + 47 * ratioX, arrayItems[i][j].getposY() + 47 * ratioY);
                            star2.addAction(Actions.sequence(Actions.delay(0.2f + (0.1f * eatItem6)),
                                    Actions.parallel(
                                            Actions.moveTo(arrayItems[i][j].getposX() - (47 * ratioX), arrayItems[i][j].getposY() + (47 * ratioY), 0.5f),
                                            Actions.alpha(0, 0.5f)),
                                    Actions.removeActor()));
                            star3 = new Image(star6Region);
                            star3.setSize(20 * ratioX, 20 * ratioY);
                            star3.setPosition(arrayItems[i][j].getposX() + 47 * ratioX, arrayItems[i][j].getposY() + 47 * ratioY);
                            star3.addAction(Actions.sequence(Actions.delay(0.2f + (0.1f * eatItem6)),
                                    Actions.parallel(Actions.moveTo(arrayItems[i][j].getposX() + (120 * ratioX), arrayItems[i][j].getposY() - (20 * ratioY), 0.5f),
                                            Actions.alpha(0, 0.5f)),
                                    Actions.removeActor()));
                            getStage().addActor(star1);
                            getStage().addActor(star2);
                            getStage().addActor(star3);
                            break;

                        // Same as ID 6: own counter and burst region, "star5" stars.
                        case 7:
                            eatItem7 = eatItem7 + 1;
                            // effect
                            TextureRegion effectRegion7 = itemAtlas.findRegion("hieu-ung-" + 7);
                            TextureRegion star7Region = itemAtlas.findRegion("star" + 5);
                            effect = new Image(effectRegion7);
                            effect.setSize(93 * ratioX, 94 * ratioY);
                            effect.setOrigin(effect.getWidth() / 2, effect.getHeight() / 2);
                            effect.setPosition(arrayItems[i][j].getposX(), arrayItems[i][j].getposY() - (5 * ratioY));
                            effect.addAction(Actions.sequence(Actions.delay(0.1f * eatItem7), Actions.scaleTo(2.3f, 2.3f, 0.5f), new Action() {
                                @Override
                                public boolean act(float delta) {
                                    if (soundStatus == 0) {
                                        Assets.effet.play();
                                    }
                                    return true;
                                }
                            }, Actions.alpha(0, 0.2f), Actions.removeActor()));
                            getStage().addActor(effect);
                            star1 = new Image(star7Region);
                            star1.setSize(20 * ratioX, 20 * ratioY);
                            star1.setPosition(arrayItems[i][j].getposX() + 47 * ratioX, arrayItems[i][j].getposY() + 47 * ratioY);
                            star1.addAction(Actions.sequence(Actions.delay(0.2f + (0.1f * eatItem7)),
                                    Actions.parallel(
                                            Actions.moveTo(arrayItems[i][j].getposX() - (20 * ratioX), arrayItems[i][j].getposY() + (120 * ratioY), 0.5f),
                                            Actions.alpha(0, 0.5f)),
                                    Actions.removeActor()));
                            star2 = new Image(star7Region);
                            star2.setSize(20 * ratioX, 20 * ratioY);
                            star2.setPosition(arrayItems[i][j].getposX() + 47 * ratioX, arrayItems[i][j].getposY() + 47 * ratioY);
                            star2.addAction(Actions.sequence(Actions.delay(0.2f + (0.1f * eatItem7)),
                                    Actions.parallel(
                                            Actions.moveTo(arrayItems[i][j].getposX() - (47 * ratioX), arrayItems[i][j].getposY() + (47 * ratioY), 0.5f),
                                            Actions.alpha(0, 0.5f)),
                                    Actions.removeActor()));
                            star3 = new Image(star7Region);
                            star3.setSize(20 * ratioX, 20 * ratioY);
                            star3.setPosition(arrayItems[i][j].getposX() + 47 * ratioX, arrayItems[i][j].getposY() + 47 * ratioY);
                            star3.addAction(Actions.sequence(Actions.delay(0.2f + (0.1f * eatItem7)),
                                    Actions.parallel(Actions.moveTo(arrayItems[i][j].getposX() + (120 * ratioX), arrayItems[i][j].getposY() - (20 * ratioY), 0.5f),
                                            Actions.alpha(0, 0.5f)),
                                    Actions.removeActor()));
                            getStage().addActor(star1);
                            getStage().addActor(star2);
                            getStage().addActor(star3);
                            break;

                        // Same as ID 6: own counter and burst region, "star5" stars.
                        case 8:
                            eatItem8 = eatItem8 + 1;
                            // effect
                            TextureRegion effectRegion8 = itemAtlas.findRegion("hieu-ung-" + 8);
                            TextureRegion star8Region = itemAtlas.findRegion("star" + 5);
                            effect = new Image(effectRegion8);
                            effect.setSize(93 * ratioX, 94 * ratioY);
                            effect.setOrigin(effect.getWidth() / 2, effect.getHeight() / 2);
                            effect.setPosition(arrayItems[i][j].getposX(), arrayItems[i][j].getposY() - (5 * ratioY));
                            effect.addAction(Actions.sequence(Actions.delay(0.1f * eatItem8), Actions.scaleTo(2.3f, 2.3f, 0.5f), new Action() {
                                @Override
                                public boolean act(float delta) {
                                    if (soundStatus == 0) {
                                        Assets.effet.play();
                                    }
                                    return true;
                                }
                            }, Actions.alpha(0, 0.2f), Actions.removeActor()));
                            getStage().addActor(effect);
                            star1 = new Image(star8Region);
                            star1.setSize(20 * ratioX, 20 * ratioY);
                            star1.setPosition(arrayItems[i][j].getposX() + 47 * ratioX, arrayItems[i][j].getposY() + 47 * ratioY);
                            star1.addAction(Actions.sequence(Actions.delay(0.2f + (0.1f * eatItem8)),
                                    Actions.parallel(
                                            Actions.moveTo(arrayItems[i][j].getposX() - (20 * ratioX), arrayItems[i][j].getposY() + (120 * ratioY), 0.5f),
                                            Actions.alpha(0, 0.5f)),
                                    Actions.removeActor()));
                            star2 = new Image(star8Region);
                            star2.setSize(20 * ratioX, 20 * ratioY);
                            star2.setPosition(arrayItems[i][j].getposX() + 47 * ratioX, arrayItems[i][j].getposY() + 47 * ratioY);
                            star2.addAction(Actions.sequence(Actions.delay(0.2f + (0.1f * eatItem8)),
                                    Actions.parallel(
                                            Actions.moveTo(arrayItems[i][j].getposX() - (47 * ratioX), arrayItems[i][j].getposY() + (47 * ratioY), 0.5f),
                                            Actions.alpha(0, 0.5f)),
                                    Actions.removeActor()));
                            star3 = new Image(star8Region);
                            star3.setSize(20 * ratioX, 20 * ratioY);
                            star3.setPosition(arrayItems[i][j].getposX() + 47 * ratioX, arrayItems[i][j].getposY() + 47 * ratioY);
                            star3.addAction(Actions.sequence(Actions.delay(0.2f + (0.1f * eatItem8)),
                                    Actions.parallel(Actions.moveTo(arrayItems[i][j].getposX() + (120 * ratioX), arrayItems[i][j].getposY() - (20 * ratioY), 0.5f),
                                            Actions.alpha(0, 0.5f)),
                                    Actions.removeActor()));
                            getStage().addActor(star1);
                            getStage().addActor(star2);
                            getStage().addActor(star3);
                            break;

                        // Same as ID 6: own counter and burst region, "star5" stars.
                        case 9:
                            eatItem9 = eatItem9 + 1;
                            // effect
                            TextureRegion effectRegion9 = itemAtlas.findRegion("hieu-ung-" + 9);
                            TextureRegion star9Region = itemAtlas.findRegion("star" + 5);
                            effect = new Image(effectRegion9);
                            effect.setSize(93 * ratioX, 94 * ratioY);
                            effect.setOrigin(effect.getWidth() / 2, effect.getHeight() / 2);
                            effect.setPosition(arrayItems[i][j].getposX(), arrayItems[i][j].getposY() - (5 * ratioY));
                            effect.addAction(Actions.sequence(Actions.delay(0.1f * eatItem9), Actions.scaleTo(2.3f, 2.3f, 0.5f), new Action() {
                                @Override
                                public boolean act(float delta) {
                                    if (soundStatus == 0) {
                                        Assets.effet.play();
                                    }
                                    return true;
                                }
                            }, Actions.alpha(0, 0.2f), Actions.removeActor()));
                            getStage().addActor(effect);
                            star1 = new Image(star9Region);
                            star1.setSize(20 * ratioX, 20 * ratioY);
                            star1.setPosition(arrayItems[i][j].getposX() + 47 * ratioX, arrayItems[i][j].getposY() + 47 * ratioY);
                            star1.addAction(Actions.sequence(Actions.delay(0.2f + (0.1f * eatItem9)),
                                    Actions.parallel(
                                            Actions.moveTo(arrayItems[i][j].getposX() - (20 * ratioX), arrayItems[i][j].getposY() + (120 * ratioY), 0.5f),
                                            Actions.alpha(0, 0.5f)),
                                    Actions.removeActor()));
                            star2 = new Image(star9Region);
                            star2.setSize(20 * ratioX, 20 * ratioY);
                            star2.setPosition(arrayItems[i][j].getposX() + 47 * ratioX, arrayItems[i][j].getposY() + 47 * ratioY);
                            star2.addAction(Actions.sequence(Actions.delay(0.2f + (0.1f * eatItem9)),
                                    Actions.parallel(
                                            Actions.moveTo(arrayItems[i][j].getposX() - (47 * ratioX), arrayItems[i][j].getposY() + (47 * ratioY), 0.5f),
                                            Actions.alpha(0, 0.5f)),
                                    Actions.removeActor()));
                            star3 = new Image(star9Region);
                            star3.setSize(20 * ratioX, 20 * ratioY);
                            star3.setPosition(arrayItems[i][j].getposX() + 47 * ratioX, arrayItems[i][j].getposY() + 47 * ratioY);
                            star3.addAction(Actions.sequence(Actions.delay(0.2f + (0.1f * eatItem9)),
                                    Actions.parallel(Actions.moveTo(arrayItems[i][j].getposX() + (120 * ratioX), arrayItems[i][j].getposY() - (20 * ratioY), 0.5f),
                                            Actions.alpha(0, 0.5f)),
                                    Actions.removeActor()));
                            getStage().addActor(star1);
                            getStage().addActor(star2);
                            getStage().addActor(star3);
                            break;
                        // Same as ID 6: own counter and burst region, "star5" stars.
                        case 10:
                            eatItem10 = eatItem10 + 1;
                            // effect
                            TextureRegion effectRegion10 = itemAtlas.findRegion("hieu-ung-" + 10);
                            TextureRegion star10Region = itemAtlas.findRegion("star" + 5);
                            effect = new Image(effectRegion10);
                            effect.setSize(93 * ratioX, 94 * ratioY);
                            effect.setOrigin(effect.getWidth() / 2, effect.getHeight() / 2);
                            effect.setPosition(arrayItems[i][j].getposX(), arrayItems[i][j].getposY() - (5 * ratioY));
                            effect.addAction(Actions.sequence(Actions.delay(0.1f * eatItem10), Actions.scaleTo(2.3f, 2.3f, 0.5f), new Action() {
                                @Override
                                public boolean act(float delta) {
                                    if (soundStatus == 0) {
                                        Assets.effet.play();
                                    }
                                    return true;
                                }
                            }, Actions.alpha(0, 0.2f), Actions.removeActor()));
                            getStage().addActor(effect);
                            star1 = new Image(star10Region);
                            star1.setSize(20 * ratioX, 20 * ratioY);
                            star1.setPosition(arrayItems[i][j].getposX() + 47 * ratioX, arrayItems[i][j].getposY() + 47 * ratioY);
                            star1.addAction(Actions.sequence(Actions.delay(0.2f + (0.1f * eatItem10)),
                                    Actions.parallel(
                                            Actions.moveTo(arrayItems[i][j].getposX() - (20 * ratioX), arrayItems[i][j].getposY() + (120 * ratioY), 0.5f),
                                            Actions.alpha(0, 0.5f)),
                                    Actions.removeActor()));
                            star2 = new Image(star10Region);
                            star2.setSize(20 * ratioX, 20 * ratioY);
                            star2.setPosition(arrayItems[i][j].getposX() + 47 * ratioX, arrayItems[i][j].getposY() + 47 * ratioY);
                            star2.addAction(Actions.sequence(Actions.delay(0.2f + (0.1f * eatItem10)),
                                    Actions.parallel(
                                            Actions.moveTo(arrayItems[i][j].getposX() - (47 * ratioX), arrayItems[i][j].getposY() + (47 * ratioY), 0.5f),
                                            Actions.alpha(0, 0.5f)),
                                    Actions.removeActor()));
                            star3 = new Image(star10Region);
                            star3.setSize(20 * ratioX, 20 * ratioY);
                            star3.setPosition(arrayItems[i][j].getposX() + 47 * ratioX, arrayItems[i][j].getposY() + 47 * ratioY);
                            star3.addAction(Actions.sequence(Actions.delay(0.2f + (0.1f * eatItem10)),
                                    Actions.parallel(
                                            Actions.moveTo(arrayItems[i][j].getposX() + (120 * ratioX), arrayItems[i][j].getposY() - (20 * ratioY), 0.5f),
                                            Actions.alpha(0, 0.5f)),
                                    Actions.removeActor()));
                            getStage().addActor(star1);
                            getStage().addActor(star2);
                            getStage().addActor(star3);
                            break;

                        default:
                            // effect
                            final TextureRegion effectRegion = itemAtlas.findRegion("hieu-ung-" + 1);
                            final TextureRegion star1Regionn = itemAtlas.findRegion("star" + 1);
                            break;
                    }
                }
            }
        }
    }

    /**
     * Shows the move banner (same 1.5 s pulse as cleanAll), then adds _noMove to nomove. There is
     * no bound or sign check, so a negative value lowers the count. dialogAtlas must be set before
     * this is called.
     */
    public void addMove(int _noMove) {

        // Replaces effectmove. A banner still animating from an earlier call stays on the stage
        // until it removes itself.
        effectmove = new ButtonLight(100f, 100f, dialogAtlas.findRegion("hieu-ung-hint-move"), true);
        effectmove.setSize(313 * ratioX, 312 * ratioY);
        effectmove.setOrigin(effectmove.getWidth() / 2, effectmove.getHeight() / 2);
        effectmove.setPosition(207 * ratioX, 518 * ratioY);
        // action effect
        effectmove.addAction(Actions.alpha(1));
        // Same timeline as the clear-all banner: 0.5 s grow, 0.5 s shrink, 0.5 s grow and fade,
        // then removed.
        effectmove.addAction(Actions.sequence(Actions.scaleTo(1.25f, 1.25f, 0.5f), Actions.scaleTo(0.75f, 0.75f, 0.5f), Actions.parallel(Actions.scaleTo(1.25f, 1.25f, 0.5f),
                Actions.alpha(0.0f, 0.5f)), Actions.removeActor()));
        effectmove.setVisible(true);
        getStage().addActor(effectmove);
        // The count is changed before updateTextnomove runs, so that call sees the new total.
        nomove = nomove + _noMove;
        updateTextnomove();
    }

    /**
     * Shows the x2 banner, then adds a fixed 10 to x2No whatever its current value. Calls stack:
     * two calls add 20. dialogAtlas must be set before this is called.
     */
    public void x2() {

        // Replaces effectmove, as in addMove. An earlier banner keeps animating until it removes
        // itself.
        effectmove = new ButtonLight(100f, 100f, dialogAtlas.findRegion("hieu-ung-hint-x2"), true);
        effectmove.setSize(313 * ratioX, 312 * ratioY);
        effectmove.setOrigin(effectmove.getWidth() / 2, effectmove.getHeight() / 2);
        effectmove.setPosition(207 * ratioX, 518 * ratioY);
        // action effect
        effectmove.addAction(Actions.alpha(1));
        effectmove.addAction(Actions.sequence(Actions.scaleTo(1.25f, 1.25f, 0.5f), Actions.scaleTo(0.75f, 0.75f, 0.5f), Actions.parallel(Actions.scaleTo(1.25f, 1.25f, 0.5f),
                Actions.alpha(0.0f, 0.5f)), Actions.removeActor()));
        effectmove.setVisible(true);
        getStage().addActor(effectmove);
        // The counter is raised before updatex2NoText runs, so that call sees the new value.
        x2No = x2No + 10;
        updatex2NoText();
    }

    /**
     * Field initializers run when the screen is built, before any method, so declaring these after
     * the methods is fine. cleanAll needs arrayItems to be at least max_row x max_column.
     */
    private int max_row = 8;
    private int max_column = 8;

    private int x2No;
    /**
     * 0 lets the burst sounds in cleanAll play. Any other value mutes them.
     */
    private int soundStatus;
    /**
     * One cell smaller on each side than arrayItems. Interior cell [i][j] of arrayItems maps to
     * [i-1][j-1] here.
     */
    private String[][] arrayItemsUse;
}
