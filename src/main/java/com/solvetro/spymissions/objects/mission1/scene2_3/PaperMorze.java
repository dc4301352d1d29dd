/*
 * A pickable sheet on scene 2_3. Releasing a touch on it marks the scene 2_1 copy as trashed,
 * pushes this sprite into the inventory under its scene 2_3 container key and removes it from the
 * scene. getInfo supplies a fixed text-and-sprite description.
 */
package com.solvetro.spymissions.objects.mission1.scene2_3;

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

public class PaperMorze extends Sprite implements IProvideInfo {

	private static String CONTAINER_ID_KEY = "scene2_3.paperMorze.container.id";
	/**
	 * This is the same preference key that Printer sets to 9 when printing, so both classes share
	 * where the 2_1 copy lives.
	 */
	private static String CONTAINER_ID2_1_KEY = "scene2_1.paperMorze.container.id";

	private TextSpriteObjectInfoScene info = new TextSpriteObjectInfoScene(
			R.string.inventory_description_paperMorze, "inventoryFullPaperMorze");

	public PaperMorze(float pX, float pY, ITextureRegion pTextureRegion,
			VertexBufferObjectManager pVertexBufferObjectManager) {
		super(pX, pY, pTextureRegion, pVertexBufferObjectManager);
	}

	@Override
	public boolean onAreaTouched(TouchEvent pSceneTouchEvent, float pTouchAreaLocalX,
			float pTouchAreaLocalY) {

		if (pSceneTouchEvent.isActionUp()) {			
			PreferencesManager.setInteger(CONTAINER_ID2_1_KEY, GameConfig.TRASH_CONTAINER_ID);
			InventoryHelper.pushToInventory(this, CONTAINER_ID_KEY);			
			detachSelf();
		}
		// Returns true on every event, so down and move events are consumed too, while only the
		// release acts.
		return true;
	}

	@Override
	public BaseObjectInfoScene getInfo() {
		return info;
	}

}
