/*
 * Holds the flags for one ride in progress: which wheels touch the ground; whether the game has
 * started, is running or is completed; whether the body collided, is still connected or the player
 * is falling; and which of brake, throttle, lean front and lean back are held. One shared instance
 * from getInstance is read and written through plain getters and setters, and
 * resetGameStateManager restores the starting values before a new ride. The static helpers getDate
 * and dateAfter work with yyyy/MM/dd date strings and do not touch the flags.
 */
package Managers;

import java.text.SimpleDateFormat;
import java.util.Date;

public class GameStateManager {

	/**
	 * Created when the class loads; the public constructor also allows separate instances that do
	 * not share these flags.
	 */
	private static final GameStateManager INSTANCE = new GameStateManager();

	// for detecting Crash
	private boolean isRearWheelTouchingGround = false;
	private boolean isFrontWheelTouchingGround = false;

	// For game state
	private boolean isGameStartted = false;
	private boolean isBodyCollided = false;
	/**
	 * Starts true, unlike most flags here, and the reset sets it back to true, so a fresh ride
	 * begins with the body joined.
	 */
	private boolean isBodyConnected = true;
	private boolean isGameCompleted = false;
	private boolean isPlayerFalling = false;
	/**
	 * Also starts true, so after a reset the game reads as running but not yet started.
	 */
	private boolean isGameRunning = true;

	private boolean isBrakePressed = false;
	private boolean isThrottlePressed = false;
	private boolean isLeanFrontPressed = false;
	private boolean isLeanBackPressed = false;

	public static GameStateManager getInstance() {
		return INSTANCE;
	}

	public GameStateManager() {

	}

	/**
	 * Sets every flag back to its declared starting value. There is no locking, so it should run
	 * while no other code is setting flags.
	 */
	public void resetGameStateManager() {
		isRearWheelTouchingGround = false;
		isFrontWheelTouchingGround = false;

		isGameStartted = false;
		isBodyCollided = false;
		isBodyConnected = true;
		isGameCompleted = false;
		isPlayerFalling = false;
		isGameRunning = true;

		isBrakePressed = false;
		isThrottlePressed = false;
		isLeanFrontPressed = false;
		isLeanBackPressed = false;
	}

	public boolean isRearWheelTouchingGround() {
		return isRearWheelTouchingGround;
	}

	public void setRearWheelTouchingGround(boolean isRearWheelTouchingGround) {
		this.isRearWheelTouchingGround = isRearWheelTouchingGround;
	}

	public boolean isFrontWheelTouchingGround() {
		return isFrontWheelTouchingGround;
	}

	public void setFrontWheelTouchingGround(boolean isFrontWheelTouchingGround) {
		this.isFrontWheelTouchingGround = isFrontWheelTouchingGround;
	}

	public boolean isGameStartted() {
		return isGameStartted;
	}

	public void setGameStartted(boolean isGameStartted) {
		this.isGameStartted = isGameStartted;
	}

	public boolean isBodyCollided() {
		return isBodyCollided;
	}

	public void setBodyCollided(boolean isBodyCollided) {
		this.isBodyCollided = isBodyCollided;
	}

	public boolean isBodyConnected() {
		return isBodyConnected;
	}

	public void setBodyConnected(boolean isBodyConnected) {
		this.isBodyConnected = isBodyConnected;
	}

	public boolean isBrakePressed() {
		return isBrakePressed;
	}

	public boolean isThrottlePressed() {
		return isThrottlePressed;
	}

	public boolean isLeanFrontPressed() {
		return isLeanFrontPressed;
	}

	public boolean isLeanBackPressed() {
		return isLeanBackPressed;
	}

	public void setBrakePressed(boolean isBrakePressed) {
		this.isBrakePressed = isBrakePressed;
	}

	public void setThrottlePressed(boolean isThrottlePressed) {
		this.isThrottlePressed = isThrottlePressed;
	}

	public void setLeanFrontPressed(boolean isLeanFrontPressed) {
		this.isLeanFrontPressed = isLeanFrontPressed;
	}

	public void setLeanBackPressed(boolean isLeanBackPressed) {
		this.isLeanBackPressed = isLeanBackPressed;
	}

	public boolean isGameCompleted() {
		return isGameCompleted;
	}

	public void setGameCompleted(boolean isGameCompleted) {
		this.isGameCompleted = isGameCompleted;
	}

	public boolean isPlayerFalling() {
		return isPlayerFalling;
	}

	public void setPlayerFalling(boolean isPlayerFalling) {
		this.isPlayerFalling = isPlayerFalling;
	}

	public boolean isGameRunning() {
		return isGameRunning;
	}

	public void setGameRunning(boolean isGameRunning) {
		this.isGameRunning = isGameRunning;
	}

	
	
	
	/**
	 * Returns the whole days from mDatePrev to today, with both in the yyyy/MM/dd form that
	 * getDate produces. A date one day before today gives 1, and a future date gives a negative
	 * count. A null value or a string with fewer than three slash-separated parts gives 0, and a
	 * part that is not a number makes Integer.valueOf throw NumberFormatException.
	 */
	public static int dateAfter(String mDatePrev) {
		int days = 0;
		
		String mCurrdate = getDate();
		
        // Only the first three parts are read, so any extra slash-separated text after the day is
        // ignored.
        if(mDatePrev!=null && mCurrdate!=null && mDatePrev.split("/").length>=3 && mCurrdate.split("/").length>=3){
        	
        	 // whole days between the two calendar dates (UTC midnights, so no daylight saving hour)
        	 days = (int) ((Date.UTC(Integer.valueOf(mCurrdate.split("/")[0]) - 1900, Integer.valueOf(mCurrdate.split("/")[1]) - 1, Integer.valueOf(mCurrdate.split("/")[2]), 0, 0, 0) - 
        	 		Date.UTC(Integer.valueOf(mDatePrev.split("/")[0]) - 1900, Integer.valueOf(mDatePrev.split("/")[1]) - 1, Integer.valueOf(mDatePrev.split("/")[2]), 0, 0, 0)) / 
        	 		(24 * 60 * 60 * 1000L));
        }
	   
		return days;
	}
	
	/**
	 * Formats the current moment in the default time zone, with zero-padded month and day, which
	 * is the form dateAfter parses back.
	 */
	public static String getDate() {

		Date dNow = new Date();
		// A new formatter on each call means no SimpleDateFormat instance is shared between
		// callers.
		SimpleDateFormat ft = new SimpleDateFormat("yyyy/MM/dd");

		return ft.format(dNow).toString();
	}

}
