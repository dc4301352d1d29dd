/*
 * Builds a corridor with a left button to Scene1, a portal into Scene17, and one of two guard
 * images chosen by "mission6Security1.isAlive". Scene17 clears that flag when the guard is
 * defeated, and this scene then draws the fallen image at its own position.
 */
package com.solvetro.spymissions.scenes.list.mission6;

import com.solvetro.spymissions.managers.PreferencesManager;
import com.solvetro.spymissions.managers.ResourcesManager;
import com.solvetro.spymissions.objects.SceneNavigateButton;
import com.solvetro.spymissions.objects.basic.Portal;
import com.solvetro.spymissions.scenes.BaseScene;

import org.andengine.entity.sprite.Sprite;

public class Scene16 extends BaseScene {

    @Override
    public void onAttached() {
        attachChild(new SceneNavigateButton(SceneNavigateButton.LEFT, Scene1.class));

        attachChild(new Portal(Portal.getPolygonBufferData(new float[]{628,265, 540,265, 540,150, 628,151}), Scene17.class));

        // The flag defaults to false, so without a stored value the fallen image is drawn.
        if(PreferencesManager.getBoolean("mission6Security1.isAlive", false)) {
            attachChild(new Sprite(597, 109, ResourcesManager.getInstance().getRegion("mission6Security1Scene16"), getVBOM()));
        } else {
            attachChild(new Sprite(587, 235, ResourcesManager.getInstance().getRegion("mission6Security1Scene16Death"), getVBOM()));
        }

        super.onAttached();
    }

}
