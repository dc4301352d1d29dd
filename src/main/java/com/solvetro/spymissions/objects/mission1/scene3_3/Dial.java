/*
 * Implements a combination dial that turns a quarter turn per horizontal swipe and checks each
 * swipe against a fixed six-step sequence. While the shared lock flag is true, a down event
 * records the start x and an up event picks a direction, animates the turn and calls validate.
 * After the last correct step validate sets the flag to false, and Scene3_4Portal reads that flag
 * under the same key.
 */
package com.solvetro.spymissions.objects.mission1.scene3_3;

import com.solvetro.spymissions.R;
import com.solvetro.spymissions.helpers.ResourcesHelper;
import com.solvetro.spymissions.managers.PreferencesManager;
import com.solvetro.spymissions.ui.UserInterface;

import org.andengine.entity.modifier.RotationModifier;
import org.andengine.entity.sprite.Sprite;
import org.andengine.input.touch.TouchEvent;
import org.andengine.opengl.texture.region.ITextureRegion;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

public class Dial extends Sprite {

	private final static String LOCKING_STATUS_KEY = "scene3_3.safe.isLocked";
	private final static int MOVE_LEFT = 0;
	private final static int MOVE_RIGHT = 1;
	/**
	 * Each character is the expected direction code for one step: '0' matches MOVE_LEFT and '1'
	 * matches MOVE_RIGHT.
	 */
	private final static String combination = "010110";
	private float startX;
	private int currentStep;

	public Dial(float pX, float pY, ITextureRegion pTextureRegion, VertexBufferObjectManager pVertexBufferObjectManager) {
		super(pX, pY, pTextureRegion, pVertexBufferObjectManager);

	}

	@Override
	public boolean onAreaTouched(final TouchEvent pSceneTouchEvent, final float pTouchAreaLocalX, final float pTouchAreaLocalY) {
		if (PreferencesManager.getBoolean(LOCKING_STATUS_KEY, false)) {
			if (pSceneTouchEvent.isActionDown()) {
				startX = pSceneTouchEvent.getX();
			}
			if (pSceneTouchEvent.isActionUp()) {
				// A release to the right of the press gives a negative difference and counts as
				// MOVE_LEFT; an equal or leftward release counts as MOVE_RIGHT, so a tap without
				// movement is a MOVE_RIGHT step.
				if ((startX - pSceneTouchEvent.getX()) < 0) {
					// Clearing the running rotation first starts each new turn from the current
					// angle.
					this.clearEntityModifiers();
					this.registerEntityModifier(new RotationModifier(0.3f, this.getRotation(), this.getRotation() + 90));
					validate(MOVE_LEFT);
				} else {
					this.clearEntityModifiers();
					this.registerEntityModifier(new RotationModifier(0.3f, this.getRotation(), this.getRotation() - 90));
					validate(MOVE_RIGHT);
				}
			}
		}
		return true;
	}

	private void validate(int direction) {

		// Subtracting 48, the code of '0', yields 0 or 1; for step 1 of "010110", '1' - 48 = 1.
		int currentCombinationNumber = combination.charAt(currentStep) - 48;

		if (currentCombinationNumber != direction) {
			// A wrong move restarts the sequence at step 0, and that move does not count as the
			// new first step.
			currentStep = 0;
		} else {
			if (currentStep == (combination.length() - 1)) {
				PreferencesManager.setBoolean(LOCKING_STATUS_KEY, false);
				UserInterface.showMessage(ResourcesHelper.getMessage(R.string.scene3_3_safe_msg2));
			} else {
				currentStep++;
			}
		}
	}
}
