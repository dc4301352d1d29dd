/*
 * On attach, adds only a bottom navigation button back to Scene16, then runs the base handler.
 */
package com.solvetro.spymissions.scenes.list.mission2;

import com.solvetro.spymissions.objects.SceneNavigateButton;
import com.solvetro.spymissions.scenes.BaseScene;

public class Scene17 extends BaseScene {

    @Override
    public void onAttached() {
        this.attachChild(new SceneNavigateButton(SceneNavigateButton.BOTTOM, Scene16.class));
        super.onAttached();
    }
}
