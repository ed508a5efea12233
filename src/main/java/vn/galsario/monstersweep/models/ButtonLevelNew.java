/*
 * Builds one level-select tile and adds it to the given screen's stage during construction. An
 * open tile picks its picture from the star count, shows the level number and, when clicked,
 * starts that level's game screen with a fade. A locked tile shows only a lock picture and reacts
 * to nothing.
 */
package vn.galsario.monstersweep.models;

import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.Action;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.moribitotech.mtx.scene2d.ui.ButtonLight;
import com.moribitotech.mtx.screen.AbstractScreen;
import com.moribitotech.mtx.settings.AppSettings;

import vn.galsario.monstersweep.assets.Assets;
import vn.galsario.monstersweep.data.DataCenter;
import vn.galsario.monstersweep.screens.GameLevelScreen;
import vn.galsario.monstersweep.screens.GameLevelScreen66;

public class ButtonLevelNew extends Group {
	private float posX;
	private float posY;
	/**
	 * Both ratios scale the fixed design sizes and offsets below to the current world size.
	 */
	float ratioX = AppSettings.getWorldPositionXRatio();
	private float ratioY = AppSettings.getWorldPositionYRatio();
	private AbstractScreen screen;
	private TextureAtlas buttonsAtlas;
	private Label.LabelStyle style;
	private TextureRegion region;
	private ButtonLight itemButton;
	private Label labelbutton;
	private int id;
	private int numberstar;

	private boolean open;

	/**
	 * posX is the tile's left edge and posY its top edge; _numberstar picks the picture only for
	 * open tiles.
	 */
	public ButtonLevelNew(AbstractScreen _screen,
			TextureAtlas _buttonsAtlas, Label.LabelStyle _style,float _posX,
			float _posY, int _id, int _numberstar,boolean _open) {
		this.screen = _screen;
		this.buttonsAtlas = _buttonsAtlas;
		this.style = _style;
		this.posX = _posX;
		this.posY = _posY;
		this.id = _id;
		this.numberstar = _numberstar;
		this.open=_open;
		setUpItem();
		screen.getStage().addActor(this);
	}

	private void setUpItem() {
		if(open){
		// Star counts 0 to 3 map to the open, one-star, two-star and three-star pictures.
		switch (numberstar) {
		case 0:
			region = buttonsAtlas.findRegion("level-open");
			break;
		case 1:
			region = buttonsAtlas.findRegion("level-1star");
			break;
		case 2:
			region = buttonsAtlas.findRegion("level-2star");
			break;
		case 3:
			region = buttonsAtlas.findRegion("level-3star");
			break;
		
		}

		itemButton = new ButtonLight(region.getRegionWidth(),
				region.getRegionHeight(), region, true);
		// The size is 52 by 54 design units, scaled, and subtracting the height puts the tile's
		// top edge at posY.
		itemButton.setSize(ratioX * 52, ratioY * 54);
		itemButton.setPosition(posX, posY - itemButton.getHeight());
		addActor(itemButton);
		labelbutton = new Label(id + "", style);
		// Centres the number on a point 20 scaled units right of posX and places it 30 scaled
		// units below the top edge.
		labelbutton.setPosition(posX+ratioX*20 -labelbutton.getPrefWidth()/2, posY-30*ratioY);
		addActor(labelbutton);

		// The listener sits on the whole group, so a click on the number label also counts as a
		// click on the tile.
		addListener(new ClickListener() {
			@Override
			public boolean touchDown(InputEvent event, float x, float y,
					int pointer, int button) {
				return super.touchDown(event, x, y, pointer, button);
			}

			@Override
			public void touchUp(InputEvent event, float x, float y,
					int pointer, int button) {
				super.touchUp(event, x, y, pointer, button);
			}

			@Override
			public void clicked(InputEvent event, float x, float y) {

				// A sound setting of 0 means sound is on here; any other value keeps the click
				// silent.
				if (DataCenter.getInstance().getSound() == 0) {

					Assets.buttonSound.play();
				}
         AbstractScreen gamelevelScreen;
				// Ids up to 60 open GameLevelScreen and higher ids open GameLevelScreen66, e.g. id
				// 61 opens GameLevelScreen66.
				if(id<=60)
				{
					 gamelevelScreen = new GameLevelScreen(
							screen.getGame(), "Game Screen", id);
				}else {
					 gamelevelScreen = new GameLevelScreen66(
							screen.getGame(), "Game Screen", id);
				}
				// The current screen fades out over 1 second and the new one fades in over 0.5
				// seconds.
				Action actionCurrent = Actions.fadeOut(1.0f); // fade out
				// current
				// screen
				Action actionNext = Actions.fadeIn(0.5f); // fade in
				// next
				// screen
				screen.getGame().setScreenWithTransition(screen,
						actionCurrent, gamelevelScreen, actionNext, true);

				super.clicked(event, x, y);
			}
		});
		
		}else{
			// Locked tiles get no label and no listener, so clicking them does nothing.
			region = buttonsAtlas.findRegion("level-lock");
			itemButton = new ButtonLight(region.getRegionWidth(),
					region.getRegionHeight(), region, true);
			itemButton.setSize(ratioX * 52, ratioY * 54);
			itemButton.setPosition(posX, posY - itemButton.getHeight());
			addActor(itemButton);
		}
	}

}
