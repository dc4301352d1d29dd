/*
 * A mission-6 object that hands its position, texture region and its own fixed key to BaseObject,
 * and offers one description scene to whatever asks through IProvideInfo.
 */
package com.solvetro.spymissions.objects.mission6;

import com.solvetro.spymissions.R;
import com.solvetro.spymissions.objects.BaseObject;
import com.solvetro.spymissions.objects.IProvideInfo;
import com.solvetro.spymissions.scenes.info.BaseObjectInfoScene;
import com.solvetro.spymissions.scenes.info.TextSpriteObjectInfoScene;

import org.andengine.opengl.texture.region.ITextureRegion;

public class BottleSquare extends BaseObject implements IProvideInfo {

	/**
	 * Created together with the object and never replaced, so callers of getInfo always share this
	 * one scene instance.
	 */
	private TextSpriteObjectInfoScene info = new TextSpriteObjectInfoScene(R.string.mission6_description_bottleSquire, "mission6BottleSquareDetailed"); 
	
	public BottleSquare(float pX, float pY, ITextureRegion pTextureRegion) {
		super(pX, pY, pTextureRegion, "mission6BottleSquare.container.id");
	}
	
	public BaseObjectInfoScene getInfo() {
		return info;
	}
	
}
