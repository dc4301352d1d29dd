// Stand-in for AndEngine's TextOptions: alignment and wrapping settings of a Text. A Text reads them
// when its layout runs (construction, setText, invalidateText).
package org.andengine.entity.text;

import org.andengine.util.HorizontalAlign;

public class TextOptions {
    private AutoWrap mAutoWrap = AutoWrap.NONE;
    private float mAutoWrapWidth;
    private HorizontalAlign mHorizontalAlign;

    public TextOptions() {
        this(HorizontalAlign.LEFT);
    }

    public TextOptions(HorizontalAlign pHorizontalAlign) {
        mHorizontalAlign = pHorizontalAlign;
    }

    public AutoWrap getAutoWrap() {
        return mAutoWrap;
    }

    public void setAutoWrap(AutoWrap pAutoWrap) {
        mAutoWrap = pAutoWrap;
    }

    public float getAutoWrapWidth() {
        return mAutoWrapWidth;
    }

    public void setAutoWrapWidth(float pAutoWrapWidth) {
        mAutoWrapWidth = pAutoWrapWidth;
    }
}
