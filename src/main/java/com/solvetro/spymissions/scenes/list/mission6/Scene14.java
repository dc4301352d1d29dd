/*
 * Shows a close-up with a bottom button to Scene13 and, while "mission6MagnetScrew.isMounted" is
 * true, a touchable screw. Releasing a touch on the screw with the Screwdriver active clears that
 * flag and re-shows this scene, so the rebuilt scene no longer draws the screw.
 */
package com.solvetro.spymissions.scenes.list.mission6;

import com.solvetro.spymissions.managers.PreferencesManager;
import com.solvetro.spymissions.managers.ResourcesManager;
import com.solvetro.spymissions.managers.ScenesManager;
import com.solvetro.spymissions.objects.SceneNavigateButton;
import com.solvetro.spymissions.objects.mission6.Screwdriver;
import com.solvetro.spymissions.scenes.BaseScene;
import com.solvetro.spymissions.ui.UserInterface;

import org.andengine.entity.sprite.Sprite;
import org.andengine.input.touch.TouchEvent;

public class Scene14 extends BaseScene {

    @Override
    public void onAttached() {
        attachChild(new SceneNavigateButton(SceneNavigateButton.BOTTOM, Scene13.class));

        // The flag defaults to false, so the screw appears only after some other code has stored
        // true.
        if(PreferencesManager.getBoolean("mission6MagnetScrew.isMounted", false)) {
            Sprite screw = new Sprite(293, 85, ResourcesManager.getInstance().getRegion("mission6MagnetScrew"), getVBOM()) {
                @Override
                public boolean onAreaTouched(TouchEvent pSceneTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY) {

                    if(pSceneTouchEvent.isActionUp()) {
                        if(UserInterface.getActiveInventoryItem() == Screwdriver.class) {
                            PreferencesManager.setBoolean("mission6MagnetScrew.isMounted", false);
                            ScenesManager.getInstance().showScene(Scene14.class);
                        }
                    }
                    // Touches on the screw are reported as handled whatever item is active,
                    // including down and move events that change nothing.
                    return true;
                }
            };
            screw.setZIndex(100);
            attachChild(screw);
        }

        super.onAttached();
    }

}
