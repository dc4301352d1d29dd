/*
 * Chain is a mission 7 object built from a position, a texture region and a fixed container key.
 * It provides an info scene made from the chain description string and a detailed key.
 */
package com.solvetro.spymissions.objects.mission7;

import com.solvetro.spymissions.R;
import com.solvetro.spymissions.objects.BaseObject;
import com.solvetro.spymissions.objects.IProvideInfo;
import com.solvetro.spymissions.scenes.info.BaseObjectInfoScene;
import com.solvetro.spymissions.scenes.info.TextSpriteObjectInfoScene;

import org.andengine.opengl.texture.region.ITextureRegion;

public class Chain extends BaseObject implements IProvideInfo {
	
	private TextSpriteObjectInfoScene info = new TextSpriteObjectInfoScene(
			R.string.mission7_description_chain,
			"mission7ChainDetailed");
	
	public Chain(float pX, float pY, ITextureRegion pTextureRegion) {
		super(pX, pY, pTextureRegion, "mission7Chain.container.id");
	}

	/**
	 * Returns the same info scene instance each time, because it is created once with the object.
	 */
	@Override
	public BaseObjectInfoScene getInfo() {
		return info;
	}
}
