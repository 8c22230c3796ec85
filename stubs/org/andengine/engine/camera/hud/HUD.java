// Stand-in for AndEngine (GLES2): a scene that stays on the camera's screen, in camera coordinates.
package org.andengine.engine.camera.hud;

import org.andengine.entity.scene.Scene_2;

public class HUD extends Scene_2 {
}
