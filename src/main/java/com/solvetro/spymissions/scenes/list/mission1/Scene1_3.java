/*
 * Shows the wires only while the stored power flag is off; the bottom button leads back to
 * Scene1_2.
 */
package com.solvetro.spymissions.scenes.list.mission1;

import com.solvetro.spymissions.managers.PreferencesManager;
import com.solvetro.spymissions.objects.SceneNavigateButton;
import com.solvetro.spymissions.objects.mission1.scene1_3.Wire;
import com.solvetro.spymissions.scenes.BaseScene;

public class Scene1_3 extends BaseScene {

	/**
	 * Read with a default of true, so until the key is written the power counts as on and no wires
	 * appear.
	 */
	private static final String POWER_STATUS_KEY = "game.isPowerOn";

	@Override
	public void onAttached() {

		attachChild(new SceneNavigateButton(SceneNavigateButton.BOTTOM, Scene1_2.class));

		if (!PreferencesManager.getBoolean(POWER_STATUS_KEY, true)) {

			// All four wires share x = 496 and stack downward at y 136, 187, 239 and 292, about 52
			// pixels apart.
			attachChild(new Wire(496, 136, Wire.COLOR_BLUE));
			attachChild(new Wire(496, 187, Wire.COLOR_YELLOW));
			attachChild(new Wire(496, 239, Wire.COLOR_GREEN));
			attachChild(new Wire(496, 292, Wire.COLOR_RED));

		}

		super.onAttached();

	}

}
