/*
 * Shows the help screen: when attached, it fills the scene background with the "helpBackground"
 * region at the origin and adds no buttons or touch areas.
 */
package com.solvetro.spymissions.scenes.list;

import com.solvetro.spymissions.GameRegistry;
import com.solvetro.spymissions.managers.ResourcesManager;
import com.solvetro.spymissions.scenes.BaseScene;
import com.solvetro.spymissions.scenes.IMenuScene;

import org.andengine.entity.scene.background.SpriteBackground;
import org.andengine.entity.sprite.Sprite;

public class HelpScene extends BaseScene implements IMenuScene  {

	@Override
	public void onAttached() {

		// CREATE BACKGROUND
		SpriteBackground background = new SpriteBackground( new Sprite(
				0,
				0,
				ResourcesManager.getInstance().getRegion("helpBackground"),
				GameRegistry.getInstance().getActivity().getVertexBufferObjectManager()) );

		// A new sprite background is built and set on each attach.
		setBackground(background);
	}
}
