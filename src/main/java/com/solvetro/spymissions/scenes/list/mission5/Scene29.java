/*
 * Mission 5 view whose only control is a bottom navigation button back to Scene22, attached before
 * the base class handling.
 */
package com.solvetro.spymissions.scenes.list.mission5;

import com.solvetro.spymissions.objects.SceneNavigateButton;
import com.solvetro.spymissions.scenes.BaseScene;

public class Scene29 extends BaseScene
{
	public Scene29()
	{
	}
	
	// mission 5
	
	@Override
	public void onAttached()
	{
		attachChild(new SceneNavigateButton(SceneNavigateButton.BOTTOM,
												Scene22.class));
		super.onAttached();
	}
	
	
}
