/*
 * Persists the brick wall's removal in scene6_1 once it is tapped while the Hammer is the active
 * inventory item. Removal sets the scene 6 wall key to 2 and moves this wall's container id to the
 * trash container. Once that id is stored, any later release on the wall returns false. A tap
 * without the hammer shows a message at the touch point instead.
 */
package com.solvetro.spymissions.objects.mission1.scene6_1;

import com.solvetro.spymissions.GameConfig;
import com.solvetro.spymissions.R;
import com.solvetro.spymissions.helpers.ResourcesHelper;
import com.solvetro.spymissions.managers.PreferencesManager;
import com.solvetro.spymissions.managers.ResourcesManager;
import com.solvetro.spymissions.objects.mission1.scene1_4.Hammer;
import com.solvetro.spymissions.ui.UserInterface;

import org.andengine.entity.sprite.Sprite;
import org.andengine.input.touch.TouchEvent;
import org.andengine.opengl.texture.region.ITextureRegion;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

public class BrickWall extends Sprite {
	
	/**
	 * Same key Wall in scene 6 reads; 2 is written here.
	 */
	private static final String INDEX_KEY = "scene6.wall.sprite.index";
	/**
	 * Equal to GameConfig.TRASH_CONTAINER_ID once the wall has been knocked down; the default 0
	 * means still standing.
	 */
	private static final String CONTAINER_ID_KEY = "scene6_1.brickWall.container.id";

	public BrickWall(float pX, float pY, ITextureRegion pTextureRegion, VertexBufferObjectManager pVertexBufferObjectManager) {
		super(pX, pY, pTextureRegion, pVertexBufferObjectManager);
	}
	
	@Override
	public boolean onAreaTouched(final TouchEvent pSceneTouchEvent, final float pTouchAreaLocalX, final float pTouchAreaLocalY) {
		if (pSceneTouchEvent.isActionUp()) {
			// Returning false reports the touch as unhandled for a wall already removed.
			if (PreferencesManager.getInteger(CONTAINER_ID_KEY, 0) == GameConfig.TRASH_CONTAINER_ID) {
				return false;
			}
			
			if (UserInterface.getActiveInventoryItem() == Hammer.class) {
				PreferencesManager.setInteger(INDEX_KEY, 2);
				ResourcesManager.getInstance().getSound("brickWall").play();
				PreferencesManager.setInteger(CONTAINER_ID_KEY, GameConfig.TRASH_CONTAINER_ID);
				// sortChildren needs getParent(), so the reorder runs before detachSelf removes
				// the sprite from that parent.
				setZIndex(-1);
				getParent().sortChildren();
				detachSelf();
			} else {
				// The message is placed at the touch point converted to scene coordinates.
				UserInterface.showMessage(ResourcesHelper.getMessage(R.string.scene6_1_wall_msg1), convertLocalToSceneCoordinates(pTouchAreaLocalX, pTouchAreaLocalY));
			}
			return true;
		}
		// Down and move events are consumed with no effect.
		return true;
	}
}
