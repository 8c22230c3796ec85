// Stand-in for AndEngine (GLES2): a scene that stays on the camera's screen, in camera coordinates.
package org.andengine.engine.camera.hud;

import org.andengine.entity.scene.Scene;

public class HUD extends Scene {
}
