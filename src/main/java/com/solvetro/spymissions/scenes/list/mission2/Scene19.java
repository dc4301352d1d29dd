/*
 * On attach, adds only a bottom navigation button back to Scene18, then runs the base handler.
 */
package com.solvetro.spymissions.scenes.list.mission2;

import com.solvetro.spymissions.objects.SceneNavigateButton;
import com.solvetro.spymissions.scenes.BaseScene;

public class Scene19 extends BaseScene {
    public void onAttached() {
        this.attachChild(new SceneNavigateButton(SceneNavigateButton.BOTTOM, Scene18.class));
        super.onAttached();
    }
}
