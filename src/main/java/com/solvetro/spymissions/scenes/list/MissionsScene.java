/*
 * Builds the mission-selection menu: a scrollable column of mission buttons, a world map that
 * slides to the selected mission's point, a brief caption and two start buttons. Touching a button
 * deactivates every button and then activates the touched one. Activation writes the shared
 * targetScene and targetSettings fields, which the New Game and Continue handlers later read to
 * pick the preference store and the first scene. A mission whose required mission lacks an active
 * stored status is drawn faded and hides both start buttons. All entities are attached in
 * onAttached, while the mission list itself is built when the fields are initialized.
 */
package com.solvetro.spymissions.scenes.list;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.graphics.PointF;

import com.solvetro.spymissions.GameConfig;
import com.solvetro.spymissions.GameRegistry;
import com.solvetro.spymissions.R;
import com.solvetro.spymissions.helpers.ResourcesHelper;
import com.solvetro.spymissions.managers.PreferencesManager;
import com.solvetro.spymissions.managers.ResourcesManager;
import com.solvetro.spymissions.managers.ScenesManager;
import com.solvetro.spymissions.scenes.BaseScene;
import com.solvetro.spymissions.scenes.IHideAdScene;
import com.solvetro.spymissions.scenes.IMenuScene;
import com.solvetro.spymissions.scenes.list.mission5.Scene30;
import com.solvetro.spymissions.ui.UserInterface;

import java.util.LinkedList;

import org.andengine.entity.modifier.MoveModifier;
import org.andengine.entity.modifier.MoveYModifier;
import org.andengine.entity.primitive.Rectangle;
import org.andengine.entity.scene.background.Background;
import org.andengine.entity.sprite.ButtonSprite;
import org.andengine.entity.sprite.Sprite;
import org.andengine.entity.sprite.TiledSprite;
import org.andengine.entity.text.Text;
import org.andengine.input.touch.TouchEvent;
import org.andengine.input.touch.detector.SurfaceScrollDetector;
import org.andengine.opengl.texture.region.TiledTextureRegion;
import org.andengine.util.color.Color;
import org.andengine.util.modifier.ease.EaseElasticInOut;

public class MissionsScene extends BaseScene implements IMenuScene, IHideAdScene {

	/**
	 * One row of the list; its tile index mirrors currentStatus, so the missionsButton region
	 * needs a tile for STATUS_NORMAL (0) and one for STATUS_ACTIVE (1).
	 */
	private class MissionButton extends TiledSprite {
		private Class firstMissionScene;
		private int currentStatus;
		private String gameSettingId;
		/**
		 * Null means the mission never needs another one finished; otherwise it names the mission
		 * whose stored status unlocks this one.
		 */
		private String requiredGameSettingId;
		private String caption;
		private Integer briefID;
		private PointF worldMapPoint;
		/**
		 * Initial selection; only mission1 is built with STATUS_ACTIVE, so it is the one selected
		 * when the list is first shown.
		 */
		private Integer activeStatus;

		public MissionButton(float pX, float pY, int activeStatus, String gameSettingId, String requiredGameSettingId,
				String caption, Integer briefID, Class firstMissionScene, PointF worldMapPoint) {
			super(pX, pY, (TiledTextureRegion) ResourcesManager.getInstance().getRegion("missionsButton"), GameRegistry
					.getInstance().getEngine().getVertexBufferObjectManager());

			this.firstMissionScene = firstMissionScene;
			this.gameSettingId = gameSettingId;
			this.requiredGameSettingId = requiredGameSettingId;
			this.briefID = briefID;
			this.worldMapPoint = worldMapPoint;
			this.activeStatus = activeStatus;
			this.caption = caption;
		}

		/**
		 * Must run after newGameButton and continueGameButton exist, because an initially active
		 * button calls activate, which touches them. The caption is the setting id with its first
		 * letter raised, e.g. "mission3" becomes "Mission3"; an empty id would make charAt(0)
		 * throw.
		 */
		public void show() {
			// First letter in uppercase
			String missionName = Character.toUpperCase(gameSettingId.charAt(0)) + gameSettingId.substring(1);

			Text captionText = new Text(0, 0, ResourcesManager.getInstance().getFont("fontBigButton"), missionName,
					GameRegistry.getInstance().getEngine().getVertexBufferObjectManager());
			captionText.setPosition(10, 1);

			if (!hasAccess())
				captionText.setAlpha(.3f);

			attachChild(captionText);

			Text descriptionText = new Text(0, 0, ResourcesManager.getInstance().getFont("fontSmallButton"), caption,
					GameRegistry.getInstance().getEngine().getVertexBufferObjectManager());
			descriptionText.setPosition(10, 40);

			if (!hasAccess())
				descriptionText.setAlpha(.3f);

			attachChild(descriptionText);

			if (this.activeStatus == MissionsScene.STATUS_ACTIVE) {
				activate();
			}

		}

