/*
 * Fifth room of the chain: right returns to Scene4, left continues to Scene6, and the
 * Scene5_1Portal object is attached; Scene5_1 comes back here.
 */
package com.solvetro.spymissions.scenes.list.mission1;

import com.solvetro.spymissions.objects.SceneNavigateButton;
import com.solvetro.spymissions.objects.mission1.scene5.Scene5_1Portal;
import com.solvetro.spymissions.scenes.BaseScene;

public class Scene5 extends BaseScene {

	@Override
	public void onAttached() {

		attachChild(new SceneNavigateButton(SceneNavigateButton.RIGHT, Scene4.class));
		attachChild(new SceneNavigateButton(SceneNavigateButton.LEFT, Scene6.class));

		attachChild(new Scene5_1Portal());

		super.onAttached();

	}

}
