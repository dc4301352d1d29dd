// Stand-in for AndEngine's IGameInterface: the steps a game activity implements, with the
// callbacks that chain them (resources, then scene, then populate).
package org.andengine.ui;

import org.andengine.engine.options.EngineOptions;
import org.andengine.entity.scene.Scene;

public interface IGameInterface {
    EngineOptions onCreateEngineOptions();

    void onCreateResources(OnCreateResourcesCallback pCallback) throws Exception;

    void onCreateScene(OnCreateSceneCallback pCallback) throws Exception;

    void onPopulateScene(Scene pScene, OnPopulateSceneCallback pCallback) throws Exception;

    void onResumeGame();

    void onPauseGame();

    interface OnCreateResourcesCallback {
        void onCreateResourcesFinished();
    }

    interface OnCreateSceneCallback {
        void onCreateSceneFinished(Scene pScene);
    }

    interface OnPopulateSceneCallback {
        void onPopulateSceneFinished();
    }
}
