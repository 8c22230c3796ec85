// Stand-in for AndEngine (GLES2): rendering choices (nothing is rendered).
package org.andengine.engine.options;

public class RenderOptions {
	private boolean mDithering;
	private boolean mMultiSampling;

	public RenderOptions setDithering(final boolean pDithering) {
		this.mDithering = pDithering;
		return this;
	}

	public RenderOptions setMultiSampling(final boolean pMultiSampling) {
		this.mMultiSampling = pMultiSampling;
		return this;
	}
}
