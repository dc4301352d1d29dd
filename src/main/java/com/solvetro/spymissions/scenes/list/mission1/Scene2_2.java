/*
 * Shows the notebook; the bottom button returns to Scene2_1, and the right button moves to
 * Scene2_3, whose left button comes back here.
 */
package com.solvetro.spymissions.scenes.list.mission1;

import com.solvetro.spymissions.objects.SceneNavigateButton;
import com.solvetro.spymissions.objects.mission1.scene2_2.Notebook;
import com.solvetro.spymissions.scenes.BaseScene;

public class Scene2_2 extends BaseScene {

	@Override
	public void onAttached() {

		attachChild(new SceneNavigateButton(SceneNavigateButton.BOTTOM, Scene2_1.class));
		attachChild(new SceneNavigateButton(SceneNavigateButton.RIGHT, Scene2_3.class));

		attachChild(new Notebook());

		super.onAttached();

	}

}
