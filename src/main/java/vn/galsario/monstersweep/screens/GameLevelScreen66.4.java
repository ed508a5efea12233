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

/**
 * Level screen that clears matched items from the board. For each cleared item it plays a burst
 * effect with stars and sound, then flies scored items to their icon and adds them to that icon's
 * tally.
 */
public class GameLevelScreen66 extends AbstractScreen implements IScreen {
    /**
     * The board is 8 by 8, but eatItem only visits rows and columns 1 to 6, so the outer ring of
     * arrayItems is never eaten. Changing these sizes moves that inner range with them.
     */
    private int max_row = 8, max_column = 8;
    /**
     * Read once when the screen object is built. Every size and offset in eatItem is multiplied by
     * these, so a 30-unit offset at ratio 1.5 becomes 45.
     */
    private float ratioX = AppSettings.getWorldPositionXRatio();
    private float ratioY = AppSettings.getWorldPositionYRatio();
    private TextureAtlas itemAtlas;
    /**
     * arrayItems and arrayItemsUse are indexed one apart: cell [j][i] here pairs with
     * arrayItemsUse[j-1][i-1]. eatItem nulls both entries of a pair in the same pass, and a null
     * arrayItemsUse entry is what marks a cell as gone. Keep them cleared together, or the value
     * check will read a null cell.
     */
    private Items[][] arrayItems;
    private String[][] arrayItemsUse;
    /**
     * eatItem1 to eatItem10 count how many items of each ID were eaten in the current pass and are
     * reset to 0 on every call; they only set the stagger of the effects. While x2No is above 0,
     * each eaten item adds 2 to its tally instead of 1. scoreadd holds only the current pass's
     * gain, while score keeps growing across passes.
     */
    private int x2No, score = 0, scoreadd = 0, itemNo = 0, eatItem1 = 0, eatItem2 = 0, eatItem3 = 0, eatItem4 = 0, eatItem5 = 0, eatItem6 = 0, eatItem7 = 0, eatItem8 = 0, eatItem9 = 0, eatItem10 = 0, 
    		soundStatus;
    /**
     * listItemID, listItemImage and listNoItem are parallel, and only their first itemNo entries
     * are read, so each must hold at least itemNo entries. listItemID is zero-based: an entry of 2
     * matches items whose ID is 3.
     */
    private int[] listItemID, listNoItem;
    private Image[] listItemImage;
    /**
     * Must be set before eatItem runs, since every eaten item builds its label with it.
     */
    Label.LabelStyle style30;
    /**
     * Reassigned for every eaten item, so after a pass these hold only the last item's actors. The
     * stage keeps the earlier ones until their own removeActor step.
     */
    private Image effect, star1, star2, star3;
    /**
     * Clears every inner cell that is still live in arrayItemsUse and whose value is 3 or more.
     * Each such cell gets a "+value" label and, for IDs 1 to 10, a burst with sound and three
     * stars. Its image then either flies to its tracked icon and scores, or shrinks in place.
     * Cells with a value below 3 are left as they are, so a call with nothing to clear only resets
     * the counters.
     */
    private void eatItem() {
    	// Read once per call. The sound steps below look up this field when they run, not when
    	// they are queued, so a later call can change whether an already queued burst is heard.
    	soundStatus = DataCenter.getInstance().getSound();
		// Resetting here restarts the stagger at 0.1 s for the first item of each ID in every
		// pass.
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
		scoreadd = 0;
		// j and i run from 1 to 6, which lines up with the minus-one offset into arrayItemsUse.
		for(int j=1;j<max_row-1;j++){
			for (int i=1;i<max_column-1;i++){
				// A null entry means this cell was eaten in an earlier pass. Skipping it also
				// avoids reading arrayItems[j][i], which was nulled at the same time.
				if(arrayItemsUse[j - 1][i - 1] != null) {
            		// Only values of 3 or more are eaten; the same test guards the nulling of the
            		// cell at the end of this block.
            		if(arrayItems[j][i].getValue() >= 3) {
                        // Marked gone at once, even though its image keeps animating for another
                        // 0.7 s.
                        arrayItemsUse[j - 1][i - 1] = null;
                        // A centred origin makes the later scaleTo steps shrink the image around
                        // its middle rather than its lower-left corner.
                        arrayItems[j][i].getItems().setOrigin(arrayItems[j][i].getItems().getWidth()/2, arrayItems[j][i].getItems().getHeight()/2);
                        // Floating "+value" label
                        Label addlabel = new Label("+" + arrayItems[j][i].getValue(), style30);
                        addlabel.setColor(Color.WHITE);
                        // Placed 30 units right of and above the cell's corner, scaled by the
                        // world ratios.
                        addlabel.setPosition(arrayItems[j][i].getposX() + 30 * ratioX, arrayItems[j][i].getposY() + 30 * ratioY);
                        // The label is hidden at once, shown after 0.3 s, faded out over 0.6 s and
                        // then removed. It is visible from about 0.3 s to 0.9 s after the pass.
                        addlabel.addAction(Actions.sequence(Actions.alpha(0),
                                Actions.delay(0.3f),
                                Actions.alpha(1),
                                Actions.alpha(0, 0.6f),
                                Actions.removeActor()
                        ));
                        getStage().addActor(addlabel);
                        // IDs 1 to 10 each get a burst region named after their number. IDs 1 to 4
                        // have their own star region, while IDs 5 to 10 all share "star5". Any
                        // other ID gets no burst, stars or sound, only the label and the image
                        // animation below.
                        switch (arrayItems[j][i].getID()) {
                        case 1:
                            eatItem1++;
                            // effectRegion is declared in this case and only assigned in the later
                            // ones. Java scopes it over the whole switch, so moving or removing
                            // this declaration breaks every later case.
                            TextureRegion effectRegion = itemAtlas.findRegion("hieu-ung-1");
                            TextureRegion starBlue = itemAtlas.findRegion("star1");
                            effect = new Image(effectRegion);
                            // The burst is 93 by 94 units with a centred origin, so the 2.3 scale
                            // grows it around the cell; at ratio 1 it reaches about 214 by 216.
                            effect.setSize(93 * ratioX, 94 * ratioY);
                            effect.setOrigin(effect.getWidth()/2, effect.getHeight()/2);
                            effect.setPosition(arrayItems[j][i].getposX(), arrayItems[j][i].getposY() - 5 * ratioY);
                            // The burst waits 0.1 s for each ID-1 item eaten so far in this pass,
                            // counting this one: the first waits 0.1 s, the third 0.3 s. The sound
                            // fires when the 0.5 s scale-up ends, then the burst fades over 0.2 s
                            // and is removed.
                            effect.addAction(Actions.sequence(
                                    Actions.delay(eatItem1 * 0.1f),
                                    Actions.scaleTo(2.3f, 2.3f , 0.5f),
                                    new Action() {
                                        @Override
                                        public boolean act(float delta) {
                                            // Plays only when the sound value read at the start of
                                            // the call is 0. Returning true finishes this step in
                                            // a single frame so the fade can follow.
                                            if (soundStatus == 0) {
                                                Assets.effet.play();
                                            }
                                            return true;
                                        }
                                    },
                                    Actions.alpha(0, 0.2f),
                                    Actions.removeActor()));
                            // Added before the stars, so the stars draw on top of the burst.
                            getStage().addActor(effect);

                            // All three stars start at the same point, 47 units right of and above
                            // the cell's corner.
                            star1 = new Image(starBlue);
                            star1.setSize(20 * ratioX, 20 * ratioY);
                            star1.setPosition(arrayItems[j][i].getposX() + 47 * ratioX, arrayItems[j][i].getposY() + 47 * ratioY);
                            // Stars leave 0.2 s after their burst starts, partway through its
                            // scale-up, and fade while they fly so they are invisible on arrival.
                            // Example: the second ID-1 item starts its burst at 0.2 s and its
                            // stars at 0.4 s. This star heads up, to 20 units left of and 120
                            // above the cell's corner.
                            star1.addAction(Actions.sequence(
                                    Actions.delay(0.2f + eatItem1 * 0.1f),
                                    Actions.parallel(
                                            Actions.moveTo(arrayItems[j][i].getposX() - 20 * ratioX, arrayItems[j][i].getposY() + 120 * ratioY, 0.5f),
                                            Actions.alpha(0, 0.5f)
                                    ), Actions.removeActor()
                            ));
                            // The three stars differ only in their target. This one goes left, to
                            // 47 left of and 47 above the corner; the third goes out to the right
                            // and down.
                            star2 = new Image(starBlue);
                            star2.setSize(20 * ratioX, 20 * ratioY);
                            star2.setPosition(arrayItems[j][i].getposX() + 47 * ratioX, arrayItems[j][i].getposY() + 47 * ratioY);
                            star2.addAction(Actions.sequence(
                                    Actions.delay(0.2f + eatItem1 * 0.1f),
                                    Actions.parallel(
                                            Actions.moveTo(arrayItems[j][i].getposX() - 47 * ratioX, arrayItems[j][i].getposY() + 47 * ratioY, 0.5f),
                                            Actions.alpha(0, 0.5f)
                                    ), Actions.removeActor()
                            ));
                            star3 = new Image(starBlue);
                            star3.setSize(20 * ratioX, 20 * ratioY);
                            star3.setPosition(arrayItems[j][i].getposX() + 47 * ratioX, arrayItems[j][i].getposY() + 47 * ratioY);
                            star3.addAction(Actions.sequence(
                                    Actions.delay(0.2f + eatItem1 * 0.1f),
                                    Actions.parallel(
                                            Actions.moveTo(arrayItems[j][i].getposX() + 120 * ratioX, arrayItems[j][i].getposY() - 20 * ratioY, 0.5f),
                                            Actions.alpha(0, 0.5f)
                                    ), Actions.removeActor()
                            ));
                            // Add to Stage
                            getStage().addActor(star1);
                            getStage().addActor(star2);
                            getStage().addActor(star3);

                            break;
                        case 2:
                            eatItem2++;
                            // Reuses the effectRegion declared in case 1. It has to be assigned
                            // here, because the assignment in case 1 does not run for this ID.
                            effectRegion = itemAtlas.findRegion("hieu-ung-2");
                            TextureRegion starRed = itemAtlas.findRegion("star2");
                            effect = new Image(effectRegion);
                            effect.setSize(93 * ratioX, 94 * ratioY);
                            effect.setOrigin(effect.getWidth()/2, effect.getHeight()/2);
                            effect.setPosition(arrayItems[j][i].getposX(), arrayItems[j][i].getposY() - 5 * ratioY);
                            effect.addAction(Actions.sequence(
                                    Actions.delay(eatItem2 * 0.1f),
                                    Actions.scaleTo(2.3f, 2.3f , 0.5f),
                                    new Action() {
                                        @Override
                                        public boolean act(float delta) {
                                            if (soundStatus == 0) {
                                                Assets.effet.play();
                                            }
                                            return true;
                                        }
                                    },
                                    Actions.alpha(0, 0.2f),
                                    Actions.removeActor()));
                            getStage().addActor(effect);

                            star1 = new Image(starRed);
                            star1.setSize(20 * ratioX, 20 * ratioY);
                            star1.setPosition(arrayItems[j][i].getposX() + 47 * ratioX, arrayItems[j][i].getposY() + 47 * ratioY);
                            star1.addAction(Actions.sequence(
                                    Actions.delay(0.2f + eatItem2 * 0.1f),
                                    Actions.parallel(
                                            Actions.moveTo(arrayItems[j][i].getposX() - 20 * ratioX, arrayItems[j][i].getposY() + 120 * ratioY, 0.5f),
                                            Actions.alpha(0, 0.5f)
                                    ), Actions.removeActor()
                            ));
                            star2 = new Image(starRed);
                            star2.setSize(20 * ratioX, 20 * ratioY);
                            star2.setPosition(arrayItems[j][i].getposX() + 47 * ratioX, arrayItems[j][i].getposY() + 47 * ratioY);
                            star2.addAction(Actions.sequence(
                                    Actions.delay(0.2f + eatItem2 * 0.1f),
                                    Actions.parallel(
                                            Actions.moveTo(arrayItems[j][i].getposX() - 47 * ratioX, arrayItems[j][i].getposY() + 47 * ratioY, 0.5f),
                                            Actions.alpha(0, 0.5f)
                                    ), Actions.removeActor()
                            ));
                            star3 = new Image(starRed);
                            star3.setSize(20 * ratioX, 20 * ratioY);
                            star3.setPosition(arrayItems[j][i].getposX() + 47 * ratioX, arrayItems[j][i].getposY() + 47 * ratioY);
                            star3.addAction(Actions.sequence(
                                    Actions.delay(0.2f + eatItem2 * 0.1f),
                                    Actions.parallel(
                                            Actions.moveTo(arrayItems[j][i].getposX() + 120 * ratioX, arrayItems[j][i].getposY() - 20 * ratioY, 0.5f),
                                            Actions.alpha(0, 0.5f)
                                    ), Actions.removeActor()
                            ));
                            // Add to Stage
                            getStage().addActor(star1);
                            getStage().addActor(star2);
                            getStage().addActor(star3);
                            break;
                        case 3:
                            eatItem3++;
                            effectRegion = itemAtlas.findRegion("hieu-ung-3");
                            TextureRegion starGreen = itemAtlas.findRegion("star3");
                            effect = new Image(effectRegion);
                            effect.setSize(93 * ratioX, 94 * ratioY);
                            effect.setOrigin(effect.getWidth()/2, effect.getHeight()/2);
                            effect.setPosition(arrayItems[j][i].getposX(), arrayItems[j][i].getposY() - 5 * ratioY);
                            effect.addAction(Actions.sequence(
                                    Actions.delay(eatItem3 * 0.1f),
                                    Actions.scaleTo(2.3f, 2.3f , 0.5f),
                                    new Action() {
                                        @Override
                                        public boolean act(float delta) {
                                            if (soundStatus == 0) {
                                                Assets.effet.play();
                                            }
                                            return true;
                                        }
                                    },
                                    Actions.alpha(0, 0.2f),
                                    Actions.removeActor()));
                            getStage().addActor(effect);

                            star1 = new Image(starGreen);
                            star1.setSize(20 * ratioX, 20 * ratioY);
                            star1.setPosition(arrayItems[j][i].getposX() + 47 * ratioX, arrayItems[j][i].getposY() + 47 * ratioY);
                            star1.addAction(Actions.sequence(
                                    Actions.delay(0.2f + eatItem3 * 0.1f),
                                    Actions.parallel(
                                            Actions.moveTo(arrayItems[j][i].getposX() - 20 * ratioX, arrayItems[j][i].getposY() + 120 * ratioY, 0.5f),
                                            Actions.alpha(0, 0.5f)
                                    ), Actions.removeActor()
                            ));
                            star2 = new Image(starGreen);
                            star2.setSize(20 * ratioX, 20 * ratioY);
                            star2.setPosition(arrayItems[j][i].getposX() + 47 * ratioX, arrayItems[j][i].getposY() + 47 * ratioY);
                            star2.addAction(Actions.sequence(
                                    Actions.delay(0.2f + eatItem3 * 0.1f),
                                    Actions.parallel(
                                            Actions.moveTo(arrayItems[j][i].getposX() - 47 * ratioX, arrayItems[j][i].getposY() + 47 * ratioY, 0.5f),
                                            Actions.alpha(0, 0.5f)
                                    ), Actions.removeActor()
                            ));
                            star3 = new Image(starGreen);
                            star3.setSize(20 * ratioX, 20 * ratioY);
                            star3.setPosition(arrayItems[j][i].getposX() + 47 * ratioX, arrayItems[j][i].getposY() + 47 * ratioY);
                            star3.addAction(Actions.sequence(
                                    Actions.delay(0.2f + eatItem3 * 0.1f),
                                    Actions.parallel(
                                            Actions.moveTo(arrayItems[j][i].getposX() + 120 * ratioX, arrayItems[j][i].getposY() - 20 * ratioY, 0.5f),
                                            Actions.alpha(0, 0.5f)
                                    ), Actions.removeActor()
                            ));
                            // Add to Stage
                            getStage().addActor(star1);
                            getStage().addActor(star2);
                            getStage().addActor(star3);
                            break;
                        case 4:
                            eatItem4++;
                            effectRegion = itemAtlas.findRegion("hieu-ung-4");
                            // star is declared here and reused by cases 5 to 10. As with
                            // effectRegion, removing this declaration breaks those cases.
                            TextureRegion star = itemAtlas.findRegion("star4");
                            effect = new Image(effectRegion);
                            effect.setSize(93 * ratioX, 94 * ratioY);
                            effect.setOrigin(effect.getWidth()/2, effect.getHeight()/2);
                            effect.setPosition(arrayItems[j][i].getposX(), arrayItems[j][i].getposY() - 5 * ratioY);
                            effect.addAction(Actions.sequence(
                                    Actions.delay(eatItem4 * 0.1f),
                                    Actions.scaleTo(2.3f, 2.3f , 0.5f),
                                    new Action() {
                                        @Override
                                        public boolean act(float delta) {
                                            if (soundStatus == 0) {
                                                Assets.effet.play();
                                            }
                                            return true;
                                        }
                                    },
                                    Actions.alpha(0, 0.2f),
                                    Actions.removeActor()));
                            getStage().addActor(effect);

                            star1 = new Image(star);
                            star1.setSize(20 * ratioX, 20 * ratioY);
                            star1.setPosition(arrayItems[j][i].getposX() + 47 * ratioX, arrayItems[j][i].getposY() + 47 * ratioY);
                            star1.addAction(Actions.sequence(
                                    Actions.delay(0.2f + eatItem4 * 0.1f),
                                    Actions.parallel(
                                            Actions.moveTo(arrayItems[j][i].getposX() - 20 * ratioX, arrayItems[j][i].getposY() + 120 * ratioY, 0.5f),
                                            Actions.alpha(0, 0.5f)
                                    ), Actions.removeActor()
                            ));
                            star2 = new Image(star);
                            star2.setSize(20 * ratioX, 20 * ratioY);
                            star2.setPosition(arrayItems[j][i].getposX() + 47 * ratioX, arrayItems[j][i].getposY() + 47 * ratioY);
                            star2.addAction(Actions.sequence(
                                    Actions.delay(0.2f + eatItem4 * 0.1f),
                                    Actions.parallel(
                                            Actions.moveTo(arrayItems[j][i].getposX() - 47 * ratioX, arrayItems[j][i].getposY() + 47 * ratioY, 0.5f),
                                            Actions.alpha(0, 0.5f)
                                    ), Actions.removeActor()
                            ));
                            star3 = new Image(star);
                            star3.setSize(20 * ratioX, 20 * ratioY);
                            star3.setPosition(arrayItems[j][i].getposX() + 47 * ratioX, arrayItems[j][i].getposY() + 47 * ratioY);
                            star3.addAction(Actions.sequence(
                                    Actions.delay(0.2f + eatItem4 * 0.1f),
                                    Actions.parallel(
                                            Actions.moveTo(arrayItems[j][i].getposX() + 120 * ratioX, arrayItems[j][i].getposY() - 20 * ratioY, 0.5f),
                                            Actions.alpha(0, 0.5f)
                                    ), Actions.removeActor()
                            ));

                            // Add to Stage
                            getStage().addActor(star1);
                            getStage().addActor(star2);
                            getStage().addActor(star3);
                            break;
                        case 5:
                            eatItem5++;
                            effectRegion = itemAtlas.findRegion("hieu-ung-5");
                            // From here through case 10, every ID uses the same "star5" region;
                            // only the burst region changes.
                            star = itemAtlas.findRegion("star5");
                            effect = new Image(effectRegion);
                            effect.setSize(93 * ratioX, 94 * ratioY);
                            effect.setOrigin(effect.getWidth()/2, effect.getHeight()/2);
                            effect.setPosition(arrayItems[j][i].getposX(), arrayItems[j][i].getposY() - 5 * ratioY);
                            effect.addAction(Actions.sequence(
                                    Actions.delay(eatItem5 * 0.1f),
                                    Actions.scaleTo(2.3f, 2.3f , 0.5f),
                                    new Action() {
                                        @Override
                                        public boolean act(float delta) {
                                            if (soundStatus == 0) {
                                                Assets.effet.play();
                                            }
                                            return true;
                                        }
                                    },
                                    Actions.alpha(0, 0.2f),
                                    Actions.removeActor()));
                            getStage().addActor(effect);

                            star1 = new Image(star);
                            star1.setSize(20 * ratioX, 20 * ratioY);
                            star1.setPosition(arrayItems[j][i].getposX() + 47 * ratioX, arrayItems[j][i].getposY() + 47 * ratioY);
                            star1.addAction(Actions.sequence(
                                    Actions.delay(0.2f + eatItem5 * 0.1f),
                                    Actions.parallel(
                                            Actions.moveTo(arrayItems[j][i].getposX() - 20 * ratioX, arrayItems[j][i].getposY() + 120 * ratioY, 0.5f),
                                            Actions.alpha(0, 0.5f)
                                    ), Actions.removeActor()
                            ));
                            star2 = new Image(star);
                            star2.setSize(20 * ratioX, 20 * ratioY);
                            star2.setPosition(arrayItems[j][i].getposX() + 47 * ratioX, arrayItems[j][i].getposY() + 47 * ratioY);
                            star2.addAction(Actions.sequence(
                                    Actions.delay(0.2f + eatItem5 * 0.1f),
                                    Actions.parallel(
                                            Actions.moveTo(arrayItems[j][i].getposX() - 47 * ratioX, arrayItems[j][i].getposY() + 47 * ratioY, 0.5f),
                                            Actions.alpha(0, 0.5f)
                                    ), Actions.removeActor()
                            ));
                            star3 = new Image(star);
                            star3.setSize(20 * ratioX, 20 * ratioY);
                            star3.setPosition(arrayItems[j][i].getposX() + 47 * ratioX, arrayItems[j][i].getposY() + 47 * ratioY);
                            star3.addAction(Actions.sequence(
                                    Actions.delay(0.2f + eatItem5 * 0.1f),
                                    Actions.parallel(
                                            Actions.moveTo(arrayItems[j][i].getposX() + 120 * ratioX, arrayItems[j][i].getposY() - 20 * ratioY, 0.5f),
                                            Actions.alpha(0, 0.5f)
                                    ), Actions.removeActor()
                            ));

                            // Add to Stage
                            getStage().addActor(star1);
                            getStage().addActor(star2);
                            getStage().addActor(star3);
                            break;
                        case 6:
                            eatItem6++;
                            effectRegion = itemAtlas.findRegion("hieu-ung-6");
                            star = itemAtlas.findRegion("star5");
                            effect = new Image(effectRegion);
                            effect.setSize(93 * ratioX, 94 * ratioY);
                            effect.setOrigin(effect.getWidth()/2, effect.getHeight()/2);
                            effect.setPosition(arrayItems[j][i].getposX(), arrayItems[j][i].getposY() - 5 * ratioY);
                            effect.addAction(Actions.sequence(
                                    Actions.delay(eatItem6 * 0.1f),
                                    Actions.scaleTo(2.3f, 2.3f , 0.5f),
                                    new Action() {
                                        @Override
                                        public boolean act(float delta) {
                                            if (soundStatus == 0) {
                                                Assets.effet.play();
                                            }
                                            return true;
                                        }
                                    },
                                    Actions.alpha(0, 0.2f),
                                    Actions.removeActor()));
                            getStage().addActor(effect);

                            star1 = new Image(star);
                            star1.setSize(20 * ratioX, 20 * ratioY);
                            star1.setPosition(arrayItems[j][i].getposX() + 47 * ratioX, arrayItems[j][i].getposY() + 47 * ratioY);
                            star1.addAction(Actions.sequence(
                                    Actions.delay(0.2f + eatItem6 * 0.1f),
                                    Actions.parallel(
                                            Actions.moveTo(arrayItems[j][i].getposX() - 20 * ratioX, arrayItems[j][i].getposY() + 120 * ratioY, 0.5f),
                                            Actions.alpha(0, 0.5f)
                                    ), Actions.removeActor()
                            ));
                            star2 = new Image(star);
                            star2.setSize(20 * ratioX, 20 * ratioY);
                            star2.setPosition(arrayItems[j][i].getposX() + 47 * ratioX, arrayItems[j][i].getposY() + 47 * ratioY);
                            star2.addAction(Actions.sequence(
                                    Actions.delay(0.2f + eatItem6 * 0.1f),
                                    Actions.parallel(
                                            Actions.moveTo(arrayItems[j][i].getposX() - 47 * ratioX, arrayItems[j][i].getposY() + 47 * ratioY, 0.5f),
                                            Actions.alpha(0, 0.5f)
                                    ), Actions.removeActor()
                            ));
                            star3 = new Image(star);
                            star3.setSize(20 * ratioX, 20 * ratioY);
                            star3.setPosition(arrayItems[j][i].getposX() + 47 * ratioX, arrayItems[j][i].getposY() + 47 * ratioY);
                            star3.addAction(Actions.sequence(
                                    Actions.delay(0.2f + eatItem6 * 0.1f),
                                    Actions.parallel(
                                            Actions.moveTo(arrayItems[j][i].getposX() + 120 * ratioX, arrayItems[j][i].getposY() - 20 * ratioY, 0.5f),
                                            Actions.alpha(0, 0.5f)
                                    ), Actions.removeActor()
                            ));

                            // Add to Stage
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
                            effect.setOrigin(effect.getWidth()/2, effect.getHeight()/2);
                            effect.setPosition(arrayItems[j][i].getposX(), arrayItems[j][i].getposY() - 5 * ratioY);
                            effect.addAction(Actions.sequence(
                                    Actions.delay(eatItem7 * 0.1f),
                                    Actions.scaleTo(2.3f, 2.3f , 0.5f),
                                    new Action() {
                                        @Override
                                        public boolean act(float delta) {
                                            if (soundStatus == 0) {
                                                Assets.effet.play();
                                            }
                                            return true;
                                        }
                                    },
                                    Actions.alpha(0, 0.2f),
                                    Actions.removeActor()));
                            getStage().addActor(effect);

                            star1 = new Image(star);
                            star1.setSize(20 * ratioX, 20 * ratioY);
                            star1.setPosition(arrayItems[j][i].getposX() + 47 * ratioX, arrayItems[j][i].getposY() + 47 * ratioY);
                            star1.addAction(Actions.sequence(
                                    Actions.delay(0.2f + eatItem7 * 0.1f),
                                    Actions.parallel(
                                            Actions.moveTo(arrayItems[j][i].getposX() - 20 * ratioX, arrayItems[j][i].getposY() + 120 * ratioY, 0.5f),
                                            Actions.alpha(0, 0.5f)
                                    ), Actions.removeActor()
                            ));
                            star2 = new Image(star);
                            star2.setSize(20 * ratioX, 20 * ratioY);
                            star2.setPosition(arrayItems[j][i].getposX() + 47 * ratioX, arrayItems[j][i].getposY() + 47 * ratioY);
                            star2.addAction(Actions.sequence(
                                    Actions.delay(0.2f + eatItem7 * 0.1f),
                                    Actions.parallel(
                                            Actions.moveTo(arrayItems[j][i].getposX() - 47 * ratioX, arrayItems[j][i].getposY() + 47 * ratioY, 0.5f),
                                            Actions.alpha(0, 0.5f)
                                    ), Actions.removeActor()
                            ));
                            star3 = new Image(star);
                            star3.setSize(20 * ratioX, 20 * ratioY);
                            star3.setPosition(arrayItems[j][i].getposX() + 47 * ratioX, arrayItems[j][i].getposY() + 47 * ratioY);
                            star3.addAction(Actions.sequence(
                                    Actions.delay(0.2f + eatItem7 * 0.1f),
                                    Actions.parallel(
                                            Actions.moveTo(arrayItems[j][i].getposX() + 120 * ratioX, arrayItems[j][i].getposY() - 20 * ratioY, 0.5f),
                                            Actions.alpha(0, 0.5f)
                                    ), Actions.removeActor()
                            ));

                            // Add to Stage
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
                            effect.setOrigin(effect.getWidth()/2, effect.getHeight()/2);
                            effect.setPosition(arrayItems[j][i].getposX(), arrayItems[j][i].getposY() - 5 * ratioY);
                            effect.addAction(Actions.sequence(
                                    Actions.delay(eatItem8 * 0.1f),
                                    Actions.scaleTo(2.3f, 2.3f , 0.5f),
                                    new Action() {
                                        @Override
                                        public boolean act(float delta) {
                                            if (soundStatus == 0) {
                                                Assets.effet.play();
                                            }
                                            return true;
                                        }
                                    },
                                    Actions.alpha(0, 0.2f),
                                    Actions.removeActor()));
                            getStage().addActor(effect);

                            star1 = new Image(star);
                            star1.setSize(20 * ratioX, 20 * ratioY);
                            star1.setPosition(arrayItems[j][i].getposX() + 47 * ratioX, arrayItems[j][i].getposY() + 47 * ratioY);
                            star1.addAction(Actions.sequence(
                                    Actions.delay(0.2f + eatItem8 * 0.1f),
                                    Actions.parallel(
                                            Actions.moveTo(arrayItems[j][i].getposX() - 20 * ratioX, arrayItems[j][i].getposY() + 120 * ratioY, 0.5f),
                                            Actions.alpha(0, 0.5f)
                                    ), Actions.removeActor()
                            ));
                            star2 = new Image(star);
                            star2.setSize(20 * ratioX, 20 * ratioY);
                            star2.setPosition(arrayItems[j][i].getposX() + 47 * ratioX, arrayItems[j][i].getposY() + 47 * ratioY);
                            star2.addAction(Actions.sequence(
                                    Actions.delay(0.2f + eatItem8 * 0.1f),
                                    Actions.parallel(
                                            Actions.moveTo(arrayItems[j][i].getposX() - 47 * ratioX, arrayItems[j][i].getposY() + 47 * ratioY, 0.5f),
                                            Actions.alpha(0, 0.5f)
                                    ), Actions.removeActor()
                            ));
                            star3 = new Image(star);
                            star3.setSize(20 * ratioX, 20 * ratioY);
                            star3.setPosition(arrayItems[j][i].getposX() + 47 * ratioX, arrayItems[j][i].getposY() + 47 * ratioY);
                            star3.addAction(Actions.sequence(
                                    Actions.delay(0.2f + eatItem8 * 0.1f),
                                    Actions.parallel(
                                            Actions.moveTo(arrayItems[j][i].getposX() + 120 * ratioX, arrayItems[j][i].getposY() - 20 * ratioY, 0.5f),
                                            Actions.alpha(0, 0.5f)
                                    ), Actions.removeActor()
                            ));

                            // Add to Stage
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
                            effect.setOrigin(effect.getWidth()/2, effect.getHeight()/2);
                            effect.setPosition(arrayItems[j][i].getposX(), arrayItems[j][i].getposY() - 5 * ratioY);
                            effect.addAction(Actions.sequence(
                                    Actions.delay(eatItem9 * 0.1f),
                                    Actions.scaleTo(2.3f, 2.3f , 0.5f),
                                    new Action() {
                                        @Override
                                        public boolean act(float delta) {
                                            if (soundStatus == 0) {
                                                Assets.effet.play();
                                            }
                                            return true;
                                        }
                                    },
                                    Actions.alpha(0, 0.2f),
                                    Actions.removeActor()));
                            getStage().addActor(effect);

                            star1 = new Image(star);
                            star1.setSize(20 * ratioX, 20 * ratioY);
                            star1.setPosition(arrayItems[j][i].getposX() + 47 * ratioX, arrayItems[j][i].getposY() + 47 * ratioY);
                            star1.addAction(Actions.sequence(
                                    Actions.delay(0.2f + eatItem9 * 0.1f),
                                    Actions.parallel(
                                            Actions.moveTo(arrayItems[j][i].getposX() - 20 * ratioX, arrayItems[j][i].getposY() + 120 * ratioY, 0.5f),
                                            Actions.alpha(0, 0.5f)
                                    ), Actions.removeActor()
                            ));
                            star2 = new Image(star);
                            star2.setSize(20 * ratioX, 20 * ratioY);
                            star2.setPosition(arrayItems[j][i].getposX() + 47 * ratioX, arrayItems[j][i].getposY() + 47 * ratioY);
                            star2.addAction(Actions.sequence(
                                    Actions.delay(0.2f + eatItem9 * 0.1f),
                                    Actions.parallel(
                                            Actions.moveTo(arrayItems[j][i].getposX() - 47 * ratioX, arrayItems[j][i].getposY() + 47 * ratioY, 0.5f),
                                            Actions.alpha(0, 0.5f)
                                    ), Actions.removeActor()
                            ));
                            star3 = new Image(star);
                            star3.setSize(20 * ratioX, 20 * ratioY);
                            star3.setPosition(arrayItems[j][i].getposX() + 47 * ratioX, arrayItems[j][i].getposY() + 47 * ratioY);
                            star3.addAction(Actions.sequence(
                                    Actions.delay(0.2f + eatItem9 * 0.1f),
                                    Actions.parallel(
                                            Actions.moveTo(arrayItems[j][i].getposX() + 120 * ratioX, arrayItems[j][i].getposY() - 20 * ratioY, 0.5f),
                                            Actions.alpha(0, 0.5f)
                                    ), Actions.removeActor()
                            ));

                            // Add to Stage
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
                            effect.setOrigin(effect.getWidth()/2, effect.getHeight()/2);
                            effect.setPosition(arrayItems[j][i].getposX(), arrayItems[j][i].getposY() - 5 * ratioY);
                            effect.addAction(Actions.sequence(
                                    Actions.delay(eatItem10 * 0.1f),
                                    Actions.scaleTo(2.3f, 2.3f , 0.5f),
                                    new Action() {
                                        @Override
                                        public boolean act(float delta) {
                                            if (soundStatus == 0) {
                                                Assets.effet.play();
                                            }
                                            return true;
                                        }
                                    },
                                    Actions.alpha(0, 0.2f),
                                    Actions.removeActor()));
                            getStage().addActor(effect);

                            star1 = new Image(star);
                            star1.setSize(20 * ratioX, 20 * ratioY);
                            star1.setPosition(arrayItems[j][i].getposX() + 47 * ratioX, arrayItems[j][i].getposY() + 47 * ratioY);
                            star1.addAction(Actions.sequence(
                                    Actions.delay(0.2f + eatItem10 * 0.1f),
                                    Actions.parallel(
                                            Actions.moveTo(arrayItems[j][i].getposX() - 20 * ratioX, arrayItems[j][i].getposY() + 120 * ratioY, 0.5f),
                                            Actions.alpha(0, 0.5f)
                                    ), Actions.removeActor()
                            ));
                            star2 = new Image(star);
                            star2.setSize(20 * ratioX, 20 * ratioY);
                            star2.setPosition(arrayItems[j][i].getposX() + 47 * ratioX, arrayItems[j][i].getposY() + 47 * ratioY);
                            star2.addAction(Actions.sequence(
                                    Actions.delay(0.2f + eatItem10 * 0.1f),
                                    Actions.parallel(
                                            Actions.moveTo(arrayItems[j][i].getposX() - 47 * ratioX, arrayItems[j][i].getposY() + 47 * ratioY, 0.5f),
                                            Actions.alpha(0, 0.5f)
                                    ), Actions.removeActor()
                            ));
                            star3 = new Image(star);
                            star3.setSize(20 * ratioX, 20 * ratioY);
                            star3.setPosition(arrayItems[j][i].getposX() + 47 * ratioX, arrayItems[j][i].getposY() + 47 * ratioY);
                            star3.addAction(Actions.sequence(
                                    Actions.delay(0.2f + eatItem10 * 0.1f),
                                    Actions.parallel(
                                            Actions.moveTo(arrayItems[j][i].getposX() + 120 * ratioX, arrayItems[j][i].getposY() - 20 * ratioY, 0.5f),
                                            Actions.alpha(0, 0.5f)
                                    ), Actions.removeActor()
                            ));

                            // Add to Stage
                            getStage().addActor(star1);
                            getStage().addActor(star2);
                            getStage().addActor(star3);
                            break;
                        // The lookups' results are not used. Nothing is added to the stage for an
                        // unknown ID, and none of the stagger counters change.
                        default:
                            itemAtlas.findRegion("hieu-ung-1");
                            itemAtlas.findRegion("star1");
                            break;
                        }

                        // Count the item and find the position of its icon
                        float _posX = 0;
                        float _posY = 0;
                        // There is no break, so every slot whose ID matches is counted, and the
                        // target position comes from the last match.
                        for (int iCount = 0; iCount < itemNo; iCount++) {
                            // The +1 turns the zero-based list entry into an item ID.
                            if (arrayItems[j][i].getID() == listItemID[iCount] + 1) {
                                // The image flies to a point 15 units left of and 10 below its
                                // icon's corner.
                                _posX = listItemImage[iCount].getX() - 15 * ratioX;
                                _posY = listItemImage[iCount].getY() - 10 * ratioY;
                                // With x2No above 0 the tally doubles, but the score added below
                                // does not.
                                if (x2No > 0) {
                                    listNoItem[iCount] = listNoItem[iCount] + 2;
                                } else {
                                    listNoItem[iCount] = listNoItem[iCount] + 1;
                                }

                            }
                        }
                        // A match is recognised only by a positive target x. An icon at or left of
                        // 15 units times ratioX therefore counts as no match here, even though its
                        // tally was already raised.
                        if (_posX > 0) {
                            // Only items with a tracked icon score. Example: eating tracked items
                            // of value 3 and 5 in one pass adds 8 to score and leaves scoreadd at
                            // 8.
                            score = score + arrayItems[j][i].getValue();
                            scoreadd = scoreadd + arrayItems[j][i].getValue();
                            // The image pops to 1.05 over 0.2 s, then shrinks to half while flying
                            // for 0.5 s, and is removed. That is 0.7 s in all, with no per-ID
                            // stagger.
                            arrayItems[j][i].getItems().addAction(Actions.sequence(
                                    Actions.scaleTo(1.05F, 1.05F, 0.2F),
                                    Actions.parallel(
                                            Actions.scaleTo(0.5F, 0.5F, 0.5F),
                                            Actions.moveTo(_posX, _posY, 0.5F)), Actions.removeActor()));
                        } else {
                            // Untracked items get the same pop and shrink but stay where they are
                            // and add nothing to the score.
                            arrayItems[j][i].getItems().addAction(Actions.sequence(
                                    Actions.scaleTo(1.05F, 1.05F, 0.2F),
                                    Actions.scaleTo(0.5F, 0.5F, 0.5F), Actions.removeActor()));
                        }
                        // Called once for each eaten item, after its tally has changed, not once
                        // per pass.
                        updateTextItems();
                    }
            		// This drops only the grid's reference; the image returned by getItems keeps
            		// the actions already queued on it. Together with the arrayItemsUse entry
            		// cleared above, this makes later calls skip the cell.
            		if(arrayItems[j][i].getValue() >= 3 && arrayItems[j][i] != null) {
            			arrayItems[j][i] = null;
            		}
            	}
			}
        }
	}
}
