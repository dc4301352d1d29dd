/*
 * On attach, adds only a bottom navigation button back to Scene13, then runs the base handler.
 */
package com.solvetro.spymissions.scenes.list.mission2;

import com.solvetro.spymissions.objects.SceneNavigateButton;
import com.solvetro.spymissions.scenes.BaseScene;

public class Scene14 extends BaseScene {
    public void onAttached() {
        this.attachChild(new SceneNavigateButton(SceneNavigateButton.BOTTOM, Scene13.class));
        super.onAttached();
    }
}
