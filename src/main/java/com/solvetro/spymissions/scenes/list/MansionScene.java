/*
 * Shows a full-screen mansion image where a square in one corner returns to the main menu and any
 * other touch asks Android to open a store page. The corner is a registered touch area, and
 * AndEngine checks touch areas before the scene touch listener. Because the area handler returns
 * true, a tap inside the square never reaches the store handler.
 */
package com.solvetro.spymissions.scenes.list;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;

import com.solvetro.spymissions.GameRegistry;
import com.solvetro.spymissions.managers.ResourcesManager;
import com.solvetro.spymissions.managers.ScenesManager;
import com.solvetro.spymissions.objects.basic.Portal;
import com.solvetro.spymissions.objects.basic.Region;
import com.solvetro.spymissions.scenes.BaseScene;
import com.solvetro.spymissions.scenes.IMenuScene;

import org.andengine.entity.scene.IOnSceneTouchListener;
import org.andengine.entity.scene.Scene;
import org.andengine.entity.scene.background.SpriteBackground;
import org.andengine.entity.sprite.Sprite;
import org.andengine.input.touch.TouchEvent;
import org.andengine.util.debug.Debug;

public class MansionScene extends BaseScene implements IMenuScene {

	@Override
	public void onAttached() {

		// CREATE BACKGROUND
		SpriteBackground background = new SpriteBackground(new Sprite(0, 0,
				ResourcesManager.getInstance().getRegion(
						"mansionBackground"), GameRegistry.getInstance()
						.getActivity().getVertexBufferObjectManager()));

		setBackground(background);

		// CREATE EXIT REGION
		Region closeButton = new Region(0.f, 0.f, Portal.getPolygonBufferData(new float[] { 0, 365, 115,
				365, 115, 480, 0, 480 })) {

			@Override
			public boolean onAreaTouched(TouchEvent pSceneTouchEvent,
					float pTouchAreaLocalX, float pTouchAreaLocalY) {
				
				// Returning true marks the touch as handled, which keeps it from reaching the
				// store listener.
				ScenesManager.getInstance().showScene(MainMenuScene.class);
				return true;
			}
		};

		// The exit outline, with points (0,365), (115,365), (115,480) and (0,480), is a 115 by 115
		// square placed at the scene origin.
		registerTouchArea(closeButton);
		attachChild(closeButton);
		
		// Any other touch opens the store page
		setOnSceneTouchListener(new IOnSceneTouchListener() {
			
			@Override
			public boolean onSceneTouchEvent(Scene scene, TouchEvent touchEvent) {
				
				// Only the release opens the page, once per tap. Without a store app to handle the
				// market URI nothing opens.
				if (touchEvent.isActionUp()) {
					try {
						// The action string is the standard Intent.ACTION_VIEW, so any installed
						// app that handles market links may answer.
						GameRegistry.getInstance().getActivity().startActivity(new Intent("android.intent.action.VIEW", Uri.parse("market://details?id=com.example.mansion")));
					} catch (ActivityNotFoundException e) {
						Debug.e(e);
					}
				}
				// Returning true consumes down and move events as well, even though only the
				// release opens the page.
				return true;
			}
		});
	}
}
