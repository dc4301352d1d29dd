/*
 * Tappable six-vertex area on scene 3 that always opens Scene3_2 when a touch is released inside
 * it, with no inventory or lighting check.
 */
package com.solvetro.spymissions.objects.mission1.scene3;

import com.solvetro.spymissions.managers.ScenesManager;
import com.solvetro.spymissions.objects.Polygon;
import com.solvetro.spymissions.scenes.list.mission1.Scene3_2;

import org.andengine.input.touch.TouchEvent;
import org.andengine.util.color.Color;

public class Scene3_2Portal extends Polygon {
	
	/**
	 * Triples of x, y and packed red colour; the 18 floats give six vertices.
	 */
	private static float[] mBufferData = {
		94f, 90f, Color.RED_ABGR_PACKED_FLOAT,
		328f, 77f, Color.RED_ABGR_PACKED_FLOAT,
		428f, 92f, Color.RED_ABGR_PACKED_FLOAT,
		428f, 250f, Color.RED_ABGR_PACKED_FLOAT,
		375f, 244f, Color.RED_ABGR_PACKED_FLOAT,
		119f, 317f, Color.RED_ABGR_PACKED_FLOAT
		
	};
	
	public Scene3_2Portal() {
		super(0, 0, mBufferData);
	}

	@Override
	public boolean onAreaTouched(TouchEvent pSceneTouchEvent, float pTouchAreaLocalX,
			float pTouchAreaLocalY) {
		if (pSceneTouchEvent.isActionUp()) {						
			ScenesManager.getInstance().showScene(Scene3_2.class);
		}
		// Returns true for every event, so the area also swallows down and move events.
		return true;
	}

}
