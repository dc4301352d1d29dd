/*
 * Puts the sprite into the inventory when a touch on it is released, and hands out one description
 * scene for the info view. Its (x, y, region, vbom) constructor is the four-argument form that
 * ObjectsFactory matches.
 */
package com.solvetro.spymissions.objects.mission1.scene1_5;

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
 * Inventory item lying in Scene1_5. Merged with the Clip into the Hook.
 */
public class Cord extends Sprite implements IProvideInfo {
	private static final String CONTAINER_ID_KEY = "scene1_5.cord.container.id";

	/**
	 * Created once per sprite, so every getInfo call returns the same scene.
	 */
	private TextSpriteObjectInfoScene info = new TextSpriteObjectInfoScene(R.string.inventory_description_cord, "inventoryFullCord");

	public Cord(float pX, float pY, ITextureRegion pTextureRegion, VertexBufferObjectManager pVertexBufferObjectManager) {
		super(pX, pY, pTextureRegion, pVertexBufferObjectManager);
	}

	@Override
	public boolean onAreaTouched(TouchEvent pSceneTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY) {
		// Only the release acts, so pressing or dragging adds nothing. Returning true for every
		// event keeps the touch from objects beneath.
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
