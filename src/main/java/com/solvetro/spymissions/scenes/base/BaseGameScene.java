/*
 * Concrete GameScene that only forwards its background region, so one can be created without
 * writing a subclass.
 */
package com.solvetro.spymissions.scenes.base;

import com.solvetro.spymissions.scenes.GameScene;

import org.andengine.opengl.texture.region.ITextureRegion;

public class BaseGameScene extends GameScene {

	public BaseGameScene(ITextureRegion backgroundTextureRegion) {
		super(backgroundTextureRegion);
	}
}
