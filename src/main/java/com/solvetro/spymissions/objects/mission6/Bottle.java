/*
 * A mission-6 scene object. The constructor passes its position, texture region and a fixed string
 * key to BaseObject, and getInfo supplies its description scene through IProvideInfo.
 */
package com.solvetro.spymissions.objects.mission6;

import com.solvetro.spymissions.R;
import com.solvetro.spymissions.objects.BaseObject;
import com.solvetro.spymissions.objects.IProvideInfo;
import com.solvetro.spymissions.scenes.info.BaseObjectInfoScene;
import com.solvetro.spymissions.scenes.info.TextSpriteObjectInfoScene;

import org.andengine.opengl.texture.region.ITextureRegion;

public class Bottle extends BaseObject implements IProvideInfo {

	/**
	 * Built once per instance when the object is created, so every getInfo call returns this same
	 * scene.
	 */
	private TextSpriteObjectInfoScene info = new TextSpriteObjectInfoScene(R.string.mission6_description_bottle, "mission6BottleDetailed"); 
	
	public Bottle(float pX, float pY, ITextureRegion pTextureRegion) {
		super(pX, pY, pTextureRegion, "mission6Bottle.container.id");
	}

	public BaseObjectInfoScene getInfo() {
		return info;
	}

}
