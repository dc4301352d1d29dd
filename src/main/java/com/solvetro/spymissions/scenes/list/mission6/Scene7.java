/*
 * Dead-end view whose only control is the bottom button leading back to Scene6.
 */
package com.solvetro.spymissions.scenes.list.mission6;

import com.solvetro.spymissions.objects.SceneNavigateButton;
import com.solvetro.spymissions.scenes.BaseScene;

public class Scene7 extends BaseScene {

    @Override
    public void onAttached() {
        attachChild(new SceneNavigateButton(SceneNavigateButton.BOTTOM, Scene6.class));

        super.onAttached();
    }
}
