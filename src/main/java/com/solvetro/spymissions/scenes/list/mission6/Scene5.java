/*
 * Shows the fire extinguisher while its stored container id is 6, with a bottom button back to
 * Scene2. Releasing on it while Valve is the active item pushes it into the inventory through
 * InventoryHelper, plays a glass-break sound and reshows Scene5. The reshown scene builds the
 * sprite again from the current container id.
 */
package com.solvetro.spymissions.scenes.list.mission6;

import com.solvetro.spymissions.helpers.InventoryHelper;
import com.solvetro.spymissions.managers.PreferencesManager;
import com.solvetro.spymissions.managers.ResourcesManager;
import com.solvetro.spymissions.managers.ScenesManager;
import com.solvetro.spymissions.objects.SceneNavigateButton;
import com.solvetro.spymissions.objects.mission6.FireExtinguish;
import com.solvetro.spymissions.objects.mission6.Valve;
import com.solvetro.spymissions.scenes.BaseScene;
import com.solvetro.spymissions.ui.UserInterface;

import org.andengine.entity.sprite.Sprite;
import org.andengine.input.touch.TouchEvent;

public class Scene5 extends BaseScene {

    @Override
    public void onAttached() {
        attachChild(new SceneNavigateButton(SceneNavigateButton.BOTTOM, Scene2.class));

        // An unset id reads as 0, which hides the extinguisher.
        if(PreferencesManager.getInteger("mission6FireExtinguish.container.id", 0).equals(6)) {
            attachChild(new Sprite(356, 53,
                    ResourcesManager.getInstance().getRegion("mission6FireExtinguish"), getVBOM()) {

                @Override
                public boolean onAreaTouched(TouchEvent pSceneTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY) {
                    if(pSceneTouchEvent.isActionUp()) {
                        // Only the Valve item takes the extinguisher. A bare touch, or a touch
                        // with any other item, falls through to return false.
                        if(UserInterface.getActiveInventoryItem() == Valve.class) {
                            //put extinguisher into inventory
                            InventoryHelper.pushToInventory(FireExtinguish.class, "mission6FireExtinguish.container.id");

                            // The sound plays after the inventory push, and only in the branch
                            // where the extinguisher is taken.
                            ResourcesManager.getInstance().getSound("glassBreak").play();

                            // The scene is reshown so the extinguisher sprite is built again from
                            // the container id.
                            ScenesManager.getInstance().showScene(Scene5.class);
                            return true;
                        }
                    }

                    // Any other touch is left unconsumed.
                    return false;
                }
            });
        }

        super.onAttached();
    }
}
