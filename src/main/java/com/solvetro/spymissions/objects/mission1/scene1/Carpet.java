/*
 * Makes the carpet area of the scene touchable and describes it to the player. On release, the
 * touch point is converted to scene coordinates and passed to ObjectsHelper; the carpet message
 * appears at that point only when the lighting there is not reported as off.
 */
package com.solvetro.spymissions.objects.mission1.scene1;

import com.solvetro.spymissions.R;
import com.solvetro.spymissions.helpers.ObjectsHelper;
import com.solvetro.spymissions.helpers.ResourcesHelper;
import com.solvetro.spymissions.objects.Polygon;
import com.solvetro.spymissions.ui.UserInterface;

import org.andengine.input.touch.TouchEvent;
import org.andengine.util.color.Color;

public class Carpet extends Polygon {

    /**
     * Vertex triples of x, y and a packed colour, so the shape has five vertices and its lower
     * edge follows the bottom of the area at y 480.
     */
    private static float[] mBufferData = {
            92.0f, 480.0f, Color.RED_ABGR_PACKED_FLOAT,
            52.0f, 433.0f, Color.RED_ABGR_PACKED_FLOAT,
            466.0f, 374.0f, Color.RED_ABGR_PACKED_FLOAT,
            800.0f, 468.0f, Color.RED_ABGR_PACKED_FLOAT,
            800.0f, 480.0f, Color.RED_ABGR_PACKED_FLOAT};

    public Carpet() {
        super(0f, 0f, mBufferData);
    }
    
    @Override
    public boolean onAreaTouched(TouchEvent pSceneTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY) {

        if (pSceneTouchEvent.isActionUp()) {
            // Press and drag events do nothing here. The conversion is done again for the message
            // position, so both calls use the same scene point.
            if (!ObjectsHelper.isLightingTurnedOff(convertLocalToSceneCoordinates(pTouchAreaLocalX, pTouchAreaLocalY))) {
                UserInterface.showMessage(ResourcesHelper.getMessage(R.string.scene1_carpet_msg1), convertLocalToSceneCoordinates(pTouchAreaLocalX, pTouchAreaLocalY));
            }
        }

        return true;
    }
    
}
