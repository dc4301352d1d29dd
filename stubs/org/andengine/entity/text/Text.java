// Stand-in for AndEngine's Text: a string measured with its font. Lines are split at '\n' and, with
// AutoWrap.WORDS, broken between words so none is wider than the wrap width (a single word wider than
// that keeps a line of its own). Height is lines x line height; width is the widest line, or the wrap
// width when wrapping is on. The text may not outgrow the capacity fixed at construction.
package org.andengine.entity.text;

import java.util.ArrayList;
import java.util.List;

import org.andengine.entity.shape.RectangularShape;
import org.andengine.opengl.font.IFont;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

public class Text extends RectangularShape {
    private final IFont mFont;
    private final int mCharactersMaximum;
    private final TextOptions mTextOptions;
    private final List<String> mLines = new ArrayList<>();
    private CharSequence mText;
    private float mLineWidthMaximum;

    public Text(float pX, float pY, IFont pFont, CharSequence pText, VertexBufferObjectManager pVertexBufferObjectManager) {
        this(pX, pY, pFont, pText, pText.length(), new TextOptions(), pVertexBufferObjectManager);
    }

    public Text(float pX, float pY, IFont pFont, CharSequence pText, int pCharactersMaximum,
            VertexBufferObjectManager pVertexBufferObjectManager) {
        this(pX, pY, pFont, pText, pCharactersMaximum, new TextOptions(), pVertexBufferObjectManager);
    }

    public Text(float pX, float pY, IFont pFont, CharSequence pText, TextOptions pTextOptions,
            VertexBufferObjectManager pVertexBufferObjectManager) {
        this(pX, pY, pFont, pText, pText.length(), pTextOptions, pVertexBufferObjectManager);
    }

    private Text(float pX, float pY, IFont pFont, CharSequence pText, int pCharactersMaximum, TextOptions pTextOptions,
            VertexBufferObjectManager pVertexBufferObjectManager) {
        super(pX, pY, 0, 0);
        mFont = pFont;
        mCharactersMaximum = pCharactersMaximum;
        mTextOptions = pTextOptions;
        mText = checkCapacity(pText);
        layout();
    }

    public CharSequence getText() {
        return mText;
    }

    public void setText(CharSequence pText) {
        mText = checkCapacity(pText);
        layout();
    }

    private CharSequence checkCapacity(CharSequence pText) {
        if (pText.length() > mCharactersMaximum) {
            throw new IllegalArgumentException("Text of " + pText.length() + " characters exceeds the capacity of "
                    + mCharactersMaximum);
        }
        return pText;
    }

    public TextOptions getTextOptions() {
        return mTextOptions;
    }

    public void setAutoWrap(AutoWrap pAutoWrap) {
        mTextOptions.setAutoWrap(pAutoWrap);
        layout();
    }

    public void setAutoWrapWidth(float pAutoWrapWidth) {
        mTextOptions.setAutoWrapWidth(pAutoWrapWidth);
        layout();
    }

    public float getLineWidthMaximum() {
        return mLineWidthMaximum;
    }

    // Re-runs the layout with the current text and options.
    public void invalidateText() {
        layout();
    }

    private void layout() {
        boolean wrap = mTextOptions.getAutoWrap() != AutoWrap.NONE;
        float wrapWidth = mTextOptions.getAutoWrapWidth();
        mLines.clear();
        for (String line : mText.toString().split("\n", -1)) {
            if (wrap) {
                wrapWords(line, wrapWidth);
            } else {
                mLines.add(line);
            }
        }
        mLineWidthMaximum = 0;
        for (String line : mLines) {
            mLineWidthMaximum = Math.max(mLineWidthMaximum, mFont.measureText(line));
        }
        mWidth = wrap ? wrapWidth : mLineWidthMaximum;
        mHeight = mLines.size() * mFont.getLineHeight();
    }

    private void wrapWords(String pLine, float pWrapWidth) {
        String current = "";
        for (String word : pLine.split(" ")) {
            if (word.isEmpty()) {
                continue;
            }
            String candidate = current.isEmpty() ? word : current + " " + word;
            if (current.isEmpty() || mFont.measureText(candidate) <= pWrapWidth) {
                current = candidate;
            } else {
                mLines.add(current);
                current = word;
            }
        }
        mLines.add(current);
    }
}
