/*
 * Tracks the scene 6 wall's torn state in a stored integer that also selects the sprite's tile. A
 * lit tap reads that value: at 0 it records 1, plays the tear sound and shows the torn tile, and
 * at any other value it opens Scene6_1. BrickWall in scene6_1 writes 2 to the same key.
 */
package com.solvetro.spymissions.objects.mission1.scene6;

import com.solvetro.spymissions.helpers.ObjectsHelper;
import com.solvetro.spymissions.managers.PreferencesManager;
import com.solvetro.spymissions.managers.ResourcesManager;
import com.solvetro.spymissions.managers.ScenesManager;
import com.solvetro.spymissions.scenes.list.mission1.Scene6_1;

import org.andengine.entity.sprite.TiledSprite;
import org.andengine.input.touch.TouchEvent;
import org.andengine.opengl.texture.region.ITiledTextureRegion;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

public class Wall extends TiledSprite {
	
	/**
	 * Shared with BrickWall; the stored value doubles as the tile index.
	 */
	private static final String INDEX_KEY = "scene6.wall.sprite.index";

	public Wall(float pX, float pY, ITiledTextureRegion pTiledTextureRegion, VertexBufferObjectManager pVertexBufferObjectManager) {
		super(pX, pY, pTiledTextureRegion, pVertexBufferObjectManager);
		
		// Restoring from preferences makes a re-created wall show the last saved state instead of
		// always starting untorn.
		setCurrentTileIndex(PreferencesManager.getInteger(INDEX_KEY, 0));
	}
	
	@Override
	public boolean onAreaTouched(TouchEvent pSceneTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY) {
		
		// Down and move events, and taps where ObjectsHelper reports the lighting off, are still
		// consumed by returning true but change nothing.
		if (!pSceneTouchEvent.isActionUp() || ObjectsHelper.isLightingTurnedOff(convertLocalToSceneCoordinates(pTouchAreaLocalX, pTouchAreaLocalY))) {
			return true;
		}
		
		// Example: stored 0 leads the first tap to the tear; stored 1 or 2 sends later taps to
		// Scene6_1.
		switch (PreferencesManager.getInteger(INDEX_KEY, 0)) {
			
			case 0: {
				PreferencesManager.setInteger(INDEX_KEY, 1);
				ResourcesManager.getInstance().getSound("tear").play();
				// Reading the key back keeps the tile equal to what was just persisted.
				setCurrentTileIndex(PreferencesManager.getInteger(INDEX_KEY, 0));
				break;
			}
			
			default: {
				ScenesManager.getInstance().showScene(Scene6_1.class);
				break;
			}
		
		}
		
		return true;
	}
}
