/*
 * Attaching this view adds a right button to Scene27 and two portals: one on the right leads to
 * Scene31, and one covering the left side, x 0 to 346, leads to Scene32.
 */
package com.solvetro.spymissions.scenes.list.mission2;

import com.solvetro.spymissions.GameRegistry;
import com.solvetro.spymissions.managers.PreferencesManager;
import com.solvetro.spymissions.managers.ResourcesManager;
import com.solvetro.spymissions.objects.SceneNavigateButton;
import com.solvetro.spymissions.objects.basic.Portal;
import com.solvetro.spymissions.scenes.BaseScene;

import org.andengine.entity.sprite.Sprite;

public class Scene30 extends BaseScene {

	@Override
	public void onAttached() {

		// === BUTTONS DEFINITION ===
		attachChild(new SceneNavigateButton(SceneNavigateButton.RIGHT, Scene27.class));
		
		// === PORTALS DEFINITION ===
		attachChild(new Portal(0, 0, new float[]{508, 474, 0, 503, 88, 0, 703, 93, 0, 726, 478, 0}, Scene31.class));
		attachChild(new Portal(0, 0, new float[]{0, 37, 0, 346, 69, 0, 346, 451, 0, 0, 478, 0}, Scene32.class));
		
		// === DOCS ===
		if (PreferencesManager.getInteger("mission2Docs.container.id", 0).equals(32)) {
			// The docs sprite appears only while "mission2Docs.container.id" equals 32. When the
			// key is unset, the default of 0 hides it.
			attachChild(new Sprite(538, 222, ResourcesManager.getInstance().getRegion("mission2DocsScene30"), GameRegistry.getInstance().getEngine().getVertexBufferObjectManager()));
		}
		
		super.onAttached();
	}
	
}
