/*
 * Keeps one lazily created registry that stores the activity and its engine, so code without a
 * reference to either can reach them. initRegistry must run first; until then both getters return
 * null.
 */
package com.solvetro.spymissions;

import android.view.View;

import org.andengine.engine.Engine;
import org.andengine.ui.activity.BaseGameActivity;

public class GameRegistry {

    private static GameRegistry instance;

    private BaseGameActivity activity;
    private View adView;
    private Engine engine;

    private GameRegistry() {

    }

    public static GameRegistry getInstance() {
        if (instance == null) {
            instance = new GameRegistry();
        }

        return instance;
    }

    public void initRegistry(BaseGameActivity activity) {
        this.activity = activity;
        this.engine = activity.getEngine();
    }

    public BaseGameActivity getActivity() {
        return activity;
    }

    public Engine getEngine() {
        return engine;
    }

}
