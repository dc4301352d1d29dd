/*
 * Shows the second diary page, with a rotated image, the background and wrapped intro text;
 * releasing any touch goes to Scene1.
 */
package com.solvetro.spymissions.scenes.list.mission3;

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

public class Scene32 extends BaseScene {

    @Override
    public void onAttached() {
        // The image is attached before the background, so where they overlap the background is
        // drawn on top of it.
        Sprite sprite = new Sprite(100, 50, ResourcesManager.getInstance().getRegion("mission3Diary2"), getVBOM());
        sprite.setRotation(4.7f);
        attachChild(sprite);

        sprite = new Sprite(0, 0, ResourcesManager.getInstance().getRegion("diaryBackground"), getVBOM());
        attachChild(sprite);

        // Wrap settings apply only after invalidateText lays the text out again; each line is
        // limited to 240 pixels.
        Text textDude = new Text(444, 85, ResourcesManager.getInstance().getFont("fontNormal"), ResourcesHelper.getMessage(R.string.mission3_intro2), getVBOM());
        textDude.setAutoWrap(AutoWrap.WORDS);
        textDude.setAutoWrapWidth(240);
        textDude.invalidateText();
        textDude.setRotation(4.7f);
        attachChild(textDude);

        // Only ACTION_UP changes scene, so one tap causes one switch; every event is still
        // consumed.
        this.setOnSceneTouchListener(new IOnSceneTouchListener() {
            @Override
            public boolean onSceneTouchEvent(Scene pScene, TouchEvent pSceneTouchEvent) {
                if (pSceneTouchEvent.isActionUp()) {
                    ScenesManager.getInstance().showScene(Scene1.class);
                }
                return true;
            }
        });
    }
}
