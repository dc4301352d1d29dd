/*
 * Turns a region into a doorway that, on release, shows the Scene1_1 scene and then plays the
 * footsteps sound. Unlike the lit-room portals in this package, it does not check the lighting
 * first.
 */
package com.solvetro.spymissions.objects.mission1.scene1;

import com.solvetro.spymissions.managers.ResourcesManager;
import com.solvetro.spymissions.managers.ScenesManager;
import com.solvetro.spymissions.objects.Polygon;
import com.solvetro.spymissions.scenes.list.mission1.Scene1_1;

import org.andengine.input.touch.TouchEvent;
import org.andengine.util.color.Color;

public class Scene1_1Portal extends Polygon {
    
public Scene1_1Portal() {     
        super(0f, 0f, mBufferData);
    }
    
    /**
     * Four x, y, colour triples; the left side runs from (12, 31) down to (22, 398).
     */
    private static float[] mBufferData = {
            22.0f, 398.0f, Color.RED_ABGR_PACKED_FLOAT,
            12.0f, 31.0f, Color.RED_ABGR_PACKED_FLOAT,
            366.0f, 54.0f, Color.RED_ABGR_PACKED_FLOAT,
            366.0f, 354.0f, Color.RED_ABGR_PACKED_FLOAT};
    
    @Override
    public boolean onAreaTouched(TouchEvent pSceneTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY) {
        if (pSceneTouchEvent.isActionUp() ) {
            ScenesManager.getInstance().showScene(Scene1_1.class);
            // The sound is looked up by the key "footsteps", so it must be registered under that
            // name in ResourcesManager.
            ResourcesManager.getInstance().getSound("footsteps").play();
        }
        return true;
    }
}
