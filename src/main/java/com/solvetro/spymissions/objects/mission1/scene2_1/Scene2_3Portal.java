/*
 * Six-vertex red touch region that opens Scene2_3 whenever a touch is released inside it, with no
 * other condition.
 */
package com.solvetro.spymissions.objects.mission1.scene2_1;

import com.solvetro.spymissions.managers.ScenesManager;
import com.solvetro.spymissions.objects.Polygon;
import com.solvetro.spymissions.scenes.list.mission1.Scene2_3;

import org.andengine.input.touch.TouchEvent;
import org.andengine.util.color.Color;

public class Scene2_3Portal extends Polygon {

    private static float[] mBufferData = new float[] {
            478, 319, Color.RED_ABGR_PACKED_FLOAT,
            476, 274, Color.RED_ABGR_PACKED_FLOAT,
            514, 198, Color.RED_ABGR_PACKED_FLOAT,
            700, 226, Color.RED_ABGR_PACKED_FLOAT,
            684, 328, Color.RED_ABGR_PACKED_FLOAT,
            661, 364, Color.RED_ABGR_PACKED_FLOAT,
    };

    public Scene2_3Portal() {
        super(0, 0, mBufferData);
    }

    @Override
    public boolean onAreaTouched(TouchEvent pSceneTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY) {
        // Unlike the neighbouring portals there is no lighting check here, so the switch happens
        // whatever the lighting helper would report.
        if (pSceneTouchEvent.isActionUp()) {
            ScenesManager.getInstance().showScene(Scene2_3.class);
        }
        return true;
    }
}
