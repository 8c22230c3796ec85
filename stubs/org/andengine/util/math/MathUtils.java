// Stand-in for AndEngine (GLES2): angle conversions.
package org.andengine.util.math;

public final class MathUtils {
	public static final float DEG_TO_RAD = (float) (Math.PI / 180);
	public static final float RAD_TO_DEG = (float) (180 / Math.PI);

	public static float degToRad(final float pDegree) {
		return DEG_TO_RAD * pDegree;
	}

	public static float radToDeg(final float pRad) {
		return RAD_TO_DEG * pRad;
	}
}
