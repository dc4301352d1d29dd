/*
 * Scene23's left button leads here while the door is locked. Attaching it adds a bottom button
 * back to Scene23 and a portal to Scene34 covering roughly x 262 to 513 and y 91 to 419.
 */
package com.solvetro.spymissions.scenes.list.mission2;

import com.solvetro.spymissions.objects.SceneNavigateButton;
import com.solvetro.spymissions.objects.basic.Portal;
import com.solvetro.spymissions.scenes.BaseScene;

public class Scene25 extends BaseScene {

	@Override
	public void onAttached() {

		// === BUTTONS DEFINITION ===
		attachChild(new SceneNavigateButton(SceneNavigateButton.BOTTOM, Scene23.class));

		// === PORTAL ===
		attachChild(new Portal(0, 0, new float[]{262, 419, 0, 267, 91, 0, 513, 93, 0, 511, 414, 0}, Scene34.class));
		
		super.onAttached();
	}
	
}
