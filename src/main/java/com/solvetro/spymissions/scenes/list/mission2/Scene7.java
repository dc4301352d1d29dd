/*
 * Scene with a left-hand button back to Scene3 and two touchable areas: a larger one leading to
 * Scene8 and a smaller one to its left leading to Scene33.
 */
package com.solvetro.spymissions.scenes.list.mission2;

import com.solvetro.spymissions.objects.SceneNavigateButton;
import com.solvetro.spymissions.objects.basic.Portal;
import com.solvetro.spymissions.scenes.BaseScene;

public class Scene7 extends BaseScene {

	@Override
	public void onAttached() {
		attachChild(new SceneNavigateButton(SceneNavigateButton.LEFT, Scene3.class));
		attachChild(new Portal(0, 0, new float[]{ 200, 187, 0, 330, 195, 0, 330, 371, 0, 200, 369, 0 },
				Scene8.class));
		// This area lies left of the first one and does not overlap it.
		attachChild(new Portal(0, 0, new float[]{ 87, 311, 0, 87, 216, 0, 152, 215, 0, 155, 302, 0 },
				Scene33.class));
		super.onAttached();
	}
}
