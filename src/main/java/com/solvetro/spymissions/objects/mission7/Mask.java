/*
 * Mask is a mission 7 object built from a position, a texture region and a fixed container key. It
 * exposes an info scene made from the mask description string and a detailed key.
 */
package com.solvetro.spymissions.objects.mission7;

import com.solvetro.spymissions.R;
import com.solvetro.spymissions.objects.BaseObject;
import com.solvetro.spymissions.objects.IProvideInfo;
import com.solvetro.spymissions.scenes.info.BaseObjectInfoScene;
import com.solvetro.spymissions.scenes.info.TextSpriteObjectInfoScene;

import org.andengine.opengl.texture.region.ITextureRegion;

public class Mask extends BaseObject implements IProvideInfo {
	
	private TextSpriteObjectInfoScene info = new TextSpriteObjectInfoScene(
			R.string.mission7_description_mask,
			"mission7MaskDetailed");
	
	public Mask(float pX, float pY, ITextureRegion pTextureRegion) {
		super(pX, pY, pTextureRegion, "mission7Mask.container.id");
	}

	/**
	 * Returns the info scene built at construction, so repeated calls share one instance.
	 */
	@Override
	public BaseObjectInfoScene getInfo() {
		return info;
	}
}
