/*
 * Defines a fixed four-sided touch area that opens Scene3_3 when a touch on it is released.
 */
package com.solvetro.spymissions.objects.mission1.scene3_2;

import com.solvetro.spymissions.managers.ScenesManager;
import com.solvetro.spymissions.objects.Polygon;
import com.solvetro.spymissions.scenes.list.mission1.Scene3_3;

import org.andengine.input.touch.TouchEvent;
import org.andengine.util.color.Color;

public class Scene3_3Portal extends Polygon {

	/**
	 * Four vertices, each given as x, y and a packed red colour value; the array is static, so all
	 * instances share it.
	 */
	private static float[] mBufferData = new float[] {
		31.0f, 43.0f, Color.RED_ABGR_PACKED_FLOAT,
		319.0f, 32.0f, Color.RED_ABGR_PACKED_FLOAT,
		324.0f, 234.0f, Color.RED_ABGR_PACKED_FLOAT,
		54.0f, 297.0f, Color.RED_ABGR_PACKED_FLOAT };

	public Scene3_3Portal() {
		super(0, 0, mBufferData);
	}

	/**
	 * This method is called when entity touched.
	 */
	@Override
	public boolean onAreaTouched(final TouchEvent pSceneTouchEvent, final float pTouchAreaLocalX, final float pTouchAreaLocalY) {
		if (pSceneTouchEvent.isActionUp()) {
			ScenesManager.getInstance().showScene(Scene3_3.class);
		}
		// True is returned for every event, so the area consumes touches, not only releases.
		return true;
	}
}
