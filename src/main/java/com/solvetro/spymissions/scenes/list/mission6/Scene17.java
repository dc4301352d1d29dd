/*
 * Builds the guard's room, which depends on "mission6Security1.isAlive". While the guard stands,
 * releasing a touch on him with FireExtinguish active marks him defeated, sets the gun's stored
 * container id to 18, plays a sound and re-shows the scene. The rebuilt scene then shows his
 * fallen body, a portal into Scene20 and an invisible Key item area; Scene16 reads the same flag.
 */
package com.solvetro.spymissions.scenes.list.mission6;

import com.solvetro.spymissions.managers.PreferencesManager;
import com.solvetro.spymissions.managers.ResourcesManager;
import com.solvetro.spymissions.managers.ScenesManager;
import com.solvetro.spymissions.objects.SceneNavigateButton;
import com.solvetro.spymissions.objects.basic.InvisibleItem;
import com.solvetro.spymissions.objects.basic.Portal;
import com.solvetro.spymissions.objects.mission6.FireExtinguish;
import com.solvetro.spymissions.objects.mission6.Key;
import com.solvetro.spymissions.scenes.BaseScene;
import com.solvetro.spymissions.ui.UserInterface;

import org.andengine.entity.sprite.Sprite;
import org.andengine.input.touch.TouchEvent;

public class Scene17 extends BaseScene {

    @Override
    public void onAttached() {
        attachChild(new SceneNavigateButton(SceneNavigateButton.LEFT, Scene18.class));
        attachChild(new SceneNavigateButton(SceneNavigateButton.BOTTOM, Scene16.class));

        // The valve image appears only while "mission6Valve.isMounted" is true; it defaults to
        // false.
        if (PreferencesManager.getBoolean("mission6Valve.isMounted", false)) {
            attachChild(new Sprite(453, 141, ResourcesManager.getInstance().getRegion("mission6ValveScene17"), getVBOM()));
        }

        if (PreferencesManager.getBoolean("mission6Security1.isAlive", false)) {
            Sprite security = new Sprite(443, 26, ResourcesManager.getInstance().getRegion("mission6Security1Scene17"), getVBOM()) {
                @Override
                public boolean onAreaTouched(TouchEvent pSceneTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY) {
                    if (pSceneTouchEvent.isActionUp()) {
                        if (UserInterface.getActiveInventoryItem() == FireExtinguish.class) {
                            // Both values are written before showScene, since the re-shown scene
                            // rebuilds itself from these preferences.
                            PreferencesManager.setBoolean("mission6Security1.isAlive", false);
                            PreferencesManager.setInteger("mission6Gun.container.id", 18);
                            ResourcesManager.getInstance().getSound("killMan1").play();
                            ScenesManager.getInstance().showScene(Scene17.class);
                            return true;
                        }
                    }
                    // Any other touch is reported as not handled by this sprite.
                    return false;
                }
            };
            attachChild(security);
        } else {
            attachChild(new Sprite(374, 303, ResourcesManager.getInstance().getRegion("mission6Security1Scene17Death"), getVBOM()));
            // The portal into Scene20 exists only in this branch, so that room stays unreachable
            // while the guard stands.
            attachChild(new Portal(Portal.getPolygonBufferData(new float[]{460, 314, 452, 110, 664, 110, 647, 366}), Scene20.class));

            // The item gets the Key class, the preference key "mission6Key.container.id" and the
            // value 18, the same container number stored for the gun when the guard falls.
            InvisibleItem key = new InvisibleItem(0, 0, Portal.getPolygonBufferData(new float[]{413, 375, 413, 326, 458, 326, 459, 375}), Key.class, "mission6Key.container.id", 18);
            attachChild(key);
        }

        super.onAttached();
    }

}
