/*
 * Defines a four-point touch region that opens Scene5_2 whenever a touch is released on it, with
 * no lighting or lock check.
 */
package com.solvetro.spymissions.objects.mission1.scene5_1;

import com.solvetro.spymissions.managers.ScenesManager;
import com.solvetro.spymissions.objects.Polygon;
import com.solvetro.spymissions.scenes.list.mission1.Scene5_2;

import org.andengine.input.touch.TouchEvent;
import org.andengine.util.color.Color;

public class Scene5_2Portal extends Polygon {
    /**
     * Four corners, each as x, y and a packed red colour.
     */
    private static float mBufferData[] = {
            314, 424, Color.RED_ABGR_PACKED_FLOAT,
            308, 232, Color.RED_ABGR_PACKED_FLOAT,
            504, 203, Color.RED_ABGR_PACKED_FLOAT,
            505, 373, Color.RED_ABGR_PACKED_FLOAT
    };

    public Scene5_2Portal() {
        super(0, 0, mBufferData);
    }

    @Override
    public boolean onAreaTouched(final TouchEvent pSceneTouchEvent, final float pTouchAreaLocalX, final float pTouchAreaLocalY) {
        if (pSceneTouchEvent.isActionUp()) {
            ScenesManager.getInstance().showScene(Scene5_2.class);
        }

        // True is returned for all events, so touches here never reach anything beneath.
        return true;
    }
}
