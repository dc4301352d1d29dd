/*
 * Shows only a bottom navigation button that returns to Scene1, with no other interaction.
 */
package com.solvetro.spymissions.scenes.list.mission7;

import com.solvetro.spymissions.objects.SceneNavigateButton;
import com.solvetro.spymissions.scenes.BaseScene;

public class Scene7 extends BaseScene {

    @Override
    public void onAttached() {
        attachChild(new SceneNavigateButton(SceneNavigateButton.BOTTOM, Scene1.class));

        super.onAttached();
    }

}
