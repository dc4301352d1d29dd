// Stand-in for AndEngine's Engine. While started it ticks on the main looper every 20 ms with 0.02 s
// elapsed: engine update handlers, then the scene, then the camera's HUD. Touches from the render
// surface view are scaled to the camera and given to the HUD, then to the scene. Nothing is drawn.
package org.andengine.engine;

import android.os.Handler;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;

import org.andengine.audio.music.MusicManager;
import org.andengine.audio.sound.SoundManager;
import org.andengine.engine.camera.Camera;
import org.andengine.engine.camera.hud.HUD;
import org.andengine.engine.handler.IUpdateHandler;
import org.andengine.engine.options.EngineOptions;
import org.andengine.entity.scene.Scene;
import org.andengine.input.touch.TouchEvent;
import org.andengine.opengl.font.FontManager;
import org.andengine.opengl.texture.TextureManager;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

public class Engine {
    private static final long TICK_MS = 20;

    private final Camera camera;
    private final VertexBufferObjectManager vertexBufferObjectManager = new VertexBufferObjectManager();
    private final TextureManager textureManager = new TextureManager();
    private final FontManager fontManager = new FontManager();
    private final MusicManager musicManager;
    private final SoundManager soundManager;
    private final ArrayList<IUpdateHandler> updateHandlers = new ArrayList<IUpdateHandler>();
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Runnable tick = new Runnable() {
        public void run() {
            // Posted first, so stop() from inside the update cancels it.
            handler.postDelayed(this, TICK_MS);
            onUpdate(TICK_MS / 1000f);
        }
    };
    private Scene scene;
    private boolean running;

    public Engine(EngineOptions pEngineOptions) {
        camera = pEngineOptions.getCamera();
        musicManager = pEngineOptions.getAudioOptions().needsMusic() ? new MusicManager() : null;
        soundManager = pEngineOptions.getAudioOptions().needsSound() ? new SoundManager() : null;
    }

    public void start() {
        if (!running) {
            running = true;
            handler.postDelayed(tick, TICK_MS);
        }
    }

    public void stop() {
        running = false;
        handler.removeCallbacks(tick);
    }

    // One tick. Handlers run from a snapshot, so they may (un)register handlers or switch scenes.
    public void onUpdate(float pSecondsElapsed) {
        for (IUpdateHandler h : new ArrayList<IUpdateHandler>(updateHandlers)) {
            h.onUpdate(pSecondsElapsed);
        }
        if (scene != null) {
            scene.onUpdate(pSecondsElapsed);
        }
        HUD hud = camera.getHUD();
        if (hud != null) {
            hud.onUpdate(pSecondsElapsed);
        }
    }

    // A touch on the render surface view, in view pixels: scaled to the camera, then dispatched.
    public boolean onTouch(View pView, MotionEvent pEvent) {
        int action;
        switch (pEvent.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                action = TouchEvent.ACTION_DOWN;
                break;
            case MotionEvent.ACTION_MOVE:
                action = TouchEvent.ACTION_MOVE;
                break;
            case MotionEvent.ACTION_UP:
                action = TouchEvent.ACTION_UP;
                break;
            case MotionEvent.ACTION_CANCEL:
                action = TouchEvent.ACTION_CANCEL;
                break;
            default:
                return false;
        }
        float x = pEvent.getX() * camera.getWidth() / pView.getWidth();
        float y = pEvent.getY() * camera.getHeight() / pView.getHeight();
        return onSceneTouchEvent(new TouchEvent(x, y, action));
    }

    // A touch in camera coordinates: the HUD gets it first, the scene only if the HUD declines.
    public boolean onSceneTouchEvent(TouchEvent pEvent) {
        HUD hud = camera.getHUD();
        if (hud != null && hud.onSceneTouchEvent(pEvent)) {
            return true;
        }
        return scene != null && scene.onSceneTouchEvent(pEvent);
    }

    public void registerUpdateHandler(IUpdateHandler pHandler) {
        updateHandlers.add(pHandler);
    }

    public void unregisterUpdateHandler(IUpdateHandler pHandler) {
        updateHandlers.remove(pHandler);
    }

    // Only sets the scene; the game calls onAttached itself.
    public void setScene(Scene pScene) {
        scene = pScene;
    }

    public Scene getScene() {
        return scene;
    }

    public Camera getCamera() {
        return camera;
    }

    public VertexBufferObjectManager getVertexBufferObjectManager() {
        return vertexBufferObjectManager;
    }

    public TextureManager getTextureManager() {
        return textureManager;
    }

    public FontManager getFontManager() {
        return fontManager;
    }

    public MusicManager getMusicManager() {
        return musicManager;
    }

    public SoundManager getSoundManager() {
        return soundManager;
    }
}
