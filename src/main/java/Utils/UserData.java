/*
 * Keeps a game's user settings and progress in one shared object backed by Android
 * SharedPreferences: sound, music and tilt levels, control mode, vibration, ad and rating flags,
 * impressions, unlocked level, bought coins, and per-level distances and coins. getInstance hands
 * out the single object, and init must run once with a Context before any setter. init opens the
 * preferences file, creates the shared editor and loads every value into fields. Getters then read
 * only those cached fields, while each setter updates its field and commits its one key at once.
 * Per-level values are reached through the FromId methods, which map ids 1 to 5 onto private
 * per-level accessors.
 */
package Utils;

import android.content.Context;
import android.content.SharedPreferences;

public class UserData {
    /**
     * Name of the preferences file read and written by init and every setter; renaming it or any
     * key below makes earlier saved values unreachable and brings back the defaults chosen in
     * init.
     */
    private static final String PREFS_NAME = "GAME_USERDATA";
    /**
     * Created lazily by getInstance and kept for the life of the process.
     */
    private static UserData INSTANCE = null;
    private static final String SOUND_KEY = "soundKey";
    private static final String MUSIC_KEY = "musicKey";
    private static final String TILT_SENSITIVITY_KEY = "tiltsensitivityKey";
    private static final String CONTROL_KEY = "controlKey";
    private static final String VIBRATION_KEY = "vibrationKey";
    private static final String REMOVE_ADS = "removeads";
    private static final String HAS_RATED = "hasRated";
    private static final String LIKE_CLICKED = "likeclicked";
    private static final String NUM_IMPRESSION = "numInpression";
    private static final String MAX_LEVEL_UNLOCKED = "maxlevelunlocked";
    /**
     * Public instance fields whose values 1 to 5 match the ids accepted by the FromId lookups
     * below; any other id reaches no switch case.
     */
    public int LEVEL_COUNTRYSIDE = 1;
    public int LEVEL_WINDMILL = 2;
    public int LEVEL_BUILDING = 3;
    public int LEVEL_SHADOW = 4;
    public int LEVEL_PUZZLE = 5;
    /**
     * Keys for each level's stored distance, read in init and written by
     * setLevelDistanceValueFromId through the private per-level setters.
     */
    private static final String MAX_DISTANCE_LEVEL1 = "distancelevel1";
    private static final String MAX_DISTANCE_LEVEL2 = "distancelevel2";
    private static final String MAX_DISTANCE_LEVEL3 = "distancelevel3";
    private static final String MAX_DISTANCE_LEVEL4 = "distancelevel4";
    private static final String MAX_DISTANCE_LEVEL5 = "distancelevel5";
    private static final String COINS_LEVEL1 = "coinsinlevel1";
    private static final String COINS_LEVEL2 = "coinsinlevel2";
    private static final String COINS_LEVEL3 = "coinsinlevel3";
    private static final String COINS_LEVEL4 = "coinsinlevel4";
    private static final String COINS_LEVEL5 = "coinsinlevel5";
    private static final String COINS_BOUGHT = "coinsbought";
    /**
     * Keys for each level's total distance; only init reads them and no method here writes them,
     * so the getters return the init defaults unless the file already holds values.
     */
    private static final String TOTAL_DISTANCE_LEVEL1 = "totaldistancelevel1";
    private static final String TOTAL_DISTANCE_LEVEL2 = "totaldistancelevel2";
    private static final String TOTAL_DISTANCE_LEVEL3 = "totaldistancelevel3";
    private static final String TOTAL_DISTANCE_LEVEL4 = "totaldistancelevel4";
    private static final String TOTAL_DISTANCE_LEVEL5 = "totaldistancelevel5";
    /* VARIABLES */
    private float mSoundLevel, mMusicLevel, mTiltSensiLevel;
    /**
     * These fields stay at Java defaults (0, false, 0.0) until init runs, so a getter called
     * before init returns those rather than the defaults chosen in init.
     */
    private int mMaxDistanceLevel1, mMaxDistanceLevel2, mMaxDistanceLevel3, mMaxDistanceLevel4, mMaxDistanceLevel5, maxLevelsUnlocked,
            mTotalDistanceLevel1, mTotalDistanceLevel2, mTotalDistanceLevel3, mTotalDistanceLevel4, mTotalDistanceLevel5, mCoinsBought;
    private boolean mControl, mVibration, mRemoveAds, mLikeClicked, mHasRated;
    private int mNumImpressions, mCoinsLevel1, mCoinsLevel2, mCoinsLevel3, mCoinsLevel4, mCoinsLevel5;
    /* SHARED-PREF */
    private SharedPreferences mSettings;
    /**
     * Single editor created in init and reused by every setter; it is null until init runs, so any
     * setter called earlier throws NullPointerException.
     */
    private SharedPreferences.Editor mEditor;

