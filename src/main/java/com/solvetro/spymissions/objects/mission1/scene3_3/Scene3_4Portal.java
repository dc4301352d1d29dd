/*
 * Defines a four-sided touch area that, when a touch is released, either shows a locked message or
 * plays a sound and opens Scene3_4. It reads the same "scene3_3.safe.isLocked" preference that
 * Dial sets to false when solved. A missing value defaults to false, so with nothing stored the
 * area opens Scene3_4 straight away.
 */
package com.solvetro.spymissions.objects.mission1.scene3_3;

import com.solvetro.spymissions.R;
import com.solvetro.spymissions.helpers.ResourcesHelper;
import com.solvetro.spymissions.managers.PreferencesManager;
import com.solvetro.spymissions.managers.ResourcesManager;
import com.solvetro.spymissions.managers.ScenesManager;
import com.solvetro.spymissions.objects.Polygon;
import com.solvetro.spymissions.scenes.list.mission1.Scene3_4;
import com.solvetro.spymissions.ui.UserInterface;

import org.andengine.input.touch.TouchEvent;
import org.andengine.util.color.Color;

public class Scene3_4Portal extends Polygon {
	private final static String LOCKING_STATUS_KEY = "scene3_3.safe.isLocked";
	/**
	 * Four vertices, each given as x, y and a packed red colour value, shared by all instances.
	 */
	private static float[] mBufferData = new float[] {
		249.0f, 204.0f, Color.RED_ABGR_PACKED_FLOAT,
		325.0f, 204.0f, Color.RED_ABGR_PACKED_FLOAT,
		325.0f, 306.0f, Color.RED_ABGR_PACKED_FLOAT,
		249.0f, 306.0f, Color.RED_ABGR_PACKED_FLOAT };

	public Scene3_4Portal() {
		super(0, 0, mBufferData);
	}

	/**
	 * This method is called when entity touched.
	 */
	@Override
	public boolean onAreaTouched(final TouchEvent pSceneTouchEvent, final float pTouchAreaLocalX, final float pTouchAreaLocalY) {
		if (pSceneTouchEvent.isActionUp()) {
			if (PreferencesManager.getBoolean(LOCKING_STATUS_KEY, false)) {
				// The message is positioned at the touch point, converted from the area's local
				// coordinates to scene coordinates.
				UserInterface.showMessage(ResourcesHelper.getMessage(R.string.scene3_3_safe_msg1), convertLocalToSceneCoordinates(pTouchAreaLocalX, pTouchAreaLocalY));
			} else {
				// The sound is played on every release while the flag is false, right before the
				// scene switch.
				ResourcesManager.getInstance().getSound("safeOpen").play();
				ScenesManager.getInstance().showScene(Scene3_4.class);
			}
		}
		return true;
	}
}
