// Stand-in for AndEngine (GLES2): the engine's texture manager (textures are not sent to any hardware).
package org.andengine.opengl.texture;

public class TextureManager {
}
