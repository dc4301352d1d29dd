/*
 * Builds the mission 5 safe scene. A portal over the safe picks its target from the
 * "mission5Safe.isOpened" preference. A picture sprite slides off toward the bottom-right corner
 * when tapped.
 */
package com.solvetro.spymissions.scenes.list.mission5;

import com.solvetro.spymissions.managers.PreferencesManager;
import com.solvetro.spymissions.managers.ResourcesManager;
import com.solvetro.spymissions.managers.ScenesManager;
import com.solvetro.spymissions.objects.SceneNavigateButton;
import com.solvetro.spymissions.objects.basic.Portal;
import com.solvetro.spymissions.scenes.BaseScene;

import org.andengine.entity.modifier.MoveModifier;
import org.andengine.entity.modifier.ParallelEntityModifier;
import org.andengine.entity.modifier.RotationModifier;
import org.andengine.entity.sprite.Sprite;
import org.andengine.input.touch.TouchEvent;

public class Scene16 extends BaseScene {
	@Override
	public void onAttached() {
		attachChild(new SceneNavigateButton(SceneNavigateButton.BOTTOM, Scene2.class));
		
		// Safe
		attachChild(new Portal(Portal.getPolygonBufferData(new float[]{
				198, 379,
				197, 120,
				595, 121,
				595, 379}), Scene27.class) {
			
			@Override
			public boolean onAreaTouched(TouchEvent pSceneTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY) {
				// The flag defaults to true, so Scene28 is the target unless the flag is stored as
				// false. Only in that case does Portal's own touch handling run, with Scene27 as
				// its target.
				if (!PreferencesManager.getBoolean("mission5Safe.isOpened", true)) {
					return super.onAreaTouched(pSceneTouchEvent, pTouchAreaLocalX, pTouchAreaLocalY);
				} else {
					// This branch switches scenes on any touch event, including the first press,
					// not only on release.
					ScenesManager.getInstance().showScene(Scene28.class);
				}
				return true;
			}
			
		});
		
		// Picture
		attachChild(new Sprite(108, 12, ResourcesManager.getInstance().getRegion("mission5PictureScene"), getVBOM()) {
			@Override
			public boolean onAreaTouched(TouchEvent pSceneTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY) {
				// A zero modifier count blocks a second slide from being stacked while one is
				// still registered.
				if (pSceneTouchEvent.isActionUp() && getEntityModifierCount() == 0) {
					// Over 0.3 s the picture moves from its position to (800, 480) and turns to 35
					// degrees, with both modifiers running in parallel.
					registerEntityModifier(new ParallelEntityModifier(
							new MoveModifier(0.3f, getX(), 800, getY(), 480),
							new RotationModifier(0.3f, getRotation(), 35)
					));
					ResourcesManager.getInstance().getSound("scrape").play();
				}
				return true;
			}
		});
		
		super.onAttached();
	}
}
