/*
 * Builds a slide-in dialog for buying several units of one hint item with in-game coins. The
 * constructor works out the unit price from the item ID, then builds the shadow, board, item icon,
 * buttons and labels in a fixed order. show() adds the group to the screen's stage and slides it
 * into view. The plus and minus buttons change the shared quantity and total fields and refresh
 * the labels. The yes button charges the total to the screen's coins, passes the quantity to
 * DataCenter and closes the dialog.
 */
package vn.galsario.monstersweep.models;

import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.moribitotech.mtx.scene2d.ui.ButtonLight;
import com.moribitotech.mtx.screen.AbstractScreen;
import com.moribitotech.mtx.settings.AppSettings;

import vn.galsario.monstersweep.assets.Assets;
import vn.galsario.monstersweep.data.DataCenter;
import vn.galsario.monstersweep.interfaces.DialogInterface;
import vn.galsario.monstersweep.screens.GameLevelScreen;
import vn.galsario.monstersweep.screens.GameLevelScreen66;
import vn.galsario.monstersweep.utils.ContantUtils;

public class DialogBuyItem extends Group implements DialogInterface {

	AbstractScreen screen;
	private TextureAtlas dialogAtlas,buttonAtlas,itemAtlas;
	private Image mShadow;
	ButtonLight background,btnconfirmyes,btnconfirmno;
	ButtonLight btnhintItem,btnadd,btnsub;
	private Label labelitemvalue,labelitemno;
	private Label.LabelStyle style,style2;
	private float ratioX,ratioY;
	/**
	 * When this is 1, every cast of screen uses GameLevelScreen; any other value casts to
	 * GameLevelScreen66. A screen of the other class throws ClassCastException on first use.
	 */
	private int idscreen;
	/**
	 * itemno is the chosen quantity, itemvalueone the unit price and itemvalue the running total.
	 * The listeners keep itemvalue equal to itemno*itemvalueone.
	 */
	private int itemID,itemno,itemvalue,itemvalueone;
	
	
	public DialogBuyItem(int _idscreen ,AbstractScreen _screen,TextureAtlas _dialogAtlas,TextureAtlas _buttonAtlas,TextureAtlas _itemAtlas,Label.LabelStyle _style,Label.LabelStyle _style2,int _itemID){

		idscreen = _idscreen;
		screen= _screen;
		dialogAtlas = _dialogAtlas;
		buttonAtlas = _buttonAtlas;
		itemAtlas = _itemAtlas;
		style = _style;
		style2 = _style2;
		itemID = _itemID;
		itemno = 1;
		// The price and total must be set before setUpDialogElements runs, because setUpLabel
		// prints itemvalue.
		itemvalueone = getValue(itemID);
		itemvalue = itemno*itemvalueone;
		setUpDialogElements();
	}
	
	@Override
	public void setUpDialogElements() {
		// The ratios are read first because every size and position in the setup methods below is
		// scaled by them.
		ratioX = AppSettings.getWorldPositionXRatio();
		ratioY = AppSettings.getWorldPositionYRatio();
		setUpbg();
		setUpButton();
		setUpButtonLisster();
		setUpLabel();

	}

