/*
 * Builds a mission 4 scene that returns to Scene5 from its bottom button and has one large portal
 * leading to Scene17.
 */
package com.solvetro.spymissions.scenes.list.mission4;

import com.solvetro.spymissions.objects.SceneNavigateButton;
import com.solvetro.spymissions.objects.basic.Portal;
import com.solvetro.spymissions.scenes.BaseScene;

public class Scene6 extends BaseScene {
	@Override
	public void onAttached() {
		attachChild(new SceneNavigateButton(SceneNavigateButton.BOTTOM, Scene5.class));
		attachChild(new Portal(Portal.getPolygonBufferData(new float[]{
				137, 405,
				131, 9,
				702, 13,
				692, 408}), Scene17.class));
		super.onAttached();
	}
}
