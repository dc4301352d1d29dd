/*
 * Shows a ten-key keypad for entering the code that activates the radio. Each key release appends
 * its digit to the shared password field and calls checkPassword. On a match, checkPassword saves
 * the radio flag and shows Scene20; otherwise it clears the entry once the entry reaches the
 * code's length. The on-screen text is then redrawn.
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

public class Scene21 extends BaseScene {
	/**
	 * Eight characters long, so eight digits that do not match wipe the entry.
	 */
	private String requiredPassword = "41465014";
	private String password = "";
	private Text passwordText;

	public Scene21() {
		// A capacity of 16 characters leaves room beyond the entry, which never grows past eight
		// digits.
		passwordText = new Text(30, 35, ResourcesManager.getInstance().getFont("fontSuperBig"), "",
				16,
				GameRegistry.getInstance().getEngine().getVertexBufferObjectManager());
	}

	private void checkPassword() {
		if (password.equals(requiredPassword)) {
			PreferencesManager.setBoolean("mission5Radio.isActivated", true);
			ScenesManager.getInstance().showScene(Scene20.class);
		} else {
			// For example, after eight digits that do not match, the length 8 meets the limit, so
			// the entry resets and the next key starts a fresh one.
			if (password.length() >= requiredPassword.length()) {
				password = "";
			}
		}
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
		// Each key must be registered as a touch area as well as attached, or its onAreaTouched is
		// never called.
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
		attachChild(new SceneNavigateButton(SceneNavigateButton.BOTTOM, Scene20.class));
		// Password text
		attachChild(passwordText);
		super.onAttached();
	}

	private class KeyboardButton extends Polygon {
		private String key;
		
		public KeyboardButton(float pX, float pY, String key) {
			// A square 132 units wide with its top-left corner at (pX, pY), given as x, y, z
			// triples; key 1 covers x 23 to 155 and y 228 to 360.
			super(0, 0, new float[] { pX, pY, 0, pX + 132, pY, 0, pX + 132, pY + 132, 0, pX, pY + 132, 0 });
			this.key = key;
		}

		@Override
		public boolean onAreaTouched(TouchEvent pSceneTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY) {
			if (pSceneTouchEvent.isActionUp()) {
				password += key;
				// The check runs before the beep, so the beep also plays on the key that completes
				// the code.
				checkPassword();
				ResourcesManager.getInstance().getSound("beep").play();
			}
			return true;
		}
	}
}
