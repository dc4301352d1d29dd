/*
 * Shows a grille close-up driven by two stored flags, mission6Grille.isMounted and
 * mission6Grille.isScrewed. While the grille is screwed, touching the screw with the Screwdriver
 * active clears isScrewed and reshows Scene8. After that, releasing on the grille clears
 * isMounted, and the rebuilt scene shows the opened image. This order holds because the grille
 * ignores releases while isScrewed reads true.
 */
package com.solvetro.spymissions.scenes.list.mission6;

import com.solvetro.spymissions.managers.PreferencesManager;
import com.solvetro.spymissions.managers.ResourcesManager;
import com.solvetro.spymissions.managers.ScenesManager;
import com.solvetro.spymissions.objects.SceneNavigateButton;
import com.solvetro.spymissions.objects.mission6.Screwdriver;
import com.solvetro.spymissions.scenes.BaseScene;
import com.solvetro.spymissions.ui.UserInterface;

import org.andengine.entity.sprite.Sprite;
import org.andengine.input.touch.TouchEvent;

public class Scene8 extends BaseScene {

    @Override
    public void onAttached() {
        attachChild(new SceneNavigateButton(SceneNavigateButton.BOTTOM, Scene6.class));

        if (PreferencesManager.getBoolean("mission6Grille.isMounted", false)) {
            Sprite grille = new Sprite(173, 69,
                    ResourcesManager.getInstance().getRegion("mission6Grille"), getVBOM()) {
                @Override
                public boolean onAreaTouched(TouchEvent pSceneTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY) {
                    // A screwed grille consumes the touch but stays in place. An unset isScrewed
                    // reads false, so in that case the grille comes off on the first release.
                    if (pSceneTouchEvent.isActionUp()
                            && !PreferencesManager.getBoolean("mission6Grille.isScrewed", false)) {
                        PreferencesManager.setBoolean("mission6Grille.isMounted", false);
                        ScenesManager.getInstance().showScene(Scene8.class);
                    }

                    return true;
                }
            };
            // A z-index of 50 keeps the grille under the screw, which gets 100.
            grille.setZIndex(50);
            attachChild(grille);

            if(PreferencesManager.getBoolean("mission6Grille.isScrewed", false)) {
                Sprite screw = new Sprite(182, 68,
                        ResourcesManager.getInstance().getRegion("mission6GrilleScrew"), getVBOM()) {
                    @Override
                    public boolean onAreaTouched(TouchEvent pSceneTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY) {
                        // Touches without the Screwdriver are still consumed by returning true, so
                        // they do not reach the grille beneath.
                        if (pSceneTouchEvent.isActionUp() && UserInterface.getActiveInventoryItem() == Screwdriver.class) {
                            PreferencesManager.setBoolean("mission6Grille.isScrewed", false);
                            ScenesManager.getInstance().showScene(Scene8.class);
                        }

                        return true;
                    }
                };

                //force screw over grille
                screw.setZIndex(100);
                attachChild(screw);
            }
        }
        else {
            // Once the grille is removed, only this static image remains, and nothing in this
            // scene sets isMounted back to true.
            Sprite grille = new Sprite(0, 0,
                    ResourcesManager.getInstance().getRegion("mission6GrilleOpened"), getVBOM());
            attachChild(grille);
        }

        super.onAttached();
    }
}
