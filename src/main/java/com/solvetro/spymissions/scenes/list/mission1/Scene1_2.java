/*
 * Shows the electrical panel; the bottom button goes back to Scene1_1.
 */
package com.solvetro.spymissions.scenes.list.mission1;

import com.solvetro.spymissions.objects.SceneNavigateButton;
import com.solvetro.spymissions.objects.mission1.scene1_2.ElectricalPanel;
import com.solvetro.spymissions.scenes.BaseScene;

public class Scene1_2 extends BaseScene {

	@Override
	public void onAttached() {

		attachChild(new SceneNavigateButton(SceneNavigateButton.BOTTOM, Scene1_1.class));
		attachChild(new ElectricalPanel());

		super.onAttached();

	}

}
