/*
 * Shows the first diary page: a tilted diary picture, the diary background over it and the intro1
 * text, wrapped to fit the page. Any touch released anywhere on the scene moves on to Scene1.
 */
package com.solvetro.spymissions.scenes.list.mission6;

import com.solvetro.spymissions.R;
import com.solvetro.spymissions.helpers.ResourcesHelper;
import com.solvetro.spymissions.managers.ResourcesManager;
import com.solvetro.spymissions.managers.ScenesManager;
import com.solvetro.spymissions.scenes.BaseScene;

import org.andengine.entity.scene.IOnSceneTouchListener;
import org.andengine.entity.scene.Scene;
import org.andengine.entity.sprite.Sprite;
import org.andengine.entity.text.AutoWrap;
import org.andengine.entity.text.Text;
import org.andengine.input.touch.TouchEvent;

/**
 * Diary
 */
public class Scene22 extends BaseScene {

    @Override
    public void onAttached() {
        Sprite diary1 = new Sprite(100, 50,
                ResourcesManager.getInstance().getRegion("mission6Diary1"), getVBOM());
        // The picture gets the same 4.7 degree tilt as the text below, so the two lean together.
        diary1.setRotation(4.7f);
        attachChild(diary1);

        // The background is attached after the diary sprite, so it draws on top of it when their
        // z-index is equal.
        attachChild(new Sprite(0, 0,
                ResourcesManager.getInstance().getRegion("diaryBackground"), getVBOM()));
        //set text
        Text text = new Text(444, 85, ResourcesManager.getInstance().getFont("fontNormal"),
                ResourcesHelper.getMessage(R.string.mission6_intro1), getVBOM());
        text.setAutoWrap(AutoWrap.WORDS);
        // With word wrapping, a line breaks at a word boundary before it grows wider than 240.
        text.setAutoWrapWidth(240);
        // Lays the string out again using the wrap settings just set.
        text.invalidateText();
        text.setRotation(4.7f);
        attachChild(text);

        this.setOnSceneTouchListener(new IOnSceneTouchListener() {
            @Override
            public boolean onSceneTouchEvent(Scene pScene, TouchEvent pSceneTouchEvent) {
                // The listener consumes every scene touch by returning true, but only a release
                // navigates, so a press or a drag does nothing.
                if (pSceneTouchEvent.isActionUp()) {
                    ScenesManager.getInstance().showScene(Scene1.class);
                }
                return true;
            }
        });
    }
}
