/*
 * Shows only a bottom button back to Scene2, the view reached after the lock in Scene3 is solved.
 */
package com.solvetro.spymissions.scenes.list.mission7;

import com.solvetro.spymissions.objects.SceneNavigateButton;
import com.solvetro.spymissions.scenes.BaseScene;

public class Scene4 extends BaseScene {

    @Override
    public void onAttached() {
        attachChild(new SceneNavigateButton(SceneNavigateButton.BOTTOM, Scene2.class));

        super.onAttached();
    }

}
