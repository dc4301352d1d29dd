/*
 * Builds this scene from saved preference flags every time it is attached, always starting with a
 * navigation button back to Scene8. While the door flag is unset it draws the cover, the fence, a
 * closed door that accepts KeyPadlock, and a padlock sprite chosen by the padlock flag. Once the
 * door is open, the cover flag decides between a closed cover that accepts Chain (plus chain and a
 * Scene11 portal once the chain is mounted) and an opened cover with a Scene10 portal and optional
 * water. Every touch handler that changes a flag then calls showScene for this same class, so the
 * scene is rebuilt from the new flags rather than patched in place.
 */
package com.solvetro.spymissions.scenes.list.mission7;

import com.solvetro.spymissions.managers.PreferencesManager;
import com.solvetro.spymissions.managers.ResourcesManager;
import com.solvetro.spymissions.managers.ScenesManager;
import com.solvetro.spymissions.objects.SceneNavigateButton;
import com.solvetro.spymissions.objects.basic.Portal;
import com.solvetro.spymissions.objects.mission7.Chain;
import com.solvetro.spymissions.objects.mission7.KeyPadlock;
import com.solvetro.spymissions.scenes.BaseScene;
import com.solvetro.spymissions.ui.UserInterface;

import org.andengine.entity.sprite.Sprite;
import org.andengine.input.touch.TouchEvent;

public class Scene9 extends BaseScene {

    @Override
    public void onAttached() {

        // Navigation
        attachChild(new SceneNavigateButton(SceneNavigateButton.BOTTOM, Scene8.class));

        // Closed-door layout; children are drawn in attach order, so the fence covers the cover
        // sprite and the door and padlock draw over both.
        if (!PreferencesManager.getBoolean("mission7Door.isOpened", false)) {
            attachChild(new Sprite(121, 296, ResourcesManager.getInstance().getRegion("mission7CoverScene9"), getVBOM()));
            attachChild(new Sprite(0, 0, ResourcesManager.getInstance().getRegion("mission7FenceScene9"), getVBOM()));

            // Acts only on a finger release while KeyPadlock is the active inventory item: it
            // plays a sound, saves the door flag and reloads the scene so the open-door branch
            // runs; any other touch returns false and is not consumed.
            attachChild(new Sprite(218, 11, ResourcesManager.getInstance().getRegion("mission7DoorClosedScene9"), getVBOM()) {
                @Override
                public boolean onAreaTouched(final TouchEvent pSceneTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY) {
                    boolean isHandled = false;

                    if (pSceneTouchEvent.isActionUp() && UserInterface.getActiveInventoryItem() == KeyPadlock.class) {
                        ResourcesManager.getInstance().getSound("scene1Box").play();
                        PreferencesManager.setBoolean("mission7Door.isOpened", true);
                        ScenesManager.getInstance().showScene(Scene9.class);
                        isHandled = true;
                    }

                    return isHandled;
                }
            });

            // Only picks which padlock sprite is drawn; nothing in this scene sets the padlock
            // flag.
            if (PreferencesManager.getBoolean("mission7Padlock.isOpened", false)) {
                attachChild(new Sprite(213, 231, ResourcesManager.getInstance().getRegion("mission7PadlockOpenedScene9"), getVBOM()));
            } else {
                attachChild(new Sprite(219, 240, ResourcesManager.getInstance().getRegion("mission7PadlockClosedScene9"), getVBOM()));
            }
        } else {
            // Door is open: the cover flag selects the layout, and nothing in this scene sets that
            // flag.
            if (!PreferencesManager.getBoolean("mission7Cover.isOpened", false)) {
                attachChild(new Sprite(121, 296, ResourcesManager.getInstance().getRegion("mission7CoverScene9"), getVBOM()) {
                    @Override
                    public boolean onAreaTouched(final TouchEvent pSceneTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY) {
                        boolean isHandled = false;

                        // Dropping Chain on the closed cover sets only the chain flag, not the
                        // cover flag, so after the reload this branch runs again and adds the
                        // chain and its portal.
                        if (pSceneTouchEvent.isActionUp() && UserInterface.getActiveInventoryItem() == Chain.class) {
                            PreferencesManager.setBoolean("mission7Chain.isMounted", true);
                            ScenesManager.getInstance().showScene(Scene9.class);
                            isHandled = true;
                        }

                        return isHandled;
                    }
                });

                if (PreferencesManager.getBoolean("mission7Chain.isMounted", false)) {
                    // The portal area is a quadrilateral given as x,y pairs: corners (431,108),
                    // (534,110), (535,186) and (432,187).
                    attachChild(new Portal(Portal.getPolygonBufferData(new float[]{431, 108, 534, 110, 535, 186, 432, 187}), Scene11.class));
                    attachChild(new Sprite(367, 0, ResourcesManager.getInstance().getRegion("mission7ChainScene9"), getVBOM()));
                }
            } else {
                attachChild(new Sprite(154, 0, ResourcesManager.getInstance().getRegion("mission7CoverOpenedScene9"), getVBOM()));
                attachChild(new Portal(Portal.getPolygonBufferData(new float[]{158, 361, 476, 351, 683, 441, 123, 476}), Scene10.class));

                // The flag defaults to true, so the water is drawn unless a false value has been
                // stored.
                if (PreferencesManager.getBoolean("mission7Water.isFlooded", true) == true) {
                    attachChild(new Sprite(0, 353, ResourcesManager.getInstance().getRegion("mission7WaterScene9"), getVBOM()));
                }
            }

            // Attached after either cover layout so the fence and the open door draw above the
            // cover, chain and water.
            attachChild(new Sprite(0, 0, ResourcesManager.getInstance().getRegion("mission7FenceScene9"), getVBOM()));
            attachChild(new Sprite(634, 0, ResourcesManager.getInstance().getRegion("mission7DoorOpenedScene9"), getVBOM()));
        }

        super.onAttached();
    }
}
