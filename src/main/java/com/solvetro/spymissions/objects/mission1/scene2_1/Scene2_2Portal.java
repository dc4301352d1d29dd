/*
 * Four-vertex touch region that switches to Scene2_2 on touch release. It is gated by the same
 * lighting check as the other portals, applied at the touch point in scene coordinates.
 */
package com.solvetro.spymissions.objects.mission1.scene2_1;

import com.solvetro.spymissions.helpers.ObjectsHelper;
import com.solvetro.spymissions.managers.ScenesManager;
import com.solvetro.spymissions.objects.Polygon;
import com.solvetro.spymissions.scenes.list.mission1.Scene2_2;

import org.andengine.input.touch.TouchEvent;
import org.andengine.util.color.Color;

public class Scene2_2Portal extends Polygon {

    private static float[] mBufferData = new float[] {
            169, 361, Color.RED_ABGR_PACKED_FLOAT,
            151, 133, Color.RED_ABGR_PACKED_FLOAT,
            395, 116, Color.RED_ABGR_PACKED_FLOAT,
            432, 333, Color.RED_ABGR_PACKED_FLOAT,
    };

    public Scene2_2Portal() {
        super(0, 0, mBufferData);
    }

    /**
     * Returns true for every event, including down and move, so the touch counts as handled here
     * and is not passed on to areas beneath.
     */
    @Override
    public boolean onAreaTouched(TouchEvent pSceneTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY) {
        if (pSceneTouchEvent.isActionUp()) {
            if (!ObjectsHelper.isLightingTurnedOff(convertLocalToSceneCoordinates(pTouchAreaLocalX, pTouchAreaLocalY))) {
                ScenesManager.getInstance().showScene(Scene2_2.class);
            }
        }
        return true;
    }
}
