/*
 * A mission-6 scene object: the constructor forwards position, texture region and a fixed key to
 * BaseObject, and getInfo returns its description scene.
 */
package com.solvetro.spymissions.objects.mission6;

import com.solvetro.spymissions.R;
import com.solvetro.spymissions.objects.BaseObject;
import com.solvetro.spymissions.objects.IProvideInfo;
import com.solvetro.spymissions.scenes.info.BaseObjectInfoScene;
import com.solvetro.spymissions.scenes.info.TextSpriteObjectInfoScene;

import org.andengine.opengl.texture.region.ITextureRegion;

public class Bullets extends BaseObject implements IProvideInfo {

	/**
	 * This sprite name has no Detailed suffix, unlike its neighbours. The scene is made once per
	 * object and reused by every getInfo call.
	 */
	private TextSpriteObjectInfoScene info = new TextSpriteObjectInfoScene(R.string.mission6_description_bullets, "mission6Bullets"); 
	
	public Bullets(float pX, float pY, ITextureRegion pTextureRegion) {
		super(pX, pY, pTextureRegion, "mission6Bullets.container.id");
	}

	public BaseObjectInfoScene getInfo() {
		return info;
	}

}
