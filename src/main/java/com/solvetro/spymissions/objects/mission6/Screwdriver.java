/*
 * A mission-6 object that passes its position, texture region and a fixed string key to
 * BaseObject, and exposes one prebuilt description scene through getInfo.
 */
package com.solvetro.spymissions.objects.mission6;

import com.solvetro.spymissions.R;
import com.solvetro.spymissions.objects.BaseObject;
import com.solvetro.spymissions.objects.IProvideInfo;
import com.solvetro.spymissions.scenes.info.BaseObjectInfoScene;
import com.solvetro.spymissions.scenes.info.TextSpriteObjectInfoScene;

import org.andengine.opengl.texture.region.ITextureRegion;

public class Screwdriver extends BaseObject implements IProvideInfo {

	/**
	 * Constructed along with the object, so every getInfo call hands back this same scene instead
	 * of building a new one.
	 */
	private TextSpriteObjectInfoScene info = new TextSpriteObjectInfoScene(R.string.mission6_description_screwdriver, "mission6ScrewdriverDetailed"); 
	
	public Screwdriver(float pX, float pY, ITextureRegion pTextureRegion) {
		super(pX, pY, pTextureRegion, "mission6Screwdriver.container.id");
	}

	public BaseObjectInfoScene getInfo() {
		return info;
	}

	
	
}
