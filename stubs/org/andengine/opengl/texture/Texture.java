// Stand-in for AndEngine (GLES2): a texture of a size that is loaded and unloaded (no pixels are kept).
package org.andengine.opengl.texture;

public class Texture {
	private final int mWidth;
	private final int mHeight;
	private boolean mLoadedToHardware;

	public Texture(final TextureManager pTextureManager, final int pWidth, final int pHeight, final TextureOptions pTextureOptions) {
		this.mWidth = pWidth;
		this.mHeight = pHeight;
	}

	public int getWidth() {
		return this.mWidth;
	}

	public int getHeight() {
		return this.mHeight;
	}

	public boolean isLoadedToHardware() {
		return this.mLoadedToHardware;
	}

	/**
	 * Marked loaded at once; AndEngine only queues the upload.
	 */
	public void load() {
		this.mLoadedToHardware = true;
	}

	public void unload() {
		this.mLoadedToHardware = false;
	}
}
