/*
 * Navigation-only view: the bottom button goes to Scene2_1 and the left button to Scene2_2.
 */
package com.solvetro.spymissions.scenes.list.mission1;

import com.solvetro.spymissions.objects.SceneNavigateButton;
import com.solvetro.spymissions.scenes.BaseScene;

public class Scene2_3 extends BaseScene {

	@Override
	public void onAttached() {

		attachChild(new SceneNavigateButton(SceneNavigateButton.BOTTOM, Scene2_1.class));
		attachChild(new SceneNavigateButton(SceneNavigateButton.LEFT, Scene2_2.class));

		super.onAttached();

	}

}
