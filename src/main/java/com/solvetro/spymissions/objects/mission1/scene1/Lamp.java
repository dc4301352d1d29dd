/*
 * Gives the lamp a touch area that shows the lamp message where the player lifts their finger. The
 * same lighting check as the other objects in this scene is used, so the message stays hidden
 * while ObjectsHelper reports the touched point as dark.
 */
package com.solvetro.spymissions.objects.mission1.scene1;

import com.solvetro.spymissions.R;
import com.solvetro.spymissions.helpers.ObjectsHelper;
import com.solvetro.spymissions.helpers.ResourcesHelper;
import com.solvetro.spymissions.objects.Polygon;
import com.solvetro.spymissions.ui.UserInterface;

import org.andengine.input.touch.TouchEvent;
import org.andengine.util.color.Color;

public class Lamp extends Polygon {

    /**
     * Four x, y, colour triples, one per vertex, outlining the lamp near the top of the area.
     */
    private static float[] mBufferData = {
            404.0f, 140.0f, Color.RED_ABGR_PACKED_FLOAT,
            404.0f, 48.0f, Color.RED_ABGR_PACKED_FLOAT,
            450.0f, 50.0f, Color.RED_ABGR_PACKED_FLOAT,
            440.0f, 132.0f, Color.RED_ABGR_PACKED_FLOAT};

    public Lamp() {
        super(0f, 0f, mBufferData);
    }
    
    @Override
    public boolean onAreaTouched(TouchEvent pSceneTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY) {

        if (pSceneTouchEvent.isActionUp()) {             
            // The touch is still reported as handled when the message is suppressed, so darkness
            // blocks the message but not the consumption of the event.
            if (!ObjectsHelper.isLightingTurnedOff(convertLocalToSceneCoordinates(pTouchAreaLocalX, pTouchAreaLocalY))) {            
                UserInterface.showMessage(ResourcesHelper.getMessage(R.string.scene1_lamp_msg1), convertLocalToSceneCoordinates(pTouchAreaLocalX, pTouchAreaLocalY));
            }
        }

        return true;
    }
    
}
