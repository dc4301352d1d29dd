/*
 * On attach, adds navigation buttons on both sides and a Scene4Portal object from the scene7_2
 * package, then calls the base handler.
 */
package com.solvetro.spymissions.scenes.list.mission1;

import com.solvetro.spymissions.objects.SceneNavigateButton;
import com.solvetro.spymissions.objects.mission1.scene7_2.Scene4Portal;
import com.solvetro.spymissions.scenes.BaseScene;

public class Scene7_2 extends BaseScene {
    @Override
    public void onAttached() {
        // LEFT returns to Scene7 and RIGHT continues to Scene7_3, matching the ring that Scene7
        // starts.
        this.attachChild(new SceneNavigateButton(SceneNavigateButton.LEFT, Scene7.class));
        this.attachChild(new SceneNavigateButton(SceneNavigateButton.RIGHT, Scene7_3.class));
        this.attachChild(new Scene4Portal());

        super.onAttached();
    }
}
