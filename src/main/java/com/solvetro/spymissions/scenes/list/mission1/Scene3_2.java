/*
 * Detail view that returns to Scene3 and holds the Scene3_3Portal and Scene3_5Portal objects;
 * Scene3_3, Scene3_5 and Scene3_6 all send their bottom button back here.
 */
package com.solvetro.spymissions.scenes.list.mission1;

import com.solvetro.spymissions.objects.SceneNavigateButton;
import com.solvetro.spymissions.objects.mission1.scene3_2.Scene3_3Portal;
import com.solvetro.spymissions.objects.mission1.scene3_4.Scene3_5Portal;
import com.solvetro.spymissions.scenes.BaseScene;

public class Scene3_2 extends BaseScene {

	@Override
	public void onAttached() {

		attachChild(new SceneNavigateButton(SceneNavigateButton.BOTTOM, Scene3.class));

		attachChild(new Scene3_3Portal());
		attachChild(new Scene3_5Portal());

		super.onAttached();

	}

}
