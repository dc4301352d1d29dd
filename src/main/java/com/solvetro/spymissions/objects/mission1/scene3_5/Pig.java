/*
 * Handles a breakable pig: releasing a touch on it while the hammer is the active inventory item
 * breaks it, and any other item shows a hint. Touches are ignored while ObjectsHelper reports the
 * lighting is off at the touch point. Breaking writes the trash container id under four preference
 * keys, plays a breaking sound and detaches the sprite, so the broken state is shared through
 * preferences by every reader of those keys.
 */
package com.solvetro.spymissions.objects.mission1.scene3_5;

import com.solvetro.spymissions.GameConfig;
import com.solvetro.spymissions.R;
import com.solvetro.spymissions.helpers.ObjectsHelper;
import com.solvetro.spymissions.helpers.ResourcesHelper;
import com.solvetro.spymissions.managers.PreferencesManager;
import com.solvetro.spymissions.managers.ResourcesManager;
import com.solvetro.spymissions.objects.mission1.scene1_4.Hammer;
import com.solvetro.spymissions.ui.UserInterface;

import org.andengine.entity.sprite.Sprite;
import org.andengine.input.touch.TouchEvent;
import org.andengine.opengl.texture.region.ITextureRegion;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

public class Pig extends Sprite {

	/**
	 * Keys for the other scenes' pig state; all four keys are set together when the pig breaks.
	 */
	private final static String PIG3_2_CONTAINER_ID_KEY = "scene3_2.pig.container.id";
	private final static String PIG3_CONTAINER_ID_KEY = "scene3.pig.container.id";
	private final static String PIG3_1_CONTAINER_ID_KEY = "scene3_1.pig.container.id";
	private final static String CONTAINER_ID_KEY = "scene3_5.pig.container.id";

	public Pig(float pX, float pY, ITextureRegion pTextureRegion, VertexBufferObjectManager pVertexBufferObjectManager) {
		super(pX, pY, pTextureRegion, pVertexBufferObjectManager);
	}

	@Override
	public boolean onAreaTouched(final TouchEvent pSceneTouchEvent, final float pTouchAreaLocalX, final float pTouchAreaLocalY) {

		if (pSceneTouchEvent.isActionUp()
				&& !ObjectsHelper.isLightingTurnedOff(convertLocalToSceneCoordinates(pTouchAreaLocalX, pTouchAreaLocalY))) {
			if (PreferencesManager.getInteger(CONTAINER_ID_KEY, 0) != GameConfig.TRASH_CONTAINER_ID) {
				// The active item's class is compared by identity, so only Hammer itself breaks
				// the pig.
				if (UserInterface.getActiveInventoryItem() == Hammer.class) {
					PreferencesManager.setInteger(CONTAINER_ID_KEY, GameConfig.TRASH_CONTAINER_ID);
					PreferencesManager.setInteger(PIG3_2_CONTAINER_ID_KEY, GameConfig.TRASH_CONTAINER_ID);
					PreferencesManager.setInteger(PIG3_CONTAINER_ID_KEY, GameConfig.TRASH_CONTAINER_ID);
					PreferencesManager.setInteger(PIG3_1_CONTAINER_ID_KEY, GameConfig.TRASH_CONTAINER_ID);
					ResourcesManager.getInstance().getSound("glassBreak").play();
					// Detaching removes the sprite at once, and the stored ids are what record the
					// break.
					this.detachSelf();
				} else {
					UserInterface.showMessage(ResourcesHelper.getMessage(R.string.scene3_2_pig_msg1), convertLocalToSceneCoordinates(pTouchAreaLocalX, pTouchAreaLocalY));
				}
			} else {
				// Once the pig is broken, releases return false, so the touch is not consumed and
				// other touch areas can handle it.
				return false;
			}
		}
		return true;
	}

}
