/*
 * Shore view where the boat starts far out. It stays there while "mission3Boat.isInTheOcean"
 * holds, which is the default when unset. Releasing on the distant boat with RopeHook selected
 * clears the flag and reloads the scene, which swaps in a close boat sprite. Tapping the close
 * boat opens Scene28. Any other item on the far boat shows a hint at the touch point. A left
 * button leads back to Scene25.
 */
package com.solvetro.spymissions.scenes.list.mission3;

import com.solvetro.spymissions.GameRegistry;
import com.solvetro.spymissions.R;
import com.solvetro.spymissions.helpers.ResourcesHelper;
import com.solvetro.spymissions.managers.PreferencesManager;
import com.solvetro.spymissions.managers.ResourcesManager;
import com.solvetro.spymissions.managers.ScenesManager;
import com.solvetro.spymissions.objects.SceneNavigateButton;
import com.solvetro.spymissions.objects.mission3.RopeHook;
import com.solvetro.spymissions.scenes.BaseScene;
import com.solvetro.spymissions.ui.UserInterface;

import org.andengine.entity.sprite.Sprite;
import org.andengine.input.touch.TouchEvent;

public class Scene27 extends BaseScene
{
    public Scene27()
    {
    }

    @Override
    public void onAttached()
    {
        attachChild(new SceneNavigateButton(SceneNavigateButton.LEFT, Scene25.class));

        // Each branch attaches a different sprite with its own handler, so only one boat is ever
        // present in a built scene.
        if (PreferencesManager.getBoolean("mission3Boat.isInTheOcean", true))
        {
            attachChild(new Sprite(102, 70, ResourcesManager.getInstance().getRegion("mission3BoatFar"), GameRegistry
                    .getInstance().getEngine().getVertexBufferObjectManager())
            {
                @Override
                public boolean onAreaTouched(TouchEvent pSceneTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY)
                {
                    if (pSceneTouchEvent.isActionUp())
                    {
                        if (UserInterface.getActiveInventoryItem() == RopeHook.class)
                        {
                            PreferencesManager.setBoolean("mission3Boat.isInTheOcean", false);
                            // Reloading this scene makes onAttached read the cleared flag and
                            // attach the near boat instead.
                            ScenesManager.getInstance().showScene(Scene27.class);
                        }
                        else
                        {
                            UserInterface.showMessage(
                                    ResourcesHelper.getMessage(R.string.mission3_boat_msg1),
                                    convertLocalToSceneCoordinates(pTouchAreaLocalX, pTouchAreaLocalY));
                        }
                    }
                    return true;
                }
            });
        }
        else
        {
            attachChild(new Sprite(0, 171, ResourcesManager.getInstance().getRegion("mission3Boat"), GameRegistry
                    .getInstance().getEngine().getVertexBufferObjectManager())
            {
                @Override
                public boolean onAreaTouched(TouchEvent pSceneTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY)
                {
                    if (pSceneTouchEvent.isActionUp())
                    {
                        // No item check here: once the boat is pulled in, any release on it opens
                        // Scene28.
                        ScenesManager.getInstance().showScene(Scene28.class);
                    }
                    // Returned for every event, so the press and move events before the release
                    // are also consumed.
                    return true;
                }
            });
        }

        super.onAttached();
    }
}
