/*
 * A tap region that leads to Scene7_4 when a touch is released inside it. It only does so if
 * ObjectsHelper reports that lighting is not turned off at the touched scene point. Every touch on
 * it is reported as handled, whether or not the scene changes.
 */
package com.solvetro.spymissions.objects.mission1.scene7_3;

import com.solvetro.spymissions.helpers.ObjectsHelper;
import com.solvetro.spymissions.managers.ScenesManager;
import com.solvetro.spymissions.objects.Polygon;
import com.solvetro.spymissions.scenes.list.mission1.Scene7_4;

import org.andengine.input.touch.TouchEvent;
import org.andengine.util.color.Color;

public class Scene7_4Portal extends Polygon
{
	/**
	 * There are four x, y, color vertices, and with the polygon at 0,0 they are the region's
	 * corners in its parent.
	 */
	private static float[] mBufferData = new float[]
	{
			180,433, Color.RED_ABGR_PACKED_FLOAT,
			171,0, Color.RED_ABGR_PACKED_FLOAT,
			608,0, Color.RED_ABGR_PACKED_FLOAT,
			605,412, Color.RED_ABGR_PACKED_FLOAT,
	};
	
	public Scene7_4Portal()
	{
		super(0, 0, mBufferData);
	}
	
	@Override
	public boolean onAreaTouched(TouchEvent pSceneTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY) {
		// The touch position is local to the polygon, so it is converted to scene coordinates
		// before the lighting check.
		if(pSceneTouchEvent.isActionUp() && !ObjectsHelper.isLightingTurnedOff(this.convertLocalToSceneCoordinates(pTouchAreaLocalX, pTouchAreaLocalY)))
		{
			ScenesManager.getInstance().showScene(Scene7_4.class);
		}
		
		return true;
	}
}
