/*
 * Builds a room scene from stored preferences when it is attached. The scene class maps to a
 * container key, which gives the container id and the background region, and every object the DAO
 * lists for that container is created at its stored position and z-index. Scenes other than the
 * main menu also get a dimming overlay whose visibility follows the lighting state. After sorting,
 * each child becomes a touch area. Touches that no area handles either show a random message or
 * close the inventory.
 */
package com.solvetro.spymissions.scenes;

import com.solvetro.spymissions.GameConfig;
import com.solvetro.spymissions.GameRegistry;
import com.solvetro.spymissions.helpers.ObjectsHelper;
import com.solvetro.spymissions.helpers.ResourcesHelper;
import com.solvetro.spymissions.managers.PreferencesManager;
import com.solvetro.spymissions.managers.ResourcesManager;
import com.solvetro.spymissions.managers.ScenesManager;
import com.solvetro.spymissions.objects.ObjectsDAO;
import com.solvetro.spymissions.objects.ObjectsFactory;
import com.solvetro.spymissions.scenes.list.MainMenuScene;
import com.solvetro.spymissions.ui.UserInterface;

import java.util.HashMap;
import java.util.Iterator;

import org.andengine.entity.primitive.Rectangle;
import org.andengine.entity.scene.ITouchArea;
import org.andengine.entity.scene.Scene;
import org.andengine.entity.scene.background.SpriteBackground;
import org.andengine.entity.sprite.Sprite;
import org.andengine.input.touch.TouchEvent;
import org.andengine.opengl.vbo.VertexBufferObjectManager;
import org.andengine.util.debug.Debug;

public abstract class BaseScene extends Scene {

	/**
	 * Full-camera dimming overlay; stays null for a scene whose class is exactly MainMenuScene,
	 * since only other scenes call initializeLighting.
	 */
	private Rectangle lighting;

	protected VertexBufferObjectManager getVBOM() {
		return GameRegistry.getInstance().getActivity()
				.getVertexBufferObjectManager();
	}

	/**
	 * Creates the overlay even for IMenuScene scenes but attaches it only to the others, then
	 * matches its visibility to the current lighting state.
	 */
	private void initializeLighting() {
		this.lighting = new Rectangle(0, 0, GameConfig.CAMERA_WIDTH,
				GameConfig.CAMERA_HEIGHT, GameRegistry.getInstance()
						.getEngine().getVertexBufferObjectManager()) {

			@Override
			public void onAttached() {
				// Colour and z-index are applied on attach, so the overlay is black at 60% opacity
				// and is ordered by LIGHTING_Z_INDEX when the scene calls sortChildren.
				setColor(0F, 0F, 0F, 0.6F);
				setZIndex(GameConfig.LIGHTING_Z_INDEX);
			}

			@Override
			public boolean onAreaTouched(TouchEvent pSceneTouchEvent,
					float pTouchAreaLocalX, float pTouchAreaLocalY) {
				// Returning false lets touches on the overlay pass on to the objects beneath it
				// instead of being consumed.
				return false;
			}
		};

		if (!(this instanceof IMenuScene)) {
			this.attachChild(this.lighting);
		}

		this.onLightingSwitched();
	}

	@Override
	public void onAttached() {
		Integer containerId;

		// Every preference key for the room starts with this container key; a missing container id
		// defaults to 0.
		String containerKey = ScenesManager.getContainerKeyBySceneClass(this
				.getClass());
		containerId = PreferencesManager.getInteger(containerKey
				+ ".container.id", 0);

		// set background
		SpriteBackground background = new SpriteBackground(new Sprite(0, 0,
				ResourcesManager.getInstance().getRegion(
						PreferencesManager.getString(containerKey
								+ ".regions.background", "")),
				GameRegistry.getInstance().getActivity()
						.getVertexBufferObjectManager()));

		this.setBackground(background);

		// Keys of this map are per-object preference prefixes, and its values are the classes the
		// factory instantiates.
		HashMap<String, Class> classes = ObjectsDAO.getInstance()
				.findObjectsByContainerId(containerId);

		// draw objects associated with this room onto room
		Iterator<String> classesIterator = classes.keySet().iterator();
		while (classesIterator.hasNext()) {

			String key = classesIterator.next();
			try {
				// Each object reads its left, top and scene region from preferences under its own
				// key, e.g. key + ".position.left"; missing values default to 0 or an empty region
				// name.
				Sprite object = ObjectsFactory.getInstance()
						.createObjectInstance(
								classes.get(key),
								PreferencesManager.getInteger(
										key + ".position.left", 0),
								PreferencesManager.getInteger(
										key + ".position.top", 0),
								ResourcesManager.getInstance().getRegion(
										PreferencesManager.getString(key
												+ ".regions.scene", "")));

				// Objects without a stored z-index get 0, so sortChildren still has a value to
				// order them by.
				if (PreferencesManager.isKeyExists(key + ".position.zIndex")) {
					object.setZIndex(PreferencesManager.getInteger(
							key + ".position.zIndex", 0));
				} else {
					object.setZIndex(0);
				}

				this.attachChild(object);
			} catch (Exception e) {
				// A failing object is logged and skipped, so one bad entry does not stop the rest
				// of the room from loading.
				Debug.e(e);
			}
		}

		if (this.getClass() != MainMenuScene.class) {
			this.initializeLighting();
		}

		// Sorting by z-index must come before registration, so that touch areas are registered in
		// the sorted child order.
		this.sortChildren();

		// Registers every child, including the overlay, walking from the highest index down; each
		// child must implement ITouchArea for the cast to hold.
		if (this.mChildren.size() > 0)
			for (int i = this.mChildren.size() - 1; i >= 0; i--) {
				ITouchArea child = (ITouchArea) this.mChildren.get(i);
				this.registerTouchArea(child);
			}
	}

	/**
	 * Public so callers can refresh the overlay after the lighting state changes; the overlay
	 * shows only while lighting is off, and the null check covers scenes that never created it.
	 */
	public void onLightingSwitched() {
		if (this.lighting != null) {
			this.lighting.setVisible(ObjectsHelper.isLightingTurnedOff());
		}
	}

	public Rectangle getLighting() {
		return this.lighting;
	}

	@Override
	public boolean onSceneTouchEvent(TouchEvent pSceneTouchEvent) {
		// Scene touches are processed only when there is no HUD, or when the HUD has no child
		// scene open such as an info panel; otherwise false is returned at once.
		if (GameRegistry.getInstance().getEngine().getCamera().getHUD() == null
				|| !GameRegistry.getInstance().getEngine().getCamera().getHUD()
						.hasChildScene()) {
			if (!super.onSceneTouchEvent(pSceneTouchEvent)) {
				// A finger lift that no touch area handled shows a random message at the touch
				// point and consumes the event.
				if (GameRegistry.getInstance().getEngine().getCamera().getHUD() != null
						&& pSceneTouchEvent.isActionUp()) {
					// user clicked on scene and nobody catched it. show random
					// message.
					UserInterface.showMessage(ResourcesHelper
							.getRandomSceneMessage(), new float[] {
							pSceneTouchEvent.getX(), pSceneTouchEvent.getY() });
					return true;
				}
			}
			// Any other processed touch, handled or not, hides the inventory.
			if (GameRegistry.getInstance().getEngine().getCamera().getHUD() != null) {
				((UserInterface) GameRegistry.getInstance().getEngine()
						.getCamera().getHUD()).getInventory().hideInventory();
			}
		}
		return false;
	}
}
