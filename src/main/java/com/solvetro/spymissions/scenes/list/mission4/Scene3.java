/*
 * Builds the Security1 view from saved preferences. While Security1 is alive, a portal area into
 * Scene11 first acts as a drop target. The Net item places the net, and a FullBucket is accepted
 * once mission4Net.isFullPlaced is set; each drop sets a flag, leaves the inventory and shows the
 * scene again. Sprites for the hook or the full net, the bucket, the net's contents and the fire
 * are then layered from those flags. Once mission4Security1.isAlive is false, a fallen Security1
 * sprite that shows a message replaces all of this.
 */
package com.solvetro.spymissions.scenes.list.mission4;

import com.solvetro.spymissions.R;
import com.solvetro.spymissions.helpers.ResourcesHelper;
import com.solvetro.spymissions.managers.PreferencesManager;
import com.solvetro.spymissions.managers.ResourcesManager;
import com.solvetro.spymissions.managers.ScenesManager;
import com.solvetro.spymissions.objects.SceneNavigateButton;
import com.solvetro.spymissions.objects.basic.Portal;
import com.solvetro.spymissions.objects.mission4.FullBucket;
import com.solvetro.spymissions.objects.mission4.Net;
import com.solvetro.spymissions.scenes.BaseScene;
import com.solvetro.spymissions.ui.UserInterface;

import org.andengine.entity.sprite.AnimatedSprite;
import org.andengine.entity.sprite.Sprite;
import org.andengine.input.touch.TouchEvent;
import org.andengine.opengl.texture.region.TiledTextureRegion;

public class Scene3 extends BaseScene {

