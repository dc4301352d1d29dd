/*
 * A tap region over a sink where a key can be fished out with the Hook item. The integer stored
 * under CONTAINER_ID_KEY decides the outcome: 0, the default when nothing is stored, means the key
 * is still there. With Hook active, a released touch pushes the inventory Key class into the
 * inventory under that key; otherwise msg1 is shown. Any nonzero value shows msg2.
 */
package com.solvetro.spymissions.objects.mission1.scene7_6;

import com.solvetro.spymissions.R;
import com.solvetro.spymissions.helpers.InventoryHelper;
import com.solvetro.spymissions.helpers.ResourcesHelper;
import com.solvetro.spymissions.managers.PreferencesManager;
import com.solvetro.spymissions.objects.Polygon;
import com.solvetro.spymissions.objects.mission1.inventory.Hook;
import com.solvetro.spymissions.ui.UserInterface;

import org.andengine.input.touch.TouchEvent;
import org.andengine.util.color.Color;

public class Sink extends Polygon
{
	/**
	 * This is read with a default of 0, and the code treats 0 as "key not yet taken".
	 */
	private static final String CONTAINER_ID_KEY = "inventory.key.container.id";
	
	private static float[] mBufferData = new float[]
	{
			368,389, Color.RED_ABGR_PACKED_FLOAT,
			364,327, Color.RED_ABGR_PACKED_FLOAT,
			498,325, Color.RED_ABGR_PACKED_FLOAT,
			496,388, Color.RED_ABGR_PACKED_FLOAT,
	};
	
	public Sink()
	{
		super(0, 0, mBufferData);
	}
	
	@Override
	public boolean onAreaTouched(TouchEvent pSceneTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY) {
		if(pSceneTouchEvent.isActionUp())
		{
			if(PreferencesManager.getInteger(CONTAINER_ID_KEY, 0) == 0)
			{
				if(UserInterface.getActiveInventoryItem() == Hook.class)
				{
					// The fully qualified name is needed because the simple name Key in this
					// package resolves to the scene7_6 sprite, not the inventory item.
					InventoryHelper.pushToInventory(com.solvetro.spymissions.objects.mission1.inventory.Key.class, CONTAINER_ID_KEY);
				}
				else
				{
					UserInterface.showMessage(ResourcesHelper.getMessage(R.string.scene7_6_sink_msg1), this.convertLocalToSceneCoordinates(pTouchAreaLocalX, pTouchAreaLocalY));
				}
			}
			else
			{
				UserInterface.showMessage(ResourcesHelper.getMessage(R.string.scene7_6_sink_msg2), this.convertLocalToSceneCoordinates(pTouchAreaLocalX, pTouchAreaLocalY));
			}
		}
		
		return true;
	}
}
