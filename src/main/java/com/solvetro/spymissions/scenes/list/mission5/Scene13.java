/*
 * Builds a mission 5 close-up with a bottom button back to Scene2 and a cap sprite that slides to
 * the right when tapped.
 */
package com.solvetro.spymissions.scenes.list.mission5;

import com.solvetro.spymissions.managers.ResourcesManager;
import com.solvetro.spymissions.objects.SceneNavigateButton;
import com.solvetro.spymissions.scenes.BaseScene;

import org.andengine.entity.modifier.MoveXModifier;
import org.andengine.entity.sprite.Sprite;
import org.andengine.input.touch.TouchEvent;

public class Scene13 extends BaseScene {
	@Override
	public void onAttached() {
		attachChild(new SceneNavigateButton(SceneNavigateButton.BOTTOM, Scene2.class));
		
		Sprite cap = new Sprite(413, 339, ResourcesManager.getInstance().getRegion("mission5Cap"), getVBOM()) {
			@Override
			public boolean onAreaTouched(TouchEvent pSceneTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY) {
				if (pSceneTouchEvent.isActionUp()) {
					// Each release starts a 0.3 s horizontal move from the current x to 513 and
					// plays the scrape sound. Once the cap sits at 513, later taps move it nowhere
					// but still play the sound.
					registerEntityModifier(new MoveXModifier(0.3f, getX(), 513));
					ResourcesManager.getInstance().getSound("scrape").play();
				}
				return true;
			}
		};
		// A z-index of 100 ranks the cap above lower-indexed children whenever the children are
		// sorted.
		cap.setZIndex(100);
		attachChild(cap);
		
		super.onAttached();
	}
}
