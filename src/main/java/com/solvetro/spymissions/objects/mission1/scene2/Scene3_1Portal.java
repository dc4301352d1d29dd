/*
 * Same pattern as the Scene2_1 portal, but for Scene3_1. A five-vertex region along the left and
 * bottom edge switches to Scene3_1 on touch release, when the lighting check at the touch point
 * returns false.
 */
package com.solvetro.spymissions.objects.mission1.scene2;

import com.solvetro.spymissions.helpers.ObjectsHelper;
import com.solvetro.spymissions.managers.ScenesManager;
import com.solvetro.spymissions.objects.Polygon;
import com.solvetro.spymissions.scenes.list.mission1.Scene3_1;

import org.andengine.input.touch.TouchEvent;
import org.andengine.util.color.Color;

public class Scene3_1Portal extends Polygon {

    private static float[] mBufferData = new float[] {
            0, 330, Color.RED_ABGR_PACKED_FLOAT,
            272, 309, Color.RED_ABGR_PACKED_FLOAT,
            380, 388, Color.RED_ABGR_PACKED_FLOAT,
            380, 480, Color.RED_ABGR_PACKED_FLOAT,
            0, 480, Color.RED_ABGR_PACKED_FLOAT,
    };

    public Scene3_1Portal() {
        super(0, 0, mBufferData);
    }

    @Override
    public boolean onAreaTouched(TouchEvent pSceneTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY) {
        if (pSceneTouchEvent.isActionUp()) {
            // The helper is passed scene coordinates, so the local touch position is converted
            // first.
            if (!ObjectsHelper.isLightingTurnedOff(convertLocalToSceneCoordinates(pTouchAreaLocalX, pTouchAreaLocalY))) {
                ScenesManager.getInstance().showScene(Scene3_1.class);
            }
        }
        return true;
    }
}
