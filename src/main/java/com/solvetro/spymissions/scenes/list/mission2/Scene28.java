/*
 * Covers most of the view with a LockedPortal to Scene29, given the "mission2Box.isLocked"
 * preference key, two message resources and the BoxKey item class. It also adds a bottom button
 * back to Scene27.
 */
package com.solvetro.spymissions.scenes.list.mission2;

import com.solvetro.spymissions.R;
import com.solvetro.spymissions.objects.SceneNavigateButton;
import com.solvetro.spymissions.objects.basic.LockedPortal;
import com.solvetro.spymissions.objects.mission2.BoxKey;
import com.solvetro.spymissions.scenes.BaseScene;

public class Scene28 extends BaseScene {

	@Override
	public void onAttached() {

		// === BUTTONS DEFINITION ===
		attachChild(new SceneNavigateButton(SceneNavigateButton.BOTTOM, Scene27.class));

		// === LOCKED PORTAL ===
		attachChild(new LockedPortal(0, 0, new float[]{264, 479, 0, 252, 30, 0, 573, 27, 0, 558, 480, 0}, Scene29.class, "mission2Box.isLocked", R.string.mission2_box_msg1, R.string.mission2_box_msg2, BoxKey.class));
		
		super.onAttached();
	}
	
}
