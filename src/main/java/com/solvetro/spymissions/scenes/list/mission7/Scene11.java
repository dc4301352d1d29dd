/*
 * Runs a traffic-light grid puzzle with 20 tiled lights in 5 rows of 4. Each tap on a light steps
 * its tile 0, 1, 2, 3 and back to 0, and records the new tile in lights. When all 20 entries match
 * lightsSuccess, it stores mission7Cover.isOpened and shows Scene9. The lights array is
 * per-instance state shared by every light's touch handler.
 */
package com.solvetro.spymissions.scenes.list.mission7;

import com.solvetro.spymissions.managers.PreferencesManager;
import com.solvetro.spymissions.managers.ResourcesManager;
import com.solvetro.spymissions.managers.ScenesManager;
import com.solvetro.spymissions.objects.SceneNavigateButton;
import com.solvetro.spymissions.scenes.BaseScene;

import org.andengine.entity.sprite.TiledSprite;
import org.andengine.input.touch.TouchEvent;
import org.andengine.opengl.texture.region.ITiledTextureRegion;

public class Scene11 extends BaseScene {
	
	/**
	 * Holds each light's current tile index, indexed row * 4 + column. It starts at 0 to match the
	 * tile a new TiledSprite shows.
	 */
	int[] lights = {0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0};
	/**
	 * Target tile per light, in the same row-major order. Each value must lie in 0..3 to be
	 * reachable.
	 */
	int[] lightsSuccess = {0,2,1,2,1,0,2,0,2,3,0,3,3,0,3,1,0,1,0,0};

	@Override
	public void onAttached() {
		// Rows sit at y 45, 125, 205, 285 and 365. Columns sit at x 320, 410, 510 and 600; the
		// extra 10 after the second column makes a gap between the two pairs.
		int index = 0;
		int lightY = 45;
		for (int i = 0; i < 5; i++) {
			int lightX = 320;
			for (int j = 0; j < 4; j++) {
				addLight(lightX, lightY, index);
				lightX = lightX + 90;
				if (j == 1) {
					lightX = lightX + 10;
				}
				index++;
			}
			lightY = lightY + 80;
		}
		
		attachChild(new SceneNavigateButton(SceneNavigateButton.BOTTOM, Scene9.class));

        super.onAttached();
	}
	
	private TiledSprite addLight(final int pX, final int pY, final int index) {
		final TiledSprite light = new TiledSprite(pX, pY, 59, 59, (ITiledTextureRegion) ResourcesManager.getInstance().getRegion("mission7TrafficLight"), getVBOM()) {
			@Override
			public boolean onAreaTouched(final TouchEvent pSceneTouchEvent, final float pTouchAreaLocalX, final float pTouchAreaLocalY) {
				if(pSceneTouchEvent.isActionUp()) {
					// Wraps after tile 3, so the texture region is expected to hold four tiles.
					if (this.getCurrentTileIndex() == 3) {
						this.setCurrentTileIndex(0);
					} else {
						this.setCurrentTileIndex(this.getCurrentTileIndex()+1);
					}
					ResourcesManager.getInstance().getSound("buttonTouch").play();
					
					lights[index] = this.getCurrentTileIndex();
					
					// Stops at the first mismatch, so the success branch runs only when every
					// entry equals its target.
					for(int i=0;i<20;i++) {
						if(lights[i] != lightsSuccess[i]) {
							return true;
						}
					}
					
					// The flag is saved before switching scenes.
					PreferencesManager.setBoolean("mission7Cover.isOpened", true);
					ScenesManager.getInstance().showScene(Scene9.class);
				}
				return true;
			}
		};
		registerTouchArea(light);
		attachChild(light);
		
		return light;
	}

}
