/*
 * Shows a doorway whose form follows the stored flag mission7BoxDoorScene13.isPlaced. If the flag
 * is true, it draws the placed box door and turns the doorway polygon into a portal to Scene14. If
 * not, the same polygon is a region that accepts the BoxDoor item. Using that item removes it from
 * the inventory, sets the flag and shows Scene13 again.
 */
package com.solvetro.spymissions.scenes.list.mission7;

import com.solvetro.spymissions.managers.PreferencesManager;
import com.solvetro.spymissions.managers.ResourcesManager;
import com.solvetro.spymissions.managers.ScenesManager;
import com.solvetro.spymissions.objects.SceneNavigateButton;
import com.solvetro.spymissions.objects.basic.Portal;
import com.solvetro.spymissions.objects.basic.Region;
import com.solvetro.spymissions.objects.mission7.BoxDoor;
import com.solvetro.spymissions.scenes.BaseScene;
import com.solvetro.spymissions.ui.UserInterface;

import org.andengine.entity.sprite.Sprite;
import org.andengine.input.touch.TouchEvent;

public class Scene13 extends BaseScene {

	@Override
	public void onAttached() {
		attachChild(new SceneNavigateButton(SceneNavigateButton.BOTTOM, Scene12.class));
		
		if(PreferencesManager.getBoolean("mission7BoxDoorScene13.isPlaced", false)) {
			attachChild(new Sprite(368, 116, ResourcesManager.getInstance().getRegion("mission7BoxDoorPlacedScene13"), getVBOM()));
			
			// Same polygon as the region in the else branch, so the tap area does not move once
			// the door is placed.
			attachChild(new Portal(Portal.getPolygonBufferData(new float[]{265, 480, 324, 0, 529, 0, 611, 480}), Scene14.class));
		} else {
			attachChild(new Region(0, 0, Portal.getPolygonBufferData(new float[]{265, 480, 324, 0, 529, 0, 611, 480})) {
				@Override
				public boolean onAreaTouched(final TouchEvent pSceneTouchEvent, final float pTouchAreaLocalX, final float pTouchAreaLocalY) {
					// Only an action-up with BoxDoor as the active item does anything; any other
					// tap is consumed silently.
					if(pSceneTouchEvent.isActionUp() && UserInterface.getActiveInventoryItem() == BoxDoor.class) {
						UserInterface.removeFromInventory(BoxDoor.class);
						PreferencesManager.setBoolean("mission7BoxDoorScene13.isPlaced", true);
						// The flag is written before the scene is shown again, so the new view
						// reads true and takes the placed branch.
						ScenesManager.getInstance().showScene(Scene13.class);
					}
					return true;
				}
			});
		}

        super.onAttached();
	}

}
