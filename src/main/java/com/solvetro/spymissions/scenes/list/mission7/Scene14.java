/*
 * Shows a crate that the hammer can break. While mission7Crate.isWhole is true or unset, the whole
 * crate reacts to a tap with the Hammer active by storing the flag false and showing Scene14
 * again. Once the flag is false, only the broken crate sprite is drawn, with no touch handling.
 */
package com.solvetro.spymissions.scenes.list.mission7;

import com.solvetro.spymissions.managers.PreferencesManager;
import com.solvetro.spymissions.managers.ResourcesManager;
import com.solvetro.spymissions.managers.ScenesManager;
import com.solvetro.spymissions.objects.SceneNavigateButton;
import com.solvetro.spymissions.objects.mission7.Hammer;
import com.solvetro.spymissions.scenes.BaseScene;
import com.solvetro.spymissions.ui.UserInterface;

import org.andengine.entity.sprite.Sprite;
import org.andengine.input.touch.TouchEvent;

public class Scene14 extends BaseScene {

	@Override
	public void onAttached() {
		attachChild(new SceneNavigateButton(SceneNavigateButton.BOTTOM, Scene13.class));
		
		if(PreferencesManager.getBoolean("mission7Crate.isWhole", true)) {
			Sprite CrateWhole = new Sprite(210, 288, ResourcesManager.getInstance().getRegion("mission7CrateWholeScene"), getVBOM()) {
				@Override
				public boolean onAreaTouched(final TouchEvent pSceneTouchEvent, final float pTouchAreaLocalX, final float pTouchAreaLocalY) {
					// Taps without the hammer active are consumed and change nothing.
					if(pSceneTouchEvent.isActionUp() && UserInterface.getActiveInventoryItem() == Hammer.class) {
						// Saved before showScene, so the rebuilt view takes the broken branch.
						PreferencesManager.setBoolean("mission7Crate.isWhole", false);
						ScenesManager.getInstance().showScene(Scene14.class);
					}
					return true;
				}
			};
			// A z index of 100 places the whole crate above children with a lower z index when the
			// children are sorted by it.
			CrateWhole.setZIndex(100);
			attachChild(CrateWhole);
		} else {
			attachChild(new Sprite(209, 298, ResourcesManager.getInstance().getRegion("mission7CrateBrokenScene"), getVBOM()));
		}
		
        super.onAttached();
	}

}
