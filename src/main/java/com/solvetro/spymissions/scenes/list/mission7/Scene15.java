/*
 * Runs a pipe-valve puzzle with six rotating keys in 2 rows of 3. A tap on an idle key records the
 * orientation the key will have after a 90-degree turn, then starts a half-second turn. When all
 * six recorded orientations match positionsSuccess, it plays a splash, stores
 * mission7Water.isFlooded as true and shows Scene12. The positions array is per-instance state
 * shared by all six handlers.
 */
package com.solvetro.spymissions.scenes.list.mission7;

import com.solvetro.spymissions.managers.PreferencesManager;
import com.solvetro.spymissions.managers.ResourcesManager;
import com.solvetro.spymissions.managers.ScenesManager;
import com.solvetro.spymissions.objects.SceneNavigateButton;
import com.solvetro.spymissions.scenes.BaseScene;

import org.andengine.entity.modifier.RotationByModifier;
import org.andengine.entity.sprite.Sprite;
import org.andengine.input.touch.TouchEvent;

public class Scene15 extends BaseScene {
	
	/**
	 * Starts all TOP because every key is attached with rotation 0.
	 */
	PositionEnum[] positions = { PositionEnum.TOP, PositionEnum.TOP, PositionEnum.TOP, PositionEnum.TOP, PositionEnum.TOP, PositionEnum.TOP };
	PositionEnum[] positionsSuccess = { PositionEnum.TOP, PositionEnum.BOTTOM, PositionEnum.TOP, PositionEnum.TOP, PositionEnum.BOTTOM, PositionEnum.TOP };
	
	/**
	 * The order lists the directions clockwise: TOP, RIGHT, BOTTOM, LEFT.
	 */
	enum PositionEnum { TOP, LEFT, BOTTOM, RIGHT };

	@Override
	public void onAttached() {
		attachChild(new SceneNavigateButton(SceneNavigateButton.BOTTOM, Scene12.class));
		
		// Keys sit at x 240, 408 and 576 on rows y 0 and 220. The index runs row-major, 0 to 5.
		int index = 0;
		int keyForPipeY = 0;
		for (int i = 0; i < 2; i++) {
			int keyForPipeX = 240;
			for (int j = 0; j < 3; j++) {
				addKeyForPipe(keyForPipeX, keyForPipeY, index);
				keyForPipeX = keyForPipeX + 168;
				index++;
			}
			keyForPipeY = keyForPipeY + 220;
		}

        super.onAttached();
	}
	
	private void addKeyForPipe(final int pX, final int pY, final int index) {
		attachChild(new Sprite(pX, pY, 32, 252, ResourcesManager.getInstance().getRegion("mission7KeyForPipe"), getVBOM()) {
			@Override
			public boolean onAreaTouched(final TouchEvent pSceneTouchEvent, final float pTouchAreaLocalX, final float pTouchAreaLocalY) {
				// Taps during a running turn are ignored, so the rotation is never read
				// mid-animation.
				if(getEntityModifierCount() == 0 && pSceneTouchEvent.isActionUp()) {
					// Rounding absorbs a fractional angle left by the modifier. The formula is (r
					// + 90) mod 360, so it records the angle after the turn now starting. For
					// example, r = 90 gives 180, which is BOTTOM, and r = 360 gives 90, which is
					// RIGHT, even though the raw rotation keeps growing.
					int rotationValue = Math.round(this.getRotation());
					float rotation = ((rotationValue + 90) - (((rotationValue + 90) / 360)*360));
					// An angle that is not a multiple of 90 matches no case and leaves the entry
					// unchanged.
					switch((int)rotation) {
						case 0:
							positions[index] = PositionEnum.TOP;
							break;
						case 90:
							positions[index] = PositionEnum.RIGHT;
							break;
						case 180:
							positions[index] = PositionEnum.BOTTOM;
							break;
						case 270:
							positions[index] = PositionEnum.LEFT;
							break;
					}
					ResourcesManager.getInstance().getSound("pipe").play();
					this.registerEntityModifier(new RotationByModifier(0.5f, 90));
					
					// This check runs as soon as the turn starts, so a win is detected before the
					// last key finishes moving.
					for(int i=0;i<6;i++) {
						if(positions[i] != positionsSuccess[i]) {
							return true;
						}
					}
					
					ResourcesManager.getInstance().getSound("waterSplash").play();
					PreferencesManager.setBoolean("mission7Water.isFlooded", true);
					ScenesManager.getInstance().showScene(Scene12.class);
				}
				return true;
			}
		});
	}

}
