/*
 * Scene with a bottom button back to Scene4 and a touchable four-corner area that opens Scene6.
 */
package com.solvetro.spymissions.scenes.list.mission2;

import com.solvetro.spymissions.objects.SceneNavigateButton;
import com.solvetro.spymissions.objects.basic.Portal;
import com.solvetro.spymissions.scenes.BaseScene;

public class Scene5 extends BaseScene {

	@Override
	public void onAttached() {
		attachChild(new SceneNavigateButton(SceneNavigateButton.BOTTOM, Scene4.class));
		// Corners are x, y, z triples given in scene coordinates.
		attachChild(new Portal(0, 0, new float[]{ 381, 431, 0, 369, 208, 0, 585, 180, 0, 570,
				374, 0 }, Scene6.class));
		super.onAttached();
	}
}
