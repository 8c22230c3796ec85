// Stand-in for AndEngine (GLES2): a music or sound with its play state, volume (times its manager's master volume),
// rate and looping. No audio device is used and no file is opened.
package org.andengine.audio;

public abstract class BaseAudioEntity {
	private final BaseAudioManager<? extends BaseAudioEntity> mAudioManager;
	private boolean mPlaying;
	private boolean mLooping;
	private float mVolume = 1;
	private float mRate = 1;

	protected BaseAudioEntity(final BaseAudioManager<? extends BaseAudioEntity> pAudioManager) {
		this.mAudioManager = pAudioManager;
	}

	public boolean isPlaying() {
		return this.mPlaying;
	}

	public void play() {
		this.mPlaying = true;
	}

	public void pause() {
		this.mPlaying = false;
	}

	public void resume() {
		this.mPlaying = true;
	}

	public void stop() {
		this.mPlaying = false;
	}

	public boolean isLooping() {
		return this.mLooping;
	}

	public void setLooping(final boolean pLooping) {
		this.mLooping = pLooping;
	}

	public float getVolume() {
		return this.mVolume;
	}

	public void setVolume(final float pVolume) {
		this.mVolume = pVolume;
	}

	/** The volume heard: this one's times the master volume. */
	public float getActualVolume() {
		return this.mVolume * this.mAudioManager.getMasterVolume();
	}

	public float getRate() {
		return this.mRate;
	}

	public void setRate(final float pRate) {
		this.mRate = pRate;
	}
}
