/*
 * A rotatable pipe tile for a puzzle in which every Pipe sibling must reach its required angle.
 * Each released touch rotates this pipe by 90 degrees, wrapping to 0 past a per-type maximum, then
 * scans all children of the parent. If every Pipe among them is valid, it clears the valve-lock
 * preference that Valve reads and shows a message.
 */
package com.solvetro.spymissions.objects.mission1.scene7_7;

import com.solvetro.spymissions.GameRegistry;
import com.solvetro.spymissions.R;
import com.solvetro.spymissions.helpers.ResourcesHelper;
import com.solvetro.spymissions.managers.PreferencesManager;
import com.solvetro.spymissions.managers.ResourcesManager;
import com.solvetro.spymissions.ui.UserInterface;

import java.util.HashMap;

import org.andengine.entity.IEntity;
import org.andengine.entity.sprite.TiledSprite;
import org.andengine.input.touch.TouchEvent;
import org.andengine.opengl.texture.region.TiledTextureRegion;

public class Pipe extends TiledSprite
{
	public static final int PIPE_TYPE_STRAIGHT = 0;
	public static final int PIPE_TYPE_TURNED = 1;
	/**
	 * This holds the largest angle each type may keep before wrapping. Starting from 0, straight
	 * pipes cycle 0, 90 and turned pipes cycle 0, 90, 180, 270.
	 */
	private static final HashMap<Integer, Integer> rotations;
	
	static
	{
		rotations = new HashMap<Integer, Integer>(){{
			put(PIPE_TYPE_STRAIGHT, 90);
			put(PIPE_TYPE_TURNED, 270);
		}};
	}

	private static final String REGION = "scene7_7PipesParts";
	private static final String VALVE_LOCKING_STATUS_KEY = "scene7_7.valve.isLocked";
	
	private float currentAngle;
	private float requiredAngle;
	private int currentPipeType;
	
	public Pipe(float pX, float pY, int pipeType, float currentAngle, float requiredAngle)
	{
		super(pX, pY, (TiledTextureRegion) ResourcesManager.getInstance().getRegion(REGION), GameRegistry.getInstance().getEngine().getVertexBufferObjectManager());
		
		this.currentAngle = currentAngle;
		this.requiredAngle = requiredAngle;
		this.setRotation(currentAngle);
		// The pipe type doubles as the tile index in the pipe-parts region, so type 0 shows tile 0
		// and type 1 shows tile 1.
		this.setCurrentTileIndex(pipeType);
		this.currentPipeType = pipeType;
	}
	
	@Override
	public boolean onAreaTouched(TouchEvent pSceneTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY) {
		if(pSceneTouchEvent.isActionUp())
		{
			this.rotate();
			
			boolean isAllPipesValid = true;
			
			for(int i = 0; i < this.getParent().getChildCount(); i++)
			{
				IEntity child = this.getParent().getChildByIndex(i);
				// The exact class comparison skips other children and any Pipe subclass. The loop
				// does not stop at the first invalid pipe, but the result is the same.
				if(child.getClass() == Pipe.class && !((Pipe)child).isValid())
				{
					isAllPipesValid = false;
				}
			}
			
			// Any tap that leaves all pipes valid clears the flag and shows the message again, not
			// just the first.
			if(isAllPipesValid)
			{
				PreferencesManager.setBoolean(VALVE_LOCKING_STATUS_KEY, false);
				UserInterface.showMessage(ResourcesHelper.getMessage(R.string.scene7_7_msg1));
			}
		}
		
		return true;
	}

	private void rotate()
	{
		currentAngle += 90;
		
		// For example, a straight pipe at 90 becomes 180, which exceeds 90, so it resets to 0.
		if(currentAngle > rotations.get(currentPipeType))
		{
			currentAngle = 0;
		}
		
		this.setRotation(currentAngle);
		ResourcesManager.getInstance().getSound("pipe").play();
	}
	
	private boolean isValid()
	{
		// A required angle of 45 makes the pipe count as valid at any current angle. Otherwise
		// this is an exact float match against the running angle.
		return requiredAngle == currentAngle || (requiredAngle == 45);
	}
}
