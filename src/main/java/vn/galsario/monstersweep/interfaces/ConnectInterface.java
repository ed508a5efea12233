/*
 * Declares the platform-side hooks the game calls: directory and path creation, links to other
 * games, following, rating and sharing, interstitial ads, and GPGS sign-in, achievements,
 * leaderboards and score submission.
 */
package vn.galsario.monstersweep.interfaces;

public interface ConnectInterface {
	public String createDir();

	public String creatPath();

	public void showMoregames();

	public void direct2OtherGame();

	public void followus();

	public void fanpageDirect();

	public void rateApp();

	public void share(int num);

	public void loginGPGS();

	public void unlockAchievementGPGS(int achievementId);

	public void showAdInters();

	public void getAchievementsGPGS();

	public void getLeaderboardGPGS(int leaderboardId);

	public void submitScoreGPGS(int score, int leaderboardId);

	public boolean getSignedInGPGS();

	public void shareImg();

	public void showDialogRate();

	

}
