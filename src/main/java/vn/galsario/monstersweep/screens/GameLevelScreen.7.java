package vn.galsario.monstersweep.screens;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.Action;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.moribitotech.mtx.interfaces.IScreen;
import com.moribitotech.mtx.screen.AbstractScreen;
import com.moribitotech.mtx.settings.AppSettings;
import vn.galsario.monstersweep.assets.Assets;
import vn.galsario.monstersweep.models.Items;

import static com.badlogic.gdx.scenes.scene2d.actions.Actions.*;

/**
 * Level screen. delete1 removes one board item with its effects, sound and score changes.
 */
public class GameLevelScreen extends AbstractScreen implements IScreen {
    private Image effect;
    private int[] listNoItem;
    private int[] listItemID;
    private Image[] listItemImage;
    private Image star1, star2, star3;
    /**
     * The ratios are read once, when the screen object is built, so later changes in AppSettings
     * are not picked up. Sizes and offsets in this class are written unscaled and multiplied by
     * these ratios.
     */
    private float ratioX = AppSettings.getWorldPositionXRatio();
    private float ratioY = AppSettings.getWorldPositionYRatio();
    /**
     * eatItem1 to eatItem10 count removals of that ID within the current delete1 call and are
     * reset at its start. itemNo is how many entries of the listed-item arrays are in use.
     */
    private int score = 0, scoreadd = 0,

    itemNo = 0, eatItem1 = 0, eatItem2 = 0, eatItem3 = 0, eatItem4 = 0,
            eatItem5 = 0, eatItem6 = 0, eatItem7 = 0, eatItem8 = 0,
            eatItem9 = 0, eatItem10 = 0;
    /**
     * The cell that delete1 removes, in arrayItems indices. The caller sets it, and both values
     * must be at least 1.
     */
    private int  row_delete=0, column_delete=0;
    /**
     * arrayItems[r][c] and arrayItemsUse[r-1][c-1] describe the same cell, and delete1 clears
     * both.
     */
    private Items[][] arrayItems;
    private String[][] arrayItemsUse;

    private TextureAtlas itemAtlas,  dialogAtlas;
    /**
     * While positive, each removed item adds 2 to its entry in listNoItem instead of 1.
     */
    private int x2No;
    /**
     * The effect sound plays only when this is 0.
     */
    private int soundStatus;


