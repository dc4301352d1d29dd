/*
 * Builds a room with buttons back to Scene10 and across to Scene15 and a portal into Scene14. It
 * draws a magnet image when the stored magnet container id equals 15, mirroring Scene10's check
 * with its own art region and position.
 */
package com.solvetro.spymissions.scenes.list.mission6;

import com.solvetro.spymissions.managers.PreferencesManager;
import com.solvetro.spymissions.managers.ResourcesManager;
import com.solvetro.spymissions.objects.SceneNavigateButton;
import com.solvetro.spymissions.objects.basic.Portal;
import com.solvetro.spymissions.scenes.BaseScene;

import org.andengine.entity.sprite.Sprite;

public class Scene13 extends BaseScene {

    @Override
    public void onAttached() {
        attachChild(new SceneNavigateButton(SceneNavigateButton.BOTTOM, Scene10.class));
        attachChild(new SceneNavigateButton(SceneNavigateButton.RIGHT, Scene15.class));
        attachChild(new Portal(Portal.getPolygonBufferData(new float[]{231,329, 225,228, 323,214, 329,309}), Scene14.class));

        // The default 0 keeps the magnet hidden until that id is saved.
        if(PreferencesManager.getInteger("mission6Magnet.container.id", 0).equals(15)) {
            attachChild(new Sprite(226, 213, ResourcesManager.getInstance().getRegion("mission6MagnetScene13"), getVBOM()));
        }

        super.onAttached();
    }
}
