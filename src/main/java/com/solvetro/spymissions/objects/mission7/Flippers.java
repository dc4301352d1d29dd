/*
 * Flippers is a mission 7 object built from a position, a texture region and a fixed container
 * key. It offers an info scene that pairs the flippers description string with a detailed key.
 */
package com.solvetro.spymissions.objects.mission7;

import com.solvetro.spymissions.R;
import com.solvetro.spymissions.objects.BaseObject;
import com.solvetro.spymissions.objects.IProvideInfo;
import com.solvetro.spymissions.scenes.info.BaseObjectInfoScene;
import com.solvetro.spymissions.scenes.info.TextSpriteObjectInfoScene;

import org.andengine.opengl.texture.region.ITextureRegion;

public class Flippers extends BaseObject implements IProvideInfo {
	
	private TextSpriteObjectInfoScene info = new TextSpriteObjectInfoScene(
			R.string.mission7_description_flippers,
			"mission7FlippersDetailed");
	
	public Flippers(float pX, float pY, ITextureRegion pTextureRegion) {
		super(pX, pY, pTextureRegion, "mission7Flippers.container.id");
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
