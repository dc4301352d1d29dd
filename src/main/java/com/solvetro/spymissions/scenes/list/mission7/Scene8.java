/*
 * Draws a yard view in layers whose content follows the mission7 water, door, cover and chain
 * flags. It has left and right buttons to Scene1 and Scene12, a portal to Scene9, and a touch area
 * that only shows a message. Sprites attached later draw over earlier ones, so the fence ends up
 * above the water, cover, chain and door.
 */
package com.solvetro.spymissions.scenes.list.mission7;

import com.solvetro.spymissions.R;
import com.solvetro.spymissions.helpers.ResourcesHelper;
import com.solvetro.spymissions.managers.PreferencesManager;
import com.solvetro.spymissions.managers.ResourcesManager;
import com.solvetro.spymissions.objects.SceneNavigateButton;
import com.solvetro.spymissions.objects.basic.Portal;
import com.solvetro.spymissions.scenes.BaseScene;
import com.solvetro.spymissions.ui.UserInterface;

import org.andengine.entity.sprite.Sprite;
import org.andengine.input.touch.TouchEvent;

public class Scene8 extends BaseScene {

    @Override
    public void onAttached() {
        attachChild(new SceneNavigateButton(SceneNavigateButton.LEFT, Scene1.class));
        attachChild(new SceneNavigateButton(SceneNavigateButton.RIGHT, Scene12.class));

        // The water defaults to present, so it shows until the flag is set to false.
        if (PreferencesManager.getBoolean("mission7Water.isFlooded", true)) {
            attachChild(new Sprite(111, 272, ResourcesManager.getInstance().getRegion("mission7WaterScene8"), getVBOM()));
        }

        // The Scene9 portal is attached in every door state.
        attachChild(new Portal(Portal.getPolygonBufferData(new float[] { 306, 95, 456, 102, 456, 314, 306, 331 }), Scene9.class));

        // With the door closed, the cover and the closed door are drawn.
        if (!PreferencesManager.getBoolean("mission7Door.isOpened", false)) {
            attachChild(new Sprite(89, 228, ResourcesManager.getInstance().getRegion("mission7CoverScene8"), getVBOM()));
            attachChild(new Sprite(301, 95, ResourcesManager.getInstance().getRegion("mission7DoorClosedScene8"), getVBOM()));
        } else {
            // With the door open, the cover stays until mission7Cover.isOpened is true. The chain
            // shows only while the cover is still closed and mission7Chain.isMounted is true.
            if (!PreferencesManager.getBoolean("mission7Cover.isOpened", false)) {
                attachChild(new Sprite(89, 228, ResourcesManager.getInstance().getRegion("mission7CoverScene8"), getVBOM()));
                if (PreferencesManager.getBoolean("mission7Chain.isMounted", false)) {
                    attachChild(new Sprite(260, 0, ResourcesManager.getInstance().getRegion("mission7ChainScene8"), getVBOM()));
                }
            }
            // The open door is drawn at x 453, beside the doorway rather than over it.
            attachChild(new Sprite(453, 89, ResourcesManager.getInstance().getRegion("mission7DoorOpenedScene8"), getVBOM()));
        }

        // Attached after every other sprite, so it draws above all of them.
        attachChild(new Sprite(40, 0, ResourcesManager.getInstance().getRegion("mission7FenceScene8"), getVBOM()));

        // This portal targets Scene8 itself, but the override never calls super, so it never
        // navigates. A release shows mission7_girl_msg1 at the touch point, converted to scene
        // coordinates.
        attachChild(new Portal(Portal.getPolygonBufferData(new float[] { 545, 469, 545, 89, 661, 84, 661, 469 }), Scene8.class) {
            @Override
            public boolean onAreaTouched(TouchEvent pSceneTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY) {
                if (pSceneTouchEvent.isActionUp()) {
                    UserInterface
                            .showMessage(ResourcesHelper.getMessage(R.string.mission7_girl_msg1), convertLocalToSceneCoordinates(pTouchAreaLocalX, pTouchAreaLocalY));
                }
                // Returns true for every event, so touches here are consumed.
                return true;
            }
        });

        super.onAttached();
    }

}
