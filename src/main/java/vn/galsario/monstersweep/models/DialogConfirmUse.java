/*
 * Shows a confirmation for spending one boost item during a level, built as a scene2d group. The
 * constructor stores the screen, atlases, label style and item id and count, then builds
 * everything through setUpDialogElements. Nearly all actors and listeners are made in setUpbg;
 * setUpButton and setUpButtonLisster are empty. Tapping the item icon flashes a one-second hint
 * text, Yes applies the item on the level screen, lowers its stored count in DataCenter and
 * closes, and No just closes. The screen is cast to GameLevelScreen when idscreen is 1 and to
 * GameLevelScreen66 for any other value, so the screen passed in must match that id.
 */
package vn.galsario.monstersweep.models;

import static com.badlogic.gdx.scenes.scene2d.actions.Actions.alpha;
import static com.badlogic.gdx.scenes.scene2d.actions.Actions.delay;
import static com.badlogic.gdx.scenes.scene2d.actions.Actions.sequence;

import com.badlogic.gdx.graphics.g2d.TextureAtlas;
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
import vn.galsario.monstersweep.interfaces.DialogInterface;
import vn.galsario.monstersweep.screens.GameLevelScreen;
import vn.galsario.monstersweep.screens.GameLevelScreen66;

public class DialogConfirmUse extends Group implements DialogInterface {
    /**
     * board is the bar behind the buttons; boardguide is the explanation panel, kept at alpha 0
     * until the item icon is tapped.
     */
    ButtonLight board, boardguide,btnhint,btnno,btnyes,btnhintItem;
    /**
     * Scale factors from AppSettings, multiplied into every size and position so a layout given in
     * fixed units maps to world coordinates, e.g. the board is 582*ratioX wide.
     */
    private float ratioX,ratioY;
    /**
     * idscreen picks the screen class (1 means GameLevelScreen, anything else GameLevelScreen66);
     * itemID picks the item (1 to 5); itemno is the count shown on the icon.
     */
    private int idscreen,itemID,itemno;
    private TextureAtlas buttonAtlas,itemAtlas;
    AbstractScreen screen;
    private Label.LabelStyle style;
    private Label labelitemno,lableguide;


    /**
     * Every field that setUpDialogElements reads (itemID, itemno, the atlases and the style) is
     * assigned before it is called.
     */
    public DialogConfirmUse(int _idscreen,  AbstractScreen _screen, TextureAtlas _dialogAtlas, TextureAtlas _buttonAtlas, TextureAtlas _itemAtlas, Label.LabelStyle _style,Label.LabelStyle _style2, int _itemID,int _itemno) {

        this.idscreen = _idscreen;
        this.screen = _screen;
        this.buttonAtlas = _buttonAtlas;
        this.itemAtlas = _itemAtlas;
        this.style = _style;
        this.itemID = _itemID;
        this.itemno = _itemno;

        setUpDialogElements();
    }

    @Override
    public void setUpDialogElements() {
        // The ratios must be read before the setUp calls below, because every size and position
        // there uses them.
        ratioX = AppSettings.getWorldPositionXRatio();
        ratioY = AppSettings.getWorldPositionYRatio();

        // Actors are drawn in the order they are added, so the background and buttons come first
        // and the count label is added last, which puts it on top of the item icon.
        setUpbg();
        setUpButton();
        setUpButtonLisster();
        setUpLabel();
    }

