/*
 * Shows a back button to Scene1 and a bag portal to Scene6 that stays shut until the KeyValise
 * item opens it.
 */
package com.solvetro.spymissions.scenes.list.mission7;

import com.solvetro.spymissions.managers.PreferencesManager;
import com.solvetro.spymissions.objects.SceneNavigateButton;
import com.solvetro.spymissions.objects.basic.Portal;
import com.solvetro.spymissions.objects.mission7.KeyValise;
import com.solvetro.spymissions.scenes.BaseScene;
import com.solvetro.spymissions.ui.UserInterface;

import org.andengine.input.touch.TouchEvent;

public class Scene5 extends BaseScene {

    @Override
    public void onAttached() {
        attachChild(new SceneNavigateButton(SceneNavigateButton.BOTTOM, Scene1.class));

        attachChild(new Portal(Portal.getPolygonBufferData(new float[] { 213, 383, 216, 155, 623, 164, 624, 401 }), Scene6.class) {
            @Override
            public boolean onAreaTouched(TouchEvent pSceneTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY) {
                // Only releases act. Other events and refused taps return false, so the touch is
                // not consumed.
                if (pSceneTouchEvent.isActionUp()) {
                    if (PreferencesManager.getBoolean("mission7Bag.isClosed", true)) {
                        // While the bag is closed, the tap works only with KeyValise as the active
                        // inventory item. The flag is cleared first, then the base Portal handles
                        // navigation.
                        if (UserInterface.getActiveInventoryItem() == KeyValise.class) {
                            PreferencesManager.setBoolean("mission7Bag.isClosed", false);
                            return super.onAreaTouched(pSceneTouchEvent, pTouchAreaLocalX, pTouchAreaLocalY);
                        }
                    }else{
                        // Once the bag is open, any release navigates without checking the
                        // inventory.
                        return super.onAreaTouched(pSceneTouchEvent, pTouchAreaLocalX, pTouchAreaLocalY);
                    }
                }
                return false;
            }
        });

        super.onAttached();
    }

}
