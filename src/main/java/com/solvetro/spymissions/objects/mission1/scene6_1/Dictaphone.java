/*
 * Puts the dictaphone into the inventory when a touch on it is released, and gives the info view
 * one description scene held for the sprite's life. ObjectsFactory can use the (x, y, region,
 * vbom) constructor.
 */
package com.solvetro.spymissions.objects.mission1.scene6_1;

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
 * Inventory item behind the BrickWall. Merged with the Cassette.
 */
public class Dictaphone extends Sprite implements IProvideInfo {
	/**
	 * Handed to InventoryHelper with this sprite on each release.
	 */
	private static final String CONTAINER_ID_KEY = "scene6_1.dictaphone.container.id";

	private TextSpriteObjectInfoScene info = new TextSpriteObjectInfoScene(R.string.inventory_description_dictaphone, "inventoryFullDictaphone");

	public Dictaphone(float pX, float pY, ITextureRegion pTextureRegion, VertexBufferObjectManager pVertexBufferObjectManager) {
		super(pX, pY, pTextureRegion, pVertexBufferObjectManager);
	}

	@Override
	public boolean onAreaTouched(TouchEvent pSceneTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY) {
		if (pSceneTouchEvent.isActionUp()) {
			// The up event alone collects it. True is returned for every event, so the touch stops
			// here.
			InventoryHelper.pushToInventory(this, CONTAINER_ID_KEY);
		}
		return true;
	}

	@Override
	public BaseObjectInfoScene getInfo() {
		return info;
	}
}
