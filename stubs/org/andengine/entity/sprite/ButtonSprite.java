// Stand-in for AndEngine's ButtonSprite: a tiled sprite with NORMAL (tile 0), PRESSED (tile 1) and
// DISABLED (tile 2) states; a state with no tile of its own shows tile 0. A DOWN presses it; a MOVE
// or UP outside it, or a CANCEL, releases it; an UP inside while pressed releases it and calls the
// click listener. It takes every touch it is given, and refuses hit tests while invisible.
package org.andengine.entity.sprite;

import org.andengine.input.touch.TouchEvent;
import org.andengine.opengl.texture.region.ITiledTextureRegion;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

public class ButtonSprite extends TiledSprite {
    public interface OnClickListener {
        void onClick(ButtonSprite pButtonSprite, float pTouchAreaLocalX, float pTouchAreaLocalY);
    }

    private static final int NORMAL = 0, PRESSED = 1;

    private OnClickListener mOnClickListener;
    private int mState = NORMAL;

    public ButtonSprite(float pX, float pY, ITiledTextureRegion pTiledTextureRegion,
            VertexBufferObjectManager pVertexBufferObjectManager) {
        this(pX, pY, pTiledTextureRegion, pVertexBufferObjectManager, null);
    }

    public ButtonSprite(float pX, float pY, ITiledTextureRegion pTiledTextureRegion,
            VertexBufferObjectManager pVertexBufferObjectManager, OnClickListener pOnClickListener) {
        super(pX, pY, pTiledTextureRegion, pVertexBufferObjectManager);
        mOnClickListener = pOnClickListener;
    }

    public void setOnClickListener(OnClickListener pOnClickListener) {
        mOnClickListener = pOnClickListener;
    }

    private void changeState(int pState) {
        mState = pState;
        setCurrentTileIndex(pState < getTileCount() ? pState : NORMAL);
    }

    @Override
    public boolean contains(float pX, float pY) {
        return isVisible() && super.contains(pX, pY);
    }

    @Override
    public boolean onAreaTouched(TouchEvent pSceneTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY) {
        if (pSceneTouchEvent.isActionDown()) {
            changeState(PRESSED);
        } else if (pSceneTouchEvent.isActionCancel() || !contains(pSceneTouchEvent.getX(), pSceneTouchEvent.getY())) {
            changeState(NORMAL);
        } else if (pSceneTouchEvent.isActionUp() && mState == PRESSED) {
            changeState(NORMAL);
            if (mOnClickListener != null) {
                mOnClickListener.onClick(this, pTouchAreaLocalX, pTouchAreaLocalY);
            }
        }
        return true;
    }
}
