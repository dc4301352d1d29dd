/*
 * Builds a clickable button from the tiled texture region stored under RESOURCE_ID and centres a
 * small-font label on it. The constructor stores the label string first and then reads it back
 * through getText to create the Text child, so the label shown is the one passed in at
 * construction. Calling setText later only updates the stored string.
 */
package com.solvetro.spymissions.objects;

import com.solvetro.spymissions.GameRegistry;
import com.solvetro.spymissions.managers.ResourcesManager;

import org.andengine.entity.sprite.ButtonSprite;
import org.andengine.entity.text.Text;
import org.andengine.entity.text.TextOptions;
import org.andengine.opengl.texture.region.TiledTextureRegion;
import org.andengine.util.HorizontalAlign;

// CLASS TO HANLDE A BUTTON SPRITE AND AN ATTACHED TEXT OBJECT
public class TextButton extends ButtonSprite {

	private static final String RESOURCE_ID = "uiButton";
	private String text;

	// CONSTUCTOR
	public TextButton(final float pX, final float pY, final String text, final OnClickListener pOnClickListener) {
		// The region found under RESOURCE_ID must be a TiledTextureRegion, or this cast throws
		// ClassCastException.
		super(pX, pY, (TiledTextureRegion) ResourcesManager.getInstance().getRegion(RESOURCE_ID), GameRegistry.getInstance().getEngine().getVertexBufferObjectManager(), pOnClickListener);

		this.setText(text);

		final Text buttonText = new Text(0, 0, ResourcesManager.getInstance().getFont("fontSmall"), this.getText(), new TextOptions(HorizontalAlign.CENTER), GameRegistry.getInstance().getEngine().getVertexBufferObjectManager());
		// Centres the label inside the button. Each offset is half the button size minus half the
		// text size, so a button 200 wide with text 80 wide gives x = 60. The position is relative
		// to the button because the text is attached as its child.
		buttonText.setPosition((this.getWidth() / 2) - (buttonText.getWidth() / 2), (this.getHeight() / 2) - (buttonText.getHeight() / 2));
		this.attachChild(buttonText);
	}

	public String getText() {
		return this.text;
	}

	public void setText(final String text) {
		this.text = text;
	}
}
