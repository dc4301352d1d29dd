/*
 * Shows the pool view, which has two forms chosen by the stored flag mission7Water.isFlooded.
 * While the flag is true or unset, a water sprite lets the player through to Scene21 only if
 * flippers, balloons and mask all report the inventory container id. Otherwise it shows the second
 * pool message. When the flag is stored false, a polygon region over the pool shows only the first
 * pool message.
 */
package com.solvetro.spymissions.scenes.list.mission7;

import com.solvetro.spymissions.GameConfig;
import com.solvetro.spymissions.R;
import com.solvetro.spymissions.helpers.ResourcesHelper;
import com.solvetro.spymissions.managers.PreferencesManager;
import com.solvetro.spymissions.managers.ResourcesManager;
import com.solvetro.spymissions.managers.ScenesManager;
import com.solvetro.spymissions.objects.SceneNavigateButton;
import com.solvetro.spymissions.objects.basic.Portal;
import com.solvetro.spymissions.objects.basic.Region;
import com.solvetro.spymissions.scenes.BaseScene;
import com.solvetro.spymissions.ui.UserInterface;

import org.andengine.entity.sprite.Sprite;
import org.andengine.input.touch.TouchEvent;

public class Scene10 extends BaseScene {

	@Override
	public void onAttached() {
		attachChild(new SceneNavigateButton(SceneNavigateButton.BOTTOM, Scene9.class));
		
		// Defaults to true, so before any value is saved the flooded branch is taken.
		if(PreferencesManager.getBoolean("mission7Water.isFlooded", true)) {
			attachChild(new Sprite(32, 44, ResourcesManager.getInstance().getRegion("mission7WaterScene"), getVBOM()) {
				@Override
				public boolean onAreaTouched(final TouchEvent pSceneTouchEvent, final float pTouchAreaLocalX, final float pTouchAreaLocalY) {
					if(pSceneTouchEvent.isActionUp()) {
						// All three container ids must equal GameConfig.INVENTORY_CONTAINER_ID. A
						// key that was never stored reads as 0 and is compared as that value.
						if(PreferencesManager.getInteger("mission7Flippers.container.id", 0).equals(GameConfig.INVENTORY_CONTAINER_ID)
								&& PreferencesManager.getInteger("mission7Balloons.container.id", 0).equals(GameConfig.INVENTORY_CONTAINER_ID)
								&& PreferencesManager.getInteger("mission7Mask.container.id", 0).equals(GameConfig.INVENTORY_CONTAINER_ID)) {
							ScenesManager.getInstance().showScene(Scene21.class);
						} else {
							// The message is placed at the touch point, converted from the
							// sprite's local coordinates to scene coordinates.
							UserInterface.showMessage(ResourcesHelper.getMessage(R.string.mission7_pool_msg2), convertLocalToSceneCoordinates(pTouchAreaLocalX, pTouchAreaLocalY));
						}
					}
					// Returns true for every event, not just action-up, so down and move events
					// are also consumed here.
					return true;
				}
			});
		} else {
			// Five-point polygon covering the empty pool, measured from a region placed at 0,0.
			attachChild(new Region(0, 0, Portal.getPolygonBufferData(new float[]{6, 386, 174, 32, 604, 23, 800, 211, 798, 350})) {
				@Override
				public boolean onAreaTouched(final TouchEvent pSceneTouchEvent, final float pTouchAreaLocalX, final float pTouchAreaLocalY) {
					if(pSceneTouchEvent.isActionUp()) {
						UserInterface.showMessage(ResourcesHelper.getMessage(R.string.mission7_pool_msg1), convertLocalToSceneCoordinates(pTouchAreaLocalX, pTouchAreaLocalY));
					}
					return true;
				}
			});
		}

        super.onAttached();
	}
}
