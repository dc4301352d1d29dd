/*
 * Close-up view with a bottom button back to Scene4 and a wide poster area that leads to Scene24
 * and plays a tearing sound when tapped.
 */
package com.solvetro.spymissions.scenes.list.mission5;

import com.solvetro.spymissions.managers.PreferencesManager;
import com.solvetro.spymissions.managers.ResourcesManager;
import com.solvetro.spymissions.objects.SceneNavigateButton;
import com.solvetro.spymissions.objects.basic.Portal;
import com.solvetro.spymissions.scenes.BaseScene;

import org.andengine.input.touch.TouchEvent;

public class Scene8 extends BaseScene
{
	public Scene8()
	{
	}
	
	@Override
	public void onAttached()
	{
		attachChild(new SceneNavigateButton(SceneNavigateButton.BOTTOM,
				Scene4.class));

		// if box is opened
		if (PreferencesManager.getBoolean("mission5Box.isOpened", true))
		{
			// The outline spans x 104 to 683 and y 127 to 239, covering nearly the full width of
			// the view.
			attachChild(new Portal(Portal.getPolygonBufferData(new float[]
					{
							117,		239,		// A
							104,		127,		// B
							683,		127,		// C
							670,		238			// D
					}),
					Scene24.class)
			{
				@Override
				public boolean onAreaTouched(TouchEvent pSceneTouchEvent,
						float pTouchAreaLocalX, float pTouchAreaLocalY)
				{
					// The tear sound plays on lift, before the base portal handling.
					if (pSceneTouchEvent.isActionUp()) {
						ResourcesManager.getInstance().getSound("tear").play();
					}
					
					// Every action is passed on, so the base portal's navigation to Scene24 and
					// its return value stay as for a plain portal.
					return super.onAreaTouched(pSceneTouchEvent, pTouchAreaLocalX,
												pTouchAreaLocalY);
				}
			});//poster
		}
		
		super.onAttached();
	}
}
