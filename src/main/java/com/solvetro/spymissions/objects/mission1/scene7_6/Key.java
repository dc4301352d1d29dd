/*
 * A key sprite the player picks up, which also supplies an info scene describing it in the
 * inventory. On a released touch it hands itself to InventoryHelper.pushToInventory with its own
 * container-id preference key. It then writes GameConfig.TRASH_CONTAINER_ID under the separate
 * scene7 container key. getInfo returns the info scene built once in the constructor.
 */
package com.solvetro.spymissions.objects.mission1.scene7_6;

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

public class Key extends Sprite implements IProvideInfo
{
	/**
	 * The first key identifies this key's own container record and is passed to the inventory
	 * helper. The second is a scene7 record that is overwritten after each pickup.
	 */
	private static String KEY_CONTAINER_ID_KEY = "scene7_6.key.container.id";
	private static String SCENE7_KEY_CONTAINER_ID_KEY = "scene7.key.container.id";
	
	private TextSpriteObjectInfoScene info;
	
	public Key(float pX, float pY, ITextureRegion pTextureRegion, VertexBufferObjectManager pVertexBufferObjectManager)
    {
        super(pX, pY, pTextureRegion, pVertexBufferObjectManager);

        // The info scene is created once per Key instance and reused by every getInfo call.
        info = new TextSpriteObjectInfoScene(R.string.inventory_description_key2, "inventoryFullKey2");
    }
	
	@Override
	public boolean onAreaTouched(TouchEvent pSceneTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY)
	{
		if(pSceneTouchEvent.isActionUp())
		{
			InventoryHelper.pushToInventory(this, KEY_CONTAINER_ID_KEY);
			// This runs after the push on every released touch, so repeated taps rewrite the same
			// value.
			PreferencesManager.setInteger(SCENE7_KEY_CONTAINER_ID_KEY, GameConfig.TRASH_CONTAINER_ID);
		}
		
		return true;
	}
	
	@Override
    public BaseObjectInfoScene getInfo()
    {
    	return this.info;
    }
}
