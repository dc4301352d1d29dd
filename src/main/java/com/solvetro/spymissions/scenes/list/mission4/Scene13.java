/*
 * Shows a view reached from Scene4, with a single back button to it and nothing else.
 */
package com.solvetro.spymissions.scenes.list.mission4;

import com.solvetro.spymissions.objects.SceneNavigateButton;
import com.solvetro.spymissions.scenes.BaseScene;

public class Scene13 extends BaseScene {

	public void onAttached() {
		this.attachChild(new SceneNavigateButton(SceneNavigateButton.BOTTOM, Scene4.class));
		
		
		super.onAttached();
	}
	
}