	@Override
	public void setUpbg() {
		// The shadow is added first so it is drawn beneath the board, and it spans the whole
		// screen from the origin.
		mShadow = new Image(dialogAtlas.findRegion("shadow"));
		mShadow.setSize(AppSettings.SCREEN_W, AppSettings.SCREEN_H);
		mShadow.setPosition(0, 0);
		addActor(mShadow);
		background = new ButtonLight(100, 100, dialogAtlas.findRegion("board-buy-items"), true);
		background.setSize(720*ratioX, 391*ratioY); 
        background.setPosition(0, 493*ratioY);
        addActor(background);
        // IDs outside 1 to 5 fall back to the hint-die-all icon, while getValue prices them at 0.
        switch (itemID) {
		case 1:
			btnhintItem = new ButtonLight(100, 100, itemAtlas.findRegion("hint-die-all"), true);
			break;
		case 2:
			btnhintItem = new ButtonLight(100, 100, itemAtlas.findRegion("hint-x2"), true);
			break;
		case 3:
			btnhintItem = new ButtonLight(100, 100, itemAtlas.findRegion("hint-move"), true);
			break;
		case 4:
			btnhintItem = new ButtonLight(100, 100, itemAtlas.findRegion("hint-delete-1-monster"), true);
			break;
		case 5:
			btnhintItem = new ButtonLight(100, 100, itemAtlas.findRegion("hint-delete-1-loai-monster"), true);
			break;
		default:
			btnhintItem = new ButtonLight(100, 100, itemAtlas.findRegion("hint-die-all"), true);
			break;
		}
		btnhintItem.setSize(108*ratioX, 108*ratioY);
		btnhintItem.setPosition(314*ratioX,646*ratioY);
        addActor(btnhintItem);
        
	}

	@Override
	public void setUpButton() {
		btnconfirmyes = new ButtonLight(100, 100, buttonAtlas.findRegion("btn-confirm-yes"), true);
		btnconfirmyes.setSize(150*ratioX, 67*ratioY); 
        // Centering the origin makes the scaleTo press effect in setUpButtonLisster shrink the
        // button around its middle.
        btnconfirmyes.setOrigin(btnconfirmyes.getWidth() / 2,
        		btnconfirmyes.getHeight() / 2);
        btnconfirmyes.setPosition(529*ratioX, 517*ratioY);
        addActor(btnconfirmyes);
        
        btnconfirmno = new ButtonLight(100, 100, buttonAtlas.findRegion("btn-confirm-no"), true);
        btnconfirmno.setSize(150*ratioX, 67*ratioY); 
        btnconfirmno.setOrigin(btnconfirmno.getWidth() / 2,
        		btnconfirmno.getHeight() / 2);
        btnconfirmno.setPosition(56*ratioX, 517*ratioY);
        addActor(btnconfirmno);
        
        btnadd = new ButtonLight(100, 100, buttonAtlas.findRegion("button-add"), true);
        btnadd.setSize(85*ratioX, 85*ratioY); 
        btnadd.setOrigin(btnadd.getWidth() / 2,
        		btnadd.getHeight() / 2);
        btnadd.setPosition(555*ratioX, 661*ratioY);
        btnadd.addListener(new ClickListener() {
			
			@Override
			public boolean touchDown(InputEvent event, float x, float y, int pointer, int button){
				return super.touchDown(event, x, y, pointer, button);
			}
			@Override
			public void touchUp(InputEvent event, float x, float y, int pointer,int button) {
				super.touchUp(event, x, y, pointer, button);
			}
			@Override
			public void clicked(InputEvent event, float x, float y) {
				
				// play sounds
				if (DataCenter.getInstance().getSound() == 0) {
					Assets.buttonSound.play();
				}
				if(idscreen == 1){
					// Raises the quantity only while the coins pay for one more item and the count
					// is below 9, so itemno stays within 1 to 9. For example, with a unit price of
					// 50 and 100 coins, going from 1 to 2 is allowed, and from 2 to 3 is refused.
					if(((GameLevelScreen) screen).getCoin() >= ((itemno +1)*itemvalueone)&&itemno<9){
						itemno++;
						itemvalue+=itemvalueone;
						updateText();
					}
				}else{
					// This is the same quantity rule as the branch above, checked against the
					// GameLevelScreen66 coin count.
					if(((GameLevelScreen66) screen).getCoin() >= ((itemno +1)*itemvalueone)&&itemno<9){
						itemno++;
						itemvalue+=itemvalueone;
						updateText();
					}
				}
				
				
				
				super.clicked(event, x, y);
			}
		});
        addActor(btnadd);
        btnsub = new ButtonLight(100, 100, buttonAtlas.findRegion("button-remove"), true);
        btnsub.setSize(85*ratioX, 85*ratioY); 
        btnsub.setOrigin(btnsub.getWidth() / 2,
        		btnsub.getHeight() / 2);
        btnsub.setPosition(82*ratioX, 661*ratioY);
        btnsub.addListener(new ClickListener() {
			
			@Override
			public boolean touchDown(InputEvent event, float x, float y, int pointer, int button){
				return super.touchDown(event, x, y, pointer, button);
			}
			@Override
			public void touchUp(InputEvent event, float x, float y, int pointer,int button) {
				super.touchUp(event, x, y, pointer, button);
			}
			@Override
			public void clicked(InputEvent event, float x, float y) {
				
				// play sounds
				if (DataCenter.getInstance().getSound() == 0) {
					Assets.buttonSound.play();
				}
				// The quantity never drops below 1. The total is recomputed from the quantity
				// rather than decremented; with a price of 50, going from 3 to 2 gives 100.
				if(itemno>1){
					itemno--;
					itemvalue = itemno*itemvalueone;
					updateText();
				}
				
				
				super.clicked(event, x, y);
			}
		});
        addActor(btnsub);
		
	}