		/**
		 * Does not deactivate other rows itself; onAreaTouched deactivates all of them first.
		 * targetScene and targetSettings are set even for a locked mission, but the hidden start
		 * buttons then refuse touches.
		 */
		public void activate() {
			currentStatus = MissionsScene.STATUS_ACTIVE;
			targetScene = firstMissionScene;
			targetSettings = gameSettingId;

			missionCaption.setText(GameRegistry.getInstance().getActivity().getResources().getString(briefID));
			missionCaption.invalidateText();

			// Clearing first stops an unfinished slide, so the new MoveModifier starts from the
			// map's current position instead of competing with the old one.
			map.clearEntityModifiers();
			map.registerEntityModifier(new MoveModifier(.3f, map.getX(), worldMapPoint.x, map.getY(), worldMapPoint.y,
					EaseElasticInOut.getInstance()));

			if (hasAccess()) {
				newGameButton.setVisible(true);
				continueGameButton.setVisible(true);
			} else {
				newGameButton.setVisible(false);
				continueGameButton.setVisible(false);
			}

			setCurrentTileIndex(currentStatus);
		}

		public void deactivate() {
			currentStatus = MissionsScene.STATUS_NORMAL;
			setCurrentTileIndex(currentStatus);
		}

		/**
		 * Reads the integer "<required>.status" from the game preferences; e.g. mission4 checks
		 * "mission3.status" and is open only if it equals 1. A missing value (null) locks the
		 * mission, and the null test runs before the unboxing comparison.
		 */
		private boolean hasAccess() {
			boolean result = true;
			if (requiredGameSettingId != null) {
				Integer requiredMissionStatus = PreferencesManager.getInstance()
						.getPreferences(GameConfig.GAME_PREFERENCES).getInteger(requiredGameSettingId + ".status");
				if (requiredMissionStatus == null || requiredMissionStatus != STATUS_ACTIVE)
					result = false;
			}

			return result;
		}

		@Override
		public boolean onAreaTouched(TouchEvent pSceneTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY) {
			// Acts only on release, and returns true for every event so the touch is consumed by
			// this row.
			if (pSceneTouchEvent.isActionUp()) {
				for (MissionButton mb : missions) {
					mb.deactivate();
				}

				activate();
			}
			return true;
		}

	}

	/**
	 * Play-style button used for both New Game and Continue, with its caption centered on the
	 * sprite.
	 */
	private class StartButton extends ButtonSprite {

		public StartButton(float pX, float pY, String caption, OnClickListener pOnClickListener) {
			super(pX, pY, (TiledTextureRegion) ResourcesManager.getInstance().getRegion("missionsPlayButton"),
					GameRegistry.getInstance().getEngine().getVertexBufferObjectManager(), pOnClickListener);

			Text text = new Text(0, 0, ResourcesManager.getInstance().getFont("fontSmall"), caption,
					GameRegistry.getInstance().getEngine().getVertexBufferObjectManager());

			// Initialize in the center of the button
			text.setPosition((getWidth() - text.getWidth()) / 2, (getHeight() - text.getHeight()) / 2);

			attachChild(text);
		}

		@Override
		public boolean contains(float pX, float pY) {
			// Hidden, as for a locked mission, the button takes no touches.
			return isVisible() && super.contains(pX, pY);
		}
	}

	/**
	 * Both the vertical spacing of rows and the step that list scrolling snaps to.
	 */
	public static final float BUTTON_HEIGHT = 90;
	/**
	 * The status values double as tile indices for the mission buttons.
	 */
	public final static int STATUS_ACTIVE = 1;

	public final static int STATUS_NORMAL = 0;
	private StartButton continueGameButton;

	private StartButton newGameButton;

	/**
	 * Starts at (300, 130), the same point as mission1's worldMapPoint, so the first activation
	 * does not visibly move it.
	 */
	private Sprite map = new Sprite(300, 130, ResourcesManager.getInstance().getRegion("missionsMap"), GameRegistry
			.getInstance().getEngine().getVertexBufferObjectManager());

