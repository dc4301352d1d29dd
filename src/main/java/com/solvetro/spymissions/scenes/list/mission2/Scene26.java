/*
 * The open-door counterpart of Scene25. It uses the same portal polygon but leads to Scene27, and
 * it has a bottom button back to Scene23.
 */
package com.solvetro.spymissions.scenes.list.mission2;

import com.solvetro.spymissions.GameRegistry;
import com.solvetro.spymissions.managers.PreferencesManager;
import com.solvetro.spymissions.managers.ResourcesManager;
import com.solvetro.spymissions.objects.SceneNavigateButton;
import com.solvetro.spymissions.objects.basic.Portal;
import com.solvetro.spymissions.scenes.BaseScene;

import org.andengine.entity.sprite.Sprite;

public class Scene26 extends BaseScene {

	@Override
	public void onAttached() {

		// === BUTTONS DEFINITION ===
		attachChild(new SceneNavigateButton(SceneNavigateButton.BOTTOM, Scene23.class));
		
		// === PORTAL ===
		attachChild(new Portal(0, 0, new float[]{262, 419, 0, 267, 91, 0, 513, 93, 0, 511, 414, 0}, Scene27.class));
		
		// === TIMER ===
		if (PreferencesManager.getInteger("mission2Timer.container.id", 0).equals(28)) {
			// The timer sprite is drawn only while "mission2Timer.container.id" holds 28. When the
			// key is unset, the default of 0 keeps it hidden.
			attachChild(new Sprite(315, 264, ResourcesManager.getInstance().getRegion("mission2TimerScene26"), GameRegistry.getInstance().getEngine().getVertexBufferObjectManager()));
		}
		
		super.onAttached();
	}
	
}
