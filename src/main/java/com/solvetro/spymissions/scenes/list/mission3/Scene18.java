/*
 * Runs a four-switch code puzzle that opens the electrical box. Each Switcher is a sprite dragged
 * up and down between five stop heights; on release it snaps to a stop with a 0.3 second move.
 * When that move ends it scans its sibling Switchers and stores the box as opened if all of them
 * rest on their required heights. While the box reads as opened, which is also the value used here
 * when nothing is stored, each switcher is placed on its required height and ignores touches.
 */
package com.solvetro.spymissions.scenes.list.mission3;

import com.solvetro.spymissions.GameRegistry;
import com.solvetro.spymissions.managers.PreferencesManager;
import com.solvetro.spymissions.managers.ResourcesManager;
import com.solvetro.spymissions.objects.SceneNavigateButton;
import com.solvetro.spymissions.scenes.BaseScene;

import org.andengine.entity.IEntity;
import org.andengine.entity.modifier.MoveYModifier;
import org.andengine.entity.sprite.Sprite;
import org.andengine.input.touch.TouchEvent;

public class Scene18 extends BaseScene {

	@Override
	public void onAttached() {
		attachChild(new SceneNavigateButton(SceneNavigateButton.BOTTOM, Scene17.class));
		// The third argument is the required stop: 215 for the first switcher and 315 for the
		// other three.
		attachChild(new Switcher(87, 117, 215));
		attachChild(new Switcher(298, 117, 315));
		attachChild(new Switcher(510, 117, 315));
		attachChild(new Switcher(697, 117, 315));
		super.onAttached();
	}
	
	private class Switcher extends Sprite {
		/**
		 * Stop heights from top to bottom; drags are limited to the range from the first to the
		 * last.
		 */
		private float[] positions = {115f, 165f, 215f, 265f, 315f};
		/**
		 * startY is the local touch Y at press and resultY the stop chosen at the last release;
		 * resultY stays 0 until the first release, so a switcher that was never released is not
		 * valid.
		 */
		private float startY, resultY, positionStart, positionEnd;
		private float requiredPosition;
		
		public Switcher(float pX, float pY, float requiredPosition) {
			super(pX, pY, ResourcesManager.getInstance().getRegion("mission3Switcher"), GameRegistry.getInstance().getEngine().getVertexBufferObjectManager());
			this.requiredPosition = requiredPosition;
			
			// If electricalBox is opened - set valid position
			if(PreferencesManager.getBoolean("mission3ElectricalBox.isOpened", true)) {
				// Only Y is replaced; X keeps the constructor value.
				setPosition(getX(), requiredPosition);
			}
		}
		
		public boolean isPositionValid() {
			// Exact float equality works because resultY is only ever copied from the positions
			// array, which holds both required values, 215 and 315.
			if(requiredPosition == resultY) {
				return true;
			} else {
				return false;
			}
		}
		
		/**
		 * Checks if all switchers are in valid position at this moment.
		 */
		public boolean checkPassword() {
			boolean isPasswordValid = true;
			// Checks every child of the shared parent and skips non-Switcher entities such as the
			// navigation button; a single invalid switcher makes the result false.
			for(int i=0; i < getParent().getChildCount(); i++) {
				IEntity child = getParent().getChildByIndex(i);
				if(child instanceof Switcher) {
					if(((Switcher)child).isPositionValid() == false) {
						isPasswordValid = false;
					}
				}
			}
			return isPasswordValid;
		}
		
		@Override
		public boolean onAreaTouched(TouchEvent pSceneTouchEvent,
				float pTouchAreaLocalX, float pTouchAreaLocalY) {
			// Do something only if ElectricalBox is closed
			if(!PreferencesManager.getBoolean("mission3ElectricalBox.isOpened", true) && getEntityModifierCount() == 0) {
				if(pSceneTouchEvent.isActionDown()) {
					startY = pTouchAreaLocalY;
				}
				
				if(pSceneTouchEvent.isActionMove()) {
					// Moves by the local offset from the press point; e.g. Y 165, press at local
					// 10, move at local 30 gives 185, which lies inside 115 to 315, so it is
					// applied.
					if(getY() + pTouchAreaLocalY - startY >= positions[0] && getY() + pTouchAreaLocalY - startY <= positions[positions.length -1]) {
						setPosition(getX(), getY() + pTouchAreaLocalY - startY);
					}
				}
				
				if(pSceneTouchEvent.isActionUp()) {
					// A release above 115 matches no slot pair, so this top stop is kept as the
					// default.
					resultY = positions[0];
					for(int positionIndex=0; positionIndex < positions.length - 1; positionIndex++) {
						positionStart = positions[positionIndex];
						positionEnd = positions[positionIndex + 1];
						// The slot is chosen by the touch's scene Y and the midpoint between the
						// slots. At an exact boundary, such as 215, the later slot wins. Touch at 190
						// with getY() 180: 180 <= 190, so the switcher snaps to 165.
						if(positionStart <= pSceneTouchEvent.getY() && pSceneTouchEvent.getY() <= positionEnd) {
							if(getY() <= positionStart + (positionEnd - positionStart) / 2) {
								resultY = positionStart;
							} else {
								resultY = positionEnd;
							}
						}
					}
					
					// A release below the last stop would also match no pair, so it is clamped to
					// 315.
					if(pSceneTouchEvent.getY() > positions[positions.length - 1]) {
						resultY = positions[positions.length -  1];
					}
					
					MoveYModifier modifier = new MoveYModifier(0.3f, getY(), resultY) {
						@Override
						protected void onModifierFinished(IEntity pItem) {
							super.onModifierFinished(pItem);
							// The check runs only after the move ends, when this switcher's
							// resultY is final; it writes true when all match and never writes
							// false.
							if(checkPassword()) {
								PreferencesManager.setBoolean("mission3ElectricalBox.isOpened", true);
							}
						}
					};
					registerEntityModifier(modifier);
				}
			}
			return true;
		}
	}

}
