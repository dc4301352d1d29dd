/*
 * Shows the note; the bottom button returns to Scene1, and the left button moves to Scene1_6,
 * whose right button links back here.
 */
package com.solvetro.spymissions.scenes.list.mission1;

import com.solvetro.spymissions.objects.SceneNavigateButton;
import com.solvetro.spymissions.objects.mission1.scene1_4.Note;
import com.solvetro.spymissions.scenes.BaseScene;

public class Scene1_4 extends BaseScene {

	@Override
	public void onAttached() {

		attachChild(new SceneNavigateButton(SceneNavigateButton.BOTTOM, Scene1.class));
		attachChild(new SceneNavigateButton(SceneNavigateButton.LEFT, Scene1_6.class));
		attachChild(new Note());

		super.onAttached();

	}

}
