// Stand-in for AndEngine's Color: an RGBA colour in 0..1 floats, plus the packed constants the game
// passes around. Nothing is drawn; entities keep the colour as state.
package org.andengine.util.color;

public class Color {
    public static final Color RED = new Color(1, 0, 0);
    public static final Color GREEN = new Color(0, 1, 0);
    public static final Color BLUE = new Color(0, 0, 1);
    public static final Color YELLOW = new Color(1, 1, 0);
    public static final Color TRANSPARENT = new Color(0, 0, 0, 0);

    // Packed forms: ABGR bits as a float (the top alpha bit is cleared so it is never NaN), ARGB int.
    public static final float RED_ABGR_PACKED_FLOAT = Float.intBitsToFloat(0xFF0000FF & 0xFEFFFFFF);
    public static final int BLACK_ARGB_PACKED_INT = 0xFF000000;

    private final float mRed, mGreen, mBlue, mAlpha;

    public Color(float pRed, float pGreen, float pBlue) {
        this(pRed, pGreen, pBlue, 1);
    }

    public Color(float pRed, float pGreen, float pBlue, float pAlpha) {
        mRed = pRed;
        mGreen = pGreen;
        mBlue = pBlue;
        mAlpha = pAlpha;
    }

    public float getRed() {
        return mRed;
    }

    public float getGreen() {
        return mGreen;
    }

    public float getBlue() {
        return mBlue;
    }

    public float getAlpha() {
        return mAlpha;
    }
}
