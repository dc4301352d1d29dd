/*
 * On attach, adds a bottom navigation button back to Scene7 and a Sink object from the scene7_6
 * package, then runs the base handler.
 */
package com.solvetro.spymissions.scenes.list.mission1;

import com.solvetro.spymissions.objects.SceneNavigateButton;
import com.solvetro.spymissions.objects.mission1.scene7_6.Sink;
import com.solvetro.spymissions.scenes.BaseScene;

public class Scene7_6 extends BaseScene {
    @Override
    public void onAttached() {
        this.attachChild(new SceneNavigateButton(SceneNavigateButton.BOTTOM, Scene7.class));
        this.attachChild(new Sink());

        super.onAttached();
    }
}
