/*
 * The second of the liquid-pot objects. The constructor forwards placement, texture region and a
 * fixed key to BaseObject, and getInfo returns its description scene.
 */
package com.solvetro.spymissions.objects.mission6;

import com.solvetro.spymissions.R;
import com.solvetro.spymissions.objects.BaseObject;
import com.solvetro.spymissions.objects.IProvideInfo;
import com.solvetro.spymissions.scenes.info.BaseObjectInfoScene;
import com.solvetro.spymissions.scenes.info.TextSpriteObjectInfoScene;

import org.andengine.opengl.texture.region.ITextureRegion;

public class PotLiquid2 extends BaseObject implements IProvideInfo {

	/**
	 * Shares its sprite name with the other liquid pots but has its own text resource. It is made
	 * once and reused.
	 */
	private TextSpriteObjectInfoScene info = new TextSpriteObjectInfoScene(R.string.mission6_description_pot2, "mission6PotLiquidDetailed"); 
	
	public PotLiquid2(float pX, float pY, ITextureRegion pTextureRegion) {
		super(pX, pY, pTextureRegion, "mission6PotLiquid2.container.id");
	}
	
	public BaseObjectInfoScene getInfo() {
		return info;
	}
	
}
