/*
 * Builds a view that layers stored state over three portals: a flood sprite, a valve sprite and a
 * grille shown either mounted or opened. The portals lead to Scene7, Scene8 and Scene9, and the
 * bottom button returns to Scene2. The flood sprite has z-index 100 and consumes every touch on
 * its area without acting.
 */
package com.solvetro.spymissions.scenes.list.mission6;

import com.solvetro.spymissions.managers.PreferencesManager;
import com.solvetro.spymissions.managers.ResourcesManager;
import com.solvetro.spymissions.objects.SceneNavigateButton;
import com.solvetro.spymissions.objects.basic.Portal;
import com.solvetro.spymissions.scenes.BaseScene;

import org.andengine.entity.sprite.Sprite;
import org.andengine.input.touch.TouchEvent;

public class Scene6 extends BaseScene {

    @Override
    public void onAttached() {
        attachChild(new SceneNavigateButton(SceneNavigateButton.BOTTOM, Scene2.class));

        // This read defaults to true, so the flood shows until mission6Cabin.isFlooded has been
        // stored as false, which is what turning the valve in Scene20 does.
        if(PreferencesManager.getBoolean("mission6Cabin.isFlooded", true)) {
            Sprite flood = new Sprite(0, 243,
                    ResourcesManager.getInstance().getRegion("mission6FloodScene6"), getVBOM()) {

                @Override
                public boolean onAreaTouched(TouchEvent pSceneTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY) {
                    // Returning true without acting swallows touches on the flooded area.
                    return true;
                }
            };
            //force flood over all objects
            flood.setZIndex(100);
            attachChild(flood);
        }

        // A container id of 8 shows the valve lying here; any other value, including the unset 0,
        // hides it.
        if(PreferencesManager.getInteger("mission6Valve.container.id", 0).equals(8)){
            attachChild(new Sprite(276, 170,
                    ResourcesManager.getInstance().getRegion("mission6ValveScene6"), getVBOM()));
        }

        // The mounted and opened grilles use different images and positions. Scene8 is where the
        // mounted flag gets cleared.
        if(PreferencesManager.getBoolean("mission6Grille.isMounted", false)) {
            Sprite grille = new Sprite(320, 322,
                    ResourcesManager.getInstance().getRegion("mission6GrilleScene6"), getVBOM());
            attachChild(grille);
        }
        else {
            Sprite grille = new Sprite(216, 312,
                    ResourcesManager.getInstance().getRegion("mission6GrilleOpenedScene6"), getVBOM());
            attachChild(grille);
        }

        attachChild(
                new Portal(Portal.getPolygonBufferData(new float[]{268f, 254f, 265f, 150f, 326f, 150f, 328f, 254f})
                        , Scene7.class)
        );

        // This portal's outline lies near the mounted grille's position and leads to Scene8, where
        // the grille is handled.
        attachChild(
                new Portal(Portal.getPolygonBufferData(new float[]{320f, 349f, 315f, 324f, 418f, 319f, 436f, 344f})
                        , Scene8.class)
        );

        attachChild(
                new Portal(Portal.getPolygonBufferData(new float[]{511f, 281f, 532f, 311f, 649f, 300f, 642f, 241f})
                        , Scene9.class)
        );



        super.onAttached();
    }
}
