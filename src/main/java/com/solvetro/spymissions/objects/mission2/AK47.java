/*
 * Mission-two inventory object whose info scene pairs the mission2_description_ak47 text with the
 * "mission2AK47Detailed" image. It is built once per instance, and getInfo returns that same scene
 * on every call.
 */
package com.solvetro.spymissions.objects.mission2;

import com.solvetro.spymissions.R;
import com.solvetro.spymissions.objects.BaseObject;
import com.solvetro.spymissions.objects.IProvideInfo;
import com.solvetro.spymissions.scenes.info.BaseObjectInfoScene;
import com.solvetro.spymissions.scenes.info.TextSpriteObjectInfoScene;

import org.andengine.opengl.texture.region.ITextureRegion;

public class AK47 extends BaseObject implements IProvideInfo {

	private TextSpriteObjectInfoScene info = new TextSpriteObjectInfoScene(R.string.mission2_description_ak47, "mission2AK47Detailed");
	
	public AK47(float pX, float pY, ITextureRegion pTextureRegion) {
		// The id handed to BaseObject has the same "<name>.container.id" form that Docs passes to
		// InventoryHelper.pushToInventory.
		super(pX, pY, pTextureRegion, "mission2AK47.container.id");
	}
	@Override
	public BaseObjectInfoScene getInfo() {
		return info;
	}
}
