/*
 * Keeps the coin score, the distance and the per-trick counters for the level being played, all in
 * one shared instance fetched through getInstance. During play, addToCurrentScore adds to the
 * score and pushes the new total to the on-screen coin text, the add methods bump the trick
 * counters by one, and the distance is set from outside. At the end of a level,
 * writeScoreToShredPreferance folds the run into UserData for that level: coins add onto the
 * stored total, and distance replaces the stored value only when it is larger. Nothing else clears
 * these values, so resetGameScore has to run before the next level starts counting.
 */
package Managers;

import Utils.TextViews;
import Utils.UserData;

public class GameScoreManager {

	/**
	 * Created when the class loads and returned by getInstance; the constructor is public, so
	 * another instance made with new would hold its own separate counters.
	 */
	private static final GameScoreManager INSTANCE = new GameScoreManager();

	/**
	 * Running total for this level, changed by addToCurrentScore and setScoreOfCurrentLevel and
	 * zeroed by resetGameScore.
	 */
	private int ScoreOfCurrentLevel = 0;
	private int DistanceTravelledinCurrentLevel = 0;

	private int numbersOfAmatureWheelieinCurrentLevel = 0;
	private int numbersOfProWheelieinCurrentLevel = 0;
	private int numbersOfPerfectWheelieinCurrentLevel = 0;
	private int numbersOfStuntManWheelieinCurrentLevel = 0;
	private int numbersOfBackFlipsinCurrentLevel = 0;
	private int numbersOfFrontFlipsinCurrentLevel = 0;
	private int numbersOfStoppieinCurrentLevel = 0;

	/**
	 * Level ids that the switch in writeScoreToShredPreferance matches on. They are instance
	 * fields, so callers reach them through an instance such as getInstance().
	 */
	public final int LEVEL_COUNTRYSIDE = 1, LEVEL_WINDMILL = 2, LEVEL_BUILDING = 3, LEVEL_SHADOW = 4,
			LEVEL_PUZZLE = 5;

	public int MAX_SCORE_CAN_ACHIEVE = 200000;

	public static GameScoreManager getInstance() {
		return INSTANCE;
	}

	public GameScoreManager() {

	}

	public int getScoreOfCurrentLevel() {
		return ScoreOfCurrentLevel;
	}

	public void setScoreOfCurrentLevel(int scoreOfCurrentLevel) {
		ScoreOfCurrentLevel = scoreOfCurrentLevel;
	}

	/**
	 * Adds mScore to the total and then refreshes the coin text, so the display always shows the
	 * new sum: a total of 150 plus 50 shows 200, and a negative mScore lowers it.
	 */
	public void addToCurrentScore(int mScore) {
		ScoreOfCurrentLevel = ScoreOfCurrentLevel + mScore;

		TextViews.getInstance().setCoinPointsText(ScoreOfCurrentLevel);
	}

	/**
	 * Clears the score, the distance and the seven trick counters but not the per-level totals
	 * already stored in UserData. Call it after writeScoreToShredPreferance, because clearing
	 * first would save zero coins and no new distance.
	 */
	public void resetGameScore() {
		ScoreOfCurrentLevel = 0;
		DistanceTravelledinCurrentLevel = 0;
		numbersOfAmatureWheelieinCurrentLevel = 0;
		numbersOfProWheelieinCurrentLevel = 0;
		numbersOfPerfectWheelieinCurrentLevel = 0;
		numbersOfStuntManWheelieinCurrentLevel = 0;
		numbersOfBackFlipsinCurrentLevel = 0;
		numbersOfFrontFlipsinCurrentLevel = 0;
		numbersOfStoppieinCurrentLevel = 0;
	}

	public int getDistanceTravelledinCurrentLevel() {
		return DistanceTravelledinCurrentLevel;
	}

	/**
	 * Overwrites rather than adds, so the caller passes the full distance covered so far in the
	 * level.
	 */
	public void setDistanceTravelledinCurrentLevel(int distanceTravelledinCurrentLevel) {
		DistanceTravelledinCurrentLevel = distanceTravelledinCurrentLevel;
	}

	public int getNumbersOfAmatureWheelieinCurrentLevel() {
		return numbersOfAmatureWheelieinCurrentLevel;
	}

	/**
	 * Each add method raises its counter by exactly one. writeScoreToShredPreferance does not
	 * store any of these counters, so they last only until the next reset.
	 */
	public void addNumbersOfAmatureWheelieinCurrentLevel() {
		numbersOfAmatureWheelieinCurrentLevel++;
	}

	public int getNumbersOfProWheelieinCurrentLevel() {
		return numbersOfProWheelieinCurrentLevel;
	}

	public void addNumbersOfProWheelieinCurrentLevel() {
		numbersOfProWheelieinCurrentLevel++;
	}

	public int getNumbersOfPerfectWheelieinCurrentLevel() {
		return numbersOfPerfectWheelieinCurrentLevel;
	}

	public void addNumbersOfPerfectWheelieinCurrentLevel() {
		numbersOfPerfectWheelieinCurrentLevel++;
	}

