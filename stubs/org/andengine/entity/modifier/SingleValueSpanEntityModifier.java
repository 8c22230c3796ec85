// Stand-in for AndEngine (GLES2): moves one value of an entity linearly from one value to another.
package org.andengine.entity.modifier;

import org.andengine.entity.IEntity;

public abstract class SingleValueSpanEntityModifier extends EntityModifier {
	private final float mFromValue;
	private final float mToValue;

	public SingleValueSpanEntityModifier(final float pDuration, final float pFromValue, final float pToValue) {
		super(pDuration);
		this.mFromValue = pFromValue;
		this.mToValue = pToValue;
	}

	@Override
	protected void onValueChanged(final IEntity pEntity, final float pPercentageDone) {
		this.onSetValue(pEntity, this.mFromValue + (this.mToValue - this.mFromValue) * pPercentageDone);
	}

	protected abstract void onSetValue(final IEntity pEntity, final float pValue);
}
