/*
 * Detail view whose bottom button returns to Scene2; it holds the Scene2_2Portal and
 * Scene2_3Portal objects, and Scene2_2 and Scene2_3 both send their bottom button back here.
 */
package com.solvetro.spymissions.scenes.list.mission1;

import com.solvetro.spymissions.objects.SceneNavigateButton;
import com.solvetro.spymissions.objects.mission1.scene2_1.Scene2_2Portal;
import com.solvetro.spymissions.objects.mission1.scene2_1.Scene2_3Portal;
import com.solvetro.spymissions.scenes.BaseScene;

public class Scene2_1 extends BaseScene {

	@Override
	public void onAttached() {

		attachChild(new SceneNavigateButton(SceneNavigateButton.BOTTOM, Scene2.class));

		attachChild(new Scene2_2Portal());
		attachChild(new Scene2_3Portal());

		super.onAttached();

	}

}
