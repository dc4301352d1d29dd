/*
 * A mission-6 object built from a position and texture region plus a fixed key for BaseObject, and
 * exposing a single description scene via getInfo.
 */
package com.solvetro.spymissions.objects.mission6;

import com.solvetro.spymissions.R;
import com.solvetro.spymissions.objects.BaseObject;
import com.solvetro.spymissions.objects.IProvideInfo;
import com.solvetro.spymissions.scenes.info.BaseObjectInfoScene;
import com.solvetro.spymissions.scenes.info.TextSpriteObjectInfoScene;

import org.andengine.opengl.texture.region.ITextureRegion;

public class BottleYellow extends BaseObject implements IProvideInfo {

	/**
	 * Pairs a string resource with a sprite name, and is made once per object so repeated getInfo
	 * calls return the same instance.
	 */
	private TextSpriteObjectInfoScene info = new TextSpriteObjectInfoScene(R.string.mission6_description_bottleYellow, "mission6BottleYellowDetailed"); 
	
	public BottleYellow(float pX, float pY, ITextureRegion pTextureRegion) {
		super(pX, pY, pTextureRegion, "mission6BottleYellow.container.id");
	}
	
	public BaseObjectInfoScene getInfo() {
		return info;
	}
	
}
