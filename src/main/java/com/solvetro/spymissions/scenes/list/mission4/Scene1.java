/*
 * Builds the first mission 4 view, whose content depends on stored progress flags. While the guard
 * is alive, only his sprite is interactive: hitting him with the Pipe item kills him, and any
 * other touch shows a message. Once he is dead, his body, two portals onward and a hidden Matches
 * pickup appear. Chain and ladder sprites are added from container ids. The ladder spot either
 * accepts the Ladder item or, once it is placed, leads to Scene16.
 */
package com.solvetro.spymissions.scenes.list.mission4;

import com.solvetro.spymissions.R;
import com.solvetro.spymissions.helpers.ResourcesHelper;
import com.solvetro.spymissions.managers.PreferencesManager;
import com.solvetro.spymissions.managers.ResourcesManager;
import com.solvetro.spymissions.managers.ScenesManager;
import com.solvetro.spymissions.objects.SceneNavigateButton;
import com.solvetro.spymissions.objects.basic.InvisibleItem;
import com.solvetro.spymissions.objects.basic.Portal;
import com.solvetro.spymissions.objects.mission4.Ladder;
import com.solvetro.spymissions.objects.mission4.Matches;
import com.solvetro.spymissions.objects.mission4.Pipe;
import com.solvetro.spymissions.scenes.BaseScene;
import com.solvetro.spymissions.ui.UserInterface;

import org.andengine.entity.sprite.Sprite;
import org.andengine.input.touch.TouchEvent;

public class Scene1 extends BaseScene {
	
	public void onAttached() {
		this.attachChild(new SceneNavigateButton(SceneNavigateButton.LEFT, Scene4.class));
		this.attachChild(new SceneNavigateButton(SceneNavigateButton.RIGHT, Scene2.class));

		// The guard counts as alive until the flag has been stored as false, so a fresh game
		// starts with him present.
		if (PreferencesManager.getBoolean("mission4Security0.isAlive", true)) {
			this.attachChild(new Sprite(355, 132, ResourcesManager.getInstance().getRegion("mission4Security0Alive"), getVBOM()) {
				@Override
				public boolean onAreaTouched(final TouchEvent touch, final float X, final float Y) {
					if (touch.isActionUp()) {
						if (UserInterface.getActiveInventoryItem() == Pipe.class) {
							PreferencesManager.setBoolean("mission4Security0.isAlive", false);
							UserInterface.removeFromInventory(Pipe.class);
							
							ResourcesManager.getInstance().getSound("killMan1").play();
							// Showing this scene again after the flag change lets its layout pick
							// up the dead-guard branch.
							ScenesManager.getInstance().showScene(Scene1.class);
						} else {
							// The message is placed at the touch point, converted from the
							// sprite's local coordinates to scene coordinates.
							UserInterface.showMessage(
									ResourcesHelper.getMessage(R.string.mission4_security_msg1), 
									convertLocalToSceneCoordinates(X, Y));
						}
					}
					return true;
				}
			});
		} else {
			this.attachChild(new Sprite(383, 327, ResourcesManager.getInstance().getRegion("mission4Security0Death"), getVBOM()));

			this.attachChild(new Portal(Portal.getPolygonBufferData(new float[]{
				232, 332, 232, 79,
				461, 79, 461, 332
			}), Scene5.class));

			this.attachChild(new Portal(Portal.getPolygonBufferData(new float[]{
				457, 262, 454, 180,
				519, 98, 627, 88,
				535, 263
			}), Scene7.class));
			
			// The Matches pickup is tied to its container key with id 2 and can only be reached
			// after the guard is dead.
			this.attachChild(new InvisibleItem(0, 0, Portal.getPolygonBufferData(new float[]{
				517, 400, 513, 368,
				554, 365, 556, 394
			}), Matches.class, "mission4Matches.container.id", 2));
		}
		
		// The chain and ladder sprites appear only when their stored container id equals 8 or 6
		// respectively; a missing id reads as 0.
		if (PreferencesManager.getInteger("mission4Chain.container.id", 0).equals(8)) {
			this.attachChild(new Sprite(464, 182, ResourcesManager.getInstance().getRegion("mission4ChainScene1"), getVBOM()));
		}
		
		if (PreferencesManager.getInteger("mission4Ladder.container.id", 0).equals(6)) {
			this.attachChild(new Sprite(237, 198, ResourcesManager.getInstance().getRegion("mission4LadderScene1Inactive"), getVBOM()));
		}
		
		if (PreferencesManager.getBoolean("mission4Ladder.isPlaced", false)) {
			this.attachChild(new Sprite(125, 80, ResourcesManager.getInstance().getRegion("mission4LadderScene1"), getVBOM()) {
				@Override
				public boolean onAreaTouched(TouchEvent touch, float X, float Y) {
					if (touch.isActionUp()) {
						ScenesManager.getInstance().showScene(Scene16.class);
					}
					
					return true;
				}
			});
		} else {
			// This portal names Scene1 as its target but overrides the touch handler without
			// calling super, so here it only acts as a drop zone for the Ladder.
			this.attachChild(new Portal(Portal.getPolygonBufferData(new float[]{
				92, 338, 85, 108,
				233, 115, 242, 304
			}), Scene1.class) {
				@Override
				public boolean onAreaTouched(final TouchEvent touch, final float X, final float Y) {
					boolean isTouchProcessed = false;
					if (touch.isActionUp() && UserInterface.getActiveInventoryItem() == Ladder.class) {
						isTouchProcessed = true;
						PreferencesManager.setBoolean("mission4Ladder.isPlaced", true);
						UserInterface.removeFromInventory(Ladder.class);
						
						ScenesManager.getInstance().showScene(Scene1.class);
					}
					
					// Returning false for other touches, touch-down included, lets the event go on
					// to other touch areas.
					return isTouchProcessed;
				}
			});
		}		
		
		super.onAttached();
	}
}