    @Override
    public void setUpbg() {

        boardguide = new ButtonLight(100, 100, buttonAtlas.findRegion("board-hint-explain"), true);
        boardguide.setSize(314*ratioX, 120*ratioY);
        boardguide.setPosition(278*ratioX,286*ratioY);
        // alpha(0) with no duration applies at once, so the panel starts invisible until a tap
        // fades it in.
        boardguide.addAction(Actions.alpha(0));
        addActor(boardguide);

        // The label starts with a single space; its text is replaced on each tap.
        lableguide = new Label(" ", style);
        // Centres the label on the panel: x = panel x + half the panel width − half the label's
        // preferred width. With ratioX 1 that is 278 + 157 − prefWidth/2.
        lableguide.setPosition(boardguide.getX() + boardguide.getWidth() / 2 - lableguide.getPrefWidth() / 2 , boardguide.getY()+50*ratioY);
        lableguide.addAction(Actions.alpha(0));
        addActor(lableguide);



        board = new ButtonLight(100, 100, buttonAtlas.findRegion("board-hint"), true);
        board.setSize(582*ratioX, 121*ratioY);
        board.setPosition(141*ratioX,166*ratioY);
        addActor(board);

        btnhint = new ButtonLight(100, 100, buttonAtlas.findRegion("hint-playscreen"), true);
        btnhint.setSize(137*ratioX, 137*ratioY);
        btnhint.setPosition(41*ratioX,158*ratioY);
        addActor(btnhint);

        // Maps itemID to its icon region; any id outside 1 to 5 falls back to the same art as id
        // 1.
        switch (itemID){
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
        }
        btnhintItem.setSize(108*ratioX, 108*ratioY);
        btnhintItem.setPosition(376*ratioX,173*ratioY);
        // The hint runs on touchDown, so it appears as soon as the icon is pressed rather than on
        // release. The button sound plays only when the sound setting reads 0.
        btnhintItem.addListener(new ClickListener(){
            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                if(DataCenter.getInstance().getSound()==0){
                    Assets.buttonSound.play();
                }
                switch (itemID){
                    case 1:
                        // Shows the panel at full opacity at once, holds it for one second, then
                        // hides it again.
                        boardguide.addAction(sequence(alpha(1),delay(1),alpha(0)));
                        lableguide.setText("Clear all !");
                        // The label is re-centred after setText because its preferred width
                        // changes with the new text.
                        lableguide.setPosition(boardguide.getX() + boardguide.getWidth() / 2 -lableguide.getPrefWidth() / 2 , boardguide.getY()+ratioY*50);
                        lableguide.addAction(sequence(alpha(1),delay(1),alpha(0)));
                        break;
                    case 2:
                        boardguide.addAction(sequence(alpha(1),delay(1),alpha(0)));
                        lableguide.setText("x2 in 10 move !");
                        lableguide.setPosition(boardguide.getX() + boardguide.getWidth() / 2 -lableguide.getPrefWidth() / 2 , boardguide.getY()+ratioY*50);
                        lableguide.addAction(sequence(alpha(1),delay(1),alpha(0)));
                        break;
                    case 3:
                        boardguide.addAction(sequence(alpha(1),delay(1),alpha(0)));
                        lableguide.setText("Add 10 move !");
                        lableguide.setPosition(boardguide.getX() + boardguide.getWidth() / 2 -lableguide.getPrefWidth() / 2 , boardguide.getY()+ratioY*50);

                        lableguide.addAction(sequence(alpha(1),delay(1),alpha(0)));
                        break;
                    case 4:
                        boardguide.addAction(sequence(alpha(1),delay(1),alpha(0)));
                        lableguide.setText("Eat choose !");
                        lableguide.setPosition(boardguide.getX() + boardguide.getWidth() / 2 -lableguide.getPrefWidth() / 2 , boardguide.getY()+ratioY*50);
                        lableguide.addAction(sequence(alpha(1),delay(1),alpha(0)));
                        break;
                    case 5:
                        boardguide.addAction(sequence(alpha(1),delay(1),alpha(0)));
                        lableguide.setText("Eat type choose !");
                        lableguide.setPosition(boardguide.getX() + boardguide.getWidth() / 2 -lableguide.getPrefWidth() / 2 , boardguide.getY()+ratioY*50);
                        lableguide.addAction(sequence(alpha(1),delay(1),alpha(0)));
                        break;
                    default:
                        boardguide.addAction(sequence(alpha(1),delay(1),alpha(0)));
                        lableguide.setText("Clear all !");
                        lableguide.setPosition(boardguide.getX() + boardguide.getWidth() / 2 -lableguide.getPrefWidth() / 2 , boardguide.getY()+ratioY*50);
                        lableguide.addAction(sequence(alpha(1),delay(1),alpha(0)));
                }
                // Returning the superclass result keeps ClickListener's press tracking working for
                // this icon.
                return super.touchDown(event, x, y, pointer, button);
            }

            @Override
            public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
                super.touchUp(event, x, y, pointer, button);
            }

        });
        addActor(btnhintItem);
        btnyes = new ButtonLight(100, 100, buttonAtlas.findRegion("btn-confirm-yes"), true);
        btnyes.setSize(150*ratioX, 67*ratioY);
        btnyes.setPosition(215*ratioX,184*ratioY);
        // The Yes action sits in clicked, so it runs only when a press and release both land on
        // the button.
        btnyes.addListener(new ClickListener() {


            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {

                return super.touchDown(event, x, y, pointer, button);
            }

            @Override
            public void touchUp(InputEvent event, float x, float y, int pointer, int button) {

                super.touchUp(event, x, y, pointer, button);
            }

            @Override


            public void clicked(InputEvent event, float x, float y) {

                if(DataCenter.getInstance().getSound()==0){
                    Assets.buttonSound.play();
                }
                // Each case applies the item's effect on the level screen, then stores its count
                // minus one in DataCenter. An itemID outside 1 to 5 applies nothing and changes no
                // count, but still runs the refresh and close below.
                switch(itemID){
                    case 1:
                        if(idscreen==1){
                            ((GameLevelScreen)screen).cleanAll();
                        }else {
                            ((GameLevelScreen66)screen).cleanAll();
                        }
                        DataCenter.getInstance().sethintclearall(DataCenter.getInstance().gethintclearall()-1);

                        break;
                    case 2:
                        if(idscreen==1){
                            ((GameLevelScreen)screen).x2();
                        }else {
                            ((GameLevelScreen66)screen).x2();
                        }
                        DataCenter.getInstance().sethintx2(DataCenter.getInstance().gethintx2()-1);
                        break;
                    case 3:
                        if(idscreen==1){
                            ((GameLevelScreen)screen).addMove(10);
                        }else {
                            ((GameLevelScreen66)screen).addMove(10);
                        }
                        DataCenter.getInstance().sethintmove(DataCenter.getInstance().gethintmove()-1);
                        break;
                    case 4:
                        if(idscreen==1){
                            ((GameLevelScreen)screen).delete1();
                        }else {
                            ((GameLevelScreen66)screen).delete1();
                        }
                        DataCenter.getInstance().sethintdelete1(DataCenter.getInstance().gethintdelete1()-1);
                        break;
                    case 5:
                        if(idscreen==1){
                            ((GameLevelScreen)screen).deleteones();
                        }else {
                            ((GameLevelScreen66)screen).deleteones();
                        }
                        DataCenter.getInstance().sethintdeleteones(DataCenter.getInstance().gethintdeleteones()-1);
                        break;
                }
                // The screen's hint text is refreshed after the decrement so it shows the new
                // count, and then its useHint flag is cleared.
                if(idscreen==1){
                    ((GameLevelScreen)screen).updateTextHint();
                    ((GameLevelScreen)screen).setuseHint(false);
                }else {
                    ((GameLevelScreen66)screen).updateTextHint();
                    ((GameLevelScreen66)screen).setuseHint(false);
                }

                // hide() resets the screen's hint state and detaches this group before the
                // listener's own bookkeeping runs.
                hide();
                super.clicked(event, x, y);
            }
        });
        addActor(btnyes);

        btnno = new ButtonLight(100, 100, buttonAtlas.findRegion("btn-confirm-no"), true);
        btnno.setSize(150*ratioX, 67*ratioY);
        btnno.setPosition(502*ratioX,184*ratioY);
        // No consumes nothing and leaves every DataCenter count as it is; it only clears useHint
        // and closes.
        btnno.addListener(new ClickListener() {


            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {

                return super.touchDown(event, x, y, pointer, button);
            }

            @Override
            public void touchUp(InputEvent event, float x, float y, int pointer, int button) {

                super.touchUp(event, x, y, pointer, button);
            }

            @Override


            public void clicked(InputEvent event, float x, float y) {

                if(DataCenter.getInstance().getSound()==0){
                    Assets.buttonSound.play();
                }

                if(idscreen==1){
                    ((GameLevelScreen)screen).setuseHint(false);
                }else {
                    ((GameLevelScreen66)screen).setuseHint(false);
                }
                hide();
                super.clicked(event, x, y);
            }
        });
        addActor(btnno);

    }



    /**
     * Left empty because setUpbg already creates the buttons; the method exists only because
     * DialogInterface requires it.
     */
    @Override
    public void setUpButton() {

    }

    /**
     * Left empty because listeners are attached in setUpbg as each button is built.
     */
    @Override
    public void setUpButtonLisster() {

    }


    @Override
    public void hide() {
        // Closing resets the level screen's hint state: it clears the chosen-hint and use-hint
        // flags, shows the hint settings again and hides the hint square.
        if(idscreen==1){
            ((GameLevelScreen)screen).setChoseHint(false);
            ((GameLevelScreen)screen).setuseHint(false);
            ((GameLevelScreen)screen).showHintSetting();
            ((GameLevelScreen)screen).hidehintsquare();
        }else {
            ((GameLevelScreen66)screen).setChoseHint(false);
            ((GameLevelScreen66)screen).setuseHint(false);
            ((GameLevelScreen66)screen).showHintSetting();
            ((GameLevelScreen66)screen).hidehintsquare();
        }
        // The group is removed at once with no closing animation.
        remove();
    }

    @Override
    public void show() {
        // Placed at the stage origin, because every child position is already given in world
        // coordinates, and then added to the screen's stage.
        setVisible(true);
        setPosition(0,0);
        screen.getStage().addActor(this);
    }

    @Override
    public void setUpLabel(){
        // The count is turned into text by string concatenation. It sits at (389, 173) scaled,
        // inside the 108-unit item icon at (376, 173), and is drawn over the icon because it is
        // added last.
        labelitemno = new Label(""+itemno, style );
        labelitemno.setPosition(389*ratioX,168*ratioY);
        addActor(labelitemno);
    }
}
