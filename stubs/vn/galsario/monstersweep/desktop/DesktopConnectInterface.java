// Desktop stand-in for the services a phone launcher hands in (ads, Google Play game services,
// sharing, rating): none is reached; each call is logged with its arguments.
package vn.galsario.monstersweep.desktop;

import com.badlogic.gdx.Gdx;

import vn.galsario.monstersweep.interfaces.ConnectInterface;

public class DesktopConnectInterface implements ConnectInterface {
	private static final String TAG = "ConnectInterface";
	private static final String DIR = "MonsterSweep";
	private boolean signedIn;

	@Override
	public String createDir() {
		Gdx.files.external(DIR).mkdirs();
		Gdx.app.log(TAG, "createDir " + DIR);
		return DIR;
	}

	@Override
	public String creatPath() {
		Gdx.app.log(TAG, "creatPath");
		return Gdx.files.getExternalStoragePath() + DIR;
	}

	@Override
	public void showMoregames() {
		Gdx.app.log(TAG, "showMoregames");
	}

	@Override
	public void direct2OtherGame() {
		Gdx.app.log(TAG, "direct2OtherGame");
	}

	@Override
	public void followus() {
		Gdx.app.log(TAG, "followus");
	}

	@Override
	public void fanpageDirect() {
		Gdx.app.log(TAG, "fanpageDirect");
	}

	@Override
	public void rateApp() {
		Gdx.app.log(TAG, "rateApp");
	}

	@Override
	public void share(int num) {
		Gdx.app.log(TAG, "share " + num);
	}

	/** Signs in locally: later calls see a signed-in player. */
	@Override
	public void loginGPGS() {
		signedIn = true;
		Gdx.app.log(TAG, "loginGPGS");
	}

	@Override
	public void unlockAchievementGPGS(int achievementId) {
		Gdx.app.log(TAG, "unlockAchievementGPGS " + achievementId);
	}

	@Override
	public void showAdInters() {
		Gdx.app.log(TAG, "showAdInters");
	}

	@Override
	public void getAchievementsGPGS() {
		Gdx.app.log(TAG, "getAchievementsGPGS");
	}

	@Override
	public void getLeaderboardGPGS(int leaderboardId) {
		Gdx.app.log(TAG, "getLeaderboardGPGS " + leaderboardId);
	}

	@Override
	public void submitScoreGPGS(int score, int leaderboardId) {
		Gdx.app.log(TAG, "submitScoreGPGS " + score + " " + leaderboardId);
	}

	@Override
	public boolean getSignedInGPGS() {
		return signedIn;
	}

	@Override
	public void shareImg() {
		Gdx.app.log(TAG, "shareImg " + Gdx.files.external(DIR + "/monstersweep.png").file().getAbsolutePath());
	}

	@Override
	public void showDialogRate() {
		Gdx.app.log(TAG, "showDialogRate");
	}
}
