// Stand-in for AndEngine (GLES2): a text of at most the characters it was made for (no glyphs are drawn). Its size
// is estimated from the font size and the longest line.
package org.andengine.entity.text;

import org.andengine.entity.shape.RectangularShape;
import org.andengine.opengl.font.IFont;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

/**
 * Sizes the text without laying out glyphs: AndEngine measures each glyph and wraps long lines
 * into more lines, but this stub takes half the font's line height per character of the longest
 * line, and auto-wrap only caps the width without adding lines.
 */
public class Text extends RectangularShape {
	private final IFont mFont;
	private final int mCharactersMaximum;
	private final TextOptions mTextOptions;
	private CharSequence mText;

	public Text(final float pX, final float pY, final IFont pFont, final CharSequence pText, final VertexBufferObjectManager pVertexBufferObjectManager) {
		this(pX, pY, pFont, pText, pText.length(), new TextOptions(), pVertexBufferObjectManager);
	}

	public Text(final float pX, final float pY, final IFont pFont, final CharSequence pText, final TextOptions pTextOptions, final VertexBufferObjectManager pVertexBufferObjectManager) {
		this(pX, pY, pFont, pText, pText.length(), pTextOptions, pVertexBufferObjectManager);
	}

	public Text(final float pX, final float pY, final IFont pFont, final CharSequence pText, final int pCharactersMaximum, final VertexBufferObjectManager pVertexBufferObjectManager) {
		this(pX, pY, pFont, pText, pCharactersMaximum, new TextOptions(), pVertexBufferObjectManager);
	}

	public Text(final float pX, final float pY, final IFont pFont, final CharSequence pText, final int pCharactersMaximum, final TextOptions pTextOptions, final VertexBufferObjectManager pVertexBufferObjectManager) {
		super(pX, pY, 0, 0, pVertexBufferObjectManager);
		this.mFont = pFont;
		this.mCharactersMaximum = pCharactersMaximum;
		this.mTextOptions = pTextOptions;
		this.setText(pText);
	}

	public CharSequence getText() {
		return this.mText;
	}

	public void setText(final CharSequence pText) {
		final String[] lines = pText.toString().split("\n", -1);
		int characters = 0;
		int longest = 0;
		for (final String line : lines) {
			characters += line.length();
			longest = Math.max(longest, line.length());
		}
		if (characters > this.mCharactersMaximum) {
			throw new IllegalArgumentException("Characters: maximum: '" + this.mCharactersMaximum + "' required: '" + characters + "'.");
		}
		this.mText = pText;
		float width = longest * this.mFont.getLineHeight() * 0.5f;
		if (this.mTextOptions.mAutoWrap != AutoWrap.NONE && this.mTextOptions.mAutoWrapWidth > 0) {
			width = Math.min(width, this.mTextOptions.mAutoWrapWidth);
		}
		this.setSize(width, lines.length * this.mFont.getLineHeight());
	}
}
