/*
 * Hammer is a mission 7 object placed at the given position with its texture region and container
 * key. It supplies an info scene built from the hammer description string and a detailed key.
 */
package com.solvetro.spymissions.objects.mission7;

import com.solvetro.spymissions.R;
import com.solvetro.spymissions.objects.BaseObject;
import com.solvetro.spymissions.objects.IProvideInfo;
import com.solvetro.spymissions.scenes.info.BaseObjectInfoScene;
import com.solvetro.spymissions.scenes.info.TextSpriteObjectInfoScene;

import org.andengine.opengl.texture.region.ITextureRegion;

public class Hammer extends BaseObject implements IProvideInfo {
	
	private TextSpriteObjectInfoScene info = new TextSpriteObjectInfoScene(
			R.string.mission7_description_hammer,
			"mission7HammerDetailed");
	
	public Hammer(float pX, float pY, ITextureRegion pTextureRegion) {
		super(pX, pY, pTextureRegion, "mission7Hammer.container.id");
	}

	/**
	 * Returns the info scene created at construction, so every caller gets the same instance.
	 */
	@Override
	public BaseObjectInfoScene getInfo() {
		return info;
	}
}
