/*
 * Loads the looping menu music and seven sound effects from the sfx assets on the first
 * getInstance call and keeps them in static fields, which both the static and the instance methods
 * use. The static methods therefore need getInstance to have run first, and getInstance needs
 * ResourceManager's engine and context to be set. Each play call writes rate and volume onto the
 * one shared Sound before starting it, so a sound keeps the last caller's settings. Only the
 * bike-idle sound takes its volume from the player's sound setting.
 */
package Managers;

import Utils.UserData;

import java.io.IOException;

import org.andengine.audio.music.Music;
import org.andengine.audio.music.MusicFactory;
import org.andengine.audio.sound.Sound;
import org.andengine.audio.sound.SoundFactory;
import org.andengine.util.debug.Debug;

/**
 * The game's music and sounds, made once through the engine's music and sound managers.
 * The music level (UserData, 0-100) is the music manager's master volume; the sounds play at the volume they are given.
 */
public class SFXManager {

	private static SFXManager INSTANCE;

	private static Music mMenuMusic;
	private static Sound mBikeIdle, mBikeAccelarating, mCoin, mObjectFall, mPlayerFall, mBridge, mAnim;

	public static SFXManager getInstance() {
		// Built lazily because the constructor reads ResourceManager.engine and context, which
		// must exist by the first call.
		if (INSTANCE == null) {
			INSTANCE = new SFXManager();
		}
		return INSTANCE;
	}

	private SFXManager() {
		// The asset file names given below are read from this folder.
		MusicFactory.setAssetBasePath("sfx/");
		SoundFactory.setAssetBasePath("sfx/");
		try {
			mMenuMusic = MusicFactory.createMusicFromAsset(ResourceManager.engine.getMusicManager(), ResourceManager.context, "menumusic.ogg");
			mBikeIdle = createSound("bikeidle.ogg");
			mBikeAccelarating = createSound("bikeaccelarating.ogg");
			mCoin = createSound("coin.ogg");
			mObjectFall = createSound("objectfall.ogg");
			mPlayerFall = createSound("playerfall.ogg");
			mBridge = createSound("bridge.ogg");
			mAnim = createSound("anim.ogg");
		} catch (final IOException e) {
			Debug.e(e);
		}
		// These three loop until paused; the other sounds play once per call.
		mMenuMusic.setLooping(true);
		mBikeIdle.setLooping(true);
		mBikeAccelarating.setLooping(true);
		// The stored level of 0 to 100 is scaled to 0 to 1, so 60 gives a master volume of 0.6.
		setMusicVolume(UserData.getInstance().getMusicLevel() / 100f);
	}

	private static Sound createSound(String pFile) throws IOException {
		return SoundFactory.createSoundFromAsset(ResourceManager.engine.getSoundManager(), ResourceManager.context, pFile);
	}

	private static void play(Sound pSound, float pRate, float pVolume) {
		pSound.setRate(pRate);
		pSound.setVolume(pVolume);
		pSound.play();
	}

	public void playMusic() {
		mMenuMusic.play();
	}

	public void pauseMusic() {
		mMenuMusic.pause();
	}

	public static void setMusicVolume(float pVolume) {
		ResourceManager.engine.getMusicManager().setMasterVolume(pVolume);
	}

	public void playAnimSound(float pRate, float pVolume) {
		play(mAnim, pRate, pVolume);
	}

	public static void playBikeAccelarating(float pRate, float pVolume) {
		play(mBikeAccelarating, pRate, pVolume);
	}

	public static void pauseBikeAccelarating() {
		mBikeAccelarating.pause();
	}

	public static void playMusicBikeIdle() {
		play(mBikeIdle, 1, UserData.getInstance().getSoundLevel() / 100f);
	}

	public static void pauseMusicBikeIdle() {
		mBikeIdle.pause();
	}

	public static void playCoin(float pRate, float pVolume) {
		play(mCoin, pRate, pVolume);
	}

	public static void playBridge(float pRate, float pVolume) {
		play(mBridge, pRate, pVolume);
	}

	public static void playObjectFall(float pRate, float pVolume) {
		play(mObjectFall, pRate, pVolume);
	}

	public static void playPlayerFall(float pRate, float pVolume) {
		play(mPlayerFall, pRate, pVolume);
	}
}
