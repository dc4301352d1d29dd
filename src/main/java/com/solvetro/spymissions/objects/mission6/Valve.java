/*
 * A mission-6 scene object: the constructor forwards placement, texture and a fixed key to
 * BaseObject, and getInfo supplies its description scene via IProvideInfo.
 */
package com.solvetro.spymissions.objects.mission6;

import com.solvetro.spymissions.R;
import com.solvetro.spymissions.objects.BaseObject;
import com.solvetro.spymissions.objects.IProvideInfo;
import com.solvetro.spymissions.scenes.info.BaseObjectInfoScene;
import com.solvetro.spymissions.scenes.info.TextSpriteObjectInfoScene;

import org.andengine.opengl.texture.region.ITextureRegion;

public class Valve extends BaseObject implements IProvideInfo {

	/**
	 * Pairs a string resource with a sprite name. It is built once per instance and returned by
	 * every getInfo call.
	 */
	private TextSpriteObjectInfoScene info = new TextSpriteObjectInfoScene(R.string.mission6_description_valve, "mission6ValveDetailed"); 
	
	public Valve(float pX, float pY, ITextureRegion pTextureRegion) {
		super(pX, pY, pTextureRegion, "mission6Valve.container.id");
	}
	
	public BaseObjectInfoScene getInfo() {
		return info;
	}

	
	
}
