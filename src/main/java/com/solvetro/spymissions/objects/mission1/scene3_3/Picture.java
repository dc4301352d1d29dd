package com.solvetro.spymissions.objects.mission1.scene3_3;

import com.solvetro.spymissions.R;
import com.solvetro.spymissions.helpers.ResourcesHelper;
import com.solvetro.spymissions.ui.UserInterface;

import org.andengine.entity.sprite.TiledSprite;
import org.andengine.input.touch.TouchEvent;
import org.andengine.opengl.texture.region.ITiledTextureRegion;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

/**
 * The picture over the safe in Scene3_3 (Pool moves it aside) and its close-up in Scene3_6. Its
 * regions must be tiled.
 */
public class Picture extends TiledSprite {

	public Picture(float pX, float pY, ITiledTextureRegion pTiledTextureRegion, VertexBufferObjectManager pVertexBufferObjectManager) {
		super(pX, pY, pTiledTextureRegion, pVertexBufferObjectManager);
	}

	@Override
	public boolean onAreaTouched(TouchEvent pSceneTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY) {
		// Every touch is consumed, so the dial and the safe door stay out of reach while the
		// picture hangs over them.
		if (pSceneTouchEvent.isActionUp()) {
			UserInterface.showMessage(ResourcesHelper.getMessage(R.string.scene3_3_picture_msg1), convertLocalToSceneCoordinates(pTouchAreaLocalX, pTouchAreaLocalY));
		}
		return true;
	}
}