	/**
	 * Created with room for 1024 characters, since activate later replaces the empty text with a
	 * mission brief.
	 */
	private Text missionCaption = new Text(362, 20, ResourcesManager.getInstance().getFont("fontBigStrokeWhite"), "",
			1024, GameRegistry.getInstance().getEngine().getVertexBufferObjectManager());

	/**
	 * Rows are placed BUTTON_HEIGHT apart starting at y = 20, so the seven rows sit at 20, 110,
	 * 200, ... 560 inside the scrolling rectangle.
	 */
	private LinkedList<MissionButton> missions = new LinkedList<MissionButton>() {

		{
			float y = 20;

			add(new MissionButton(30, y, MissionsScene.STATUS_ACTIVE, "mission1", null, "New Recruit: Data Retrieval",
					R.string.mission1_brief, com.solvetro.spymissions.scenes.list.mission1.IntroScene.class, new PointF(
							300, 130)));
			y += MissionsScene.BUTTON_HEIGHT;

			add(new MissionButton(30, y, MissionsScene.STATUS_NORMAL, "mission2", null, "New Recruit: Explosive Situation",
					R.string.mission2_brief, com.solvetro.spymissions.scenes.list.mission2.Scene36.class, new PointF(21,
							181)));
			y += MissionsScene.BUTTON_HEIGHT;

			add(new MissionButton(30, y, MissionsScene.STATUS_NORMAL, "mission3", null,
					"Agent Rescue: Dock Assault",
					R.string.mission3_brief, 
					com.solvetro.spymissions.scenes.list.mission3.Scene31.class, 
					new PointF(49, 160)));
			y += MissionsScene.BUTTON_HEIGHT;

			// From mission4 on, each mission is unlocked by the previous one; missions 1 to 3 have
			// no requirement.
			add(new MissionButton(30, y, MissionsScene.STATUS_NORMAL, "mission4", "mission3",
					"Agent Rescue: Guard Takedown", 
					R.string.mission4_brief, 
					com.solvetro.spymissions.scenes.list.mission4.Scene18.class, 
					new PointF(40, 140)));
			y += MissionsScene.BUTTON_HEIGHT;

			add(new MissionButton(30, y, MissionsScene.STATUS_NORMAL, "mission5", "mission4",
					"Agent Rescue: Wheelhouse Infiltration", 
					R.string.mission5_brief, 
					Scene30.class, 
					new PointF(50, 130)));
			y += MissionsScene.BUTTON_HEIGHT;

			add(new MissionButton(30, y, MissionsScene.STATUS_NORMAL, "mission6", "mission5",
					"Agent Rescue: The Rescue", R.string.mission6_brief,
					com.solvetro.spymissions.scenes.list.mission6.Scene22.class, new PointF(40, 120)));
			y += MissionsScene.BUTTON_HEIGHT;

			add(new MissionButton(30, y, MissionsScene.STATUS_NORMAL, "mission7", "mission6",
					"Agent Rescue: The Escape", R.string.mission7_brief,
					com.solvetro.spymissions.scenes.list.mission7.Scene20.class, new PointF(40, 120)));

		}

	};

	private SurfaceScrollDetector surfaceScrollDetector;
	/**
	 * Written by MissionButton.activate and read only when a start button is clicked.
	 */
	private Class targetScene;
	private String targetSettings;

