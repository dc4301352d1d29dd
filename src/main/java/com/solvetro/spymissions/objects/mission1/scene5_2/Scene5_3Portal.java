/*
 * Guards the passage to Scene5_3 with a lock flag stored in preferences: while the flag is set, a
 * released touch either clears it, when the active inventory item is the Key from scene7_1, or
 * shows a locked message; otherwise the touch plays a scrape sound and opens Scene5_3.
 */
package com.solvetro.spymissions.objects.mission1.scene5_2;

import com.solvetro.spymissions.R;
import com.solvetro.spymissions.helpers.ResourcesHelper;
import com.solvetro.spymissions.managers.PreferencesManager;
import com.solvetro.spymissions.managers.ResourcesManager;
import com.solvetro.spymissions.managers.ScenesManager;
import com.solvetro.spymissions.objects.Polygon;
import com.solvetro.spymissions.objects.mission1.scene7_1.Key;
import com.solvetro.spymissions.scenes.list.mission1.Scene5_3;
import com.solvetro.spymissions.ui.UserInterface;

import org.andengine.input.touch.TouchEvent;
import org.andengine.util.color.Color;

public class Scene5_3Portal extends Polygon {
    private static float mBufferData[] = {
            155, 245, Color.RED_ABGR_PACKED_FLOAT,
            138, 181, Color.RED_ABGR_PACKED_FLOAT,
            408, 184, Color.RED_ABGR_PACKED_FLOAT,
            407, 245, Color.RED_ABGR_PACKED_FLOAT
    };
    /**
     * Same key as Scene5_4Portal uses, so clearing it here also unlocks that portal and vice
     * versa.
     */
    private static final String LOCKING_STATUS_KEY = "scene5_2.stand.isLocked";

    public Scene5_3Portal() {
        super(0, 0, mBufferData);
    }

    @Override
    public boolean onAreaTouched(final TouchEvent pSceneTouchEvent, final float pTouchAreaLocalX, final float pTouchAreaLocalY) {
        if (pSceneTouchEvent.isActionUp()) {
            // Read with a default of false, so when nothing has been stored the portal behaves as
            // unlocked and opens at once.
            if (PreferencesManager.getBoolean(LOCKING_STATUS_KEY, false)) {
                if (UserInterface.getActiveInventoryItem() == Key.class) {
                    // The unlocking tap only shows a message; a further tap opens the scene.
                    PreferencesManager.setBoolean(LOCKING_STATUS_KEY, false);
                    UserInterface.showMessage(ResourcesHelper.getMessage(R.string.scene5_2_stand_msg2), this.convertLocalToSceneCoordinates(pTouchAreaLocalX, pTouchAreaLocalY));
                } else {
                    UserInterface.showMessage(ResourcesHelper.getMessage(R.string.scene5_2_stand_msg1), this.convertLocalToSceneCoordinates(pTouchAreaLocalX, pTouchAreaLocalY));
                }
            } else {
                ResourcesManager.getInstance().getSound("scrape").play();
                ScenesManager.getInstance().showScene(Scene5_3.class);
            }
        }

        return true;
    }
}
