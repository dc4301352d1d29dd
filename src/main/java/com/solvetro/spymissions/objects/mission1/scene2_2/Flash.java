/*
 * Collectable Flash sprite. Releasing a touch on it pushes the class into the inventory under its
 * container key, stores the trash container id under the Scene2_1 key and detaches the sprite from
 * the scene. Through IProvideInfo it hands out a single info scene per instance, built from a
 * description string resource.
 */
package com.solvetro.spymissions.objects.mission1.scene2_2;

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

public class Flash extends Sprite implements IProvideInfo {

    /**
     * Keyboard and Notebook read and write this same key string, so all three must stay identical.
     */
    private static String CONTAINER_ID_KEY = "scene2_2.flash.container.id";
    private static String SCENE_2_1_CONTAINER_ID_KEY = "scene2_1.flash.container.id";

    private TextSpriteObjectInfoScene info = new TextSpriteObjectInfoScene(R.string.inventory_description_flashWithInfo,
            "inventoryFullFlashWithInfo");

    public Flash(float pX, float pY, ITextureRegion pTextureRegion,
                 VertexBufferObjectManager pVertexBufferObjectManager) {
        super(pX, pY, pTextureRegion, pVertexBufferObjectManager);
    }

    @Override
    public boolean onAreaTouched(TouchEvent pSceneTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY) {
        if (pSceneTouchEvent.isActionUp()) {
            InventoryHelper.pushToInventory(Flash.class, CONTAINER_ID_KEY);
            // Overwrites the value 9 that Notebook stores under this key with the trash container
            // id.
            PreferencesManager.setInteger(SCENE_2_1_CONTAINER_ID_KEY, GameConfig.TRASH_CONTAINER_ID);
            detachSelf();
        }
        return true;
    }

    @Override
    public BaseObjectInfoScene getInfo() {
        return info;
    }
}
