/*
 * Shows a close-up of the box door, driven by the same mission7BoxDoor flags used in Scene17. A
 * closed door sends the player to Scene19 while mission7BoxDoor.isLocked is true or unset. Once
 * that flag is stored false, a tap stores isOpened and shows Scene18 again. An opened door, tapped
 * with the Hammer active, clears isPlaced and pushes BoxDoor into the inventory under
 * mission7BoxDoor.container.id. Nothing is drawn when isPlaced is false.
 */
package com.solvetro.spymissions.scenes.list.mission7;

import com.solvetro.spymissions.helpers.InventoryHelper;
import com.solvetro.spymissions.managers.PreferencesManager;
import com.solvetro.spymissions.managers.ResourcesManager;
import com.solvetro.spymissions.managers.ScenesManager;
import com.solvetro.spymissions.objects.SceneNavigateButton;
import com.solvetro.spymissions.objects.mission7.BoxDoor;
import com.solvetro.spymissions.objects.mission7.Hammer;
import com.solvetro.spymissions.scenes.BaseScene;
import com.solvetro.spymissions.ui.UserInterface;

import org.andengine.entity.sprite.Sprite;
import org.andengine.input.touch.TouchEvent;

public class Scene18 extends BaseScene {

	@Override
	public void onAttached() {
		attachChild(new SceneNavigateButton(SceneNavigateButton.BOTTOM, Scene17.class));
		
		if(PreferencesManager.getBoolean("mission7BoxDoor.isPlaced", true)) {
			if(PreferencesManager.getBoolean("mission7BoxDoor.isOpened", false)) {
				attachChild(new Sprite(623, 0, ResourcesManager.getInstance().getRegion("mission7BoxDoorOpenedScene18"), getVBOM()) {
					@Override
					public boolean onAreaTouched(final TouchEvent pSceneTouchEvent, final float pTouchAreaLocalX, final float pTouchAreaLocalY) {
						if(pSceneTouchEvent.isActionUp()) {
							// Taps without the hammer are consumed with no effect.
							if(UserInterface.getActiveInventoryItem() == Hammer.class) {
								// Clearing isPlaced first means the reshown scene, and Scene17,
								// stop drawing the door.
								PreferencesManager.setBoolean("mission7BoxDoor.isPlaced", false);
								InventoryHelper.pushToInventory(BoxDoor.class, "mission7BoxDoor.container.id");
								ScenesManager.getInstance().showScene(Scene18.class);
							}
						}
						return true;
					}
				});
			} else {
				Sprite boxDoorClosed = new Sprite(291, 0, ResourcesManager.getInstance().getRegion("mission7BoxDoorClosedScene18"), getVBOM()) {
					@Override
					public boolean onAreaTouched(final TouchEvent pSceneTouchEvent, final float pTouchAreaLocalX, final float pTouchAreaLocalY) {
						if(pSceneTouchEvent.isActionUp()) {
							// The default of true means the door counts as locked until a false
							// value is saved.
							if(PreferencesManager.getBoolean("mission7BoxDoor.isLocked", true)) {
								ScenesManager.getInstance().showScene(Scene19.class);
							} else {
								PreferencesManager.setBoolean("mission7BoxDoor.isOpened", true);
								ScenesManager.getInstance().showScene(Scene18.class);
							}
						}
						return true;
					}
				};
				// A z index of 100 ranks the closed door above children with a lower z index when
				// the children are sorted by it.
				boxDoorClosed.setZIndex(100);
				attachChild(boxDoorClosed);
			}
		}

        super.onAttached();
	}

}
