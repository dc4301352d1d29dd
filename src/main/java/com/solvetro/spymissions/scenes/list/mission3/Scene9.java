/*
 * Presents a ten-key numeric pad that builds a code string one digit per tap and compares it with
 * a fixed four-character code after each digit. A match clears the cameras flag and returns to
 * Scene4. A wrong entry is cleared once it reaches the code's length. The current entry is echoed
 * in a large text attached above the keys.
 */
package com.solvetro.spymissions.scenes.list.mission3;

import com.solvetro.spymissions.GameRegistry;
import com.solvetro.spymissions.managers.PreferencesManager;
import com.solvetro.spymissions.managers.ResourcesManager;
import com.solvetro.spymissions.managers.ScenesManager;
import com.solvetro.spymissions.objects.Polygon;
import com.solvetro.spymissions.objects.SceneNavigateButton;
import com.solvetro.spymissions.scenes.BaseScene;

import org.andengine.entity.text.Text;
import org.andengine.input.touch.TouchEvent;

public class Scene9 extends BaseScene {

	private String requiredPassword = "8694", password = "";
	private Text passwordText;
	
	public Scene9() {
		super();
		// The text has room for 16 characters, more than the at most four digits the entry holds
		// before it is cleared or accepted.
		passwordText = new Text(30, 35, ResourcesManager.getInstance().getFont("fontSuperBig"), "", 16, GameRegistry.getInstance().getEngine().getVertexBufferObjectManager());
	}
	
	public void onAttached() {
		KeyboardButton numberButton1 = new KeyboardButton(23, 228, "1");
		KeyboardButton numberButton2 = new KeyboardButton(150, 228, "2");
		KeyboardButton numberButton3 = new KeyboardButton(278, 228, "3");
		KeyboardButton numberButton4 = new KeyboardButton(405, 228, "4");
		KeyboardButton numberButton5 = new KeyboardButton(533, 228, "5");

		// Keys sit in two rows of five, 1 to 5 on top and 6 to 0 below, about 127 to 128 pixels
		// apart.
		KeyboardButton numberButton6 = new KeyboardButton(23, 355, "6");
		KeyboardButton numberButton7 = new KeyboardButton(150, 355, "7");
		KeyboardButton numberButton8 = new KeyboardButton(278, 355, "8");
		KeyboardButton numberButton9 = new KeyboardButton(405, 355, "9");		
		KeyboardButton numberButton0 = new KeyboardButton(533, 355, "0");		

		// Each key is registered as a touch area as well as attached, since AndEngine only passes
		// touches to registered areas.
		this.attachChild(numberButton0);
		this.registerTouchArea(numberButton0);
		this.attachChild(numberButton1);
		this.registerTouchArea(numberButton1);
		this.attachChild(numberButton2);
		this.registerTouchArea(numberButton2);
		this.attachChild(numberButton3);
		this.registerTouchArea(numberButton3);
		this.attachChild(numberButton4);
		this.registerTouchArea(numberButton4);
		this.attachChild(numberButton5);
		this.registerTouchArea(numberButton5);
		this.attachChild(numberButton6);
		this.registerTouchArea(numberButton6);
		this.attachChild(numberButton7);
		this.registerTouchArea(numberButton7);
		this.attachChild(numberButton8);
		this.registerTouchArea(numberButton8);
		this.attachChild(numberButton9);
		this.registerTouchArea(numberButton9);
		
		this.attachChild(new SceneNavigateButton(SceneNavigateButton.BOTTOM, Scene4.class));
		
		this.attachChild(passwordText);
		
		super.onAttached();
	}
	
	
	private void checkPassword() {
		if (password.equals(requiredPassword)) {
			PreferencesManager.setBoolean("mission3Cameras.isActive", false);
			
			ScenesManager.getInstance().showScene(Scene4.class);
		} else if (password.length() >= requiredPassword.length()) {
			password = "";
		}
		
		// The display is refreshed even after a successful match has already switched to Scene4.
		this.passwordText.setText(password);
		this.passwordText.invalidateText();
	}
	
	
	private class KeyboardButton extends Polygon {
		
		private String key;
		
		public KeyboardButton(float x, float y, final String key) {
			// The key's 132 by 132 square is placed through its vertex coordinates, with the
			// entity itself left at the origin.
			super(0, 0, new float[] {
				x, y, 0,
				x + 132, y, 0,
				x + 132, y + 132, 0,
				x, y + 132, 0
			});

			this.key = key;
		}
		
		@Override
		public boolean onAreaTouched(final TouchEvent touch, final float X, final float Y) {
			if (touch.isActionUp()) {
				password += key;
				checkPassword();
				
				// The beep plays after checkPassword, so it sounds even when the correct code has
				// just switched scenes.
				ResourcesManager.getInstance().getSound("beep").play();
			}
			return true;
		}
		
	}
	

}
