// Stand-in for AndEngine's StrokeFont: a font drawn with an outline. The outline is not drawn
// or measured, so it has the plain font's metrics.
package org.andengine.opengl.font;

public class StrokeFont extends Font {
    StrokeFont(java.awt.Font pFont) {
        super(pFont);
    }
}
