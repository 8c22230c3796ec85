// Stand-in for AndEngine (GLES2): wake lock choices.
package org.andengine.engine.options;

public enum WakeLockOptions {
	BRIGHT, SCREEN_BRIGHT, SCREEN_DIM, SCREEN_ON;
}
