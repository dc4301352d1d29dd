/*
 * A mission-6 object that forwards its position, texture region and a fixed key to BaseObject, and
 * serves one description scene through getInfo.
 */
package com.solvetro.spymissions.objects.mission6;

import com.solvetro.spymissions.R;
import com.solvetro.spymissions.objects.BaseObject;
import com.solvetro.spymissions.objects.IProvideInfo;
import com.solvetro.spymissions.scenes.info.BaseObjectInfoScene;
import com.solvetro.spymissions.scenes.info.TextSpriteObjectInfoScene;

import org.andengine.opengl.texture.region.ITextureRegion;

public class Pipe extends BaseObject implements IProvideInfo {

	/**
	 * Built together with the object, so every getInfo call returns this same scene instance
	 * rather than a new one.
	 */
	private TextSpriteObjectInfoScene info = new TextSpriteObjectInfoScene(R.string.mission6_description_pipe, "mission6PipeDetailed"); 
	
	public Pipe(float pX, float pY, ITextureRegion pTextureRegion) {
		super(pX, pY, pTextureRegion, "mission6Pipe.container.id");
	}
	
	public BaseObjectInfoScene getInfo() {
		return info;
	}
		
}
