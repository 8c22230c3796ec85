// Stand-in for AndEngine (GLES2): sets a particle's lifetime in seconds, between two values (particles are not drawn).
package org.andengine.entity.particle.modifier;

import org.andengine.entity.particle.initializer.IParticleInitializer;

public class ExpireParticleInitializer<T> implements IParticleInitializer<T> {
	/**
	 * Both values are ignored here; AndEngine applies them to each particle.
	 */
	public ExpireParticleInitializer(final float pMinLifeTime, final float pMaxLifeTime) {
	}
}
