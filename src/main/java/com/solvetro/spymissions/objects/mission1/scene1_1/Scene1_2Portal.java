/*
 * Turns a region on the left edge into a doorway that, on release, shows Scene1_2 without any
 * lighting or lock check.
 */
package com.solvetro.spymissions.objects.mission1.scene1_1;

import com.solvetro.spymissions.managers.ScenesManager;
import com.solvetro.spymissions.objects.Polygon;
import com.solvetro.spymissions.scenes.list.mission1.Scene1_2;

import org.andengine.input.touch.TouchEvent;
import org.andengine.util.color.Color;

public class Scene1_2Portal extends Polygon {
    
    public Scene1_2Portal() {     
        super(0f, 0f, mBufferData);
    }
    
    /**
     * Four x, y, colour triples forming a box about 96 wide, starting at x 0, between y 109 and
     * 240.
     */
    private static float[] mBufferData = {
            0.0f, 109.0f, Color.RED_ABGR_PACKED_FLOAT,
            96.0f, 110.0f, Color.RED_ABGR_PACKED_FLOAT,
            96.0f, 240.0f, Color.RED_ABGR_PACKED_FLOAT,
            0.0f, 240.0f, Color.RED_ABGR_PACKED_FLOAT};
          
    @Override
    public boolean onAreaTouched(TouchEvent pSceneTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY) {
        if (pSceneTouchEvent.isActionUp() ) {
            // Down and move events are consumed too, but only a release changes scene.
            ScenesManager.getInstance().showScene(Scene1_2.class);
        }
        return true;
    }
}
