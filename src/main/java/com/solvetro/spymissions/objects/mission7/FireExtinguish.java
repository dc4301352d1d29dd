/*
 * FireExtinguish is a mission 7 object placed with a position and texture region under a fixed
 * container key. It exposes an info scene combining the extinguisher description string with its
 * own detailed key.
 */
package com.solvetro.spymissions.objects.mission7;

import com.solvetro.spymissions.R;
import com.solvetro.spymissions.objects.BaseObject;
import com.solvetro.spymissions.objects.IProvideInfo;
import com.solvetro.spymissions.scenes.info.BaseObjectInfoScene;
import com.solvetro.spymissions.scenes.info.TextSpriteObjectInfoScene;

import org.andengine.opengl.texture.region.ITextureRegion;

public class FireExtinguish extends BaseObject implements IProvideInfo {
	
	private TextSpriteObjectInfoScene info = new TextSpriteObjectInfoScene(
			R.string.mission7_description_ex,
			"mission7FireExtinguishDetailed");
	
	public FireExtinguish(float pX, float pY, ITextureRegion pTextureRegion) {
		super(pX, pY, pTextureRegion, "mission7FireExtinguish.container.id");
	}

	/**
	 * Returns the one info scene built when this object was created, so repeated calls share it.
	 */
	@Override
	public BaseObjectInfoScene getInfo() {
		return info;
	}
}
