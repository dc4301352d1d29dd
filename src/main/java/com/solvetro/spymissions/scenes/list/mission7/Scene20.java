/*
 * Shows the first diary page on the diary background, with the mission7_intro1 text wrapped to 240
 * pixels. Lifting a finger anywhere returns to Scene1.
 */
package com.solvetro.spymissions.scenes.list.mission7;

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

public class Scene20 extends BaseScene {

    @Override
    public void onAttached() {
        Sprite diary1 = new Sprite(100, 50, ResourcesManager.getInstance().getRegion("mission7Diary1"), getVBOM());
        // The page sprite and the text below share the same 4.7 degree tilt, so the text lines up
        // with the page.
        diary1.setRotation(4.7f);
        attachChild(diary1);

        Sprite paper = new Sprite(0, 0, ResourcesManager.getInstance().getRegion("diaryBackground"), getVBOM());
        attachChild(paper);

        Text text = new Text(444, 85, ResourcesManager.getInstance().getFont("fontNormal"), ResourcesHelper.getMessage(R.string.mission7_intro1), getVBOM());
        text.setAutoWrap(AutoWrap.WORDS);
        text.setAutoWrapWidth(240);
        // Rebuilds the text layout so the wrap mode and width set just above take effect.
        text.invalidateText();
        text.setRotation(4.7f);
        attachChild(text);

        setOnSceneTouchListener(new IOnSceneTouchListener() {
            @Override
            public boolean onSceneTouchEvent(Scene pScene, TouchEvent pSceneTouchEvent) {
                // Only the release navigates. Press and move events are still consumed by
                // returning true.
                if (pSceneTouchEvent.isActionUp()) {
                    ScenesManager.getInstance().showScene(Scene1.class);
                }
                return true;
            }
        });
    }

}
