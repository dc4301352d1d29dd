/*
 * Second room in the left-right chain: right goes back to Scene1, left goes on to Scene3, and the
 * Scene2_1Portal and Scene3_1Portal objects are attached on top.
 */
package com.solvetro.spymissions.scenes.list.mission1;

import com.solvetro.spymissions.objects.SceneNavigateButton;
import com.solvetro.spymissions.objects.mission1.scene2.Scene2_1Portal;
import com.solvetro.spymissions.objects.mission1.scene2.Scene3_1Portal;
import com.solvetro.spymissions.scenes.BaseScene;

public class Scene2 extends BaseScene {

	@Override
	public void onAttached() {

		attachChild(new SceneNavigateButton(SceneNavigateButton.RIGHT, Scene1.class));
		attachChild(new SceneNavigateButton(SceneNavigateButton.LEFT, Scene3.class));

		attachChild(new Scene2_1Portal());
		attachChild(new Scene3_1Portal());

		super.onAttached();

	}

}
