/*
 * Close-up view whose only control is a bottom button back to Scene4, attached before the base
 * class handling runs.
 */
package com.solvetro.spymissions.scenes.list.mission5;

import com.solvetro.spymissions.objects.SceneNavigateButton;
import com.solvetro.spymissions.scenes.BaseScene;

public class Scene5 extends BaseScene
{
	public Scene5()
	{
	}
	
	@Override
	public void onAttached()
	{
		attachChild(new SceneNavigateButton(SceneNavigateButton.BOTTOM,
				Scene4.class));
		super.onAttached();
	}
}
