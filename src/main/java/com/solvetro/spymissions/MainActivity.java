/*
 * Runs the game as an AndEngine activity whose layout holds both the render surface and an ad
 * view. Startup follows the engine's callback order: engine options built from the fixed camera,
 * an empty resource step, a loader scene created after the registry is filled, then a one-shot
 * timer that loads all media, applies saved volumes and switches to the mansion scene. The back
 * key navigates menus, toggles an in-game menu on the HUD, or calls onExitGame, which asks about
 * rating or exiting through a dialog on the UI thread.
 */
package com.solvetro.spymissions;

import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.KeyEvent;

import com.google.ads.Ad;
import com.google.ads.AdListener;
import com.google.ads.AdRequest;
import com.google.ads.AdView;
import com.solvetro.spymissions.managers.MusicManager;
import com.solvetro.spymissions.managers.PreferencesManager;
import com.solvetro.spymissions.managers.ResourcesManager;
import com.solvetro.spymissions.managers.ScenesManager;
import com.solvetro.spymissions.scenes.IMenuScene;
import com.solvetro.spymissions.scenes.list.InGameMenuScene;
import com.solvetro.spymissions.scenes.list.LoaderScene;
import com.solvetro.spymissions.scenes.list.MainMenuScene;
import com.solvetro.spymissions.scenes.list.MansionScene;

import org.andengine.engine.camera.Camera;
import org.andengine.engine.handler.timer.ITimerCallback;
import org.andengine.engine.handler.timer.TimerHandler;
import org.andengine.engine.options.EngineOptions;
import org.andengine.engine.options.ScreenOrientation;
import org.andengine.engine.options.resolutionpolicy.FillResolutionPolicy;
import org.andengine.entity.scene.Scene;
import org.andengine.ui.activity.LayoutGameActivity;
import org.andengine.util.debug.Debug;

public class MainActivity extends LayoutGameActivity {

    /**
     * Built in the constructor so it exists when onCreateEngineOptions needs it; its size is read
     * from GameConfig once, so later changes to CAMERA_WIDTH or CAMERA_HEIGHT do not resize it.
     */
    private Camera camera;

    public MainActivity() {
        super();
        camera = new Camera(0, 0, GameConfig.CAMERA_WIDTH, GameConfig.CAMERA_HEIGHT);
    }

    @Override
    protected void onCreate(Bundle pSavedInstanceState) {
        super.onCreate(pSavedInstanceState);
        // Runs after super.onCreate has set the layout from getLayoutID; R.id.adView must exist in
        // that layout, or findViewById returns null and setAdListener fails.
        runOnUiThread(new Runnable() {
            public void run() {
                AdView adView = (AdView) findViewById(R.id.adView);
                adView.setAdListener(new AdListener() {
                    @Override
                    public void onReceiveAd(Ad ad) {
                        GameConfig.setAdLoaded(true);
                    }

                    @Override
                    public void onPresentScreen(Ad ad) {

                    }

                    @Override
                    public void onLeaveApplication(Ad ad) {

                    }

                    @Override
                    public void onFailedToReceiveAd(Ad ad, AdRequest.ErrorCode errorCode) {

                    }

                    @Override
                    public void onDismissScreen(Ad ad) {

                    }
                });
            }
        });

    }

    @Override
    public EngineOptions onCreateEngineOptions() {
        // The first argument turns on full screen; FillResolutionPolicy stretches the 800x480
        // camera over the whole surface, so the aspect ratio is not kept on screens of other
        // shapes.
        EngineOptions engineOptions = new EngineOptions(true, ScreenOrientation.LANDSCAPE_FIXED, new FillResolutionPolicy(), this.camera);
        engineOptions.getAudioOptions().setNeedsMusic(true);
        engineOptions.getAudioOptions().setNeedsSound(true);

        return engineOptions;
    }

    @Override
    public void onCreateResources(OnCreateResourcesCallback pOnCreateResourcesCallback) throws Exception {

        // Nothing is loaded at this stage; all media loading waits for the timer in
        // onPopulateScene so the loader scene can appear first.
        pOnCreateResourcesCallback.onCreateResourcesFinished();

    }

