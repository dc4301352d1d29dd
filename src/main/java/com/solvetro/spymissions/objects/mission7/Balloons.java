/*
 * Balloons is a mission 7 scene object. It passes its position, texture region and a fixed
 * container key to BaseObject, and supplies an info scene built from the balloons description
 * string.
 */
package com.solvetro.spymissions.objects.mission7;

import com.solvetro.spymissions.R;
import com.solvetro.spymissions.objects.BaseObject;
import com.solvetro.spymissions.objects.IProvideInfo;
import com.solvetro.spymissions.scenes.info.BaseObjectInfoScene;
import com.solvetro.spymissions.scenes.info.TextSpriteObjectInfoScene;

import org.andengine.opengl.texture.region.ITextureRegion;

public class Balloons extends BaseObject implements IProvideInfo {
	
	private TextSpriteObjectInfoScene info = new TextSpriteObjectInfoScene(
			R.string.mission7_description_balloons,
			"mission7BalloonsDetailed");
	
	public Balloons(float pX, float pY, ITextureRegion pTextureRegion) {
		super(pX, pY, pTextureRegion, "mission7Balloons.container.id");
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
