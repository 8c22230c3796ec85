// Stand-in for AndEngine (GLES2): a modifier changes its item over a number of seconds.
package org.andengine.util.modifier;

public interface IModifier<T> {
	public float getDuration();

	public boolean isFinished();

	public void reset();

	public boolean isAutoUnregisterWhenFinished();

	public void setAutoUnregisterWhenFinished(final boolean pAutoUnregisterWhenFinished);

	public void addModifierListener(final IModifierListener<T> pModifierListener);

	/** @return the seconds of pSecondsElapsed this modifier used. */
	public float onUpdate(final float pSecondsElapsed, final T pItem);

	public static interface IModifierListener<T> {
		public void onModifierStarted(final IModifier<T> pModifier, final T pItem);

		public void onModifierFinished(final IModifier<T> pModifier, final T pItem);
	}
}
