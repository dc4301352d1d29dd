/*
 * On attach, adds two side navigation buttons and two portal objects from the scene7 package, then
 * calls the base handler.
 */
package com.solvetro.spymissions.scenes.list.mission1;

import com.solvetro.spymissions.objects.SceneNavigateButton;
import com.solvetro.spymissions.objects.mission1.scene7.Scene7_1Portal;
import com.solvetro.spymissions.objects.mission1.scene7.Scene7_6Portal;
import com.solvetro.spymissions.scenes.BaseScene;

public class Scene7 extends BaseScene {
    @Override
    public void onAttached() {
        // With Scene7_2 and Scene7_3 this forms a ring: RIGHT goes from 7 to 7_2, then 7_3, then
        // back to 7, and LEFT walks it backwards.
        this.attachChild(new SceneNavigateButton(SceneNavigateButton.RIGHT, Scene7_2.class));
        this.attachChild(new SceneNavigateButton(SceneNavigateButton.LEFT, Scene7_3.class));
        this.attachChild(new Scene7_1Portal());
        this.attachChild(new Scene7_6Portal());

        super.onAttached();
    }
}
