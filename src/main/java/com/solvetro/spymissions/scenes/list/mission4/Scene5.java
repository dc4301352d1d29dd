/*
 * Builds a mission 4 scene that returns to Scene1 from its bottom button and has one four-corner
 * portal leading to Scene6.
 */
package com.solvetro.spymissions.scenes.list.mission4;

import com.solvetro.spymissions.objects.SceneNavigateButton;
import com.solvetro.spymissions.objects.basic.Portal;
import com.solvetro.spymissions.scenes.BaseScene;

public class Scene5 extends BaseScene {
	@Override
	public void onAttached() {
		attachChild(new SceneNavigateButton(SceneNavigateButton.BOTTOM, Scene1.class));
		attachChild(new Portal(Portal.getPolygonBufferData(new float[]{
				533, 335,
				533, 234,
				665, 241,
				662, 339}), Scene6.class));
		super.onAttached();
	}
}
