/*
 * Chooses between two layouts on attach, based on the mission2.isBombPlaced flag, which defaults
 * to false. With the flag set, it attaches nothing and calls super.onAttached only in the other
 * branch. An update handler instead records status 1, plays the explosion sound and switches to
 * Scene35. Without the flag, it attaches one Portal to Scene2 and finishes attaching normally.
 */
package com.solvetro.spymissions.scenes.list.mission2;

import com.solvetro.spymissions.GameConfig;
import com.solvetro.spymissions.managers.PreferencesManager;
import com.solvetro.spymissions.managers.ResourcesManager;
import com.solvetro.spymissions.managers.ScenesManager;
import com.solvetro.spymissions.objects.basic.Portal;
import com.solvetro.spymissions.scenes.BaseScene;

import org.andengine.engine.handler.IUpdateHandler;

public class Scene1 extends BaseScene {
    @Override
    public void onAttached() {
        if (PreferencesManager.getBoolean("mission2.isBombPlaced", false)) {
            // This work runs from the scene's update loop, not inside onAttached itself.
            this.registerUpdateHandler(
                new IUpdateHandler() {
                    @Override
                    public void onUpdate(float pSecondsElapsed) {
                        // Writes through the GAME_PREFERENCES store from the manager instance,
                        // unlike the static getBoolean read above.
                        PreferencesManager
                            .getInstance()
                            .getPreferences(GameConfig.GAME_PREFERENCES)
                            .setInteger(
                                "mission2.status",
                                1
                            );
                        ResourcesManager.getInstance().getSound("mission2Explode").play();
                        ScenesManager.getInstance().showScene(Scene35.class);
                    }

                    @Override
                    public void reset() {

                    }
                }
            );
        } else {
            // Four x, y, 0 triples give the Portal's corner points.
            this.attachChild(
                new Portal(
                    0,
                    0,
                    new float[]{
                        348,402,0,
                        354,137,0,
                        549,156,0,
                        542,379,0
                    },
                    Scene2.class
                )
            );

            super.onAttached();
        }
    }
}
