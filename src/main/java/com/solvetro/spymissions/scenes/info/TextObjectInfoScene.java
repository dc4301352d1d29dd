/*
 * Info panel showing a message, looked up by resource id, word-wrapped inside the panel with
 * PADDING on each side.
 */
package com.solvetro.spymissions.scenes.info;

import com.solvetro.spymissions.GameRegistry;
import com.solvetro.spymissions.helpers.ResourcesHelper;
import com.solvetro.spymissions.managers.ResourcesManager;

import org.andengine.entity.text.AutoWrap;
import org.andengine.entity.text.Text;

public class TextObjectInfoScene extends BaseObjectInfoScene {

	private static final float PADDING = 10;

	public TextObjectInfoScene(Integer resourceId) {
		super();

		Text information = new Text(PADDING, PADDING, ResourcesManager.getInstance().getFont("fontSmall"),
				ResourcesHelper.getMessage(resourceId), GameRegistry.getInstance().getEngine()
						.getVertexBufferObjectManager());
		// Width and wrap width both equal the panel width less both paddings, e.g. 600 - 20 = 580,
		// so lines break on words before reaching the right padding.
		information.setWidth(this.getWorkingSurface().getWidth() - 2 * PADDING);
		information.getTextOptions().setAutoWrap(AutoWrap.WORDS);
		information.getTextOptions().setAutoWrapWidth(this.getWorkingSurface().getWidth() - 2 * PADDING);
		// Re-lays out the text so the wrap options set after construction take effect.
		information.invalidateText();
		this.getWorkingSurface().attachChild(information);
	}

}
