/*
 * Builds the radio scene, whose layout depends on saved mission flags. Once the radio is
 * activated, a sprite is drawn over the radio area. Until then, a polygon portal to the keypad
 * scene appears only when all three parts count as mounted. Touch regions let the player drop the
 * headphones or the microphone holder from the active inventory item. Each drop saves its mounted
 * flag, removes the item and shows this scene again, so onAttached reads the flags anew.
 */
package com.solvetro.spymissions.scenes.list.mission5;

import com.solvetro.spymissions.managers.PreferencesManager;
import com.solvetro.spymissions.managers.ResourcesManager;
import com.solvetro.spymissions.managers.ScenesManager;
import com.solvetro.spymissions.objects.SceneNavigateButton;
import com.solvetro.spymissions.objects.basic.Portal;
import com.solvetro.spymissions.objects.basic.Region;
import com.solvetro.spymissions.objects.mission5.Headphones;
import com.solvetro.spymissions.objects.mission5.MicrophoneHolder;
import com.solvetro.spymissions.scenes.BaseScene;
import com.solvetro.spymissions.ui.UserInterface;

import org.andengine.entity.sprite.Sprite;
import org.andengine.input.touch.TouchEvent;

public class Scene20 extends BaseScene {
	@Override
	public void onAttached() {
		attachChild(new SceneNavigateButton(SceneNavigateButton.BOTTOM, Scene1.class));

		// The isMounted reads default to true, so a part with no stored flag counts as mounted and
		// does not block the portal.
		if (!PreferencesManager.getBoolean("mission5Radio.isActivated", false)) {
			if (PreferencesManager.getBoolean("mission5MicrophoneHolder.isMounted", true)
					&& PreferencesManager.getBoolean("mission5Headphones.isMounted", true)
					&& PreferencesManager.getBoolean("mission5Extension.isMounted", true)) {
				// Four x,y pairs outline the radio as a quadrilateral.
				float radio[] = { 144, 219, 136, 72, 367, 71, 369, 220 };
				attachChild(new Portal(Portal.getPolygonBufferData(radio), Scene21.class));
			}
		} else {
			attachChild(new Sprite(136, 71, ResourcesManager.getInstance().getRegion("mission5PasswdScene"),
					getVBOM()));
		}

		// Headphones
		attachChild(new Region(0, 0, Portal.getPolygonBufferData(new float[] { 408, 53, 691, 54, 677, 279, 406, 279 })) {
			// Reacts only on touch release, and only when the selected inventory item is the
			// Headphones class; returning true marks every touch in this region as handled, even
			// with no item selected.
			public boolean onAreaTouched(TouchEvent pSceneTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY) {
				if (pSceneTouchEvent.isActionUp()) {
					if (UserInterface.getActiveInventoryItem() == Headphones.class) {
						PreferencesManager.setBoolean("mission5Headphones.isMounted", true);
						UserInterface.removeFromInventory(Headphones.class);
						// Refresh scene
						ScenesManager.getInstance().showScene(Scene20.class);
					}
				}
				return true;
			}
		});

		// MicrophoneHolder
		if (PreferencesManager.getBoolean("mission5MicrophoneHolder.isMounted", true)) {
			MicrophoneHolder microphoneHolder = new MicrophoneHolder(517, 211, ResourcesManager.getInstance()
					.getRegion("mission5MicrophoneHolderScene20"));
			attachChild(microphoneHolder);
		} else {
			// This drop region is built only while the holder is not mounted, so a mounted holder
			// offers no drop target.
			attachChild(new Region(0, 0, Portal.getPolygonBufferData(new float[] { 621, 380, 614, 331, 677, 331, 702, 380 })) {
				public boolean onAreaTouched(TouchEvent pSceneTouchEvent, float pTouchAreaLocalX,
						float pTouchAreaLocalY) {
					if (pSceneTouchEvent.isActionUp()) {
						if (UserInterface.getActiveInventoryItem() == MicrophoneHolder.class) {
							PreferencesManager.setBoolean("mission5MicrophoneHolder.isMounted", true);
							UserInterface.removeFromInventory(MicrophoneHolder.class);
							// Refresh scene
							ScenesManager.getInstance().showScene(Scene20.class);
						}
					}
					return true;
				}
			});
		}

		// Headphones
		if (PreferencesManager.getBoolean("mission5Headphones.isMounted", true)) {
			// The headphones sprite is drawn only while their flag reads mounted.
			MicrophoneHolder headphones = new MicrophoneHolder(426, 177, ResourcesManager.getInstance()
					.getRegion("mission5HeadphonesScene20"));
			attachChild(headphones);
		}
		super.onAttached();
	}
}
