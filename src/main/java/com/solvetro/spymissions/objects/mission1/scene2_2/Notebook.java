/*
 * Six-vertex touch region that accepts a flash item from the inventory. On touch release with that
 * item active, it writes 36 under the scene2_2 flash key, which the Keyboard requires, and 9 under
 * the scene2_1 key. It then re-runs the parent's onAttached and removes the item from the
 * inventory.
 */
package com.solvetro.spymissions.objects.mission1.scene2_2;

import com.solvetro.spymissions.managers.PreferencesManager;
import com.solvetro.spymissions.objects.Polygon;
import com.solvetro.spymissions.ui.UserInterface;

import org.andengine.input.touch.TouchEvent;
import org.andengine.util.color.Color;

public class Notebook extends Polygon {

    private static final String FLASH_CONTAINER_ID_KEY = "scene2_2.flash.container.id";
    private static final String SCENE_2_1_FLASH_CONTAINER_ID_KEY = "scene2_1.flash.container.id";

    private static float[] mBufferData = new float[]{
            159, 473, Color.RED_ABGR_PACKED_FLOAT,
            208, 263, Color.RED_ABGR_PACKED_FLOAT,
            195, 5, Color.RED_ABGR_PACKED_FLOAT,
            637, 18, Color.RED_ABGR_PACKED_FLOAT,
            608, 267, Color.RED_ABGR_PACKED_FLOAT,
            681, 474, Color.RED_ABGR_PACKED_FLOAT,
    };

    public Notebook() {
        super(0, 0, mBufferData);
    }

    @Override
    public boolean onAreaTouched(TouchEvent pSceneTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY) {
        if (pSceneTouchEvent.isActionUp()) {
            // The class compared is the scene3_4 Flash, not the Flash in scene2_2. Any other
            // active item, or none, does nothing.
            if (UserInterface.getActiveInventoryItem() == com.solvetro.spymissions.objects.mission1.scene3_4.Flash.class) {
                PreferencesManager.setInteger(FLASH_CONTAINER_ID_KEY, 36);
                PreferencesManager.setInteger(SCENE_2_1_FLASH_CONTAINER_ID_KEY, 9);
                getParent().onAttached();
                UserInterface.removeFromInventory(com.solvetro.spymissions.objects.mission1.scene3_4.Flash.class);
            }
        }
        return true;
    }
}
