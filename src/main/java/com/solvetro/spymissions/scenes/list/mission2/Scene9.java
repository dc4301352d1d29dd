/*
 * Scene with a left-hand button to Scene10 and a bottom button back to Scene8.
 */
package com.solvetro.spymissions.scenes.list.mission2;

import com.solvetro.spymissions.objects.SceneNavigateButton;
import com.solvetro.spymissions.scenes.BaseScene;

public class Scene9 extends BaseScene {

	@Override
	public void onAttached() {
		attachChild(new SceneNavigateButton(SceneNavigateButton.LEFT, Scene10.class));
		attachChild(new SceneNavigateButton(SceneNavigateButton.BOTTOM, Scene8.class));
		super.onAttached();
	}
}
