/*
 * Dead-end view whose only control is the bottom button leading back to Scene12.
 */
package com.solvetro.spymissions.scenes.list.mission6;

import com.solvetro.spymissions.objects.SceneNavigateButton;
import com.solvetro.spymissions.scenes.BaseScene;

public class Scene21 extends BaseScene {

    @Override
    public void onAttached() {
        attachChild(new SceneNavigateButton(SceneNavigateButton.BOTTOM, Scene12.class));

        super.onAttached();
    }
}
