/*
 * Gates the route from Scene2 to Scene12 behind stored puzzle flags, showing exactly one of three
 * states on each attach: an intact fence, a broken fence with an unfed dog, or an open passage.
 * Each solved step writes its flag and calls showScene on this same class, so onAttached rebuilds
 * the scene in the next state. The bottom button back to Scene2 is added in every state.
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
import com.solvetro.spymissions.objects.mission3.Meat;
import com.solvetro.spymissions.objects.mission3.Nippers;
import com.solvetro.spymissions.scenes.BaseScene;
import com.solvetro.spymissions.ui.UserInterface;

import org.andengine.entity.sprite.Sprite;
import org.andengine.input.touch.TouchEvent;

public class Scene10 extends BaseScene {
	@Override
	public void onAttached() {
		// Fence
		if(!PreferencesManager.getBoolean("mission3Fence.isBroken", false)) {
			attachChild(new Sprite(329, 32, ResourcesManager.getInstance().getRegion("mission3Fence"), GameRegistry.getInstance().getEngine().getVertexBufferObjectManager()) {
				@Override
				public boolean onAreaTouched(TouchEvent pSceneTouchEvent,
						float pTouchAreaLocalX, float pTouchAreaLocalY) {
					if(pSceneTouchEvent.isActionUp()) {
						// Checks run in a fixed order: active cameras block first, then either
						// power flag still up, and only then is the nippers item tried; with
						// nothing stored the camera flag and both power flags read true, so the
						// first message shows.
						if(PreferencesManager.getBoolean("mission3Cameras.isActive", true)) {
							UserInterface.showMessage(ResourcesHelper.getMessage(R.string.mission3_fence_msg4), convertLocalToSceneCoordinates(pTouchAreaLocalX, pTouchAreaLocalY));
						} else if(PreferencesManager.getBoolean("mission3Fence.isPowerUpFirst", true) || PreferencesManager.getBoolean("mission3Fence.isPowerUpSecond", true)) {
							UserInterface.showMessage(ResourcesHelper.getMessage(R.string.mission3_fence_msg3), convertLocalToSceneCoordinates(pTouchAreaLocalX, pTouchAreaLocalY));
						} else {
							// The active inventory item is compared by class, so only a selected
							// Nippers item cuts the fence.
							if(UserInterface.getActiveInventoryItem() == Nippers.class) {
								PreferencesManager.setBoolean("mission3Fence.isBroken", true);
								ScenesManager.getInstance().showScene(Scene10.class);
							} else {
								UserInterface.showMessage(ResourcesHelper.getMessage(R.string.mission3_fence_msg1), convertLocalToSceneCoordinates(pTouchAreaLocalX, pTouchAreaLocalY));
							}
						}
					}
					return true;
				}
			});
		}
		
		// Dog
		else if(!PreferencesManager.getBoolean("mission3Dog.isFed", false)) {
			attachChild(new Sprite(329, 32, ResourcesManager.getInstance().getRegion("mission3FenceBroken"), GameRegistry.getInstance().getEngine().getVertexBufferObjectManager()) {
				@Override
				public boolean onAreaTouched(TouchEvent pSceneTouchEvent,
						float pTouchAreaLocalX, float pTouchAreaLocalY) {
					if(pSceneTouchEvent.isActionUp()) {
						// Feeding needs Meat selected; any other item, or none, shows the hint
						// message instead.
						if(UserInterface.getActiveInventoryItem() == Meat.class) {
							PreferencesManager.setBoolean("mission3Dog.isFed", true);
							ResourcesManager.getInstance().getSound("meatSlap").play();
							ResourcesManager.getInstance().getSound("dogBark").play();
							// Reloading removes the dog branch and adds the portal; Scene2 reads
							// the same flag to show the dog there.
							ScenesManager.getInstance().showScene(Scene10.class);
						} else {
							UserInterface.showMessage(ResourcesHelper.getMessage(R.string.mission3_fence_msg2), convertLocalToSceneCoordinates(pTouchAreaLocalX, pTouchAreaLocalY));
						}
					}
					return true;
				}
			});
		}
		
		// Dog is fed - now you can pass
		else {
			// The polygon array holds four x, y corner pairs, and a tap inside it opens Scene12.
			attachChild(new Portal(Portal.getPolygonBufferData(new float[] {262, 459, 274, 56, 551, 47, 554, 424}), Scene12.class));
		}

		attachChild(new SceneNavigateButton(SceneNavigateButton.BOTTOM, Scene2.class));
		super.onAttached();
	}
}
