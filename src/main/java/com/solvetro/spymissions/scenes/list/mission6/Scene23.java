/*
 * Shows the second diary page with the same layout as Scene22: a tilted diary picture, the
 * background and the intro2 text wrapped at 240. Each time onAttached runs, it stores
 * mission6.status as 1 in the game preferences, before any touch happens. The next touch released
 * anywhere on the scene leads to MissionsScene.
 */
package com.solvetro.spymissions.scenes.list.mission6;

import com.solvetro.spymissions.GameConfig;
import com.solvetro.spymissions.R;
import com.solvetro.spymissions.helpers.ResourcesHelper;
import com.solvetro.spymissions.managers.PreferencesManager;
import com.solvetro.spymissions.managers.ResourcesManager;
import com.solvetro.spymissions.managers.ScenesManager;
import com.solvetro.spymissions.scenes.BaseScene;
import com.solvetro.spymissions.scenes.list.MissionsScene;

import org.andengine.entity.scene.IOnSceneTouchListener;
import org.andengine.entity.scene.Scene;
import org.andengine.entity.sprite.Sprite;
import org.andengine.entity.text.AutoWrap;
import org.andengine.entity.text.Text;
import org.andengine.input.touch.TouchEvent;

/**
 * Diary
 */
public class Scene23 extends BaseScene {

    @Override
    public void onAttached() {
        Sprite diary2 = new Sprite(100, 50,
                ResourcesManager.getInstance().getRegion("mission6Diary2"), getVBOM());
        diary2.setRotation(4.7f);
        attachChild(diary2);

        // The background is attached after the diary sprite, so it covers it when their z-index is
        // equal.
        attachChild(new Sprite(0, 0,
                ResourcesManager.getInstance().getRegion("diaryBackground"), getVBOM()));
        //set text
        Text text = new Text(444, 85, ResourcesManager.getInstance().getFont("fontNormal"),
                ResourcesHelper.getMessage(R.string.mission6_intro2), getVBOM());
        text.setAutoWrap(AutoWrap.WORDS);
        // Lines break at word boundaries once they would pass 240 wide.
        text.setAutoWrapWidth(240);
        text.invalidateText();
        // Matches the diary picture's 4.7 degree tilt.
        text.setRotation(4.7f);
        attachChild(text);

        //store mission status in game preferences
        PreferencesManager.getInstance().getPreferences(GameConfig.GAME_PREFERENCES).setInteger("mission6.status", 1);

        // Leaving this scene goes to MissionsScene; press and move events are consumed without
        // effect.
        this.setOnSceneTouchListener(new IOnSceneTouchListener() {
            @Override
            public boolean onSceneTouchEvent(Scene pScene, TouchEvent pSceneTouchEvent) {
                if (pSceneTouchEvent.isActionUp()) {
                    ScenesManager.getInstance().showScene(MissionsScene.class);
                }
                return true;
            }
        });
    }
}
