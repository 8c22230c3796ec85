// Stand-in for AndEngine (GLES2): a font (no glyphs).
package org.andengine.opengl.font;

public interface IFont {
	public float getLineHeight();
}
