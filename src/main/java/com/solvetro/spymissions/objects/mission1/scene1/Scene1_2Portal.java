/*
 * Turns a small region into a doorway that, on release, asks ScenesManager to show Scene1_2,
 * whatever the lighting state.
 */
package com.solvetro.spymissions.objects.mission1.scene1;

import com.solvetro.spymissions.managers.ScenesManager;
import com.solvetro.spymissions.objects.Polygon;
import com.solvetro.spymissions.scenes.list.mission1.Scene1_2;

import org.andengine.input.touch.TouchEvent;
import org.andengine.util.color.Color;

public class Scene1_2Portal extends Polygon {
    
    /**
     * Four x, y, colour triples covering a box about 60 by 65 pixels near the upper left.
     */
    private static float[] mBufferData = {
            19.0f, 105.0f, Color.RED_ABGR_PACKED_FLOAT,
            75.0f, 108.0f, Color.RED_ABGR_PACKED_FLOAT,
            81.0f, 173.0f, Color.RED_ABGR_PACKED_FLOAT,
            22.0f, 172.0f, Color.RED_ABGR_PACKED_FLOAT};
    
    public Scene1_2Portal() {     
        super(0f, 0f, mBufferData);
    }
        
    @Override
    public boolean onAreaTouched(TouchEvent pSceneTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY) {
        if (pSceneTouchEvent.isActionUp()) {
            // Every touch is reported as handled, but only a release switches scenes.
            ScenesManager.getInstance().showScene(Scene1_2.class);
        }
        return true;
    }
}
