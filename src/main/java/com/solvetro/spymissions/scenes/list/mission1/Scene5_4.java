/*
 * Builds the scene on attach with a bottom navigation button to Scene5_1 and a Scene5_3Portal
 * object, the mirror of Scene5_3, which adds a Scene5_4Portal instead.
 */
package com.solvetro.spymissions.scenes.list.mission1;

import com.solvetro.spymissions.objects.SceneNavigateButton;
import com.solvetro.spymissions.objects.mission1.scene5_2.Scene5_3Portal;
import com.solvetro.spymissions.scenes.BaseScene;

public class Scene5_4 extends BaseScene {
    @Override
    public void onAttached() {
        this.attachChild(new SceneNavigateButton(SceneNavigateButton.BOTTOM, Scene5_1.class));
        this.attachChild(new Scene5_3Portal());
        super.onAttached();
    }
}
