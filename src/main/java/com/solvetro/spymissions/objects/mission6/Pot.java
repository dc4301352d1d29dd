/*
 * A mission-6 scene object: the constructor hands placement, texture and a fixed string key to
 * BaseObject, and getInfo provides its description scene via IProvideInfo.
 */
package com.solvetro.spymissions.objects.mission6;

import com.solvetro.spymissions.R;
import com.solvetro.spymissions.objects.BaseObject;
import com.solvetro.spymissions.objects.IProvideInfo;
import com.solvetro.spymissions.scenes.info.BaseObjectInfoScene;
import com.solvetro.spymissions.scenes.info.TextSpriteObjectInfoScene;

import org.andengine.opengl.texture.region.ITextureRegion;

public class Pot extends BaseObject implements IProvideInfo {

	/**
	 * Created once per instance and reused for every getInfo request.
	 */
	private TextSpriteObjectInfoScene info = new TextSpriteObjectInfoScene(R.string.mission6_description_pot, "mission6PotDetailed"); 
	
	public Pot(float pX, float pY, ITextureRegion pTextureRegion) {
		super(pX, pY, pTextureRegion, "mission6Pot.container.id");
	}
	
	public BaseObjectInfoScene getInfo() {
		return info;
	}
}
