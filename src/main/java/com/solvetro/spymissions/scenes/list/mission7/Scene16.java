/*
 * Sets up a mission 7 view with left and right arrows to Scene12 and Scene1 and a portal to
 * Scene17.
 */
package com.solvetro.spymissions.scenes.list.mission7;

import com.solvetro.spymissions.objects.SceneNavigateButton;
import com.solvetro.spymissions.objects.basic.Portal;
import com.solvetro.spymissions.scenes.BaseScene;

public class Scene16 extends BaseScene {

	@Override
	public void onAttached() {
		attachChild(new SceneNavigateButton(SceneNavigateButton.LEFT, Scene12.class));
		attachChild(new SceneNavigateButton(SceneNavigateButton.RIGHT, Scene1.class));
		
		attachChild(new Portal(Portal.getPolygonBufferData(new float[]{318, 310, 317, 94, 505, 68, 504, 333}), Scene17.class));

        super.onAttached();
	}

}
