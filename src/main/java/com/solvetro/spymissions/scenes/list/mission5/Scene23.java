/*
 * Shows a ten-key keypad for a four-digit code that opens the box. Every key release appends its
 * digit and calls checkPassword. On a match, checkPassword saves the box-opened flag, plays the
 * card lock sound and shows Scene6. Otherwise, once four digits are entered without a match, the
 * entry is cleared. Leaving without the code also returns to Scene6.
 */
package com.solvetro.spymissions.scenes.list.mission5;

import com.solvetro.spymissions.GameRegistry;
import com.solvetro.spymissions.managers.PreferencesManager;
import com.solvetro.spymissions.managers.ResourcesManager;
import com.solvetro.spymissions.managers.ScenesManager;
import com.solvetro.spymissions.objects.Polygon;
import com.solvetro.spymissions.objects.SceneNavigateButton;
import com.solvetro.spymissions.scenes.BaseScene;

import org.andengine.entity.text.Text;
import org.andengine.input.touch.TouchEvent;

public class Scene23 extends BaseScene {
	/**
	 * Four characters long, so a wrong guess is cleared after the fourth key.
	 */
	private String requiredPassword = "1872";
	private String password = "";
	private Text passwordText;

	public Scene23() {
		passwordText = new Text(30, 35, ResourcesManager.getInstance().getFont("fontSuperBig"), "", 16, GameRegistry
				.getInstance().getEngine().getVertexBufferObjectManager());
	}

	private void checkPassword() {
		if (password.equals(requiredPassword)) {
			PreferencesManager.setBoolean("mission5Box.isOpened", true);
			ResourcesManager.getInstance().getSound("cardLock").play();
			ScenesManager.getInstance().showScene(Scene6.class);
		} else {
			// For example, entering 1, 2, 3, 4 gives length 4, which meets the limit, so the
			// password resets to empty and the display goes blank.
			if (password.length() >= requiredPassword.length()) {
				password = "";
			}
		}
		// Runs on both paths, so the text shows either the new digit or the cleared entry.
		passwordText.setText(password);
		passwordText.invalidateText();
	}

	@Override
	public void onAttached() {
		// 1
		KeyboardButton k1 = new KeyboardButton(23, 228, "1");
		// 2
		KeyboardButton k2 = new KeyboardButton(150, 228, "2");
		// 3
		KeyboardButton k3 = new KeyboardButton(278, 228, "3");

		// 4
		KeyboardButton k4 = new KeyboardButton(405, 228, "4");
		// 5
		KeyboardButton k5 = new KeyboardButton(533, 228, "5");

		// 6
		KeyboardButton k6 = new KeyboardButton(23, 355, "6");
		// 7
		KeyboardButton k7 = new KeyboardButton(150, 355, "7");
		// 8
		KeyboardButton k8 = new KeyboardButton(278, 355, "8");

		// 9
		KeyboardButton k9 = new KeyboardButton(405, 355, "9");
		// 0
		KeyboardButton k0 = new KeyboardButton(533, 355, "0");

		// Buttons
		// 0
		attachChild(k0);
		// Attaching draws the key, and registration makes it receive touches; each key needs both.
		registerTouchArea(k0);
		// 1
		attachChild(k1);
		registerTouchArea(k1);
		// 2
		attachChild(k2);
		registerTouchArea(k2);
		// 3
		attachChild(k3);
		registerTouchArea(k3);
		// 4
		attachChild(k4);
		registerTouchArea(k4);
		// 5
		attachChild(k5);
		registerTouchArea(k5);
		// 6
		attachChild(k6);
		registerTouchArea(k6);
		// 7
		attachChild(k7);
		registerTouchArea(k7);
		// 8
		attachChild(k8);
		registerTouchArea(k8);
		// 9
		attachChild(k9);
		registerTouchArea(k9);

		// Leave scene
		attachChild(new SceneNavigateButton(SceneNavigateButton.BOTTOM, Scene6.class));
		// Password text
		attachChild(passwordText);
		super.onAttached();
	}

	private class KeyboardButton extends Polygon {
		private String key;

		public KeyboardButton(float pX, float pY, String key) {
			// A vertex list of x, y, z triples for a 132-unit square; k0 at (533, 355) spans x 533
			// to 665 and y 355 to 487.
			super(0, 0, new float[] { pX, pY, 0, pX + 132, pY, 0, pX + 132, pY + 132, 0, pX, pY + 132, 0 });
			this.key = key;
		}

		@Override
		public boolean onAreaTouched(TouchEvent pSceneTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY) {
			// Digits are added only on release, so one tap adds exactly one digit.
			if (pSceneTouchEvent.isActionUp()) {
				password += key;
				checkPassword();
				ResourcesManager.getInstance().getSound("beep").play();
			}
			return true;
		}
	}
}
