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

public class GameLevelScreen extends AbstractScreen implements IScreen {

	private Label labelnomove, labelscore, listItemLabel[];
	private int[] listNoItem, listNoMaxItem;
	private int	max_row = 7, max_column = 7; 
	private float ratioX = AppSettings.getWorldPositionXRatio(), ratioY = AppSettings.getWorldPositionYRatio();
	private int nomove, level = 0, score = 0;
	private int coins = 0;
	private int itemNo = 0;
	
	private int eatItem1 = 0, eatItem2 = 0, eatItem3 = 0, eatItem4 = 0, eatItem5 = 0, eatItem6 = 0, eatItem7 = 0, eatItem8 = 0, eatItem9 = 0, eatItem10 = 0;
	
	private TextureAtlas buttonAtlas, dialogAtlas;
	
	Label.LabelStyle style35;
	
	private boolean complete;
	int sum;
	private int numberclickmenu;
	private int soundStatus;
	
	private String[][] arrayItemsUse;
	
	public enum GameState
	{
		GAMEOVER, PLAYING, PAUSE, EXIT, COMPLETE
	}
	
	private GameState state;
	
	private void playSound()
	{
		// Sounds play only while soundStatus is 0.
		if(soundStatus == 0)
		{
			if(eatItem1 > 0)
			Assets.monster1.play();
			if(eatItem2 > 0)
			Assets.monster2.play();
			if(eatItem3 > 0)
			Assets.monster3.play();
			if(eatItem4 > 0)
			Assets.monster4.play();
			if(eatItem5 > 0)
			Assets.monster5.play();
			if(eatItem6 > 0)
			Assets.monster5.play();
			if(eatItem7 > 0)
			Assets.monster5.play();
			if(eatItem8 > 0)
			Assets.monster5.play();
			if(eatItem9 > 0)
			Assets.monster5.play();
			if(eatItem10 > 0)
			Assets.monster5.play();
		}
	}
	
	private boolean checkGameOver()
	{
		int icount = 0;
				
		for(int i = 1; i < max_row - 1; i++)
		{
			for(int j = 1; j < max_column - 1; j++)
			{
				if(arrayItemsUse[i-1][j-1] != null)
					icount += 1;
			}
		}
		
		// Counts only the interior cells of the max_row x max_column grid, shifted by one into
		// arrayItemsUse; with 7x7 that is 5x5 = 25 cells, so the game is over only when all 25 are
		// filled.
		return icount >= (max_row - 2)*(max_column - 2) ? true : false;
	}
	
	private void showGameOver()
	{
		save();
		DialogGameOver gameover = new DialogGameOver(this, dialogAtlas, buttonAtlas, 1, level);
		gameover.show();
		if(MainStarter.getConnectInterfaceListener() != null)
		{
			if(MainStarter.getConnectInterfaceListener().getSignedInGPGS())
				MainStarter.getConnectInterfaceListener().submitScoreGPGS(score, level);
			else
				MainStarter.getConnectInterfaceListener().loginGPGS();
		}
	}
	
	private void showGameComplete()
	{
		save();
		// Unlocks the next level only when the finished level is the highest one reached, so
		// replaying an earlier level never changes progress.
		if(level >= DataCenter.getInstance().getlevel()) 
			DataCenter.getInstance().setlevel(level + 1);
		DialogComplete gamecomplete = new DialogComplete(this, dialogAtlas, buttonAtlas, style35, level, score, sum);
		gamecomplete.show();
		if(MainStarter.getConnectInterfaceListener() != null)
		{
			// Score and medals are sent only when signed in; otherwise a login is started and this
			// result is not submitted.
			if(MainStarter.getConnectInterfaceListener().getSignedInGPGS())
			{
				MainStarter.getConnectInterfaceListener().submitScoreGPGS(score, level);
				unlockMedals(level);
			}
			else
				MainStarter.getConnectInterfaceListener().loginGPGS();
		}
	}
	
	private void unlockMedals(int _level)
	{
		// Only levels 5, 15, 25, 40 and 60 unlock a medal.
		switch(_level)
		{
			case 5: MainStarter.getConnectInterfaceListener().unlockAchievementGPGS(1); break;
			case 15: MainStarter.getConnectInterfaceListener().unlockAchievementGPGS(2); break;
			case 25: MainStarter.getConnectInterfaceListener().unlockAchievementGPGS(3); break;
			case 40: MainStarter.getConnectInterfaceListener().unlockAchievementGPGS(4); break;
			case 60: MainStarter.getConnectInterfaceListener().unlockAchievementGPGS(5); break;
			default: break;
		}
	}
	
	public void setstatusGame(GameState _status)
	{
		state = _status;
	}
	
	public void save()
	{
		// Coins are always saved, but the level score is kept only on completion and only when it
		// beats the stored value.
		DataCenter.getInstance().setcoins(coins);
		if(score > DataCenter.getInstance().getscorelevel(level) && complete == true)
			DataCenter.getInstance().setscorelevel(score, level);		
	}
		
	public void setnumberclickmenu(int _number)
	{
		numberclickmenu = _number;
	}
	
	private void updateTextnomove()
	{
		labelnomove.setText(""+nomove);
		// Centres the text on x = 650, scaled by the world ratio.
		labelnomove.setPosition(650*ratioX - labelnomove.getTextBounds().width/2, 1160*ratioY);
	}
	
	private void updateTextItems()
	{
		// Each label refreshes one second later rather than at once; returning true from act ends
		// the custom action after a single run.
		for (int iCount = 0; iCount < itemNo; iCount++) {
			// The loop counter is copied into a final local so the anonymous Action can capture
			// it.
			final int index = iCount;
			listItemLabel[iCount].addAction(Actions.sequence(Actions.delay(1), new Action() {
	
				@Override
				public boolean act(float delta) {
					listItemLabel[index]
							.setText(listNoItem[index] + "/"
									+ listNoMaxItem[index]);
					return true;
				}
			}));
		}
	}
	
	private void updateTextscore()
	{
		labelscore.setText(""+score);
		labelscore.setPosition(540*ratioX - labelscore.getTextBounds().width/2, 1175*ratioY);
	}
}
