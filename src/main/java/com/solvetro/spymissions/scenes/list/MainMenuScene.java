/*
 * Builds the main menu each time it is attached: a background, three text buttons on the left for
 * missions, help and exit, a title, and three icon buttons on the right for music, sound effects
 * and an about dialog. The music and sound buttons read and write one shared preferences group.
 * Each volume key stores 1 for muted and 0 for on, and every toggle saves the change at once. The
 * about button posts its work to the Android UI thread so it can show a native dialog.
 */
package com.solvetro.spymissions.scenes.list;

import android.app.Dialog;
import android.text.method.ScrollingMovementMethod;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.solvetro.spymissions.GameConfig;
import com.solvetro.spymissions.GameRegistry;
import com.solvetro.spymissions.MainActivity;
import com.solvetro.spymissions.R;
import com.solvetro.spymissions.helpers.ResourcesHelper;
import com.solvetro.spymissions.managers.PreferencesManager;
import com.solvetro.spymissions.managers.ResourcesManager;
import com.solvetro.spymissions.managers.ScenesManager;
import com.solvetro.spymissions.objects.CheckButton;
import com.solvetro.spymissions.objects.TextButton;
import com.solvetro.spymissions.scenes.BaseScene;
import com.solvetro.spymissions.scenes.IHideAdScene;
import com.solvetro.spymissions.scenes.IMenuScene;

import org.andengine.entity.scene.background.SpriteBackground;
import org.andengine.entity.sprite.ButtonSprite;
import org.andengine.entity.sprite.Sprite;
import org.andengine.entity.text.Text;
import org.andengine.opengl.texture.region.TiledTextureRegion;

public class MainMenuScene extends BaseScene implements IMenuScene, IHideAdScene {

