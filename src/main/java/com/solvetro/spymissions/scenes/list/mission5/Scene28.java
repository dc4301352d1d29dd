/*
 * Shows the safe interior, whose only control is a bottom button back to Scene2, added before the
 * base attach handling runs.
 */
package com.solvetro.spymissions.scenes.list.mission5;

import com.solvetro.spymissions.objects.SceneNavigateButton;
import com.solvetro.spymissions.scenes.BaseScene;

public class Scene28 extends BaseScene
{
	public Scene28()
	{
	}
	
	// safe interior
	// mission 5
	@Override
	public void onAttached()
	{		
		attachChild(new SceneNavigateButton(SceneNavigateButton.BOTTOM,
												Scene2.class));
		super.onAttached();
	}
}
