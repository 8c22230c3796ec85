// Stand-in for AndEngine (GLES2): how a text wraps.
package org.andengine.entity.text;

public enum AutoWrap {
	NONE, WORDS, LETTERS;
}
