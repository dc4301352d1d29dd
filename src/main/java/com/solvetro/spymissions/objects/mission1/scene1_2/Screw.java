/*
 * Handles taps on one of the two screws holding the electrical panel shut. With the screwdriver
 * active, a tap records that screw as moved to the trash container, removes it from the scene and,
 * once both screw keys hold the trash id, clears the lock flag that ElectricalPanel reads; any
 * other tap only shows a hint.
 */
package com.solvetro.spymissions.objects.mission1.scene1_2;

import com.solvetro.spymissions.GameConfig;
import com.solvetro.spymissions.R;
import com.solvetro.spymissions.helpers.ResourcesHelper;
import com.solvetro.spymissions.managers.PreferencesManager;
import com.solvetro.spymissions.objects.mission1.scene4_1.Screwdriver;
import com.solvetro.spymissions.ui.UserInterface;

import org.andengine.entity.sprite.Sprite;
import org.andengine.input.touch.TouchEvent;
import org.andengine.opengl.texture.region.ITextureRegion;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

public class Screw extends Sprite 
{
	/**
	 * Same key string as in ElectricalPanel, which is how the two classes share the lock state.
	 */
	private static final String LOCKING_STATUS_KEY = "scene1_2.electricalPanel.isLocked";
	private static final String SCREW1_CONTAINER_ID_KEY = "scene1_2.electricalPanel.screw1.container.id";
	private static final String SCREW2_CONTAINER_ID_KEY = "scene1_2.electricalPanel.screw2.container.id";
	
	public Screw(
			float pX,
			float pY,
			ITextureRegion pTextureRegion,
			VertexBufferObjectManager pVertexBufferObjectManager)
	{
		super(pX, pY, pTextureRegion, pVertexBufferObjectManager);
	}
	
	@Override
	public boolean onAreaTouched(TouchEvent pSceneTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY)
	{
		if (pSceneTouchEvent.isActionUp())
		{
			//Check if the active object is a screwdriver.
			if (UserInterface.getActiveInventoryItem() == Screwdriver.class)
			{
				//Hide the screw and mark it as removed.
				if (getY() < GameConfig.CAMERA_HEIGHT/2)
				{
					PreferencesManager.setInteger(SCREW1_CONTAINER_ID_KEY, GameConfig.TRASH_CONTAINER_ID);
				}
				else
				{
					PreferencesManager.setInteger(SCREW2_CONTAINER_ID_KEY, GameConfig.TRASH_CONTAINER_ID);
				}
				detachSelf();
				UserInterface.showMessage(ResourcesHelper.getMessage(R.string.scene1_2_electricalPanel_screw_msg2), this.convertLocalToSceneCoordinates(pTouchAreaLocalX, pTouchAreaLocalY));
				// Both keys default to 0 when unset, so the panel unlocks only after each screw
				// has been taken off, in either order.
				if (PreferencesManager.getInteger(SCREW1_CONTAINER_ID_KEY, 0).equals(GameConfig.TRASH_CONTAINER_ID) &&
						PreferencesManager.getInteger(SCREW2_CONTAINER_ID_KEY, 0).equals(GameConfig.TRASH_CONTAINER_ID))
				{
					//Both screws are taken off, unlock the electrical panel.
					PreferencesManager.setBoolean(LOCKING_STATUS_KEY, false);
				}
			}
			else
			{
				UserInterface.showMessage(ResourcesHelper.getMessage(R.string.scene1_2_electricalPanel_screw_msg1), this.convertLocalToSceneCoordinates(pTouchAreaLocalX, pTouchAreaLocalY));
			}
		}
		return true;
	}
}
