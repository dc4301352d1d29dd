/*
 * A view used only for moving around: attaching it adds a bottom button to Scene12, a right button
 * to Scene21 and a left button to Scene23.
 */
package com.solvetro.spymissions.scenes.list.mission2;

import com.solvetro.spymissions.objects.SceneNavigateButton;
import com.solvetro.spymissions.scenes.BaseScene;

public class Scene20 extends BaseScene {

	@Override
	public void onAttached() {

		// === BUTTONS DEFINITION ===
		attachChild(new SceneNavigateButton(SceneNavigateButton.BOTTOM, Scene12.class));
		attachChild(new SceneNavigateButton(SceneNavigateButton.RIGHT, Scene21.class));
		attachChild(new SceneNavigateButton(SceneNavigateButton.LEFT, Scene23.class));

		super.onAttached();
	}
	
}
