/*
 * Pool on scene 3_1 that reacts to a released touch. With SquashedCoin as the active inventory
 * item, it rewrites the stored picture position and texture region name for scenes 3, 3_2 and 3_3,
 * removes the coin, plays the moving sound and shows a success message. Otherwise it only shows a
 * hint at the touch point.
 */
package com.solvetro.spymissions.objects.mission1.scene3_1;

import com.solvetro.spymissions.R;
import com.solvetro.spymissions.helpers.ResourcesHelper;
import com.solvetro.spymissions.managers.PreferencesManager;
import com.solvetro.spymissions.managers.ResourcesManager;
import com.solvetro.spymissions.objects.mission1.inventory.SquashedCoin;
import com.solvetro.spymissions.ui.UserInterface;

import org.andengine.entity.sprite.Sprite;
import org.andengine.input.touch.TouchEvent;
import org.andengine.opengl.texture.region.ITextureRegion;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

public class Pool extends Sprite{

	/**
	 * Region keys hold a texture region name. The position keys are prefixes that get ".top" or
	 * ".left" appended, for example "scene3.picture.position.top".
	 */
	private static final String SCENE3_2_REGION_KEY = "scene3_2.picture.regions.scene";	
	private static final String SCENE3_REGION_KEY = "scene3.picture.regions.scene";
	private static final String SCENE3_3_REGION_KEY = "scene3_3.picture.regions.scene";
	private static final String SCENE3_2_POSITION_KEY = "scene3_2.picture.position";
	private static final String SCENE3_POSITION_KEY = "scene3.picture.position";
	private static final String SCENE3_3_POSITION_KEY = "scene3_3.picture.position";
	
	public Pool(float pX, float pY, ITextureRegion pTextureRegion,
			VertexBufferObjectManager pVertexBufferObjectManager) {
		super(pX, pY, pTextureRegion, pVertexBufferObjectManager);
	}

	@Override
	public boolean onAreaTouched(TouchEvent pSceneTouchEvent, float pTouchAreaLocalX,
			float pTouchAreaLocalY) {
		if (pSceneTouchEvent.isActionUp()) {			
			
			if (UserInterface.getActiveInventoryItem() == SquashedCoin.class) {
				// Fixed new coordinates per scene: scene 3 gets top 181 and left 111, scene 3_2
				// gets top 228 and left 52, and scene 3_3 gets top 411 and left 140.
				PreferencesManager.setInteger(SCENE3_POSITION_KEY + ".top", 181);			
				PreferencesManager.setInteger(SCENE3_2_POSITION_KEY + ".top", 228);
				PreferencesManager.setInteger(SCENE3_3_POSITION_KEY + ".top", 411);
				
				PreferencesManager.setInteger(SCENE3_POSITION_KEY + ".left", 111);		
				PreferencesManager.setInteger(SCENE3_2_POSITION_KEY + ".left", 52);
				PreferencesManager.setInteger(SCENE3_3_POSITION_KEY + ".left", 140);
				
				PreferencesManager.setString(SCENE3_REGION_KEY, "scene3PictureMoved");
				PreferencesManager.setString(SCENE3_2_REGION_KEY, "scene3_2PictureMoved");
				PreferencesManager.setString(SCENE3_3_REGION_KEY, "scene3_3PictureMoved");				
				
				// The coin is used up here, so a later tap shows msg1 unless another SquashedCoin
				// is active.
				UserInterface.removeFromInventory(SquashedCoin.class);
				ResourcesManager.getInstance().getSound("moving").play();
								
				UserInterface.showMessage(ResourcesHelper.getMessage(R.string.scene3_1_pool_msg2), 
						convertLocalToSceneCoordinates(pTouchAreaLocalX, pTouchAreaLocalY));				
			} else {
				UserInterface.showMessage(ResourcesHelper.getMessage(R.string.scene3_1_pool_msg1), 
						convertLocalToSceneCoordinates(pTouchAreaLocalX, pTouchAreaLocalY));
			}			
		}
		return true;
	}
	
}