	public int getNumbersOfStuntManWheelieinCurrentLevel() {
		return numbersOfStuntManWheelieinCurrentLevel;
	}

	public void addNumbersOfStuntManWheelieinCurrentLevel() {
		numbersOfStuntManWheelieinCurrentLevel++;
	}

	public int getNumbersOfBackFlipsinCurrentLevel() {
		return numbersOfBackFlipsinCurrentLevel;
	}

	public void addNumbersOfBackFlipsinCurrentLevel() {
		numbersOfBackFlipsinCurrentLevel++;
	}

	public int getNumbersOfFrontFlipsinCurrentLevel() {
		return numbersOfFrontFlipsinCurrentLevel;
	}

	public void addNumbersOfFrontFlipsinCurrentLevel() {
		numbersOfFrontFlipsinCurrentLevel++;
	}

	public int getNumbersOfStoppieinCurrentLevel() {
		return numbersOfStoppieinCurrentLevel;
	}

	public void addNumbersOfStoppieinCurrentLevel() {
		numbersOfStoppieinCurrentLevel++;
	}

	/**
	 * Synchronized on this instance, so two saves cannot interleave their read-add-write of the
	 * stored coins. Coins add up: a stored 1000 plus a run score of 250 writes 1250. Distance is a
	 * best-of: a stored 800 against a run of 600 stays 800, while a run of 900 replaces it. An
	 * mLevel that matches no case writes nothing, and the current values are not cleared here.
	 */
	public synchronized void writeScoreToShredPreferance(int mLevel) {

		switch (mLevel) {
		case LEVEL_COUNTRYSIDE:

			UserData.getInstance().setLevelCoinsValueFromId(UserData.getInstance().LEVEL_COUNTRYSIDE,
					UserData.getInstance().getLevelCoinsValueFromId(UserData.getInstance().LEVEL_COUNTRYSIDE)
							+ ScoreOfCurrentLevel);

			// The comparison is strict, so a distance equal to the stored best causes no write.
			if (UserData.getInstance().getLevelDistanceValueFromId(UserData.getInstance().LEVEL_COUNTRYSIDE) < DistanceTravelledinCurrentLevel) {

				UserData.getInstance().setLevelDistanceValueFromId(UserData.getInstance().LEVEL_COUNTRYSIDE,
						DistanceTravelledinCurrentLevel);
			}
			break;

		case LEVEL_WINDMILL:

			UserData.getInstance().setLevelCoinsValueFromId(UserData.getInstance().LEVEL_WINDMILL,
					UserData.getInstance().getLevelCoinsValueFromId(UserData.getInstance().LEVEL_WINDMILL)
							+ ScoreOfCurrentLevel);

			if (UserData.getInstance().getLevelDistanceValueFromId(UserData.getInstance().LEVEL_WINDMILL) < DistanceTravelledinCurrentLevel) {

				UserData.getInstance().setLevelDistanceValueFromId(UserData.getInstance().LEVEL_WINDMILL,
						DistanceTravelledinCurrentLevel);
			}

			break;

		case LEVEL_BUILDING:

			UserData.getInstance().setLevelCoinsValueFromId(UserData.getInstance().LEVEL_BUILDING,
					UserData.getInstance().getLevelCoinsValueFromId(UserData.getInstance().LEVEL_BUILDING)
							+ ScoreOfCurrentLevel);

			if (UserData.getInstance().getLevelDistanceValueFromId(UserData.getInstance().LEVEL_BUILDING) < DistanceTravelledinCurrentLevel) {

				UserData.getInstance().setLevelDistanceValueFromId(UserData.getInstance().LEVEL_BUILDING,
						DistanceTravelledinCurrentLevel);
			}

			break;

		case LEVEL_SHADOW:

			UserData.getInstance().setLevelCoinsValueFromId(UserData.getInstance().LEVEL_SHADOW,
					UserData.getInstance().getLevelCoinsValueFromId(UserData.getInstance().LEVEL_SHADOW)
							+ ScoreOfCurrentLevel);

			if (UserData.getInstance().getLevelDistanceValueFromId(UserData.getInstance().LEVEL_SHADOW) < DistanceTravelledinCurrentLevel) {

				UserData.getInstance().setLevelDistanceValueFromId(UserData.getInstance().LEVEL_SHADOW,
						DistanceTravelledinCurrentLevel);
			}

			break;

		case LEVEL_PUZZLE:

			UserData.getInstance().setLevelCoinsValueFromId(UserData.getInstance().LEVEL_PUZZLE,
					UserData.getInstance().getLevelCoinsValueFromId(UserData.getInstance().LEVEL_PUZZLE)
							+ ScoreOfCurrentLevel);

			if (UserData.getInstance().getLevelDistanceValueFromId(UserData.getInstance().LEVEL_PUZZLE) < DistanceTravelledinCurrentLevel) {

				UserData.getInstance().setLevelDistanceValueFromId(UserData.getInstance().LEVEL_PUZZLE,
						DistanceTravelledinCurrentLevel);
			}

			break;

		}

	}
}
