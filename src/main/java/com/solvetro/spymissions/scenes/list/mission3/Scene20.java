/*
 * Adds up to two portals depending on stored progress, plus a bottom button back to Scene19.
 */
package com.solvetro.spymissions.scenes.list.mission3;

import com.solvetro.spymissions.managers.PreferencesManager;
import com.solvetro.spymissions.objects.SceneNavigateButton;
import com.solvetro.spymissions.objects.basic.Portal;
import com.solvetro.spymissions.scenes.BaseScene;

public class Scene20 extends BaseScene {

	@Override
	public void onAttached() {
		// The upper portal to Scene21 appears only after the lift is stored as fixed.
		if(PreferencesManager.getBoolean("mission3Lift.isFixed", false)) {
			attachChild(new Portal(Portal.getPolygonBufferData(new float[] {196,108,583,110,580,290,200,290}), Scene21.class));
		}
		// The lower portal to Scene22 needs the box opened by Scene18's switches; here a missing
		// value counts as closed.
		if(PreferencesManager.getBoolean("mission3ElectricalBox.isOpened", false)) {
			attachChild(new Portal(Portal.getPolygonBufferData(new float[] {199,309,579,310,580,480,200,475}), Scene22.class));
		}
		attachChild(new SceneNavigateButton(SceneNavigateButton.BOTTOM, Scene19.class));
		super.onAttached();
	}

}
