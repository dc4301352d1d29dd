/*
 * Hub view that links five polygon areas to Scenes 5 to 9 and has a bottom button back to Scene3.
 * It adds a noise image when the cameras flag is stored as false.
 */
package com.solvetro.spymissions.scenes.list.mission3;

import com.solvetro.spymissions.GameRegistry;
import com.solvetro.spymissions.managers.PreferencesManager;
import com.solvetro.spymissions.managers.ResourcesManager;
import com.solvetro.spymissions.objects.SceneNavigateButton;
import com.solvetro.spymissions.objects.basic.Portal;
import com.solvetro.spymissions.scenes.BaseScene;

import org.andengine.entity.sprite.Sprite;

public class Scene4 extends BaseScene {

    @Override
    public void onAttached() {
        // Each array lists x,y pairs of a four-corner polygon; the first is a thin strip on the
        // left edge, from y 47 to 257, leading to Scene5.
        attachChild(new Portal(Portal.getPolygonBufferData(new float[]{0, 47, 28, 47, 24, 257, 0, 257}), Scene5.class));
        attachChild(new Portal(Portal.getPolygonBufferData(new float[]{51, 143, 221, 145, 223, 462, 58, 470}), Scene6.class));
        attachChild(new Portal(Portal.getPolygonBufferData(new float[]{284, 178, 284, 84, 371, 86, 372, 177}), Scene7.class));
        attachChild(new Portal(Portal.getPolygonBufferData(new float[]{573, 188, 651, 191, 648, 272, 574, 268}), Scene8.class));
        attachChild(new Portal(Portal.getPolygonBufferData(new float[]{524, 293, 553, 288, 649, 308, 620, 313}), Scene9.class));

        attachChild(new SceneNavigateButton(SceneNavigateButton.BOTTOM, Scene3.class));

        // With a default of true, no noise appears until 'mission3Cameras.isActive' has been
        // stored as false; the sprite at (576, 194) lies over the Scene8 area.
        if (!PreferencesManager.getBoolean("mission3Cameras.isActive", true)) {
            attachChild(new Sprite(576, 194, ResourcesManager.getInstance().getRegion("mission3NoiseSmall"), GameRegistry.getInstance().getEngine().getVertexBufferObjectManager()));
        }

        super.onAttached();
    }
}
