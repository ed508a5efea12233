package vn.galsario.monstersweep.screens;

import static com.badlogic.gdx.scenes.scene2d.actions.Actions.*;

import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.moribitotech.mtx.interfaces.IScreen;
import com.moribitotech.mtx.scene2d.ui.ButtonLight;
import com.moribitotech.mtx.screen.AbstractScreen;
import com.moribitotech.mtx.settings.AppSettings;
import vn.galsario.monstersweep.assets.Assets;
import vn.galsario.monstersweep.data.DataCenter;
import vn.galsario.monstersweep.models.Items;
import vn.galsario.monstersweep.models.SettingHint;

public class GameLevelScreen66 extends AbstractScreen implements IScreen {

    public enum GameState {
        GAMEOVER, PLAYING, PAUSE, EXIT, COMPLETE

    }

    private ButtonLight btnback, btnhint;

    private Texture bgGameScreen;

    private SettingHint sethint;

    private ButtonLight hintsquare, hintImage;
    private int max_row = 8, max_column = 8;
    private Label labelcoin;
    private float ratioX = AppSettings.getWorldPositionXRatio();
    private float ratioY = AppSettings.getWorldPositionYRatio();


    private int level = 0;
    private int coins = 0;
    private int hintID = 0, row_delete = 0, column_delete = 0;
    private int[] listNoItem, listNoMaxItem;
    private boolean useHint;

    private TextureAtlas itemAtlas;
    private Items[][] arrayItems;
    private String[][] arrayItemsUse;

    /**
     * True only when every counter has reached its maximum. An empty list counts as complete.
     */
    private boolean checkComplete() {
        for (int icount = 0; icount < listNoItem.length; icount++) {
            if (listNoItem[icount] < listNoMaxItem[icount]) {
                return false;
            }
        }

        return true;
    }

    public int getlevelNo() {
        return level;
    }

    public void setuseHint(boolean _useHint) {
        useHint = _useHint;
    }

    public void setCoin(int _coin) {
        coins = _coin;
    }

    public int getCoin() {
        return coins;
    }

    public void updateTextCoin() {
        labelcoin.setText("" + coins);
    }

    public void hidemenu() {
        // Slides the back button two widths past the left edge and the hint button past the right
        // edge.
        btnback.addAction(moveTo(-btnback.getWidth() * 2, btnback.getY(), 0.5f));
        btnhint.addAction(moveTo(AppSettings.SCREEN_W + btnhint.getWidth(), btnhint.getY(), 0.5f));
    }

    public void showmenu() {
        // After 0.3s the buttons return to design x 44 and 547, scaled by ratioX.
        btnback.addAction(sequence(delay(0.3f), moveTo(44 * ratioX, btnback.getY(), 0.5f)));
        btnhint.addAction(sequence(delay(0.3f), moveTo(547 * ratioX, btnhint.getY(), 0.5f)));
    }



    public void updateTextHint() {
        sethint.updateSetting();

    }

    public void setChoseHint(boolean _check) {
        sethint.setChoseUseHint(_check);

    }

    public void setHintId(int _index) {
        hintID = _index;
    }

    // Places the hint marker and its bouncing arrow on the first usable cell of the board.
    public void showhintsquare() {
        // Hint id 4 gets its own arrow image. Every other id uses the single-monster arrow.
        if (hintID == 4) {
            hintImage = new ButtonLight(100, 100, itemAtlas.findRegion("hint-arrow-delete-1-loai-monster"), true);
        } else {
            hintImage = new ButtonLight(100, 100, itemAtlas.findRegion("hint-arrow-delete-1-monster"), true);
        }
        hintImage.setSize(82 * ratioX, 123 * ratioY);
        hintsquare = new ButtonLight(100, 100, itemAtlas.findRegion("hint-square"), true);
        hintsquare.setSize(83 * ratioX, 83 * ratioY);

        int dem = 0;
        // Rows and columns 0 and max_row-1 form a border, so only cells 1..6 of the 8x8 board are
        // scanned. arrayItemsUse has no border and is read one lower, at [i-1][j-1].
        for (int i = 1; i < max_row - 1; i++) {
            for (int j = 1; j < max_column - 1; j++) {
                if (arrayItemsUse[i - 1][j - 1] != null) {
                    if (arrayItemsUse[i - 1][j - 1] == "1") {
                        if (arrayItems[i][j] != null) {
                            // dem keeps the marker on the first match in row-major order, so the
                            // actors are added to the stage once per call.
                            if ((arrayItems[i][j].getItems() != null) && (dem < 1)) {
                                hintsquare.setPosition(arrayItems[i][j].getItems().getX(), arrayItems[i][j].getItems().getY());
                                hintImage.setPosition(hintsquare.getX(), hintsquare.getY() + hintsquare.getHeight());
                                row_delete = i;
                                column_delete = j;
                                dem++;

                                // The arrow bounces 20*ratioY above the square top and back, 0.2s
                                // each way, so one cycle takes 0.4s until its actions are cleared.
                                hintImage.addAction(forever(sequence(
                                            moveTo(hintsquare.getX(), hintsquare.getY() + hintsquare.getHeight() + 20 * ratioY, 0.2f),
                                            moveTo(hintsquare.getX(), hintsquare.getY() + hintsquare.getHeight(), 0.2f))));

                                getStage().addActor(hintImage);
                                getStage().addActor(hintsquare);

                            }

                        }


                    }
                }


            }
        }
    }
    /**
     * Moves the existing marker to cell (i, j) and records it as the cell to delete. It does
     * nothing if no marker was shown or the cell is empty.
     */
    private void updatehintsquare(int i, int j) {
        if (hintImage != null && hintsquare != null && (arrayItems[i][j]) != null && (arrayItems[i][j].getItems() != null)) {
            // The click sound plays only when the sound setting is 0.
            if (DataCenter.getInstance().getSound() == 0) {
                Assets.buttonSound.play();
            }
            // The running bounce targets the old square, so it is cleared before the new loop
            // starts, otherwise both would fight over the arrow.
            hintImage.clearActions();
            hintsquare.setPosition(arrayItems[i][j].getItems().getX(), arrayItems[i][j].getItems().getY());
            hintImage.setPosition(hintsquare.getX(), hintsquare.getY() + hintsquare.getHeight());
            hintImage.addAction(forever(sequence(
                        moveTo(hintsquare.getX(), hintsquare.getY() + hintsquare.getHeight() + 20 * ratioY, 0.2f),
                        moveTo(hintsquare.getX(), hintsquare.getY() + hintsquare.getHeight(), 0.2f))));

            row_delete = i;
            column_delete = j;


        }
    }
    public void hidehintsquare() {
        if (hintImage != null) {
            hintImage.remove();
        }
        if (hintsquare != null) {
            hintsquare.remove();
        }
    }

    public void showHintSetting() {
        sethint.visibleTrue();
    }

    /**
     * True when no marked inner cell still holds an item, using the same border offset as
     * showhintsquare.
     */
    public boolean checknull() {
        for (int i = 1; i < max_row - 1; i++) {
            for (int j = 1; j < max_column - 1; j++) {
                if (arrayItemsUse[i - 1][j - 1] != null) {
                    if ((arrayItems[i][j] != null) && (arrayItems[i][j].getItems() != null)) {
                        return false;
                    }
                }
            }
        }
        return true;
    }

    @Override
    public void dispose() {
        super.dispose();
        bgGameScreen.dispose();
    }
}
