/*
 * Scene with a right-hand button back to Scene3 and a touchable four-corner area that leads to
 * Scene5.
 */
package com.solvetro.spymissions.scenes.list.mission2;

import com.solvetro.spymissions.objects.SceneNavigateButton;
import com.solvetro.spymissions.objects.basic.Portal;
import com.solvetro.spymissions.scenes.BaseScene;

public class Scene4 extends BaseScene {

	@Override
	public void onAttached() {
		attachChild(new SceneNavigateButton(SceneNavigateButton.RIGHT, Scene3.class));
		// Corner points are x, y, z triples in scene coordinates, with the portal at the origin.
		attachChild(new Portal(0, 0, new float[]{ 312, 378, 0, 292, 203, 0, 473, 202, 0, 471, 364, 0 },
				Scene5.class));
		super.onAttached();
	}
}
