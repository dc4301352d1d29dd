/*
 * Makes a hammer sprite that goes into the inventory when tapped and supplies a description screen
 * for it. Taking it also marks another scene's hammer key as holding the trash container id, so
 * the hammer counts as taken there as well.
 */
package com.solvetro.spymissions.objects.mission1.scene1_4;

import com.solvetro.spymissions.GameConfig;
import com.solvetro.spymissions.R;
import com.solvetro.spymissions.helpers.InventoryHelper;
import com.solvetro.spymissions.managers.PreferencesManager;
import com.solvetro.spymissions.objects.IProvideInfo;
import com.solvetro.spymissions.objects.IStayInInventory;
import com.solvetro.spymissions.scenes.info.BaseObjectInfoScene;
import com.solvetro.spymissions.scenes.info.TextSpriteObjectInfoScene;

import org.andengine.entity.sprite.Sprite;
import org.andengine.input.touch.TouchEvent;
import org.andengine.opengl.texture.region.ITextureRegion;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

public class Hammer extends Sprite implements IStayInInventory, IProvideInfo
{
	private static String HAMMER_CONTAINER_ID_KEY = "scene1_4.hammer.container.id";
	private static String SCENE1_HAMMER_CONTAINER_ID_KEY = "scene1.hammer.container.id";
	/**
	 * Built once per hammer from a text resource and a named texture, and returned as is by
	 * getInfo.
	 */
	private TextSpriteObjectInfoScene info = new TextSpriteObjectInfoScene(R.string.inventory_description_hammer, "inventoryFullHammer");
	
	public Hammer(
			float pX,
			float pY,
			ITextureRegion pTextureRegion,
			VertexBufferObjectManager pVertexBufferObjectManager)
	{
		super(pX, pY, pTextureRegion, pVertexBufferObjectManager);
	}
	
	@Override
	public boolean onAreaTouched(TouchEvent pSceneTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY)
	{
		if (pSceneTouchEvent.isActionUp())
		{
			// Stores this sprite in the inventory under its own container key before the other
			// scene's copy is marked taken.
			InventoryHelper.pushToInventory(this, HAMMER_CONTAINER_ID_KEY);
			//Set the hammer stored in scene1 as taken.
			PreferencesManager.setInteger(SCENE1_HAMMER_CONTAINER_ID_KEY, GameConfig.TRASH_CONTAINER_ID);
		}
		return true;
	}
	
	@Override
	public BaseObjectInfoScene getInfo()
	{
		return info;
	}

}
