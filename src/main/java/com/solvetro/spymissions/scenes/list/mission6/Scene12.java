/*
 * Shows a locked box whose portal into Scene21 only works once the box is open. The portal's touch
 * handler acts only on finger release: an open box navigates normally, the active Key item opens
 * the box and saves the flag, and anything else shows a hint message at the touch point.
 */
package com.solvetro.spymissions.scenes.list.mission6;

import com.solvetro.spymissions.R;
import com.solvetro.spymissions.helpers.ResourcesHelper;
import com.solvetro.spymissions.managers.PreferencesManager;
import com.solvetro.spymissions.managers.ResourcesManager;
import com.solvetro.spymissions.managers.ScenesManager;
import com.solvetro.spymissions.objects.SceneNavigateButton;
import com.solvetro.spymissions.objects.basic.Portal;
import com.solvetro.spymissions.objects.mission6.Key;
import com.solvetro.spymissions.scenes.BaseScene;
import com.solvetro.spymissions.ui.UserInterface;

import org.andengine.input.touch.TouchEvent;

public class Scene12 extends BaseScene {

    @Override
    public void onAttached() {
        attachChild(new SceneNavigateButton(SceneNavigateButton.BOTTOM, Scene11.class));

        attachChild(new Portal(Portal.getPolygonBufferData(new float[]{150, 200, 650, 200, 630, 430, 150, 430}), Scene21.class) {
            @Override
            public boolean onAreaTouched(TouchEvent pSceneTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY) {
                // Every touch, including the ignored down and move events, is reported as handled
                // unless the portal's own handler returns otherwise.
                boolean consumed = true;

                if (pSceneTouchEvent.isActionUp()) {
                    if (PreferencesManager.getBoolean("mission6Box.isOpen", false)) {
                        consumed = super.onAreaTouched(pSceneTouchEvent, pTouchAreaLocalX, pTouchAreaLocalY);
                    } else if (UserInterface.getActiveInventoryItem() == Key.class) {
                        // The flag is saved before the scene is shown again, so the rebuilt scene
                        // sees an open box and the next release reaches the portal branch.
                        PreferencesManager.setBoolean("mission6Box.isOpen", true);
                        ResourcesManager.getInstance().getSound("lockHack").play();
                        ScenesManager.getInstance().showScene(Scene12.class);
                    } else {
                        UserInterface.showMessage(ResourcesHelper.getMessage(R.string.mission6_closet_msg1), convertLocalToSceneCoordinates(pTouchAreaLocalX, pTouchAreaLocalY));
                    }
                }

                return consumed;
            }
        });

        super.onAttached();
    }
}
