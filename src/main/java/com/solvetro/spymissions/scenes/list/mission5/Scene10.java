/*
 * Builds the mission 5 casket scene, whose layout depends on the "mission5Casket.isLocked"
 * preference. While the casket is locked, a touch region over it takes the CasketKey from the
 * inventory. It then stores the unlocked state, plays a sound, and shows this scene again. Because
 * onAttached reads the flag to pick its branch, that re-show brings up the unlocked layout: the
 * key sprite and a portal to Scene26.
 */
package com.solvetro.spymissions.scenes.list.mission5;

import com.solvetro.spymissions.R;
import com.solvetro.spymissions.helpers.ResourcesHelper;
import com.solvetro.spymissions.managers.PreferencesManager;
import com.solvetro.spymissions.managers.ResourcesManager;
import com.solvetro.spymissions.managers.ScenesManager;
import com.solvetro.spymissions.objects.SceneNavigateButton;
import com.solvetro.spymissions.objects.basic.Portal;
import com.solvetro.spymissions.objects.basic.Region;
import com.solvetro.spymissions.objects.mission5.CasketKey;
import com.solvetro.spymissions.scenes.BaseScene;
import com.solvetro.spymissions.ui.UserInterface;

import org.andengine.entity.sprite.Sprite;
import org.andengine.input.touch.TouchEvent;

public class Scene10 extends BaseScene {
	@Override
	public void onAttached() {
		attachChild(new SceneNavigateButton(SceneNavigateButton.BOTTOM, Scene9.class));
		
		// The default is true, so a fresh game takes the locked branch below. Once the flag is
		// stored as false, every later visit shows the unlocked casket.
		if (!PreferencesManager.getBoolean("mission5Casket.isLocked", true)) {
			attachChild(new Sprite(357, 342, ResourcesManager.getInstance().getRegion("mission5CasketKeyScene10"), getVBOM()));
			attachChild(new Portal(Portal.getPolygonBufferData(new float[]{
					377, 347,
					213, 297,
					207, 217,
					320, 70,
					459, 69,
					563, 195,
					557, 298}), Scene26.class));
		} else {
			// Casket
			attachChild(new Region(0, 0, Portal.getPolygonBufferData(new float[]{
					321, 399,
					338, 344,
					424, 345,
					434, 403
			})) {
				@Override
				public boolean onAreaTouched(TouchEvent pSceneTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY) {
					// Only the release of a touch acts. Down and move events fall through to the
					// shared return true.
					if (pSceneTouchEvent.isActionUp()) {
						// The key works only when it is the item currently selected in the
						// inventory. The check compares classes by identity.
						if (UserInterface.getActiveInventoryItem() == CasketKey.class) {
							PreferencesManager.setBoolean("mission5Casket.isLocked", false);
							ResourcesManager.getInstance().getSound("lockHack").play();
							UserInterface.removeFromInventory(CasketKey.class);
							// Re-showing Scene10 makes onAttached run its unlocked branch, now
							// that the flag has been written. The preference must be set before
							// this call.
							ScenesManager.getInstance().showScene(Scene10.class);
						} else {
							// With no item or a different item selected, a message appears at the
							// touch point. The point is converted from region-local to scene
							// coordinates so the message is placed on screen.
							UserInterface.showMessage(
									ResourcesHelper.getMessage(R.string.mission5_casket_msg1),
									convertLocalToSceneCoordinates(pTouchAreaLocalX, pTouchAreaLocalY)
							);
						}
					}
					return true;
				}
			});
		}
		
		super.onAttached();
	}
}
