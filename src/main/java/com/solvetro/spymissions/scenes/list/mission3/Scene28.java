/*
 * Scene with only a bottom button that returns to Scene27, where the pulled-in boat leads here.
 */
package com.solvetro.spymissions.scenes.list.mission3;

import com.solvetro.spymissions.objects.SceneNavigateButton;
import com.solvetro.spymissions.scenes.BaseScene;

public class Scene28 extends BaseScene
{
    public Scene28()
    {
    }

    @Override
    public void onAttached()
    {
        attachChild(new SceneNavigateButton(SceneNavigateButton.BOTTOM, Scene27.class));

        super.onAttached();
    }
}
