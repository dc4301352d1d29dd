/*
 * Assembles a room reached from Scene1: bottom and left buttons lead back to Scene1 and on to
 * Scene11, and two portals lead into Scene13 and Scene15. A magnet sprite appears only when the
 * stored magnet container id is 15, the same test Scene13 uses for its own magnet image.
 */
package com.solvetro.spymissions.scenes.list.mission6;

import com.solvetro.spymissions.managers.PreferencesManager;
import com.solvetro.spymissions.managers.ResourcesManager;
import com.solvetro.spymissions.objects.SceneNavigateButton;
import com.solvetro.spymissions.objects.basic.Portal;
import com.solvetro.spymissions.scenes.BaseScene;

import org.andengine.entity.sprite.Sprite;

public class Scene10 extends BaseScene {

    @Override
    public void onAttached() {
        attachChild(new SceneNavigateButton(SceneNavigateButton.BOTTOM, Scene1.class));
        attachChild(new SceneNavigateButton(SceneNavigateButton.LEFT, Scene11.class));

        attachChild(new Portal(Portal.getPolygonBufferData(new float[]{154,278, 149,197, 332,197, 330,269}), Scene13.class));
        attachChild(new Portal(Portal.getPolygonBufferData(new float[]{566,325, 566,200, 734,206, 735,344}), Scene15.class));

        // With no stored id the default 0 fails the test, so the magnet stays hidden.
        if(PreferencesManager.getInteger("mission6Magnet.container.id", 0).equals(15)) {
            attachChild(new Sprite(205, 227, ResourcesManager.getInstance().getRegion("mission6MagnetScene10"), getVBOM()));
        }

        super.onAttached();
    }
}
