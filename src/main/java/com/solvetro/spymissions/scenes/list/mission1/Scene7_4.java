/*
 * On attach, adds only a bottom navigation button back to Scene7_3, then runs the base handler.
 */
package com.solvetro.spymissions.scenes.list.mission1;

import com.solvetro.spymissions.objects.SceneNavigateButton;
import com.solvetro.spymissions.scenes.BaseScene;

public class Scene7_4 extends BaseScene {
    @Override
    public void onAttached() {
        this.attachChild(new SceneNavigateButton(SceneNavigateButton.BOTTOM, Scene7_3.class));
        super.onAttached();
    }
}
