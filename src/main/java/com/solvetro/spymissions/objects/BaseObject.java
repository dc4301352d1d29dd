package com.solvetro.spymissions.objects;

import com.solvetro.spymissions.GameRegistry;
import com.solvetro.spymissions.helpers.InventoryHelper;

import org.andengine.entity.sprite.Sprite;
import org.andengine.input.touch.TouchEvent;
import org.andengine.opengl.texture.region.ITextureRegion;

/**
 * This class is used for scene objects which are needed for puzzles, be able to pick and store in inventory
 */
public class BaseObject extends Sprite {
    private String objectPreferencesKey = null;

    public BaseObject(float pX, float pY, ITextureRegion pTextureRegion, String objectKey) {
        super(pX, pY, pTextureRegion, GameRegistry.getInstance().getEngine().getVertexBufferObjectManager());
        this.objectPreferencesKey = objectKey;
    }

    /**
     * Picked up on finger release: the class and key go to the inventory, then the sprite detaches
     * itself. Every touch event is consumed, so nothing beneath it receives any.
     */
    @Override
    public boolean onAreaTouched(TouchEvent pSceneTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY) {
        if (pSceneTouchEvent.isActionUp()) {
            InventoryHelper.pushToInventory(this.getClass(), objectPreferencesKey);
            this.detachSelf();
            return true;
        }
        return true;
    }
}
