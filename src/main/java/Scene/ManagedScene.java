package Scene;

import org.andengine.entity.scene.Scene;

/**
 * A scene that SceneManager loads, shows, hides and unloads.
 * A scene builds itself in onLoadScene once and sets isLoaded; SceneManager clears it again after onUnloadScene,
 * so a scene that is left and shown again loads again.
 */
public abstract class ManagedScene extends Scene
{
	/**
	 * SceneManager clears this after onUnloadScene. Setting it after onLoadScene is left to each
	 * scene.
	 */
	public boolean isLoaded = false;

	public abstract Scene onLoadingScreenLoadAndShown();

	/**
	 * Called by SceneManager on the frame after onLoadScene, just before onShowScene.
	 */
	public abstract void onLoadingScreenUnloadAndHidden();

	public abstract void onLoadScene();

	public abstract void onShowScene();

	public abstract void onHideScene();

	public abstract void onUnloadScene();

	public abstract void onActivateBodies();

	public abstract void onDeActivateBodies();

	public abstract void onResetScene();
}
