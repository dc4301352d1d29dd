package com.solvetro.spymissions.objects.mission1.scene7_1;

import com.solvetro.spymissions.R;
import com.solvetro.spymissions.helpers.ResourcesHelper;
import com.solvetro.spymissions.ui.UserInterface;

import org.andengine.entity.sprite.Sprite;
import org.andengine.input.touch.TouchEvent;
import org.andengine.opengl.texture.region.ITextureRegion;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

/**
 * Water over the Key in Scene7_1. The Valve in Scene7_7 drains it by setting its container id to 0.
 */
public class Water extends Sprite {

	public Water(float pX, float pY, ITextureRegion pTextureRegion, VertexBufferObjectManager pVertexBufferObjectManager) {
		super(pX, pY, pTextureRegion, pVertexBufferObjectManager);
	}

	@Override
	public boolean onAreaTouched(TouchEvent pSceneTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY) {
		// Every touch is consumed, so the key beneath stays out of reach while the water is there.
		if (pSceneTouchEvent.isActionUp()) {
			UserInterface.showMessage(ResourcesHelper.getMessage(R.string.scene7_1_water_msg1), convertLocalToSceneCoordinates(pTouchAreaLocalX, pTouchAreaLocalY));
		}
		return true;
	}
}
