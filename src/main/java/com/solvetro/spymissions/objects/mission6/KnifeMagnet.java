/*
 * A mission-6 object whose class is what HolderEmpty compares the active inventory item against.
 * Position, texture and a fixed key go to BaseObject, and getInfo returns its description scene.
 */
package com.solvetro.spymissions.objects.mission6;

import com.solvetro.spymissions.R;
import com.solvetro.spymissions.objects.BaseObject;
import com.solvetro.spymissions.objects.IProvideInfo;
import com.solvetro.spymissions.scenes.info.BaseObjectInfoScene;
import com.solvetro.spymissions.scenes.info.TextSpriteObjectInfoScene;

import org.andengine.opengl.texture.region.ITextureRegion;

public class KnifeMagnet extends BaseObject implements IProvideInfo {

	/**
	 * Constructed once with the object and returned by every getInfo call.
	 */
	private TextSpriteObjectInfoScene info = new TextSpriteObjectInfoScene(R.string.mission6_description_knifeMagnet, "mission6KnifeMagnetDetailed"); 
	
	public KnifeMagnet(float pX, float pY, ITextureRegion pTextureRegion) {
		super(pX, pY, pTextureRegion, "mission6KnifeMagnet.container.id");
	}

	public BaseObjectInfoScene getInfo() {
		return info;
	}

	
	
}
