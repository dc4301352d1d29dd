/*
 * A mission-6 object that passes its position, texture and a fixed string key to BaseObject, and
 * provides one description scene through IProvideInfo.
 */
package com.solvetro.spymissions.objects.mission6;

import com.solvetro.spymissions.R;
import com.solvetro.spymissions.objects.BaseObject;
import com.solvetro.spymissions.objects.IProvideInfo;
import com.solvetro.spymissions.scenes.info.BaseObjectInfoScene;
import com.solvetro.spymissions.scenes.info.TextSpriteObjectInfoScene;

import org.andengine.opengl.texture.region.ITextureRegion;

public class Key extends BaseObject implements IProvideInfo {

	/**
	 * Built when the object is constructed and returned unchanged by every later getInfo call.
	 */
	private TextSpriteObjectInfoScene info = new TextSpriteObjectInfoScene(R.string.mission6_description_key, "mission6KeyDetailed"); 
	
	public Key(float pX, float pY, ITextureRegion pTextureRegion) {
		super(pX, pY, pTextureRegion, "mission6Key.container.id");
	}
	
	public BaseObjectInfoScene getInfo() {
		return info;
	}
	
}
