/*
 * Detail view holding the escape door, a light switch and the Scene1_2Portal and Scene1_7Portal
 * objects; its single bottom button returns to Scene1.
 */
package com.solvetro.spymissions.scenes.list.mission1;

import com.solvetro.spymissions.objects.SceneNavigateButton;
import com.solvetro.spymissions.objects.mission1.scene1_1.EscapeDoor;
import com.solvetro.spymissions.objects.mission1.scene1_1.LightSwitcher;
import com.solvetro.spymissions.objects.mission1.scene1_1.Scene1_2Portal;
import com.solvetro.spymissions.objects.mission1.scene1_1.Scene1_7Portal;
import com.solvetro.spymissions.scenes.BaseScene;

public class Scene1_1 extends BaseScene {

	@Override
	public void onAttached() {

		attachChild(new SceneNavigateButton(SceneNavigateButton.BOTTOM, Scene1.class));
		attachChild(new EscapeDoor());
		attachChild(new LightSwitcher());
		attachChild(new Scene1_2Portal());
		attachChild(new Scene1_7Portal());

		// Called only after every child is attached, the same order used by the other scenes here.
		super.onAttached();

	}

}
