// Stand-in for AndEngine (GLES2): sets a particle's scale, between two values (particles are not drawn).
package org.andengine.entity.particle.initializer;

public class ScaleParticleInitializer<T> implements IParticleInitializer<T> {
	/**
	 * Both values are ignored here; AndEngine applies them to each particle.
	 */
	public ScaleParticleInitializer(final float pMinScale, final float pMaxScale) {
	}
}
