// Stand-in for AndEngine's Font: the metrics of a TrueType font at one size, measured with the
// JDK's font support (no display needed), so text sizes follow the real font. Nothing is drawn.
package org.andengine.opengl.font;

import java.awt.font.FontRenderContext;
import java.awt.font.LineMetrics;

public class Font implements IFont {
    private static final FontRenderContext CONTEXT = new FontRenderContext(null, true, true);

    private final java.awt.Font font;
    private final float lineHeight;

    Font(java.awt.Font pFont) {
        this.font = pFont;
        LineMetrics metrics = pFont.getLineMetrics("Xg", CONTEXT);
        this.lineHeight = metrics.getAscent() + metrics.getDescent();
    }

    public float getLineHeight() {
        return lineHeight;
    }

    // The advance width of one line.
    public float measureText(CharSequence pText) {
        return (float) font.getStringBounds(pText.toString(), CONTEXT).getWidth();
    }

    // Glyphs are never drawn, so there is nothing to upload.
    public void load() {
    }
}
