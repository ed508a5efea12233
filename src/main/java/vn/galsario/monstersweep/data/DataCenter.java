/*
 * Keeps game settings and progress in one lazily created object backed by libGDX Preferences. Each
 * setter stores its value in a field and under a fixed key, then flushes at once, while each
 * getter reads the value back from the preferences, so values survive restarts and a key never
 * written reads as 0. Scores work differently: the running level score lives only in memory,
 * saveScore appends it to a "#"-joined list, and recallData, run once by the constructor, takes
 * the list's maximum as the best score.
 */
package vn.galsario.monstersweep.data;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Preferences;

public class DataCenter {
	// Singleton instance
	private static DataCenter INSTANCE;
	/**
	 * These fields hold the last value passed to their setters, but the matching getters ignore
	 * them and read the preferences instead.
	 */
	private int likeFace = 0;
	private int followUs = 0;
	private int levelScore = 0;
	private int coins = 0;
	private int maxDistance = 0;
	private int iMotor = 1;
	private int iMap = 1;
	private int level;
	private int itemsID;
	private Preferences mPref;
	private int hintclearall;
	private int hintx2;
	private int hintmove;
	private int hintdelete1;
	private int hintdeleteones;
	private int scorelevel;
	private int scoreclasic;
	private int bestscores;
	private int version;

	// Singleton pattern
	private DataCenter() {
		mPref = Gdx.app.getPreferences("FourPicsOneWord");
		recallData();
	}

	/**
	 * The instance is built on the first call, so Gdx.app must already exist by then, since the
	 * constructor opens the preferences through it.
	 */
	public static DataCenter getInstance() {
		if (INSTANCE == null) {
			INSTANCE = new DataCenter();
		}
		return INSTANCE;
	}

	/**
	 * Zeroes only the running level score and leaves every saved value alone; it does nothing if
	 * no instance has been built yet.
	 */
	public static void reset() {
		if (INSTANCE != null) {

			INSTANCE.levelScore = 0;
		}
	}

	public void addScore(int extScore) {
		// Only the in-memory total grows; nothing is written until saveScore runs.
		levelScore += extScore;

	}

	public int getScore() {
		return levelScore;
	}

	public void setMaxDistance(int _maxDistance) {
		maxDistance = _maxDistance;
		mPref.putInteger("maxDistance", maxDistance);
		mPref.flush();
	}

	/**
	 * Reads the stored key rather than the field, so a value set earlier in this run and one saved
	 * in a previous run come back the same way.
	 */
	public int getMaxDistance() {

		return mPref.getInteger("maxDistance");
	}

	public void setLikeFace(int _likeFace) {
		likeFace = _likeFace;
		mPref.putInteger("likeFace", likeFace);
		mPref.flush();
	}

	public int getlikeFace() {
		return mPref.getInteger("likeFace");
	}

	public void setFollowUs(int _followUs) {
		followUs = _followUs;
		mPref.putInteger("followUs", followUs);
		mPref.flush();
	}

	public int getFollowUs() {
		return mPref.getInteger("followUs");
	}

	public int getcoins() {
		return mPref.getInteger("coins");
	}

	public void setcoins(int _coins) {
		coins = _coins;
		mPref.putInteger("coins", coins);
		mPref.flush();
	}

	public int getbestscores() {
		return mPref.getInteger("bestscores");
	}

	public void savebestscores(int _bestscore) {
		bestscores = _bestscore;
		mPref.putInteger("bestscores", bestscores);
		mPref.flush();
	}

	public void setMotor(int _iMotor) {
		iMotor = _iMotor;
		mPref.putInteger("iMotor", iMotor);
		mPref.flush();
	}

	public int getMotor() {
		return mPref.getInteger("iMotor");
	}

	public void setMap(int _iMap) {
		iMap = _iMap;
		mPref.putInteger("iMap", iMap);
		mPref.flush();
	}

	public int getMap() {
		return mPref.getInteger("iMap");
	}

	public void unlockShopItem(String idItem) {
		mPref.putBoolean(idItem, true);
		mPref.flush();
	}

	public boolean getStateShopItem(String idItem) {
		// Item ids that contain "1" but no "0" count as unlocked without any stored flag, so
		// "item1" is always true while "item10" falls back to its saved boolean, false if it was
		// never unlocked.
		return (idItem.contains("1") && !idItem.contains("0")) ? true : mPref
				.getBoolean(idItem, false);
	}

	/**
	 * Holds the best entry of the saved score list once recallData has run; it is never written to
	 * the preferences itself.
	 */
	private int bestScore;

	public int getBestScore() {
		// Lifts the best score to the current level score when that is higher, e.g. best 12 and
		// level score 15 gives 15, without saving it.
		if (bestScore < levelScore)
			bestScore = levelScore;
		return bestScore;
	}

