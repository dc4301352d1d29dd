/*
 * Shows the lift as repaired or still broken, based on the persisted "mission3Lift.isFixed" flag.
 * That flag reads as true when it was never stored. When the flag is false, a touch region covers
 * the damaged spot. Releasing on it with Tape selected stores the flag and reloads the scene, so
 * the tape sprite replaces the region. Any other release shows a hint message where the player
 * tapped.
 */
package com.solvetro.spymissions.scenes.list.mission3;

import com.solvetro.spymissions.GameRegistry;
import com.solvetro.spymissions.R;
import com.solvetro.spymissions.helpers.ResourcesHelper;
import com.solvetro.spymissions.managers.PreferencesManager;
import com.solvetro.spymissions.managers.ResourcesManager;
import com.solvetro.spymissions.managers.ScenesManager;
import com.solvetro.spymissions.objects.SceneNavigateButton;
import com.solvetro.spymissions.objects.basic.Region;
import com.solvetro.spymissions.objects.mission3.Tape;
import com.solvetro.spymissions.scenes.BaseScene;
import com.solvetro.spymissions.ui.UserInterface;

import org.andengine.entity.sprite.Sprite;
import org.andengine.input.touch.TouchEvent;

public class Scene22 extends BaseScene
{
    public Scene22()
    {
    }

    @Override
    public void onAttached()
    {
        if (PreferencesManager.getBoolean("mission3Lift.isFixed", true))
        {
            attachChild(new Sprite(297, 91, ResourcesManager.getInstance().getRegion("mission3Lenta"), GameRegistry
                    .getInstance().getEngine().getVertexBufferObjectManager()));
        }
        else
        {
            // Rectangle with x from 296 to 518 and y from 91 to 293, roughly the area the tape
            // sprite covers once it is placed at (297, 91).
            attachChild(new Region(0, 0, new float[] { 296, 293, 0, 296, 91, 0, 518, 91, 0, 518, 293, 0 })
            {
                @Override
                public boolean onAreaTouched(TouchEvent pSceneTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY)
                {
                    if (pSceneTouchEvent.isActionUp())
                    {
                        // Compares the selected inventory item by class, so only a Tape selection
                        // repairs the lift.
                        if (UserInterface.getActiveInventoryItem() == Tape.class)
                        {
                            PreferencesManager.setBoolean("mission3Lift.isFixed", true);
                            // Showing this same scene again runs onAttached anew, which now takes
                            // the fixed branch.
                            ScenesManager.getInstance().showScene(Scene22.class);
                        }
                        else
                        {
                            // The touch point is local to the region, so it is converted to scene
                            // coordinates to place the message where the finger lifted.
                            UserInterface.showMessage(
                                    ResourcesHelper.getMessage(R.string.mission3_tape_msg1),
                                    convertLocalToSceneCoordinates(pTouchAreaLocalX, pTouchAreaLocalY));
                        }
                    }
                    return true;
                }
            });
        }

        attachChild(new SceneNavigateButton(SceneNavigateButton.BOTTOM, Scene20.class));

        super.onAttached();
    }
}
