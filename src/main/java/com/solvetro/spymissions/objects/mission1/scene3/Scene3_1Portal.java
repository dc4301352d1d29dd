/*
 * Tappable five-vertex area on scene 3 that opens Scene3_1 when a touch is released inside it. It
 * does so only while ObjectsHelper.isLightingTurnedOff returns false for the touch point converted
 * to scene coordinates.
 */
package com.solvetro.spymissions.objects.mission1.scene3;

import com.solvetro.spymissions.helpers.ObjectsHelper;
import com.solvetro.spymissions.managers.ScenesManager;
import com.solvetro.spymissions.objects.Polygon;
import com.solvetro.spymissions.scenes.list.mission1.Scene3_1;

import org.andengine.input.touch.TouchEvent;
import org.andengine.util.color.Color;

public class Scene3_1Portal extends Polygon {
	
	/**
	 * Each vertex is three floats, x, y and a packed red colour, so the 15 floats give five
	 * vertices around the polygon's 0,0 origin.
	 */
	private static float[] mBufferData = {
		249f, 284f, Color.RED_ABGR_PACKED_FLOAT,
		376f, 245f, Color.RED_ABGR_PACKED_FLOAT,
		700f, 304f, Color.RED_ABGR_PACKED_FLOAT,
		632f, 480f, Color.RED_ABGR_PACKED_FLOAT,
		276f, 480f, Color.RED_ABGR_PACKED_FLOAT
	};
	
	public Scene3_1Portal() {
		super(0, 0, mBufferData);
	}

	@Override
	public boolean onAreaTouched(TouchEvent pSceneTouchEvent, float pTouchAreaLocalX,
			float pTouchAreaLocalY) {
		if (pSceneTouchEvent.isActionUp()) {
			
			if (!ObjectsHelper.isLightingTurnedOff(convertLocalToSceneCoordinates(pTouchAreaLocalX, pTouchAreaLocalY))) {			
				ScenesManager.getInstance().showScene(Scene3_1.class);
			}
		}
		return true;
	}

}
