/*
 * Info scene showing an image at the scene's top-left corner, with its own close button at (750,
 * 5). The inherited panel and its close button are still built by the implicit super constructor.
 */
package com.solvetro.spymissions.scenes.info;

import com.solvetro.spymissions.GameRegistry;
import com.solvetro.spymissions.managers.ResourcesManager;

import org.andengine.entity.sprite.ButtonSprite;
import org.andengine.entity.sprite.Sprite;
import org.andengine.opengl.texture.region.TiledTextureRegion;

public class FullSpriteObjectInfoScene extends BaseObjectInfoScene {

	/**
	 * This field is separate from the base class's closeButton; it is initialised after the base
	 * constructor runs and before the constructor body below.
	 */
	ButtonSprite closeButton = new ButtonSprite(750, 5,
			(TiledTextureRegion) ResourcesManager.getInstance().getRegion(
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

	public FullSpriteObjectInfoScene(String imageName) {
		Sprite imageSprite = new Sprite(0, 0, ResourcesManager.getInstance()
				.getRegion(imageName), GameRegistry.getInstance().getEngine()
				.getVertexBufferObjectManager());
		// The image is attached to the scene rather than the panel, and after the panel, so it
		// draws over it.
		this.attachChild(imageSprite);
		this.attachChild(closeButton);
		this.registerTouchArea(closeButton);
	}
}
