// Stand-in for AndEngine (GLES2): no drawing; the game's logic runs on it as on the engine.
package org.andengine.engine.handler;

public interface IUpdateHandler {
	public void onUpdate(final float pSecondsElapsed);

	public void reset();
}
