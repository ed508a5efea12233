package vn.galsario.monstersweep.screens;

import static com.badlogic.gdx.scenes.scene2d.actions.Actions.alpha;
import static com.badlogic.gdx.scenes.scene2d.actions.Actions.delay;
import static com.badlogic.gdx.scenes.scene2d.actions.Actions.moveTo;
import static com.badlogic.gdx.scenes.scene2d.actions.Actions.parallel;
import static com.badlogic.gdx.scenes.scene2d.actions.Actions.scaleTo;
import static com.badlogic.gdx.scenes.scene2d.actions.Actions.sequence;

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
 * Game board screen. deleteones clears all interior cells that share the selected item's ID,
 * animates each one and credits it to the level goals.
 */
public class GameLevelScreen extends AbstractScreen implements IScreen{
	/**
	 * These counts include the unscanned outer ring, so the playable area is (max_row-2) by
	 * (max_column-2).
	 */
	private int max_row=7;
	private int max_column=7;
	//Position ratio
	private float ratioX=AppSettings.getWorldPositionXRatio() ;
	private float ratioY=AppSettings.getWorldPositionYRatio();
	/**
	 * Number of valid entries in listItemID, listItemImage and listNoItem; the goal loop reads
	 * only these.
	 */
	private int itemNo=0;
	/**
	 * Goal item IDs, stored one lower than board item IDs.
	 */
	private int[] listItemID; 
	private Image[] listItemImage; 
	/**
	 * Running count per goal entry. Removals only increase it.
	 */
	private int[] listNoItem; 
	private int eatItem1=0;
	private int eatItem2=0;
	private int eatItem3=0;
	private int eatItem4=0;
	private int eatItem5=0;
	private int eatItem6=0;
	private int eatItem7=0;
	private int eatItem8=0;
	private int eatItem9=0;
	private int eatItem10=0;
	/**
	 * Holds only the most recently created effect. Each match replaces it while earlier effects
	 * keep running on the stage.
	 */
	private Image effect;
	private Image star1;
	private Image star2;
	private Image star3;
	/**
	 * Removes every item on the board that has the same ID as the selected item,
	 * playing its effect and star animations
	 */
	public void deleteones(){
		 // The stagger counters restart on every call, so each removal's animation begins from a
		 // 0.1 s delay.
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
		
		 float effectWidth=0;
		 float effectHeight=0;
		 float scaleBy=0;
		 
		 
		 // The whole method does nothing, and plays no sound, when the selected cell is empty or
		 // its item has no actor.
		 if(arrayItems[row_delete][column_delete]!=null && arrayItems[row_delete][column_delete].getItems()!=null){
			 // The ID is read once before the scan. The scan can null the selected cell itself, so
			 // it must not be reread inside the loop.
			 int id=arrayItems[row_delete][column_delete].getID();
			 // Only indices 1 to max_row-2 are scanned; with 7 that is 1..5 on each axis. Row and
			 // column 0 and 6 of arrayItems form an outer ring that is never cleared here.
			 for (int i = 1; i < max_row-1; i++) {
				 for (int j = 1; j < max_column-1; j++) {
					 // arrayItemsUse is offset by one from arrayItems, so cell [i][j] maps to
					 // [i-1][j-1]. The next line dereferences arrayItems[i][j] whenever this entry
					 // is non-null, so both arrays must be filled and cleared together.
					 if (arrayItemsUse[i-1][j-1]!=null) {
						 if(arrayItems[i][j].getID()==id){
							 // The origin is centred so the later scaleTo steps shrink the item
							 // toward its middle rather than its lower-left corner.
							 arrayItems[i][j].getItems().setOrigin(arrayItems[i][j].getItems().getWidth()/2.0f, arrayItems[i][j].getItems().getHeight()/2.0f);
							 switch (arrayItems[i][j].getID()) {
								case 1:
									effectWidth=93;
									effectHeight=94;
									scaleBy=2.3f;
									// Each ID keeps its own running count, used as a stagger. The
									// k-th match of an ID starts its effect after k*0.1 s and its
									// stars after 0.2+k*0.1 s. For example, the third match waits
									// 0.3 s and 0.5 s.
									eatItem1++;
									final TextureRegion effectRegion1 = itemAtlas.findRegion("hieu-ung-1");
									final TextureRegion star1Region = itemAtlas.findRegion("star1");
									effect=new Image(effectRegion1);
									// Sizes are in design units scaled by the screen ratios. With
									// ratioX 1.5, the 93-unit width becomes 139.5.
									effect.setSize(effectWidth*ratioX,effectHeight*ratioY);
									// Centring the origin makes the 2.3x growth expand evenly
									// around the item.
									effect.setOrigin(effect.getWidth()/2.0f, effect.getHeight()/2.0f);
									effect.setPosition(arrayItems[i][j].getposX(),arrayItems[i][j].getposY()-5*ratioY);
									// Effect timeline: wait, grow over 0.5 s, play the sound, fade
									// over 0.2 s, then leave the stage. For the first match that
									// totals 0.8 s.
									effect.addAction(sequence(
											delay(eatItem1*0.1f),
											scaleTo(scaleBy,scaleBy,0.5f),new Action() {	
												@Override
												public boolean act(float delta) {	
													// The sound plays only when soundStatus is 0.
													if(soundStatus==0){
														Assets.effet.play();
													}
													// Returning true ends this action after one frame,
													// so the sound fires once per effect before the fade
													// starts.
													return true;
												}
											},Actions.alpha(0,0.2f),
											Actions.removeActor()
									));
									getStage().addActor(effect);
									
									//star
									star1=new Image(star1Region);
									star1.setSize(20f*ratioX,20f*ratioY);
									// All three stars start at the same point, 47 design units
									// right of and above the item position. They then fly apart,
									// each fading out over the same 0.5 s as its move.
									star1.setPosition(arrayItems[i][j].getposX()+47*ratioX,arrayItems[i][j].getposY()+47*ratioY);
									// This star ends 20 units left of the item and 120 units above
									// it.
									star1.addAction(sequence(
											delay(0.2f+eatItem1*0.1f),
											parallel(moveTo(arrayItems[i][j].getposX()-20*ratioX,arrayItems[i][j].getposY()+120*ratioY, 0.5f),alpha(0, 0.5f)),
											Actions.removeActor()
									));
									star2=new Image(star1Region);
									star2.setSize(20*ratioX,20*ratioY);
									star2.setPosition(arrayItems[i][j].getposX()+47*ratioX,arrayItems[i][j].getposY()+47*ratioY);
									// This star ends 47 units left of the item at the same height
									// as its start.
									star2.addAction(sequence(
											delay(0.2f+eatItem1*0.1f),
											parallel(moveTo(arrayItems[i][j].getposX()-47*ratioX,arrayItems[i][j].getposY()+47*ratioY,0.5f),alpha(0, 0.5f)),
											Actions.removeActor()
									));
									star3=new Image(star1Region);
									star3.setSize(20*ratioX,20*ratioY);
									star3.setPosition(arrayItems[i][j].getposX()+47*ratioX,arrayItems[i][j].getposY()+47*ratioY);
									// This star ends 120 units right of the item and 20 units
									// below it.
									star3.addAction(sequence(
											delay(0.2f+eatItem1*0.1f),
											parallel(moveTo(arrayItems[i][j].getposX()+120*ratioX,arrayItems[i][j].getposY()-20*ratioY,0.5f),alpha(0, 0.5f)),
											Actions.removeActor()
									));
									// The stage keeps every added actor until its removeActor step
									// runs. Overwriting effect and star1..star3 on the next match
									// therefore does not stop the earlier animations.
									getStage().addActor(star1);
									getStage().addActor(star2);
									getStage().addActor(star3);
									break;
								case 2:
									effectWidth=93;
									effectHeight=94;
									scaleBy=2.3f;
									eatItem2++;
									final TextureRegion effectRegion2 = itemAtlas.findRegion("hieu-ung-2");
									final TextureRegion star2Region = itemAtlas.findRegion("star2");
									effect=new Image(effectRegion2);
									effect.setSize(effectWidth*ratioX,effectHeight*ratioY);
									effect.setOrigin(effect.getWidth()/2.0f, effect.getHeight()/2.0f);
									effect.setPosition(arrayItems[i][j].getposX(),arrayItems[i][j].getposY()-5*ratioY);
									effect.addAction(sequence(
											delay(eatItem2*0.1f),
											scaleTo(scaleBy,scaleBy,0.5f),new Action() {	
												@Override
												public boolean act(float delta) {	
													if(soundStatus==0){
														Assets.effet.play();
													}
													return true;
												}
											},Actions.alpha(0,0.2f),
											Actions.removeActor()
									));
									getStage().addActor(effect);
									
									//star
									star1=new Image(star2Region);
									star1.setSize(20f*ratioX,20f*ratioY);
									star1.setPosition(arrayItems[i][j].getposX()+47*ratioX,arrayItems[i][j].getposY()+47*ratioY);
									star1.addAction(sequence(
											delay(0.2f+eatItem2*0.1f),
											parallel(moveTo(arrayItems[i][j].getposX()-20*ratioX,arrayItems[i][j].getposY()+120*ratioY, 0.5f),alpha(0, 0.5f)),
											Actions.removeActor()
									));
									star2=new Image(star2Region);
									star2.setSize(20*ratioX,20*ratioY);
									star2.setPosition(arrayItems[i][j].getposX()+47*ratioX,arrayItems[i][j].getposY()+47*ratioY);
									star2.addAction(sequence(
											delay(0.2f+eatItem2*0.1f),
											parallel(moveTo(arrayItems[i][j].getposX()-47*ratioX,arrayItems[i][j].getposY()+47*ratioY,0.5f),alpha(0, 0.5f)),
											Actions.removeActor()
									));
									star3=new Image(star2Region);
									star3.setSize(20*ratioX,20*ratioY);
									star3.setPosition(arrayItems[i][j].getposX()+47*ratioX,arrayItems[i][j].getposY()+47*ratioY);
									star3.addAction(sequence(
											delay(0.2f+eatItem2*0.1f),
											parallel(moveTo(arrayItems[i][j].getposX()+120*ratioX,arrayItems[i][j].getposY()-20*ratioY,0.5f),alpha(0, 0.5f)),
											Actions.removeActor()
									));
									getStage().addActor(star1);
									getStage().addActor(star2);
									getStage().addActor(star3);
									break;
								case 3:
									effectWidth=93;
									effectHeight=94;
									scaleBy=2.3f;
									eatItem3++;
									final TextureRegion effectRegion3 = itemAtlas.findRegion("hieu-ung-3");
									final TextureRegion star3Region = itemAtlas.findRegion("star3");
									effect=new Image(effectRegion3);
									effect.setSize(effectWidth*ratioX,effectHeight*ratioY);
									effect.setOrigin(effect.getWidth()/2.0f, effect.getHeight()/2.0f);
									effect.setPosition(arrayItems[i][j].getposX(),arrayItems[i][j].getposY()-5*ratioY);
									effect.addAction(sequence(
											delay(eatItem3*0.1f),
											scaleTo(scaleBy,scaleBy,0.5f),new Action() {	
												@Override
												public boolean act(float delta) {	
													if(soundStatus==0){
														Assets.effet.play();
													}
													return true;
												}
											},Actions.alpha(0,0.2f),
											Actions.removeActor()
									));
									getStage().addActor(effect);
									
									//star
									star1=new Image(star3Region);
									star1.setSize(20f*ratioX,20f*ratioY);
									star1.setPosition(arrayItems[i][j].getposX()+47*ratioX,arrayItems[i][j].getposY()+47*ratioY);
									star1.addAction(sequence(
											delay(0.2f+eatItem3*0.1f),
											parallel(moveTo(arrayItems[i][j].getposX()-20*ratioX,arrayItems[i][j].getposY()+120*ratioY, 0.5f),alpha(0, 0.5f)),
											Actions.removeActor()
									));
									star2=new Image(star3Region);
									star2.setSize(20*ratioX,20*ratioY);
									star2.setPosition(arrayItems[i][j].getposX()+47*ratioX,arrayItems[i][j].getposY()+47*ratioY);
									star2.addAction(sequence(
											delay(0.2f+eatItem3*0.1f),
											parallel(moveTo(arrayItems[i][j].getposX()-47*ratioX,arrayItems[i][j].getposY()+47*ratioY,0.5f),alpha(0, 0.5f)),
											Actions.removeActor()
									));
									star3=new Image(star3Region);
									star3.setSize(20*ratioX,20*ratioY);
									star3.setPosition(arrayItems[i][j].getposX()+47*ratioX,arrayItems[i][j].getposY()+47*ratioY);
									star3.addAction(sequence(
											delay(0.2f+eatItem3*0.1f),
											parallel(moveTo(arrayItems[i][j].getposX()+120*ratioX,arrayItems[i][j].getposY()-20*ratioY,0.5f),alpha(0, 0.5f)),
											Actions.removeActor()
									));
									getStage().addActor(star1);
									getStage().addActor(star2);
									getStage().addActor(star3);
									break;
								case 4:
									effectWidth=93;
									effectHeight=94;
									scaleBy=2.3f;
									eatItem4++;
									final TextureRegion effectRegion4 = itemAtlas.findRegion("hieu-ung-4");
									final TextureRegion star4Region = itemAtlas.findRegion("star4");
									effect=new Image(effectRegion4);
									effect.setSize(effectWidth*ratioX,effectHeight*ratioY);
									effect.setOrigin(effect.getWidth()/2.0f, effect.getHeight()/2.0f);
									effect.setPosition(arrayItems[i][j].getposX(),arrayItems[i][j].getposY()-5*ratioY);
									effect.addAction(sequence(
											delay(eatItem4*0.1f),
											scaleTo(scaleBy,scaleBy,0.5f),new Action() {	
												@Override
												public boolean act(float delta) {	
													if(soundStatus==0){
														Assets.effet.play();
													}
													return true;
												}
											},Actions.alpha(0,0.2f),
											Actions.removeActor()
									));
									getStage().addActor(effect);
									
									//star
									star1=new Image(star4Region);
									star1.setSize(20f*ratioX,20f*ratioY);
									star1.setPosition(arrayItems[i][j].getposX()+47*ratioX,arrayItems[i][j].getposY()+47*ratioY);
									star1.addAction(sequence(
											delay(0.2f+eatItem4*0.1f),
											parallel(moveTo(arrayItems[i][j].getposX()-20*ratioX,arrayItems[i][j].getposY()+120*ratioY, 0.5f),alpha(0, 0.5f)),
											Actions.removeActor()
									));
									star2=new Image(star4Region);
									star2.setSize(20*ratioX,20*ratioY);
									star2.setPosition(arrayItems[i][j].getposX()+47*ratioX,arrayItems[i][j].getposY()+47*ratioY);
									star2.addAction(sequence(
											delay(0.2f+eatItem4*0.1f),
											parallel(moveTo(arrayItems[i][j].getposX()-47*ratioX,arrayItems[i][j].getposY()+47*ratioY,0.5f),alpha(0, 0.5f)),
											Actions.removeActor()
									));
									star3=new Image(star4Region);
									star3.setSize(20*ratioX,20*ratioY);
									star3.setPosition(arrayItems[i][j].getposX()+47*ratioX,arrayItems[i][j].getposY()+47*ratioY);
									star3.addAction(sequence(
											delay(0.2f+eatItem4*0.1f),
											parallel(moveTo(arrayItems[i][j].getposX()+120*ratioX,arrayItems[i][j].getposY()-20*ratioY,0.5f),alpha(0, 0.5f)),
											Actions.removeActor()
									));
									getStage().addActor(star1);
									getStage().addActor(star2);
									getStage().addActor(star3);
									break;
								case 5:
									effectWidth=93;
									effectHeight=94;
									scaleBy=2.3f;
									eatItem5++;
									final TextureRegion effectRegion5 = itemAtlas.findRegion("hieu-ung-5");
									final TextureRegion star5Region = itemAtlas.findRegion("star5");
									effect=new Image(effectRegion5);
									effect.setSize(effectWidth*ratioX,effectHeight*ratioY);
									effect.setOrigin(effect.getWidth()/2.0f, effect.getHeight()/2.0f);
									effect.setPosition(arrayItems[i][j].getposX(),arrayItems[i][j].getposY()-5*ratioY);
									effect.addAction(sequence(
											delay(eatItem5*0.1f),
											scaleTo(scaleBy,scaleBy,0.5f),new Action() {	
												@Override
												public boolean act(float delta) {	
													if(soundStatus==0){
														Assets.effet.play();
													}
													return true;
												}
											},Actions.alpha(0,0.2f),
											Actions.removeActor()
									));
									getStage().addActor(effect);
									
									//star
									star1=new Image(star5Region);
									star1.setSize(20f*ratioX,20f*ratioY);
									star1.setPosition(arrayItems[i][j].getposX()+47*ratioX,arrayItems[i][j].getposY()+47*ratioY);
									star1.addAction(sequence(
											delay(0.2f+eatItem5*0.1f),
											parallel(moveTo(arrayItems[i][j].getposX()-20*ratioX,arrayItems[i][j].getposY()+120*ratioY, 0.5f),alpha(0, 0.5f)),
											Actions.removeActor()
									));
									star2=new Image(star5Region);
									star2.setSize(20*ratioX,20*ratioY);
									star2.setPosition(arrayItems[i][j].getposX()+47*ratioX,arrayItems[i][j].getposY()+47*ratioY);
									star2.addAction(sequence(
											delay(0.2f+eatItem5*0.1f),
											parallel(moveTo(arrayItems[i][j].getposX()-47*ratioX,arrayItems[i][j].getposY()+47*ratioY,0.5f),alpha(0, 0.5f)),
											Actions.removeActor()
									));
									star3=new Image(star5Region);
									star3.setSize(20*ratioX,20*ratioY);
									star3.setPosition(arrayItems[i][j].getposX()+47*ratioX,arrayItems[i][j].getposY()+47*ratioY);
									star3.addAction(sequence(
											delay(0.2f+eatItem5*0.1f),
											parallel(moveTo(arrayItems[i][j].getposX()+120*ratioX,arrayItems[i][j].getposY()-20*ratioY,0.5f),alpha(0, 0.5f)),
											Actions.removeActor()
									));
									getStage().addActor(star1);
									getStage().addActor(star2);
									getStage().addActor(star3);
									break;
								case 6:
									effectWidth=93;
									effectHeight=94;
									scaleBy=2.3f;
									eatItem6++;
									final TextureRegion effectRegion6 = itemAtlas.findRegion("hieu-ung-6");
									// IDs 6 through 10 all look up the "star5" region for their
									// stars.
									final TextureRegion star6Region = itemAtlas.findRegion("star5");
									effect=new Image(effectRegion6);
									effect.setSize(effectWidth*ratioX,effectHeight*ratioY);
									effect.setOrigin(effect.getWidth()/2.0f, effect.getHeight()/2.0f);
									effect.setPosition(arrayItems[i][j].getposX(),arrayItems[i][j].getposY()-5*ratioY);
									effect.addAction(sequence(
											delay(eatItem6*0.1f),
											scaleTo(scaleBy,scaleBy,0.5f),new Action() {	
												@Override
												public boolean act(float delta) {	
													if(soundStatus==0){
														Assets.effet.play();
													}
													return true;
												}
											},Actions.alpha(0,0.2f),
											Actions.removeActor()
									));
									getStage().addActor(effect);
									
									//star
									star1=new Image(star6Region);
									star1.setSize(20f*ratioX,20f*ratioY);
									star1.setPosition(arrayItems[i][j].getposX()+47*ratioX,arrayItems[i][j].getposY()+47*ratioY);
									star1.addAction(sequence(
											delay(0.2f+eatItem6*0.1f),
											parallel(moveTo(arrayItems[i][j].getposX()-20*ratioX,arrayItems[i][j].getposY()+120*ratioY, 0.5f),alpha(0, 0.5f)),
											Actions.removeActor()
									));
									star2=new Image(star6Region);
									star2.setSize(20*ratioX,20*ratioY);
									star2.setPosition(arrayItems[i][j].getposX()+47*ratioX,arrayItems[i][j].getposY()+47*ratioY);
									star2.addAction(sequence(
											delay(0.2f+eatItem6*0.1f),
											parallel(moveTo(arrayItems[i][j].getposX()-47*ratioX,arrayItems[i][j].getposY()+47*ratioY,0.5f),alpha(0, 0.5f)),
											Actions.removeActor()
									));
									star3=new Image(star6Region);
									star3.setSize(20*ratioX,20*ratioY);
									star3.setPosition(arrayItems[i][j].getposX()+47*ratioX,arrayItems[i][j].getposY()+47*ratioY);
									star3.addAction(sequence(
											delay(0.2f+eatItem6*0.1f),
											parallel(moveTo(arrayItems[i][j].getposX()+120*ratioX,arrayItems[i][j].getposY()-20*ratioY,0.5f),alpha(0, 0.5f)),
											Actions.removeActor()
									));
									getStage().addActor(star1);
									getStage().addActor(star2);
									getStage().addActor(star3);
									break;
								case 7:
									effectWidth=93;
									effectHeight=94;
									scaleBy=2.3f;
									eatItem7++;
									final TextureRegion effectRegion7 = itemAtlas.findRegion("hieu-ung-7");
									final TextureRegion star7Region = itemAtlas.findRegion("star5");
									effect=new Image(effectRegion7);
									effect.setSize(effectWidth*ratioX,effectHeight*ratioY);
									effect.setOrigin(effect.getWidth()/2.0f, effect.getHeight()/2.0f);
									effect.setPosition(arrayItems[i][j].getposX(),arrayItems[i][j].getposY()-5*ratioY);
									effect.addAction(sequence(
											delay(eatItem7*0.1f),
											scaleTo(scaleBy,scaleBy,0.5f),new Action() {	
												@Override
												public boolean act(float delta) {	
													if(soundStatus==0){
														Assets.effet.play();
													}
													return true;
												}
											},Actions.alpha(0,0.2f),
											Actions.removeActor()
									));
									getStage().addActor(effect);
									
									//star
									star1=new Image(star7Region);
									star1.setSize(20f*ratioX,20f*ratioY);
									star1.setPosition(arrayItems[i][j].getposX()+47*ratioX,arrayItems[i][j].getposY()+47*ratioY);
									star1.addAction(sequence(
											delay(0.2f+eatItem7*0.1f),
											parallel(moveTo(arrayItems[i][j].getposX()-20*ratioX,arrayItems[i][j].getposY()+120*ratioY, 0.5f),alpha(0, 0.5f)),
											Actions.removeActor()
									));
									star2=new Image(star7Region);
									star2.setSize(20*ratioX,20*ratioY);
									star2.setPosition(arrayItems[i][j].getposX()+47*ratioX,arrayItems[i][j].getposY()+47*ratioY);
									star2.addAction(sequence(
											delay(0.2f+eatItem7*0.1f),
											parallel(moveTo(arrayItems[i][j].getposX()-47*ratioX,arrayItems[i][j].getposY()+47*ratioY,0.5f),alpha(0, 0.5f)),
											Actions.removeActor()
									));
									star3=new Image(star7Region);
									star3.setSize(20*ratioX,20*ratioY);
									star3.setPosition(arrayItems[i][j].getposX()+47*ratioX,arrayItems[i][j].getposY()+47*ratioY);
									star3.addAction(sequence(
											delay(0.2f+eatItem7*0.1f),
											parallel(moveTo(arrayItems[i][j].getposX()+120*ratioX,arrayItems[i][j].getposY()-20*ratioY,0.5f),alpha(0, 0.5f)),
											Actions.removeActor()
									));
									getStage().addActor(star1);
									getStage().addActor(star2);
									getStage().addActor(star3);
									break;
								case 8:
									effectWidth=93;
									effectHeight=94;
									scaleBy=2.3f;
									eatItem8++;
									final TextureRegion effectRegion8 = itemAtlas.findRegion("hieu-ung-8");
									final TextureRegion star8Region = itemAtlas.findRegion("star5");
									effect=new Image(effectRegion8);
									effect.setSize(effectWidth*ratioX,effectHeight*ratioY);
									effect.setOrigin(effect.getWidth()/2.0f, effect.getHeight()/2.0f);
									effect.setPosition(arrayItems[i][j].getposX(),arrayItems[i][j].getposY()-5*ratioY);
									effect.addAction(sequence(
											delay(eatItem8*0.1f),
											scaleTo(scaleBy,scaleBy,0.5f),new Action() {	
												@Override
												public boolean act(float delta) {	
													if(soundStatus==0){
														Assets.effet.play();
													}
													return true;
												}
											},Actions.alpha(0,0.2f),
											Actions.removeActor()
									));
									getStage().addActor(effect);
									
									//star
									star1=new Image(star8Region);
									star1.setSize(20f*ratioX,20f*ratioY);
									star1.setPosition(arrayItems[i][j].getposX()+47*ratioX,arrayItems[i][j].getposY()+47*ratioY);
									star1.addAction(sequence(
											delay(0.2f+eatItem8*0.1f),
											parallel(moveTo(arrayItems[i][j].getposX()-20*ratioX,arrayItems[i][j].getposY()+120*ratioY, 0.5f),alpha(0, 0.5f)),
											Actions.removeActor()
									));
									star2=new Image(star8Region);
									star2.setSize(20*ratioX,20*ratioY);
									star2.setPosition(arrayItems[i][j].getposX()+47*ratioX,arrayItems[i][j].getposY()+47*ratioY);
									star2.addAction(sequence(
											delay(0.2f+eatItem8*0.1f),
											parallel(moveTo(arrayItems[i][j].getposX()-47*ratioX,arrayItems[i][j].getposY()+47*ratioY,0.5f),alpha(0, 0.5f)),
											Actions.removeActor()
									));
									star3=new Image(star8Region);
									star3.setSize(20*ratioX,20*ratioY);
									star3.setPosition(arrayItems[i][j].getposX()+47*ratioX,arrayItems[i][j].getposY()+47*ratioY);
									star3.addAction(sequence(
											delay(0.2f+eatItem8*0.1f),
											parallel(moveTo(arrayItems[i][j].getposX()+120*ratioX,arrayItems[i][j].getposY()-20*ratioY,0.5f),alpha(0, 0.5f)),
											Actions.removeActor()
									));
									getStage().addActor(star1);
									getStage().addActor(star2);
									getStage().addActor(star3);
									break;
								case 9:
									effectWidth=93;
									effectHeight=94;
									scaleBy=2.3f;
									eatItem9++;
									final TextureRegion effectRegion9 = itemAtlas.findRegion("hieu-ung-9");
									final TextureRegion star9Region = itemAtlas.findRegion("star5");
									effect=new Image(effectRegion9);
									effect.setSize(effectWidth*ratioX,effectHeight*ratioY);
									effect.setOrigin(effect.getWidth()/2.0f, effect.getHeight()/2.0f);
									effect.setPosition(arrayItems[i][j].getposX(),arrayItems[i][j].getposY()-5*ratioY);
									effect.addAction(sequence(
											delay(eatItem9*0.1f),
											scaleTo(scaleBy,scaleBy,0.5f),new Action() {	
												@Override
												public boolean act(float delta) {	
													if(soundStatus==0){
														Assets.effet.play();
													}
													return true;
												}
											},Actions.alpha(0,0.2f),
											Actions.removeActor()
									));
									getStage().addActor(effect);
									
									//star
									star1=new Image(star9Region);
									star1.setSize(20f*ratioX,20f*ratioY);
									star1.setPosition(arrayItems[i][j].getposX()+47*ratioX,arrayItems[i][j].getposY()+47*ratioY);
									star1.addAction(sequence(
											delay(0.2f+eatItem9*0.1f),
											parallel(moveTo(arrayItems[i][j].getposX()-20*ratioX,arrayItems[i][j].getposY()+120*ratioY, 0.5f),alpha(0, 0.5f)),
											Actions.removeActor()
									));
									star2=new Image(star9Region);
									star2.setSize(20*ratioX,20*ratioY);
									star2.setPosition(arrayItems[i][j].getposX()+47*ratioX,arrayItems[i][j].getposY()+47*ratioY);
									star2.addAction(sequence(
											delay(0.2f+eatItem9*0.1f),
											parallel(moveTo(arrayItems[i][j].getposX()-47*ratioX,arrayItems[i][j].getposY()+47*ratioY,0.5f),alpha(0, 0.5f)),
											Actions.removeActor()
									));
									star3=new Image(star9Region);
									star3.setSize(20*ratioX,20*ratioY);
									star3.setPosition(arrayItems[i][j].getposX()+47*ratioX,arrayItems[i][j].getposY()+47*ratioY);
									star3.addAction(sequence(
											delay(0.2f+eatItem9*0.1f),
											parallel(moveTo(arrayItems[i][j].getposX()+120*ratioX,arrayItems[i][j].getposY()-20*ratioY,0.5f),alpha(0, 0.5f)),
											Actions.removeActor()
									));
									getStage().addActor(star1);
									getStage().addActor(star2);
									getStage().addActor(star3);
									break;
								case 10:
									effectWidth=93;
									effectHeight=94;
									scaleBy=2.3f;
									eatItem10++;
									final TextureRegion effectRegion10 = itemAtlas.findRegion("hieu-ung-10");
									final TextureRegion star10Region = itemAtlas.findRegion("star5");
									effect=new Image(effectRegion10);
									effect.setSize(effectWidth*ratioX,effectHeight*ratioY);
									effect.setOrigin(effect.getWidth()/2.0f, effect.getHeight()/2.0f);
									effect.setPosition(arrayItems[i][j].getposX(),arrayItems[i][j].getposY()-5*ratioY);
									effect.addAction(sequence(
											delay(eatItem10*0.1f),
											scaleTo(scaleBy,scaleBy,0.5f),new Action() {	
												@Override
												public boolean act(float delta) {
													if(soundStatus==0){
														Assets.effet.play();
													}
													return true;
												}
											},Actions.alpha(0,0.2f),
											Actions.removeActor()
									));
									getStage().addActor(effect);
									
									//star
									star1=new Image(star10Region);
									star1.setSize(20f*ratioX,20f*ratioY);
									star1.setPosition(arrayItems[i][j].getposX()+47*ratioX,arrayItems[i][j].getposY()+47*ratioY);
									star1.addAction(sequence(
											delay(0.2f+eatItem10*0.1f),
											parallel(moveTo(arrayItems[i][j].getposX()-20*ratioX,arrayItems[i][j].getposY()+120*ratioY, 0.5f),alpha(0, 0.5f)),
											Actions.removeActor()
									));
									star2=new Image(star10Region);
									star2.setSize(20*ratioX,20*ratioY);
									star2.setPosition(arrayItems[i][j].getposX()+47*ratioX,arrayItems[i][j].getposY()+47*ratioY);
									star2.addAction(sequence(
											delay(0.2f+eatItem10*0.1f),
											parallel(moveTo(arrayItems[i][j].getposX()-47*ratioX,arrayItems[i][j].getposY()+47*ratioY,0.5f),alpha(0, 0.5f)),
											Actions.removeActor()
									));
									star3=new Image(star10Region);
									star3.setSize(20*ratioX,20*ratioY);
									star3.setPosition(arrayItems[i][j].getposX()+47*ratioX,arrayItems[i][j].getposY()+47*ratioY);
									star3.addAction(sequence(
											delay(0.2f+eatItem10*0.1f),
											parallel(moveTo(arrayItems[i][j].getposX()+120*ratioX,arrayItems[i][j].getposY()-20*ratioY,0.5f),alpha(0, 0.5f)),
											Actions.removeActor()
									));
									getStage().addActor(star1);
									getStage().addActor(star2);
									getStage().addActor(star3);
									break;
								default:
									final TextureRegion effectRegion = itemAtlas.findRegion("hieu-ung-1");
									final TextureRegion star = itemAtlas.findRegion("star1");
									
									break;
								}
							 
								// A zero _posX means no goal icon was found for this item, which
								// sends it down the shrink-in-place path below.
								float _posX=0;
								float _posY=0;
								//Count the item toward its goal and find the goal icon to fly to
								for (int iCount = 0; iCount < itemNo; iCount++) {
									// Goal IDs in listItemID are one lower than item IDs. For
									// example, goal entry 2 matches items with ID 3. If several
									// entries match, each one is counted and the last one sets the
									// target position.
									if(arrayItems[i][j].getID()==listItemID[iCount]+1){
										_posX=listItemImage[iCount].getX()-15*ratioX;
										_posY=listItemImage[iCount].getY()-10*ratioY;
										// While x2No is positive, each cleared item adds 2 to its
										// goal count instead of 1.
										if(x2No>0){
											listNoItem[iCount]=listNoItem[iCount]+2;
										}else{
											listNoItem[iCount]=listNoItem[iCount]+1;	
										}
										
									}
								}
								// Only a positive target X counts as a found goal. A goal icon
								// whose X is 15*ratioX or less gives _posX of 0 or below, so that
								// item shrinks in place instead of flying.
								if(_posX>0){
									// Pop to 1.05 over 0.2 s, then shrink to half size over 0.5 s
									// while moving to a point 15 units left of and 10 units below
									// the goal icon.
									arrayItems[i][j].getItems().addAction(
											sequence(
													scaleTo(1.05f,1.05f,0.2f),
													parallel(scaleTo(0.5f,0.5f,0.5f),moveTo(_posX,_posY,0.5f)),
													Actions.removeActor()
											)
									);
								}else{
									arrayItems[i][j].getItems().addAction(
											sequence(
													scaleTo(1.05f,1.05f,0.2f),
													scaleTo(0.5f,0.5f,0.5f),
													Actions.removeActor()
											)
									);
								}

								// The goal labels are refreshed once per removed item, right after
								// its count changes.
								updateTextItems();
								
								// Both grids are cleared at once, while the actor's animation is
								// still playing. The cell is therefore free immediately, and the
								// actor removes itself from the stage when its sequence ends.
								arrayItemsUse[i-1][j-1]=null;
								arrayItems[i][j]=null;
							 }
						}
				}	
			 }
			 // The sound plays once per call whenever the selected cell held an item, even if no
			 // other cell matched.
			 playSound();
		 }
		 
	}
	private TextureAtlas itemAtlas;
	/**
	 * Any positive value doubles the goal credit for each removed item.
	 */
	private int x2No;
	
	
	
	/**
	 * Cell whose item ID picks what deleteones removes. It must be set before the call.
	 */
	private int row_delete=0;
	private int column_delete=0;
	/**
	 * Full grid including the outer ring, indexed [row][column].
	 */
	private Items arrayItems[][];
	/**
	 * Interior-only grid, one smaller on each side. A non-null entry marks an occupied cell.
	 */
	private String arrayItemsUse[][];
	/**
	 * 0 means sound is on; any other value keeps the removal effects silent.
	 */
	private int soundStatus;

}
