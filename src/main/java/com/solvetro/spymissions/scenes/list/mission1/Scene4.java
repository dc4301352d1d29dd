/*
 * Fourth room of the chain: right goes to Scene3 and left to Scene5, and the Scene4_1Portal and
 * Scene7Portal objects are attached; Scene4_1 returns here with its bottom button.
 */
package com.solvetro.spymissions.scenes.list.mission1;

import com.solvetro.spymissions.objects.SceneNavigateButton;
import com.solvetro.spymissions.objects.mission1.scene4.Scene4_1Portal;
import com.solvetro.spymissions.objects.mission1.scene4.Scene7Portal;
import com.solvetro.spymissions.scenes.BaseScene;

public class Scene4 extends BaseScene {

	@Override
	public void onAttached() {

		attachChild(new SceneNavigateButton(SceneNavigateButton.RIGHT, Scene3.class));
		attachChild(new SceneNavigateButton(SceneNavigateButton.LEFT, Scene5.class));

		attachChild(new Scene4_1Portal());
		attachChild(new Scene7Portal());

		super.onAttached();

	}

}
