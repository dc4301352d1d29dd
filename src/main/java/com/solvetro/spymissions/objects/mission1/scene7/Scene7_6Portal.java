/*
 * Eight-cornered touch region in scene 7 that opens Scene7_6 when released on in a lit spot, with
 * the same gating as Scene7_1Portal.
 */
package com.solvetro.spymissions.objects.mission1.scene7;

import com.solvetro.spymissions.helpers.ObjectsHelper;
import com.solvetro.spymissions.managers.ScenesManager;
import com.solvetro.spymissions.objects.Polygon;
import com.solvetro.spymissions.scenes.list.mission1.Scene7_6;

import org.andengine.input.touch.TouchEvent;
import org.andengine.util.color.Color;

public class Scene7_6Portal extends Polygon {
	/**
	 * Eight x, y, packed-colour triples in order around the outline, local to the polygon placed
	 * at 0,0.
	 */
	private static float[] mBufferData = new float[] {
		359, 345, Color.RED_ABGR_PACKED_FLOAT,
		359, 166, Color.RED_ABGR_PACKED_FLOAT,
		474, 151, Color.RED_ABGR_PACKED_FLOAT,
		670, 215, Color.RED_ABGR_PACKED_FLOAT,
		661, 355, Color.RED_ABGR_PACKED_FLOAT,
		592, 363, Color.RED_ABGR_PACKED_FLOAT,
		590, 450, Color.RED_ABGR_PACKED_FLOAT,
		504, 468, Color.RED_ABGR_PACKED_FLOAT};
	
	public Scene7_6Portal() {
		super(0, 0, mBufferData);
	}
	
	@Override
	public boolean onAreaTouched(TouchEvent pSceneTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY) {
		// Returning true for ignored events still marks the touch handled, so only a lit release
		// triggers the scene change.
		if (!pSceneTouchEvent.isActionUp() || ObjectsHelper.isLightingTurnedOff(convertLocalToSceneCoordinates(pTouchAreaLocalX, pTouchAreaLocalY))) {
			return true;
		}
		
		ScenesManager.getInstance().showScene(Scene7_6.class);
		
		return true;
	}
}
