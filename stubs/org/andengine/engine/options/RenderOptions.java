// Stand-in for AndEngine (GLES2): rendering choices (nothing is rendered).
package org.andengine.engine.options;

public class RenderOptions {
	public RenderOptions setDithering(final boolean pDithering) {
		return this;
	}

	public RenderOptions setMultiSampling(final boolean pMultiSampling) {
		return this;
	}
}
