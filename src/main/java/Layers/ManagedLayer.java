package Layers;

import org.andengine.entity.scene.Scene;

/**
 * A layer that SceneManager shows over the current scene, in screen coordinates.
 * Each layer builds itself in onLoadLayer, guarded by mHasLoaded, so onLoadLayer is called every time it is shown.
 */
public abstract class ManagedLayer extends Scene
{
	public boolean mHasLoaded = false;

	// True while the layer is on screen.
	public boolean isDisplaying = false;

	public ManagedLayer()
	{
	}

	public void onShowManagedLayer()
	{
		// onLoadLayer runs on every show, before onShowLayer; a layer that must build only once
		// checks mHasLoaded itself.
		onLoadLayer();
		onShowLayer();
	}

	public void onHideManagedLayer()
	{
		// Hiding never unloads: onUnloadLayer is not called here, so a hidden layer keeps what it
		// built.
		onHideLayer();
	}

	public abstract void onLoadLayer();

	public abstract void onShowLayer();

	public abstract void onHideLayer();

	public abstract void onUnloadLayer();
}
