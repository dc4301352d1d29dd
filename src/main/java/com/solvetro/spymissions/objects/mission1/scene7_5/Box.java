/*
 * A tap region over a box whose locked state is a boolean preference, read with a default of
 * false, so the box counts as unlocked until true is stored. When it is locked, a released touch
 * either unlocks it (if the active inventory item is the scene7_6 Key class) and shows msg2, or
 * shows msg1. When it is unlocked, the touch plays the "scene1Box" sound and opens Scene7_7.
 */
package com.solvetro.spymissions.objects.mission1.scene7_5;

import com.solvetro.spymissions.R;
import com.solvetro.spymissions.helpers.ResourcesHelper;
import com.solvetro.spymissions.managers.PreferencesManager;
import com.solvetro.spymissions.managers.ResourcesManager;
import com.solvetro.spymissions.managers.ScenesManager;
import com.solvetro.spymissions.objects.Polygon;
import com.solvetro.spymissions.objects.mission1.scene7_6.Key;
import com.solvetro.spymissions.scenes.list.mission1.Scene7_7;
import com.solvetro.spymissions.ui.UserInterface;

import org.andengine.input.touch.TouchEvent;
import org.andengine.util.color.Color;

public class Box extends Polygon
{
	/**
	 * The locked branch runs only after true has been stored under this preference key.
	 */
	private static final String LOCKING_STATUS_KEY = "scene7_5.box.isLocked";
	
	private static float[] mBufferData = new float[]
	{
			151,446, Color.RED_ABGR_PACKED_FLOAT,
			150,21, Color.RED_ABGR_PACKED_FLOAT,
			675,17, Color.RED_ABGR_PACKED_FLOAT,
			677,443, Color.RED_ABGR_PACKED_FLOAT,
	};
	
	public Box()
	{
		super(0, 0, mBufferData);
	}
	
	@Override
	public boolean onAreaTouched(TouchEvent pSceneTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY) {
		if(pSceneTouchEvent.isActionUp())
		{
			if(PreferencesManager.getBoolean(LOCKING_STATUS_KEY, false))
			{
				// This compares class objects, so only the exact Key type selected in the
				// inventory unlocks the box. Unlocking does not open it in the same tap; a second
				// tap is needed to reach Scene7_7.
				if(UserInterface.getActiveInventoryItem() == Key.class)
				{
					PreferencesManager.setBoolean(LOCKING_STATUS_KEY, false);
					// Both messages are anchored at the touch point converted to scene
					// coordinates.
					UserInterface.showMessage(ResourcesHelper.getMessage(R.string.scene7_5_box_msg2), this.convertLocalToSceneCoordinates(pTouchAreaLocalX, pTouchAreaLocalY));
				}
				else
				{
					UserInterface.showMessage(ResourcesHelper.getMessage(R.string.scene7_5_box_msg1), this.convertLocalToSceneCoordinates(pTouchAreaLocalX, pTouchAreaLocalY));
				}
			}
			else
			{
				ResourcesManager.getInstance().getSound("scene1Box").play();
				ScenesManager.getInstance().showScene(Scene7_7.class);
			}
		}
		
		return true;
	}
}
