/*
 * Plays the opening slideshow of three photos and then hands over to Scene1, and a touch skips
 * straight there. onAttached builds the sprites and the skip hint, then starts a chain. In that
 * chain each slide method registers a modifier whose finish callback calls the next step, so the
 * slides always run in the order 1, 2, 3. The photos are fields because the callbacks reach them
 * after onAttached has returned. With no touch, the whole sequence takes 3 + 2 + 3 + 2 + 6 = 16
 * seconds before the switch.
 */
package com.solvetro.spymissions.scenes.list.mission1;

import com.solvetro.spymissions.GameConfig;
import com.solvetro.spymissions.GameRegistry;
import com.solvetro.spymissions.R;
import com.solvetro.spymissions.helpers.ResourcesHelper;
import com.solvetro.spymissions.managers.ResourcesManager;
import com.solvetro.spymissions.managers.ScenesManager;
import com.solvetro.spymissions.scenes.BaseScene;
import com.solvetro.spymissions.scenes.IMenuScene;

import org.andengine.entity.IEntity;
import org.andengine.entity.modifier.DelayModifier;
import org.andengine.entity.modifier.MoveModifier;
import org.andengine.entity.scene.IOnSceneTouchListener;
import org.andengine.entity.scene.Scene;
import org.andengine.entity.sprite.Sprite;
import org.andengine.entity.text.Text;
import org.andengine.input.touch.TouchEvent;
import org.andengine.util.modifier.ease.EaseQuintOut;

public class IntroScene extends BaseScene implements IMenuScene {
	/**
	 * Set in onAttached and read by the slide methods, so none of those methods may run before it.
	 */
	Sprite photo1, photo2, photo3;

	/**
	 * The first photo is already in place, and it is held for 3 seconds before the second slide
	 * starts.
	 */
	private void showSlide1() {

		photo1.registerEntityModifier(new DelayModifier(3) {
			@Override
			protected void onModifierFinished(IEntity pItem) {
				showSlide2();
			}
		});

	}

	private void showSlide2() {

		// Slides photo2 in from the right over 2 seconds, from x = CAMERA_WIDTH + 900 to x = 500
		// at a fixed y of -19, easing out so it slows near the end; once it arrives, a 3 second
		// hold leads into slide 3.
		photo2.registerEntityModifier(new MoveModifier(2, GameConfig.CAMERA_WIDTH + 900, -19, 500, -19, EaseQuintOut
				.getInstance()) {
			@Override
			protected void onModifierFinished(IEntity pItem) {
				photo2.registerEntityModifier(new DelayModifier(3) {
					@Override
					protected void onModifierFinished(IEntity pItem) {
						showSlide3();
					}
				});

			}
		});

	}

	private void showSlide3() {

		// Slides photo3 in from the left over 2 seconds, with x going from -900 to 500 while y
		// drifts from -24 to -28. After a 6 second hold it makes the same two calls as the touch
		// handler: switch to Scene1, then initialize the inventory.
		photo3.registerEntityModifier(new MoveModifier(2, -900, -24, 500, -28, EaseQuintOut.getInstance()) {
			@Override
			protected void onModifierFinished(IEntity pItem) {
				photo3.registerEntityModifier(new DelayModifier(6) {
					@Override
					protected void onModifierFinished(IEntity pItem) {
						ScenesManager.getInstance().showScene(Scene1.class);
						ScenesManager.getInstance().getUi().getInventory().initializeInventory();
					}
				});

			}
		});

	}

	@Override
	public void onAttached() {

		photo1 = new Sprite(-29, -37, ResourcesManager.getInstance().getRegion("introPhoto1"), GameRegistry
				.getInstance().getEngine().getVertexBufferObjectManager());
		// photo2 and photo3 are parked at (-600, -600) until their move modifiers start and set
		// them to their start points.
		photo2 = new Sprite(-600, -600, ResourcesManager.getInstance().getRegion("introPhoto2"), GameRegistry
				.getInstance().getEngine().getVertexBufferObjectManager());
		photo3 = new Sprite(-600, -600, ResourcesManager.getInstance().getRegion("introPhoto3"), GameRegistry
				.getInstance().getEngine().getVertexBufferObjectManager());

		// Attach order sets the draw order, so photo3 draws over photo2, and photo2 over photo1.
		attachChild(photo1);
		attachChild(photo2);
		attachChild(photo3);

		Text clickToSkip = new Text(0, 0, ResourcesManager.getInstance().getFont("fontSmallWhite"),
				ResourcesHelper.getMessage(R.string.touch_to_skip), GameRegistry.getInstance().getEngine()
						.getVertexBufferObjectManager());
		// Anchors the hint 25 pixels in from the bottom-right corner, using the text's own size so
		// the margin holds for any message length.
		clickToSkip.setPosition(GameConfig.CAMERA_WIDTH - clickToSkip.getWidth() - 25,
				GameConfig.CAMERA_HEIGHT - clickToSkip.getHeight() - 25);
		attachChild(clickToSkip);

		super.onAttached();

		// Starts the timed chain, which runs on engine updates alongside the touch listener below.
		showSlide1();

		setOnSceneTouchListener(new IOnSceneTouchListener() {

			@Override
			public boolean onSceneTouchEvent(Scene pScene, TouchEvent pSceneTouchEvent) {
				// Only the release of a touch skips ahead, so presses and moves do nothing.
				if (pSceneTouchEvent.isActionUp()) {
					ScenesManager.getInstance().showScene(Scene1.class);
					ScenesManager.getInstance().getUi().getInventory().initializeInventory();
				}
				// Returns true for every event, which marks it handled whether or not it was a
				// release.
				return true;
			}
		});

	}

}
