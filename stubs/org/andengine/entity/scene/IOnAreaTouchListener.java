// Stand-in for AndEngine's IOnAreaTouchListener: gets a touch that a scene's touch area declined.
package org.andengine.entity.scene;

import org.andengine.input.touch.TouchEvent;

public interface IOnAreaTouchListener {
    boolean onAreaTouched(TouchEvent pSceneTouchEvent, ITouchArea pTouchArea, float pTouchAreaLocalX,
            float pTouchAreaLocalY);
}
