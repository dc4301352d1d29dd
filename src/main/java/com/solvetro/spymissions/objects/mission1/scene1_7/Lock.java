/*
 * Runs a door lock in two stages behind one touch area. First a stored flag must record that the
 * card was used, which is set when a tap comes with the card as the active item; after that, taps
 * are mapped onto a three-column, four-row keypad and the digits build a code shown in a text on
 * the parent. Four digits are compared with the valid code, unlocking on a match and clearing
 * otherwise.
 */
package com.solvetro.spymissions.objects.mission1.scene1_7;

import com.solvetro.spymissions.GameRegistry;
import com.solvetro.spymissions.R;
import com.solvetro.spymissions.helpers.ResourcesHelper;
import com.solvetro.spymissions.managers.PreferencesManager;
import com.solvetro.spymissions.managers.ResourcesManager;
import com.solvetro.spymissions.objects.Polygon;
import com.solvetro.spymissions.objects.mission1.scene3_4.Card;
import com.solvetro.spymissions.ui.UserInterface;

import org.andengine.entity.text.Text;
import org.andengine.input.touch.TouchEvent;
import org.andengine.util.color.Color;

public class Lock extends Polygon
{	
	private static final String GAME_LOCK_STATUS_KEY = "game.lock.isLocked";
	private static final String GAME_LOCK_CARD_STATUS_KEY = "game.lock.isCardUsed";
	private static final String VALID_CODE = "5714";
	
	//4 sided, each having: x, y, packed color
	private static float[] mBufferData = {141, 96,  Color.RED_ABGR_PACKED_FLOAT, 
		431, 97,  Color.RED_ABGR_PACKED_FLOAT, 
		431, 406,  Color.RED_ABGR_PACKED_FLOAT, 
		144, 409,  Color.RED_ABGR_PACKED_FLOAT}; 
	
	private int x;
	private int y;
	/**
	 * Cleared on each tap, so a tap outside the column or row bands adds no digit.
	 */
	private int key;
	private String input = "";
	
	/**
	 * Sized for at most four characters, the length of a full code.
	 */
	private Text inputText = 
			new Text(
					260, 
					120, 
					ResourcesManager.getInstance().getFont("fontBig"), 
					"", 
					"XXXX".length(), 
					GameRegistry.getInstance().getEngine().getVertexBufferObjectManager());

	public Lock()
	{
		super(0, 0, mBufferData);
	}
	
	@Override
	public void onAttached()
	{
        // Shows the code display in the lock's parent as soon as the lock is attached.
        getParent().attachChild(inputText);
	}
	
	@Override
	public boolean onAreaTouched(TouchEvent pSceneTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY)
	{
		if (pSceneTouchEvent.isActionUp())
		{
			if (!PreferencesManager.getBoolean(GAME_LOCK_CARD_STATUS_KEY, false))
			{
				//Check if active item is the card.
				if (UserInterface.getActiveInventoryItem() == Card.class)
				{
					ResourcesManager.getInstance().getSound("cardLock").play();
					PreferencesManager.setBoolean(GAME_LOCK_CARD_STATUS_KEY, true);
					UserInterface.showMessage(ResourcesHelper.getMessage(R.string.scene1_7_msg2), this.convertLocalToSceneCoordinates(pTouchAreaLocalX, pTouchAreaLocalY));
				}
				else
				{
					UserInterface.showMessage(ResourcesHelper.getMessage(R.string.scene1_7_msg1), this.convertLocalToSceneCoordinates(pTouchAreaLocalX, pTouchAreaLocalY));
				}
			}
			else
			{
				if (PreferencesManager.getBoolean(GAME_LOCK_STATUS_KEY, true))
				{
					//Calculate a keypad tap location.
					x = 0;
					y = -1;
					if (221 < pTouchAreaLocalX && pTouchAreaLocalX < 280) x = 1;
					if (280 < pTouchAreaLocalX && pTouchAreaLocalX < 350) x = 2;
					if (350 < pTouchAreaLocalX && pTouchAreaLocalX < 410) x = 3;
					
					if (190 < pTouchAreaLocalY && pTouchAreaLocalY < 240) y = 0;
					if (240 < pTouchAreaLocalY && pTouchAreaLocalY < 293) y = 1;
					if (293 < pTouchAreaLocalY && pTouchAreaLocalY < 344) y = 2;
					if (344 < pTouchAreaLocalY && pTouchAreaLocalY < 393) y = 3;
					if (x == 0 || y == -1) return true;
					
					// Row-major numbering: a tap at (300, 260) lands in column 2, row 1, giving
					// 1*3+2 = 5; the bottom row yields 10, 11 and 12, with 11 mapped to digit 0.
					key = (y*3) + x;
					if (key == 11) key = 0;
					input = input + key;
					
					//Check for reset values.
					if (key == 10 || key == 12)
					{
						// The two outer keys of the bottom row clear the entry after being
						// appended, so they never count as digits.
						input = "";
					}

					// Input grows one digit per tap and is cleared on each reset or wrong code, so
					// four is the only length that needs checking.
					if (input.length() == 4)
					{
						if (input.equals(VALID_CODE))
						{
							PreferencesManager.setBoolean(GAME_LOCK_STATUS_KEY, false);
							UserInterface.showMessage(ResourcesHelper.getMessage(R.string.scene1_7_msg3), this.convertLocalToSceneCoordinates(pTouchAreaLocalX, pTouchAreaLocalY));
						}
						else
						{
							UserInterface.showMessage(ResourcesHelper.getMessage(R.string.scene1_7_msg4), this.convertLocalToSceneCoordinates(pTouchAreaLocalX, pTouchAreaLocalY));
							input = "";
						}
					}
					
					//Change text depending on user input.
					inputText.setText(input);
					inputText.invalidateText();
			        
					ResourcesManager.getInstance().getSound("keyboard").play();
				}
			}
		}
		return true;
	}
}
