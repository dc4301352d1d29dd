// Stand-in for AndEngine's Mesh: a shape made of vertices. It keeps the vertex array it was given,
// unchanged and unvalidated, and hands it back through getVertexBufferObject(). Nothing is drawn.
package org.andengine.entity.primitive;

import org.andengine.entity.primitive.vbo.IMeshVertexBufferObject;
import org.andengine.entity.shape.IShape;
import org.andengine.entity.shape.Shape;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

public class Mesh extends Shape {
    private final IMeshVertexBufferObject mVertexBufferObject;

    public Mesh(float pX, float pY, final float[] pBufferData, int pVertexCount, DrawMode pDrawMode,
            VertexBufferObjectManager pVertexBufferObjectManager) {
        super(pX, pY);
        mVertexBufferObject = () -> pBufferData;
    }

    public IMeshVertexBufferObject getVertexBufferObject() {
        return mVertexBufferObject;
    }

    // A mesh has no hit area of its own; subclasses that take touches override this.
    @Override
    public boolean contains(float pX, float pY) {
        return false;
    }

    @Override
    public boolean collidesWith(IShape pOtherShape) {
        return false;
    }
}