	/**
	 * Attach order sets draw order: the map goes first so the background sprite covers it, and the
	 * top and bottom bars go last so they cover the scrolled list.
	 */
	@Override
	public void onAttached() {

		// Initialize default content
		setBackground(new Background(0, 0, 0));

		attachChild(map);

		Sprite background = new Sprite(0, 0, ResourcesManager.getInstance().getRegion("missionsBackground"),
				GameRegistry.getInstance().getEngine().getVertexBufferObjectManager());

		attachChild(background);

		attachChild(missionCaption);

		newGameButton = new StartButton(585, 388, ResourcesHelper.getMessage(R.string.ui_button_newgame),
				new ButtonSprite.OnClickListener() {

					@Override
					public void onClick(ButtonSprite pButtonSprite, float pTouchAreaLocalX, float pTouchAreaLocalY) {

						// AlertDialog must be created on Android's UI thread, while this click
						// callback runs in the engine's thread.
						GameRegistry.getInstance().getActivity().runOnUiThread(new Runnable() {

							@Override
							public void run() {

								AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(GameRegistry.getInstance()
										.getActivity()).setMessage(R.string.new_game_warning).setCancelable(false)
										.setPositiveButton("Yes", new DialogInterface.OnClickListener() {

											@Override
											public void onClick(DialogInterface dialog, int id) {

												// Clear existing entries
												PreferencesManager.getInstance().setPreferences(targetSettings);
												// The selected store is reset and saved before the
												// scene is shown; the order of selecting the store,
												// then showing the scene, then initializing the
												// inventory matches Continue.
												PreferencesManager.getInstance().getPreferences(targetSettings)
														.initializePreferences();
												PreferencesManager.getInstance().getPreferences(targetSettings).save();

												ScenesManager.getInstance().showScene(targetScene);

												// Initialize the game's UI
												UserInterface.initializeInventory();

											}
										}).setNegativeButton("No", null);

								alertDialogBuilder.show();
							}

						});
					}
				});

		continueGameButton = new StartButton(360, 388, ResourcesHelper.getMessage(R.string.ui_button_continue),
				new ButtonSprite.OnClickListener() {

					@Override
					public void onClick(ButtonSprite pButtonSprite, float pTouchAreaLocalX, float pTouchAreaLocalY) {

						// Switch to the selected mission's preferences
						PreferencesManager.getInstance().setPreferences(targetSettings);

						ScenesManager.getInstance().showScene(targetScene);

						// Initialize the game's UI
						UserInterface.initializeInventory();

					}
				});

		attachChild(newGameButton);
		registerTouchArea(newGameButton);

		attachChild(continueGameButton);
		registerTouchArea(continueGameButton);

		// One extra row of height beyond the buttons: 7 × 90 + 90 = 720.
		final float rectangleHeight = missions.size() * BUTTON_HEIGHT + BUTTON_HEIGHT;
		Rectangle rectangle = new Rectangle(0, 0, 330, rectangleHeight, getVBOM()) {

			float startTouchAreaLocalY;
			float startY;

			@Override
			public boolean onAreaTouched(TouchEvent pSceneTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY) {
				boolean result = true;

				if (getEntityModifierCount() > 0) {
					// Ignore touches while the scroll animation is running
				} else {

					// The drag is measured between the down and up events in the rectangle's local
					// coordinates, captured together with its Y at touch-down.
					if (pSceneTouchEvent.isActionDown()) {
						startY = getY();
						startTouchAreaLocalY = pTouchAreaLocalY;
					}

					if (pSceneTouchEvent.isActionUp()) {

						float shift = (pTouchAreaLocalY - startTouchAreaLocalY);
						// Snaps the drag to whole rows: a 130 px drag gives round(1.44) = 1, so
						// 90; a 40 px drag rounds to 0.
						shift = Math.round(shift / BUTTON_HEIGHT) * BUTTON_HEIGHT;

						if (shift == 0) {
							// No whole-row drag, so the event is reported as not handled.
							result = false;
						} else {

							float endY = startY + shift;
							// Clamped so the list never moves below its top position of 0.
							if (endY > 0) {
								endY = 0;
							}

							// With 720 as the height this is 540 − 720 = −180, the lowest Y
							// allowed; e.g. startY 0 and a −300 drag gives −270, which is raised
							// to −180.
							float restHeight = 540 - rectangleHeight;

							if (endY < restHeight) {
								endY = restHeight;
							}

							// While this slide runs, the modifier count check above makes the
							// rectangle ignore touches.
							registerEntityModifier(new MoveYModifier(.2f, startY, endY));
						}

					}

				}

				return result;
			}
		};

		// Transparent, so it catches drags over the list without drawing anything.
		rectangle.setColor(Color.TRANSPARENT);

		// Register touch area
		registerTouchArea(rectangle);

		attachChild(rectangle);

		// Rows are children of the rectangle so they scroll with it, yet each is registered as its
		// own touch area to receive selection touches.
		for (MissionButton mb : missions) {
			mb.show();
			rectangle.attachChild(mb);
			registerTouchArea(mb);
		}

		// The top and bottom bars are attached after the list, so rows scrolled under them are
		// hidden.
		attachChild(new Sprite(0, 0, ResourcesManager.getInstance().getRegion("missionsMenuTop"), getVBOM()));

		attachChild(new Sprite(0, 460, ResourcesManager.getInstance().getRegion("missionsMenuBottom"), getVBOM()));

	}

}