	public void recallData() {
		String prevScoreList;
		prevScoreList = mPref.getString("score_list", null);
		// With no list stored yet, bestScore keeps its default of 0.
		if (prevScoreList != null) {
			Gdx.app.log("DataCenter", prevScoreList);
			// Saved lists always begin with "#", so "#5#12#3" splits into "", "5", "12", "3"; the
			// empty first piece counts as 0 and the loop keeps the largest value, 12.
			String list[] = prevScoreList.split("#");
			int userScore = -1;
			int temp;
			for (int i = 0; i < list.length; i++) {
				if (!list[i].isEmpty()) {
					temp = Integer.parseInt(list[i]);
				} else {
					temp = 0;
				}
				userScore = userScore < temp ? temp : userScore;
			}
			bestScore = userScore;
		}
	}

	public void setCheckFolderData(int _checkFolderData) {
		mPref.putInteger("FolderData", _checkFolderData);
		mPref.flush();
	}

	public int getCheckFolderData() {
		return mPref.getInteger("FolderData");
	}

	public void saveScore(int levelScore) {
		this.levelScore = levelScore;
		saveScore();
	}

	public void saveScore() {
		// Appends rather than replaces, so every saved score is kept and the list grows with each
		// call; the "" default makes the first save "#" followed by the score.
		String prevScoreList = mPref.getString("score_list", "");
		mPref.putString("score_list", prevScoreList + "#" + levelScore);
		mPref.flush();
	}

	public int music;

	public void setMusic(int _music) {
		music = _music;
		mPref.putInteger("music", music);
		mPref.flush();
	}

	public int getMusic() {
		return mPref.getInteger("music");

	}

	public int sound;

	public void setSound(int _sound) {
		sound = _sound;
		mPref.putInteger("sound", sound);
		mPref.flush();
	}

	public int getSound() {
		return mPref.getInteger("sound");

	}

	public void setlevel(int _level) {
		level = _level;
		mPref.putInteger("level", level);
		mPref.flush();
	}

	public int getlevel() {
		return mPref.getInteger("level");

	}

	public void sethintclearall(int _hintclearall) {
		hintclearall = _hintclearall;
		mPref.putInteger("hintclearall", hintclearall);
		mPref.flush();
	}

	public int gethintclearall() {
		return mPref.getInteger("hintclearall");

	}

	public void sethintx2(int _hintx2) {
		hintx2 = _hintx2;
		mPref.putInteger("hintx2", hintx2);
		mPref.flush();
	}

	public int gethintx2() {
		return mPref.getInteger("hintx2");

	}

	public void sethintmove(int _hintmove) {
		hintmove = _hintmove;
		mPref.putInteger("hintmove", hintmove);
		mPref.flush();
	}

	public int gethintmove() {
		return mPref.getInteger("hintmove");

	}

	public void sethintdelete1(int _hintdelete1) {
		hintdelete1 = _hintdelete1;
		mPref.putInteger("hintdelete1", hintdelete1);
		mPref.flush();
	}

	public int gethintdelete1() {
		return mPref.getInteger("hintdelete1");

	}

	public void sethintdeleteones(int _hintdeleteones) {
		hintdeleteones = _hintdeleteones;
		mPref.putInteger("hintdeleteones", hintdeleteones);
		mPref.flush();
	}

	public int gethintdeleteones() {
		return mPref.getInteger("hintdeleteones");

	}

	/**
	 * Each level gets its own key, e.g. level 7 is stored under "scorelevel7".
	 */
	public void setscorelevel(int _score, int _level) {
		scorelevel = _score;
		mPref.putInteger("scorelevel" + _level, scorelevel);
		mPref.flush();

	}

	public int getscorelevel(int _level) {
		return mPref.getInteger("scorelevel" + _level);

	}

	/**
	 * Each grid cell gets its own key, e.g. row 2, column 3 is stored under "useID[2][3]".
	 */
	public void setitemsid(int _row, int _column, int _itemsID) {
		itemsID = _itemsID;
		mPref.putInteger("useID[" + _row + "][" + _column + "]", itemsID);
		mPref.flush();

	}

	public int getitemid(int _row, int _column) {
		return mPref.getInteger("useID[" + _row + "][" + _column + "]");

	}

	public void setscoreclassic(int _score) {
		scoreclasic = _score;
		mPref.putInteger("clasic", scoreclasic);
		mPref.flush();

	}

	public int getscoreclassic() {
		return mPref.getInteger("clasic");

	}

	public void setversion(int _version) {
		version = _version;
		mPref.putInteger("version", version);
		mPref.flush();
	}

	public int getversion() {
		return mPref.getInteger("version");

	}

}
