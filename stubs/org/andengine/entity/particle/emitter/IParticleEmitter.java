// Stand-in for AndEngine (GLES2): where particles come from.
package org.andengine.entity.particle.emitter;

public interface IParticleEmitter {
}
