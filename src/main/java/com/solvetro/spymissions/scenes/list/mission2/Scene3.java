/*
 * A hub view reached through Scene2's portal. Its buttons lead left to Scene4, right to Scene7 and
 * back to Scene2, and a portal opens Scene12. Like Scene2, it reads the shared soldier status and
 * bomb flag, but it draws its own sprite variants at its own positions for the same saved state.
 */
package com.solvetro.spymissions.scenes.list.mission2;

import com.solvetro.spymissions.GameRegistry;
import com.solvetro.spymissions.managers.PreferencesManager;
import com.solvetro.spymissions.managers.ResourcesManager;
import com.solvetro.spymissions.objects.SceneNavigateButton;
import com.solvetro.spymissions.objects.basic.Portal;
import com.solvetro.spymissions.scenes.BaseScene;

import org.andengine.entity.sprite.Sprite;

public class Scene3 extends BaseScene {

	@Override
	public void onAttached() {

		// === BUTTONS DEFINITION ===
		attachChild(new SceneNavigateButton(SceneNavigateButton.LEFT, Scene4.class));
		attachChild(new SceneNavigateButton(SceneNavigateButton.RIGHT, Scene7.class));
		attachChild(new SceneNavigateButton(SceneNavigateButton.BOTTOM, Scene2.class));

		// === PORTALS DEFINITION ===
		attachChild(new Portal(0, 0, new float[]{395, 389, 0, 390, 200, 0, 595, 196, 0, 609, 394, 0}, Scene12.class));
		
		// === SOLDIER ===
		if (PreferencesManager.getInteger("mission2Soldier.status", 0).equals(Scene2.SOLDIER_STATUS_NORMAL)) {
			attachChild(new Sprite(495, 223, ResourcesManager.getInstance().getRegion("mission2SoldierNormalScene3"), GameRegistry.getInstance().getEngine().getVertexBufferObjectManager()));
		}
		else {
			// Any stored status other than SOLDIER_STATUS_NORMAL lands here, the same split as in
			// Scene2, so both views always show the soldier in the same state.
			attachChild(new Sprite(422, 345, ResourcesManager.getInstance().getRegion("mission2SoldierSleepScene3"), GameRegistry.getInstance().getEngine().getVertexBufferObjectManager()));
		}
		
		// === BOMB ===
		if (PreferencesManager.getBoolean("mission2.isBombPlaced", false)) {
			attachChild(new Sprite(314, 279, ResourcesManager.getInstance().getRegion("mission2BombScene3"), GameRegistry.getInstance().getEngine().getVertexBufferObjectManager()));
		}

		super.onAttached();
	}
	
}
