/*
 * A mission-6 scene object: the constructor forwards placement, texture region and a fixed key to
 * BaseObject, and getInfo exposes its description scene.
 */
package com.solvetro.spymissions.objects.mission6;

import com.solvetro.spymissions.R;
import com.solvetro.spymissions.objects.BaseObject;
import com.solvetro.spymissions.objects.IProvideInfo;
import com.solvetro.spymissions.scenes.info.BaseObjectInfoScene;
import com.solvetro.spymissions.scenes.info.TextSpriteObjectInfoScene;

import org.andengine.opengl.texture.region.ITextureRegion;

public class Knife extends BaseObject implements IProvideInfo {

	/**
	 * Pairs a string resource with a sprite name. It is made once per object, so callers share
	 * this instance.
	 */
	private TextSpriteObjectInfoScene info = new TextSpriteObjectInfoScene(R.string.mission6_description_knife, "mission6KnifeDetailed"); 
	
	public Knife(float pX, float pY, ITextureRegion pTextureRegion) {
		super(pX, pY, pTextureRegion, "mission6Knife.container.id");
	}

	public BaseObjectInfoScene getInfo() {
		return info;
	}

	
	
}
