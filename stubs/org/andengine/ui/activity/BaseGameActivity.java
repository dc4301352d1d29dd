// Stand-in for AndEngine's BaseGameActivity. onCreate builds the engine from the game's options and
// sets the content view; the first onResume runs the game's create steps (resources, scene, which
// becomes the engine's scene, populate); every resume starts the engine, every pause stops it.
package org.andengine.ui.activity;

import android.app.Activity;
import android.os.Bundle;

import org.andengine.engine.Engine;
import org.andengine.entity.scene.Scene;
import org.andengine.opengl.font.FontManager;
import org.andengine.opengl.texture.TextureManager;
import org.andengine.opengl.vbo.VertexBufferObjectManager;
import org.andengine.ui.IGameInterface;

public abstract class BaseGameActivity extends Activity implements IGameInterface {
    private Engine engine;
    private boolean gameCreated;

    @Override
    protected void onCreate(Bundle pSavedInstanceState) {
        super.onCreate(pSavedInstanceState);
        engine = new Engine(onCreateEngineOptions());
        onSetContentView();
    }

    // Sets the content view, with a render surface view handed the engine (LayoutGameActivity).
    protected abstract void onSetContentView();

    @Override
    protected void onResume() {
        super.onResume();
        if (!gameCreated) {
            gameCreated = true;
            createResources();
        }
        onResumeGame();
    }

    @Override
    protected void onPause() {
        super.onPause();
        onPauseGame();
    }

    public synchronized void onResumeGame() {
        engine.start();
    }

    public synchronized void onPauseGame() {
        engine.stop();
    }

    private void createResources() {
        try {
            onCreateResources(this::createScene);
        } catch (Exception e) {
            throw failed(e);
        }
    }

    private void createScene() {
        try {
            onCreateScene(scene -> {
                engine.setScene(scene);
                populateScene(scene);
            });
        } catch (Exception e) {
            throw failed(e);
        }
    }

    private void populateScene(Scene pScene) {
        try {
            onPopulateScene(pScene, () -> { });
        } catch (Exception e) {
            throw failed(e);
        }
    }

    // A failed create step ends the start with an unchecked exception.
    private static RuntimeException failed(Exception e) {
        return e instanceof RuntimeException ? (RuntimeException) e : new RuntimeException(e);
    }

    public Engine getEngine() {
        return engine;
    }

    public TextureManager getTextureManager() {
        return engine.getTextureManager();
    }

    public FontManager getFontManager() {
        return engine.getFontManager();
    }

    public VertexBufferObjectManager getVertexBufferObjectManager() {
        return engine.getVertexBufferObjectManager();
    }
}
