/*
 * Builds a view of a microwave and a cupboard, choosing their sprites from stored flags each time
 * onAttached runs. Touching a door flips its isOpened flag and reshows Scene4, so the opposite
 * branch is built next. The open microwave also accepts PotLiquid3: using it sets
 * mission6Smoke.isActive, removes the pot from the inventory and jumps to Scene2 instead. The pot
 * sprite and the cupboard image that includes the yellow bottle are extra states, drawn from
 * mission6Pot.isPlaced and the yellow bottle's container id.
 */
package com.solvetro.spymissions.scenes.list.mission6;

import com.solvetro.spymissions.managers.PreferencesManager;
import com.solvetro.spymissions.managers.ResourcesManager;
import com.solvetro.spymissions.managers.ScenesManager;
import com.solvetro.spymissions.objects.SceneNavigateButton;
import com.solvetro.spymissions.objects.mission6.PotLiquid3;
import com.solvetro.spymissions.scenes.BaseScene;
import com.solvetro.spymissions.ui.UserInterface;

import org.andengine.entity.sprite.Sprite;
import org.andengine.input.touch.TouchEvent;

public class Scene4 extends BaseScene {

    @Override
    public void onAttached() {
        attachChild(new SceneNavigateButton(SceneNavigateButton.BOTTOM, Scene3.class));

        //check if microwave was opened
        if (PreferencesManager.getBoolean("mission6MicrowaveDoor.isOpened", false)) {
            attachChild(new Sprite(152, 232,
                    ResourcesManager.getInstance().getRegion("mission6MicrowaveDoorOpen"), getVBOM()) {

                @Override
                public boolean onAreaTouched(TouchEvent pSceneTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY) {
                    // A release with PotLiquid3 active takes the first branch. A release with any
                    // other item, or with no item active, closes the door.
                    if(pSceneTouchEvent.isActionUp() ) {
                        if(UserInterface.getActiveInventoryItem() == PotLiquid3.class) {
                            // The door flag stays set to open when the pot is used, so the door is
                            // built open again the next time Scene4 is shown.
                            PreferencesManager.setBoolean("mission6Smoke.isActive", true);

                            //remove pot from inventory
                            UserInterface.removeFromInventory(PotLiquid3.class);

                            ScenesManager.getInstance().showScene(Scene2.class);
                        }
                        else {
                            PreferencesManager.setBoolean("mission6MicrowaveDoor.isOpened", false);

                            // The flags are read only while the scene is built, so reshowing
                            // Scene4 is how the closed door becomes visible.
                            ScenesManager.getInstance().showScene(Scene4.class);
                        }
                    }

                    // The open door consumes every touch it gets, including presses and moves.
                    return true;
                }
            });

            //check if pot is placed in microwave
            if(PreferencesManager.getBoolean("mission6Pot.isPlaced", false)) {
                // The pot is attached after the open door, so it draws over it inside the
                // microwave.
                attachChild(new Sprite(224, 270,
                        ResourcesManager.getInstance().getRegion("mission6PotScene4"), getVBOM()));
            }
        }
        else {
            //check if pot is placed in microwave
            if(PreferencesManager.getBoolean("mission6Pot.isPlaced", false)) {
                // With the door closed, the pot is part of this door image rather than a sprite of
                // its own. The closed door sits at x 143, nine left of the open one.
                attachChild(new Sprite(143, 232,
                        ResourcesManager.getInstance().getRegion("mission6MicrowaveDoorClosedWithPot"), getVBOM()) {

                    @Override
                    public boolean onAreaTouched(TouchEvent pSceneTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY) {
                        if(pSceneTouchEvent.isActionUp() ) {
                            // Both closed-door variants open in the same way; only their image
                            // differs.
                            PreferencesManager.setBoolean("mission6MicrowaveDoor.isOpened", true);

                            ScenesManager.getInstance().showScene(Scene4.class);
                        }

                        return true;
                    }
                });
            }
            else {
                attachChild(new Sprite(143, 232,
                        ResourcesManager.getInstance().getRegion("mission6MicrowaveDoorClosed"), getVBOM()) {

                    @Override
                    public boolean onAreaTouched(TouchEvent pSceneTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY) {
                        if(pSceneTouchEvent.isActionUp() ) {
                            PreferencesManager.setBoolean("mission6MicrowaveDoor.isOpened", true);

                            ScenesManager.getInstance().showScene(Scene4.class);
                        }

                        return true;
                    }
                });
            }
        }

        //cupboard
        if(PreferencesManager.getBoolean("mission6Cupboard.isOpened", false)) {
            // The open cupboard starts at x 410, while both closed variants start at 245.
            attachChild(new Sprite(410, 0,
                    ResourcesManager.getInstance().getRegion("mission6CupboardOpen"), getVBOM()) {

                @Override
                public boolean onAreaTouched(TouchEvent pSceneTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY) {
                    if(pSceneTouchEvent.isActionUp() ) {
                        //close cupboard
                        PreferencesManager.setBoolean("mission6Cupboard.isOpened", false);

                        ScenesManager.getInstance().showScene(Scene4.class);
                    }

                    return true;
                }
            });
        }
        else {
            // A container id of 5 selects the closed-cupboard image that shows the yellow bottle;
            // Scene3 also draws that bottle when the id is 5.
            if(PreferencesManager.getInteger("mission6BottleYellow.container.id", 0).equals(5)) {
                Sprite door = new Sprite(245, 0,
                        ResourcesManager.getInstance().getRegion("mission6CupboardClosedWithYellowBottle"), getVBOM()) {

                    @Override
                    public boolean onAreaTouched(TouchEvent pSceneTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY) {
                        if(pSceneTouchEvent.isActionUp() ) {
                            PreferencesManager.setBoolean("mission6Cupboard.isOpened", true);

                            ScenesManager.getInstance().showScene(Scene4.class);
                        }

                        return true;
                    }
                };
                //force door over other objects
                door.setZIndex(100);
                // Only this door variant gets a raised z-index; the plain closed door and the open
                // cupboard keep the default.
                attachChild(door);
            }
            else {
                // Any other id, including the unset default 0, uses the plain closed image.
                attachChild(new Sprite(245, 0,
                        ResourcesManager.getInstance().getRegion("mission6CupboardClosed"), getVBOM()) {

                    @Override
                    public boolean onAreaTouched(TouchEvent pSceneTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY) {
                        if(pSceneTouchEvent.isActionUp() ) {
                            PreferencesManager.setBoolean("mission6Cupboard.isOpened", true);

                            ScenesManager.getInstance().showScene(Scene4.class);
                        }

                        return true;
                    }
                });
            }
        }

        // The base onAttached runs after all the children are attached.
        super.onAttached();
    }
}
