// Stand-in for AndEngine's IFont, written from the game's callers: the metrics that Text needs to
// measure and wrap its lines. Nothing is drawn.
package org.andengine.opengl.font;

public interface IFont {
    float getLineHeight();

    float measureText(CharSequence text);
}
