// Stand-in for AndEngine (GLES2): one accelerometer reading.
package org.andengine.input.sensor.acceleration;

public class AccelerationData {
	private final float[] mValues;

	public AccelerationData(final float[] pValues) {
		// Axes are kept as given; AndEngine swaps them by display rotation.
		this.mValues = pValues.clone();
	}

	public float getX() {
		return this.mValues[0];
	}

	public float getY() {
		return this.mValues[1];
	}

}
