/*
 * Builds a plain passage room with a bottom button back to Scene10 and one polygon portal into
 * Scene12; it reads no saved state.
 */
package com.solvetro.spymissions.scenes.list.mission6;

import com.solvetro.spymissions.objects.SceneNavigateButton;
import com.solvetro.spymissions.objects.basic.Portal;
import com.solvetro.spymissions.scenes.BaseScene;

public class Scene11 extends BaseScene {

    @Override
    public void onAttached() {
        attachChild(new SceneNavigateButton(SceneNavigateButton.BOTTOM, Scene10.class));
        attachChild(new Portal(Portal.getPolygonBufferData(new float[]{134,340, 130,259, 324,252, 325,326}), Scene12.class));
        super.onAttached();
    }

}
