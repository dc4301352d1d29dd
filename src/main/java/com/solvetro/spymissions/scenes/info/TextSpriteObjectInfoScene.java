/*
 * Info panel with an image centred at the top and a word-wrapped message below it, looked up by
 * resource id; both are placed relative to the panel.
 */
package com.solvetro.spymissions.scenes.info;

import com.solvetro.spymissions.GameRegistry;
import com.solvetro.spymissions.helpers.ResourcesHelper;
import com.solvetro.spymissions.managers.ResourcesManager;

import org.andengine.entity.sprite.Sprite;
import org.andengine.entity.text.AutoWrap;
import org.andengine.entity.text.Text;

public class TextSpriteObjectInfoScene extends BaseObjectInfoScene {
	private static final float PADDING = 10;

	public TextSpriteObjectInfoScene(Integer resourceId, String imageName) {
		super();

		Sprite imageSprite = new Sprite(0, PADDING, ResourcesManager.getInstance().getRegion(imageName), GameRegistry
				.getInstance().getEngine().getVertexBufferObjectManager());
		imageSprite.setX((this.getWorkingSurface().getWidth() - imageSprite.getWidth()) / 2);
		this.getWorkingSurface().attachChild(imageSprite);

		// The text starts PADDING below the image's bottom edge; e.g. a 150-high image at y 10
		// puts it at 10 + 150 + 10 = 170.
		Text information = new Text(PADDING, imageSprite.getY() + imageSprite.getHeight() + PADDING, ResourcesManager
				.getInstance().getFont("fontSmall"), ResourcesHelper.getMessage(resourceId), GameRegistry
				.getInstance().getEngine().getVertexBufferObjectManager());
		// Wrapping to the panel width less both paddings, then invalidating, makes the message
		// break on words inside the panel.
		information.setWidth(this.getWorkingSurface().getWidth() - 2 * PADDING);
		information.getTextOptions().setAutoWrap(AutoWrap.WORDS);
		information.getTextOptions().setAutoWrapWidth(this.getWorkingSurface().getWidth() - 2 * PADDING);
		information.invalidateText();
		this.getWorkingSurface().attachChild(information);
	}

}
