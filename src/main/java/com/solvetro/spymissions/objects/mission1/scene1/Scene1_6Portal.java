/*
 * Turns a region into a doorway to Scene1_6 that works only in light. On release, the touch point
 * is converted to scene coordinates and tested with ObjectsHelper, and ScenesManager shows
 * Scene1_6 only when that point is not dark.
 */
package com.solvetro.spymissions.objects.mission1.scene1;

import com.solvetro.spymissions.helpers.ObjectsHelper;
import com.solvetro.spymissions.managers.ScenesManager;
import com.solvetro.spymissions.objects.Polygon;
import com.solvetro.spymissions.scenes.list.mission1.Scene1_6;

import org.andengine.input.touch.TouchEvent;
import org.andengine.util.color.Color;

public class Scene1_6Portal extends Polygon {

    /**
     * Five x, y, colour triples; the fifth vertex (490, 365) dips the bottom edge below the two
     * lower corners.
     */
    private static float[] mBufferData = {
            446.0f, 354.0f, Color.RED_ABGR_PACKED_FLOAT,
            446.0f, 123.0f, Color.RED_ABGR_PACKED_FLOAT,
            533.0f, 119.0f, Color.RED_ABGR_PACKED_FLOAT,
            533.0f, 356.0f, Color.RED_ABGR_PACKED_FLOAT,
            490.0f, 365.0f, Color.RED_ABGR_PACKED_FLOAT};

    public Scene1_6Portal() {
        super(0f, 0f, mBufferData);
    }

    @Override
    public boolean onAreaTouched(TouchEvent pSceneTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY) {

        if (pSceneTouchEvent.isActionUp()) {
            // A dark touch point leaves the player in the current scene without any feedback.
            if (!ObjectsHelper.isLightingTurnedOff(convertLocalToSceneCoordinates(pTouchAreaLocalX, pTouchAreaLocalY))) {
                ScenesManager.getInstance().showScene(Scene1_6.class);            
            }
        }

        return true;
    }
}
