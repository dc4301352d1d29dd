/*
 * Sends the player to one of two scenes when a touch on the picture is released, choosing by a
 * string read from stored preferences each time.
 */
package com.solvetro.spymissions.objects.mission1.scene3_2;

import com.solvetro.spymissions.managers.PreferencesManager;
import com.solvetro.spymissions.managers.ScenesManager;
import com.solvetro.spymissions.scenes.list.mission1.Scene3_3;
import com.solvetro.spymissions.scenes.list.mission1.Scene3_6;

import org.andengine.entity.sprite.Sprite;
import org.andengine.input.touch.TouchEvent;
import org.andengine.opengl.texture.region.ITextureRegion;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

public class Picture extends Sprite {
	private final static String PICTURE_STATUS_KEY = "scene3.picture.regions.scene";

	public Picture(float pX, float pY, ITextureRegion pTextureRegion, VertexBufferObjectManager pVertexBufferObjectManager) {
		super(pX, pY, pTextureRegion, pVertexBufferObjectManager);
	}

	@Override
	public boolean onAreaTouched(final TouchEvent pSceneTouchEvent, final float pTouchAreaLocalX, final float pTouchAreaLocalY) {

		if (pSceneTouchEvent.isActionUp()) {
			// Only the exact value "scene3PictureMoved" leads to Scene3_6; when the key is missing
			// the default is an empty string, so the unset state opens Scene3_3.
			if (PreferencesManager.getString(PICTURE_STATUS_KEY, "").equals("scene3PictureMoved")) {
				ScenesManager.getInstance().showScene(Scene3_6.class);
			} else {
				ScenesManager.getInstance().showScene(Scene3_3.class);
			}
		}
		// Returning true consumes every touch event, including down and move events, which
		// otherwise do nothing here.
		return true;
	}

}
