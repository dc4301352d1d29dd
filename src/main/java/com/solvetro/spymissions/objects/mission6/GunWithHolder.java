/*
 * A mission-6 object that forwards its position, texture and a fixed key to BaseObject and serves
 * one description scene through getInfo, like the other objects here.
 */
package com.solvetro.spymissions.objects.mission6;

import com.solvetro.spymissions.R;
import com.solvetro.spymissions.objects.BaseObject;
import com.solvetro.spymissions.objects.IProvideInfo;
import com.solvetro.spymissions.scenes.info.BaseObjectInfoScene;
import com.solvetro.spymissions.scenes.info.TextSpriteObjectInfoScene;

import org.andengine.opengl.texture.region.ITextureRegion;

public class GunWithHolder extends BaseObject implements IProvideInfo {

	/**
	 * Shares its sprite name with Gun and differs only in the string resource. The scene is built
	 * once and returned on every call.
	 */
	private TextSpriteObjectInfoScene info = new TextSpriteObjectInfoScene(R.string.mission6_description_gunWithHolder, "mission6GunDetailed");
	
	public GunWithHolder(float pX, float pY, ITextureRegion pTextureRegion) {
		super(pX, pY, pTextureRegion, "mission6GunWithHolder.container.id");
	}

	public BaseObjectInfoScene getInfo() {
		return info;
	}	
}
