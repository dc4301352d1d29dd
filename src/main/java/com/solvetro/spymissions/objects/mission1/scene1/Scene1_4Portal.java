/*
 * Turns a region into a doorway to Scene1_4 that works only in light. On release, the touch point
 * in scene coordinates is checked with ObjectsHelper, and the scene changes only when the lighting
 * there is not off.
 */
package com.solvetro.spymissions.objects.mission1.scene1;

import com.solvetro.spymissions.helpers.ObjectsHelper;
import com.solvetro.spymissions.managers.ScenesManager;
import com.solvetro.spymissions.objects.Polygon;
import com.solvetro.spymissions.scenes.list.mission1.Scene1_4;

import org.andengine.input.touch.TouchEvent;
import org.andengine.util.color.Color;

public class Scene1_4Portal extends Polygon {

    /**
     * Four x, y, colour triples; the left edge is vertical at x 551.
     */
    private static float[] mBufferData = {
            551.0f, 363.0f, Color.RED_ABGR_PACKED_FLOAT,
            551.0f, 117.0f, Color.RED_ABGR_PACKED_FLOAT,
            740.0f, 100.0f, Color.RED_ABGR_PACKED_FLOAT,
            734.0f, 406.0f, Color.RED_ABGR_PACKED_FLOAT};

    public Scene1_4Portal() {
        super(0f, 0f, mBufferData);
    }

    @Override
    public boolean onAreaTouched(TouchEvent pSceneTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY) {

        if (pSceneTouchEvent.isActionUp()) {
            // In the dark, the release is consumed without any change or message.
            if (!ObjectsHelper.isLightingTurnedOff(convertLocalToSceneCoordinates(pTouchAreaLocalX, pTouchAreaLocalY))) {
                ScenesManager.getInstance().showScene(Scene1_4.class);
            }
        }

        return true;
    }
}
