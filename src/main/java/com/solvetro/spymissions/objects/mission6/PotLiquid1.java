/*
 * One of three liquid-pot objects in mission 6. It passes position, texture and its own key to
 * BaseObject and exposes a description scene.
 */
package com.solvetro.spymissions.objects.mission6;

import com.solvetro.spymissions.R;
import com.solvetro.spymissions.objects.BaseObject;
import com.solvetro.spymissions.objects.IProvideInfo;
import com.solvetro.spymissions.scenes.info.BaseObjectInfoScene;
import com.solvetro.spymissions.scenes.info.TextSpriteObjectInfoScene;

import org.andengine.opengl.texture.region.ITextureRegion;

public class PotLiquid1 extends BaseObject implements IProvideInfo {

	/**
	 * Uses the same sprite name as PotLiquid2 and PotLiquid3, and differs only in the string
	 * resource. It is built once per object.
	 */
	private TextSpriteObjectInfoScene info = new TextSpriteObjectInfoScene(R.string.mission6_description_pot1, "mission6PotLiquidDetailed"); 
	
	public PotLiquid1(float pX, float pY, ITextureRegion pTextureRegion) {
		super(pX, pY, pTextureRegion, "mission6PotLiquid1.container.id");
	}
	
	public BaseObjectInfoScene getInfo() {
		return info;
	}
}
