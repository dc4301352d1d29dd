/*
 * Shows six Scene7.Haft objects at fixed scene positions, each built with one of Scene7's
 * direction constants, plus a bottom button back to Scene2.
 */
package com.solvetro.spymissions.scenes.list.mission3;

import com.solvetro.spymissions.objects.SceneNavigateButton;
import com.solvetro.spymissions.scenes.BaseScene;

public class Scene11 extends BaseScene {

	@Override
	public void onAttached() {
		attachChild(new SceneNavigateButton(SceneNavigateButton.BOTTOM, Scene2.class));
		// The direction values are Scene7's own constants, so this scene uses the same values as
		// Scene7.
		attachChild(new Scene7.Haft(240, 92, Scene7.DIRECTION_RIGHT));
		attachChild(new Scene7.Haft(394, 92, Scene7.DIRECTION_BOTTOM));
		attachChild(new Scene7.Haft(541, 92, Scene7.DIRECTION_RIGHT));
		attachChild(new Scene7.Haft(263, 232, Scene7.DIRECTION_BOTTOM));
		attachChild(new Scene7.Haft(395, 232, Scene7.DIRECTION_BOTTOM));
		attachChild(new Scene7.Haft(551, 232, Scene7.DIRECTION_LEFT));
		super.onAttached();
	}

}