    /**
     * Initialisation de la classe en mode singleton
     */
    UserData() {
    }

    /**
     * Synchronized on the class, so concurrent first calls still create only one instance; the
     * returned instance holds no loaded data until init is called on it.
     */
    public synchronized static UserData getInstance() {
        if (INSTANCE == null) {
            INSTANCE = new UserData();
        }
        return INSTANCE;
    }

    /**
     * Initialisation des données du mUser
     */
    public synchronized void init(Context pContext) {
        // The null check makes init load only once; later calls, even with another Context, keep
        // the preferences and values already loaded.
        if (mSettings == null) {
            // Mode 0 is Context.MODE_PRIVATE, so the file is private to this app.
            mSettings = pContext.getSharedPreferences(PREFS_NAME, 0);
            mEditor = mSettings.edit();

            // Each read supplies the value used on a fresh install or when a key was never
            // written; for example a new player starts with sound and music at 50.0 and tilt
            // sensitivity at 30.
            mSoundLevel = mSettings.getFloat(SOUND_KEY, 50.0f);
            mMusicLevel = mSettings.getFloat(MUSIC_KEY, 50.0f);
            mTiltSensiLevel = mSettings.getFloat(TILT_SENSITIVITY_KEY, 30);
            mControl = mSettings.getBoolean(CONTROL_KEY, true); // by default tilt
            mVibration = mSettings.getBoolean(VIBRATION_KEY, false); // by default vibration off
            mRemoveAds = mSettings.getBoolean(REMOVE_ADS, false); // by default ads on
            mLikeClicked = mSettings.getBoolean(LIKE_CLICKED, false); // by default like not clicked
            mNumImpressions = mSettings.getInt(NUM_IMPRESSION, 0); // by default no impression ie 0
            mHasRated = mSettings.getBoolean(HAS_RATED, false); // by default the user has not rated
            // With no stored value, the unlocked-level count starts at 2.
            maxLevelsUnlocked = mSettings.getInt(MAX_LEVEL_UNLOCKED, 2); // by default the max level unlocked is 2

            mMaxDistanceLevel1 = mSettings.getInt(MAX_DISTANCE_LEVEL1, 0); // by default maxDistance is 0;
            mMaxDistanceLevel2 = mSettings.getInt(MAX_DISTANCE_LEVEL2, 0); // by default maxDistance is 0;
            mMaxDistanceLevel3 = mSettings.getInt(MAX_DISTANCE_LEVEL3, 0); // by default maxDistance is 0;
            mMaxDistanceLevel4 = mSettings.getInt(MAX_DISTANCE_LEVEL4, 0); // by default maxDistance is 0;
            mMaxDistanceLevel5 = mSettings.getInt(MAX_DISTANCE_LEVEL5, 0); // by default maxDistance is 0;

            mCoinsLevel1 = mSettings.getInt(COINS_LEVEL1, 0); //by default you collect 0 coins
            mCoinsLevel2 = mSettings.getInt(COINS_LEVEL2, 0); //by default you collect 0 coins
            mCoinsLevel3 = mSettings.getInt(COINS_LEVEL3, 0); //by default you collect 0 coins
            mCoinsLevel4 = mSettings.getInt(COINS_LEVEL4, 0); //by default you collect 0 coins
            mCoinsLevel5 = mSettings.getInt(COINS_LEVEL5, 0); //by default you collect 0 coins

            mCoinsBought = mSettings.getInt(COINS_BOUGHT, 0); //by default you bought 0 coins

            // Unlike the other per-level values, total distances default to nonzero lengths, so on
            // a fresh install getLevelTotalDistanceValueFromId(3) returns 233.
            mTotalDistanceLevel1 = mSettings.getInt(TOTAL_DISTANCE_LEVEL1, 402); //by default length is 402
            mTotalDistanceLevel2 = mSettings.getInt(TOTAL_DISTANCE_LEVEL2, 398); //by default length is 398
            mTotalDistanceLevel3 = mSettings.getInt(TOTAL_DISTANCE_LEVEL3, 233); //by default length is 233
            mTotalDistanceLevel4 = mSettings.getInt(TOTAL_DISTANCE_LEVEL4, 300); //by default length is 300
            mTotalDistanceLevel5 = mSettings.getInt(TOTAL_DISTANCE_LEVEL5, 422); //by default length is 422
        }
    }

