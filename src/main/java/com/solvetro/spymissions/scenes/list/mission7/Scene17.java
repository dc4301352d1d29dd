/*
 * Shows a room with a fixed portal to Scene18, a box door drawn from two stored flags, and a
 * looping fire animation. The door is drawn only while mission7BoxDoor.isPlaced is true or unset;
 * it shows opened or closed depending on mission7BoxDoor.isOpened, which defaults to false. The
 * fire stays while mission7Fire.isActive is true or unset. A tap on it with FireExtinguish active
 * stores the flag false and shows Scene17 again. Any other tap shows the fire message at the touch
 * point.
 */
package com.solvetro.spymissions.scenes.list.mission7;

import com.solvetro.spymissions.R;
import com.solvetro.spymissions.helpers.ResourcesHelper;
import com.solvetro.spymissions.managers.PreferencesManager;
import com.solvetro.spymissions.managers.ResourcesManager;
import com.solvetro.spymissions.managers.ScenesManager;
import com.solvetro.spymissions.objects.SceneNavigateButton;
import com.solvetro.spymissions.objects.basic.Portal;
import com.solvetro.spymissions.objects.mission7.FireExtinguish;
import com.solvetro.spymissions.scenes.BaseScene;
import com.solvetro.spymissions.ui.UserInterface;

import org.andengine.entity.sprite.AnimatedSprite;
import org.andengine.entity.sprite.Sprite;
import org.andengine.input.touch.TouchEvent;
import org.andengine.opengl.texture.region.TiledTextureRegion;

public class Scene17 extends BaseScene {

	@Override
	public void onAttached() {
		attachChild(new SceneNavigateButton(SceneNavigateButton.BOTTOM, Scene16.class));
		
		// The portal sits over the same area as the door sprites, which are attached after it.
		attachChild(new Portal(Portal.getPolygonBufferData(new float[]{482, 310, 482, 127, 549, 128, 548, 312}), Scene18.class));
		
		// Scene18 stores isPlaced false when the opened door is taken with the hammer, so neither
		// door sprite is drawn here after that.
		if(PreferencesManager.getBoolean("mission7BoxDoor.isPlaced", true)) {
			if(PreferencesManager.getBoolean("mission7BoxDoor.isOpened", false)) {
				attachChild(new Sprite(503, 127, ResourcesManager.getInstance().getRegion("mission7BoxDoorOpenedScene17"), getVBOM()));
			} else {
				attachChild(new Sprite(483, 131, ResourcesManager.getInstance().getRegion("mission7BoxDoorClosedScene17"), getVBOM()));
			}
		}
		
		if(PreferencesManager.getBoolean("mission7Fire.isActive", true)) {
			// The region is cast to TiledTextureRegion, so it must have been loaded as a tiled
			// region for the cast to succeed.
			final AnimatedSprite fire = new AnimatedSprite(297, 92, (TiledTextureRegion) ResourcesManager.getInstance().getRegion("mission7FireScene"), getVBOM()) {
				@Override
				public boolean onAreaTouched(final TouchEvent pSceneTouchEvent, final float pTouchAreaLocalX, final float pTouchAreaLocalY) {
					if(pSceneTouchEvent.isActionUp()) {
						if(UserInterface.getActiveInventoryItem() == FireExtinguish.class) {
							// Saved before the scene is shown again, so the rebuilt view skips the
							// fire.
							PreferencesManager.setBoolean("mission7Fire.isActive", false);
							ScenesManager.getInstance().showScene(Scene17.class);
						} else {
							UserInterface.showMessage(ResourcesHelper.getMessage(R.string.mission7_fire_msg1), convertLocalToSceneCoordinates(pTouchAreaLocalX, pTouchAreaLocalY));
						}
					}
					return true;
				}
			};
			// Loops frames 0 to 4, each shown for 50 ms; the five durations match those five
			// frames.
			fire.animate(new long[]{50, 50, 50, 50, 50}, 0, 4, true);
			attachChild(fire);
		}

        super.onAttached();
	}

}
