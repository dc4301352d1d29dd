/*
 * Builds a mission 5 keypad scene of ten 76-pixel square buttons. Each tap appends that button's
 * digit to the password field and calls checkPassword. A full match with requiredPassword opens
 * Scene31. Any other entry that reaches the required length clears the buffer and plays an error
 * sound. The beep plays after the check, so it sounds even on the tap that resets or switches
 * scenes.
 */
package com.solvetro.spymissions.scenes.list.mission5;

import com.solvetro.spymissions.managers.ResourcesManager;
import com.solvetro.spymissions.managers.ScenesManager;
import com.solvetro.spymissions.objects.Polygon;
import com.solvetro.spymissions.objects.SceneNavigateButton;
import com.solvetro.spymissions.scenes.BaseScene;

import org.andengine.input.touch.TouchEvent;

public class Scene18 extends BaseScene {
	private String requiredPassword = "6891";
	/**
	 * This buffer holds the digits entered so far. It is only cleared on a wrong full-length
	 * entry.
	 */
	private String password = "";
	
	/**
	 * The square's vertices are built in absolute scene coordinates as x, y, 0 triplets, with the
	 * entity itself at (0, 0). For example, key_1 at (230, 40) covers x 230 to 306 and y 40 to
	 * 116.
	 */
	private class KeyboardButton extends Polygon {
		private String key;
		
		public KeyboardButton(float pX, float pY, String key) {
			super(0, 0, new float[]{
					pX,			pY,			0,
					pX + 76,	pY,			0,
					pX + 76,	pY + 76,	0,
					pX,			pY + 76,	0
			});
			this.key = key;
		}
		
		@Override
		public boolean onAreaTouched(TouchEvent pSceneTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY) {
			if (pSceneTouchEvent.isActionUp()) {
				password += key;
				checkPassword();
				ResourcesManager.getInstance().getSound("beep").play();
			}
			return true;
		}
	}
	
	/**
	 * The length test runs only after equality fails. With a four-digit requirement, entering 1,
	 * 2, 3, 4 gives "1234". That does not match, and since 4 >= 4 it resets to "" with the error
	 * sound. Shorter entries simply wait for more digits.
	 */
	private void checkPassword() {
		if (password.equals(requiredPassword)) {
			ScenesManager.getInstance().showScene(Scene31.class);
			
		} else if (password.length() >= requiredPassword.length()) {
			password = "";
			ResourcesManager.getInstance().getSound("inventoryError").play();
		}
	}
	
	@Override
	public void onAttached() {
		// The keys form a 3x3 grid with columns at x 230, 344 and 460 and rows at y 40, 150 and
		// 260. Key 0 sits centred below, at (344, 370).
		KeyboardButton key_1 = new KeyboardButton(230, 40, "1");
		KeyboardButton key_2 = new KeyboardButton(344, 40, "2");
		KeyboardButton key_3 = new KeyboardButton(460, 40, "3");
		KeyboardButton key_4 = new KeyboardButton(230, 150, "4");
		KeyboardButton key_5 = new KeyboardButton(344, 150, "5");
		KeyboardButton key_6 = new KeyboardButton(460, 150, "6");
		KeyboardButton key_7 = new KeyboardButton(230, 260, "7");
		KeyboardButton key_8 = new KeyboardButton(344, 260, "8");
		KeyboardButton key_9 = new KeyboardButton(460, 260, "9");
		KeyboardButton key_0 = new KeyboardButton(344, 370, "0");
		
		attachChild(key_0);
		// Each key is both attached, so it is drawn, and registered as a touch area, so its
		// onAreaTouched receives touches.
		registerTouchArea(key_0);
		
		attachChild(key_1);
		registerTouchArea(key_1);
		
		attachChild(key_2);
		registerTouchArea(key_2);
		
		attachChild(key_3);
		registerTouchArea(key_3);
		
		attachChild(key_4);
		registerTouchArea(key_4);
		
		attachChild(key_5);
		registerTouchArea(key_5);
		
		attachChild(key_6);
		registerTouchArea(key_6);
		
		attachChild(key_7);
		registerTouchArea(key_7);
		
		attachChild(key_8);
		registerTouchArea(key_8);
		
		attachChild(key_9);
		registerTouchArea(key_9);
		
		attachChild(new SceneNavigateButton(SceneNavigateButton.BOTTOM, Scene17.class));
		
		super.onAttached();
	}
}
