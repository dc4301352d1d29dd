/*
 * Makes a small four-cornered touch area over a note that adds the inventory Note class under its
 * container key on the first release, and shows a message on later ones.
 */
package com.solvetro.spymissions.objects.mission1.scene1_4;

import com.solvetro.spymissions.R;
import com.solvetro.spymissions.helpers.InventoryHelper;
import com.solvetro.spymissions.helpers.ResourcesHelper;
import com.solvetro.spymissions.managers.PreferencesManager;
import com.solvetro.spymissions.objects.Polygon;
import com.solvetro.spymissions.ui.UserInterface;

import org.andengine.input.touch.TouchEvent;
import org.andengine.util.color.Color;

public class Note extends Polygon
{	
	private static final String CONTAINER_ID_KEY = "inventory.note.container.id";

	private static float[] mBufferData = {370, 214,  Color.RED_ABGR_PACKED_FLOAT, 
		402, 207,  Color.RED_ABGR_PACKED_FLOAT, 
		401, 257,  Color.RED_ABGR_PACKED_FLOAT,
		370, 258,  Color.RED_ABGR_PACKED_FLOAT};
	
	public Note()
	{
		super(0, 0, mBufferData);
	}
	
	@Override
	public boolean onAreaTouched(TouchEvent pSceneTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY)
	{
		if (pSceneTouchEvent.isActionUp())
		{
            // A stored container id of 0, the default when unset, means the note has not been
            // picked up; any other id means it is already stored.
            if (PreferencesManager.getInteger(CONTAINER_ID_KEY, 0) == 0)
            {
            	// The inventory item is a different Note class, named in full because it shares
            	// this class's simple name.
            	InventoryHelper.pushToInventory(com.solvetro.spymissions.objects.mission1.inventory.Note.class, CONTAINER_ID_KEY);            			
            }
			else
			{
				UserInterface.showMessage(ResourcesHelper.getMessage(R.string.inventory_note_msg1), this.convertLocalToSceneCoordinates(pTouchAreaLocalX, pTouchAreaLocalY));					
			}
		}
		return true;
	}
}
