// Stand-in for AndEngine (GLES2): sets a particle's velocity, between two values on each axis (particles are not drawn).
package org.andengine.entity.particle.initializer;

public class VelocityParticleInitializer<T> implements IParticleInitializer<T> {
	/**
	 * All values are ignored here; AndEngine applies them to each particle.
	 */
	public VelocityParticleInitializer(final float pMinVelocityX, final float pMaxVelocityX, final float pMinVelocityY, final float pMaxVelocityY) {
	}
}
