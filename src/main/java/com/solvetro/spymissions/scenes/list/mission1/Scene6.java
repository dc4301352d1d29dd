/*
 * On attach, adds a right navigation button to Scene5 and a left one to Scene1, then lets the base
 * class finish attaching.
 */
package com.solvetro.spymissions.scenes.list.mission1;

import com.solvetro.spymissions.objects.SceneNavigateButton;
import com.solvetro.spymissions.scenes.BaseScene;

public class Scene6 extends BaseScene {
    @Override
    public void onAttached() {
        this.attachChild(new SceneNavigateButton(SceneNavigateButton.RIGHT, Scene5.class));
        this.attachChild(new SceneNavigateButton(SceneNavigateButton.LEFT, Scene1.class));
        super.onAttached();
    }
}
