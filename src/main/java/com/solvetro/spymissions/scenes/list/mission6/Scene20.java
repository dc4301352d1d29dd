/*
 * Shows a valve spot that depends on the stored flag mission6Valve.isMounted. While the flag is
 * unset, a polygon region accepts the Valve inventory item: it sets the flag, removes the Valve
 * from the inventory and reshows Scene20, which then builds the other branch. Once the valve is
 * mounted, a valve sprite turns half a circle when released, but only while
 * mission6Cabin.isFlooded is stored as true, and the turn clears that flag. The bottom button
 * leads back to Scene17.
 */
package com.solvetro.spymissions.scenes.list.mission6;

import com.solvetro.spymissions.managers.PreferencesManager;
import com.solvetro.spymissions.managers.ResourcesManager;
import com.solvetro.spymissions.managers.ScenesManager;
import com.solvetro.spymissions.objects.SceneNavigateButton;
import com.solvetro.spymissions.objects.basic.Portal;
import com.solvetro.spymissions.objects.basic.Region;
import com.solvetro.spymissions.objects.mission6.Valve;
import com.solvetro.spymissions.scenes.BaseScene;
import com.solvetro.spymissions.ui.UserInterface;

import org.andengine.entity.modifier.RotationModifier;
import org.andengine.entity.sprite.Sprite;
import org.andengine.input.touch.TouchEvent;

public class Scene20 extends BaseScene {

    @Override
    public void onAttached() {
        attachChild(new SceneNavigateButton(SceneNavigateButton.BOTTOM, Scene17.class));

        if (PreferencesManager.getBoolean("mission6Valve.isMounted", false)) {
            // The mounted valve returns true for every touch it receives, so it consumes touches
            // even when they do nothing.
            attachChild(new Sprite(261, 100,
                    ResourcesManager.getInstance().getRegion("mission6ValveScene20"), getVBOM()) {
                @Override
                public boolean onAreaTouched(TouchEvent pSceneTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY) {
                    // A modifier count of zero means no earlier turn is still animating, so a
                    // quick second tap cannot start a rotation on top of a running one.
                    if(pSceneTouchEvent.isActionUp() && this.getEntityModifierCount() == 0) {
                        if(PreferencesManager.getBoolean("mission6Cabin.isFlooded", false)){
                            ResourcesManager.getInstance().getSound("scrape").play();
                            // Turns the sprite from 0 to 180 degrees over 0.3 seconds.
                            this.registerEntityModifier(new RotationModifier(0.3f, 0, 180));

                            // Clearing the flag means only the first turn has an effect, because
                            // later taps fail the flooded check above; an unset flag also reads
                            // false here.
                            PreferencesManager.setBoolean("mission6Cabin.isFlooded", false);
                        }
                    }

                    return true;
                }
            });
        }
        else {
            // Before the valve is mounted, this region covers the area where the valve will go,
            // outlined by the four points passed to getPolygonBufferData.
            attachChild(new Region(0, 0,
                    Portal.getPolygonBufferData(new float[]{260f, 378f,259f, 102f,538f, 100f,538f, 377f})
            ) {
                @Override
                public boolean onAreaTouched(TouchEvent pSceneTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY) {
                    // The region reacts only when the Valve is the active inventory item.
                    // Any other touch is left unconsumed.
                    if(pSceneTouchEvent.isActionUp() && UserInterface.getActiveInventoryItem() == Valve.class) {
                            PreferencesManager.setBoolean("mission6Valve.isMounted", true);

                        UserInterface.removeFromInventory(Valve.class);

                        // Reshowing the scene makes onAttached read the new flag, so the valve
                        // sprite is built in place of this region.
                        ScenesManager.getInstance().showScene(Scene20.class);
                        return true;
                    }

                    return false;
                }
            });
        }



        // The base onAttached runs after every child above is attached.
        super.onAttached();
    }
}
