// Stand-in for AndEngine (GLES2): the vertex buffer manager (nothing is drawn, so it holds nothing).
package org.andengine.opengl.vbo;

public class VertexBufferObjectManager {
}
