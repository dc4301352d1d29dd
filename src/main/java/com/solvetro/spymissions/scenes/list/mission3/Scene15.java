/*
 * Shows a view whose only control is a bottom button leading back to Scene14.
 */
package com.solvetro.spymissions.scenes.list.mission3;

import com.solvetro.spymissions.objects.SceneNavigateButton;
import com.solvetro.spymissions.scenes.BaseScene;

public class Scene15 extends BaseScene {

	@Override
	public void onAttached() {
		attachChild(new SceneNavigateButton(SceneNavigateButton.BOTTOM, Scene14.class));
		super.onAttached();
	}

}
