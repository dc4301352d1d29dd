/*
 * Builds the chain-driven gear view from saved preferences. Before the chain is placed, both
 * wheels spin and a large area waits for the Chain item. Placing it sets mission4Chain.isPlaced,
 * removes the Chain and shows the scene again. After that the wheels stop, the small cogwheel can
 * be taken and the Wrench can remove the screw. The cogwheel and the screw are each drawn only
 * while their container id preference still reads 0.
 */
package com.solvetro.spymissions.scenes.list.mission4;

import com.solvetro.spymissions.helpers.InventoryHelper;
import com.solvetro.spymissions.managers.PreferencesManager;
import com.solvetro.spymissions.managers.ResourcesManager;
import com.solvetro.spymissions.managers.ScenesManager;
import com.solvetro.spymissions.objects.SceneNavigateButton;
import com.solvetro.spymissions.objects.basic.Portal;
import com.solvetro.spymissions.objects.mission4.Chain;
import com.solvetro.spymissions.objects.mission4.Cogwheel;
import com.solvetro.spymissions.objects.mission4.Screw;
import com.solvetro.spymissions.objects.mission4.Wrench;
import com.solvetro.spymissions.scenes.BaseScene;
import com.solvetro.spymissions.ui.UserInterface;

import org.andengine.entity.modifier.LoopEntityModifier;
import org.andengine.entity.modifier.RotationModifier;
import org.andengine.entity.sprite.Sprite;
import org.andengine.input.touch.TouchEvent;

public class Scene17 extends BaseScene {

    @Override
    public void onAttached() {
        attachChild(new SceneNavigateButton(SceneNavigateButton.BOTTOM, Scene6.class));

        //cogwheel small
        Sprite smallCogwheel = new Sprite(150, 176,
                ResourcesManager.getInstance().getRegion("mission4CogwheelSmallScene17"), getVBOM()) {

            // The small wheel can be taken only on release after the chain is in place; before
            // that the touch is swallowed with no effect.
            public boolean onAreaTouched(final TouchEvent pSceneTouchEvent, final float pTouchAreaLocalX, final float pTouchAreaLocalY) {
                if (pSceneTouchEvent.isActionUp() && PreferencesManager.getBoolean("mission4Chain.isPlaced", false)) {
                    // Showing the scene again after the push lets the checks below, which hide the
                    // wheel once its container id is no longer 0, redraw the view.
                    InventoryHelper.pushToInventory(Cogwheel.class, "mission4Cogwheel.container.id");
                    ScenesManager.getInstance().showScene(Scene17.class);
                }
                return true;
            }

        };

        //cogwheel big
        Sprite bigCogwheel = new Sprite(350, 45,
                ResourcesManager.getInstance().getRegion("mission4CogwheelBigScene17"), getVBOM());

        Screw screw = new Screw(213, 237, ResourcesManager.getInstance().getRegion("mission4ScrewScene")) {
            // Unlike the other handlers, this one ignores the touch action and acts on any event
            // while the Wrench is active. The screw detaches itself instead of reshowing the
            // scene. Returning false otherwise leaves the touch unhandled.
            public boolean onAreaTouched(final TouchEvent pSceneTouchEvent, final float pTouchAreaLocalX, final float pTouchAreaLocalY) {
                if (UserInterface.getActiveInventoryItem() == Wrench.class) {
                    InventoryHelper.pushToInventory(Screw.class, "mission4Screw.container.id");
                    this.detachSelf();
                    return true;
                }
                return false;
            }
        };

        // While the chain is missing, the wheels turn freely. The small one turns 360° in 3 s
        // (120°/s) and the big one the opposite way in 4.5 s (80°/s).
        if (!PreferencesManager.getBoolean("mission4Chain.isPlaced", false)) {
            smallCogwheel.registerEntityModifier(
                    new LoopEntityModifier(new RotationModifier(3, 0, 360)));
            bigCogwheel.registerEntityModifier(
                    new LoopEntityModifier(new RotationModifier(4.5f, 360, 0)));

            // The Portal targets this same scene, and its touch handler is replaced so that only a
            // release with the Chain item does anything.
            attachChild(new Portal(Portal.getPolygonBufferData(new float[]{137, 405, 131, 9, 702, 13, 692, 408}), Scene17.class) {
                public boolean onAreaTouched(final TouchEvent pSceneTouchEvent, final float pTouchAreaLocalX, final float pTouchAreaLocalY) {
                    if (pSceneTouchEvent.isActionUp()) {
                        if (UserInterface.getActiveInventoryItem() == Chain.class) {
                            PreferencesManager.setBoolean("mission4Chain.isPlaced", true);
                            UserInterface.removeFromInventory(Chain.class);
                            ScenesManager.getInstance().showScene(Scene17.class);
                        }
                    }
                    return true;
                }
            });
        } else {
            // With the chain placed, a cogwheel container id of 0 means the small wheel is still
            // here, so the full chain sprite is shown. Once the wheel is taken, a different chain
            // image is drawn at (146,319).
            if (PreferencesManager.getInteger("mission4Cogwheel.container.id", 0).equals(0)) {
                Sprite chain = new Sprite(167, 41,
                        ResourcesManager.getInstance().getRegion("mission4ChainScene17"), getVBOM());
                attachChild(chain);
            } else {
                Sprite chainInactive = new Sprite(146, 319,
                        ResourcesManager.getInstance().getRegion("mission4ChainScene17Inactive"), getVBOM());
                attachChild(chainInactive);
            }
        }

        if (PreferencesManager.getInteger("mission4Cogwheel.container.id", 0).equals(0)) {
            attachChild(smallCogwheel);
            registerTouchArea(smallCogwheel);
        }

        // The screw is drawn whenever it has not been taken. It receives touches only after the
        // chain is placed, like the small wheel's own chain check.
        if (PreferencesManager.getInteger("mission4Screw.container.id", 0).equals(0)) {
            attachChild(screw);
            if (PreferencesManager.getBoolean("mission4Chain.isPlaced", false)) {
                registerTouchArea(screw);
            }
        }

        // Attached last, so the big wheel is drawn above the small wheel, the chain and the screw.
        attachChild(bigCogwheel);

        super.onAttached();
    }

}