    /**
     * Removes the item at (row_delete, column_delete) from the board. It shows a rotating hint
     * image, a per-ID burst with three stars and an effect sound. If the item's ID matches a
     * listed entry, the item flies to that entry's image, adds its value to score and scoreadd,
     * and raises that entry's count. The caller sets row_delete and column_delete before calling.
     */
    public void delete1() {
        // The per-ID counters are reset on every call, and only the matching one is incremented
        // below, so it is always 1 when read. The burst delay is therefore 0.1 s and the star
        // delay 0.3 s on every call.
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

        // An empty cell, or one whose actor is null, is skipped entirely: no counters, score,
        // effects or fly-out. Only the counter reset above and playSound below still run.
        if (arrayItems[row_delete][column_delete] != null && arrayItems[row_delete][column_delete].getItems() != null ) {
            // arrayItemsUse is offset by one from arrayItems, so cell (r, c) here is (r-1, c-1)
            // there. row_delete and column_delete must both be at least 1, or this line throws
            // ArrayIndexOutOfBoundsException.
            arrayItemsUse[row_delete - 1][column_delete - 1] = null;

            // Centering the origin makes the scaleTo steps below scale the item about its middle
            // instead of its lower-left corner.
            arrayItems[row_delete][column_delete].getItems().setOrigin(arrayItems[row_delete][column_delete].getItems().getWidth() / 2, arrayItems[row_delete][column_delete].getItems().getHeight() / 2); // điểm neo
            Image effadd = new Image(dialogAtlas.findRegion("hieu-ung-hint-delete-1-monster"));
            // At ratio 1 this puts the hint image's centre at (44.5, 38) from the item's position.
            // That is close to the centre of the 93 by 94 burst placed at that position below.
            effadd.setSize(249 * ratioX, 256 * ratioY);
            effadd.setPosition(arrayItems[row_delete][column_delete].getposX() - 80 * ratioX, arrayItems[row_delete][column_delete].getposY() - 90 * ratioY);
            effadd.setOrigin(effadd.getWidth() / 2, effadd.getHeight() / 2); // điểm neo

            // The hint image turns 30 degrees about its centre over 0.5 s, then removes itself, so
            // no reference to it is kept.
            effadd.addAction(sequence(rotateTo(30, 0.5f), removeActor()));
            // Added before the burst and stars, so it is drawn beneath them.
            getStage().addActor(effadd);


            TextureRegion star,effectRegion ;

            // Each ID from 1 to 10 picks its own burst region. Only IDs 1 to 5 have their own star
            // region.
            switch (arrayItems[row_delete][column_delete].getID()) {
                case 1:
                    eatItem1++;
                    effectRegion = itemAtlas.findRegion("hieu-ung-1");
                    star = itemAtlas.findRegion("star1");
                    // effect and star1 to star3 are fields overwritten on every call. Actors from
                    // earlier calls stay on the stage until their own removeActor runs.
                    effect = new Image(effectRegion);
                    effect.setSize(93 * ratioX, 94 * ratioY);
                    effect.setOrigin(effect.getWidth() / 2, effect.getHeight() / 2); // điểm neo
                    // The burst is placed at the item's position, 5 units lower. It then scales
                    // about its centre to 2.3 times, about 214 by 216 units at ratio 1.
                    effect.setPosition(arrayItems[row_delete][column_delete].getposX(), arrayItems[row_delete][column_delete].getposY() - 5 * ratioY);
                    // Order is wait, grow over 0.5 s, play the sound, fade over 0.2 s, then
                    // remove. With the 0.1 s delay, the sound fires at the peak, 0.6 s after the
                    // call.
                    effect.addAction(sequence(
                            delay(eatItem1 * 0.1f),
                            scaleTo(2.3f, 2.3f, 0.5f),
                            new Action() {
                                @Override
                                public boolean act(float delta) {
                                    if(soundStatus==0)
                                        Assets.effet.play();
                                    return true;
                                }
                            },alpha(0.0f, 0.2f), removeActor()));
                    getStage().addActor(effect);


                    star1 = new Image(star);
                    star1.setSize(20 * ratioX, 20 * ratioY);
                    // All three stars start at (+47, +47) scaled units from the item's position.
                    // At ratio 1 the moves below are (-67, +73) for star1, (-94, 0) for star2 and
                    // (+73, -67) for star3. So star1 and star3 fly out mirror-wise across the
                    // diagonal and star2 goes straight left.
                    star1.setPosition(arrayItems[row_delete][column_delete].getposX() + 47 * ratioX, arrayItems[row_delete][column_delete].getposY() + 47 * ratioY);
                    // Stars wait 0.2 s longer than the burst, so they leave while it is still
                    // growing. They fade out over the same 0.5 s in which they move.
                    star1.addAction(sequence(
                            delay(0.2f + eatItem1 * 0.1f),
                            parallel(
                                    moveTo(arrayItems[row_delete][column_delete].getposX() - 20 * ratioX, arrayItems[row_delete][column_delete].getposY() + 120 * ratioY, 0.5f),
                                    alpha(0.0f, 0.5f)),
                            removeActor()
                    ));

                    star2 = new Image(star);
                    star2.setSize(20 * ratioX, 20 * ratioY);
                    star2.setPosition(arrayItems[row_delete][column_delete].getposX() + 47 * ratioX, arrayItems[row_delete][column_delete].getposY() + 47 * ratioY);
                    star2.addAction(sequence(
                            delay(0.2f + eatItem1 * 0.1f),
                            parallel(
                                    moveTo(arrayItems[row_delete][column_delete].getposX() - 47 * ratioX, arrayItems[row_delete][column_delete].getposY() + 47 * ratioY, 0.5f),
                                    alpha(0.0f, 0.5f)),
                            removeActor()
                    ));

                    star3 = new Image(star);
                    star3.setSize(20 * ratioX, 20 * ratioY);
                    star3.setPosition(arrayItems[row_delete][column_delete].getposX() + 47 * ratioX, arrayItems[row_delete][column_delete].getposY() + 47 * ratioY);
                    star3.addAction(sequence(
                            delay(0.2f + eatItem1 * 0.1f),
                            parallel(
                                    moveTo(arrayItems[row_delete][column_delete].getposX() + 120 * ratioX, arrayItems[row_delete][column_delete].getposY() - 20 * ratioY, 0.5f),
                                    alpha(0.0f, 0.5f)),
                            removeActor()
                    ));

                    // The stars are added after the burst, so they draw above it.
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
                    effect.setOrigin(effect.getWidth() / 2, effect.getHeight() / 2); // điểm neo
                    effect.setPosition(arrayItems[row_delete][column_delete].getposX(), arrayItems[row_delete][column_delete].getposY() - 5 * ratioY);
                    effect.addAction(sequence(
                            delay(eatItem2 * 0.1f),
                            scaleTo(2.3f, 2.3f, 0.5f),
                            new Action() {
                                @Override
                                public boolean act(float delta) {
                                    if(soundStatus==0)
                                        Assets.effet.play();
                                    return true;
                                }
                            }, alpha(0.0f, 0.2f), removeActor()));
                    getStage().addActor(effect);

                    star1 = new Image(star);
                    star1.setSize(20 * ratioX, 20 * ratioY);
                    star1.setPosition(arrayItems[row_delete][column_delete].getposX() + 47 * ratioX, arrayItems[row_delete][column_delete].getposY() + 47 * ratioY);
                    star1.addAction(sequence(
                            delay(0.2f + eatItem2 * 0.1f),
                            parallel(moveTo(arrayItems[row_delete][column_delete].getposX() - 20 * ratioX, arrayItems[row_delete][column_delete].getposY() + 120 * ratioY, 0.5f),
                                    alpha(0.0f, 0.5f)),
                            removeActor()
                    ));

                    star2 = new Image(star);
                    star2.setSize(20 * ratioX, 20 * ratioY);
                    star2.setPosition(arrayItems[row_delete][column_delete].getposX() + 47 * ratioX, arrayItems[row_delete][column_delete].getposY() + 47 * ratioY);
                    star2.addAction(sequence(
                            delay(0.2f + eatItem2 * 0.1f),
                            parallel(moveTo(arrayItems[row_delete][column_delete].getposX() - 47 * ratioX, arrayItems[row_delete][column_delete].getposY() + 47 * ratioY, 0.5f),
                                    alpha(0.0f, 0.5f)),
                            removeActor()
                    ));

                    star3 = new Image(star);
                    star3.setSize(20 * ratioX, 20 * ratioY);
                    star3.setPosition(arrayItems[row_delete][column_delete].getposX() + 47 * ratioX, arrayItems[row_delete][column_delete].getposY() + 47 * ratioY);
                    star3.addAction(sequence(
                            delay(0.2f + eatItem2 * 0.1f),
                            parallel(moveTo(arrayItems[row_delete][column_delete].getposX() + 120 * ratioX, arrayItems[row_delete][column_delete].getposY() - 20 * ratioY, 0.5f),
                                    alpha(0.0f, 0.5f)),
                            removeActor()
                    ));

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
                    effect.setOrigin(effect.getWidth() / 2, effect.getHeight() / 2); // điểm neo
                    effect.setPosition(arrayItems[row_delete][column_delete].getposX(), arrayItems[row_delete][column_delete].getposY() - 5 * ratioY);
                    effect.addAction(sequence(
                            delay(eatItem3 * 0.1f),
                            scaleTo(2.3f, 2.3f, 0.5f),
                            new Action() {
                                @Override
                                public boolean act(float delta) {
                                    if(soundStatus==0)
                                        Assets.effet.play();
                                    return true;
                                }
                            },alpha(0.0f, 0.2f), removeActor()));
                    getStage().addActor(effect);

                    star1 = new Image(star);
                    star1.setSize(20 * ratioX, 20 * ratioY);
                    star1.setPosition(arrayItems[row_delete][column_delete].getposX() + 47 * ratioX, arrayItems[row_delete][column_delete].getposY() + 47 * ratioY);
                    star1.addAction(sequence(
                            delay(0.2f + eatItem3 * 0.1f),
                            parallel(
                                    moveTo(arrayItems[row_delete][column_delete].getposX() - 20 * ratioX, arrayItems[row_delete][column_delete].getposY() + 120 * ratioY, 0.5f),
                                    alpha(0.0f, 0.5f)),
                            removeActor()
                    ));

                    star2 = new Image(star);
                    star2.setSize(20 * ratioX, 20 * ratioY);
                    star2.setPosition(arrayItems[row_delete][column_delete].getposX() + 47 * ratioX, arrayItems[row_delete][column_delete].getposY() + 47 * ratioY);
                    star2.addAction(sequence(
                            delay(0.2f + eatItem3 * 0.1f),
                            parallel(
                                    moveTo(arrayItems[row_delete][column_delete].getposX() - 47 * ratioX, arrayItems[row_delete][column_delete].getposY() + 47 * ratioY, 0.5f),
                                    alpha(0.0f, 0.5f)),
                            removeActor()
                    ));

                    star3 = new Image(star);
                    star3.setSize(20 * ratioX, 20 * ratioY);
                    star3.setPosition(arrayItems[row_delete][column_delete].getposX() + 47 * ratioX, arrayItems[row_delete][column_delete].getposY() + 47 * ratioY);
                    star3.addAction(sequence(
                            delay(0.2f + eatItem3 * 0.1f),
                            parallel(
                                    moveTo(arrayItems[row_delete][column_delete].getposX() + 120 * ratioX, arrayItems[row_delete][column_delete].getposY() - 20 * ratioY, 0.5f),
                                    alpha(0.0f, 0.5f)),
                            removeActor()
                    ));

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
                    effect.setOrigin(effect.getWidth() / 2, effect.getHeight() / 2); // điểm neo
                    effect.setPosition(arrayItems[row_delete][column_delete].getposX(), arrayItems[row_delete][column_delete].getposY() - 5 * ratioY);
                    effect.addAction(sequence(
                            delay(eatItem4 * 0.1f),
                            scaleTo(2.3f, 2.3f, 0.5f),
                            new Action() {
                                @Override
                                public boolean act(float delta) {
                                    if(soundStatus==0)
                                        Assets.effet.play();
                                    return true;
                                }
                            },alpha(0.0f, 0.2f), removeActor()));
                    getStage().addActor(effect);

                    star1 = new Image(star);
                    star1.setSize(20 * ratioX, 20 * ratioY);
                    star1.setPosition(arrayItems[row_delete][column_delete].getposX() + 47 * ratioX, arrayItems[row_delete][column_delete].getposY() + 47 * ratioY);
                    star1.addAction(sequence(
                            delay(0.2f + eatItem4 * 0.1f),
                            parallel(
                                    moveTo(arrayItems[row_delete][column_delete].getposX() - 20 * ratioX, arrayItems[row_delete][column_delete].getposY() + 120 * ratioY, 0.5f),
                                    alpha(0.0f, 0.5f)),
                            removeActor()
                    ));

                    star2 = new Image(star);
                    star2.setSize(20 * ratioX, 20 * ratioY);
                    star2.setPosition(arrayItems[row_delete][column_delete].getposX() + 47 * ratioX, arrayItems[row_delete][column_delete].getposY() + 47 * ratioY);
                    star2.addAction(sequence(
                            delay(0.2f + eatItem4 * 0.1f),
                            parallel(
                                    moveTo(arrayItems[row_delete][column_delete].getposX() - 47 * ratioX, arrayItems[row_delete][column_delete].getposY() + 47 * ratioY, 0.5f),
                                    alpha(0.0f, 0.5f)),
                            removeActor()
                    ));

                    star3 = new Image(star);
                    star3.setSize(20 * ratioX, 20 * ratioY);
                    star3.setPosition(arrayItems[row_delete][column_delete].getposX() + 47 * ratioX, arrayItems[row_delete][column_delete].getposY() + 47 * ratioY);
                    star3.addAction(sequence(
                            delay(0.2f + eatItem4 * 0.1f),
                            parallel(
                                    moveTo(arrayItems[row_delete][column_delete].getposX() + 120 * ratioX, arrayItems[row_delete][column_delete].getposY() - 20 * ratioY, 0.5f),
                                    alpha(0.0f, 0.5f)),
                            removeActor()
                    ));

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
                    effect.setOrigin(effect.getWidth() / 2, effect.getHeight() / 2); // điểm neo
                    effect.setPosition(arrayItems[row_delete][column_delete].getposX(), arrayItems[row_delete][column_delete].getposY() - 5 * ratioY);
                    effect.addAction(sequence(
                            delay(eatItem5 * 0.1f),
                            scaleTo(2.3f, 2.3f, 0.5f),
                            new Action() {
                                @Override
                                public boolean act(float delta) {
                                    if(soundStatus==0)
                                        Assets.effet.play();
                                    return true;
                                }
                            },alpha(0.0f, 0.2f), removeActor()));
                    getStage().addActor(effect);

                    star1 = new Image(star);
                    star1.setSize(20 * ratioX, 20 * ratioY);
                    star1.setPosition(arrayItems[row_delete][column_delete].getposX() + 47 * ratioX, arrayItems[row_delete][column_delete].getposY() + 47 * ratioY);
                    star1.addAction(sequence(
                            delay(0.2f + eatItem5 * 0.1f),
                            parallel(
                                    moveTo(arrayItems[row_delete][column_delete].getposX() - 20 * ratioX, arrayItems[row_delete][column_delete].getposY() + 120 * ratioY, 0.5f),
                                    alpha(0.0f, 0.5f)),
                            removeActor()
                    ));

                    star2 = new Image(star);
                    star2.setSize(20 * ratioX, 20 * ratioY);
                    star2.setPosition(arrayItems[row_delete][column_delete].getposX() + 47 * ratioX, arrayItems[row_delete][column_delete].getposY() + 47 * ratioY);
                    star2.addAction(sequence(
                            delay(0.2f + eatItem5 * 0.1f),
                            parallel(
                                    moveTo(arrayItems[row_delete][column_delete].getposX() - 47 * ratioX, arrayItems[row_delete][column_delete].getposY() + 47 * ratioY, 0.5f),
                                    alpha(0.0f, 0.5f)),
                            removeActor()
                    ));

                    star3 = new Image(star);
                    star3.setSize(20 * ratioX, 20 * ratioY);
                    star3.setPosition(arrayItems[row_delete][column_delete].getposX() + 47 * ratioX, arrayItems[row_delete][column_delete].getposY() + 47 * ratioY);
                    star3.addAction(sequence(
                            delay(0.2f + eatItem5 * 0.1f),
                            parallel(
                                    moveTo(arrayItems[row_delete][column_delete].getposX() + 120 * ratioX, arrayItems[row_delete][column_delete].getposY() - 20 * ratioY, 0.5f),
                                    alpha(0.0f, 0.5f)),
                            removeActor()
                    ));

                    getStage().addActor(star1);
                    getStage().addActor(star2);
                    getStage().addActor(star3);
                    break;
                // IDs 6 to 10 reuse the star5 region with their own burst region. Otherwise these
                // cases repeat ID 1 with their own counter.
                case 6:
                    eatItem6++;
                    effectRegion = itemAtlas.findRegion("hieu-ung-6");
                    star = itemAtlas.findRegion("star5");
                    effect = new Image(effectRegion);
                    effect.setSize(93 * ratioX, 94 * ratioY);
                    effect.setOrigin(effect.getWidth() / 2, effect.getHeight() / 2); // điểm neo
                    effect.setPosition(arrayItems[row_delete][column_delete].getposX(), arrayItems[row_delete][column_delete].getposY() - 5 * ratioY);
                    effect.addAction(sequence(
                            delay(eatItem6 * 0.1f),
                            scaleTo(2.3f, 2.3f, 0.5f),
                            new Action() {
                                @Override
                                public boolean act(float delta) {
                                    if(soundStatus==0)
                                        Assets.effet.play();
                                    return true;
                                }
                            },alpha(0.0f, 0.2f), removeActor()));
                    getStage().addActor(effect);

                    star1 = new Image(star);
                    star1.setSize(20 * ratioX, 20 * ratioY);
                    star1.setPosition(arrayItems[row_delete][column_delete].getposX() + 47 * ratioX, arrayItems[row_delete][column_delete].getposY() + 47 * ratioY);
                    star1.addAction(sequence(
                            delay(0.2f + eatItem6 * 0.1f),
                            parallel(
                                    moveTo(arrayItems[row_delete][column_delete].getposX() - 20 * ratioX, arrayItems[row_delete][column_delete].getposY() + 120 * ratioY, 0.5f),
                                    alpha(0.0f, 0.5f)),
                            removeActor()
                    ));

                    star2 = new Image(star);
                    star2.setSize(20 * ratioX, 20 * ratioY);
                    star2.setPosition(arrayItems[row_delete][column_delete].getposX() + 47 * ratioX, arrayItems[row_delete][column_delete].getposY() + 47 * ratioY);
                    star2.addAction(sequence(
                            delay(0.2f + eatItem6 * 0.1f),
                            parallel(
                                    moveTo(arrayItems[row_delete][column_delete].getposX() - 47 * ratioX, arrayItems[row_delete][column_delete].getposY() + 47 * ratioY, 0.5f),
                                    alpha(0.0f, 0.5f)),
                            removeActor()
                    ));

                    star3 = new Image(star);
                    star3.setSize(20 * ratioX, 20 * ratioY);
                    star3.setPosition(arrayItems[row_delete][column_delete].getposX() + 47 * ratioX, arrayItems[row_delete][column_delete].getposY() + 47 * ratioY);
                    star3.addAction(sequence(
                            delay(0.2f + eatItem6 * 0.1f),
                            parallel(
                                    moveTo(arrayItems[row_delete][column_delete].getposX() + 120 * ratioX, arrayItems[row_delete][column_delete].getposY() - 20 * ratioY, 0.5f),
                                    alpha(0.0f, 0.5f)),
                            removeActor()
                    ));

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
                    effect.setOrigin(effect.getWidth() / 2, effect.getHeight() / 2); // điểm neo
                    effect.setPosition(arrayItems[row_delete][column_delete].getposX(), arrayItems[row_delete][column_delete].getposY() - 5 * ratioY);
                    effect.addAction(sequence(
                            delay(eatItem7 * 0.1f),
                            scaleTo(2.3f, 2.3f, 0.5f),
                            new Action() {
                                @Override
                                public boolean act(float delta) {
                                    if(soundStatus==0)
                                        Assets.effet.play();
                                    return true;
                                }
                            },alpha(0.0f, 0.2f), removeActor()));
                    getStage().addActor(effect);

                    star1 = new Image(star);
                    star1.setSize(20 * ratioX, 20 * ratioY);
                    star1.setPosition(arrayItems[row_delete][column_delete].getposX() + 47 * ratioX, arrayItems[row_delete][column_delete].getposY() + 47 * ratioY);
                    star1.addAction(sequence(
                            delay(0.2f + eatItem7 * 0.1f),
                            parallel(
                                    moveTo(arrayItems[row_delete][column_delete].getposX() - 20 * ratioX, arrayItems[row_delete][column_delete].getposY() + 120 * ratioY, 0.5f),
                                    alpha(0.0f, 0.5f)),
                            removeActor()
                    ));

                    star2 = new Image(star);
                    star2.setSize(20 * ratioX, 20 * ratioY);
                    star2.setPosition(arrayItems[row_delete][column_delete].getposX() + 47 * ratioX, arrayItems[row_delete][column_delete].getposY() + 47 * ratioY);
                    star2.addAction(sequence(
                            delay(0.2f + eatItem7 * 0.1f),
                            parallel(
                                    moveTo(arrayItems[row_delete][column_delete].getposX() - 47 * ratioX, arrayItems[row_delete][column_delete].getposY() + 47 * ratioY, 0.5f),
                                    alpha(0.0f, 0.5f)),
                            removeActor()
                    ));

                    star3 = new Image(star);
                    star3.setSize(20 * ratioX, 20 * ratioY);
                    star3.setPosition(arrayItems[row_delete][column_delete].getposX() + 47 * ratioX, arrayItems[row_delete][column_delete].getposY() + 47 * ratioY);
                    star3.addAction(sequence(
                            delay(0.2f + eatItem7 * 0.1f),
                            parallel(
                                    moveTo(arrayItems[row_delete][column_delete].getposX() + 120 * ratioX, arrayItems[row_delete][column_delete].getposY() - 20 * ratioY, 0.5f),
                                    alpha(0.0f, 0.5f)),
                            removeActor()
                    ));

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
                    effect.setOrigin(effect.getWidth() / 2, effect.getHeight() / 2); // điểm neo
                    effect.setPosition(arrayItems[row_delete][column_delete].getposX(), arrayItems[row_delete][column_delete].getposY() - 5 * ratioY);
                    effect.addAction(sequence(
                            delay(eatItem8 * 0.1f),
                            scaleTo(2.3f, 2.3f, 0.5f),
                            new Action() {
                                @Override
                                public boolean act(float delta) {
                                    if(soundStatus==0)
                                        Assets.effet.play();
                                    return true;
                                }
                            },alpha(0.0f, 0.2f), removeActor()));
                    getStage().addActor(effect);

                    star1 = new Image(star);
                    star1.setSize(20 * ratioX, 20 * ratioY);
                    star1.setPosition(arrayItems[row_delete][column_delete].getposX() + 47 * ratioX, arrayItems[row_delete][column_delete].getposY() + 47 * ratioY);
                    star1.addAction(sequence(
                            delay(0.2f + eatItem8 * 0.1f),
                            parallel(
                                    moveTo(arrayItems[row_delete][column_delete].getposX() - 20 * ratioX, arrayItems[row_delete][column_delete].getposY() + 120 * ratioY, 0.5f),
                                    alpha(0.0f, 0.5f)),
                            removeActor()
                    ));

                    star2 = new Image(star);
                    star2.setSize(20 * ratioX, 20 * ratioY);
                    star2.setPosition(arrayItems[row_delete][column_delete].getposX() + 47 * ratioX, arrayItems[row_delete][column_delete].getposY() + 47 * ratioY);
                    star2.addAction(sequence(
                            delay(0.2f + eatItem8 * 0.1f),
                            parallel(
                                    moveTo(arrayItems[row_delete][column_delete].getposX() - 47 * ratioX, arrayItems[row_delete][column_delete].getposY() + 47 * ratioY, 0.5f),
                                    alpha(0.0f, 0.5f)),
                            removeActor()
                    ));

                    star3 = new Image(star);
                    star3.setSize(20 * ratioX, 20 * ratioY);
                    star3.setPosition(arrayItems[row_delete][column_delete].getposX() + 47 * ratioX, arrayItems[row_delete][column_delete].getposY() + 47 * ratioY);
                    star3.addAction(sequence(
                            delay(0.2f + eatItem8 * 0.1f),
                            parallel(
                                    moveTo(arrayItems[row_delete][column_delete].getposX() + 120 * ratioX, arrayItems[row_delete][column_delete].getposY() - 20 * ratioY, 0.5f),
                                    alpha(0.0f, 0.5f)),
                            removeActor()
                    ));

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
                    effect.setOrigin(effect.getWidth() / 2, effect.getHeight() / 2); // điểm neo
                    effect.setPosition(arrayItems[row_delete][column_delete].getposX(), arrayItems[row_delete][column_delete].getposY() - 5 * ratioY);
                    effect.addAction(sequence(
                            delay(eatItem9 * 0.1f),
                            scaleTo(2.3f, 2.3f, 0.5f),
                            new Action() {
                                @Override
                                public boolean act(float delta) {
                                    if(soundStatus==0)
                                        Assets.effet.play();
                                    return true;
                                }
                            },alpha(0.0f, 0.2f), removeActor()));
                    getStage().addActor(effect);

                    star1 = new Image(star);
                    star1.setSize(20 * ratioX, 20 * ratioY);
                    star1.setPosition(arrayItems[row_delete][column_delete].getposX() + 47 * ratioX, arrayItems[row_delete][column_delete].getposY() + 47 * ratioY);
                    star1.addAction(sequence(
                            delay(0.2f + eatItem9 * 0.1f),
                            parallel(
                                    moveTo(arrayItems[row_delete][column_delete].getposX() - 20 * ratioX, arrayItems[row_delete][column_delete].getposY() + 120 * ratioY, 0.5f),
                                    alpha(0.0f, 0.5f)),
                            removeActor()
                    ));

                    star2 = new Image(star);
                    star2.setSize(20 * ratioX, 20 * ratioY);
                    star2.setPosition(arrayItems[row_delete][column_delete].getposX() + 47 * ratioX, arrayItems[row_delete][column_delete].getposY() + 47 * ratioY);
                    star2.addAction(sequence(
                            delay(0.2f + eatItem9 * 0.1f),
                            parallel(
                                    moveTo(arrayItems[row_delete][column_delete].getposX() - 47 * ratioX, arrayItems[row_delete][column_delete].getposY() + 47 * ratioY, 0.5f),
                                    alpha(0.0f, 0.5f)),
                            removeActor()
                    ));

                    star3 = new Image(star);
                    star3.setSize(20 * ratioX, 20 * ratioY);
                    star3.setPosition(arrayItems[row_delete][column_delete].getposX() + 47 * ratioX, arrayItems[row_delete][column_delete].getposY() + 47 * ratioY);
                    star3.addAction(sequence(
                            delay(0.2f + eatItem9 * 0.1f),
                            parallel(
                                    moveTo(arrayItems[row_delete][column_delete].getposX() + 120 * ratioX, arrayItems[row_delete][column_delete].getposY() - 20 * ratioY, 0.5f),
                                    alpha(0.0f, 0.5f)),
                            removeActor()
                    ));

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
                    effect.setOrigin(effect.getWidth() / 2, effect.getHeight() / 2); // điểm neo
                    effect.setPosition(arrayItems[row_delete][column_delete].getposX(), arrayItems[row_delete][column_delete].getposY() - 5 * ratioY);
                    effect.addAction(sequence(
                            delay(eatItem10 * 0.1f),
                            scaleTo(2.3f, 2.3f, 0.5f),
                            new Action() {
                                @Override
                                public boolean act(float delta) {
                                    if(soundStatus==0)
                                        Assets.effet.play();
                                    return true;
                                }
                            },alpha(0.0f, 0.2f), removeActor()));
                    getStage().addActor(effect);

                    star1 = new Image(star);
                    star1.setSize(20 * ratioX, 20 * ratioY);
                    star1.setPosition(arrayItems[row_delete][column_delete].getposX() + 47 * ratioX, arrayItems[row_delete][column_delete].getposY() + 47 * ratioY);
                    star1.addAction(sequence(
                            delay(0.2f + eatItem10 * 0.1f),
                            parallel(
                                    moveTo(arrayItems[row_delete][column_delete].getposX() - 20 * ratioX, arrayItems[row_delete][column_delete].getposY() + 120 * ratioY, 0.5f),
                                    alpha(0.0f, 0.5f)),
                            removeActor()
                    ));

                    star2 = new Image(star);
                    star2.setSize(20 * ratioX, 20 * ratioY);
                    star2.setPosition(arrayItems[row_delete][column_delete].getposX() + 47 * ratioX, arrayItems[row_delete][column_delete].getposY() + 47 * ratioY);
                    star2.addAction(sequence(
                            delay(0.2f + eatItem10 * 0.1f),
                            parallel(
                                    moveTo(arrayItems[row_delete][column_delete].getposX() - 47 * ratioX, arrayItems[row_delete][column_delete].getposY() + 47 * ratioY, 0.5f),
                                    alpha(0.0f, 0.5f)),
                            removeActor()
                    ));

                    star3 = new Image(star);
                    star3.setSize(20 * ratioX, 20 * ratioY);
                    star3.setPosition(arrayItems[row_delete][column_delete].getposX() + 47 * ratioX, arrayItems[row_delete][column_delete].getposY() + 47 * ratioY);
                    star3.addAction(sequence(
                            delay(0.2f + eatItem10 * 0.1f),
                            parallel(
                                    moveTo(arrayItems[row_delete][column_delete].getposX() + 120 * ratioX, arrayItems[row_delete][column_delete].getposY() - 20 * ratioY, 0.5f),
                                    alpha(0.0f, 0.5f)),
                            removeActor()
                    ));

                    getStage().addActor(star1);
                    getStage().addActor(star2);
                    getStage().addActor(star3);
                    break;
                // Any other ID gets no burst, no stars and no effect sound, and touches no
                // counter. The target search, score check and removal below still run.
                default:
                    TextureRegion effErr = itemAtlas.findRegion("hieu-ung-1");
                    TextureRegion starErr = itemAtlas.findRegion("star1");
                    break;
            }

            // Both start at 0, which the check below reads as "no matching entry".
            float _posX = 0,_posY = 0;
            // listItemID, listItemImage and listNoItem are parallel arrays read by the same index.
            // Each needs at least itemNo entries.
            for (int iCount = 0; iCount < itemNo; iCount++) {
                // listItemID holds IDs one lower than the item IDs, hence the +1. An entry of 2
                // matches an item with ID 3. Every matching entry gets counted, and the last match
                // decides the fly-to position.
                if (arrayItems[row_delete][column_delete].getID() == this.listItemID[iCount]+1) {
                    // The target is the matching image's position less (15, 10) scaled units.
                    _posX = this.listItemImage[iCount].getX() - 15 * ratioX;
                    _posY = this.listItemImage[iCount].getY() - 10 * ratioY;

                    if(this.x2No > 0)
                        this.listNoItem[iCount] += 2;
                    else
                        this.listNoItem[iCount] ++;
                }
            }

            // _posX stays 0 when no listed entry matched, so 0 doubles as "no target". A match
            // whose image sits at or left of 15 * ratioX also lands in the else branch. Only items
            // with a target add to score and scoreadd.
            if (_posX > 0) {
                this.score += arrayItems[row_delete][column_delete].getValue();
                this.scoreadd += arrayItems[row_delete][column_delete].getValue();

                // The item grows to 1.05 over 0.2 s, then shrinks to half size while flying to the
                // target over 0.5 s, and removes itself. The action sits on the item's own actor,
                // so it keeps running after the cell is cleared.
                arrayItems[row_delete][column_delete].getItems()
                        .addAction(sequence(scaleTo(1.05f, 1.05f, 0.2f),
                                parallel(scaleTo(0.5f, 0.5f, 0.5f),
                                        moveTo(_posX, _posY, 0.5f)), removeActor()));



            }
            else
            {
                // Without a target, the item grows and shrinks in place with the same timings,
                // then removes itself.
                arrayItems[row_delete][column_delete].getItems()
                        .addAction(sequence(scaleTo(1.05f, 1.05f, 0.2f),

                                        scaleTo(0.5f, 0.5f, 0.5f), removeActor()
                                ));
            }

            // Runs after listNoItem is updated and while the cell still holds the item.
            updateTextItems();
            // The cell is cleared only after every read of it in this method. Clearing it earlier
            // would make the getID, getValue and getItems calls above throw NullPointerException.
            // Actions already queued keep running, because their targets were computed and their
            // actors captured when they were built.
            arrayItems[row_delete][column_delete] = null;
            arrayItemsUse[row_delete - 1][column_delete - 1] = null;
        }
        // This sits outside the guard, so it runs on every call, even when the cell was empty.
        this.playSound();
    }

}