    @Override
    public void onAttached() {
        attachChild(new SceneNavigateButton(SceneNavigateButton.LEFT, Scene2.class));
        attachChild(new SceneNavigateButton(SceneNavigateButton.RIGHT, Scene4.class));

        // The Scene10 portal is present in every state.
        attachChild(new Portal(Portal.getPolygonBufferData(new float[]{50, 230, 46, 171, 114, 171, 111, 237}), Scene10.class));

        // While the bucket is in the fire, this Scene12 portal is left out.
        if (!PreferencesManager.getBoolean("mission4Bucket.isInFire", false)) {
            attachChild(new Portal(Portal.getPolygonBufferData(new float[]{495, 350, 494, 210, 654, 207, 654, 354}), Scene12.class));
        }

        // An unset key reads as true, so Security1 starts alive.
        if (PreferencesManager.getBoolean("mission4Security1.isAlive", true)) {
            attachChild(new Portal(Portal.getPolygonBufferData(new float[]{289, 438, 285, 265, 518, 250, 517, 438}), Scene11.class) {

                public boolean onAreaTouched(final TouchEvent pSceneTouchEvent, final float pTouchAreaLocalX, final float pTouchAreaLocalY) {

                    // Once the net or the full bucket is placed, the area behaves as an ordinary
                    // Portal unless the bucket is burning; before that it only accepts item drops.
                    if (PreferencesManager.getBoolean("mission4Net.isPlaced", false) ||
                            PreferencesManager.getBoolean("mission4FullBucket.isPlaced", false)) {

                        // disable portal if user put bucket in fire
                        if (PreferencesManager.getBoolean("mission4Bucket.isInFire", false)) {
                            return false;
                        }

                        return super.onAreaTouched(pSceneTouchEvent, pTouchAreaLocalX, pTouchAreaLocalY);
                    } else {
                        if (pSceneTouchEvent.isActionUp()) {
                            // The Net is checked first, so one release makes at most one drop.
                            // Each successful drop returns right after showing the scene again.
                            if (UserInterface.getActiveInventoryItem() == Net.class) {
                                PreferencesManager.setBoolean("mission4Net.isPlaced", true);
                                UserInterface.removeFromInventory(Net.class);
                                ScenesManager.getInstance().showScene(Scene3.class);
                                return true;
                            }
                            // Example: Net.isPlaced and FullBucket.isPlaced are false and
                            // Net.isFullPlaced is true. Releasing with FullBucket active sets
                            // FullBucket.isPlaced, so the next touch takes the portal branch
                            // above.
                            if (PreferencesManager.getBoolean("mission4Net.isFullPlaced", false) &&
                                    UserInterface.getActiveInventoryItem() == FullBucket.class)
                            {
                                PreferencesManager.setBoolean("mission4FullBucket.isPlaced", true);
                                UserInterface.removeFromInventory(FullBucket.class);
                                ScenesManager.getInstance().showScene(Scene3.class);
                                return true;
                            }
                        }
                    }

                    // Returned when nothing matched.
                    return false;
                }

            });

            // Either the full net or the empty hook is drawn, never both.
            if (PreferencesManager.getBoolean("mission4Net.isFullPlaced", false)) {
                Sprite netFull = new Sprite(404, 48,
                        ResourcesManager.getInstance().getRegion("mission4NetFullScene3"), getVBOM());
                attachChild(netFull);
            } else {
                Sprite hook = new Sprite(464, 0,
                        ResourcesManager.getInstance().getRegion("mission4Hook"), getVBOM());
                attachChild(hook);
            }

            // The bucket is drawn whenever its flag is set, independent of the net sprites below.
            if (PreferencesManager.getBoolean("mission4FullBucket.isPlaced", false)) {
                Sprite fullBucket = new Sprite(445, 348,
                        ResourcesManager.getInstance().getRegion("mission4FullBucketScene3"), getVBOM());
                attachChild(fullBucket);
            }

            // The barrel, anchor and box show only inside a placed net; their own flags are
            // ignored otherwise.
            if (PreferencesManager.getBoolean("mission4Net.isPlaced", false)) {
                Sprite net = new Sprite(330, 311,
                        ResourcesManager.getInstance().getRegion("mission4NetScene3"), getVBOM());
                attachChild(net);

                if (PreferencesManager.getBoolean("mission4Net.isBarrelPlaced", false)) {
                    Sprite barrel = new Sprite(399, 287,
                            ResourcesManager.getInstance().getRegion("mission4BarrelScene3"), getVBOM());
                    attachChild(barrel);
                }

                if (PreferencesManager.getBoolean("mission4Net.isAnchorPlaced", false)) {
                    Sprite anchor = new Sprite(450, 290,
                            ResourcesManager.getInstance().getRegion("mission4AnchorScene3"), getVBOM());
                    attachChild(anchor);
                }

                if (PreferencesManager.getBoolean("mission4Net.isBoxPlaced", false)) {
                    Sprite box = new Sprite(478, 316,
                            ResourcesManager.getInstance().getRegion("mission4BoxScene3"), getVBOM());
                    attachChild(box);
                }
            }

            if (PreferencesManager.getBoolean("mission4Bucket.isInFire", false)) {
                // flame
                AnimatedSprite flame = new AnimatedSprite(445, 291,
                        (TiledTextureRegion) ResourcesManager.getInstance().getRegion("mission4FlameSmall"), getVBOM());
                // The region must be a TiledTextureRegion for the cast above to succeed. Each
                // frame is held 100 ms and the animation loops.
                flame.animate(100);
                attachChild(flame);

                // With the fire lit, a separate sprite of Security1 alive is drawn at (400,230).
                Sprite security1Alive = new Sprite(400, 230,
                        ResourcesManager.getInstance().getRegion("mission4Security1AliveScene3"), getVBOM());
                attachChild(security1Alive);
            }
        } else {
            // The fallen sprite consumes every touch and shows a message at the touched point,
            // converted from the sprite's local coordinates to scene coordinates.
            Sprite security1Death = new Sprite(325, 297,
                    ResourcesManager.getInstance().getRegion("mission4Security1DeathScene3"), getVBOM()) {
                public boolean onAreaTouched(final TouchEvent pSceneTouchEvent, final float pTouchAreaLocalX, final float pTouchAreaLocalY) {
                    UserInterface.showMessage(ResourcesHelper.getMessage(R.string.mission4_security_msg3),
                            convertLocalToSceneCoordinates(pTouchAreaLocalX, pTouchAreaLocalY));
                    return true;
                }
            };

            attachChild(security1Death);

            // The same Scene12 area as above, here added regardless of the bucket flag.
            attachChild(new Portal(Portal.getPolygonBufferData(new float[]{495, 350, 494, 210, 654, 207, 654, 354}), Scene12.class));
        }

        // Called after every child for the current state is attached.
        super.onAttached();
    }

}
