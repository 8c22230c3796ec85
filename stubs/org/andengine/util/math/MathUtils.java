// Stand-in for AndEngine (GLES2): angle conversions.
package org.andengine.util.math;

public final class MathUtils {
	public static final float DEG_TO_RAD = (float) (Math.PI / 180);

	public static float degToRad(final float pDegree) {
		return DEG_TO_RAD * pDegree;
	}

}
