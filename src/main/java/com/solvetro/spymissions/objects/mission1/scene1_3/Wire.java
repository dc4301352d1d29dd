/*
 * Models one wire of a colour puzzle: while the stored power flag is off, each released tap moves
 * the wire's tile through red, yellow, blue, green and grey. After every tap, all wires in the
 * parent scene are compared with their required colours, and when each matches, power is switched
 * on and a message is shown, which also stops further colour changes.
 */
package com.solvetro.spymissions.objects.mission1.scene1_3;

import com.solvetro.spymissions.GameRegistry;
import com.solvetro.spymissions.R;
import com.solvetro.spymissions.helpers.ResourcesHelper;
import com.solvetro.spymissions.managers.PreferencesManager;
import com.solvetro.spymissions.managers.ResourcesManager;
import com.solvetro.spymissions.ui.UserInterface;

import org.andengine.entity.scene.Scene;
import org.andengine.entity.sprite.TiledSprite;
import org.andengine.input.touch.TouchEvent;
import org.andengine.opengl.texture.region.TiledTextureRegion;

public class Wire extends TiledSprite
{
	public static int COLOR_RED = 0;
	public static int COLOR_YELLOW = 1;
	public static int COLOR_BLUE = 2;
	public static int COLOR_GREEN = 3;
	public static int COLOR_GREY = 4;
	
	private static final String POWER_STATUS_KEY = "game.isPowerOn";
	private static final String TEXTURE_REGION_ID = "scene1_3Wires";

	private int currentColor;
	private int requiredColor;

	public Wire(float pX, float pY, int requiredColor)
	{
		//Set grey as the starting point.
		super(pX, pY, (TiledTextureRegion)ResourcesManager.getInstance().getRegion(TEXTURE_REGION_ID), GameRegistry.getInstance().getEngine().getVertexBufferObjectManager());
		// The colour constants double as tile indices in the wire texture, so the stored colour
		// and the shown tile stay in step.
		this.currentColor = COLOR_GREY;
		this.setCurrentTileIndex(currentColor);
		
		//Set the color required to complete the puzzle.
		this.setRequiredColor(requiredColor);
	}
	
	@Override
	public boolean onAreaTouched(TouchEvent pSceneTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY)
	{
		if (pSceneTouchEvent.isActionUp())
		{
			changeColor();
			checkPowerStatus();
		}
		return true;
	}
	
	private void changeColor()
	{
		//Allow color change only if power is off.
		if (!PreferencesManager.getBoolean(POWER_STATUS_KEY, true))
		{
			Integer color = getCurrentColor();
			color++;
			// Wraps after grey: colour 4 plus one gives 5, which is reset to 0, red.
			if (color > Wire.COLOR_GREY)
			{
				color = Wire.COLOR_RED;
			}
			this.setCurrentTileIndex(color);
			this.setCurrentColor(color);
		}
	}
	
	private void checkPowerStatus()
	{
		// Assumes the wire is attached directly to a Scene; any other parent fails this cast.
		final Scene scene = (Scene)getParent();
		Boolean isPuzzleComplete = true;
		for (int childIndex = 0; childIndex < scene.getChildCount(); childIndex++)
		{
			// Exact class comparison, so only Wire children of the scene take part in the check.
			if (scene.getChildByIndex(childIndex).getClass() == Wire.class)
			{
				Wire child = (Wire)scene.getChildByIndex(childIndex);
				if (child.getCurrentColor() != child.getRequiredColor())
				{
					isPuzzleComplete = false;
				}
			}
		}
		if (isPuzzleComplete)
		{
			PreferencesManager.setBoolean(POWER_STATUS_KEY, true);
			UserInterface.showMessage(ResourcesHelper.getMessage(R.string.scene1_3_electricalPanel_msg1));
		}
	}
	
	public int getCurrentColor() {
		return currentColor;
	}

	public void setCurrentColor(int currentColor) {
		this.currentColor = currentColor;
	}

	public int getRequiredColor() {
		return requiredColor;
	}

	public void setRequiredColor(int requiredColor) {
		this.requiredColor = requiredColor;
	}
}
