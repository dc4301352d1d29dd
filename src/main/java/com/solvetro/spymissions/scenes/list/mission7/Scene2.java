/*
 * Shows a back button to Scene1 and one portal whose shape and target depend on
 * mission7BoxDoorScene2.isLocked, the flag that the Scene3 lock clears.
 */
package com.solvetro.spymissions.scenes.list.mission7;

import com.solvetro.spymissions.managers.PreferencesManager;
import com.solvetro.spymissions.objects.SceneNavigateButton;
import com.solvetro.spymissions.objects.basic.Portal;
import com.solvetro.spymissions.scenes.BaseScene;

public class Scene2 extends BaseScene {

    @Override
    public void onAttached() {
        attachChild(new SceneNavigateButton(SceneNavigateButton.BOTTOM, Scene1.class));

        // The flag defaults to locked. Until the lock is solved, a small area leads to the lock in
        // Scene3; after that, a tall area leads to Scene4.
        if (PreferencesManager.getBoolean("mission7BoxDoorScene2.isLocked", true)) {
            attachChild(new Portal(Portal.getPolygonBufferData(new float[] { 314, 348, 312, 271, 357, 268, 359, 347 }), Scene3.class));
        } else{
            attachChild(new Portal(Portal.getPolygonBufferData(new float[] { 262, 0, 274, 479, 518, 479, 527, 0 }), Scene4.class));
        }

        super.onAttached();
    }

}
