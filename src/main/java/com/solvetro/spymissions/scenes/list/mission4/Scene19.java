/*
 * Shows the closing diary page and stores 1 as mission4.status in the game preferences. The layout
 * matches Scene18: a tilted picture, the shared background and wrapped text. A release anywhere
 * goes to the mission list.
 */
package com.solvetro.spymissions.scenes.list.mission4;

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

public class Scene19 extends BaseScene {

    @Override
    public void onAttached() {

        // Written through the GAME_PREFERENCES store rather than the static PreferencesManager
        // helpers the mission scenes use. It runs on every attach, so a repeat visit just stores 1
        // again.
        PreferencesManager.getInstance().getPreferences(GameConfig.GAME_PREFERENCES).setInteger("mission4.status", 1);

        Sprite diary2 = new Sprite(100, 50,
                ResourcesManager.getInstance().getRegion("mission4Diary2"), getVBOM());
        // Rotation is in degrees, the same 4.7° tilt as the text.
        diary2.setRotation(4.70f);

        attachChild(diary2);

        Sprite diary = new Sprite(0, 0,
                ResourcesManager.getInstance().getRegion("diaryBackground"), getVBOM());
        // The background is attached after the picture, so it is drawn above it.
        attachChild(diary);

        Text description = new Text(444, 85,
                ResourcesManager.getInstance().getFont("fontNormal"),
                ResourcesHelper.getMessage(R.string.mission4_intro2), getVBOM());

        description.setAutoWrap(AutoWrap.WORDS);
        // Words wrap at 240 units, and invalidateText rebuilds the text after the wrap settings
        // change.
        description.setAutoWrapWidth(240);
        description.invalidateText();
        description.setRotation(4.7f);

        attachChild(description);

        // Every touch is consumed, and only a release leaves for MissionsScene.
        setOnSceneTouchListener(new IOnSceneTouchListener() {
            @Override
            public boolean onSceneTouchEvent(Scene scene, TouchEvent pSceneTouchEvent) {
                if (pSceneTouchEvent.isActionUp())
                    ScenesManager.getInstance().showScene(MissionsScene.class);
                return true;
            }
        });

    }

}
