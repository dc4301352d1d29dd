/*
 * Builds the room behind Scene1's first portal, reading five stored values to decide what is drawn
 * and which exits exist. An open door can be closed with the Pipe item, which also leaves the
 * inventory; only a closed door exposes the portals to Scene5 and Scene6. Smoke decides between a
 * standing guard with a portal to Scene3 and, when the door is also open, a smoke overlay plus a
 * large region that answers touches with a message.
 */
package com.solvetro.spymissions.scenes.list.mission6;

import com.solvetro.spymissions.R;
import com.solvetro.spymissions.helpers.ResourcesHelper;
import com.solvetro.spymissions.managers.PreferencesManager;
import com.solvetro.spymissions.managers.ResourcesManager;
import com.solvetro.spymissions.managers.ScenesManager;
import com.solvetro.spymissions.objects.SceneNavigateButton;
import com.solvetro.spymissions.objects.basic.Portal;
import com.solvetro.spymissions.objects.basic.Region;
import com.solvetro.spymissions.objects.mission6.Pipe;
import com.solvetro.spymissions.scenes.BaseScene;
import com.solvetro.spymissions.ui.UserInterface;

import org.andengine.entity.sprite.Sprite;
import org.andengine.input.touch.TouchEvent;

public class Scene2 extends BaseScene {

    @Override
    public void onAttached() {
        attachChild(new SceneNavigateButton(SceneNavigateButton.BOTTOM, Scene1.class));

        // After a state change the scene calls showScene on itself, so every branch below is
        // recomputed from the saved flags rather than edited in place.
        if (PreferencesManager.getBoolean("mission6Door.isOpened", false)) {
            Sprite door = new Sprite(47, 60, ResourcesManager.getInstance().getRegion("mission6DoorOpened"), getVBOM()) {
                @Override
                public boolean onAreaTouched(TouchEvent pSceneTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY) {
                    if(pSceneTouchEvent.isActionUp()) {
                        if(UserInterface.getActiveInventoryItem() == Pipe.class) {
                            PreferencesManager.setBoolean("mission6Door.isOpened", false);
                            UserInterface.removeFromInventory(Pipe.class);
                            ScenesManager.getInstance().showScene(Scene2.class);
                        }
                    }
                    return true;
                }
            };
            door.setZIndex(100);
            attachChild(door);
        } else {
            attachChild(new Sprite(53, 84, ResourcesManager.getInstance().getRegion("mission6DoorClosed"), getVBOM()));
            // These two portals are attached only while the door is closed, so an open door blocks
            // both exits.
            attachChild(new Portal(Portal.getPolygonBufferData(new float[]{364, 193, 364, 81, 421, 82, 421, 194}) , Scene5.class));
            attachChild(new Portal(Portal.getPolygonBufferData(new float[]{571, 345, 574, 96, 757, 86, 749, 371}), Scene6.class));
        }

        if (!PreferencesManager.getBoolean("mission6Smoke.isActive", false)) {
            Sprite security = new Sprite(630, 130, ResourcesManager.getInstance().getRegion("mission6SecurityScene2"), getVBOM());
            security.setZIndex(100);
            attachChild(security);
            attachChild(new Portal(Portal.getPolygonBufferData(new float[]{56,409, 45,71, 212,87, 222,374}), Scene3.class));
        } else {
            // With smoke active but the door closed, neither the guard nor the smoke image is
            // drawn and no portal to Scene3 exists.
            if(PreferencesManager.getBoolean("mission6Door.isOpened", false)) {
                attachChild(new Sprite(35, 0, ResourcesManager.getInstance().getRegion("mission6SecurityScene2Smoke"), getVBOM()));
            }
        }

        // Unlike the other flags this one defaults to true, so the flood image shows until false
        // is stored.
        if (PreferencesManager.getBoolean("mission6Cabin.isFlooded", true)) {
            attachChild(new Sprite(625, 255, ResourcesManager.getInstance().getRegion("mission6FloodScene2"), getVBOM()));
        }

        // The extinguisher image shows only while its stored container id is 6; Scene17 accepts
        // the FireExtinguish item to defeat the guard.
        if(PreferencesManager.getInteger("mission6FireExtinguish.container.id", 0).equals(6)) {
            Sprite fireExtinguish = new Sprite(393, 90, ResourcesManager.getInstance().getRegion("mission6FireExtinguishScene2"), getVBOM()){};
            attachChild(fireExtinguish);
        }

        // Same test as Scene1's smoke overlay; the region reports every touch in its polygon as
        // handled and shows the message on each release.
        if(PreferencesManager.getBoolean("mission6Smoke.isActive", false) && PreferencesManager.getBoolean("mission6Door.isOpened", false)) {
            attachChild(new Region(0, 0, Portal.getPolygonBufferData(new float[]{245,472, 233,3, 793,2, 793,473})) {
                @Override
                public boolean onAreaTouched(TouchEvent pSceneTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY) {
                    if(pSceneTouchEvent.isActionUp()) {
                        UserInterface.showMessage(ResourcesHelper.getMessage(R.string.mission6_msg1), convertLocalToSceneCoordinates(pTouchAreaLocalX, pTouchAreaLocalY));
                    }
                    return true;
                }
            });
        }

        super.onAttached();
    }
}
