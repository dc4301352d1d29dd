/*
 * Scene whose background texture is loaded lazily across engine updates once loadSceneResources is
 * called, and which carries a HUD visibility flag for other code to read. Touch-area binding is
 * switched on, so an area keeps receiving move and up events after it got the down event.
 */
package com.solvetro.spymissions.scenes;

import com.solvetro.spymissions.GameRegistry;

import org.andengine.engine.handler.IUpdateHandler;
import org.andengine.entity.scene.Scene;
import org.andengine.entity.scene.background.SpriteBackground;
import org.andengine.entity.sprite.Sprite;
import org.andengine.opengl.texture.region.ITextureRegion;

public abstract class GameScene extends Scene {

	private boolean isHudVisible = true;
	private ITextureRegion backgroundTextureRegion;

	public GameScene(ITextureRegion backgroundTexture) {
		super();
		this.backgroundTextureRegion = backgroundTexture;
		this.setTouchAreaBindingOnActionDownEnabled(true);
		this.setTouchAreaBindingOnActionMoveEnabled(true);
	}

	/**
	 * Must be called after construction for the background to appear. The handler counts updates:
	 * on the first it requests a texture load if one is needed, on the second it sets the
	 * background sprite, and on the third it unregisters itself. The sprite is therefore created
	 * one update after the load request.
	 */
	public void loadSceneResources() {
		GameRegistry.getInstance().getEngine()
				.registerUpdateHandler(new IUpdateHandler() {

					int updateCount = 0;

					@Override
					public void onUpdate(final float pSecondsElapsed) {
						if (updateCount == 0) {
							if (!GameScene.this.backgroundTextureRegion
									.getTexture().isLoadedToHardware()) {
								GameScene.this.backgroundTextureRegion
										.getTexture().load();
							}
						}

						if (updateCount == 1) {
							GameScene.this.setBackground(new SpriteBackground(
									new Sprite(
											0,
											0,
											GameScene.this.backgroundTextureRegion,
											GameRegistry
													.getInstance()
													.getEngine()
													.getVertexBufferObjectManager())));
						}

						if (updateCount == 2) {
							GameRegistry.getInstance().getEngine()
									.unregisterUpdateHandler(this);
						}

						updateCount++;
					}

					@Override
					public void reset() {
					}
				});
	}

	public boolean isHudVisible() {
		return this.isHudVisible;
	}

	public void setHudVisible(boolean hudVisible) {
		this.isHudVisible = hudVisible;
	}
}
