package vn.galsario.monstersweep.screens;

import static com.badlogic.gdx.scenes.scene2d.actions.Actions.*;

import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.Action;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.moribitotech.mtx.interfaces.IScreen;
import com.moribitotech.mtx.screen.AbstractScreen;
import com.moribitotech.mtx.settings.AppSettings;
import vn.galsario.monstersweep.assets.Assets;
import vn.galsario.monstersweep.models.Items;

/**
 * Board state lives in two grids: arrayItems holds an Items per cell, including a one-cell border,
 * and arrayItemsUse marks occupied interior cells, offset by one.
 */
public class GameLevelScreen66 extends AbstractScreen implements IScreen {
    private Image effect, star1, star2,star3;
    private int[] listItemID;
    private Image[] listItemImage;
    private int[] listNoItem;
    /**
     * max_row and max_column include the border ring. eatItemN counts the cells of ID N removed in
     * the current deleteones call and sets their stagger delay.
     */
    private int row_delete, column_delete, max_row = 8, max_column = 8, itemNo = 0,eatItem1=0,eatItem2=0,eatItem3=0,eatItem4=0,eatItem5=0,eatItem6=0,eatItem7=0,eatItem8=0,eatItem9=0,eatItem10=0;
    private TextureAtlas itemAtlas;
    /**
     * The ratios are read once when the field is initialised. Every size and offset in this class
     * is multiplied by them, so the layout follows the world scale.
     */
    private float ratioX = AppSettings.getWorldPositionXRatio(), ratioY = AppSettings.getWorldPositionYRatio();
    private int x2No;
    private int soundStatus;
    private Items[][] arrayItems;
    private String[][] arrayItemsUse;
   /**
    * Removes every interior cell that shares the selected cell's ID. For each one it plays a
    * staggered burst with three stars, then either flies the item to a matching target tile or
    * shrinks it in place, and credits listNoItem.
    */
   public void deleteones() {
        // The counters are reset on every call, so the stagger restarts at 0.1 s for each
        // selection. They count only within one call.
        eatItem1=0;
        eatItem2=0;
        eatItem3=0;
        eatItem4=0;
        eatItem5=0;
        eatItem6=0;
        eatItem7=0;
        eatItem8=0;
        eatItem9=0;
        eatItem10=0;

        // When the selected cell is empty or has no image, nothing else happens. The counters are
        // reset, but the board, targets and sounds are left as they are. row_delete and
        // column_delete must be valid indexes into arrayItems; they are used without a range
        // check.
        if (arrayItems[row_delete][column_delete] == null) {
         }else if(arrayItems[row_delete][column_delete].getItems() == null) {
            } else {
            // Remove every board item that has the same ID as the selected one
            int id = arrayItems[row_delete][column_delete].getID();
            // The ID is copied into a local before the scan because the selected cell has this
            // same ID and is set to null during the scan, so later matches must not read it back
            // from the board.
            for (int i = 1; i < max_row - 1; i++) {
                for (int j = 1; j < max_column - 1; j++) {
                    // arrayItemsUse is offset by one from arrayItems: arrayItemsUse[i - 1][j - 1]
                    // mirrors arrayItems[i][j]. A null entry marks an empty cell, and that cell is
                    // skipped.
                    if (arrayItemsUse[i - 1][j - 1] == null) {

                    } else {
                        // Cells are matched by ID alone, so the selected cell itself is removed in
                        // this same loop.
                        if (arrayItems[i][j].getID() == id) {
                            // The origin is centred so that the 1.05x bump and the half-size
                            // shrink queued below scale around the item's centre.
                            arrayItems[i][j].getItems().setOrigin(arrayItems[i][j].getItems().getWidth() / 2, arrayItems[i][j].getItems().getHeight() / 2);
                            // Cases 1 to 10 run the same steps and differ only in the atlas
                            // regions and the counter. IDs outside 1 to 10 get no burst or stars,
                            // but they are still credited and removed below.
                            switch (arrayItems[i][j].getID()) {
                                case 1:
                                    eatItem1++;
                                    TextureRegion reg1 = itemAtlas.findRegion("hieu-ung-1");
                                    TextureRegion star_c = itemAtlas.findRegion("star1");
                                    effect = new Image(reg1);
                                    // The 93 x 94 base size is scaled by the world ratios. The
                                    // burst is placed 5 * ratioY below the item position, and its
                                    // origin is centred so the 2.3x scale-up grows around its
                                    // middle.
                                    effect.setSize(93 * ratioX, 94 * ratioY);
                                    effect.setOrigin(effect.getWidth()/2,effect.getHeight()/2);
                                    effect.setPosition(arrayItems[i][j].getposX(), arrayItems[i][j].getposY() - 5 * ratioY);
                                    // The counter is raised before it is used, so the first match
                                    // waits 0.1 s, the second 0.2 s, and so on in row-by-row scan
                                    // order. For the first match the burst lasts 0.1 + 0.5 + 0.2 =
                                    // 0.8 s before removal.
                                    effect.addAction(sequence(delay(eatItem1*0.1f),scaleTo(2.3f,2.3f,0.5f),
                                            new Action() {
                                        @Override
                                        public boolean act(float delta) {
                                            // The effect sound plays only when soundStatus is 0.
                                            // It plays once per removed cell, right after that
                                            // cell's scale-up ends, so a clear of several cells
                                            // gives sounds 0.1 s apart.
                                            if (soundStatus==0) {
                                               Assets.effet.play();
                                            }
                                            // Returning true ends this action on its first frame.
                                            // The sequence then goes on to the fade instead of
                                            // replaying the sound every frame.
                                            return true;
                                        }}, alpha(0.0f,0.2f),removeActor()));
                                    // effect, star1, star2 and star3 are fields overwritten for
                                    // every matched cell. After the loop they refer only to the
                                    // last cell's actors, while earlier actors stay on the stage
                                    // until their own removal step.
                                    getStage().addActor(effect);
                                    star1 = new Image(star_c);
                                    star1.setSize(20 * ratioX, 20 * ratioY);
                                    // All three stars start at +47, +47 from the item position,
                                    // near the middle of the 93 x 94 burst. moveTo targets
                                    // absolute points: star1 goes to (-20, +120), star2 to (-47,
                                    // +47) and star3 to (+120, -20), all relative to the item
                                    // position.
                                    star1.setPosition(arrayItems[i][j].getposX() + 47 * ratioX, arrayItems[i][j].getposY() + 47 * ratioY);
                                    // Stars start 0.2 s after their burst's delay. For example,
                                    // the third match of one ID has its burst at 0.3 s and its
                                    // stars at 0.5 s. Each star moves for 0.5 s while fading out,
                                    // then removes itself.
                                    star1.addAction(sequence(delay(0.2f+eatItem1*0.1f), parallel(moveTo(arrayItems[i][j].getposX() - 20 * ratioX, arrayItems[i][j].getposY() + 120 * ratioY, 0.5f), alpha(0.0f,0.5f)), removeActor()));
                                    star2 = new Image(star_c);
                                    star2.setSize(20 * ratioX, 20 * ratioY);
                                    star2.setPosition(arrayItems[i][j].getposX() + 47 * ratioX, arrayItems[i][j].getposY() + 47 * ratioY);
                                    star2.addAction(sequence(delay(0.2f+eatItem1*0.1f), parallel(moveTo(arrayItems[i][j].getposX() - 47 * ratioX, arrayItems[i][j].getposY() + 47 * ratioY, 0.5f), alpha(0.0f,0.5f)), removeActor()));
                                    star3 = new Image(star_c);
                                    star3.setSize(20 * ratioX, 20 * ratioY);
                                    star3.setPosition(arrayItems[i][j].getposX() + 47 * ratioX, arrayItems[i][j].getposY() + 47 * ratioY);
                                    star3.addAction(sequence(delay(0.2f+eatItem1*0.1f), parallel(moveTo(arrayItems[i][j].getposX() + 120 * ratioX, arrayItems[i][j].getposY() - 20 * ratioY, 0.5f), alpha(0.0f,0.5f)), removeActor()));
                                    getStage().addActor(star1);
                                    getStage().addActor(star2);
                                    getStage().addActor(star3);
                                    break;
                                case 2:
                                    eatItem2++;
                                    TextureRegion reg2 = itemAtlas.findRegion("hieu-ung-2");
                                    TextureRegion star_c2 = itemAtlas.findRegion("star2");
                                    effect = new Image(reg2);
                                    effect.setSize(93 * ratioX, 94 * ratioY);
                                    effect.setOrigin(effect.getWidth()/2,effect.getHeight()/2);
                                    effect.setPosition(arrayItems[i][j].getposX(), arrayItems[i][j].getposY() - 5 * ratioY);
                                    effect.addAction(sequence(delay(eatItem2*0.1f),scaleTo(2.3f,2.3f,0.5f),
                                            new Action() {
                                        @Override
                                        public boolean act(float delta) {
                                            if (soundStatus==0){
                                                Assets.effet.play();
                                            }
                                            return true;
                                        }}, alpha(0.0f,0.2f),removeActor()));
                                    getStage().addActor(effect);
                                    star1 = new Image(star_c2);
                                    star1.setSize(20 * ratioX, 20 * ratioY);
                                    star1.setPosition(arrayItems[i][j].getposX() + 47 * ratioX, arrayItems[i][j].getposY() + 47 * ratioY);
                                    star1.addAction(sequence(delay(0.2f+eatItem2*0.1f), parallel(moveTo(arrayItems[i][j].getposX() - 20 * ratioX, arrayItems[i][j].getposY() + 120 * ratioY, 0.5f), alpha(0.0f,0.5f)), removeActor()));
                                    star2 = new Image(star_c2);
                                    star2.setSize(20 * ratioX, 20 * ratioY);
                                    star2.setPosition(arrayItems[i][j].getposX() + 47 * ratioX, arrayItems[i][j].getposY() + 47 * ratioY);
                                    star2.addAction(sequence(delay(0.2f+eatItem2*0.1f), parallel(moveTo(arrayItems[i][j].getposX() - 47 * ratioX, arrayItems[i][j].getposY() + 47 * ratioY, 0.5f), alpha(0.0f,0.5f)), removeActor()));
                                    star3 = new Image(star_c2);
                                    star3.setSize(20 * ratioX, 20 * ratioY);
                                    star3.setPosition(arrayItems[i][j].getposX() + 47 * ratioX, arrayItems[i][j].getposY() + 47 * ratioY);
                                    star3.addAction(sequence(delay(0.2f+eatItem2*0.1f), parallel(moveTo(arrayItems[i][j].getposX() + 120 * ratioX, arrayItems[i][j].getposY() - 20 * ratioY, 0.5f), alpha(0.0f,0.5f)), removeActor()));
                                    getStage().addActor(star1);
                                    getStage().addActor(star2);
                                    getStage().addActor(star3);
                                    break;
                                case 3:
                                    eatItem3++;
                                    TextureRegion reg3 = itemAtlas.findRegion("hieu-ung-3");
                                    TextureRegion star_c3 = itemAtlas.findRegion("star3");
                                    effect = new Image(reg3);
                                    effect.setSize(93 * ratioX, 94 * ratioY);
                                    effect.setOrigin(effect.getWidth()/2,effect.getHeight()/2);
                                    effect.setPosition(arrayItems[i][j].getposX(), arrayItems[i][j].getposY() - 5 * ratioY);
                                    effect.addAction(sequence(delay(eatItem3*0.1f),scaleTo(2.3f,2.3f,0.5f),
                                            new Action() {
                                        @Override
                                        public boolean act(float delta) {
                                            if (soundStatus==0){
                                                Assets.effet.play();
                                            }
                                            return true;
                                        }}, alpha(0.0f,0.2f),removeActor()));
                                    getStage().addActor(effect);
                                    star1 = new Image(star_c3);
                                    star1.setSize(20 * ratioX, 20 * ratioY);
                                    star1.setPosition(arrayItems[i][j].getposX() + 47 * ratioX, arrayItems[i][j].getposY() + 47 * ratioY);
                                    star1.addAction(sequence(delay(0.2f+eatItem3*0.1f), parallel(moveTo(arrayItems[i][j].getposX() - 20 * ratioX, arrayItems[i][j].getposY() + 120 * ratioY, 0.5f), alpha(0.0f,0.5f)), removeActor()));
                                    star2 = new Image(star_c3);
                                    star2.setSize(20 * ratioX, 20 * ratioY);
                                    star2.setPosition(arrayItems[i][j].getposX() + 47 * ratioX, arrayItems[i][j].getposY() + 47 * ratioY);
                                    star2.addAction(sequence(delay(0.2f+eatItem3*0.1f), parallel(moveTo(arrayItems[i][j].getposX() - 47 * ratioX, arrayItems[i][j].getposY() + 47 * ratioY, 0.5f), alpha(0.0f,0.5f)), removeActor()));
                                    star3 = new Image(star_c3);
                                    star3.setSize(20 * ratioX, 20 * ratioY);
                                    star3.setPosition(arrayItems[i][j].getposX() + 47 * ratioX, arrayItems[i][j].getposY() + 47 * ratioY);
                                    star3.addAction(sequence(delay(0.2f+eatItem3*0.1f), parallel(moveTo(arrayItems[i][j].getposX() + 120 * ratioX, arrayItems[i][j].getposY() - 20 * ratioY, 0.5f), alpha(0.0f,0.5f)), removeActor()));
                                    getStage().addActor(star1);
                                    getStage().addActor(star2);
                                    getStage().addActor(star3);
                                    break;
                                case 4:
                                    eatItem4++;
                                    TextureRegion reg4 = itemAtlas.findRegion("hieu-ung-4");
                                    TextureRegion star_c4 = itemAtlas.findRegion("star4");
                                    effect = new Image(reg4);
                                    effect.setSize(93 * ratioX, 94 * ratioY);
                                    effect.setOrigin(effect.getWidth()/2,effect.getHeight()/2);
                                    effect.setPosition(arrayItems[i][j].getposX(), arrayItems[i][j].getposY() - 5 * ratioY);
                                    effect.addAction(sequence(delay(eatItem4*0.1f),scaleTo(2.3f,2.3f,0.5f),
                                            new Action() {
                                        @Override
                                        public boolean act(float delta) {
                                            if (soundStatus==0){
                                                Assets.effet.play();
                                            }
                                            return true;
                                        }}, alpha(0.0f,0.2f),removeActor()));
                                    getStage().addActor(effect);
                                    star1 = new Image(star_c4);
                                    star1.setSize(20 * ratioX, 20 * ratioY);
                                    star1.setPosition(arrayItems[i][j].getposX() + 47 * ratioX, arrayItems[i][j].getposY() + 47 * ratioY);
                                    star1.addAction(sequence(delay(0.2f+eatItem4*0.1f), parallel(moveTo(arrayItems[i][j].getposX() - 20 * ratioX, arrayItems[i][j].getposY() + 120 * ratioY, 0.5f), alpha(0.0f,0.5f)), removeActor()));
                                    star2 = new Image(star_c4);
                                    star2.setSize(20 * ratioX, 20 * ratioY);
                                    star2.setPosition(arrayItems[i][j].getposX() + 47 * ratioX, arrayItems[i][j].getposY() + 47 * ratioY);
                                    star2.addAction(sequence(delay(0.2f+eatItem4*0.1f), parallel(moveTo(arrayItems[i][j].getposX() - 47 * ratioX, arrayItems[i][j].getposY() + 47 * ratioY, 0.5f), alpha(0.0f,0.5f)), removeActor()));
                                    star3 = new Image(star_c4);
                                    star3.setSize(20 * ratioX, 20 * ratioY);
                                    star3.setPosition(arrayItems[i][j].getposX() + 47 * ratioX, arrayItems[i][j].getposY() + 47 * ratioY);
                                    star3.addAction(sequence(delay(0.2f+eatItem4*0.1f), parallel(moveTo(arrayItems[i][j].getposX() + 120 * ratioX, arrayItems[i][j].getposY() - 20 * ratioY, 0.5f), alpha(0.0f,0.5f)), removeActor()));
                                    getStage().addActor(star1);
                                    getStage().addActor(star2);
                                    getStage().addActor(star3);
                                    break;
                                case 5:
                                    eatItem5++;
                                    TextureRegion reg5 = itemAtlas.findRegion("hieu-ung-5");
                                    TextureRegion star_c5 = itemAtlas.findRegion("star5");
                                    effect = new Image(reg5);
                                    effect.setSize(93 * ratioX, 94 * ratioY);
                                    effect.setOrigin(effect.getWidth()/2,effect.getHeight()/2);
                                    effect.setPosition(arrayItems[i][j].getposX(), arrayItems[i][j].getposY() - 5 * ratioY);
                                    effect.addAction(sequence(delay(eatItem5*0.1f),scaleTo(2.3f,2.3f,0.5f),
                                            new Action() {
                                        @Override
                                        public boolean act(float delta) {
                                            if (soundStatus==0){
                                                Assets.effet.play();
                                            }
                                            return true;
                                        }}, alpha(0.0f,0.2f),removeActor()));
                                    getStage().addActor(effect);
                                    star1 = new Image(star_c5);
                                    star1.setSize(20 * ratioX, 20 * ratioY);
                                    star1.setPosition(arrayItems[i][j].getposX() + 47 * ratioX, arrayItems[i][j].getposY() + 47 * ratioY);
                                    star1.addAction(sequence(delay(0.2f+eatItem5*0.1f), parallel(moveTo(arrayItems[i][j].getposX() - 20 * ratioX, arrayItems[i][j].getposY() + 120 * ratioY, 0.5f), alpha(0.0f,0.5f)), removeActor()));
                                    star2 = new Image(star_c5);
                                    star2.setSize(20 * ratioX, 20 * ratioY);
                                    star2.setPosition(arrayItems[i][j].getposX() + 47 * ratioX, arrayItems[i][j].getposY() + 47 * ratioY);
                                    star2.addAction(sequence(delay(0.2f+eatItem5*0.1f), parallel(moveTo(arrayItems[i][j].getposX() - 47 * ratioX, arrayItems[i][j].getposY() + 47 * ratioY, 0.5f), alpha(0.0f,0.5f)), removeActor()));
                                    star3 = new Image(star_c5);
                                    star3.setSize(20 * ratioX, 20 * ratioY);
                                    star3.setPosition(arrayItems[i][j].getposX() + 47 * ratioX, arrayItems[i][j].getposY() + 47 * ratioY);
                                    star3.addAction(sequence(delay(0.2f+eatItem5*0.1f), parallel(moveTo(arrayItems[i][j].getposX() + 120 * ratioX, arrayItems[i][j].getposY() - 20 * ratioY, 0.5f), alpha(0.0f,0.5f)), removeActor()));
                                    getStage().addActor(star1);
                                    getStage().addActor(star2);
                                    getStage().addActor(star3);
                                    break;
                                case 6:
                                    eatItem6++;
                                    TextureRegion reg6 = itemAtlas.findRegion("hieu-ung-6");
                                    // IDs 6 to 10 reuse the "star5" region for their stars; only
                                    // their burst region differs by ID.
                                    TextureRegion star_c6 = itemAtlas.findRegion("star5");
                                    effect = new Image(reg6);
                                    effect.setSize(93 * ratioX, 94 * ratioY);
                                    effect.setOrigin(effect.getWidth()/2,effect.getHeight()/2);
                                    effect.setPosition(arrayItems[i][j].getposX(), arrayItems[i][j].getposY() - 5 * ratioY);
                                    effect.addAction(sequence(delay(eatItem6*0.1f),scaleTo(2.3f,2.3f,0.5f),
                                            new Action() {
                                        @Override
                                        public boolean act(float delta) {
                                            if (soundStatus==0){
                                                Assets.effet.play();
                                            }
                                            return true;
                                        }}, alpha(0.0f,0.2f),removeActor()));
                                    getStage().addActor(effect);
                                    star1 = new Image(star_c6);
                                    star1.setSize(20 * ratioX, 20 * ratioY);
                                    star1.setPosition(arrayItems[i][j].getposX() + 47 * ratioX, arrayItems[i][j].getposY() + 47 * ratioY);
                                    star1.addAction(sequence(delay(0.2f+eatItem6*0.1f), parallel(moveTo(arrayItems[i][j].getposX() - 20 * ratioX, arrayItems[i][j].getposY() + 120 * ratioY, 0.5f), alpha(0.0f,0.5f)), removeActor()));
                                    star2 = new Image(star_c6);
                                    star2.setSize(20 * ratioX, 20 * ratioY);
                                    star2.setPosition(arrayItems[i][j].getposX() + 47 * ratioX, arrayItems[i][j].getposY() + 47 * ratioY);
                                    star2.addAction(sequence(delay(0.2f+eatItem6*0.1f), parallel(moveTo(arrayItems[i][j].getposX() - 47 * ratioX, arrayItems[i][j].getposY() + 47 * ratioY, 0.5f), alpha(0.0f,0.5f)), removeActor()));
                                    star3 = new Image(star_c6);
                                    star3.setSize(20 * ratioX, 20 * ratioY);
                                    star3.setPosition(arrayItems[i][j].getposX() + 47 * ratioX, arrayItems[i][j].getposY() + 47 * ratioY);
                                    star3.addAction(sequence(delay(0.2f+eatItem6*0.1f), parallel(moveTo(arrayItems[i][j].getposX() + 120 * ratioX, arrayItems[i][j].getposY() - 20 * ratioY, 0.5f), alpha(0.0f,0.5f)), removeActor()));
                                    getStage().addActor(star1);
                                    getStage().addActor(star2);
                                    getStage().addActor(star3);
                                    break;
                                case 7:
                                    eatItem7++;
                                    TextureRegion reg7 = itemAtlas.findRegion("hieu-ung-7");
                                    TextureRegion star_c7 = itemAtlas.findRegion("star5");
                                    effect = new Image(reg7);
                                    effect.setSize(93 * ratioX, 94 * ratioY);
                                    effect.setOrigin(effect.getWidth()/2,effect.getHeight()/2);
                                    effect.setPosition(arrayItems[i][j].getposX(), arrayItems[i][j].getposY() - 5 * ratioY);
                                    effect.addAction(sequence(delay(eatItem7*0.1f),scaleTo(2.3f,2.3f,0.5f),
                                            new Action() {
                                        @Override
                                        public boolean act(float delta) {
                                            if (soundStatus==0){
                                                Assets.effet.play();
                                            }
                                            return true;
                                        }}, alpha(0.0f,0.2f),removeActor()));
                                    getStage().addActor(effect);
                                    star1 = new Image(star_c7);
                                    star1.setSize(20 * ratioX, 20 * ratioY);
                                    star1.setPosition(arrayItems[i][j].getposX() + 47 * ratioX, arrayItems[i][j].getposY() + 47 * ratioY);
                                    star1.addAction(sequence(delay(0.2f+eatItem7*0.1f), parallel(moveTo(arrayItems[i][j].getposX() - 20 * ratioX, arrayItems[i][j].getposY() + 120 * ratioY, 0.5f), alpha(0.0f,0.5f)), removeActor()));
                                    star2 = new Image(star_c7);
                                    star2.setSize(20 * ratioX, 20 * ratioY);
                                    star2.setPosition(arrayItems[i][j].getposX() + 47 * ratioX, arrayItems[i][j].getposY() + 47 * ratioY);
                                    star2.addAction(sequence(delay(0.2f+eatItem7*0.1f), parallel(moveTo(arrayItems[i][j].getposX() - 47 * ratioX, arrayItems[i][j].getposY() + 47 * ratioY, 0.5f), alpha(0.0f,0.5f)), removeActor()));
                                    star3 = new Image(star_c7);
                                    star3.setSize(20 * ratioX, 20 * ratioY);
                                    star3.setPosition(arrayItems[i][j].getposX() + 47 * ratioX, arrayItems[i][j].getposY() + 47 * ratioY);
                                    star3.addAction(sequence(delay(0.2f+eatItem7*0.1f), parallel(moveTo(arrayItems[i][j].getposX() + 120 * ratioX, arrayItems[i][j].getposY() - 20 * ratioY, 0.5f), alpha(0.0f,0.5f)), removeActor()));
                                    getStage().addActor(star1);
                                    getStage().addActor(star2);
                                    getStage().addActor(star3);
                                    break;
                                case 8:
                                    eatItem8++;
                                    TextureRegion reg8 = itemAtlas.findRegion("hieu-ung-8");
                                    TextureRegion star_c8 = itemAtlas.findRegion("star5");
                                    effect = new Image(reg8);
                                    effect.setSize(93 * ratioX, 94 * ratioY);
                                    effect.setOrigin(effect.getWidth()/2,effect.getHeight()/2);
                                    effect.setPosition(arrayItems[i][j].getposX(), arrayItems[i][j].getposY() - 5 * ratioY);
                                    effect.addAction(sequence(delay(eatItem8*0.1f),scaleTo(2.3f,2.3f,0.5f),
                                            new Action() {
                                        @Override
                                        public boolean act(float delta) {
                                            if (soundStatus==0){
                                                Assets.effet.play();
                                            }
                                            return true;
                                        }}, alpha(0.0f,0.2f),removeActor()));
                                    getStage().addActor(effect);
                                    star1 = new Image(star_c8);
                                    star1.setSize(20 * ratioX, 20 * ratioY);
                                    star1.setPosition(arrayItems[i][j].getposX() + 47 * ratioX, arrayItems[i][j].getposY() + 47 * ratioY);
                                    star1.addAction(sequence(delay(0.2f+eatItem8*0.1f), parallel(moveTo(arrayItems[i][j].getposX() - 20 * ratioX, arrayItems[i][j].getposY() + 120 * ratioY, 0.5f), alpha(0.0f,0.5f)), removeActor()));
                                    star2 = new Image(star_c8);
                                    star2.setSize(20 * ratioX, 20 * ratioY);
                                    star2.setPosition(arrayItems[i][j].getposX() + 47 * ratioX, arrayItems[i][j].getposY() + 47 * ratioY);
                                    star2.addAction(sequence(delay(0.2f+eatItem8*0.1f), parallel(moveTo(arrayItems[i][j].getposX() - 47 * ratioX, arrayItems[i][j].getposY() + 47 * ratioY, 0.5f), alpha(0.0f,0.5f)), removeActor()));
                                    star3 = new Image(star_c8);
                                    star3.setSize(20 * ratioX, 20 * ratioY);
                                    star3.setPosition(arrayItems[i][j].getposX() + 47 * ratioX, arrayItems[i][j].getposY() + 47 * ratioY);
                                    star3.addAction(sequence(delay(0.2f+eatItem8*0.1f), parallel(moveTo(arrayItems[i][j].getposX() + 120 * ratioX, arrayItems[i][j].getposY() - 20 * ratioY, 0.5f), alpha(0.0f,0.5f)), removeActor()));
                                    getStage().addActor(star1);
                                    getStage().addActor(star2);
                                    getStage().addActor(star3);
                                    break;
                                case 9:
                                    eatItem9++;
                                    TextureRegion reg9 = itemAtlas.findRegion("hieu-ung-9");
                                    TextureRegion star_c9 = itemAtlas.findRegion("star5");
                                    effect = new Image(reg9);
                                    effect.setSize(93 * ratioX, 94 * ratioY);
                                    effect.setOrigin(effect.getWidth()/2,effect.getHeight()/2);
                                    effect.setPosition(arrayItems[i][j].getposX(), arrayItems[i][j].getposY() - 5 * ratioY);
                                    effect.addAction(sequence(delay(eatItem9*0.1f),scaleTo(2.3f,2.3f,0.5f),
                                            new Action() {
                                        @Override
                                        public boolean act(float delta) {
                                            if (soundStatus==0){
                                                Assets.effet.play();
                                            }
                                            return true;
                                        }}, alpha(0.0f,0.2f),removeActor()));
                                    getStage().addActor(effect);
                                    star1 = new Image(star_c9);
                                    star1.setSize(20 * ratioX, 20 * ratioY);
                                    star1.setPosition(arrayItems[i][j].getposX() + 47 * ratioX, arrayItems[i][j].getposY() + 47 * ratioY);
                                    star1.addAction(sequence(delay(0.2f+eatItem9*0.1f), parallel(moveTo(arrayItems[i][j].getposX() - 20 * ratioX, arrayItems[i][j].getposY() + 120 * ratioY, 0.5f), alpha(0.0f,0.5f)), removeActor()));
                                    star2 = new Image(star_c9);
                                    star2.setSize(20 * ratioX, 20 * ratioY);
                                    star2.setPosition(arrayItems[i][j].getposX() + 47 * ratioX, arrayItems[i][j].getposY() + 47 * ratioY);
                                    star2.addAction(sequence(delay(0.2f+eatItem9*0.1f), parallel(moveTo(arrayItems[i][j].getposX() - 47 * ratioX, arrayItems[i][j].getposY() + 47 * ratioY, 0.5f), alpha(0.0f,0.5f)), removeActor()));
                                    star3 = new Image(star_c9);
                                    star3.setSize(20 * ratioX, 20 * ratioY);
                                    star3.setPosition(arrayItems[i][j].getposX() + 47 * ratioX, arrayItems[i][j].getposY() + 47 * ratioY);
                                    star3.addAction(sequence(delay(0.2f+eatItem9*0.1f), parallel(moveTo(arrayItems[i][j].getposX() + 120 * ratioX, arrayItems[i][j].getposY() - 20 * ratioY, 0.5f), alpha(0.0f,0.5f)), removeActor()));
                                    getStage().addActor(star1);
                                    getStage().addActor(star2);
                                    getStage().addActor(star3);
                                    break;
                                case 10:
                                    eatItem10++;
                                    TextureRegion reg10 = itemAtlas.findRegion("hieu-ung-10");
                                    TextureRegion star_c10 = itemAtlas.findRegion("star5");
                                    effect = new Image(reg10);
                                    effect.setSize(93 * ratioX, 94 * ratioY);
                                    effect.setOrigin(effect.getWidth()/2,effect.getHeight()/2);
                                    effect.setPosition(arrayItems[i][j].getposX(), arrayItems[i][j].getposY() - 5 * ratioY);
                                    effect.addAction(sequence(delay(eatItem10*0.1f),scaleTo(2.3f,2.3f,0.5f),
                                            new Action() {
                                        @Override
                                        public boolean act(float delta) {
                                            if (soundStatus==0){
                                                Assets.effet.play();
                                            }
                                            return true;
                                        }}, alpha(0.0f,0.2f),removeActor()));
                                    getStage().addActor(effect);
                                    star1 = new Image(star_c10);
                                    star1.setSize(20 * ratioX, 20 * ratioY);
                                    star1.setPosition(arrayItems[i][j].getposX() + 47 * ratioX, arrayItems[i][j].getposY() + 47 * ratioY);
                                    star1.addAction(sequence(delay(0.2f+eatItem10*0.1f), parallel(moveTo(arrayItems[i][j].getposX() - 20 * ratioX, arrayItems[i][j].getposY() + 120 * ratioY, 0.5f), alpha(0.0f,0.5f)), removeActor()));
                                    star2 = new Image(star_c10);
                                    star2.setSize(20 * ratioX, 20 * ratioY);
                                    star2.setPosition(arrayItems[i][j].getposX() + 47 * ratioX, arrayItems[i][j].getposY() + 47 * ratioY);
                                    star2.addAction(sequence(delay(0.2f+eatItem10*0.1f), parallel(moveTo(arrayItems[i][j].getposX() - 47 * ratioX, arrayItems[i][j].getposY() + 47 * ratioY, 0.5f), alpha(0.0f,0.5f)), removeActor()));
                                    star3 = new Image(star_c10);
                                    star3.setSize(20 * ratioX, 20 * ratioY);
                                    star3.setPosition(arrayItems[i][j].getposX() + 47 * ratioX, arrayItems[i][j].getposY() + 47 * ratioY);
                                    star3.addAction(sequence(delay(0.2f+eatItem10*0.1f), parallel(moveTo(arrayItems[i][j].getposX() + 120 * ratioX, arrayItems[i][j].getposY() - 20 * ratioY, 0.5f), alpha(0.0f,0.5f)), removeActor()));
                                    getStage().addActor(star1);
                                    getStage().addActor(star2);
                                    getStage().addActor(star3);
                                    break;
                                default:
                                    itemAtlas.findRegion("hieu-ung-1");
                                    itemAtlas.findRegion("star1");
                                    break;
                            }
                            float _posX = 0, _posY = 0;
                            //Doi voi nhung o xoa dc di xuong thi set vi tri cho no de xoa
                            for (int iCount = 0; iCount < itemNo; iCount++) {
                                // listItemID holds IDs one lower than the board IDs, so a board ID
                                // of 3 matches entry 2. Only the first itemNo entries are checked.
                                // If several entries match, each one's count is raised and the
                                // position of the last match is used.
                                if (arrayItems[i][j].getID() == listItemID[iCount] + 1) {
                                    // The fly-to point is the target image's position shifted left
                                    // by 15 * ratioX and down by 10 * ratioY.
                                    _posX = listItemImage[iCount].getX()-15*ratioX;
                                    _posY = listItemImage[iCount].getY()-10*ratioY;
                                    // When x2No is above zero, each removed cell adds 2 instead of
                                    // 1 to the matched entry of listNoItem.
                                    if (x2No > 0) {
                                        listNoItem[iCount] = listNoItem[iCount] + 2;
                                    } else {
                                        listNoItem[iCount] = listNoItem[iCount] + 1;
                                    }
                                }
                            }
                            //Neu co vi tri x >0 thi set cho no xoa
                            if (_posX > 0) {
                                // 0 doubles as "no target", so only a positive x counts. A target
                                // whose x is 15 * ratioX or less is treated like no match, and the
                                // item shrinks in place. Timing is a 0.2 s bump to 1.05x, then 0.5
                                // s shrinking to half size while flying to the target, then
                                // removal: 0.7 s in all.
                                arrayItems[i][j].getItems().addAction(sequence(scaleTo(1.05f, 1.05f, 0.2f), parallel(scaleTo(0.5f, 0.5f, 0.5f), moveTo(_posX, _posY, 0.5f)), removeActor()));
                            } else {
                                // This uses the same 0.7 s timing without movement, so both
                                // branches leave the board at the same moment.
                                arrayItems[i][j].getItems().addAction(sequence(scaleTo(1.05f, 1.05f, 0.2f), scaleTo(0.5f, 0.5f, 0.5f), removeActor()));
                            }
                            // This runs once per removed cell, after listNoItem has been raised
                            // for that cell.
                            updateTextItems();
                            // Both grids are cleared only after every read of arrayItems[i][j]
                            // above. The queued actions hold their own reference to the actor, so
                            // the image keeps animating and removes itself from the stage after
                            // its slot is empty. A null arrayItemsUse entry makes later scans skip
                            // this cell.
                            arrayItemsUse[i - 1][j - 1] = null;
                            arrayItems[i][j] = null;
                        }
                    }
                }
            }
            // This runs once per call, after all removals have been queued, and only when the
            // selected cell held an image. It is separate from the delayed per-cell effect sounds.
            playSound();
        }
    }

}
