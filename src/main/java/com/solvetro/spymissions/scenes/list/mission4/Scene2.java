/*
 * Builds a view between Scene1 and Scene3 with portal areas into Scene8 and Scene9. Pipe and
 * barrel sprites appear only when their saved container ids hold specific values.
 */
package com.solvetro.spymissions.scenes.list.mission4;

import com.solvetro.spymissions.managers.PreferencesManager;
import com.solvetro.spymissions.managers.ResourcesManager;
import com.solvetro.spymissions.objects.SceneNavigateButton;
import com.solvetro.spymissions.objects.basic.Portal;
import com.solvetro.spymissions.scenes.BaseScene;

import org.andengine.entity.sprite.Sprite;

public class Scene2 extends BaseScene {

    @Override
    public void onAttached() {
        attachChild(new SceneNavigateButton(SceneNavigateButton.LEFT, Scene1.class));
        attachChild(new SceneNavigateButton(SceneNavigateButton.RIGHT, Scene3.class));

        attachChild(new Portal(Portal.getPolygonBufferData(new float[]{13, 332, 8, 231, 204, 222, 201, 322}), Scene8.class));
        attachChild(new Portal(Portal.getPolygonBufferData(new float[]{377, 337, 374, 212, 775, 238, 771, 391}), Scene9.class));

        // An unset key reads 0, so the pipe shows only after something stores exactly 10 for it;
        // any other value hides it.
        if (PreferencesManager.getInteger("mission4Pipe.container.id", 0).equals(10)) {
            Sprite pipe = new Sprite(430, 261,
                    ResourcesManager.getInstance().getRegion("mission4PipeScene2"), getVBOM());
            attachChild(pipe);
        }

        // Likewise, the barrel appears only while its container id is exactly 9.
        if (PreferencesManager.getInteger("mission4Barrel.container.id", 0).equals(9)) {
            Sprite barrel = new Sprite(50, 247,
                    ResourcesManager.getInstance().getRegion("mission4BarrelScene2"), getVBOM());
            attachChild(barrel);
        }

        super.onAttached();
    }

}
