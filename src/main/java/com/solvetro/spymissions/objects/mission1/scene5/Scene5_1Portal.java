/*
 * Defines a six-point touch region that, on release, opens Scene5_1, provided ObjectsHelper does
 * not report the lighting turned off at the touched point in scene coordinates.
 */
package com.solvetro.spymissions.objects.mission1.scene5;

import com.solvetro.spymissions.helpers.ObjectsHelper;
import com.solvetro.spymissions.managers.ScenesManager;
import com.solvetro.spymissions.objects.Polygon;
import com.solvetro.spymissions.scenes.list.mission1.Scene5_1;

import org.andengine.input.touch.TouchEvent;
import org.andengine.util.color.Color;

public class Scene5_1Portal extends Polygon {
    /**
     * Vertices as x, y, packed red colour triples, shared by all instances since the array is
     * static.
     */
    private static float mBufferData[] = {
            82, 42, Color.RED_ABGR_PACKED_FLOAT,
            292, 7, Color.RED_ABGR_PACKED_FLOAT,
            468, 90, Color.RED_ABGR_PACKED_FLOAT,
            620, 275, Color.RED_ABGR_PACKED_FLOAT,
            495, 375, Color.RED_ABGR_PACKED_FLOAT,
            144, 367, Color.RED_ABGR_PACKED_FLOAT
    };

    public Scene5_1Portal() {
        super(0, 0, mBufferData);
    }

    @Override
    public boolean onAreaTouched(final TouchEvent pSceneTouchEvent, final float pTouchAreaLocalX, final float pTouchAreaLocalY) {
        if (pSceneTouchEvent.isActionUp()) {
            if (!ObjectsHelper.isLightingTurnedOff(this.convertLocalToSceneCoordinates(pTouchAreaLocalX, pTouchAreaLocalY)))
                ScenesManager.getInstance().showScene(Scene5_1.class);
        }

        // Consumes every touch, even when the lights block navigation.
        return true;
    }
}
