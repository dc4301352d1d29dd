/*
 * Acts as a junction after the fence: two polygon portals open Scene19 and Scene29, and buttons
 * lead left to Scene13, right to Scene25 and back down to Scene10.
 */
package com.solvetro.spymissions.scenes.list.mission3;

import com.solvetro.spymissions.objects.SceneNavigateButton;
import com.solvetro.spymissions.objects.basic.Portal;
import com.solvetro.spymissions.scenes.BaseScene;

public class Scene12 extends BaseScene {
	@Override
	public void onAttached() {
		// Each polygon array holds four x, y corner pairs in scene coordinates.
		attachChild(new Portal(Portal.getPolygonBufferData(new float[] {263, 198, 422, 201, 420, 314, 265, 311}), Scene19.class));
		attachChild(new Portal(Portal.getPolygonBufferData(new float[] {671, 338, 682, 194, 753, 188, 755, 338}), Scene29.class));
		attachChild(new SceneNavigateButton(SceneNavigateButton.LEFT, Scene13.class));
		attachChild(new SceneNavigateButton(SceneNavigateButton.RIGHT, Scene25.class));
		attachChild(new SceneNavigateButton(SceneNavigateButton.BOTTOM, Scene10.class));
		super.onAttached();
	}
}
