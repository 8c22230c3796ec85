// Stand-in for AndEngine (GLES2): a bitmap placed on an atlas.
package org.andengine.opengl.texture.atlas.bitmap.source;

public interface IBitmapTextureAtlasSource {
}
