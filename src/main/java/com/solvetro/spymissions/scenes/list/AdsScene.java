/*
 * Shows a background sprite that opens a store page when a touch is released on it, plus a 100x100
 * region at 700,380 that returns to the main menu. onAttached builds both, attaches them and
 * registers them as touch areas.
 */
package com.solvetro.spymissions.scenes.list;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;

import com.solvetro.spymissions.GameRegistry;
import com.solvetro.spymissions.managers.ResourcesManager;
import com.solvetro.spymissions.managers.ScenesManager;
import com.solvetro.spymissions.objects.basic.Region;
import com.solvetro.spymissions.scenes.BaseScene;
import com.solvetro.spymissions.scenes.IHideAdScene;
import com.solvetro.spymissions.scenes.IMenuScene;

import org.andengine.entity.sprite.Sprite;
import org.andengine.input.touch.TouchEvent;
import org.andengine.util.debug.Debug;

public class AdsScene extends BaseScene implements IMenuScene,IHideAdScene {
	
	@Override
	public void onAttached() {
		
		Sprite bg = new Sprite(0,0, ResourcesManager.getInstance().getRegion("bannerBackground"), getVBOM()){
			@Override
			public boolean onAreaTouched(TouchEvent pSceneTouchEvent,float pTouchAreaLocalX, float pTouchAreaLocalY) {
				if(pSceneTouchEvent.isActionUp()){
					// Starting an activity is posted to the Android UI thread rather than run
					// inside the scene's touch callback.
					GameRegistry.getInstance().getActivity().runOnUiThread(new Runnable() {
						@Override
						public void run() {
							// Without a store app to handle the market URI nothing opens.
							try {
								GameRegistry.getInstance().getActivity().startActivity( new Intent( "android.intent.action.VIEW", Uri.parse( "market://details?id=com.example.game" ) ) );
							} catch (ActivityNotFoundException e) {
								Debug.e(e);
							}
						}
					});
				}
				// Returning true consumes every touch phase, so down and move events on the
				// background are swallowed even though only release acts.
				return true;
			}
		};
		attachChild(bg);
		

		// Invisible 100x100 area that skips the ad and returns to the main menu
		Region clickToSkip =new Region(700,380,new float[]
				 { 0,0,
					0,100,
					100,100,
					100,0,} ){
			@Override
			public boolean onAreaTouched(TouchEvent pSceneTouchEvent,float pTouchAreaLocalX, float pTouchAreaLocalY) {
				if(pSceneTouchEvent.isActionUp()){
					// Releasing inside the region switches to the main menu.
					ScenesManager.getInstance().showScene(MainMenuScene.class);
				}
				return true;
			};
		};
		
		registerTouchArea(clickToSkip);
		registerTouchArea(bg);

		// Attached after the background, so it sits above it in draw order.
		attachChild(clickToSkip);

	}
}
