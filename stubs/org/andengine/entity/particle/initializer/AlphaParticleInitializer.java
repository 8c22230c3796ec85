// Stand-in for AndEngine (GLES2): sets a particle's alpha, between two values (particles are not drawn).
package org.andengine.entity.particle.initializer;

public class AlphaParticleInitializer<T> implements IParticleInitializer<T> {
	private final float mMinAlpha;
	private final float mMaxAlpha;

	public AlphaParticleInitializer(final float pMinAlpha, final float pMaxAlpha) {
		this.mMinAlpha = pMinAlpha;
		this.mMaxAlpha = pMaxAlpha;
	}
}
