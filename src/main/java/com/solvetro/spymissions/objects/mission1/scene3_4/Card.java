/*
 * Moves the card into the inventory when a touch on it ends, and supplies a single description
 * scene for the info view. ObjectsFactory can build it through the (x, y, region, vbom)
 * constructor.
 */
package com.solvetro.spymissions.objects.mission1.scene3_4;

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
 * Inventory item in the safe. Used on the Lock in Scene1_7.
 */
public class Card extends Sprite implements IProvideInfo {
	private static final String CONTAINER_ID_KEY = "scene3_4.card.container.id";

	/**
	 * One scene per card, built with the sprite, so getInfo always returns that instance.
	 */
	private TextSpriteObjectInfoScene info = new TextSpriteObjectInfoScene(R.string.inventory_description_card, "inventoryFullCard");

	public Card(float pX, float pY, ITextureRegion pTextureRegion, VertexBufferObjectManager pVertexBufferObjectManager) {
		super(pX, pY, pTextureRegion, pVertexBufferObjectManager);
	}

	@Override
	public boolean onAreaTouched(TouchEvent pSceneTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY) {
		// Down and move events do nothing; only the up event calls InventoryHelper. True is
		// returned for each event, so nothing under the card sees the touch.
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
