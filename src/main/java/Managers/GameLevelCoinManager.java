package Managers;

/**
 * Coin positions of the levels that have coins (countryside, windmill, building):
 * flat x, y pairs (a coin's top-left corner in scene pixels, y down), sorted by x.
 * Each coin sits about 50 px above the road surface the level's terrain XML lays down,
 * where the bike and rider pass through it. The levels spawn coin i (x at index i, y at i + 1)
 * once its x comes into the camera's view.
 */
public class GameLevelCoinManager {

	private static final GameLevelCoinManager INSTANCE = new GameLevelCoinManager();

	// Level 1: countryside (road from x 0 to 13020).
	private final float[] mCountrySideCoinPositions = {
			300, 50, 520, 50, 740, 60, 960, 71, 1180, 88, 1400, 109, 1620, 130, 1840, 150,
			2060, 150, 2280, 112, 2500, 25, 2720, -62, 2940, -149, 3160, -217, 3380, -284, 3600, -279,
			3820, -238, 4040, -177, 4260, -135, 4480, -96, 4700, -95, 4920, -95, 5140, -95, 5360, -95,
			5580, -95, 5800, -95, 6020, -95, 6240, -95, 6460, -95, 6680, -95, 6900, -95, 7120, -95,
			7340, -95, 7560, -95, 7780, -116, 8000, -140, 8220, -155, 8440, -155, 8660, -155, 8880, -155,
			9100, -151, 9320, -150, 9540, -150, 9760, -150, 9980, -160, 10200, -206, 10420, -252, 10640, -298,
			10860, -344, 11080, -385, 11300, -385, 11520, -385, 11740, -385, 11960, -355, 12180, -355, 12400, -355,
			12620, -355, 12840, -355
	};

	// Level 2: windmill (no coins over the two seesaws).
	private final float[] mWindMillCoinPositions = {
			250, 10, 450, 10, 650, 10, 850, 10, 1050, 7, 1250, -7, 1450, -21, 1650, -35,
			1850, -49, 2050, -63, 2250, -78, 2450, -93, 2650, -109, 2850, -124, 3050, -131, 3250, -140,
			3450, -149, 3650, -149, 3850, -117, 4050, -37, 4250, 20, 4450, 20, 4650, 20, 4850, 20,
			5050, 20, 5250, 35, 5450, 68, 5650, 100, 5850, 133, 6050, 165, 6250, 196, 6450, 220,
			6650, 244, 6850, 267, 7050, 292, 7250, 318, 7450, 344, 8250, 546, 8450, 537, 8650, 528,
			9450, 691, 9650, 682, 9850, 676, 10050, 692, 10250, 707, 10450, 723, 10650, 739, 10850, 755,
			11050, 771, 11250, 788, 11450, 804, 11650, 820, 11850, 840, 12050, 852, 12250, 864, 12450, 876,
			12650, 888
	};

	// Level 3: building (no coins over the pits or the pipe).
	private final float[] mBuildingCoinPositions = {
			250, 20, 450, 6, 650, -8, 850, -23, 1250, 40, 1450, 0, 1650, 10, 1850, 21,
			2050, 31, 2250, 42, 2650, 25, 2850, -16, 3050, -56, 3250, -96, 3450, -136, 3650, -176,
			3850, -217, 4050, -257, 4250, -297, 4450, -330, 4650, -330, 4850, -330, 5050, -344, 5250, -358,
			5450, -373, 5850, -398, 6050, -428, 6250, -457, 6650, -454, 6850, -424, 7050, -387, 7250, -351,
			7450, -314
	};

	private GameLevelCoinManager() {
	}

	public static GameLevelCoinManager getInstance() {
		return INSTANCE;
	}

	public float[] getCountrySideCoinPosiions() {
		return mCountrySideCoinPositions;
	}

	public float getArrayElementOfLevelCountrySideAtPos(int pPosition) {
		return mCountrySideCoinPositions[pPosition];
	}

	public float[] getWindMillCoinPosiions() {
		return mWindMillCoinPositions;
	}

	public float getArrayElementOfLevelWindMillAtPos(int pPosition) {
		return mWindMillCoinPositions[pPosition];
	}

	public float[] getBuildingCoinPosiions() {
		return mBuildingCoinPositions;
	}

	public float getArrayElementOfLevelBuildingAtPos(int pPosition) {
		return mBuildingCoinPositions[pPosition];
	}
}
