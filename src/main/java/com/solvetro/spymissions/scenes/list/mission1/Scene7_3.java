/*
 * On attach, adds two side buttons and two portal objects from the scene7_3 package, then calls
 * the base handler.
 */
package com.solvetro.spymissions.scenes.list.mission1;

import com.solvetro.spymissions.objects.SceneNavigateButton;
import com.solvetro.spymissions.objects.mission1.scene7_3.Scene7_4Portal;
import com.solvetro.spymissions.objects.mission1.scene7_3.Scene7_5Portal;
import com.solvetro.spymissions.scenes.BaseScene;

public class Scene7_3 extends BaseScene {
    @Override
    public void onAttached() {
        // RIGHT closes the ring back to Scene7, while LEFT steps back to Scene7_2.
        this.attachChild(new SceneNavigateButton(SceneNavigateButton.RIGHT, Scene7.class));
        this.attachChild(new SceneNavigateButton(SceneNavigateButton.LEFT, Scene7_2.class));
        this.attachChild(new Scene7_5Portal());
        this.attachChild(new Scene7_4Portal());
        super.onAttached();
    }

}
