/*
 * Holds the Scene3_4Portal object; the bottom button returns to Scene3_2, and Scene3_4 comes back
 * here the same way.
 */
package com.solvetro.spymissions.scenes.list.mission1;

import com.solvetro.spymissions.objects.SceneNavigateButton;
import com.solvetro.spymissions.objects.mission1.scene3_3.Scene3_4Portal;
import com.solvetro.spymissions.scenes.BaseScene;

public class Scene3_3 extends BaseScene {

	@Override
	public void onAttached() {

		attachChild(new SceneNavigateButton(SceneNavigateButton.BOTTOM, Scene3_2.class));

		attachChild(new Scene3_4Portal());

		super.onAttached();

	}

}
