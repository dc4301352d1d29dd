/*
 * Shows a full-screen background image with a prompt in the top-left corner and returns to the
 * main menu on a touch anywhere in the scene. The listener reacts to the touch release, so one tap
 * causes one scene change.
 */
package com.solvetro.spymissions.scenes.list.mission2;

import com.solvetro.spymissions.GameRegistry;
import com.solvetro.spymissions.R;
import com.solvetro.spymissions.helpers.ResourcesHelper;
import com.solvetro.spymissions.managers.ResourcesManager;
import com.solvetro.spymissions.managers.ScenesManager;
import com.solvetro.spymissions.scenes.BaseScene;
import com.solvetro.spymissions.scenes.list.MainMenuScene;

import org.andengine.entity.scene.IOnSceneTouchListener;
import org.andengine.entity.scene.Scene;
import org.andengine.entity.scene.background.SpriteBackground;
import org.andengine.entity.sprite.Sprite;
import org.andengine.entity.text.Text;
import org.andengine.input.touch.TouchEvent;

public class Scene35 extends BaseScene {

	@Override
	public void onAttached() {
		// The background sprite is placed at the origin and uses the region registered as
		// "mission2Scene35Background".
		SpriteBackground background = new SpriteBackground(new Sprite(0, 0, ResourcesManager.getInstance().getRegion(
				"mission2Scene35Background"), GameRegistry.getInstance().getActivity()
				.getVertexBufferObjectManager()));
		setBackground(background);
		Text touchToMainMenu = new Text(10, 10, ResourcesManager.getInstance().getFont("fontSmallWhite"),
				ResourcesHelper.getMessage(R.string.touch_to_main_menu), GameRegistry.getInstance().getEngine()
						.getVertexBufferObjectManager());
		attachChild(touchToMainMenu);

		setOnSceneTouchListener(new IOnSceneTouchListener() {

			@Override
			public boolean onSceneTouchEvent(Scene pScene, TouchEvent pSceneTouchEvent) {
				// Switching on release rather than press means a tap completes before the menu
				// loads. Returning true marks every touch event as handled.
				if (pSceneTouchEvent.isActionUp()) {
					ScenesManager.getInstance().showScene(MainMenuScene.class);
				}
				return true;
			}
		});

	}
}