	@Override
	public void onAttached() {

		// CREATE BACKGROUND
		SpriteBackground background = new SpriteBackground( new Sprite(
				0,
				0,
				ResourcesManager.getInstance().getRegion("mainMenuBackground"),
				GameRegistry.getInstance().getActivity().getVertexBufferObjectManager()) );

		setBackground(background);

		// ADD MISSIONS BUTTON
		TextButton missionsButton =
				new TextButton(
						20,
						280,
						ResourcesHelper.getMessage(R.string.ui_button_missions),
						new ButtonSprite.OnClickListener() {

							@Override
							public void onClick(
									final ButtonSprite pButtonSprite,
									final float pTouchAreaLocalX,
									final float pTouchAreaLocalY) {
								ScenesManager.getInstance().showScene(MissionsScene.class);
							}
						});

		// Each button must be both a registered touch area and a child: registering lets it
		// receive touches, and attaching makes it draw. The buttons sit 60 pixels apart, at y 280,
		// 340 and 400.
		registerTouchArea(missionsButton);
		attachChild(missionsButton);
		
		// ADD HELP BUTTON
		TextButton helpButton =
			new TextButton(
					20,
					340,
					ResourcesHelper.getMessage(R.string.ui_button_help),
					new ButtonSprite.OnClickListener() {						

						@Override
						public void onClick(
								final ButtonSprite pButtonSprite,
								final float pTouchAreaLocalX,
								final float pTouchAreaLocalY) {
							ScenesManager.getInstance().showScene(HelpScene.class);
						}
					});

		registerTouchArea(helpButton);
		attachChild(helpButton);

		// ADD EXIT GAME BUTTON
		TextButton exitGameButton =
				new TextButton(
						20,
						400,
						ResourcesHelper.getMessage(R.string.ui_button_exit),
						new ButtonSprite.OnClickListener() {						

							@Override
							public void onClick(
									final ButtonSprite pButtonSprite,
									final float pTouchAreaLocalX,
									final float pTouchAreaLocalY) {

								// Leaving the game is handled by a static method on the activity,
								// not by this scene.
								MainActivity.onExitGame();
							}
						});

		registerTouchArea(exitGameButton);
		attachChild(exitGameButton);

		// CREATE TITLE LABEL
		Text gameTitle = new Text(
				5,
				5,
				ResourcesManager.getInstance().getFont("fontSmallWhite"),
				GameRegistry.getInstance().getActivity().getResources().getString(R.string.game_title),
				GameRegistry.getInstance().getActivity().getVertexBufferObjectManager());
		attachChild(gameTitle);
		
		// CREATE MUSIC BUTTON
		CheckButton musicButton = new CheckButton(
						GameConfig.CAMERA_WIDTH-70,
						20,
						"uiMusic",
						PreferencesManager.getInstance().getPreferences(GameConfig.GAME_PREFERENCES).getInteger("game.music.volume",0),
						new CheckButton.ICheckButtonCallable() {

							@Override
							public void call() {
								// This callback mutes music and stores 1, so a stored 1 means
								// muted. The default 0, used when the key is absent, means music
								// is on.
								GameRegistry.getInstance().getEngine().getMusicManager().setMasterVolume(0.0f);
								
								PreferencesManager.getInstance().getPreferences(GameConfig.GAME_PREFERENCES).setInteger("game.music.volume",1);
								PreferencesManager.getInstance().getPreferences(GameConfig.GAME_PREFERENCES).save(); //immediate save
							}
						},
						new CheckButton.ICheckButtonCallable() {

							@Override
							public void call() {
								// This callback restores full music volume and stores 0, the
								// reverse of the first callback.
								GameRegistry.getInstance().getEngine().getMusicManager().setMasterVolume(1.0f);
								
								PreferencesManager.getInstance().getPreferences(GameConfig.GAME_PREFERENCES).setInteger("game.music.volume",0);
								PreferencesManager.getInstance().getPreferences(GameConfig.GAME_PREFERENCES).save(); //immediate save
							}
						} );
		
		attachChild(musicButton);
		registerTouchArea(musicButton);
		
		// CREATE SOUND BUTTON
		CheckButton soundButton = new CheckButton(
						GameConfig.CAMERA_WIDTH-70,
						80,
						"uiFx",
						PreferencesManager.getInstance().getPreferences(GameConfig.GAME_PREFERENCES).getInteger("game.sound.volume",0),
						new CheckButton.ICheckButtonCallable() {

							@Override
							public void call() {
								// Sound effects follow the same scheme as music under the key
								// game.sound.volume: 1 means muted and 0 means on.
								GameRegistry.getInstance().getEngine().getSoundManager().setMasterVolume(0.0f);
								
								PreferencesManager.getInstance().getPreferences(GameConfig.GAME_PREFERENCES).setInteger("game.sound.volume",1);
								PreferencesManager.getInstance().getPreferences(GameConfig.GAME_PREFERENCES).save(); //immediate save
							}
						},
						new CheckButton.ICheckButtonCallable() {

							@Override
							public void call() {
								// Restores sound effects to full volume and records 0.
								GameRegistry.getInstance().getEngine().getSoundManager().setMasterVolume(1.0f);
								
								PreferencesManager.getInstance().getPreferences(GameConfig.GAME_PREFERENCES).setInteger("game.sound.volume",0);
								PreferencesManager.getInstance().getPreferences(GameConfig.GAME_PREFERENCES).save(); //immediate save
							}
						} );
		
		attachChild(soundButton);
		registerTouchArea(soundButton);

		// The cast fails with a ClassCastException unless "uiAbout" was registered as a tiled
		// region.
		ButtonSprite aboutUs = new ButtonSprite(
				GameConfig.CAMERA_WIDTH-70,
				140,
				(TiledTextureRegion)ResourcesManager.getInstance().getRegion("uiAbout"),
				GameRegistry.getInstance().getEngine().getVertexBufferObjectManager(),
				new ButtonSprite.OnClickListener() {
					
					@Override
					public void onClick(final ButtonSprite buttonSprite, final float pTouchAreaLocalX, final float pTouchAreaLocalY) {
						
						// Android dialogs must be built on the UI thread, but this click arrives
						// through the engine's touch handling, so the dialog work is posted to the
						// UI thread.
						GameRegistry.getInstance().getActivity().runOnUiThread(new Runnable() {
				            @Override
				            public void run() {
				                
				            	// A new dialog is built on every tap. Its reference is final so
				            	// the OK listener below can dismiss this exact instance.
				            	final Dialog aboutDialog = new Dialog(GameRegistry.getInstance().getActivity());
				            	aboutDialog.setContentView(R.layout.about);
				            	aboutDialog.setTitle("Copyright and Thanks");

					            // With this movement method the about text can scroll inside its
					            // TextView, so long text stays readable within the dialog.
					            TextView tv = (TextView)aboutDialog.findViewById(R.id.text);
					            tv.setMovementMethod(new ScrollingMovementMethod());

				            	Button btn = (Button) aboutDialog.findViewById(R.id.dialogButtonOK);
				            	btn.setOnClickListener(new View.OnClickListener() {
									
									@Override
									public void onClick(View v) {						
										// Dismissing closes only this dialog; the scene beneath is
										// left unchanged.
										aboutDialog.dismiss();	
									}
								});
				                aboutDialog.show();
				            }
				        });
					}
				});
		
		this.attachChild(aboutUs);
		this.registerTouchArea(aboutUs);
		
	}
}