	@Override
	public void setUpButtonLisster() {
		btnconfirmyes.addListener(new ClickListener() {
			
			@Override
			public boolean touchDown(InputEvent event, float x, float y, int pointer, int button){
				// The button shrinks to 95% while pressed, as press feedback.
				btnconfirmyes.addAction(Actions.scaleTo(0.95f, 0.95f));
				return super.touchDown(event, x, y, pointer, button);
			}
			@Override
			public void touchUp(InputEvent event, float x, float y, int pointer,int button) {
				btnconfirmyes.addAction(Actions.scaleTo(1f, 1f));
				super.touchUp(event, x, y, pointer, button);
			}
			@Override
			public void clicked(InputEvent event, float x, float y) {
				
				// The scale is reset here as well as in touchUp, so the button ends at full size
				// after a click.
				btnconfirmyes.addAction(Actions.scaleTo(1f, 1f));
				// play sounds
				if (DataCenter.getInstance().getSound() == 0) {
					Assets.buttonSound.play();
				}
				int newcoin;
				if(idscreen == 1){
					// Subtracts the current total from the screen's coins, then refreshes the
					// screen's coin text.
					newcoin = ((GameLevelScreen) screen).getCoin() - itemvalue;
					((GameLevelScreen) screen).setCoin(newcoin);
					((GameLevelScreen) screen).updateTextCoin();
				}else{
					newcoin = ((GameLevelScreen66) screen).getCoin() - itemvalue;
					((GameLevelScreen66) screen).setCoin(newcoin);
					((GameLevelScreen66) screen).updateTextCoin();
				}
				// Passes the chosen quantity, not the total, to the DataCenter setter for this
				// item. For an ID outside 1 to 5 no setter is called, and the charge above is 0.
				switch (itemID) {
				case 1:
					DataCenter.getInstance().sethintclearall(itemno);
					break;
				case 2:
					DataCenter.getInstance().sethintx2(itemno);
					break;
				case 3:
					DataCenter.getInstance().sethintmove(itemno);
					break;
				case 4:
					DataCenter.getInstance().sethintdelete1(itemno);
					break;
				case 5:
					DataCenter.getInstance().sethintdeleteones(itemno);
					break;
				default:
					break;
				}
				// The hint counter text is refreshed only after DataCenter has been given the new
				// count.
				if(idscreen == 1){
					((GameLevelScreen) screen).updateTextHint();
				}else{
					((GameLevelScreen66) screen).updateTextHint();
				}
				// Closes the dialog; hide() also clears the screen's hint flags.
				hide();
				super.clicked(event, x, y);
			}
		});
		
		btnconfirmno.addListener(new ClickListener() {
			
			@Override
			public boolean touchDown(InputEvent event, float x, float y, int pointer, int button){
				btnconfirmno.addAction(Actions.scaleTo(0.95f, 0.95f));
				return super.touchDown(event, x, y, pointer, button);
			}
			@Override
			public void touchUp(InputEvent event, float x, float y, int pointer,int button) {
				btnconfirmno.addAction(Actions.scaleTo(1f, 1f));
				super.touchUp(event, x, y, pointer, button);
			}
			@Override
			public void clicked(InputEvent event, float x, float y) {
				
				btnconfirmno.addAction(Actions.scaleTo(1f, 1f));
				// play sounds
				if (DataCenter.getInstance().getSound() == 0) {
					Assets.buttonSound.play();
				}
				hide();
				super.clicked(event, x, y);
			}
		});
		
	}
	
