// Stand-in for AndEngine's ScreenOrientation: the value the game passes to EngineOptions. The
// manifest fixes the orientation, so nothing reads it.
package org.andengine.engine.options;

public enum ScreenOrientation {
    LANDSCAPE_FIXED
}
