/*
 * Makes a four-cornered red touch area over the electrical panel that, on release, either shows a
 * refusal message or plays a sound and opens the next scene, depending on a stored lock flag.
 * Screw clears that flag under the same key once both screws are gone, so the panel stays shut
 * until then.
 */
package com.solvetro.spymissions.objects.mission1.scene1_2;

import com.solvetro.spymissions.R;
import com.solvetro.spymissions.helpers.ResourcesHelper;
import com.solvetro.spymissions.managers.PreferencesManager;
import com.solvetro.spymissions.managers.ResourcesManager;
import com.solvetro.spymissions.managers.ScenesManager;
import com.solvetro.spymissions.objects.Polygon;
import com.solvetro.spymissions.scenes.list.mission1.Scene1_3;
import com.solvetro.spymissions.ui.UserInterface;

import org.andengine.input.touch.TouchEvent;
import org.andengine.util.color.Color;

public class ElectricalPanel extends Polygon
{	
	private static final String LOCKING_STATUS_KEY = "scene1_2.electricalPanel.isLocked";
	
	//4 sided, each having: x, y, packed color
	private static float[] mBufferData = {195, 19,  Color.RED_ABGR_PACKED_FLOAT, 
		630, 19,  Color.RED_ABGR_PACKED_FLOAT, 
		630, 460,  Color.RED_ABGR_PACKED_FLOAT, 
		193, 460,  Color.RED_ABGR_PACKED_FLOAT}; 
	
	public ElectricalPanel()
	{
		super(0, 0, mBufferData);
	}
	
	@Override
	public boolean onAreaTouched(TouchEvent pSceneTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY)
	{
		if (pSceneTouchEvent.isActionUp())
		{
			// A missing flag counts as locked, so a fresh game starts with the panel closed.
			if (PreferencesManager.getBoolean(LOCKING_STATUS_KEY, true))
			{
				UserInterface.showMessage(ResourcesHelper.getMessage(R.string.scene1_2_electricalPanel_msg1), this.convertLocalToSceneCoordinates(pTouchAreaLocalX, pTouchAreaLocalY));
			}
			else
			{
				//Scene switch - success.
				ResourcesManager.getInstance().getSound("scene1Box").play();
				ScenesManager.getInstance().showScene(Scene1_3.class);			}
		}
		// Returns true on every touch phase, so the event counts as handled even though only the
		// release acts.
		return true;
	}
}
