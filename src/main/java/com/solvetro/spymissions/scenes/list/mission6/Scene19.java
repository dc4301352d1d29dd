/*
 * Builds a close-up with a bottom button to Scene18 and one large touch region. Releasing a touch
 * there with GunWithHolder as the active item switches to Scene23; any other item, or none, shows
 * a hint message at the touch point.
 */
package com.solvetro.spymissions.scenes.list.mission6;

import com.solvetro.spymissions.R;
import com.solvetro.spymissions.helpers.ResourcesHelper;
import com.solvetro.spymissions.managers.ScenesManager;
import com.solvetro.spymissions.objects.SceneNavigateButton;
import com.solvetro.spymissions.objects.basic.Portal;
import com.solvetro.spymissions.objects.basic.Region;
import com.solvetro.spymissions.objects.mission6.GunWithHolder;
import com.solvetro.spymissions.scenes.BaseScene;
import com.solvetro.spymissions.ui.UserInterface;

import org.andengine.input.touch.TouchEvent;

public class Scene19 extends BaseScene {

    @Override
    public void onAttached() {
        attachChild(new SceneNavigateButton(SceneNavigateButton.BOTTOM, Scene18.class));

        attachChild(new Region(0, 0, Portal.getPolygonBufferData(new float[]{211, 474, 206, 7, 555, 36, 533, 476})) {
            @Override
            public boolean onAreaTouched(TouchEvent pSceneTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY) {
                if (pSceneTouchEvent.isActionUp()) {
                    if (UserInterface.getActiveInventoryItem() == GunWithHolder.class) {
                        // Nothing is saved or removed from the inventory here; switching to
                        // Scene23 is the whole effect.
                        ScenesManager.getInstance().showScene(Scene23.class);
                    } else {
                        UserInterface.showMessage(ResourcesHelper.getMessage(R.string.mission6_msg2), convertLocalToSceneCoordinates(pTouchAreaLocalX, pTouchAreaLocalY));
                    }
                }
                // All touch events are reported as handled, including the down and move events
                // that trigger nothing.
                return true;
            }
        });

        super.onAttached();
    }
}
