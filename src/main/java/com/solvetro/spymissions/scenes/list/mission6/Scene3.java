/*
 * Builds a view with a back button to Scene2, a four-point portal into Scene4 and up to two bottle
 * sprites. Each bottle appears only when its stored container id equals 5. Scene4 checks the same
 * value for the yellow bottle when it chooses its closed cupboard image.
 */
package com.solvetro.spymissions.scenes.list.mission6;

import com.solvetro.spymissions.managers.PreferencesManager;
import com.solvetro.spymissions.managers.ResourcesManager;
import com.solvetro.spymissions.objects.SceneNavigateButton;
import com.solvetro.spymissions.objects.basic.Portal;
import com.solvetro.spymissions.scenes.BaseScene;

import org.andengine.entity.sprite.Sprite;

public class Scene3 extends BaseScene {

    @Override
    public void onAttached() {
        attachChild(new SceneNavigateButton(SceneNavigateButton.BOTTOM, Scene2.class));

        attachChild(
                new Portal(Portal.getPolygonBufferData(new float[]{206f, 285f, 198f, 126f, 522f, 130f, 515f, 277f})
                        , Scene4.class)
        );


        // An unset id reads as 0, so a bottle stays hidden until an id is stored for it.
        if (PreferencesManager.getInteger("mission6BottleSquare.container.id", 0).equals(5) ) {
            attachChild(new Sprite(515, 211,
                    ResourcesManager.getInstance().getRegion("mission6BottleSquareScene3"), getVBOM()));
        }

        if (PreferencesManager.getInteger("mission6BottleYellow.container.id", 0).equals(5) ) {
            attachChild(new Sprite(343, 123,
                    ResourcesManager.getInstance().getRegion("mission6BottleYellowScene3"), getVBOM()));
        }

        super.onAttached();
    }
}
