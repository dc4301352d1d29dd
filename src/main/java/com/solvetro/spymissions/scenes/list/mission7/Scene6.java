/*
 * Shows only a bottom button back to Scene5, the view reached through the opened bag.
 */
package com.solvetro.spymissions.scenes.list.mission7;

import com.solvetro.spymissions.objects.SceneNavigateButton;
import com.solvetro.spymissions.scenes.BaseScene;

public class Scene6 extends BaseScene {

    @Override
    public void onAttached() {
        attachChild(new SceneNavigateButton(SceneNavigateButton.BOTTOM, Scene5.class));

        super.onAttached();
    }

}
