/*
 * Shows one polygon portal into Scene18, where the switch puzzle is, and a bottom button back to
 * Scene13.
 */
package com.solvetro.spymissions.scenes.list.mission3;

import com.solvetro.spymissions.objects.SceneNavigateButton;
import com.solvetro.spymissions.objects.basic.Portal;
import com.solvetro.spymissions.scenes.BaseScene;

public class Scene17 extends BaseScene {

	@Override
	public void onAttached() {
		attachChild(new Portal(Portal.getPolygonBufferData(new float[] {179, 89, 325, 83, 329, 162, 180, 170}), Scene18.class));
		attachChild(new SceneNavigateButton(SceneNavigateButton.BOTTOM, Scene13.class));
		super.onAttached();
	}

}
