/*
 * Sets up a mission 7 view with left and right arrows to Scene8 and Scene16 and a portal to
 * Scene13.
 */
package com.solvetro.spymissions.scenes.list.mission7;

import com.solvetro.spymissions.managers.PreferencesManager;
import com.solvetro.spymissions.objects.SceneNavigateButton;
import com.solvetro.spymissions.objects.basic.Portal;
import com.solvetro.spymissions.scenes.BaseScene;

public class Scene12 extends BaseScene {

	@Override
	public void onAttached() {
		attachChild(new SceneNavigateButton(SceneNavigateButton.LEFT, Scene8.class));
		attachChild(new SceneNavigateButton(SceneNavigateButton.RIGHT, Scene16.class));
		
		attachChild(new Portal(Portal.getPolygonBufferData(new float[]{481, 395, 397, 379, 399, 295, 561, 140, 636, 131, 639, 211}), Scene13.class));
		
		// The portal to Scene15 exists only when mission7Water.isFlooded is stored false. Because
		// the default is true, the portal is hidden until that is saved.
		if(!PreferencesManager.getBoolean("mission7Water.isFlooded", true)) {
			attachChild(new Portal(Portal.getPolygonBufferData(new float[]{652, 304, 701, 307, 700, 259, 652, 257}), Scene15.class));
		}

        super.onAttached();
	}

}
