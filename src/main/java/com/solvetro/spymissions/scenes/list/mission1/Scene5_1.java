/*
 * Detail view with the Scene5_2Portal object and a bottom button back to Scene5; Scene5_2 returns
 * here the same way.
 */
package com.solvetro.spymissions.scenes.list.mission1;

import com.solvetro.spymissions.objects.SceneNavigateButton;
import com.solvetro.spymissions.objects.mission1.scene5_1.Scene5_2Portal;
import com.solvetro.spymissions.scenes.BaseScene;

public class Scene5_1 extends BaseScene {

	@Override
	public void onAttached() {

		attachChild(new SceneNavigateButton(SceneNavigateButton.BOTTOM, Scene5.class));

		attachChild(new Scene5_2Portal());

		super.onAttached();

	}

}
