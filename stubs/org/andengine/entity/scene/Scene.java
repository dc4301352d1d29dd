// Stand-in for AndEngine's Scene: the root of an entity tree, with touch areas, touch listeners,
// touch binding and an optional child scene shown over it. Touch dispatch, in order:
// 1. the area bound to the pointer, for events other than DOWN (UP and CANCEL drop the binding first);
// 2. the child scene; if it declines and was set modal for touches, the event is declined;
// 3. the registered areas in registration order whose contains(sceneX, sceneY) is true, each
//    asked with local coordinates, then the area listener if the area declined; the first that
//    takes it wins and is bound on DOWN / MOVE when that binding is enabled;
// 4. the scene touch listener.
package org.andengine.entity.scene;

import java.util.ArrayList;
import java.util.List;

import org.andengine.entity.Entity;
import org.andengine.entity.scene.background.IBackground;
import org.andengine.input.touch.TouchEvent;

public class Scene extends Entity {
    private final List<ITouchArea> mTouchAreas = new ArrayList<>();
    private IOnSceneTouchListener mOnSceneTouchListener;
    private IOnAreaTouchListener mOnAreaTouchListener;
    private boolean mBindOnDown, mBindOnMove;
    private ITouchArea mBoundArea;
    private Scene mChildScene;
    private boolean mChildSceneModalUpdate, mChildSceneModalTouch;
    private IBackground mBackground;
    private boolean mBackgroundEnabled = true;

    public void setBackground(IBackground pBackground) {
        mBackground = pBackground;
    }

    public void setBackgroundEnabled(boolean pEnabled) {
        mBackgroundEnabled = pEnabled;
    }

    public void registerTouchArea(ITouchArea pTouchArea) {
        mTouchAreas.add(pTouchArea);
    }

    public void setOnSceneTouchListener(IOnSceneTouchListener pListener) {
        mOnSceneTouchListener = pListener;
    }

    public void setOnAreaTouchListener(IOnAreaTouchListener pListener) {
        mOnAreaTouchListener = pListener;
    }

    public void setTouchAreaBindingOnActionDownEnabled(boolean pEnabled) {
        mBindOnDown = pEnabled;
        if (!pEnabled && !mBindOnMove) {
            mBoundArea = null;
        }
    }

    public void setTouchAreaBindingOnActionMoveEnabled(boolean pEnabled) {
        mBindOnMove = pEnabled;
        if (!pEnabled && !mBindOnDown) {
            mBoundArea = null;
        }
    }

    // Child scene: shown over this one; modal update keeps this scene from updating while it is
    // set, modal touch keeps touches the child declines from reaching this scene. Drawing is not done,
    // so the draw flag is not kept.
    public void setChildScene(Scene pChildScene) {
        setChildScene(pChildScene, false, false, false);
    }

    public void setChildScene(Scene pChildScene, boolean pModalDraw, boolean pModalUpdate, boolean pModalTouch) {
        mChildScene = pChildScene;
        mChildSceneModalUpdate = pModalUpdate;
        mChildSceneModalTouch = pModalTouch;
    }

    public void clearChildScene() {
        mChildScene = null;
    }

    public boolean hasChildScene() {
        return mChildScene != null;
    }

    public Scene getChildScene() {
        return mChildScene;
    }

    @Override
    public void onUpdate(float pSecondsElapsed) {
        if (mChildScene == null || !mChildSceneModalUpdate) {
            super.onUpdate(pSecondsElapsed);
        }
        Scene child = mChildScene;
        if (child != null) {
            child.onUpdate(pSecondsElapsed);
        }
    }

    @Override
    public void reset() {
        super.reset();
        clearChildScene();
    }

    public boolean onSceneTouchEvent(TouchEvent pSceneTouchEvent) {
        if (pSceneTouchEvent.isActionDown()) {
            mBoundArea = null;
        } else if (mBoundArea != null) {
            ITouchArea bound = mBoundArea;
            if (pSceneTouchEvent.isActionUp() || pSceneTouchEvent.isActionCancel()) {
                mBoundArea = null;
            }
            if (onAreaTouchEvent(pSceneTouchEvent, bound)) {
                return true;
            }
        }

        Scene child = mChildScene;
        if (child != null) {
            if (child.onSceneTouchEvent(pSceneTouchEvent)) {
                return true;
            }
            if (mChildSceneModalTouch) {
                return false;
            }
        }

        for (ITouchArea area : new ArrayList<>(mTouchAreas)) {
            if (area.contains(pSceneTouchEvent.getX(), pSceneTouchEvent.getY())
                    && onAreaTouchEvent(pSceneTouchEvent, area)) {
                if ((mBindOnDown && pSceneTouchEvent.isActionDown()) || (mBindOnMove && pSceneTouchEvent.isActionMove())) {
                    mBoundArea = area;
                }
                return true;
            }
        }

        return mOnSceneTouchListener != null && mOnSceneTouchListener.onSceneTouchEvent(this, pSceneTouchEvent);
    }

    private boolean onAreaTouchEvent(TouchEvent pSceneTouchEvent, ITouchArea pArea) {
        float[] local = pArea.convertSceneToLocalCoordinates(pSceneTouchEvent.getX(), pSceneTouchEvent.getY());
        return pArea.onAreaTouched(pSceneTouchEvent, local[0], local[1])
                || (mOnAreaTouchListener != null && mOnAreaTouchListener.onAreaTouched(pSceneTouchEvent, pArea, local[0], local[1]));
    }
}
