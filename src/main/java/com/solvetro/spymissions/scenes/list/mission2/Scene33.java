/*
 * A dead-end view whose only control is a bottom button returning to Scene7.
 */
package com.solvetro.spymissions.scenes.list.mission2;

import com.solvetro.spymissions.objects.SceneNavigateButton;
import com.solvetro.spymissions.scenes.BaseScene;

public class Scene33 extends BaseScene {

	@Override
	public void onAttached() {

		// === BUTTONS DEFINITION ===
		attachChild(new SceneNavigateButton(SceneNavigateButton.BOTTOM, Scene7.class));
		
		super.onAttached();
	}
	
}
