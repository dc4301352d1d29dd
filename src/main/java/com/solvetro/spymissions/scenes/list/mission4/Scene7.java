/*
 * Builds a mission 4 dead-end scene whose only control is a bottom button back to Scene1.
 */
package com.solvetro.spymissions.scenes.list.mission4;

import com.solvetro.spymissions.objects.SceneNavigateButton;
import com.solvetro.spymissions.scenes.BaseScene;

public class Scene7 extends BaseScene {
	@Override
	public void onAttached() {
		attachChild(new SceneNavigateButton(SceneNavigateButton.BOTTOM, Scene1.class));
		super.onAttached();
	}
}
