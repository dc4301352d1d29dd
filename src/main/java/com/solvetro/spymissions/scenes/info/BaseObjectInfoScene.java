/*
 * Base for pop-up info panels: a centred panel sprite with a close button on its corner that
 * clears the HUD's child scene, so these scenes are meant to be shown as that child. Subclasses
 * add content to the panel through getWorkingSurface, which makes their coordinates relative to
 * the panel.
 */
package com.solvetro.spymissions.scenes.info;

import com.solvetro.spymissions.GameConfig;
import com.solvetro.spymissions.GameRegistry;
import com.solvetro.spymissions.managers.ResourcesManager;

import org.andengine.entity.scene.Scene;
import org.andengine.entity.sprite.ButtonSprite;
import org.andengine.entity.sprite.Sprite;
import org.andengine.opengl.texture.region.TiledTextureRegion;

public abstract class BaseObjectInfoScene extends Scene {

	Sprite background = new Sprite(0, 0, ResourcesManager.getInstance()
			.getRegion("uiInfoBackground"), GameRegistry.getInstance()
			.getEngine().getVertexBufferObjectManager());

	/**
	 * As a child of the panel, the button starts 25 units left of the panel's right edge and 25
	 * above its top. It reads the panel width, so the background field must be initialised first.
	 */
	ButtonSprite closeButton = new ButtonSprite(background.getWidth() - 25,
			-25, (TiledTextureRegion) ResourcesManager.getInstance().getRegion(
					"uiCloseButton"), GameRegistry.getInstance().getEngine()
					.getVertexBufferObjectManager(),
			new ButtonSprite.OnClickListener() {

				@Override
				public void onClick(ButtonSprite pButtonSprite,
						float pTouchAreaLocalX, float pTouchAreaLocalY) {
					GameRegistry.getInstance().getEngine().getCamera().getHUD()
							.clearChildScene();
				}
			});

	public BaseObjectInfoScene() {
		super();
		// Disabling the background keeps the scene underneath visible around the panel.
		setBackgroundEnabled(false);
		// Centres the panel; e.g. an 800-wide camera and a 600-wide panel give x = 400 - 300 =
		// 100.
		background.setPosition(GameConfig.CAMERA_WIDTH / 2
				- (background.getWidth() / 2), GameConfig.CAMERA_HEIGHT / 2
				- (background.getHeight() / 2));
		closeButton.setZIndex(999);
		background.attachChild(closeButton);

		this.attachChild(background);
		this.registerTouchArea(closeButton);
	}

	public Sprite getWorkingSurface() {
		return background;
	}
}
