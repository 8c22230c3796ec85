// Stand-in for AndEngine (GLES2): a font of a size and colour; no glyphs are made and no font file is opened.
package org.andengine.opengl.font;

public class Font implements IFont {
	private final float mSize;
	private final int mColor;
	private boolean mLoaded;

	Font(final float pSize, final int pColor) {
		this.mSize = pSize;
		this.mColor = pColor;
	}

	@Override
	public float getLineHeight() {
		return this.mSize;
	}

	public int getColor() {
		return this.mColor;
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