    /*===========================
     * Player Data
     *===========================*/

    /**
     * Get the sound level
     *
     * @return the sound level
     */
    public synchronized float getSoundLevel() {
        return mSoundLevel;
    }

    /**
     * Get the music level
     *
     * @return the music level
     */
    public synchronized float getMusicLevel() {
        return mMusicLevel;
    }

    /**
     * Get the tilt sensitivity level
     *
     * @return the tilt sensitivity level
     */
    public synchronized float getTiltSensitivityLevel() {
        return mTiltSensiLevel;
    }

    /**
     * Get the control settings
     *
     * @return true if control is tilt, otherwise control is buttons
     */
    public synchronized boolean getControlSettings() {
        return mControl;
    }

    /**
     * Set the sound level
     *
     * @param pLevelSound the desired sound level
     */
    public synchronized void setSoundLevel(float pLevelSound) {
        // Field and storage change in the same call, so getters see the new value at once and it
        // survives a restart; every setter below follows this pattern.
        mSoundLevel = pLevelSound;
        // commit to storage
        mEditor.putFloat(SOUND_KEY, mSoundLevel);
        // commit writes to storage synchronously before returning, so the calling thread waits for
        // the disk write.
        mEditor.commit();
    }

    /**
     * Set the music level
     *
     * @param pLevelMusic the desired music level
     */
    public synchronized void setMusicLevel(float pLevelMusic) {
        mMusicLevel = pLevelMusic;
        // commit to storage
        mEditor.putFloat(MUSIC_KEY, mMusicLevel);
        mEditor.commit();
    }

    /**
     * Set the tilt sensitivity level
     *
     * @param pLevelTilt the desired tilt level
     */
    public synchronized void setTiltSensitivityLevel(float pLevelTilt) {
        mTiltSensiLevel = pLevelTilt;
        // commit to storage
        mEditor.putFloat(TILT_SENSITIVITY_KEY, mTiltSensiLevel);
        mEditor.commit();
    }

    /**
     * Set the control settings (tilt or not)
     *
     * @param pControl true for tilt control, false for button control
     */
    public synchronized void setControlSettings(boolean pControl) {
        mControl = pControl;
        // commit to storage
        mEditor.putBoolean(CONTROL_KEY, pControl);
        mEditor.commit();
    }


    /**
     * Returns the cached value loaded in init or last passed to UnlockLevel.
     */
    public synchronized int getMaxLevelsUnlocked() {
        return maxLevelsUnlocked;
    }

