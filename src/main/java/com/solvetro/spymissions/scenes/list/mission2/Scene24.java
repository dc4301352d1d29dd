/*
 * The view where the bomb is planted. It adds a bottom button to Scene23, shows the bomb sprite if
 * the bomb is already placed, and installs a scene-level area touch listener. Releasing a touch in
 * the lower-left part while the Bomb is the active inventory item does several things in order: it
 * stores the placement flag, removes the bomb from inventory, shows this scene again, plays a
 * sound and displays a message.
 */
package com.solvetro.spymissions.scenes.list.mission2;

import com.solvetro.spymissions.GameRegistry;
import com.solvetro.spymissions.R;
import com.solvetro.spymissions.helpers.ResourcesHelper;
import com.solvetro.spymissions.managers.PreferencesManager;
import com.solvetro.spymissions.managers.ResourcesManager;
import com.solvetro.spymissions.managers.ScenesManager;
import com.solvetro.spymissions.objects.SceneNavigateButton;
import com.solvetro.spymissions.objects.mission2.Bomb;
import com.solvetro.spymissions.scenes.BaseScene;
import com.solvetro.spymissions.ui.UserInterface;

import org.andengine.entity.scene.IOnAreaTouchListener;
import org.andengine.entity.scene.ITouchArea;
import org.andengine.entity.sprite.Sprite;
import org.andengine.input.touch.TouchEvent;

public class Scene24 extends BaseScene {

	@Override
	public void onAttached() {

		// === BUTTONS DEFINITION ===
		attachChild(new SceneNavigateButton(SceneNavigateButton.BOTTOM, Scene23.class));
		
		// === BOMB ===
		if (PreferencesManager.getBoolean("mission2.isBombPlaced", false)) {
			attachChild(new Sprite(212, 167, ResourcesManager.getInstance().getRegion("mission2BombScene24"), GameRegistry.getInstance().getEngine().getVertexBufferObjectManager()));
		}

		// === AREA TOUCH DEFINITION FOR PLACING BOMB ===
		setOnAreaTouchListener(new IOnAreaTouchListener() {
			
			@Override
			public boolean onAreaTouched(TouchEvent pSceneTouchEvent, ITouchArea pTouchArea, float pTouchAreaLocalX, float pTouchAreaLocalY) {
				if (pSceneTouchEvent.isActionUp()) {
					// Only local x below 400 and y above 240 count. For example, a release at
					// (150, 300) qualifies, while one at (450, 300) or (150, 200) falls through to
					// false.
					if (pTouchAreaLocalX < 400 && pTouchAreaLocalY > 240) {
						if (UserInterface.getActiveInventoryItem() == Bomb.class) {							
							PreferencesManager.setBoolean("mission2.isBombPlaced", true);
							UserInterface.removeFromInventory(Bomb.class);
							// The flag is stored before the scene is shown again, so the bomb
							// check in onAttached reads true whenever it runs next.
							ScenesManager.getInstance().showScene(Scene24.class);
							ResourcesManager.getInstance().getSound("mission2Bomb").play();
							UserInterface.showMessage(ResourcesHelper.getMessage(R.string.mission2_bomb_placed));
							return true;
						}
					}
				}
				// Any other touch is left unconsumed.
				return false;
			}
		});
		
		super.onAttached();
	}
	
}
