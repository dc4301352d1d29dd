/*
 * A mission-6 object that passes its placement, texture and a fixed string key to BaseObject, and
 * provides a prebuilt description scene through the IProvideInfo interface.
 */
package com.solvetro.spymissions.objects.mission6;

import com.solvetro.spymissions.R;
import com.solvetro.spymissions.objects.BaseObject;
import com.solvetro.spymissions.objects.IProvideInfo;
import com.solvetro.spymissions.scenes.info.BaseObjectInfoScene;
import com.solvetro.spymissions.scenes.info.TextSpriteObjectInfoScene;

import org.andengine.opengl.texture.region.ITextureRegion;

public class FireExtinguish extends BaseObject implements IProvideInfo {

	/**
	 * Constructed along with the object, so getInfo hands back this same scene each time rather
	 * than building a new one.
	 */
	private TextSpriteObjectInfoScene info = new TextSpriteObjectInfoScene(R.string.mission6_description_fireExtinguish, "mission6FireExtinguishDetailed"); 
	
	public FireExtinguish(float pX, float pY, ITextureRegion pTextureRegion) {
		super(pX, pY, pTextureRegion, "mission6FireExtinguish.container.id");
	}

	public BaseObjectInfoScene getInfo() {
		return info;
	}

	
	
}
