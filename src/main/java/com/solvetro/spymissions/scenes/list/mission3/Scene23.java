/*
 * Lift view that offers a full-height portal to Scene24 only after the keypad in Scene21 has
 * stored "mission3Lift.isOpened". The flag is read as false when unset. A bottom button always
 * returns to Scene19.
 */
package com.solvetro.spymissions.scenes.list.mission3;

import com.solvetro.spymissions.managers.PreferencesManager;
import com.solvetro.spymissions.objects.SceneNavigateButton;
import com.solvetro.spymissions.objects.basic.Portal;
import com.solvetro.spymissions.scenes.BaseScene;

public class Scene23 extends BaseScene
{
    public Scene23()
    {
    }

    @Override
    public void onAttached()
    {
        if (PreferencesManager.getBoolean("mission3Lift.isOpened", false))
        {
            // Flat x,y pairs outlining a rectangle from x 166 to 573 across the whole 480-pixel
            // height.
            attachChild(new Portal(Portal.getPolygonBufferData(new float[] { 166, 480, 166, 0, 573, 0, 573, 480 }),
                    Scene24.class));
        }

        attachChild(new SceneNavigateButton(SceneNavigateButton.BOTTOM, Scene19.class));

        super.onAttached();
    }
}
