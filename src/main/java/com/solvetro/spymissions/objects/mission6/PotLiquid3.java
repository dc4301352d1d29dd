/*
 * The third liquid-pot object. It hands its position, texture and a fixed key to BaseObject and
 * provides a description scene through IProvideInfo.
 */
package com.solvetro.spymissions.objects.mission6;

import com.solvetro.spymissions.R;
import com.solvetro.spymissions.objects.BaseObject;
import com.solvetro.spymissions.objects.IProvideInfo;
import com.solvetro.spymissions.scenes.info.BaseObjectInfoScene;
import com.solvetro.spymissions.scenes.info.TextSpriteObjectInfoScene;

import org.andengine.opengl.texture.region.ITextureRegion;

public class PotLiquid3 extends BaseObject implements IProvideInfo {

	/**
	 * The sprite name matches the other two liquid pots, and only the string resource differs. The
	 * scene is created once per object.
	 */
	private TextSpriteObjectInfoScene info = new TextSpriteObjectInfoScene(R.string.mission6_description_pot3, "mission6PotLiquidDetailed"); 
	
	public PotLiquid3(float pX, float pY, ITextureRegion pTextureRegion) {
		super(pX, pY, pTextureRegion, "mission6PotLiquid3.container.id");
	}
	
	public BaseObjectInfoScene getInfo() {
		return info;
	}
}
