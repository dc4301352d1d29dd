// Stand-in for AndEngine's DrawMode: how a Mesh's vertices would be joined. Nothing is drawn, so it is not used.
package org.andengine.entity.primitive;

public enum DrawMode {
    LINE_STRIP
}
