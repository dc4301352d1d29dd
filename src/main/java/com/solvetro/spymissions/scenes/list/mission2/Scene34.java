/*
 * Implements a ten-key digit keypad that builds up a password one key at a time and checks it
 * after every press. Each KeyboardButton appends its digit when the touch is released, then calls
 * checkPassword, then plays a beep. An exact match clears the door-locked preference and switches
 * to Scene26. Any other entry that reaches eight digits is discarded so input starts over. A text
 * entity attached in onAttached shows the digits entered so far.
 */
package com.solvetro.spymissions.scenes.list.mission2;

import com.solvetro.spymissions.GameRegistry;
import com.solvetro.spymissions.managers.PreferencesManager;
import com.solvetro.spymissions.managers.ResourcesManager;
import com.solvetro.spymissions.managers.ScenesManager;
import com.solvetro.spymissions.objects.Polygon;
import com.solvetro.spymissions.objects.SceneNavigateButton;
import com.solvetro.spymissions.scenes.BaseScene;

import org.andengine.entity.text.Text;
import org.andengine.input.touch.TouchEvent;

// Door password keypad
public class Scene34 extends BaseScene {

	/**
	 * Digits typed so far; this is shared by all keys and goes back to empty after a wrong
	 * eight-digit entry.
	 */
	private String password = "";
	private Text passwordText;

	public Scene34() {
		super();
		// The 16-character capacity covers the most this text ever shows, which is eight digits.
		passwordText = new Text(30, 35, ResourcesManager.getInstance().getFont("fontSuperBig"), "", 16, GameRegistry
				.getInstance().getEngine().getVertexBufferObjectManager());
	}

	private void checkPassword() {
		// The match is tested before the length, so the eighth correct digit unlocks instead of
		// clearing. For example, after "12345678" the length is 8 with no match, so the entry is
		// emptied.
		if (password.equals("99722472")) {
			PreferencesManager.setBoolean("mission2Door.isLocked", false);
			ScenesManager.getInstance().showScene(Scene26.class);
		} else if (password.length() >= 8) {
			password = "";
		}
		// Runs on every path, so the display shows the new digits, an empty string after a reset,
		// or the full code after a match.
		passwordText.setText(password);
		passwordText.invalidateText();
	}

	@Override
	public void onAttached() {
		// Keys form two rows of five, spaced 127 or 128 pixels apart; each is 132 pixels square,
		// so neighbours overlap by a few pixels.
		KeyboardButton nb1 = new KeyboardButton(23, 228, "1");
		KeyboardButton nb2 = new KeyboardButton(150, 228, "2");
		KeyboardButton nb3 = new KeyboardButton(278, 228, "3");
		KeyboardButton nb4 = new KeyboardButton(405, 228, "4");
		KeyboardButton nb5 = new KeyboardButton(533, 228, "5");
		KeyboardButton nb6 = new KeyboardButton(23, 355, "6");
		KeyboardButton nb7 = new KeyboardButton(150, 355, "7");
		KeyboardButton nb8 = new KeyboardButton(278, 355, "8");
		KeyboardButton nb9 = new KeyboardButton(405, 355, "9");
		KeyboardButton nb0 = new KeyboardButton(533, 355, "0");
		// Each key is both attached and registered as a touch area; without registration its
		// onAreaTouched is not called.
		attachChild(nb0);
		registerTouchArea(nb0);
		attachChild(nb1);
		registerTouchArea(nb1);
		attachChild(nb2);
		registerTouchArea(nb2);
		attachChild(nb3);
		registerTouchArea(nb3);
		attachChild(nb4);
		registerTouchArea(nb4);
		attachChild(nb5);
		registerTouchArea(nb5);
		attachChild(nb6);
		registerTouchArea(nb6);
		attachChild(nb7);
		registerTouchArea(nb7);
		attachChild(nb8);
		registerTouchArea(nb8);
		attachChild(nb9);
		registerTouchArea(nb9);

		attachChild(new SceneNavigateButton(SceneNavigateButton.BOTTOM, Scene25.class));
		attachChild(passwordText);
		super.onAttached();
	}

	private class KeyboardButton extends Polygon {

		private String key;

		public KeyboardButton(float pX, float pY, String pKey) {
			// Vertices are x, y, z triples tracing a 132 by 132 square whose top-left corner is
			// (pX, pY), with the polygon itself placed at the origin.
			super(0, 0, new float[] { pX, pY, 0, pX + 132, pY, 0, pX + 132, pY + 132, 0, pX, pY + 132, 0 });
			key = pKey;
		}

		@Override
		public boolean onAreaTouched(final TouchEvent pSceneTouchEvent, final float pTouchAreaLocalX,
				final float pTouchAreaLocalY) {
			// Only the release appends a digit, so one tap adds one key. Returning true consumes
			// the down and move events as well.
			if (pSceneTouchEvent.isActionUp()) {
				password += key;
				checkPassword();
				ResourcesManager.getInstance().getSound("beep").play();
			}
			return true;
		}

	}

}
