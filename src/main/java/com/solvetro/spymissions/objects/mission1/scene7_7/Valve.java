/*
 * A valve sprite gated by the boolean preference that Pipe clears once all pipes line up. While
 * the flag is true, a released touch shows a locked message at the touch point. Otherwise it spins
 * the sprite a full turn over two seconds, plays the "toilet" sound, and stores
 * GameConfig.TRASH_CONTAINER_ID under the scene7_1 water container key.
 */
package com.solvetro.spymissions.objects.mission1.scene7_7;

import com.solvetro.spymissions.GameConfig;
import com.solvetro.spymissions.R;
import com.solvetro.spymissions.helpers.ResourcesHelper;
import com.solvetro.spymissions.managers.PreferencesManager;
import com.solvetro.spymissions.managers.ResourcesManager;
import com.solvetro.spymissions.ui.UserInterface;

import org.andengine.entity.modifier.RotationModifier;
import org.andengine.entity.sprite.Sprite;
import org.andengine.input.touch.TouchEvent;
import org.andengine.opengl.texture.region.ITextureRegion;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

public class Valve extends Sprite
{
	private static final String VALVE_LOCKING_STATUS_KEY = "scene7_7.valve.isLocked";
	private static final String WATER_CONTAINER_ID_KEY = "scene7_1.water.container.id";
	
	public Valve(float pX, float pY, ITextureRegion pTextureRegion, VertexBufferObjectManager pVertexBufferObjectManager)
	{
		super(pX, pY, pTextureRegion, pVertexBufferObjectManager);
	}
	
	@Override
	public boolean onAreaTouched(TouchEvent pSceneTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY) {
		if(pSceneTouchEvent.isActionUp())
		{
			// The default of false means the valve behaves as unlocked when nothing has been
			// stored under the key.
			if(PreferencesManager.getBoolean(VALVE_LOCKING_STATUS_KEY, false))
			{
				UserInterface.showMessage(ResourcesHelper.getMessage(R.string.scene7_7_valve_msg1), this.convertLocalToSceneCoordinates(pTouchAreaLocalX, pTouchAreaLocalY));
			}
			else
			{
				// The RotationModifier arguments are a duration of 2 seconds and angles from 0 to
				// 360 degrees, so the valve makes one full turn.
				this.registerEntityModifier(new RotationModifier(2, 0, 360));
				ResourcesManager.getInstance().getSound("toilet").play();
				// This is written on every unlocked tap, not only the first.
				PreferencesManager.setInteger(WATER_CONTAINER_ID_KEY, GameConfig.TRASH_CONTAINER_ID);
			}
		}
		
		return true;
	}
}
