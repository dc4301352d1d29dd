/*
 * Holds the Scene5_3Portal and Scene5_4Portal objects, and its bottom button goes back to
 * Scene5_1; as in the other scenes, the children are attached before the base setup runs.
 */
package com.solvetro.spymissions.scenes.list.mission1;

import com.solvetro.spymissions.objects.SceneNavigateButton;
import com.solvetro.spymissions.objects.mission1.scene5_2.Scene5_3Portal;
import com.solvetro.spymissions.objects.mission1.scene5_2.Scene5_4Portal;
import com.solvetro.spymissions.scenes.BaseScene;

public class Scene5_2 extends BaseScene {

	@Override
	public void onAttached() {

		attachChild(new SceneNavigateButton(SceneNavigateButton.BOTTOM, Scene5_1.class));

		attachChild(new Scene5_3Portal());
		attachChild(new Scene5_4Portal());

		super.onAttached();

	}

}