    /**
     * Stores the given number as is without comparing it with the current value, so UnlockLevel(1)
     * after UnlockLevel(3) lowers the stored count to 1.
     */
    public synchronized void UnlockLevel(int mLevel) {
        this.maxLevelsUnlocked = mLevel;
        // commit to storage
        mEditor.putInt(MAX_LEVEL_UNLOCKED, maxLevelsUnlocked);
        mEditor.commit();
    }

    /**
     * Private per-level accessors like this one are reached only through getLevelCoinsValueFromId
     * and setLevelCoinsValueFromId.
     */
    private synchronized int getmCoinsLevel1() {
        return mCoinsLevel1;
    }

    private synchronized void setmCoinsLevel1(int mCoinsLevel1) {
        this.mCoinsLevel1 = mCoinsLevel1;
        // commit to storage
        mEditor.putInt(COINS_LEVEL1, mCoinsLevel1);
        mEditor.commit();
    }

    private synchronized int getmCoinsLevel2() {
        return mCoinsLevel2;
    }

    private synchronized void setmCoinsLevel2(int mCoinsLevel2) {
        this.mCoinsLevel2 = mCoinsLevel2;
        // commit to storage
        mEditor.putInt(COINS_LEVEL2, mCoinsLevel2);
        mEditor.commit();
    }

    private synchronized int getmCoinsLevel3() {
        return mCoinsLevel3;
    }

    private synchronized void setmCoinsLevel3(int mCoinsLevel3) {
        this.mCoinsLevel3 = mCoinsLevel3;
        // commit to storage
        mEditor.putInt(COINS_LEVEL3, mCoinsLevel3);
        mEditor.commit();
    }

    private synchronized int getmCoinsLevel4() {
        return mCoinsLevel4;
    }

    private synchronized void setmCoinsLevel4(int mCoinsLevel4) {
        this.mCoinsLevel4 = mCoinsLevel4;
        // commit to storage
        mEditor.putInt(COINS_LEVEL4, mCoinsLevel4);
        mEditor.commit();
    }

    private synchronized int getmCoinsLevel5() {
        return mCoinsLevel5;
    }

    private synchronized void setmCoinsLevel5(int mCoinsLevel5) {
        this.mCoinsLevel5 = mCoinsLevel5;
        // commit to storage
        mEditor.putInt(COINS_LEVEL5, mCoinsLevel5);
        mEditor.commit();
    }

    /**
     * Returns the running total kept by addCoinsToBought and mCoinsBought.
     */
    public synchronized int getmCoinsBought() {
        return mCoinsBought;
    }

    /**
     * Adds to the running total rather than replacing it: a stored 100 plus addCoinsToBought(50)
     * persists 150; a negative argument lowers the total, and int addition wraps past
     * Integer.MAX_VALUE.
     */
    public synchronized void addCoinsToBought(int mCoins) {
        this.mCoinsBought += mCoins;
        // commit to storage
        mEditor.putInt(COINS_BOUGHT, mCoinsBought);
        mEditor.commit();
    }

    /**
     * Overwrites the bought-coins total with the argument, unlike addCoinsToBought which adds to
     * it; mCoinsBought(0) resets it to zero.
     */
    public synchronized void mCoinsBought(int mCoins) {
        this.mCoinsBought = mCoins;
        // commit to storage
        mEditor.putInt(COINS_BOUGHT, mCoinsBought);
        mEditor.commit();
    }

    /**
     * Private per-level distance accessors are reached only through getLevelDistanceValueFromId
     * and setLevelDistanceValueFromId.
     */
    private synchronized int getmMaxDistanceLevel1() {
        return mMaxDistanceLevel1;
    }

    private synchronized void setmMaxDistanceLevel1(int mMaxDistanceLevel1) {
        this.mMaxDistanceLevel1 = mMaxDistanceLevel1;
        // commit to storage
        mEditor.putInt(MAX_DISTANCE_LEVEL1, mMaxDistanceLevel1);
        mEditor.commit();
    }

