// Stand-in for AndEngine (GLES2): packed colour constants.
package org.andengine.util.color;

public final class Color {
	public static final int WHITE_ABGR_PACKED_INT = 0xFFFFFFFF;
}
