/*
 * Keypad sprite that builds a code from touches and compares it with VALID_CODE. Input is accepted
 * only while the flash container key holds this keypad's ID and the copied flag is still false.
 * Otherwise it shows a message at the touch point. onAttached must run before any touch, since it
 * creates the Text showing the digits and attaches it to the parent.
 */
package com.solvetro.spymissions.objects.mission1.scene2_2;

import com.solvetro.spymissions.GameRegistry;
import com.solvetro.spymissions.R;
import com.solvetro.spymissions.helpers.ResourcesHelper;
import com.solvetro.spymissions.managers.PreferencesManager;
import com.solvetro.spymissions.managers.ResourcesManager;
import com.solvetro.spymissions.ui.UserInterface;

import org.andengine.entity.sprite.Sprite;
import org.andengine.entity.text.Text;
import org.andengine.input.touch.TouchEvent;
import org.andengine.opengl.texture.region.ITextureRegion;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

public class Keyboard extends Sprite {

	/**
	 * Must equal the 36 that Notebook writes under the flash container key, or every tap shows the
	 * other message.
	 */
	private static final int ID = 36;
	private static final String FLASH_STATUS_KEY = "game.isFlashCopied";
	private static final String FLASH_CONTAINER_ID_KEY = "scene2_2.flash.container.id";

	private String input = "";
	private Text inputText;

	private static String VALID_CODE = "4519";

	private int x;
	private int y;

	public Keyboard(float pX, float pY, ITextureRegion pTextureRegion,
			VertexBufferObjectManager pVertexBufferObjectManager) {
		super(pX, pY, pTextureRegion, pVertexBufferObjectManager);
	}

	@Override
	public void onAttached() {
		inputText = new Text(270, 190, ResourcesManager.getInstance().getFont("fontBig"), "", VALID_CODE.length(),
				GameRegistry.getInstance().getEngine().getVertexBufferObjectManager());
		getParent().attachChild(inputText);
	}

	@Override
	public boolean onAreaTouched(TouchEvent pSceneTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY) {
		if (pSceneTouchEvent.isActionUp()) {
			if (PreferencesManager.getInteger(FLASH_CONTAINER_ID_KEY, 0) == ID) {
				if (!PreferencesManager.getBoolean(FLASH_STATUS_KEY, false)) {
					// The touch maps to a 3x3 grid of 67-pixel cells: column x is 1 to 3, row y is
					// 0 to 2, and the digit is y*3+x, from 1 to 9. A tap at (100, 150) gives x=2,
					// y=2, digit 8.
					if (pTouchAreaLocalX < 67)
						x = 1;
					if ((67 <= pTouchAreaLocalX) && (pTouchAreaLocalX < 134))
						x = 2;
					if (134 <= pTouchAreaLocalX)
						x = 3;
					if (pTouchAreaLocalY < 67)
						y = 0;
					if ((67 <= pTouchAreaLocalY) && (pTouchAreaLocalY < 134))
						y = 1;
					if (134 <= pTouchAreaLocalY)
						y = 2;
					input += ((Integer) (y * 3 + x)).toString();
					// Checked once four digits are in. A wrong code clears the input, while a
					// right one sets the flag so that later taps are ignored.
					if (input.length() == VALID_CODE.length()) {
						if (input.equals(VALID_CODE)) {
							PreferencesManager.setBoolean(FLASH_STATUS_KEY, true);
							UserInterface
									.showMessage(ResourcesHelper.getMessage(R.string.scene2_2_msg1));
						} else {
							input = "";
							UserInterface
									.showMessage(ResourcesHelper.getMessage(R.string.scene2_2_msg2));
						}
					}
					inputText.setText(input);
					inputText.invalidateText();
					ResourcesManager.getInstance().getSound("keyboard").play();
				}
			} else {
				UserInterface.showMessage(ResourcesHelper.getMessage(R.string.scene2_2_msg4),
						convertLocalToSceneCoordinates(pTouchAreaLocalX, pTouchAreaLocalY));
			}
		}
		return true;
	}

}
