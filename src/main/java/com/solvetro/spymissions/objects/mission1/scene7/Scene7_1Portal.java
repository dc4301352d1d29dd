/*
 * Four-cornered touch region in scene 7 that opens Scene7_1 when released on in a lit spot.
 */
package com.solvetro.spymissions.objects.mission1.scene7;

import com.solvetro.spymissions.helpers.ObjectsHelper;
import com.solvetro.spymissions.managers.ScenesManager;
import com.solvetro.spymissions.objects.Polygon;
import com.solvetro.spymissions.scenes.list.mission1.Scene7_1;

import org.andengine.input.touch.TouchEvent;
import org.andengine.util.color.Color;

public class Scene7_1Portal extends Polygon {
	/**
	 * Each vertex is an x, y, packed-colour triple; with the polygon placed at 0,0 these are its
	 * local coordinates.
	 */
	private static float[] mBufferData = new float[] {
		68, 429, Color.RED_ABGR_PACKED_FLOAT,
		49, 152, Color.RED_ABGR_PACKED_FLOAT,
		332, 149, Color.RED_ABGR_PACKED_FLOAT,
		341, 407, Color.RED_ABGR_PACKED_FLOAT};
	
	public Scene7_1Portal() {
		super(0, 0, mBufferData);
	}
	
	@Override
	public boolean onAreaTouched(TouchEvent pSceneTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY) {
		// Down and move events, and dark spots per ObjectsHelper, are consumed without navigating.
		if (!pSceneTouchEvent.isActionUp() || ObjectsHelper.isLightingTurnedOff(convertLocalToSceneCoordinates(pTouchAreaLocalX, pTouchAreaLocalY))) {
			return true;
		}
		
		ScenesManager.getInstance().showScene(Scene7_1.class);
		
		return true;
	}
}
