/*
 * Builds a mission 4 scene with side buttons to Scene3 and Scene1, three portals to Scene14,
 * Scene15 and Scene13, and sprites whose presence depends on saved preferences. Each portal
 * polygon is four x,y corner pairs in scene pixels.
 */
package com.solvetro.spymissions.scenes.list.mission4;

import com.solvetro.spymissions.managers.PreferencesManager;
import com.solvetro.spymissions.managers.ResourcesManager;
import com.solvetro.spymissions.objects.SceneNavigateButton;
import com.solvetro.spymissions.objects.basic.Portal;
import com.solvetro.spymissions.scenes.BaseScene;

import org.andengine.entity.sprite.Sprite;

public class Scene4 extends BaseScene {
	@Override
	public void onAttached() {
		attachChild(new SceneNavigateButton(SceneNavigateButton.LEFT, Scene3.class));
		attachChild(new SceneNavigateButton(SceneNavigateButton.RIGHT, Scene1.class));
		
		attachChild(new Portal(Portal.getPolygonBufferData(new float[]{
				402, 276,
				397, 180,
				447, 174,
				448, 273}), Scene14.class));
		
		attachChild(new Portal(Portal.getPolygonBufferData(new float[]{
				450, 287,
				450, 147,
				796, 148,
				769, 310}), Scene15.class));
		
		attachChild(new Portal(Portal.getPolygonBufferData(new float[]{
				48, 340,
				17, 229,
				102, 208,
				154, 319}), Scene13.class));
		
		// The default is true, so the ship is drawn when nothing is saved yet and hides only once
		// this key is stored as false.
		if (PreferencesManager.getBoolean("mission4Ship.isOverWater", true)) {
			attachChild(new Sprite(495, 195, ResourcesManager.getInstance().getRegion("mission4ShipScene4"), getVBOM()));
		}
		
		// The box and net sprites need an exact id match: 14 here and 16 below. The default 0
		// matches neither, so both stay hidden until an id is written.
		if (PreferencesManager.getInteger("mission4Box.container.id", 0).equals(14)) {
			attachChild(new Sprite(23, 182, ResourcesManager.getInstance().getRegion("mission4BoxScene4"), getVBOM()));
		}
		
		if (PreferencesManager.getInteger("mission4Net.container.id", 0).equals(16)) {
			attachChild(new Sprite(504, 269, ResourcesManager.getInstance().getRegion("mission4NetScene4"), getVBOM()));
		}
		
		super.onAttached();
	}
}