    @Override
    public void onCreateScene(OnCreateSceneCallback pOnCreateSceneCallback) throws Exception {
        try {
            // The registry must be filled before anything reads it: the timer in onPopulateScene
            // and onExitGame fetch the activity and engine from it.
            GameRegistry.getInstance().initRegistry(this);
            Scene loader = ScenesManager.getInstance().createScene(LoaderScene.class);
            loader.onAttached();
            pOnCreateSceneCallback.onCreateSceneFinished(loader);
        } catch (Exception e) {
            Debug.e(e);
        }
    }

    @Override
    public void onPopulateScene(Scene pScene, OnPopulateSceneCallback pOnPopulateSceneCallback) throws Exception {
        // A 0.1 second timer defers the heavy loading until after the loader scene has been handed
        // to the engine, so it can be drawn before the loading work starts.
        getEngine().registerUpdateHandler(new TimerHandler(0.1f, new ITimerCallback() {
            public void onTimePassed(TimerHandler pTimerHandler) {
                // Removing the handler first keeps it from staying registered once it has fired.
                getEngine().unregisterUpdateHandler(pTimerHandler);
                // Each media XML is loaded in turn on this same callback: the general media file
                // first, then the seven mission files.
                ResourcesManager.getInstance().loadResources(R.xml.media);
                ResourcesManager.getInstance().loadResources(R.xml.media_mission1);
                ResourcesManager.getInstance().loadResources(R.xml.media_mission2);
                ResourcesManager.getInstance().loadResources(R.xml.media_mission3);
                ResourcesManager.getInstance().loadResources(R.xml.media_mission4);
                ResourcesManager.getInstance().loadResources(R.xml.media_mission5);
                ResourcesManager.getInstance().loadResources(R.xml.media_mission6);
                ResourcesManager.getInstance().loadResources(R.xml.media_mission7);

                // Saved volume values are inverted: a stored 0 gives master volume 1 (full), a
                // stored 1 gives 0 (silent). A missing key falls back to 1, so with no saved value
                // music starts silent.
                GameRegistry
                        .getInstance()
                        .getEngine()
                        .getMusicManager()
                        .setMasterVolume(
                                1 - PreferencesManager.getInstance().getPreferences(GameConfig.GAME_PREFERENCES)
                                        .getInteger("game.music.volume", 1));
                // Same inversion for sound effects, with the same default of 1 giving silence when
                // no value was saved.
                GameRegistry
                        .getInstance()
                        .getEngine()
                        .getSoundManager()
                        .setMasterVolume(
                                1 - PreferencesManager.getInstance().getPreferences(GameConfig.GAME_PREFERENCES)
                                        .getInteger("game.sound.volume", 1));

                // Loading ends by leaving the loader for the mansion scene while starting the
                // background music chosen for the main menu.
                ScenesManager.getInstance().showScene(MansionScene.class);
                MusicManager.getInstance().playBackgroundMusic(MainMenuScene.class);
            }
        }));
        // Called right away, before the timer has fired, so the engine starts running with the
        // loader scene while the media is still pending.
        pOnPopulateSceneCallback.onPopulateSceneFinished();
    }

    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        boolean processed = false;
        switch (keyCode) {
            case KeyEvent.KEYCODE_BACK:
                // Menu scenes handle back by navigation: from the main menu it starts the exit
                // flow, from any other menu it returns to the main menu.
                if (this.getEngine().getScene() instanceof IMenuScene) {

                    if (this.getEngine().getScene() instanceof MainMenuScene) {
                        onExitGame();
                    } else {
                        ScenesManager.getInstance().showScene(MainMenuScene.class);
                    }
                } else {
                    // Outside menus the back key toggles the in-game menu as a child of the
                    // camera's HUD, and does nothing when no HUD is set; either way the key counts
                    // as handled.
                    if (this.getEngine().getCamera().getHUD() != null) {
                        if (this.getEngine().getCamera().getHUD().hasChildScene()) {
                            this.getEngine().getCamera().getHUD().clearChildScene();
                        } else {
                            // The three flags are modal draw, modal update and modal touch, so the
                            // game beneath is still drawn but stops updating and receiving touches
                            // while the menu is open.
                            this.getEngine().getCamera().getHUD()
                                    .setChildScene(new InGameMenuScene(this.getEngine().getCamera()), false, true, true);
                        }
                    }
                }
                // Reporting the key as handled keeps the activity's default back behaviour from
                // also running.
                processed = true;
                break;
            default:
                // Other keys get the engine activity's own handling and its result.
                processed = super.onKeyUp(keyCode, event);
                break;
        }
        return processed;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    public synchronized void onPauseGame() {
        super.onPauseGame();
        // Music is paused together with the engine and started again in onResumeGame.
        MusicManager.getInstance().pauseBackgroundMusic();
    }

