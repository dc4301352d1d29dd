/*
 * On attach, adds a bottom navigation button back to Scene7_3 and a Box object from the scene7_5
 * package, then runs the base handler.
 */
package com.solvetro.spymissions.scenes.list.mission1;

import com.solvetro.spymissions.objects.SceneNavigateButton;
import com.solvetro.spymissions.objects.mission1.scene7_5.Box;
import com.solvetro.spymissions.scenes.BaseScene;

public class Scene7_5 extends BaseScene {

    @Override
    public void onAttached() {
        this.attachChild(new SceneNavigateButton(SceneNavigateButton.BOTTOM, Scene7_3.class));

        this.attachChild(new Box());

        super.onAttached();
    }
}
