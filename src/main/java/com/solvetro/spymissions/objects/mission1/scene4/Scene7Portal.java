/*
 * Defines a fixed four-sided touch area that plays the "door" sound and then opens Scene7 when a
 * touch on it is released.
 */
package com.solvetro.spymissions.objects.mission1.scene4;

import com.solvetro.spymissions.managers.ResourcesManager;
import com.solvetro.spymissions.managers.ScenesManager;
import com.solvetro.spymissions.objects.Polygon;
import com.solvetro.spymissions.scenes.list.mission1.Scene7;

import org.andengine.input.touch.TouchEvent;
import org.andengine.util.color.Color;

public class Scene7Portal extends Polygon {

	/**
	 * Four vertices, each given as x, y and a packed red colour value, shared by all instances.
	 */
	private static float[] mBufferData = new float[] {
		521.0f, 399.0f, Color.RED_ABGR_PACKED_FLOAT,
		527.0f, 74.0f, Color.RED_ABGR_PACKED_FLOAT,
		603.0f, 63.0f, Color.RED_ABGR_PACKED_FLOAT,
		595.0f, 449.0f, Color.RED_ABGR_PACKED_FLOAT };

	public Scene7Portal() {
		super(0, 0, mBufferData);
	}

	/**
	 * This method is called when entity touched.
	 */
	@Override
	public boolean onAreaTouched(final TouchEvent pSceneTouchEvent, final float pTouchAreaLocalX, final float pTouchAreaLocalY) {
		if (pSceneTouchEvent.isActionUp()) {
			// The sound starts on every release, just before the scene switch.
			ResourcesManager.getInstance().getSound("door").play();
			ScenesManager.getInstance().showScene(Scene7.class);
		}
		return true;
	}

}
