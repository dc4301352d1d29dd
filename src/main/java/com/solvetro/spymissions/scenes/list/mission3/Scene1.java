/*
 * Shows the first mission-three view, where a soldier either stands guard or lies dead depending
 * on a stored flag. While he is alive, a sniper aim sprite sways along a looping curve and every
 * release on it fires a shot. A hit sets the flag to false and reloads this scene, so onAttached
 * runs again and takes the dead branch, which adds the body sprite and a portal onward to Scene2.
 */
package com.solvetro.spymissions.scenes.list.mission3;

import android.util.Log;

import com.solvetro.spymissions.GameConfig;
import com.solvetro.spymissions.GameRegistry;
import com.solvetro.spymissions.managers.PreferencesManager;
import com.solvetro.spymissions.managers.ResourcesManager;
import com.solvetro.spymissions.managers.ScenesManager;
import com.solvetro.spymissions.objects.SceneNavigateButton;
import com.solvetro.spymissions.objects.basic.Portal;
import com.solvetro.spymissions.scenes.BaseScene;

import org.andengine.entity.modifier.CubicBezierCurveMoveModifier;
import org.andengine.entity.modifier.LoopEntityModifier;
import org.andengine.entity.modifier.SequenceEntityModifier;
import org.andengine.entity.sprite.Sprite;
import org.andengine.input.touch.TouchEvent;

public class Scene1 extends BaseScene {
	@Override
	public void onAttached() {
		// Debug builds get an extra button that jumps straight to Scene30.
		if(GameConfig.DEBUG) {
			attachChild(new SceneNavigateButton(SceneNavigateButton.TOP, Scene30.class));
		}
		
		// If soldier is not dead - display him
		if(PreferencesManager.getBoolean("mission3Soldier.isAlive", true)) { 
			attachChild(new Sprite(541, 158, ResourcesManager.getInstance().getRegion("mission3SoldierAlive"), GameRegistry.getInstance().getEngine().getVertexBufferObjectManager()));
			final Sprite sniperAimSprite = new Sprite(41, 158, ResourcesManager.getInstance().getRegion("mission3Aim"), GameRegistry.getInstance().getEngine().getVertexBufferObjectManager()) {
				@Override
				public boolean onAreaTouched(TouchEvent pSceneTouchEvent,
						float pTouchAreaLocalX, float pTouchAreaLocalY) {
					if(pSceneTouchEvent.isActionUp()) {
						// The shot sound plays on every release, hit or miss.
						ResourcesManager.getInstance().getSound("shot").play();
						// A hit needs the aim's centre strictly inside x 560 to 570 and y 160 to
						// 190; e.g. at x 500 with width 120 the centre is exactly 560, which is
						// not greater than 560, so it counts as a miss.
						if((getX() + getWidth()/2 > 560) && (getX() + getWidth() / 2 < 570) && (getY() + getHeight() / 2 > 160) && (getY() + getHeight() / 2 < 190)) {
							Log.d(getClass().toString(), "Guard has been killed!");
							Log.d(getClass().toString(), "x: " + (this.getX() + this.getWidth()/2));
							// Storing false before reloading is what makes the rebuilt scene show
							// the body instead of the soldier.
							PreferencesManager.setBoolean("mission3Soldier.isAlive", false);
							ScenesManager.getInstance().showScene(Scene1.class);
						} else {
							Log.d(getClass().toString(), "You missed");
							Log.d(getClass().toString(), "x:" + (this.getX() + this.getWidth()/2));
						}
					}
					// Returning true consumes every touch on the aim, including down and move
					// events.
					return true;
				}
			};
			// Aim sways back and forth along a curve
			LoopEntityModifier loopModifier = new LoopEntityModifier(new SequenceEntityModifier(
					new CubicBezierCurveMoveModifier(2, 410, 80, 450, 20, 490, 160, 560, 90),
					new CubicBezierCurveMoveModifier(2, 560, 90, 490, 160, 450, 20, 410, 80)));
			// Each leg lasts 2 seconds and the second runs the same points in reverse, so one loop
			// ends where it began, at 410, 80, and repeats without a jump.
			sniperAimSprite.registerEntityModifier(loopModifier);
			attachChild(sniperAimSprite);
		} else { // If he is dead - display his body
			attachChild(new Portal(Portal.getPolygonBufferData(new float[] {272, 413, 273, 147, 634, 135, 635, 414}), Scene2.class));
			attachChild(new Sprite(479, 254, ResourcesManager.getInstance().getRegion("mission3SoldierDead"), GameRegistry.getInstance().getEngine().getVertexBufferObjectManager()));
		}
		super.onAttached();
	}
}
