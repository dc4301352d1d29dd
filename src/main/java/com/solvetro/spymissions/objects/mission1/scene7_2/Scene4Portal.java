/*
 * A four-corner red tap region that, when a touch is released inside it, plays the "door" sound
 * and switches to Scene4. Every touch returns true, so the event counts as handled.
 */
package com.solvetro.spymissions.objects.mission1.scene7_2;

import com.solvetro.spymissions.managers.ResourcesManager;
import com.solvetro.spymissions.managers.ScenesManager;
import com.solvetro.spymissions.objects.Polygon;
import com.solvetro.spymissions.scenes.list.mission1.Scene4;

import org.andengine.input.touch.TouchEvent;
import org.andengine.util.color.Color;

public class Scene4Portal extends Polygon
{
	/**
	 * Each vertex is x, y, then a packed color. The polygon sits at 0,0, so these four corners are
	 * positions in its parent.
	 */
	private static float[] mBufferData = new float[]
	{
			418,480, Color.RED_ABGR_PACKED_FLOAT,
			421,43, Color.RED_ABGR_PACKED_FLOAT,
			675,24, Color.RED_ABGR_PACKED_FLOAT,
			675,480, Color.RED_ABGR_PACKED_FLOAT,
	};
	
	public Scene4Portal()
	{
		super(0, 0, mBufferData);
	}
	
	@Override
	public boolean onAreaTouched(TouchEvent pSceneTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY) {
		// Only the finger-up action leads to the transition, so a press or drag over the area does
		// nothing.
		if(pSceneTouchEvent.isActionUp())
		{
			ResourcesManager.getInstance().getSound("door").play();
			ScenesManager.getInstance().showScene(Scene4.class);
		}
		
		return true;
	}
}
