/*
 * A mission-6 object: position, texture region and a fixed key go to BaseObject, and getInfo
 * exposes a description scene built from a string resource and sprite name.
 */
package com.solvetro.spymissions.objects.mission6;

import com.solvetro.spymissions.R;
import com.solvetro.spymissions.objects.BaseObject;
import com.solvetro.spymissions.objects.IProvideInfo;
import com.solvetro.spymissions.scenes.info.BaseObjectInfoScene;
import com.solvetro.spymissions.scenes.info.TextSpriteObjectInfoScene;

import org.andengine.opengl.texture.region.ITextureRegion;

public class Gun extends BaseObject implements IProvideInfo {

	/**
	 * GunWithHolder uses this same sprite name with a different string resource. The scene is
	 * created once per object.
	 */
	private TextSpriteObjectInfoScene info = new TextSpriteObjectInfoScene(R.string.mission6_description_gun, "mission6GunDetailed"); 
	
	public Gun(float pX, float pY, ITextureRegion pTextureRegion) {
		super(pX, pY, pTextureRegion, "mission6Gun.container.id");
	}
	
	public BaseObjectInfoScene getInfo() {
		return info;
	}

	
	
}
