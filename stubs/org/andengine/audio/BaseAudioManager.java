// Stand-in for AndEngine (GLES2): holds the musics or sounds made for it and their master volume.
package org.andengine.audio;

public abstract class BaseAudioManager<T extends BaseAudioEntity> {
	private float mMasterVolume = 1;

	public float getMasterVolume() {
		return this.mMasterVolume;
	}

	public void setMasterVolume(final float pMasterVolume) {
		this.mMasterVolume = pMasterVolume;
	}
}
