/*
 * Builds a passage room with a right button back to Scene17 and one polygon portal into Scene19;
 * it reads no saved state.
 */
package com.solvetro.spymissions.scenes.list.mission6;

import com.solvetro.spymissions.objects.SceneNavigateButton;
import com.solvetro.spymissions.objects.basic.Portal;
import com.solvetro.spymissions.scenes.BaseScene;

public class Scene18 extends BaseScene {

    @Override
    public void onAttached() {
        attachChild(new SceneNavigateButton(SceneNavigateButton.RIGHT, Scene17.class));
        attachChild(new Portal(Portal.getPolygonBufferData(new float[]{82,395, 70,74, 227,82, 233,369}), Scene19.class));

        super.onAttached();
    }
}
