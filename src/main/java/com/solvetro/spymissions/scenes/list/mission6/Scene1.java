/*
 * Builds the mission's starting room on each attach: a right button to Scene16, two polygon
 * portals into Scene2 and Scene10, and sprites chosen from stored preference flags. The door image
 * follows "mission6Door.isOpened", and the smoke overlay needs that flag and
 * "mission6Smoke.isActive" together, the same pair Scene2 tests for its own smoke.
 */
package com.solvetro.spymissions.scenes.list.mission6;

import com.solvetro.spymissions.managers.PreferencesManager;
import com.solvetro.spymissions.managers.ResourcesManager;
import com.solvetro.spymissions.objects.SceneNavigateButton;
import com.solvetro.spymissions.objects.basic.Portal;
import com.solvetro.spymissions.scenes.BaseScene;

import org.andengine.entity.sprite.Sprite;

public class Scene1 extends BaseScene {

    @Override
    public void onAttached() {
        attachChild(new SceneNavigateButton(SceneNavigateButton.RIGHT, Scene16.class));
        attachChild(new Portal(Portal.getPolygonBufferData(new float[]{176,287, 418,281, 419,116, 173,115}), Scene2.class));
        attachChild(new Portal(Portal.getPolygonBufferData(new float[]{517,339, 520,94, 618,73, 607,385}), Scene10.class));

        // Both flags default to false, so a fresh save shows the closed door and no smoke.
        if (PreferencesManager.getBoolean("mission6Door.isOpened", false)) {
            attachChild(new Sprite(306, 136, ResourcesManager.getInstance().getRegion("mission6DoorOpenedScene1"), getVBOM()));
        } else {
            attachChild(new Sprite(322, 139, ResourcesManager.getInstance().getRegion("mission6DoorClosedScene1"), getVBOM()));
        }

        if(PreferencesManager.getBoolean("mission6Smoke.isActive", false) && PreferencesManager.getBoolean("mission6Door.isOpened", false)) {
            attachChild(new Sprite(294, 24, ResourcesManager.getInstance().getRegion("mission6SecurityScene1Smoke"), getVBOM()));
        }

        super.onAttached();
    }

}
