/*
 * Builds a rotation puzzle of six Haft sprites, each with a target direction, under a back button
 * to Scene4. Each tap turns a haft a quarter turn clockwise and steps its direction index.
 * checkPowerStatus then scans every Haft sibling in the same parent and stores under a fence power
 * key whether any is still off target. Taps are accepted only while either power key reads true,
 * and a power-down sound plays when all hafts line up.
 */
package com.solvetro.spymissions.scenes.list.mission3;

import com.solvetro.spymissions.GameRegistry;
import com.solvetro.spymissions.managers.PreferencesManager;
import com.solvetro.spymissions.managers.ResourcesManager;
import com.solvetro.spymissions.objects.SceneNavigateButton;
import com.solvetro.spymissions.scenes.BaseScene;

import org.andengine.entity.IEntity;
import org.andengine.entity.modifier.RotationModifier;
import org.andengine.entity.sprite.Sprite;
import org.andengine.input.touch.TouchEvent;
import org.andengine.util.modifier.ease.EaseExponentialOut;

public class Scene7 extends BaseScene {

	/**
	 * Directions are numbered clockwise from TOP, so each quarter turn adds one: 0 top, 1 right, 2
	 * bottom, 3 left, then back to 0.
	 */
	public static int DIRECTION_TOP = 0;
	public static int DIRECTION_BOTTOM = 2;
	public static int DIRECTION_LEFT = 3;
	public static int DIRECTION_RIGHT = 1;
	
	public void onAttached() {
		this.attachChild(new SceneNavigateButton(SceneNavigateButton.BOTTOM, Scene4.class));
					
		this.attachChild(new Haft(256, 131, DIRECTION_RIGHT));
		this.attachChild(new Haft(373, 131, DIRECTION_BOTTOM));
		this.attachChild(new Haft(505, 131, DIRECTION_RIGHT));
		this.attachChild(new Haft(265, 261, DIRECTION_BOTTOM));
		this.attachChild(new Haft(384, 261, DIRECTION_BOTTOM));
		this.attachChild(new Haft(511, 261, DIRECTION_LEFT));
		
		super.onAttached();
	}
	
	public static class Haft extends Sprite {
		
		/**
		 * Every haft starts at TOP, so a target of RIGHT needs one tap, BOTTOM two taps and LEFT
		 * three.
		 */
		private int currentDirection = DIRECTION_TOP, requiredDirection;
		
		public Haft(final float x, final float y, final int requiredDirection) {
			super(x, y, ResourcesManager.getInstance().getRegion("mission3Haft"), GameRegistry.getInstance().getEngine().getVertexBufferObjectManager());
			this.requiredDirection = requiredDirection;
		}
		
		private void switchDirection() {
			// Taps during a running rotation are ignored, so the index and the visual angle stay
			// in step by whole quarter turns.
			if (this.getEntityModifierCount() == 0) {
				currentDirection++;
				if (currentDirection > DIRECTION_LEFT) {
					currentDirection = DIRECTION_TOP;
				}
				ResourcesManager.getInstance().getSound("knob").play();
				// The angle keeps growing by 90 degrees per tap and is not wrapped; only the index
				// wraps, and the angle modulo 360 still matches it.
				this.registerEntityModifier(new RotationModifier(0.3f, this.getRotation(), this.getRotation() + 90, EaseExponentialOut.getInstance()));
			}
		}
		
		public boolean getDirectionStatus() {
			return (currentDirection == requiredDirection);
		}
		
		@Override
		public boolean onAreaTouched(final TouchEvent touch, final float X, final float Y) {
			// Taps work while either key is true; both default to true, so the puzzle is open
			// before any check has stored a value.
			if (touch.isActionUp() && (PreferencesManager.getBoolean("mission3Fence.isPowerUpFirst", true) || PreferencesManager.getBoolean("mission3Fence.isPowerUpSecond", true))) {
				this.switchDirection();
				// The check runs on the new index at once, before the 0.3 second animation ends,
				// and it also runs when the tap was ignored mid-rotation.
				this.checkPowerStatus();
			}
			
			return true;
		}
		
		
		// Power stays up while at least one haft in the parent is not in its required direction
		public void checkPowerStatus() {
			Boolean isPowerUp = false;
			for (int i=0;i<this.getParent().getChildCount();i++) {
				IEntity entityChild = this.getParent().getChildByIndex(i);
				if (entityChild instanceof Haft) {
					Haft child = (Haft) entityChild;
					if (child.getDirectionStatus() == false) {
						isPowerUp = true;
					}
				}
			}
			// Which key is written depends only on whether the parent is a Scene7; any other
			// parent writes the second key.
			if (this.getParent() instanceof Scene7) {
				PreferencesManager.setBoolean("mission3Fence.isPowerUpFirst", isPowerUp);
			} else {
				PreferencesManager.setBoolean("mission3Fence.isPowerUpSecond", isPowerUp);
			}
			if (isPowerUp == false) {
				ResourcesManager.getInstance().getSound("powerDown").play();
			}
		}
		
	}
	
}
