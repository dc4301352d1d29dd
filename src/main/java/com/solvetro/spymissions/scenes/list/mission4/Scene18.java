/*
 * Shows the first diary page: a tilted picture, the shared diary background and wrapped intro
 * text. A release anywhere leads to Scene1.
 */
package com.solvetro.spymissions.scenes.list.mission4;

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

public class Scene18 extends BaseScene {

    @Override
    public void onAttached() {

        Sprite diary1 = new Sprite(100, 50,
                ResourcesManager.getInstance().getRegion("mission4Diary1"), getVBOM());
        // AndEngine rotation is in degrees, so both this picture and the text below are tilted by
        // about 4.7°.
        diary1.setRotation(4.70f);

        attachChild(diary1);

        // Attached after the picture, so the background is drawn above it.
        Sprite diary = new Sprite(0, 0,
                ResourcesManager.getInstance().getRegion("diaryBackground"), getVBOM());
        attachChild(diary);

        Text description = new Text(444, 85,
                ResourcesManager.getInstance().getFont("fontNormal"),
                ResourcesHelper.getMessage(R.string.mission4_intro1), getVBOM());

        description.setAutoWrap(AutoWrap.WORDS);
        // Lines break between words once they pass 240 units. invalidateText rebuilds the layout
        // after these settings change.
        description.setAutoWrapWidth(240);
        description.invalidateText();
        description.setRotation(4.7f);

        attachChild(description);

        // The listener covers the whole scene and consumes every event, but only a release
        // switches scenes, so a press alone never leaves the page.
        setOnSceneTouchListener(new IOnSceneTouchListener() {
            @Override
            public boolean onSceneTouchEvent(Scene scene, TouchEvent pSceneTouchEvent) {
                if (pSceneTouchEvent.isActionUp())
                    ScenesManager.getInstance().showScene(Scene1.class);
                return true;
            }
        });
    }
}
