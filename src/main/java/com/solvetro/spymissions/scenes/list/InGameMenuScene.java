/*
 * Builds a pause menu that slides down from above the camera over 0.3 seconds and offers two text
 * buttons. One resumes play; the other first saves settings and then switches to the main menu.
 * Both buttons clear the camera HUD's child scene and call start on the engine before anything
 * else happens.
 */
package com.solvetro.spymissions.scenes.list;

import com.solvetro.spymissions.GameConfig;
import com.solvetro.spymissions.GameRegistry;
import com.solvetro.spymissions.managers.PreferencesManager;
import com.solvetro.spymissions.managers.ScenesManager;
import com.solvetro.spymissions.objects.TextButton;

import org.andengine.engine.camera.Camera;
import org.andengine.entity.modifier.MoveModifier;
import org.andengine.entity.scene.menu.MenuScene;
import org.andengine.entity.sprite.ButtonSprite;

public class InGameMenuScene extends MenuScene {

	public InGameMenuScene(final Camera pCamera) {
		super(pCamera);

		this.setBackgroundEnabled(false);

		// The menu starts one full camera height above the view, at y = -CAMERA_HEIGHT, so the
		// modifier below can slide it to y = 0.
		this.setPosition(0, -GameConfig.CAMERA_HEIGHT);

		// Clearing first keeps any earlier modifier from running alongside the slide-in.
		this.clearEntityModifiers();
		MoveModifier moveMenu = new MoveModifier(0.3f, 0, 0, -GameConfig.CAMERA_HEIGHT, 0);
		this.registerEntityModifier(moveMenu);

		this.buildAnimations();

		// ADD CONTINUE GAME BUTTON
		TextButton continueGameButton =
				new TextButton(
						GameConfig.CAMERA_WIDTH/2-100,
						160,
						"CONTINUE",
						new ButtonSprite.OnClickListener() {

							@Override
							public void onClick(
									final ButtonSprite pButtonSprite,
									final float pTouchAreaLocalX,
									final float pTouchAreaLocalY) {

								GameRegistry.getInstance().getEngine().getCamera().getHUD().clearChildScene();
								GameRegistry.getInstance().getEngine().start();
							}
						});

		this.registerTouchArea(continueGameButton);
		this.attachChild(continueGameButton);

		// ADD MAIN MENU BUTTON
		TextButton mainMenuButton =
				new TextButton(
						GameConfig.CAMERA_WIDTH/2-100,
						220,
						"SAVE & EXIT",
						new ButtonSprite.OnClickListener() {

							@Override
							public void onClick(
									final ButtonSprite pButtonSprite,
									final float pTouchAreaLocalX,
									final float pTouchAreaLocalY) {

								// Settings are saved before the menu is dismissed, the engine is
								// started and the main menu scene is shown.
								PreferencesManager.getInstance().saveSettings();
								GameRegistry.getInstance().getEngine().getCamera().getHUD().clearChildScene();
								GameRegistry.getInstance().getEngine().start();
								ScenesManager.getInstance().showScene(MainMenuScene.class);
							}
						});

		this.registerTouchArea(mainMenuButton);
		this.attachChild(mainMenuButton);
	}
}
