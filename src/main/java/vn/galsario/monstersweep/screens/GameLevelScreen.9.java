package vn.galsario.monstersweep.screens;
import static com.badlogic.gdx.scenes.scene2d.actions.Actions.delay;
import static com.badlogic.gdx.scenes.scene2d.actions.Actions.forever;
import static com.badlogic.gdx.scenes.scene2d.actions.Actions.moveTo;
import static com.badlogic.gdx.scenes.scene2d.actions.Actions.sequence;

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

public class GameLevelScreen extends AbstractScreen implements IScreen {

    public enum GameState {GAMEOVER, PLAYING, PAUSE, EXIT, COMPLETE}

    private Texture bgGameScreen;

    private int max_row = 7;
    private int max_column = 7;
    private int[] listNoItem;
    private int[] listNoMaxItem;

    private float ratioX = AppSettings.getWorldPositionXRatio();
    private float ratioY = AppSettings.getWorldPositionYRatio();

    private ButtonLight btnhint;
    private SettingHint sethint;

    private Label labelcoin;

    private int level = 0;
    private int coins = 0;

    private ButtonLight btnback;
    private int hintID = 0;

    private Items[][] arrayItems;
    private String[][] arrayItemsUse;
    private ButtonLight hintsquare;
    private ButtonLight hintImage;
    private int row_delete = 0, column_delete = 0;

    /**
     * Complete only when every counter in listNoItem has reached its matching entry in
     * listNoMaxItem; an empty list counts as complete. listNoMaxItem must be at least as long as
     * listNoItem.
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



    private TextureAtlas itemAtlas;
    private boolean useHint;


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
        // Slides the back button past the left edge and the hint button past the right edge over
        // 0.5 s, keeping each button's current Y.
        btnback.addAction(moveTo(-btnback.getWidth() * 2f, btnback.getY(), 0.5f));
        btnhint.addAction(moveTo(AppSettings.SCREEN_W + btnhint.getWidth(), btnhint.getY(), 0.5f));
    }

    public void showmenu() {
        // The 0.3 s delay holds the slide-in back briefly; the targets are scaled by ratioX, so
        // with ratioX 1.5 the back button lands at X 66.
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
        this.hintID = _index;
    }

    public void showhintsquare() {
        if (hintID == 4) {
            hintImage = new ButtonLight(100, 100, itemAtlas.findRegion("hint-arrow-delete-1-loai-monster"), true);
        } else {
            hintImage = new ButtonLight(100, 100, itemAtlas.findRegion("hint-arrow-delete-1-monster"), true);
        }
        hintImage.setSize(82 * ratioX, 123 * ratioY);


        hintsquare = new ButtonLight(100, 100, itemAtlas.findRegion("hint-square"), true);
        hintsquare.setSize(93 * ratioX, 94 * ratioY);
        int dem = 0;
        // Only the inner cells 1..max_row-2 are scanned. arrayItemsUse is offset by one, so board
        // cell (1,1) reads arrayItemsUse[0][0].
        for (int i = 1; i < max_row - 1; i++) {
            for (int j = 1; j < max_column - 1; j++) {
                if (arrayItemsUse[i - 1][j - 1] != null && arrayItemsUse[i - 1][j - 1] == "1" && arrayItems[i][j] != null && arrayItems[i][j].getItems() != null) {
                    // Only the first match in row-major order gets the hint, and its cell becomes
                    // the deletion target; later matches are skipped.
                    if (dem < 1) {
                        hintsquare.setPosition(arrayItems[i][j].getItems().getX(), arrayItems[i][j].getItems().getY());

                        hintImage.setPosition(hintsquare.getX(), hintsquare.getY() + hintsquare.getHeight());
                        row_delete = i;
                        column_delete = j;

                        dem++;


                        // The arrow bobs 20*ratioY above the square and back, 0.2 s each way,
                        // repeating until the actor is removed.
                        hintImage.addAction(forever(sequence(moveTo(hintsquare.getX(), hintsquare.getY() + hintsquare.getHeight() + 20 * ratioY, 0.2f), moveTo(hintsquare.getX(), hintsquare.getY() + hintsquare.getHeight(), 0.2f))));


                        // The actors join the stage only when a match is found; otherwise they are
                        // created but never shown.
                        getStage().addActor(hintImage);
                        getStage().addActor(hintsquare);
                    }
                }
            }
        }
    }


    private void updatehintsquare(int i, int j) {
        if (hintImage != null && hintsquare != null && arrayItems[i][j] != null && arrayItems[i][j].getItems() != null) {

            if (DataCenter.getInstance().getSound() == 0) {
                Assets.buttonSound.play();
            }

            // The old bounce must be cleared, or it keeps pulling the arrow back toward the
            // previous cell alongside the new one.
            hintImage.clearActions();

            hintsquare.setPosition(arrayItems[i][j].getItems().getX(), arrayItems[i][j].getItems().getY());

            hintImage.setPosition(hintsquare.getX(), hintsquare.getY() + hintsquare.getHeight());


            hintImage.addAction(forever(sequence(moveTo(hintsquare.getX(), hintsquare.getY() + hintsquare.getHeight() + 20 * ratioY, 0.2f), moveTo(hintsquare.getX(), hintsquare.getY() + hintsquare.getHeight(), 0.2f))));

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
     * True when no inner cell has both a use marker and a live item, including when every cell is
     * empty.
     */
    public boolean checknull() {
        for (int i = 1; i < max_row - 1; i++) {
            for (int j = 1; j < max_column - 1; j++) {
                if (arrayItemsUse[i - 1][j - 1] != null && arrayItems[i][j] != null && arrayItems[i][j].getItems() != null) {
                    return false;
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
