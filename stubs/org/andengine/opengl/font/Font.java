// Stand-in for AndEngine (GLES2): a font of a size and colour; no glyphs are made and no font file is opened.
package org.andengine.opengl.font;

public class Font implements IFont {
	private final float mSize;
	private boolean mLoaded;

	Font(final float pSize, final int pColor) {
		this.mSize = pSize;
	}

	@Override
	public float getLineHeight() {
		return this.mSize;
	}

	public void prepareLetters(final char... pCharacters) {
	}

	public boolean isLoaded() {
		return this.mLoaded;
	}

	public void load() {
		this.mLoaded = true;
	}

	public void unload() {
		this.mLoaded = false;
	}
}