    @Override
    public synchronized void onResumeGame() {
        super.onResumeGame();
        // Buffers are reloaded on resume because the OpenGL context can be lost while the activity
        // is paused.
        this.getEngine().getVertexBufferObjectManager().onReload();
        MusicManager.getInstance().playBackgroundMusic();
    }

    @Override
    protected int getLayoutID() {
        // This layout must contain both the render surface named below and the ad view looked up
        // in onCreate.
        return R.layout.main;
    }

    @Override
    protected int getRenderSurfaceViewID() {
        return R.id.xmllayoutRenderSurfaceView;
    }

    /**
     * Static so it can be called without an activity reference; it depends on GameRegistry already
     * holding the activity, set in onCreateScene. The first call seeds isGameRated as false and
     * saves it, so later calls find the key present.
     */
    public static void onExitGame() {
        final PreferencesManager.Preferences preferences = PreferencesManager.getInstance().getPreferences(
                GameConfig.GAME_PREFERENCES);
        if (!preferences.containsKey("isGameRated")) {
            preferences.setBoolean("isGameRated", false);
            preferences.save();
        }
        // Until the player taps Rate, each exit shows the rate dialog, whose Exit button quits;
        // after that a plain confirmation is shown instead.
        if (!preferences.getBoolean("isGameRated", false)) {
            // Posting to the UI thread lets this be called from any thread, since Android dialogs
            // must be created there.
            GameRegistry.getInstance().getActivity().runOnUiThread(new Runnable() {

                public void run() {
                    // Not cancelable, so the back key or a tap outside cannot dismiss it; the
                    // player has to pick one of the two buttons.
                    new AlertDialog.Builder(GameRegistry.getInstance().getActivity())
                            .setMessage(R.string.exit_message_rate).setCancelable(false)
                            .setPositiveButton("Rate", new DialogInterface.OnClickListener() {
                                public void onClick(final DialogInterface dialog, final int id) {
                                    // Rate stores the flag and opens the store page but leaves the
                                    // game running. Without a store app to handle the market URI
                                    // nothing opens.
                                    preferences.setBoolean("isGameRated", true);
                                    preferences.save();
                                    try {
                                        GameRegistry
                                                .getInstance()
                                                .getActivity()
                                                .startActivity(
                                                        new Intent(
                                                                Intent.ACTION_VIEW,
                                                                Uri.parse("market://details?id=com.solvetro.spymissions")));
                                    } catch (ActivityNotFoundException e) {
                                        Debug.e(e);
                                    }
                                }
                            }).setNegativeButton("Exit", new DialogInterface.OnClickListener() {
                                public void onClick(final DialogInterface dialogInterface, final int i) {
                                    // Finishing the activity and then killing the process ends the
                                    // game at once instead of leaving it to the normal shutdown.
                                    GameRegistry.getInstance().getActivity().finish();
                                    android.os.Process.killProcess(android.os.Process.myPid());
                                }
                            }).show();
                }
            });
        } else {
            GameRegistry.getInstance().getActivity().runOnUiThread(new Runnable() {

                public void run() {
                    new AlertDialog.Builder(GameRegistry.getInstance().getActivity()).setMessage(R.string.exit_message)
                            .setCancelable(false).setPositiveButton("No", null)
                            .setNegativeButton("Yes", new DialogInterface.OnClickListener() {
                                public void onClick(final DialogInterface dialogInterface, final int i) {
                                    // Same shutdown as the Exit button of the rate dialog.
                                    GameRegistry.getInstance().getActivity().finish();
                                    android.os.Process.killProcess(android.os.Process.myPid());
                                }
                            }).show();
                }
            });
        }
    }

}
