// Stand-in for AndEngine (GLES2): hears the render surface come up.
package org.andengine.opengl.view;

public interface IRendererListener {
	public void onSurfaceCreated();
}
