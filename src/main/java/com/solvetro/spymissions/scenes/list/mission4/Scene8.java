/*
 * Builds a mission 4 dead-end scene whose only control is a bottom button back to Scene2.
 */
package com.solvetro.spymissions.scenes.list.mission4;

import com.solvetro.spymissions.objects.SceneNavigateButton;
import com.solvetro.spymissions.scenes.BaseScene;

public class Scene8 extends BaseScene {
	@Override
	public void onAttached() {
		attachChild(new SceneNavigateButton(SceneNavigateButton.BOTTOM, Scene2.class));
		super.onAttached();
	}
}
