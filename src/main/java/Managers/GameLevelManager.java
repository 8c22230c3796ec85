package Managers;

import Utils.UserData;

/**
 * The rules of the five levels: the coins each one needs to be played, the coins the player holds, each level's
 * length and whether the current run has reached it.
 */
public class GameLevelManager {

	private static final GameLevelManager INSTANCE = new GameLevelManager();

	// Total coins needed to play each level (index = level - 1): a coin is worth 100, so level 3 takes a few runs.
	public final int[] minCoinsToUnlock = { 0, 0, 10000, 25000, 50000 };

	public static GameLevelManager getInstance() {
		return INSTANCE;
	}

	// The coins collected in the five levels plus the coins bought.
	public int getTotalCoins() {
		int total = UserData.getInstance().getmCoinsBought();
		for (int level = 1; level <= 5; level++) {
			total += UserData.getInstance().getLevelCoinsValueFromId(level);
		}
		return total;
	}

	// The whole distance of a level, in metres (32 pixels a metre).
	public int getLevelMaxDistance(int pLevel) {
		return UserData.getInstance().getLevelTotalDistanceValueFromId(pLevel);
	}

	public boolean isLevelCompleted(int pLevel) {
		return GameScoreManager.getInstance().getDistanceTravelledinCurrentLevel() >= getLevelMaxDistance(pLevel);
	}
}
