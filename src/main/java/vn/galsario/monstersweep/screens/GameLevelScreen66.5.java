package vn.galsario.monstersweep.screens;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.scenes.scene2d.Action;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.moribitotech.mtx.interfaces.IScreen;
import com.moribitotech.mtx.screen.AbstractScreen;
import com.moribitotech.mtx.settings.AppSettings;

import vn.galsario.monstersweep.MainStarter;
import vn.galsario.monstersweep.assets.Assets;
import vn.galsario.monstersweep.data.DataCenter;
import vn.galsario.monstersweep.models.DialogComplete;
import vn.galsario.monstersweep.models.DialogGameOver;

public class GameLevelScreen66 extends AbstractScreen implements IScreen {

	public enum GameState {
		GAMEOVER, PLAYING, PAUSE, EXIT, COMPLETE
	};

	private int max_row = 8;// số dòng
	private int max_column = 8;// số cột

	private float ratioX = AppSettings.getWorldPositionXRatio();
	private float ratioY = AppSettings.getWorldPositionYRatio();

	private Label labelnomove;
	private Label labelscore;
	private Label[] listItemLabel;

	// list item level
	private int[] listNoItem;
	private int[] listNoMaxItem;

	private int nomove;
	private int level = 0;
	private int score = 0;
	private int coins = 0;

	private int itemNo = 0;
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

	private TextureAtlas buttonAtlas;
	private TextureAtlas dialogAtlas;

	Label.LabelStyle style35;

	private boolean complete;
	int sum;
	private int numberclickmenu;
	private int soundStatus;

	private String arrayItemsUse[][];// đếm item khi click vào và tính điểm
	private GameState state;

	private void playSound() {
		if (soundStatus == 0) {
			if (eatItem1 > 0)
				Assets.monster1.play();
			if (eatItem2 > 0)
				Assets.monster2.play();
			if (eatItem3 > 0)
				Assets.monster3.play();
			if (eatItem4 > 0)
				Assets.monster4.play();
			if (eatItem5 > 0)
				Assets.monster5.play();
			if (eatItem6 > 0)
				Assets.monster5.play();
			if (eatItem7 > 0)
				Assets.monster5.play();
			if (eatItem8 > 0)
				Assets.monster5.play();
			if (eatItem9 > 0)
				Assets.monster5.play();
			if (eatItem10 > 0)
				Assets.monster5.play();
		}
	}

	/**
	 * Counts filled cells of arrayItemsUse over rows and columns 0 to max_row-3 and 0 to
	 * max_column-3. On the 8x8 board that is a 6x6 area of 36 cells, and the game is over only
	 * when all 36 are non-null.
	 */
	private boolean checkGameOver() {
		int icount = 0;
		for (int i = 1; i < max_row - 1; i++) {
			for (int j = 1; j < max_column - 1; j++) {
				if (arrayItemsUse[i - 1][j - 1] != null)
					icount++;
			}
		}
		if (icount >= (max_row - 2) * (max_column - 2))
			return true;
		else
			return false;
	}

	private void showGameOver() {
		save();
		DialogGameOver gameover = new DialogGameOver(this, dialogAtlas,
				buttonAtlas, 3, level);
		gameover.show();
		if (MainStarter.getConnectInterfaceListener() != null) {
			if (MainStarter.getConnectInterfaceListener().getSignedInGPGS()) {
				MainStarter.getConnectInterfaceListener().submitScoreGPGS(score,
						level);
			} else {
				MainStarter.getConnectInterfaceListener().loginGPGS();
			}
		}
	}

	private void showGameComplete() {
		save();
		// Moves the stored level forward only when this level is the furthest reached, so
		// replaying an earlier level never lowers progress. For example, level 4 with a stored 4
		// sets it to 5.
		if (level >= DataCenter.getInstance().getlevel())
			DataCenter.getInstance().setlevel(level + 1);
		DialogComplete gamecomplete = new DialogComplete(this, dialogAtlas,
				buttonAtlas, style35, level, score, sum);
		gamecomplete.show();
		// Without a sign-in, this asks for a login instead of submitting, and this score is not
		// sent again afterwards.
		if (MainStarter.getConnectInterfaceListener() != null) {
			if (MainStarter.getConnectInterfaceListener().getSignedInGPGS()) {
				MainStarter.getConnectInterfaceListener().submitScoreGPGS(score,
						level);
				// Achievements are granted only for levels 5, 15, 25, 40 and 60, and only while
				// signed in.
				unlockMedals(level);
			} else {
				MainStarter.getConnectInterfaceListener().loginGPGS();
			}
		}
	}

	private void unlockMedals(int _level) {
		switch (_level) {
		case 5:
			MainStarter.getConnectInterfaceListener().unlockAchievementGPGS(1);
			break;
		case 15:
			MainStarter.getConnectInterfaceListener().unlockAchievementGPGS(2);
			break;
		case 25:
			MainStarter.getConnectInterfaceListener().unlockAchievementGPGS(3);
			break;
		case 40:
			MainStarter.getConnectInterfaceListener().unlockAchievementGPGS(4);
			break;
		case 60:
			MainStarter.getConnectInterfaceListener().unlockAchievementGPGS(5);
			break;
		default:
			break;
		}
	}

	public void setstatusGame(GameState _status) {
		state = _status;
	}

	public void save() {
		DataCenter.getInstance().setcoins(coins);
		// Coins are always written, but the level's best score changes only when complete is true
		// and the new score is higher.
		if (score > DataCenter.getInstance().getscorelevel(level)
				&& complete == true)
			DataCenter.getInstance().setscorelevel(score, level);
	}

	public void setnumberclickmenu(int _number) {
		numberclickmenu = _number;
	}

	// update số nước đi
	private void updateTextnomove() {
		// The text is set before its bounds are read so the centring uses the new width. With
		// ratioX 1 and a width of 40, x is 630.
		labelnomove.setText("" + nomove);
		labelnomove.setPosition(
				650 * ratioX - (labelnomove.getTextBounds().width / 2),
				1160 * ratioY);
	}

	// update số item đã ăn sau 1 giây
	private void updateTextItems() {
		for (int iCount = 0; iCount < itemNo; iCount++) {
			// The index is copied into a final variable so the delayed action reads its own slot.
			// listItemLabel, listNoItem and listNoMaxItem need at least itemNo entries.
			final int index = iCount;
			listItemLabel[iCount]
					.addAction(Actions.sequence(Actions.delay(1), new Action() {

						@Override
						public boolean act(float arg0) {
							listItemLabel[index].setText(listNoItem[index] + "/"
									+ listNoMaxItem[index]);
							// Returning true ends the action after a single run.
							return true;
						}
					}));
		}
	}

	// update điểm số
	private void updateTextscore() {
		labelscore.setText("" + score);
		labelscore.setPosition(
				540 * ratioX - (labelscore.getTextBounds().width / 2), 1175
						* ratioY);
	}
}
