/*
 * Builds a mission 5 scene with a bottom button back to Scene1 and one portal leading to the
 * Scene18 keypad.
 */
package com.solvetro.spymissions.scenes.list.mission5;

import com.solvetro.spymissions.objects.SceneNavigateButton;
import com.solvetro.spymissions.objects.basic.Portal;
import com.solvetro.spymissions.scenes.BaseScene;

public class Scene17 extends BaseScene {
	@Override
	public void onAttached() {
		attachChild(new SceneNavigateButton(SceneNavigateButton.BOTTOM, Scene1.class));
		attachChild(new Portal(Portal.getPolygonBufferData(new float[]{
				203, 88,
				379, 85,
				378, 240,
				204, 242}), Scene18.class));
		super.onAttached();
	}
}
