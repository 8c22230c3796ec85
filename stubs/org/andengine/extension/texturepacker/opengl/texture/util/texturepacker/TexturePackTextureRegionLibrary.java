// Stand-in for AndEngine's TexturePacker extension: the regions of a texture pack by id.
package org.andengine.extension.texturepacker.opengl.texture.util.texturepacker;

import android.util.SparseArray;

import org.andengine.opengl.texture.region.ITextureRegion;

public class TexturePackTextureRegionLibrary {
	private final SparseArray<ITextureRegion> mTextureRegions = new SparseArray<ITextureRegion>();

	void put(final int pID, final ITextureRegion pTextureRegion) {
		this.mTextureRegions.put(pID, pTextureRegion);
	}

	public ITextureRegion get(final int pID) {
		return this.mTextureRegions.get(pID);
	}
}
