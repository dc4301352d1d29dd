/*
 * Defines a fixed four-sided touch area that opens Scene4_1 when a touch on it is released.
 */
package com.solvetro.spymissions.objects.mission1.scene4;

import com.solvetro.spymissions.managers.ScenesManager;
import com.solvetro.spymissions.objects.Polygon;
import com.solvetro.spymissions.scenes.list.mission1.Scene4_1;

import org.andengine.input.touch.TouchEvent;
import org.andengine.util.color.Color;

public class Scene4_1Portal extends Polygon {

	/**
	 * Four vertices, each given as x, y and a packed red colour value; the static array is shared
	 * by all instances.
	 */
	private static float[] mBufferData = new float[] {
		260.0f, 420.0f, Color.RED_ABGR_PACKED_FLOAT,
		240.0f, 160.0f, Color.RED_ABGR_PACKED_FLOAT,
		445.0f, 160.0f, Color.RED_ABGR_PACKED_FLOAT,
		445.0f, 410.0f, Color.RED_ABGR_PACKED_FLOAT };

	public Scene4_1Portal() {
		super(0, 0, mBufferData);
	}

	/**
	 * This method is called when entity touched.
	 */
	@Override
	public boolean onAreaTouched(final TouchEvent pSceneTouchEvent, final float pTouchAreaLocalX, final float pTouchAreaLocalY) {
		if (pSceneTouchEvent.isActionUp()) {
			ScenesManager.getInstance().showScene(Scene4_1.class);
		}
		// True is returned for every event, so the area consumes all touches, not only releases.
		return true;
	}
}
