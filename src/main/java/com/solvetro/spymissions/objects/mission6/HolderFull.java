/*
 * A mission-6 object: the constructor hands position, texture region and a fixed key to
 * BaseObject, and getInfo returns its description scene. Unlike HolderEmpty, it does not filter
 * touches.
 */
package com.solvetro.spymissions.objects.mission6;

import com.solvetro.spymissions.R;
import com.solvetro.spymissions.objects.BaseObject;
import com.solvetro.spymissions.objects.IProvideInfo;
import com.solvetro.spymissions.scenes.info.BaseObjectInfoScene;
import com.solvetro.spymissions.scenes.info.TextSpriteObjectInfoScene;

import org.andengine.opengl.texture.region.ITextureRegion;

public class HolderFull extends BaseObject implements IProvideInfo {

	/**
	 * Created once per instance alongside the object, so every getInfo call returns this same
	 * scene.
	 */
	private TextSpriteObjectInfoScene info = new TextSpriteObjectInfoScene(R.string.mission6_description_holderFull, "mission6HolderFullDetailed");

	
	public HolderFull(float pX, float pY, ITextureRegion pTextureRegion) {
		super(pX, pY, pTextureRegion, "mission6HolderFull.container.id");
	}

	public BaseObjectInfoScene getInfo() {
		return info;
	}
	
}