    private synchronized int getmMaxDistanceLevel2() {
        return mMaxDistanceLevel2;
    }

    private synchronized void setmMaxDistanceLevel2(int mMaxDistanceLevel2) {
        this.mMaxDistanceLevel2 = mMaxDistanceLevel2;
        // commit to storage
        mEditor.putInt(MAX_DISTANCE_LEVEL2, mMaxDistanceLevel2);
        mEditor.commit();
    }

    private synchronized int getmMaxDistanceLevel3() {
        return mMaxDistanceLevel3;
    }

    private synchronized void setmMaxDistanceLevel3(int mMaxDistanceLevel3) {
        this.mMaxDistanceLevel3 = mMaxDistanceLevel3;
        // commit to storage
        mEditor.putInt(MAX_DISTANCE_LEVEL3, mMaxDistanceLevel3);
        mEditor.commit();
    }

    private synchronized int getmMaxDistanceLevel4() {
        return mMaxDistanceLevel4;
    }

    private synchronized void setmMaxDistanceLevel4(int mMaxDistanceLevel4) {
        this.mMaxDistanceLevel4 = mMaxDistanceLevel4;
        // commit to storage
        mEditor.putInt(MAX_DISTANCE_LEVEL4, mMaxDistanceLevel4);
        mEditor.commit();
    }

    private synchronized int getmMaxDistanceLevel5() {
        return mMaxDistanceLevel5;
    }

    private synchronized void setmMaxDistanceLevel5(int mMaxDistanceLevel5) {
        this.mMaxDistanceLevel5 = mMaxDistanceLevel5;
        // commit to storage
        mEditor.putInt(MAX_DISTANCE_LEVEL5, mMaxDistanceLevel5);
        mEditor.commit();
    }

    /**
     * Read-only accessors for the totals loaded in init, used by getLevelTotalDistanceValueFromId.
     */
    private int getmTotalDistanceLevel1() {
        return mTotalDistanceLevel1;
    }

    private int getmTotalDistanceLevel2() {
        return mTotalDistanceLevel2;
    }

    private int getmTotalDistanceLevel3() {
        return mTotalDistanceLevel3;
    }

    private int getmTotalDistanceLevel4() {
        return mTotalDistanceLevel4;
    }

    private int getmTotalDistanceLevel5() {
        return mTotalDistanceLevel5;
    }

    public boolean getVibrationSettings() {
        return mVibration;
    }

    public boolean getRemoveAdsSettings() {
        return mRemoveAds;
    }

    public boolean getifLikeClickedSettings() {
        return mLikeClicked;
    }

    /**
     * Updates the cached flag and commits it under VIBRATION_KEY; the ads and like setters below
     * follow the same pattern with their own keys.
     */
    public void setVibrationSettings(boolean mVal) {
        mVibration = mVal;
        // commit to storage
        mEditor.putBoolean(VIBRATION_KEY, mVibration);
        mEditor.commit();
    }

    public void setRemoveAdsSettings(boolean mVal) {
        mRemoveAds = mVal;
        // commit to storage
        mEditor.putBoolean(REMOVE_ADS, mRemoveAds);
        mEditor.commit();
    }

    public void setLikeClickedSettings(boolean mVal) {
        mLikeClicked = mVal;
        // commit to storage
        mEditor.putBoolean(LIKE_CLICKED, mLikeClicked);
        mEditor.commit();
    }

    /**
     * Passes the id to one per-level setter, which stores and commits the value. The new value
     * replaces the stored one without any comparison, so a shorter distance overwrites a longer
     * one. Ids outside 1 to 5 match no case and write nothing.
     */
    public synchronized void setLevelDistanceValueFromId(int mId, int mDistance) {
        //set Distance for Level
        switch (mId) {
            case 1:
                setmMaxDistanceLevel1(mDistance);
                break;
            case 2:
                setmMaxDistanceLevel2(mDistance);
                break;
            case 3:
                setmMaxDistanceLevel3(mDistance);
                break;
            case 4:
                setmMaxDistanceLevel4(mDistance);
                break;
            case 5:
                setmMaxDistanceLevel5(mDistance);
                break;
        }
    }

