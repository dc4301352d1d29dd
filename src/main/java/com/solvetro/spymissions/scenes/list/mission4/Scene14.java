/*
 * Builds the cogwheel machine view from saved flags, so each visit draws the puzzle at its current
 * step. First the Cogwheel item goes into the empty middle slot. Then the Screw goes onto the
 * placed middle wheel. Each success sets a preference flag, removes the item from the inventory
 * and shows this scene again with the new state. With both flags set, the three wheels spin and a
 * strip on the right accepts the PinchBar.
 */
package com.solvetro.spymissions.scenes.list.mission4;

import com.solvetro.spymissions.managers.PreferencesManager;
import com.solvetro.spymissions.managers.ResourcesManager;
import com.solvetro.spymissions.managers.ScenesManager;
import com.solvetro.spymissions.objects.SceneNavigateButton;
import com.solvetro.spymissions.objects.basic.Portal;
import com.solvetro.spymissions.objects.basic.Region;
import com.solvetro.spymissions.objects.mission4.Cogwheel;
import com.solvetro.spymissions.objects.mission4.PinchBar;
import com.solvetro.spymissions.objects.mission4.Screw;
import com.solvetro.spymissions.scenes.BaseScene;
import com.solvetro.spymissions.ui.UserInterface;

import org.andengine.entity.modifier.LoopEntityModifier;
import org.andengine.entity.modifier.RotationModifier;
import org.andengine.entity.sprite.Sprite;
import org.andengine.input.touch.TouchEvent;

public class Scene14 extends BaseScene {

    @Override
    public void onAttached() {
        // The bottom button leads back to Scene4, the same scene the PinchBar step jumps to.
        attachChild(new SceneNavigateButton(SceneNavigateButton.BOTTOM, Scene4.class));

        //cogwheel small
        final Sprite smallCogwheel = new Sprite(267, 308,
                ResourcesManager.getInstance().getRegion("mission4CogwheelSmallScene14"), getVBOM());
        //cogwheel big
        final Sprite bigCogwheel = new Sprite(295, 39,
                ResourcesManager.getInstance().getRegion("mission4CogwheelBigScene14"), getVBOM());

        //cogwheel middle
        Sprite middleCogwheel = new Sprite(102, 162,
                ResourcesManager.getInstance().getRegion("mission4CogwheelMiddleScene14"), getVBOM()) {

            // Reacts only on release while a middle wheel is placed. The default true never
            // decides anything here, because this sprite is attached only when the flag is already
            // true. Every touch is consumed by returning true.
            public boolean onAreaTouched(final TouchEvent pSceneTouchEvent, final float pTouchAreaLocalX, final float pTouchAreaLocalY) {
                if (pSceneTouchEvent.isActionUp() && PreferencesManager.getBoolean("mission4Cogwheel.isPlaced", true)) {
                    if (UserInterface.getActiveInventoryItem() == Screw.class) {
                        PreferencesManager.setBoolean("mission4Screw.isMounted", true);
                        UserInterface.removeFromInventory(Screw.class);
                        ScenesManager.getInstance().showScene(Scene14.class);
                    }
                }
                return true;
            }
        };

        // The big and small wheels are attached before the middle wheel and the screw, so those
        // are drawn over them.
        attachChild(bigCogwheel);
        attachChild(smallCogwheel);

        if (!PreferencesManager.getBoolean("mission4Cogwheel.isPlaced", false)) {
            // Four x,y corner pairs outline the empty slot, roughly from (108,165) to (294,365).
            // Releasing on it with the Cogwheel item active places the wheel.
            attachChild(new Region(0, 0,
                    Portal.getPolygonBufferData(new float[]{112, 365, 108, 166, 293, 165, 294, 350})) {
                public boolean onAreaTouched(final TouchEvent pSceneTouchEvent, final float pTouchAreaLocalX, final float pTouchAreaLocalY) {
                    if (pSceneTouchEvent.isActionUp()) {
                        if (UserInterface.getActiveInventoryItem() == Cogwheel.class) {
                            PreferencesManager.setBoolean("mission4Cogwheel.isPlaced", true);
                            UserInterface.removeFromInventory(Cogwheel.class);
                            ScenesManager.getInstance().showScene(Scene14.class);
                        }
                    }
                    return true;
                }
            });
        } else {

            attachChild(middleCogwheel);


            // The screw is shown, and the machine runs, only after both the wheel and the screw
            // are in place.
            if (PreferencesManager.getBoolean("mission4Screw.isMounted", false)) {
                Sprite screw = new Sprite(163, 216,
                        ResourcesManager.getInstance().getRegion("mission4ScrewScene"), getVBOM());
                attachChild(screw);

                // Each loop is a full turn. The big wheel turns 360° in 3 s (120°/s), the small
                // one in 1.25 s (288°/s). The middle wheel runs from 360 down to 0 in 2 s, so it
                // turns the other way at 180°/s.
                bigCogwheel.registerEntityModifier(
                        new LoopEntityModifier(new RotationModifier(3, 0, 360)));
                smallCogwheel.registerEntityModifier(
                        new LoopEntityModifier(new RotationModifier(1.25f, 0, 360)));
                middleCogwheel.registerEntityModifier(
                        new LoopEntityModifier(new RotationModifier(2, 360, 0)));

                // This region exists only once the machine is running, so the PinchBar has no
                // target earlier.
                attachChild(new Region(0, 0,
                        Portal.getPolygonBufferData(new float[]{625, 448, 630, 21, 732, 19, 720, 448})) {
                    public boolean onAreaTouched(final TouchEvent pSceneTouchEvent, final float pTouchAreaLocalX, final float pTouchAreaLocalY) {
                        if (pSceneTouchEvent.isActionUp()) {

                            if (UserInterface.getActiveInventoryItem() == PinchBar.class) {
                                PreferencesManager.setBoolean("mission4Ship.isOverWater", false);
                                // Both preferences are written before the sound and the scene
                                // switch, so Scene15 drops its ship sprite the next time it is
                                // built. The container id is set to the fixed value 16.
                                PreferencesManager.setInteger("mission4Net.container.id", 16);

                                ResourcesManager.getInstance().getSound("waterSplash").play();
                                ScenesManager.getInstance().showScene(Scene4.class);
                            }
                        }
                        return true;
                    }
                });
            }
        }

        // Called last, after all children for the current state are attached.
        super.onAttached();
    }

}
