/*
 * Navigation-only view: bottom goes to Scene1_5 and right to Scene1_4, and both of those have a
 * button leading back here.
 */
package com.solvetro.spymissions.scenes.list.mission1;

import com.solvetro.spymissions.objects.SceneNavigateButton;
import com.solvetro.spymissions.scenes.BaseScene;

public class Scene1_6 extends BaseScene {

	@Override
	public void onAttached() {

		attachChild(new SceneNavigateButton(SceneNavigateButton.BOTTOM, Scene1_5.class));
		attachChild(new SceneNavigateButton(SceneNavigateButton.RIGHT, Scene1_4.class));
		super.onAttached();

	}

}
