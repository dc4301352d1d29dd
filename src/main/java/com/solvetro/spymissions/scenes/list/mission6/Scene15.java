/*
 * Builds a room with a pillow that slides aside when tapped, plus buttons left to Scene13 and down
 * to Scene10. The pillow's position is not saved, so every attach recreates it at its starting
 * spot.
 */
package com.solvetro.spymissions.scenes.list.mission6;

import com.solvetro.spymissions.managers.ResourcesManager;
import com.solvetro.spymissions.objects.SceneNavigateButton;
import com.solvetro.spymissions.scenes.BaseScene;

import org.andengine.entity.modifier.MoveModifier;
import org.andengine.entity.sprite.Sprite;
import org.andengine.input.touch.TouchEvent;

public class Scene15 extends BaseScene {

    @Override
    public void onAttached() {
        Sprite pillow = new Sprite(257, 210, ResourcesManager.getInstance().getRegion("mission6PillowScene"), getVBOM()) {
            @Override
            public boolean onAreaTouched(TouchEvent pSceneTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY) {
                if(pSceneTouchEvent.isActionUp()) {
                    // Each release starts a 0.2-second move from the current position to (315,
                    // 295); later taps after it arrives keep it there.
                    registerEntityModifier(new MoveModifier(0.2f, getX(), 315, getY(), 295));
                }
                return true;
            }
        };
        attachChild(pillow);
        pillow.setZIndex(1);

        attachChild(new SceneNavigateButton(SceneNavigateButton.LEFT, Scene13.class));
        attachChild(new SceneNavigateButton(SceneNavigateButton.BOTTOM, Scene10.class));

        super.onAttached();
    }
}
