/*
 * Attaching this view adds buttons to Scene12 and Scene20, a left button whose target depends on
 * the saved door lock, and a portal to Scene24. It also shows the bomb sprite once the bomb has
 * been placed.
 */
package com.solvetro.spymissions.scenes.list.mission2;

import com.solvetro.spymissions.GameRegistry;
import com.solvetro.spymissions.managers.PreferencesManager;
import com.solvetro.spymissions.managers.ResourcesManager;
import com.solvetro.spymissions.objects.SceneNavigateButton;
import com.solvetro.spymissions.objects.basic.Portal;
import com.solvetro.spymissions.scenes.BaseScene;

import org.andengine.entity.sprite.Sprite;

public class Scene23 extends BaseScene {

	@Override
	public void onAttached() {

		// === BUTTONS DEFINITION ===
		attachChild(new SceneNavigateButton(SceneNavigateButton.BOTTOM, Scene12.class));
		attachChild(new SceneNavigateButton(SceneNavigateButton.RIGHT, Scene20.class));
		// The lock flag defaults to true, so the left button leads to Scene25 until
		// "mission2Door.isLocked" is stored as false; after that it leads to Scene26. The target
		// is fixed when the scene is attached.
		if (PreferencesManager.getBoolean("mission2Door.isLocked", true)) {
			attachChild(new SceneNavigateButton(SceneNavigateButton.LEFT, Scene25.class));
		}
		else {
			attachChild(new SceneNavigateButton(SceneNavigateButton.LEFT, Scene26.class));
		}

		// === PORTALS DEFINITION ===
		attachChild(new Portal(0, 0, new float[]{49, 399, 0, 41, 179, 0, 273, 196, 0, 274, 410, 0}, Scene24.class));
		
		// === BOMB ===
		if (PreferencesManager.getBoolean("mission2.isBombPlaced", false)) {
			attachChild(new Sprite(90, 264, ResourcesManager.getInstance().getRegion("mission2BombScene23"), GameRegistry.getInstance().getEngine().getVertexBufferObjectManager()));
		}
	
		super.onAttached();
	}
	
}
