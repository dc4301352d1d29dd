/*
 * Builds a mission 5 scene where the Extension item is fitted. While "mission5Extension.isMounted"
 * is false, a cable sprite and a touch region are shown. Releasing on the region with the
 * Extension selected stores true, removes the item, and shows this scene again, so the mounted
 * sprite replaces them. Scene1 reads the same flag for its own overlay.
 */
package com.solvetro.spymissions.scenes.list.mission5;

import com.solvetro.spymissions.managers.PreferencesManager;
import com.solvetro.spymissions.managers.ResourcesManager;
import com.solvetro.spymissions.managers.ScenesManager;
import com.solvetro.spymissions.objects.SceneNavigateButton;
import com.solvetro.spymissions.objects.basic.Portal;
import com.solvetro.spymissions.objects.basic.Region;
import com.solvetro.spymissions.objects.mission5.Extension;
import com.solvetro.spymissions.scenes.BaseScene;
import com.solvetro.spymissions.ui.UserInterface;

import org.andengine.entity.sprite.Sprite;
import org.andengine.input.touch.TouchEvent;

public class Scene19 extends BaseScene {
	@Override
	public void onAttached() {
		attachChild(new SceneNavigateButton(SceneNavigateButton.BOTTOM, Scene1.class));
		
		// Extension
		if (PreferencesManager.getBoolean("mission5Extension.isMounted", false)) {
			attachChild(new Sprite(84, 72, ResourcesManager.getInstance().getRegion("mission5Extension"), getVBOM()));
		} else {
			attachChild(new Sprite(423, 116, ResourcesManager.getInstance().getRegion("mission5Cable"), getVBOM()));
			attachChild(new Region(0, 0, Portal.getPolygonBufferData(new float[]{
					196, 112,
					189, 61,
					248, 58,
					251, 110
			})) {
				@Override
				public boolean onAreaTouched(TouchEvent pSceneTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY) {
					// With any other item or none selected, the touch is still consumed and
					// nothing changes.
					if (pSceneTouchEvent.isActionUp() && UserInterface.getActiveInventoryItem() == Extension.class) {
						PreferencesManager.setBoolean("mission5Extension.isMounted", true);
						UserInterface.removeFromInventory(Extension.class);
						// Re-showing the scene after the flag is written lets onAttached take the
						// mounted branch.
						ScenesManager.getInstance().showScene(Scene19.class);
					}
					return true;
				}
			});
		}
		
		super.onAttached();
	}
}
