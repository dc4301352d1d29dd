/*
 * Handles a lockable stand: while locked, a tap tells the player it is locked or, with the Key as
 * the active inventory item, unlocks it; once unlocked, a tap plays a scrape sound and switches to
 * Scene4_2. Touches are ignored where ObjectsHelper reports the lighting turned off at the touched
 * scene point.
 */
package com.solvetro.spymissions.objects.mission1.scene4_1;

import com.solvetro.spymissions.R;
import com.solvetro.spymissions.helpers.ObjectsHelper;
import com.solvetro.spymissions.helpers.ResourcesHelper;
import com.solvetro.spymissions.managers.PreferencesManager;
import com.solvetro.spymissions.managers.ResourcesManager;
import com.solvetro.spymissions.managers.ScenesManager;
import com.solvetro.spymissions.objects.mission1.inventory.Key;
import com.solvetro.spymissions.scenes.list.mission1.Scene4_2;
import com.solvetro.spymissions.ui.UserInterface;

import org.andengine.entity.sprite.Sprite;
import org.andengine.input.touch.TouchEvent;
import org.andengine.opengl.texture.region.ITextureRegion;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

public class StandShelf extends Sprite {
    /**
     * Persisted lock flag; read with a default of true, so a fresh game starts locked.
     */
    private static final String LOCKING_STATUS_KEY = "scene4_1.stand.isLocked";

    public StandShelf(float pX, float pY, ITextureRegion pTextureRegion, VertexBufferObjectManager pVertexBufferObjectManager) {
        super(pX, pY, pTextureRegion, pVertexBufferObjectManager);
    }

    @Override
    public boolean onAreaTouched(final TouchEvent pSceneTouchEvent, final float pTouchAreaLocalX, final float pTouchAreaLocalY) {
        if (pSceneTouchEvent.isActionUp()) {
            if (!ObjectsHelper.isLightingTurnedOff(this.convertLocalToSceneCoordinates(pTouchAreaLocalX, pTouchAreaLocalY))) {
                // Unlocking only clears the flag and shows a message; opening takes a second tap
                // that reaches the else branch.
                if (PreferencesManager.getBoolean(LOCKING_STATUS_KEY, true)) {
                    if (UserInterface.getActiveInventoryItem() == Key.class) {
                        PreferencesManager.setBoolean(LOCKING_STATUS_KEY, false);
                        UserInterface.showMessage(ResourcesHelper.getMessage(R.string.scene4_1_stand_msg2), this.convertLocalToSceneCoordinates(pTouchAreaLocalX, pTouchAreaLocalY));
                    } else {
                        UserInterface.showMessage(ResourcesHelper.getMessage(R.string.scene4_1_stand_msg1), this.convertLocalToSceneCoordinates(pTouchAreaLocalX, pTouchAreaLocalY));
                    }
                } else {
                    ResourcesManager.getInstance().getSound("scrape").play();
                    ScenesManager.getInstance().showScene(Scene4_2.class);
                }
            }
        }
        // Returns true for every event, including those ignored in the dark, so none pass to
        // objects beneath.
        return true;
    }
}
