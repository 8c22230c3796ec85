// Stand-in for AndEngine (GLES2): the Black Pawn atlas packer (no pixels are packed here).
package org.andengine.opengl.texture.atlas.buildable.builder;

public class BlackPawnTextureAtlasBuilder<T, S> implements ITextureAtlasBuilder<T, S> {
	public BlackPawnTextureAtlasBuilder(final int pTextureAtlasBorderSpacing, final int pTextureAtlasSourceSpacing, final int pTextureAtlasSourcePadding) {
	}
}
