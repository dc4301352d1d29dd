/*
 * Guards the way into Scene15 with a lock that opens only when the Dart item is used on it. While
 * the stored lock flag is true, which is also its value when nothing is stored, a lock sprite
 * handles taps. Unlocking writes false and reloads this scene, so onAttached replaces the lock
 * with a full-height portal that plays a door sound. A button back to Scene13 is added in both
 * cases.
 */
package com.solvetro.spymissions.scenes.list.mission3;

import com.solvetro.spymissions.GameRegistry;
import com.solvetro.spymissions.R;
import com.solvetro.spymissions.helpers.ResourcesHelper;
import com.solvetro.spymissions.managers.PreferencesManager;
import com.solvetro.spymissions.managers.ResourcesManager;
import com.solvetro.spymissions.managers.ScenesManager;
import com.solvetro.spymissions.objects.SceneNavigateButton;
import com.solvetro.spymissions.objects.basic.Portal;
import com.solvetro.spymissions.objects.mission3.Dart;
import com.solvetro.spymissions.scenes.BaseScene;
import com.solvetro.spymissions.ui.UserInterface;

import org.andengine.entity.sprite.Sprite;
import org.andengine.input.touch.TouchEvent;

public class Scene14 extends BaseScene {

	@Override
	public void onAttached() {
		// Lighthouse is locked
		if(PreferencesManager.getBoolean("mission3Lighthouse.isLocked", true)) {
			attachChild(new Sprite(600, 274, ResourcesManager.getInstance().getRegion("mission3Lock"), GameRegistry.getInstance().getEngine().getVertexBufferObjectManager()) {
				@Override
				public boolean onAreaTouched(TouchEvent pSceneTouchEvent,
						float pTouchAreaLocalX, float pTouchAreaLocalY) {
					if(pSceneTouchEvent.isActionUp()) {
						// Any other selected item, or none, leaves the lock shut and shows a hint
						// near the tap.
						if(UserInterface.getActiveInventoryItem() == Dart.class) {
							PreferencesManager.setBoolean("mission3Lighthouse.isLocked", false);
							ResourcesManager.getInstance().getSound("lockHack").play();
							// Reloading this same class rebuilds the scene, so the portal branch
							// runs.
							ScenesManager.getInstance().showScene(Scene14.class);
						} else {
							UserInterface.showMessage(ResourcesHelper.getMessage(R.string.mission3_lock_msg1), convertLocalToSceneCoordinates(pTouchAreaLocalX, pTouchAreaLocalY));
						}
					}
					return true;
				}
			});
		} else { // Lighthouse is opened
			// The polygon spans x 170 to about 700 over the whole height, so most taps in the
			// middle of the view enter Scene15.
			attachChild(new Portal(Portal.getPolygonBufferData(new float[] {170, 480, 172, 0, 702, 0, 698, 480}), Scene15.class) {
				@Override
				public boolean onAreaTouched(TouchEvent pSceneTouchEvent,
						float pTouchAreaLocalX, float pTouchAreaLocalY) {
					// Plays on release, as Portal changes the scene, before Portal handles the
					// touch.
					if (pSceneTouchEvent.isActionUp()) {
						ResourcesManager.getInstance().getSound("garageDoorOpen").play();
					}
					return super.onAreaTouched(pSceneTouchEvent, pTouchAreaLocalX,
							pTouchAreaLocalY);
				}
			});
		}
		attachChild(new SceneNavigateButton(SceneNavigateButton.BOTTOM, Scene13.class));
		super.onAttached();
	}

}