    /**
     * Starts from 0 and overwrites it only when the id matches a case.
     * getLevelDistanceValueFromId(2) returns the stored level-2 distance, while an id such as 0 or
     * 6 returns 0, the same as a level with no stored distance.
     */
    public synchronized int getLevelDistanceValueFromId(int mId) {
        //get Distance From Level
        int mDistance = 0;
        switch (mId) {
            case 1:
                mDistance = getmMaxDistanceLevel1();
                break;
            case 2:
                mDistance = getmMaxDistanceLevel2();
                break;
            case 3:
                mDistance = getmMaxDistanceLevel3();
                break;
            case 4:
                mDistance = getmMaxDistanceLevel4();
                break;
            case 5:
                mDistance = getmMaxDistanceLevel5();
                break;
        }
        return mDistance;
    }

    /**
     * Same dispatch as the distance setter: ids 1 to 5 store and commit that level's coin count,
     * and any other id writes nothing.
     */
    public synchronized void setLevelCoinsValueFromId(int mId, int mCoins) {
        //set Coins for Level
        switch (mId) {
            case 1:
                setmCoinsLevel1(mCoins);
                break;
            case 2:
                setmCoinsLevel2(mCoins);
                break;
            case 3:
                setmCoinsLevel3(mCoins);
                break;
            case 4:
                setmCoinsLevel4(mCoins);
                break;
            case 5:
                setmCoinsLevel5(mCoins);
                break;
        }
    }

    public int getmNumImpressions() {
        return mNumImpressions;
    }

    /**
     * Stores the given count as is; counting up means reading getmNumImpressions and passing that
     * value plus one.
     */
    public void setmNumImpressions(int mNumImpressions) {
        this.mNumImpressions = mNumImpressions;
        // commit to storage
        mEditor.putInt(NUM_IMPRESSION, this.mNumImpressions);
        mEditor.commit();
    }

    public boolean ismHasRated() {
        return mHasRated;
    }

    /**
     * Persists the flag under HAS_RATED; before any call, ismHasRated returns the false default
     * loaded in init.
     */
    public void setmHasRated(boolean mHasRated) {
        this.mHasRated = mHasRated;
        // commit to storage
        mEditor.putBoolean(HAS_RATED, this.mHasRated);
        mEditor.commit();
    }

    /**
     * Returns the coin count for ids 1 to 5 and 0 for any other id, the same as a level with no
     * stored coins.
     */
    public synchronized int getLevelCoinsValueFromId(int mId) {
        int mCoins = 0;
        //get Coins from Level
        switch (mId) {
            case 1:
                mCoins = getmCoinsLevel1();
                break;
            case 2:
                mCoins = getmCoinsLevel2();
                break;
            case 3:
                mCoins = getmCoinsLevel3();
                break;
            case 4:
                mCoins = getmCoinsLevel4();
                break;
            case 5:
                mCoins = getmCoinsLevel5();
                break;
        }
        return mCoins;
    }

    /**
     * Returns the loaded total for ids 1 to 5, for example 402 for level 1 on a fresh install, and
     * 0 for any other id.
     */
    public synchronized int getLevelTotalDistanceValueFromId(int mId) {
        //get total Distance From Level
        int mDistance = 0;
        switch (mId) {
            case 1:
                mDistance = getmTotalDistanceLevel1();
                break;
            case 2:
                mDistance = getmTotalDistanceLevel2();
                break;
            case 3:
                mDistance = getmTotalDistanceLevel3();
                break;
            case 4:
                mDistance = getmTotalDistanceLevel4();
                break;
            case 5:
                mDistance = getmTotalDistanceLevel5();
                break;
        }
        return mDistance;
    }
}
