/*
 * Navigation-only view with three buttons: bottom to Scene1, top to Scene1_6 and right to
 * Scene1_4; Scene1_6's bottom button returns here.
 */
package com.solvetro.spymissions.scenes.list.mission1;

import com.solvetro.spymissions.objects.SceneNavigateButton;
import com.solvetro.spymissions.scenes.BaseScene;

public class Scene1_5 extends BaseScene {

	@Override
	public void onAttached() {

		attachChild(new SceneNavigateButton(SceneNavigateButton.BOTTOM, Scene1.class));
		attachChild(new SceneNavigateButton(SceneNavigateButton.TOP, Scene1_6.class));
		attachChild(new SceneNavigateButton(SceneNavigateButton.RIGHT, Scene1_4.class));

		super.onAttached();

	}

}
