/*
 * Attaching this view adds a bottom button back to Scene20 and a portal to Scene22. The portal's
 * polygon spans x 0 to 120 and y 207 to 363 on the left edge.
 */
package com.solvetro.spymissions.scenes.list.mission2;

import com.solvetro.spymissions.objects.SceneNavigateButton;
import com.solvetro.spymissions.objects.basic.Portal;
import com.solvetro.spymissions.scenes.BaseScene;

public class Scene21 extends BaseScene {

	@Override
	public void onAttached() {

		// === BUTTONS DEFINITION ===
		attachChild(new SceneNavigateButton(SceneNavigateButton.BOTTOM, Scene20.class));

		// === PORTAL ===
		attachChild(new Portal(0, 0, new float[]{0, 207, 0, 120, 207, 0, 120, 363, 0, 0, 363, 0}, Scene22.class));
		
		super.onAttached();
	}
	
}
