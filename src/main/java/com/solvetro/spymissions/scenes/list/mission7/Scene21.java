/*
 * Shows the second diary page, built like the first but with the mission7_intro2 text. It also
 * writes mission7.status = 1 to the game preferences and moves on to Scene22 on any release.
 */
package com.solvetro.spymissions.scenes.list.mission7;

import com.solvetro.spymissions.GameConfig;
import com.solvetro.spymissions.R;
import com.solvetro.spymissions.helpers.ResourcesHelper;
import com.solvetro.spymissions.managers.PreferencesManager;
import com.solvetro.spymissions.managers.ResourcesManager;
import com.solvetro.spymissions.managers.ScenesManager;
import com.solvetro.spymissions.scenes.BaseScene;

import org.andengine.entity.scene.IOnSceneTouchListener;
import org.andengine.entity.scene.Scene;
import org.andengine.entity.sprite.Sprite;
import org.andengine.entity.text.AutoWrap;
import org.andengine.entity.text.Text;
import org.andengine.input.touch.TouchEvent;

public class Scene21 extends BaseScene {

    @Override
    public void onAttached() {
        Sprite diary2 = new Sprite(100, 50, ResourcesManager.getInstance().getRegion("mission7Diary2"), getVBOM());
        // Same tilt as the text below, so both read as one rotated page.
        diary2.setRotation(4.7f);
        attachChild(diary2);

        Sprite paper = new Sprite(0, 0, ResourcesManager.getInstance().getRegion("diaryBackground"), getVBOM());
        attachChild(paper);

        Text text = new Text(444, 85, ResourcesManager.getInstance().getFont("fontNormal"), ResourcesHelper.getMessage(R.string.mission7_intro2), getVBOM());
        text.setAutoWrap(AutoWrap.WORDS);
        text.setAutoWrapWidth(240);
        // Needed after changing the wrap settings so the text is laid out with them.
        text.invalidateText();
        text.setRotation(4.7f);
        attachChild(text);

        // Written each time the scene is attached, through the GAME_PREFERENCES store rather than
        // the static boolean helpers the other scenes use. Repeat visits write the same value.
        PreferencesManager.getInstance().getPreferences(GameConfig.GAME_PREFERENCES).setInteger("mission7.status", 1);

        setOnSceneTouchListener(new IOnSceneTouchListener() {
            @Override
            public boolean onSceneTouchEvent(Scene pScene, TouchEvent pSceneTouchEvent) {
                // A release anywhere advances to Scene22; every touch event is consumed.
                if (pSceneTouchEvent.isActionUp()) {
                    ScenesManager.getInstance().showScene(Scene22.class);
                }
                return true;
            }
        });
    }

}