	@Override
	public void hide() {
		// Clears the screen's useHint and ChoseHint flags whichever button closed the dialog.
		if(idscreen == 1){
			((GameLevelScreen) screen).setuseHint(false);
			((GameLevelScreen) screen).setChoseHint(false);
			((GameLevelScreen) screen).setuseHint(false);
		}else{
			((GameLevelScreen66) screen).setuseHint(false);
			((GameLevelScreen66) screen).setChoseHint(false);
			((GameLevelScreen66) screen).setuseHint(false);
		}
		
		// As with the button clicks, the swipe sound plays only when getSound returns 0.
		if(DataCenter.getInstance().getSound() == 0){
		Assets.swipedialog.play();
		}
		// Slides the group up to the top edge in 0.2 seconds, then removeActor detaches it from
		// the stage. Showing it again requires calling show(), which adds it back.
		addAction(Actions.sequence(Actions.moveTo(0, AppSettings.SCREEN_H, 0.2f,Interpolation.linear), Actions.removeActor()));
		
	}

	@Override
	public void show() {
		if(DataCenter.getInstance().getSound() == 0){
			Assets.swipedialog.play();
			}
		setVisible(true);
		// Starts the group at the top edge, then waits 0.1 seconds and slides it down to y 0 over
		// 0.2 seconds.
		setPosition(0, AppSettings.SCREEN_H);
		addAction(Actions.sequence(Actions.delay(0.1f),Actions.moveTo(0, 0, 0.2f, Interpolation.linear)));
		// The dialog is added to the stage last, after its start position and actions are set.
		screen.getStage().addActor(this);
		
	}

	@Override
	public void setUpLabel() {
		
		labelitemvalue = new Label(itemvalue +"$", style2);
		labelitemvalue.setColor(154f/256,64f/256,4f/256,1f);
		// Centers the price label horizontally by taking half its preferred width off the screen's
		// midpoint.
		labelitemvalue.setPosition(AppSettings.SCREEN_W/2 - labelitemvalue.getPrefWidth()/2,544*ratioY);
		
		labelitemno  = new Label(""+itemno, style);
		labelitemno.setPosition(327*ratioX,640*ratioY);
		
		addActor(labelitemvalue);
		addActor(labelitemno);
		
	}
	
	/**
	 * Called from the plus and minus listeners. The price label is re-centered because its width
	 * changes with the text, for example from "50$" to "100$".
	 */
	private void updateText(){
		labelitemvalue.setText(itemvalue +"$");
		labelitemvalue.setPosition(AppSettings.SCREEN_W/2 - labelitemvalue.getPrefWidth()/2,544*ratioY);
		labelitemno.setText(""+itemno);
	}
	
	/**
	 * Maps item IDs 1 to 5 to their ContantUtils prices; any other ID returns 0.
	 */
	private int getValue(int _itemID){
		int _itemvalue = 0;
		switch (_itemID) {
		case 1:
			_itemvalue = ContantUtils.VALUEHINT1;
			break;
		case 2:
			_itemvalue = ContantUtils.VALUEHINT2;
			break;
		case 3:
			_itemvalue = ContantUtils.VALUEHINT3;
			break;
		case 4:
			_itemvalue = ContantUtils.VALUEHINT4;
			break;
		case 5:
			_itemvalue = ContantUtils.VALUEHINT5;
			break;
		default:
			break;
		}
		return _itemvalue;
	}

}
