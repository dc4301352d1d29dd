/*
 * Shows the first diary page: a tilted page image, the diary background and the intro text.
 * Releasing a finger anywhere on the scene then moves on to Scene1.
 */
package com.solvetro.spymissions.scenes.list.mission5;

import com.solvetro.spymissions.R;
import com.solvetro.spymissions.helpers.ResourcesHelper;
import com.solvetro.spymissions.managers.ResourcesManager;
import com.solvetro.spymissions.managers.ScenesManager;
import com.solvetro.spymissions.scenes.BaseScene;

import org.andengine.entity.scene.IOnSceneTouchListener;
import org.andengine.entity.scene.Scene;
import org.andengine.entity.sprite.Sprite;
import org.andengine.entity.text.AutoWrap;
import org.andengine.entity.text.Text;
import org.andengine.input.touch.TouchEvent;

public class Scene30 extends BaseScene
{
	public Scene30()
	{
	}
	
	// diary first page
	// mission 5
	
	@Override
	public void onAttached()
	{
		Sprite sprite = new Sprite(100, 50, 
						ResourcesManager.getInstance().getRegion("mission5Diary1"), 
												getVBOM());
		
		// Rotation is in degrees and tilts the page slightly; the text below uses the same angle,
		// so both lean together.
		sprite.setRotation(4.7f);
		attachChild(sprite);
		
		 // Children are layered in the order they are attached, so this background comes after the
		 // page image.
		 sprite = new Sprite(0, 0, 
						ResourcesManager.getInstance().getRegion("diaryBackground"), 
												getVBOM());
		
		
		attachChild(sprite);
		
		Text text = new Text(444, 85,
						ResourcesManager.getInstance().getFont("fontNormal"),
				ResourcesHelper.getMessage(R.string.mission5_intro1), 
											getVBOM());
			
		// Wraps by whole words at 240 pixels; invalidateText lays the string out again so the wrap
		// settings apply before it is shown.
		text.setAutoWrap(AutoWrap.WORDS);
		text.setAutoWrapWidth(240);
		text.invalidateText();
				
		text.setRotation(4.7f);
		attachChild(text);
		
		
		// A scene-wide listener reacts to taps anywhere, not only on registered touch areas.
		setOnSceneTouchListener(new IOnSceneTouchListener()
		{
			
			@Override
			public boolean onSceneTouchEvent(Scene pScene, TouchEvent pSceneTouchEvent)
			{
				if (pSceneTouchEvent.isActionUp())
				{
					ScenesManager.getInstance().showScene(Scene1.class);
				}
				return true;
			}
		});

	}
}
