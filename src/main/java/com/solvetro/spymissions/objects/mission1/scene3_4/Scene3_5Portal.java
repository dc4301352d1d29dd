/*
 * Defines a fixed four-sided touch area that opens Scene3_5 when a touch on it is released.
 */
package com.solvetro.spymissions.objects.mission1.scene3_4;

import com.solvetro.spymissions.managers.ScenesManager;
import com.solvetro.spymissions.objects.Polygon;
import com.solvetro.spymissions.scenes.list.mission1.Scene3_5;

import org.andengine.input.touch.TouchEvent;
import org.andengine.util.color.Color;

public class Scene3_5Portal extends Polygon {

	/**
	 * Four vertices, each given as x, y and a packed red colour value; the static array is shared
	 * by all instances.
	 */
	private static float[] mBufferData = new float[] {
		578.0f, 297.0f, Color.RED_ABGR_PACKED_FLOAT,
		695.0f, 318.0f, Color.RED_ABGR_PACKED_FLOAT,
		677.0f, 450.0f, Color.RED_ABGR_PACKED_FLOAT,
		574.0f, 406.0f, Color.RED_ABGR_PACKED_FLOAT };

	public Scene3_5Portal() {
		super(0, 0, mBufferData);
	}

	/**
	 * This method is called when entity touched.
	 */
	@Override
	public boolean onAreaTouched(final TouchEvent pSceneTouchEvent, final float pTouchAreaLocalX, final float pTouchAreaLocalY) {
		if (pSceneTouchEvent.isActionUp()) {
			ScenesManager.getInstance().showScene(Scene3_5.class);
		}
		// True is returned for every event, so the area consumes all touches, not only releases.
		return true;
	}
}
