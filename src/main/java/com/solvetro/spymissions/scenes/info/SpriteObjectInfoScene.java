/*
 * Info panel showing one image, centred horizontally and placed PADDING below the panel's top.
 */
package com.solvetro.spymissions.scenes.info;

import com.solvetro.spymissions.GameRegistry;
import com.solvetro.spymissions.managers.ResourcesManager;

import org.andengine.entity.sprite.Sprite;

public class SpriteObjectInfoScene extends BaseObjectInfoScene {
	private static final float PADDING = 10;

	public SpriteObjectInfoScene(String imageName) {
		super();
		Sprite imageSprite = new Sprite(0, PADDING, ResourcesManager
				.getInstance().getRegion(imageName), GameRegistry
				.getInstance().getEngine().getVertexBufferObjectManager());
		// E.g. a 600-wide panel and a 200-wide image give x = (600 - 200) / 2 = 200.
		imageSprite.setX((getWorkingSurface().getWidth() - imageSprite
				.getWidth()) / 2);
		getWorkingSurface().attachChild(imageSprite);
	}
}
