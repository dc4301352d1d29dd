/*
 * Shows the case and sends a touch on its outline to the sliding-chip puzzle while the case is
 * closed, or to Scene29 once the saved opened flag is set; the bottom button leads back to Scene1.
 */
package com.solvetro.spymissions.scenes.list.mission5;

import com.solvetro.spymissions.managers.PreferencesManager;
import com.solvetro.spymissions.objects.SceneNavigateButton;
import com.solvetro.spymissions.objects.basic.Portal;
import com.solvetro.spymissions.scenes.BaseScene;

public class Scene22 extends BaseScene {
	@Override
	public void onAttached() {
		attachChild(new SceneNavigateButton(SceneNavigateButton.BOTTOM, Scene1.class));

		// The flag defaults to false, so the puzzle is offered until it has been solved.
		if (!PreferencesManager.getBoolean("mission5Case.isOpened", false)) {
			float caseScene[] = { 193, 397, 185, 335, 244, 214, 559, 218, 609, 338, 603, 399 };
			attachChild(new Portal(Portal.getPolygonBufferData(caseScene), Scene25.class));
		} else {
			float caseScene[] = { 193, 397, 185, 335, 244, 214, 559, 218, 609, 338, 603, 399 };
			attachChild(new Portal(Portal.getPolygonBufferData(caseScene), Scene29.class));
		}

		super.onAttached();
	}
}
