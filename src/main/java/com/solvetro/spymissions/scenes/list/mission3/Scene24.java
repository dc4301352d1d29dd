/*
 * Scene with a portal to Scene30 that works only while the "mission3Containers.isEnabled" flag
 * holds and the Key is selected. The flag is read as true when unset, and Scene25 reads the same
 * key. The portal's touch handler is overridden to gate the normal Portal behavior. A release with
 * any other item shows a hint at the touch point instead.
 */
package com.solvetro.spymissions.scenes.list.mission3;

import com.solvetro.spymissions.R;
import com.solvetro.spymissions.helpers.ResourcesHelper;
import com.solvetro.spymissions.managers.PreferencesManager;
import com.solvetro.spymissions.objects.SceneNavigateButton;
import com.solvetro.spymissions.objects.basic.Portal;
import com.solvetro.spymissions.objects.mission3.Key;
import com.solvetro.spymissions.scenes.BaseScene;
import com.solvetro.spymissions.ui.UserInterface;

import org.andengine.input.touch.TouchEvent;

public class Scene24 extends BaseScene
{
    public Scene24()
    {
    }

    @Override
    public void onAttached()
    {
        attachChild(new SceneNavigateButton(SceneNavigateButton.BOTTOM, Scene23.class));

        attachChild(new Portal(Portal.getPolygonBufferData(new float[] { 260, 120, 540, 120, 560, 385, 240, 385 }),
                Scene30.class)
        {
            @Override
            public boolean onAreaTouched(TouchEvent pSceneTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY)
            {
                // Starts as handled, so events that fail the gate are still swallowed rather than
                // passed to areas below.
                boolean consumed = true;

                // Both conditions must hold before the item is examined; press and move events
                // skip straight to the return.
                if (PreferencesManager.getBoolean("mission3Containers.isEnabled", true) && pSceneTouchEvent.isActionUp())
                {
                    if (UserInterface.getActiveInventoryItem() == Key.class)
                    {
                        // Delegates to Portal's own handling, configured with Scene30.class, and
                        // passes on whatever it reports.
                        consumed = super.onAreaTouched(pSceneTouchEvent, pTouchAreaLocalX, pTouchAreaLocalY);
                    }
                    else
                    {
                        UserInterface.showMessage(
                                ResourcesHelper.getMessage(R.string.mission3_game_msg1),
                                convertLocalToSceneCoordinates(pTouchAreaLocalX, pTouchAreaLocalY));
                    }
                }

                return consumed;
            }
        });

        super.onAttached();
    }
}
