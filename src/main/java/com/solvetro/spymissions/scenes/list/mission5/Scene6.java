/*
 * Close-up view with a bottom button back to Scene4. While the box has not been opened, it also
 * has a portal over the box leading to Scene23.
 */
package com.solvetro.spymissions.scenes.list.mission5;

import com.solvetro.spymissions.managers.PreferencesManager;
import com.solvetro.spymissions.objects.SceneNavigateButton;
import com.solvetro.spymissions.objects.basic.Portal;
import com.solvetro.spymissions.scenes.BaseScene;

public class Scene6 extends BaseScene
{
	public Scene6()
	{
	}
	
	@Override
	public void onAttached()
	{
		attachChild(new SceneNavigateButton(SceneNavigateButton.BOTTOM,
				Scene4.class));
		

		// An unset flag counts as not opened, so a fresh game shows the portal; once the flag is
		// true, the area is not added at all.
		if (!PreferencesManager.getBoolean("mission5Box.isOpened", false))
		{
			attachChild(new Portal(Portal.getPolygonBufferData(new float[]
						{
								228,		252,		// A
								202,		194,		// B
								321,		176,		// C
								354,		232			// D
						}),
						Scene23.class));//box
		}
		
		super.onAttached();
	}
}
