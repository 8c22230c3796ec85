// Stand-in for AndEngine (GLES2): sets up a new particle.
package org.andengine.entity.particle.initializer;

public interface IParticleInitializer<T> {
}
