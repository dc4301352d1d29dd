/*
 * Renders a ten-key pad for a safe and checks the code typed on it. Each KeyboardButton is a
 * square touch area. On finger release it appends its digit to the shared password field and calls
 * checkPassword. A full match stores the safe-opened flag and switches to Scene28. A full-length
 * mismatch clears the entry and plays an error sound, so the player can start again. Each key is
 * both attached and registered as a touch area, so it is drawn and also receives touches.
 */
package com.solvetro.spymissions.scenes.list.mission5;

import com.solvetro.spymissions.managers.PreferencesManager;
import com.solvetro.spymissions.managers.ResourcesManager;
import com.solvetro.spymissions.managers.ScenesManager;
import com.solvetro.spymissions.objects.Polygon;
import com.solvetro.spymissions.objects.SceneNavigateButton;
import com.solvetro.spymissions.scenes.BaseScene;

import org.andengine.input.touch.TouchEvent;

public class Scene27 extends BaseScene
{
	public Scene27()
	{
	}
	
	// password protected safe
	// mission 5
	private String requiredPassword = "4756";
	/**
	 * Digits typed so far, shared by all keys through the outer instance; it starts empty for each
	 * new Scene27 object.
	 */
	private String password = "";

	@Override
	public void onAttached()
	{
		// Digits 1 to 9 sit in three columns at x 230, 344 and 460 and three rows at y 40, 150 and
		// 260; 0 sits alone below the middle column.
		KeyboardButton key1 = new KeyboardButton(230, 40, "1");
		KeyboardButton key2 = new KeyboardButton(344, 40, "2");
		KeyboardButton key3 = new KeyboardButton(460, 40, "3");
		KeyboardButton key4 = new KeyboardButton(230, 150, "4");
		KeyboardButton key5 = new KeyboardButton(344, 150, "5");
		KeyboardButton key6 = new KeyboardButton(460, 150, "6");
		KeyboardButton key7 = new KeyboardButton(230, 260, "7");
		KeyboardButton key8 = new KeyboardButton(344, 260, "8");
		KeyboardButton key9 = new KeyboardButton(460, 260, "9");
		KeyboardButton key0 = new KeyboardButton(344, 370, "0");
		
		this.attachChild(key0);
		registerTouchArea(key0);
		
		this.attachChild(key1);
		registerTouchArea(key1);
		
		this.attachChild(key2);
		registerTouchArea(key2);
		
		this.attachChild(key3);
		registerTouchArea(key3);
		
		this.attachChild(key4);
		registerTouchArea(key4);
		
		this.attachChild(key5);
		registerTouchArea(key5);
		
		this.attachChild(key6);
		registerTouchArea(key6);
		
		this.attachChild(key7);
		registerTouchArea(key7);
		
		this.attachChild(key8);
		registerTouchArea(key8);
		
		this.attachChild(key9);
		registerTouchArea(key9);
		
		attachChild(new SceneNavigateButton(SceneNavigateButton.BOTTOM,
												Scene16.class));
		
		
		super.onAttached();
	}
	
	/**
	 * Runs after every key release. Typing 4, 7, 5, 6 matches on the fourth digit and opens the
	 * safe. Typing 1, 2, 3, 4 reaches four characters without a match, so the entry resets to
	 * empty. Shorter entries fall through both branches and keep growing.
	 */
	private void checkPassword()
	{
		if (this.password.equals(this.requiredPassword))
		{
			// The flag is stored before switching scenes, so the opened state is kept even though
			// this scene is replaced.
			PreferencesManager.setBoolean("mission5Safe.isOpened", true);
			ScenesManager.getInstance().showScene(Scene28.class);
		}
		else if (this.password.length() >= this.requiredPassword.length())
		{
			this.password = "";
			ResourcesManager.getInstance().getSound("inventoryError").play();
		}
	}
	
	/********************************************************************************************/
	private class KeyboardButton extends Polygon
	{
		private String key;
		/**
		 * Builds a 76 by 76 square whose corners are scene coordinates measured from (pX, pY),
		 * with the polygon itself at 0, 0, so the vertex values alone set where the key is drawn
		 * and touched.
		 */
		public KeyboardButton(float pX, float pY, String key)
		{
			super(	0,
					0,
					new float[]
						{
							pX,					pY,					0,		// A
							pX + 76, 			pY,					0,		// B
							pX + 76,			pY + 76,			0,		// C
							pX,					pY + 76,			0		// D
						});

			this.key = key;
		}
		
		@Override
		public boolean onAreaTouched(TouchEvent pSceneTouchEvent,
				float pTouchAreaLocalX, float pTouchAreaLocalY)
		{
			// Only the release counts, so one tap adds exactly one digit; every touch action is
			// reported as handled.
			if (pSceneTouchEvent.isActionUp())
			{
				password += this.key;
				checkPassword();
				// Played after the check, so on a wrong four-digit entry it sounds together with
				// the error sound.
				ResourcesManager.getInstance().getSound("beep").play();
			}
			return true;
		}	
	}
}
