/*
 * Turns a rectangle into a doorway that, on release, asks ScenesManager to show Scene1_7, whatever
 * the lighting.
 */
package com.solvetro.spymissions.objects.mission1.scene1_1;

import com.solvetro.spymissions.managers.ScenesManager;
import com.solvetro.spymissions.objects.Polygon;
import com.solvetro.spymissions.scenes.list.mission1.Scene1_7;

import org.andengine.input.touch.TouchEvent;
import org.andengine.util.color.Color;

public class Scene1_7Portal extends Polygon {
	
	/**
	 * Four x, y, colour triples forming an axis-aligned rectangle from (319, 280) to (456, 414).
	 */
	private static float[] mBufferData = {
			319.0f, 414.0f, Color.RED_ABGR_PACKED_FLOAT,
			319.0f, 280.0f, Color.RED_ABGR_PACKED_FLOAT,
			456.0f, 280.0f, Color.RED_ABGR_PACKED_FLOAT,
			456.0f, 414.0f, Color.RED_ABGR_PACKED_FLOAT };

	public Scene1_7Portal() {
		super(0f, 0f, mBufferData);
	}

	@Override
	public boolean onAreaTouched(TouchEvent pSceneTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY) {
		if (pSceneTouchEvent.isActionUp()) {
			// The event counts as handled even when no scene change happens.
			ScenesManager.getInstance().showScene(Scene1_7.class);
		}
		return true;
	}
}
