// Stand-in for AndEngine's GLState: the parameter type of Shape.draw. Nothing is drawn, so it is empty.
package org.andengine.opengl.util;

public class GLState {
}
