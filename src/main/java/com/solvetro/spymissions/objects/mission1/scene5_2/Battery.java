/*
 * Moves the battery into the inventory when a touch on it is released, and provides one
 * description scene for the info view. ObjectsFactory can create it with (x, y, region, vbom).
 */
package com.solvetro.spymissions.objects.mission1.scene5_2;

import com.solvetro.spymissions.R;
import com.solvetro.spymissions.helpers.InventoryHelper;
import com.solvetro.spymissions.objects.IProvideInfo;
import com.solvetro.spymissions.scenes.info.BaseObjectInfoScene;
import com.solvetro.spymissions.scenes.info.TextSpriteObjectInfoScene;

import org.andengine.entity.sprite.Sprite;
import org.andengine.input.touch.TouchEvent;
import org.andengine.opengl.texture.region.ITextureRegion;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

/**
 * Inventory item lying in Scene5_4, registered under a scene5_4 key. Merged with the scene4_2
 * UVLamp.
 */
public class Battery extends Sprite implements IProvideInfo {
	/**
	 * Besides the sprite itself, this is the only value handed to InventoryHelper.
	 */
	private static final String CONTAINER_ID_KEY = "scene5_4.battery.container.id";

	private TextSpriteObjectInfoScene info = new TextSpriteObjectInfoScene(R.string.inventory_description_battery, "inventoryFullBattery");

	public Battery(float pX, float pY, ITextureRegion pTextureRegion, VertexBufferObjectManager pVertexBufferObjectManager) {
		super(pX, pY, pTextureRegion, pVertexBufferObjectManager);
	}

	@Override
	public boolean onAreaTouched(TouchEvent pSceneTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY) {
		// Collecting waits for the up event, so a drag across the battery does not pick it up.
		// Returning true on every event consumes the touch.
		if (pSceneTouchEvent.isActionUp()) {
			InventoryHelper.pushToInventory(this, CONTAINER_ID_KEY);
		}
		return true;
	}

	@Override
	public BaseObjectInfoScene getInfo() {
		return info;
	}
}
