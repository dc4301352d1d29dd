// Stand-in for AndEngine's HorizontalAlign: how a Text's lines are aligned. Kept, not drawn.
package org.andengine.util;

public enum HorizontalAlign {
    LEFT, CENTER
}
