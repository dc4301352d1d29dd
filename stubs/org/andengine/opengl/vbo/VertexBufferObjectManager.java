// Stand-in for AndEngine's VertexBufferObjectManager. Nothing is drawn, so it holds no buffers; the
// game only passes it to constructors and asks it to reload after a pause.
package org.andengine.opengl.vbo;

public class VertexBufferObjectManager {
    public void onReload() {
    }
}
