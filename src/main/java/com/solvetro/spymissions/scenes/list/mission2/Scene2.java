/*
 * Builds one mission 2 view when it is attached. It adds a bottom button back to Scene1 and a
 * portal to Scene3, whose polygon is given as four x, y, 0 triples. It then adds sprites chosen
 * from saved preferences: the soldier sprite depends on the stored "mission2Soldier.status", and
 * the bomb sprite appears only after "mission2.isBombPlaced" becomes true.
 */
package com.solvetro.spymissions.scenes.list.mission2;

import com.solvetro.spymissions.GameRegistry;
import com.solvetro.spymissions.managers.PreferencesManager;
import com.solvetro.spymissions.managers.ResourcesManager;
import com.solvetro.spymissions.objects.SceneNavigateButton;
import com.solvetro.spymissions.objects.basic.Portal;
import com.solvetro.spymissions.scenes.BaseScene;

import org.andengine.entity.sprite.Sprite;

public class Scene2 extends BaseScene {
	
	// === STATIC VARS ===
	public static int SOLDIER_STATUS_NORMAL = 0;
	/**
	 * Not read in this file. The soldier branch below treats every stored status other than
	 * SOLDIER_STATUS_NORMAL as asleep, and an unset key defaults to 0, which means normal.
	 */
	public static int SOLDIER_STATUS_SLEEP = 1;

	@Override
	public void onAttached() {

		// === BUTTONS DEFINITION ===
		attachChild(new SceneNavigateButton(SceneNavigateButton.BOTTOM, Scene1.class));

		// === PORTALS DEFINITION ===
		attachChild(new Portal(0, 0, new float[]{211, 478, 0, 209, 0, 0, 714, 0, 0, 716, 480, 0}, Scene3.class));
		
		// === SOLDIER ===
		if (PreferencesManager.getInteger("mission2Soldier.status", 0).equals(Scene2.SOLDIER_STATUS_NORMAL)) {
			attachChild(new Sprite(432, 245, ResourcesManager.getInstance().getRegion("mission2SoldierNormalScene2"), GameRegistry.getInstance().getEngine().getVertexBufferObjectManager()));
		}
		else {
			attachChild(new Sprite(375, 336, ResourcesManager.getInstance().getRegion("mission2SoldierSleepScene2"), GameRegistry.getInstance().getEngine().getVertexBufferObjectManager()));
		}
		
		// === BOMB ===
		if (PreferencesManager.getBoolean("mission2.isBombPlaced", false)) {
			attachChild(new Sprite(260, 280, ResourcesManager.getInstance().getRegion("mission2BombScene2"), GameRegistry.getInstance().getEngine().getVertexBufferObjectManager()));
		}
		
		super.onAttached();
	}
	
}
