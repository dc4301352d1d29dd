/*
 * Navigation-only view whose bottom button returns to Scene3_2.
 */
package com.solvetro.spymissions.scenes.list.mission1;

import com.solvetro.spymissions.objects.SceneNavigateButton;
import com.solvetro.spymissions.scenes.BaseScene;

public class Scene3_5 extends BaseScene {

	@Override
	public void onAttached() {

		attachChild(new SceneNavigateButton(SceneNavigateButton.BOTTOM, Scene3_2.class));

		super.onAttached();

	}

}
