// Stand-in for AndEngine (GLES2): an engine that updates in steps of a fixed length, as many as the time passed holds.
package org.andengine.engine;

import org.andengine.engine.options.EngineOptions;

public class FixedStepEngine extends Engine {
	private final long mStepLength;
	private long mNanosecondsElapsedAccumulator;

	public FixedStepEngine(final EngineOptions pEngineOptions, final int pStepsPerSecond) {
		super(pEngineOptions);
		this.mStepLength = 1000000000L / pStepsPerSecond;
	}

	@Override
	public void onUpdate(final long pNanosecondsElapsed) {
		this.mNanosecondsElapsedAccumulator += pNanosecondsElapsed;
		while (this.mNanosecondsElapsedAccumulator >= this.mStepLength) {
			super.onUpdate(this.mStepLength);
			this.mNanosecondsElapsedAccumulator -= this.mStepLength;
		}
	}
}
