/*
 * Shows a background image with a skip prompt and moves to Scene1 when the player touches anywhere
 * in the scene. Only the touch release triggers the change, and every touch event is consumed.
 */
package com.solvetro.spymissions.scenes.list.mission2;

import com.solvetro.spymissions.GameRegistry;
import com.solvetro.spymissions.R;
import com.solvetro.spymissions.helpers.ResourcesHelper;
import com.solvetro.spymissions.managers.ResourcesManager;
import com.solvetro.spymissions.managers.ScenesManager;
import com.solvetro.spymissions.scenes.BaseScene;

import org.andengine.entity.scene.IOnSceneTouchListener;
import org.andengine.entity.scene.Scene;
import org.andengine.entity.scene.background.SpriteBackground;
import org.andengine.entity.sprite.Sprite;
import org.andengine.entity.text.Text;
import org.andengine.input.touch.TouchEvent;

public class Scene36 extends BaseScene {

	@Override
	public void onAttached() {
		// The background sprite sits at the origin and uses the region registered as
		// "mission2Scene36Background".
		SpriteBackground background = new SpriteBackground(new Sprite(0, 0, ResourcesManager.getInstance().getRegion(
				"mission2Scene36Background"), GameRegistry.getInstance().getActivity()
				.getVertexBufferObjectManager()));
		setBackground(background);
		Text touchToSkip = new Text(10, 10, ResourcesManager.getInstance().getFont("fontSmallWhite"),
				ResourcesHelper.getMessage(R.string.touch_to_skip), GameRegistry.getInstance().getEngine()
						.getVertexBufferObjectManager());

		attachChild(touchToSkip);

		setOnSceneTouchListener(new IOnSceneTouchListener() {

			@Override
			public boolean onSceneTouchEvent(Scene pScene, TouchEvent pSceneTouchEvent) {
				// Acting on release means a single tap causes one switch to Scene1.
				if (pSceneTouchEvent.isActionUp()) {
					ScenesManager.getInstance().showScene(Scene1.class);
				}
				return true;
			}
		});

	}
}
