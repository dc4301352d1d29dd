/*
 * Tappable red polygon region that opens Scene2_1 when a touch is released inside it. The switch
 * is skipped when the lighting check at the touch point returns true. The outline comes from the
 * static vertex array passed to the Polygon constructor, and onAreaTouched holds all of the
 * behaviour.
 */
package com.solvetro.spymissions.objects.mission1.scene2;

import com.solvetro.spymissions.helpers.ObjectsHelper;
import com.solvetro.spymissions.managers.ScenesManager;
import com.solvetro.spymissions.objects.Polygon;
import com.solvetro.spymissions.scenes.list.mission1.Scene2_1;

import org.andengine.input.touch.TouchEvent;
import org.andengine.util.color.Color;

public class Scene2_1Portal extends Polygon {

    /**
     * Vertex data as consecutive triples of x, y and packed colour, in the parent's local space,
     * since the polygon is placed at 0, 0.
     */
    private static float[] mBufferData = new float[] {
            268, 306, Color.RED_ABGR_PACKED_FLOAT,
            268, 190, Color.RED_ABGR_PACKED_FLOAT,
            466, 190, Color.RED_ABGR_PACKED_FLOAT,
            580, 195, Color.RED_ABGR_PACKED_FLOAT,
            580, 400, Color.RED_ABGR_PACKED_FLOAT,
            486, 420, Color.RED_ABGR_PACKED_FLOAT,
            385, 412, Color.RED_ABGR_PACKED_FLOAT,
            383, 386, Color.RED_ABGR_PACKED_FLOAT,
            383, 386, Color.RED_ABGR_PACKED_FLOAT,
            327, 381, Color.RED_ABGR_PACKED_FLOAT,
            327, 342, Color.RED_ABGR_PACKED_FLOAT,
            275, 305, Color.RED_ABGR_PACKED_FLOAT
    };

    public Scene2_1Portal() {
        super(0, 0, mBufferData);
    }

    @Override
    public boolean onAreaTouched(TouchEvent pSceneTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY) {
        // Only the release navigates; down and move events still reach the return below and are
        // consumed.
        if (pSceneTouchEvent.isActionUp()) {
            if (!ObjectsHelper.isLightingTurnedOff(convertLocalToSceneCoordinates(pTouchAreaLocalX, pTouchAreaLocalY))) {
                ScenesManager.getInstance().showScene(Scene2_1.class);
            }
        }
        return true;
    }
}
