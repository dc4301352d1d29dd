/*
 * Attaching this view adds a left button to Scene30, a bottom button back to Scene26, and a narrow
 * portal near the right edge. That portal spans x about 593 to 703 and leads to Scene28.
 */
package com.solvetro.spymissions.scenes.list.mission2;

import com.solvetro.spymissions.objects.SceneNavigateButton;
import com.solvetro.spymissions.objects.basic.Portal;
import com.solvetro.spymissions.scenes.BaseScene;

public class Scene27 extends BaseScene {

	@Override
	public void onAttached() {

		// === BUTTONS DEFINITION ===
		attachChild(new SceneNavigateButton(SceneNavigateButton.LEFT, Scene30.class));
		attachChild(new SceneNavigateButton(SceneNavigateButton.BOTTOM, Scene26.class));
		
		// === PORTAL ===
		attachChild(new Portal(0, 0, new float[]{593, 480, 0, 601, 155, 0, 703, 130, 0, 693, 480, 0}, Scene28.class));
		
		super.onAttached();
	}
	
}
