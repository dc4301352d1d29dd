// Stand-in for AndEngine's IMeshVertexBufferObject: gives back a Mesh's vertex data as it was passed in.
package org.andengine.entity.primitive.vbo;

public interface IMeshVertexBufferObject {
    float[] getBufferData();
}
