// Stand-in for AndEngine (GLES2): sets a particle's alpha, between two values (particles are not drawn).
package org.andengine.entity.particle.initializer;

public class AlphaParticleInitializer<T> implements IParticleInitializer<T> {
	/**
	 * Both values are ignored here; AndEngine applies them to each particle.
	 */
	public AlphaParticleInitializer(final float pMinAlpha, final float pMaxAlpha) {
	}
}
