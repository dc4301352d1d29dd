/*
 * Builds a close-up reached from Scene3 with two touch regions. The first completes the net once
 * the net and all of barrel, anchor and box have been placed, swapping the isPlaced flag for
 * isFullPlaced. The second kills the second guard when he is alive and the bucket is burning, then
 * returns to Scene3.
 */
package com.solvetro.spymissions.scenes.list.mission4;

import com.solvetro.spymissions.managers.PreferencesManager;
import com.solvetro.spymissions.managers.ResourcesManager;
import com.solvetro.spymissions.managers.ScenesManager;
import com.solvetro.spymissions.objects.SceneNavigateButton;
import com.solvetro.spymissions.objects.basic.Portal;
import com.solvetro.spymissions.objects.basic.Region;
import com.solvetro.spymissions.scenes.BaseScene;

import org.andengine.input.touch.TouchEvent;

public class Scene10 extends BaseScene {

	public void onAttached() {
		this.attachChild(new SceneNavigateButton(SceneNavigateButton.BOTTOM, Scene3.class));
		
		this.attachChild(new Region(0, 0, Portal.getPolygonBufferData(new float[]{
			321, 164, 317, 23,
			506, 20, 508, 153
		})) {
			@Override
			public boolean onAreaTouched(final TouchEvent touch, final float X, final float Y) {
				// The touch-up test is part of the same condition, so touch-down, and any tap
				// before all four flags are set, returns false and passes through.
				if (touch.isActionUp() && 
						PreferencesManager.getBoolean("mission4Net.isPlaced", false) &&
						PreferencesManager.getBoolean("mission4Net.isBarrelPlaced", false) &&
						PreferencesManager.getBoolean("mission4Net.isAnchorPlaced", false) &&
						PreferencesManager.getBoolean("mission4Net.isBoxPlaced", false)) {
					// Clearing isPlaced removes the net sprite that Scene11 draws only while that
					// flag is true.
					PreferencesManager.setBoolean("mission4Net.isPlaced", false);
					PreferencesManager.setBoolean("mission4Net.isFullPlaced", true);
	
					ScenesManager.getInstance().showScene(Scene3.class);
				} else {
					return false;
				}
				
				return true;
			}
		});
		
		this.attachChild(new Region(0, 0, Portal.getPolygonBufferData(new float[] {
			402, 274, 399, 152,
			516, 149, 517, 271
		})) {
			@Override
			public boolean onAreaTouched(final TouchEvent touch, final float X, final float Y) {
				boolean touchProcessed = false;
				if (touch.isActionUp()) {
					// The alive flag defaults to false here, so this branch runs only after it has
					// been stored as true.
					if (PreferencesManager.getBoolean("mission4Security1.isAlive", false) && PreferencesManager.getBoolean("mission4Bucket.isInFire", false)) {
						PreferencesManager.setBoolean("mission4Security1.isAlive", false);
						ResourcesManager.getInstance().getSound("killMan2").play();
						
						ScenesManager.getInstance().showScene(Scene3.class);
						touchProcessed = true;
					}
				}
				
				return touchProcessed;
			}
		});
		
		super.onAttached();
	}
	
}
