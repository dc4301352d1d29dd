/*
 * Builds the scene on attach: a bottom navigation button leading to Scene5_1 and a Scene5_4Portal
 * object, both added before the base class handler runs.
 */
package com.solvetro.spymissions.scenes.list.mission1;

import com.solvetro.spymissions.objects.SceneNavigateButton;
import com.solvetro.spymissions.objects.mission1.scene5_2.Scene5_4Portal;
import com.solvetro.spymissions.scenes.BaseScene;

public class Scene5_3 extends BaseScene {
    @Override
    public void onAttached() {
        this.attachChild(new SceneNavigateButton(SceneNavigateButton.BOTTOM, Scene5_1.class));
        this.attachChild(new Scene5_4Portal());
        super.onAttached();
    }
}
