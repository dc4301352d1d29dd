/*
 * KeyPadlock is a mission 7 object built from a position, a texture region and a fixed container
 * key. It exposes an info scene pairing its description string with the
 * "mission7KeyPadlockDetailed" key.
 */
package com.solvetro.spymissions.objects.mission7;

import com.solvetro.spymissions.R;
import com.solvetro.spymissions.objects.BaseObject;
import com.solvetro.spymissions.objects.IProvideInfo;
import com.solvetro.spymissions.scenes.info.BaseObjectInfoScene;
import com.solvetro.spymissions.scenes.info.TextSpriteObjectInfoScene;

import org.andengine.opengl.texture.region.ITextureRegion;

public class KeyPadlock extends BaseObject implements IProvideInfo {
	
	private TextSpriteObjectInfoScene info = new TextSpriteObjectInfoScene(
			R.string.mission7_description_kp,
			"mission7KeyPadlockDetailed");
	
	public KeyPadlock(float pX, float pY, ITextureRegion pTextureRegion) {
		super(pX, pY, pTextureRegion, "mission7KeyPadlock.container.id");
	}

	/**
	 * Returns the single info scene created with this object rather than building a new one per
	 * call.
	 */
	@Override
	public BaseObjectInfoScene getInfo() {
		return info;
	}
}
