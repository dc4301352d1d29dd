/*
 * Sets up one mission 7 view with no state of its own: left and right arrows lead to Scene16 and
 * Scene8, and three polygon portals lead to Scene2, Scene5 and Scene7.
 */
package com.solvetro.spymissions.scenes.list.mission7;

import com.solvetro.spymissions.objects.SceneNavigateButton;
import com.solvetro.spymissions.objects.basic.Portal;
import com.solvetro.spymissions.scenes.BaseScene;

public class Scene1 extends BaseScene {

	@Override
	public void onAttached() {
		attachChild(new SceneNavigateButton(SceneNavigateButton.RIGHT, Scene8.class));
		attachChild(new SceneNavigateButton(SceneNavigateButton.LEFT, Scene16.class));
		
		// Each float array is a flat list of x,y pairs, so four pairs make a four-cornered tap
		// area.
		attachChild(new Portal(Portal.getPolygonBufferData(new float[]{201, 342, 199, 123, 264, 126, 265, 332}), Scene2.class));
		attachChild(new Portal(Portal.getPolygonBufferData(new float[]{398, 270, 455, 271, 452, 246, 401, 245}), Scene5.class));
		attachChild(new Portal(Portal.getPolygonBufferData(new float[]{622, 326, 623, 246, 730, 250, 731, 329}), Scene7.class));

        // super.onAttached() runs only after every child is attached.
        super.onAttached();
	}

}
