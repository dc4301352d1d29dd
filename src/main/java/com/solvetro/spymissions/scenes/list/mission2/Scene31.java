/*
 * A view used only for moving around: it adds a bottom button back to Scene30 and a left button to
 * Scene32.
 */
package com.solvetro.spymissions.scenes.list.mission2;

import com.solvetro.spymissions.objects.SceneNavigateButton;
import com.solvetro.spymissions.scenes.BaseScene;

public class Scene31 extends BaseScene {

	@Override
	public void onAttached() {

		// === BUTTONS DEFINITION ===
		attachChild(new SceneNavigateButton(SceneNavigateButton.BOTTOM, Scene30.class));
		attachChild(new SceneNavigateButton(SceneNavigateButton.LEFT, Scene32.class));
		
		super.onAttached();
	}
	
}
