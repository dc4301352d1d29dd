// Stand-in for AndEngine's SurfaceScrollDetector: the game only declares a field of this type.
package org.andengine.input.touch.detector;

public class SurfaceScrollDetector {
}
