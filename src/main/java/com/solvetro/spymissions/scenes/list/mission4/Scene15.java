/*
 * Shows a view reached from Scene4 whose only changing element is the ship, drawn while
 * mission4Ship.isOverWater is unset or true.
 */
package com.solvetro.spymissions.scenes.list.mission4;

import com.solvetro.spymissions.managers.PreferencesManager;
import com.solvetro.spymissions.managers.ResourcesManager;
import com.solvetro.spymissions.objects.SceneNavigateButton;
import com.solvetro.spymissions.scenes.BaseScene;

import org.andengine.entity.sprite.Sprite;

public class Scene15 extends BaseScene {

    @Override
    public void onAttached() {
        attachChild(new SceneNavigateButton(SceneNavigateButton.BOTTOM, Scene4.class));

        // The default true keeps the ship visible until Scene14's PinchBar action stores false.
        if (PreferencesManager.getBoolean("mission4Ship.isOverWater", true)) {
            Sprite ship = new Sprite(75, 174,
                    ResourcesManager.getInstance().getRegion("mission4ShipScene15"), getVBOM());
            attachChild(ship);
        }

        super.onAttached();
    }

}
