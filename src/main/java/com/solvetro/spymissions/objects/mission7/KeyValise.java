/*
 * KeyValise is a mission 7 object placed with a position, texture region and fixed container key.
 * It provides an info scene combining its description string with the "mission7KeyValiseDetailed"
 * key.
 */
package com.solvetro.spymissions.objects.mission7;

import com.solvetro.spymissions.R;
import com.solvetro.spymissions.objects.BaseObject;
import com.solvetro.spymissions.objects.IProvideInfo;
import com.solvetro.spymissions.scenes.info.BaseObjectInfoScene;
import com.solvetro.spymissions.scenes.info.TextSpriteObjectInfoScene;

import org.andengine.opengl.texture.region.ITextureRegion;

public class KeyValise extends BaseObject implements IProvideInfo {
	
	private TextSpriteObjectInfoScene info = new TextSpriteObjectInfoScene(
			R.string.mission7_description_kv,
			"mission7KeyValiseDetailed");
	
	public KeyValise(float pX, float pY, ITextureRegion pTextureRegion) {
		super(pX, pY, pTextureRegion, "mission7KeyValise.container.id");
	}

	/**
	 * Returns the same info scene instance on every call, because it is created once with the
	 * object.
	 */
	@Override
	public BaseObjectInfoScene getInfo() {
		return info;
	}
}
