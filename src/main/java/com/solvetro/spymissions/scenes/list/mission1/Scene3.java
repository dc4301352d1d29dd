/*
 * Third room of the left-right chain: right goes back to Scene2 and left goes on to Scene4. The
 * Scene3_1Portal and Scene3_2Portal objects sit on top, and Scene3_1 and Scene3_2 return here with
 * their bottom buttons.
 */
package com.solvetro.spymissions.scenes.list.mission1;

import com.solvetro.spymissions.objects.SceneNavigateButton;
import com.solvetro.spymissions.objects.mission1.scene3.Scene3_1Portal;
import com.solvetro.spymissions.objects.mission1.scene3.Scene3_2Portal;
import com.solvetro.spymissions.scenes.BaseScene;

public class Scene3 extends BaseScene {

	@Override
	public void onAttached() {

		attachChild(new SceneNavigateButton(SceneNavigateButton.RIGHT, Scene2.class));
		attachChild(new SceneNavigateButton(SceneNavigateButton.LEFT, Scene4.class));

		attachChild(new Scene3_1Portal());
		attachChild(new Scene3_2Portal());

		super.onAttached();

	}

}
