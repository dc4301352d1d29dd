/*
 * Shows the second diary page with the same layout as the first, using different art and text, and
 * marks mission 5 in the game preferences. Each attach writes status 1. A finger release anywhere
 * then returns to the missions list.
 */
package com.solvetro.spymissions.scenes.list.mission5;

import com.solvetro.spymissions.GameConfig;
import com.solvetro.spymissions.R;
import com.solvetro.spymissions.helpers.ResourcesHelper;
import com.solvetro.spymissions.managers.PreferencesManager;
import com.solvetro.spymissions.managers.ResourcesManager;
import com.solvetro.spymissions.managers.ScenesManager;
import com.solvetro.spymissions.scenes.BaseScene;
import com.solvetro.spymissions.scenes.list.MissionsScene;

import org.andengine.entity.scene.IOnSceneTouchListener;
import org.andengine.entity.scene.Scene;
import org.andengine.entity.sprite.Sprite;
import org.andengine.entity.text.AutoWrap;
import org.andengine.entity.text.Text;
import org.andengine.input.touch.TouchEvent;

public class Scene31 extends BaseScene
{
	public Scene31()
	{
	}
	
	// diary second page
	// mission 5
	
	@Override
	public void onAttached()
	{
		Sprite sprite = new Sprite(100, 50, 
						ResourcesManager.getInstance().getRegion("mission5Diary2"), 
												getVBOM());
		
		sprite.setRotation(4.7f);
		attachChild(sprite);
		
		 sprite = new Sprite(0, 0, 
						ResourcesManager.getInstance().getRegion("diaryBackground"), 
												getVBOM());
		
		
		attachChild(sprite);
		
		// Placed and rotated to match the tilted page, wrapping by whole words at 240 pixels;
		// invalidateText applies those settings to the layout.
		Text text = new Text(444, 85,
						ResourcesManager.getInstance().getFont("fontNormal"),
				ResourcesHelper.getMessage(R.string.mission5_intro2), 
											getVBOM());
			
		text.setAutoWrap(AutoWrap.WORDS);
		text.setAutoWrapWidth(240);
		text.invalidateText();
				
		text.setRotation(4.7f);
		attachChild(text);
		
		// record the mission status
		PreferencesManager.getInstance().getPreferences(GameConfig.GAME_PREFERENCES)
										.setInteger("mission5.status", 1);
		
		setOnSceneTouchListener(new IOnSceneTouchListener()
		{
			
			@Override
			public boolean onSceneTouchEvent(Scene pScene, TouchEvent pSceneTouchEvent)
			{
				if (pSceneTouchEvent.isActionUp())
				{
					// Leaves for the missions list on release; other touch actions are consumed
					// with no effect.
					ScenesManager.getInstance().showScene(MissionsScene.class);
				}
				return true;
			}
		});

	}
}
