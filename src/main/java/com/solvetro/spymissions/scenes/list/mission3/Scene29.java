/*
 * Scene with only a bottom button that returns to Scene12.
 */
package com.solvetro.spymissions.scenes.list.mission3;

import com.solvetro.spymissions.objects.SceneNavigateButton;
import com.solvetro.spymissions.scenes.BaseScene;

public class Scene29 extends BaseScene
{
    public Scene29()
    {
    }

    @Override
    public void onAttached()
    {
        attachChild(new SceneNavigateButton(SceneNavigateButton.BOTTOM, Scene12.class));

        super.onAttached();
    }
}
