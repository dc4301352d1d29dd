/*
 * Shows the lock; the bottom button returns to Scene1_1, which holds the Scene1_7Portal object.
 */
package com.solvetro.spymissions.scenes.list.mission1;

import com.solvetro.spymissions.objects.SceneNavigateButton;
import com.solvetro.spymissions.objects.mission1.scene1_7.Lock;
import com.solvetro.spymissions.scenes.BaseScene;

public class Scene1_7 extends BaseScene {

	@Override
	public void onAttached() {

		attachChild(new SceneNavigateButton(SceneNavigateButton.BOTTOM, Scene1_1.class));
		attachChild(new Lock());

		super.onAttached();

	}

}
