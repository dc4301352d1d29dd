/*
 * Scene with a bottom button back to Scene7, a touchable area leading to Scene9, and a rag sprite
 * that appears only when the saved rag container id equals 10.
 */
package com.solvetro.spymissions.scenes.list.mission2;

import com.solvetro.spymissions.GameRegistry;
import com.solvetro.spymissions.managers.PreferencesManager;
import com.solvetro.spymissions.managers.ResourcesManager;
import com.solvetro.spymissions.objects.SceneNavigateButton;
import com.solvetro.spymissions.objects.basic.Portal;
import com.solvetro.spymissions.scenes.BaseScene;

import org.andengine.entity.sprite.Sprite;

public class Scene8 extends BaseScene {

	@Override
	public void onAttached() {
		attachChild(new SceneNavigateButton(SceneNavigateButton.BOTTOM, Scene7.class));
		attachChild(new Portal(0, 0, new float[]{ 373, 126, 0, 705, 107, 0, 696, 368, 0, 356, 377,
				0 }, Scene9.class));
		// The default of 0 hides the rag when the key was never saved. Because the check runs on
		// each attach, the sprite reflects the current saved value.
		if (PreferencesManager.getInteger("mission2Rag.container.id", 0).equals(10)) {
			attachChild(new Sprite(570, 247, ResourcesManager.getInstance().getRegion("mission2RagScene8"), GameRegistry
					.getInstance().getEngine().getVertexBufferObjectManager()));
		}
		super.onAttached();
	}
}
