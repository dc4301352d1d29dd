/*
 * BoxDoor is a mission 7 object placed at the given coordinates with its texture region. It
 * exposes an info scene pairing the door description string with the "mission7BoxDoorDetailed"
 * key.
 */
package com.solvetro.spymissions.objects.mission7;

import com.solvetro.spymissions.R;
import com.solvetro.spymissions.objects.BaseObject;
import com.solvetro.spymissions.objects.IProvideInfo;
import com.solvetro.spymissions.scenes.info.BaseObjectInfoScene;
import com.solvetro.spymissions.scenes.info.TextSpriteObjectInfoScene;

import org.andengine.opengl.texture.region.ITextureRegion;

public class BoxDoor extends BaseObject implements IProvideInfo {
	
	private TextSpriteObjectInfoScene info = new TextSpriteObjectInfoScene(
			R.string.mission7_description_door,
			"mission7BoxDoorDetailed");
	
	public BoxDoor(float pX, float pY, ITextureRegion pTextureRegion) {
		super(pX, pY, pTextureRegion, "mission7BoxDoor.container.id");
	}

	/**
	 * Returns the single info scene created when the object was constructed, not a new one per
	 * call.
	 */
	@Override
	public BaseObjectInfoScene getInfo() {
		return info;
	}
}
