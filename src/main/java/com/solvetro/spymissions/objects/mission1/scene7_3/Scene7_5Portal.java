/*
 * A small quadrilateral tap region that opens Scene7_5 on a released touch, provided
 * ObjectsHelper.isLightingTurnedOff returns false for the touched point in scene coordinates. It
 * uses the same lighting gate as the Scene7_4 portal in this package.
 */
package com.solvetro.spymissions.objects.mission1.scene7_3;

import com.solvetro.spymissions.helpers.ObjectsHelper;
import com.solvetro.spymissions.managers.ScenesManager;
import com.solvetro.spymissions.objects.Polygon;
import com.solvetro.spymissions.scenes.list.mission1.Scene7_5;

import org.andengine.input.touch.TouchEvent;
import org.andengine.util.color.Color;

public class Scene7_5Portal extends Polygon
{
	/**
	 * The corners span about x 622 to 760 and y 78 to 183, and each vertex is x, y, then a packed
	 * color.
	 */
	private static float[] mBufferData = new float[]
	{
			622,178, Color.RED_ABGR_PACKED_FLOAT,
			626,78, Color.RED_ABGR_PACKED_FLOAT,
			760,80, Color.RED_ABGR_PACKED_FLOAT,
			757,183, Color.RED_ABGR_PACKED_FLOAT,
	};
	
	public Scene7_5Portal()
	{
		super(0, 0, mBufferData);
	}
	
	@Override
	public boolean onAreaTouched(TouchEvent pSceneTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY) {
		// Both conditions must hold: a finger-up event, and lighting not reported off at that
		// spot. Otherwise the touch is still consumed but nothing happens.
		if(pSceneTouchEvent.isActionUp() && !ObjectsHelper.isLightingTurnedOff(this.convertLocalToSceneCoordinates(pTouchAreaLocalX, pTouchAreaLocalY)))
		{
			ScenesManager.getInstance().showScene(Scene7_5.class);
		}
		
		return true;
	}
}
