/*
 * Makes a polygon touch area that leads to another scene and can be locked. The boolean preference
 * under statusKey means locked when true. When it is false or absent, a release shows
 * destinationScene and plays the footsteps sound. When locked, the area checks whether the key
 * class is the active inventory item. If it is, the preference is cleared and the unlocked message
 * is shown; otherwise the locked message is shown. Unlocking does not navigate, so a second tap is
 * needed to enter.
 */
package com.solvetro.spymissions.objects.basic;

import com.solvetro.spymissions.helpers.ResourcesHelper;
import com.solvetro.spymissions.managers.PreferencesManager;
import com.solvetro.spymissions.managers.ResourcesManager;
import com.solvetro.spymissions.managers.ScenesManager;
import com.solvetro.spymissions.objects.Polygon;
import com.solvetro.spymissions.ui.UserInterface;

import org.andengine.input.touch.TouchEvent;

public class LockedPortal extends Polygon {

	private Class destinationScene;
	private String statusKey;
	private Integer lockedMessageID;
	private Integer unlockedMessageID;
	private Class key;

	public LockedPortal(final float pX, final float pY, final float[] pBufferData, final Class scene, final String statusKey, final Integer lockedMessage, final Integer unlockedMessage,
			final Class key) {
		super(pX, pY, pBufferData);

		this.destinationScene = scene;
		this.key = key;
		this.lockedMessageID = lockedMessage;
		this.unlockedMessageID = unlockedMessage;
		this.statusKey = statusKey;
	}

	@Override
	public boolean onAreaTouched(final TouchEvent pSceneTouchEvent, final float pTouchAreaLocalX, final float pTouchAreaLocalY) {
		if (pSceneTouchEvent.isActionUp()) {
			if (!PreferencesManager.getBoolean(this.statusKey, false)) {
				ScenesManager.getInstance().showScene(this.destinationScene);
				ResourcesManager.getInstance().getSound("footsteps").play();
			} else {
				// Class objects are compared by identity, which works because the active item is
				// compared against the same class reference.
				if (UserInterface.getActiveInventoryItem() == this.key) {
					PreferencesManager.setBoolean(this.statusKey, false);
					// The message appears at the touch point, converted from area-local to scene
					// coordinates.
					UserInterface.showMessage(ResourcesHelper.getMessage(this.unlockedMessageID), this.convertLocalToSceneCoordinates(pTouchAreaLocalX, pTouchAreaLocalY));
				} else {
					UserInterface.showMessage(ResourcesHelper.getMessage(this.lockedMessageID), this.convertLocalToSceneCoordinates(pTouchAreaLocalX, pTouchAreaLocalY));
				}
			}
		}

		// Reports every touch event as handled, not only the release.
		return true;
	}
}
