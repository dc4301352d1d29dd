/*
 * Shows a view reached from Scene4 with a back button. A noise sprite is overlaid once the camera
 * flag has been stored as false, which Scene9 does when its keypad code is entered.
 */
package com.solvetro.spymissions.scenes.list.mission3;

import com.solvetro.spymissions.GameRegistry;
import com.solvetro.spymissions.managers.PreferencesManager;
import com.solvetro.spymissions.managers.ResourcesManager;
import com.solvetro.spymissions.objects.SceneNavigateButton;
import com.solvetro.spymissions.scenes.BaseScene;

import org.andengine.entity.sprite.Sprite;

public class Scene8 extends BaseScene {

	public void onAttached() {
		this.attachChild(new SceneNavigateButton(SceneNavigateButton.BOTTOM, Scene4.class));
		// The default of true keeps the noise hidden on a fresh game.
		if (!PreferencesManager.getBoolean("mission3Cameras.isActive", true)) {
			this.attachChild(new Sprite(181, 32, ResourcesManager.getInstance().getRegion("mission3Noise"), GameRegistry.getInstance().getEngine().getVertexBufferObjectManager()));
		}
		
		super.onAttached();
	}
	
}
