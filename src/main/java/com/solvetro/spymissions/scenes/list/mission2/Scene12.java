/*
 * Lays out the scene from two saved states. While mission2Soldier.status equals
 * Scene2.SOLDIER_STATUS_NORMAL, it adds only a touchable soldier sprite. Any other status adds a
 * left button, two portals, two InvisibleItem pickups and a sleeping soldier sprite. A bomb sprite
 * appears whenever mission2.isBombPlaced is true, the same flag that makes mission2 Scene1
 * explode. The base handler runs last, once every child is in place.
 */
package com.solvetro.spymissions.scenes.list.mission2;

import com.solvetro.spymissions.GameRegistry;
import com.solvetro.spymissions.R;
import com.solvetro.spymissions.helpers.ResourcesHelper;
import com.solvetro.spymissions.managers.PreferencesManager;
import com.solvetro.spymissions.managers.ResourcesManager;
import com.solvetro.spymissions.managers.ScenesManager;
import com.solvetro.spymissions.objects.SceneNavigateButton;
import com.solvetro.spymissions.objects.basic.InvisibleItem;
import com.solvetro.spymissions.objects.basic.Portal;
import com.solvetro.spymissions.objects.mission2.BoxKey;
import com.solvetro.spymissions.objects.mission2.Dogtag;
import com.solvetro.spymissions.objects.mission2.WetRag;
import com.solvetro.spymissions.scenes.BaseScene;
import com.solvetro.spymissions.ui.UserInterface;

import org.andengine.entity.sprite.Sprite;
import org.andengine.input.touch.TouchEvent;

public class Scene12 extends BaseScene {
    public void onAttached() {
        this.attachChild(new SceneNavigateButton(SceneNavigateButton.BOTTOM, Scene3.class));

        // getInteger defaults to 0 when the key is absent, and equals compares the boxed value
        // with the constant.
        if (PreferencesManager.getInteger("mission2Soldier.status", 0).equals(Scene2.SOLDIER_STATUS_NORMAL)) {
            this.attachChild(
                new Sprite(
                    330,
                    26,
                    ResourcesManager.getInstance().getRegion("mission2SoldierNormalScene12"),
                    GameRegistry.getInstance().getEngine().getVertexBufferObjectManager()
                ) {
                    @Override
                    public boolean onAreaTouched(TouchEvent pSceneTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY) {
                        // Only the release of a touch acts; down and move events are still
                        // consumed by the return below.
                        if (pSceneTouchEvent.isActionUp()) {
                            // Compares Class objects by identity, so only WetRag itself matches,
                            // not a subclass.
                            if (UserInterface.getActiveInventoryItem() == WetRag.class) {
                                // After SLEEP is stored and Scene12 is requested again, the next
                                // onAttached sees a status other than normal and builds the
                                // sleeping layout.
                                PreferencesManager.setInteger("mission2Soldier.status", Scene2.SOLDIER_STATUS_SLEEP);
                                ScenesManager.getInstance().showScene(Scene12.class);
                            } else {
                                // Any other item, or none, shows the soldier message at the touch
                                // point, converted from sprite-local to scene coordinates.
                                UserInterface.showMessage(
                                    ResourcesHelper.getMessage(R.string.mission2_soldier_msg1),
                                    convertLocalToSceneCoordinates(pTouchAreaLocalX, pTouchAreaLocalY)
                                );
                            }
                        }

                        return true;
                    }
                }
            );
        } else {
            this.attachChild(new SceneNavigateButton(SceneNavigateButton.LEFT, Scene15.class));
            // Covers x 647 to 800, y 0 to 98.
            this.attachChild(
                new Portal(
                    0,
                    0,
                    new float[]{
                        647,98,0,
                        647,0,0,
                        800,0,0,
                        800,98,0
                    },
                    Scene20.class
                )
            );
            // Covers x 140 to 340, y 0 to 80.
            this.attachChild(
                new Portal(
                    0,
                    0,
                    new float[]{
                        140,0,0,
                        340,0,0,
                        340,80,0,
                        140,80,0
                    },
                    Scene23.class
                )
            );

            // Each InvisibleItem takes a four-corner outline, its item class, its own preference
            // key and 0.
            this.attachChild(
                new InvisibleItem(
                    0,
                    0,
                    new float[]{
                        355, 367, 0,
                        394, 313, 0,
                        449, 334, 0,
                        409, 389, 0
                    },
                    BoxKey.class,
                    "mission2BoxKey.container.id",
                    0
                )
            );
            this.attachChild(new InvisibleItem(
                0,
                0,
                new float[]{
                    270,351,0,
                    309,296,0,
                    352,302,0,
                    312,360,0
                },
                Dogtag.class,
                "mission2Dogtag.container.id",
                0
            )
            );
            // Sleeping soldier image at (209, 278), shown only in this branch in place of the
            // touchable sprite.
            this.attachChild(new Sprite(
                209,
                278,
                ResourcesManager.getInstance().getRegion("mission2SoldierSleepScene12"),
                GameRegistry.getInstance().getEngine().getVertexBufferObjectManager()
            ));
        }

        // Checked independently of the soldier status, so the bomb can appear in either layout.
        if (PreferencesManager.getBoolean("mission2.isBombPlaced", false)) {
            this.attachChild(
                new Sprite(
                    199,
                    6,
                    ResourcesManager.getInstance().getRegion("mission2BombScene12"),
                    GameRegistry.getInstance().getEngine().getVertexBufferObjectManager()
                )
            );
        }

        super.onAttached();
    }
}
