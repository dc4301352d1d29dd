/*
 * Builds the second guard's view, reached from Scene3. The living guard is drawn only when the
 * bucket fire flag has been stored as false, and touching him shows a message. Once he is dead, a
 * portal to Scene19 takes his place.
 */
package com.solvetro.spymissions.scenes.list.mission4;

import com.solvetro.spymissions.R;
import com.solvetro.spymissions.helpers.ResourcesHelper;
import com.solvetro.spymissions.managers.PreferencesManager;
import com.solvetro.spymissions.managers.ResourcesManager;
import com.solvetro.spymissions.objects.SceneNavigateButton;
import com.solvetro.spymissions.objects.basic.Portal;
import com.solvetro.spymissions.scenes.BaseScene;
import com.solvetro.spymissions.ui.UserInterface;

import org.andengine.entity.sprite.Sprite;
import org.andengine.input.touch.TouchEvent;

public class Scene12 extends BaseScene {

	public void onAttached() {
		this.attachChild(new SceneNavigateButton(SceneNavigateButton.BOTTOM, Scene3.class));
		
		if (PreferencesManager.getBoolean("mission4Security1.isAlive", true)) {
			// The fire flag defaults to true here, so the guard sprite appears only after that
			// flag has been stored as false.
			if (!PreferencesManager.getBoolean("mission4Bucket.isInFire", true)) {
				this.attachChild(new Sprite(344, 99, ResourcesManager.getInstance().getRegion("mission4Security1AliveScene12"), getVBOM()) {
					@Override
					public boolean onAreaTouched(final TouchEvent touch, final float X, final float Y) {
						// No isActionUp test is made, so the message is shown on every touch event
						// the sprite receives, down and up alike.
						UserInterface.showMessage(
								ResourcesHelper.getMessage(R.string.mission4_security_msg2), 
								convertLocalToSceneCoordinates(X, Y));
						
						return true;
					}
				});
			}
		} else {
			this.attachChild(new Portal(Portal.getPolygonBufferData(new float[]{
					336, 468, 335, 17,
					557, 16, 549, 476
			}), Scene19.class));
		}
		
		
		super.onAttached();
	}
	
}
