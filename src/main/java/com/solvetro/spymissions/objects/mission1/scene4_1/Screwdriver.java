/*
 * Represents a pickable screwdriver: releasing a touch on it moves it into the inventory and
 * records two preference values, and it supplies a fixed info scene describing it.
 */
package com.solvetro.spymissions.objects.mission1.scene4_1;

import com.solvetro.spymissions.GameConfig;
import com.solvetro.spymissions.R;
import com.solvetro.spymissions.helpers.InventoryHelper;
import com.solvetro.spymissions.managers.PreferencesManager;
import com.solvetro.spymissions.objects.IProvideInfo;
import com.solvetro.spymissions.scenes.info.BaseObjectInfoScene;
import com.solvetro.spymissions.scenes.info.TextSpriteObjectInfoScene;

import org.andengine.entity.sprite.Sprite;
import org.andengine.input.touch.TouchEvent;
import org.andengine.opengl.texture.region.ITextureRegion;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

public class Screwdriver extends Sprite implements IProvideInfo {
    /**
     * Preference key under the scene4 prefix, set to the trash container id on pickup.
     */
    private static final String SCENE4_SCREWDRIVER_CONTAINER_ID_KEY = "scene4.screwdriver.container.id";
    private static final String SCREWDRIVER_CONTAINER_ID_KEY = "scene4_1.screwdriver.container.id";

    public Screwdriver(float pX, float pY, ITextureRegion pTextureRegion, VertexBufferObjectManager pVertexBufferObjectManager) {
        super(pX, pY, pTextureRegion, pVertexBufferObjectManager);
    }

    @Override
    public boolean onAreaTouched(final TouchEvent pSceneTouchEvent, final float pTouchAreaLocalX, final float pTouchAreaLocalY) {
        // Acts only on release, so a press or drag alone never picks the item up; every event is
        // still consumed by returning true.
        if (pSceneTouchEvent.isActionUp()) {
            InventoryHelper.pushToInventory(this, SCREWDRIVER_CONTAINER_ID_KEY);
            PreferencesManager.setInteger(SCENE4_SCREWDRIVER_CONTAINER_ID_KEY, GameConfig.TRASH_CONTAINER_ID);
        }
        return true;
    }

    /**
     * Built once per instance as the object is created and returned unchanged by every getInfo
     * call.
     */
    private TextSpriteObjectInfoScene info = new TextSpriteObjectInfoScene(R.string.inventory_description_screwdriver, "inventoryFullScrewdriver");

    @Override
    public BaseObjectInfoScene getInfo() {
        return info;
    }
}
