// Stand-in for AndEngine (GLES2): repeats its modifier for ever.
package org.andengine.entity.modifier;

import org.andengine.entity.IEntity;

public class LoopEntityModifier extends EntityModifier {
	private final IEntityModifier mModifier;

	public LoopEntityModifier(final IEntityModifier pModifier) {
		super(Float.POSITIVE_INFINITY);
		this.mModifier = pModifier;
	}

	@Override
	protected float onManagedUpdate(final float pSecondsElapsed, final IEntity pEntity) {
		float left = pSecondsElapsed;
		while (left > 0) {
			left -= this.mModifier.onUpdate(left, pEntity);
			if (!this.mModifier.isFinished()) {
				break;
			}
			this.mModifier.reset();
			if (this.mModifier.getDuration() <= 0) {
				break;
			}
		}
		return pSecondsElapsed;
	}
}
