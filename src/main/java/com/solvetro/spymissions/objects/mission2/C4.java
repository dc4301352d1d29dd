/*
 * Mission-two inventory object for the C4 whose info scene joins the mission2_description_c4 text
 * with the "mission2C4Detailed" image. getInfo always returns the scene built for this instance.
 */
package com.solvetro.spymissions.objects.mission2;

import com.solvetro.spymissions.R;
import com.solvetro.spymissions.objects.BaseObject;
import com.solvetro.spymissions.objects.IProvideInfo;
import com.solvetro.spymissions.scenes.info.BaseObjectInfoScene;
import com.solvetro.spymissions.scenes.info.TextSpriteObjectInfoScene;

import org.andengine.opengl.texture.region.ITextureRegion;

public class C4 extends BaseObject implements IProvideInfo {

	private TextSpriteObjectInfoScene info = new TextSpriteObjectInfoScene(R.string.mission2_description_c4, "mission2C4Detailed");
	
	public C4(float pX, float pY, ITextureRegion pTextureRegion) {
		// BaseObject receives this fixed container id alongside the position and texture region.
		super(pX, pY, pTextureRegion, "mission2C4.container.id");
	}
	@Override
	public BaseObjectInfoScene getInfo() {
		return info;
	}
}
