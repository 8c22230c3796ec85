// Stand-in for AndEngine (GLES2): a scene's background (not drawn).
package org.andengine.entity.scene.background;

import org.andengine.engine.handler.IUpdateHandler;

public interface IBackground extends IUpdateHandler {
}
