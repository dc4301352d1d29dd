/*
 * Ladder view that stays blocked while "mission3Ladder.isBroken" holds, which is the default when
 * unset. Releasing on the broken ladder with PlankThree selected clears the flag and reloads this
 * scene. The broken sprite is then replaced by a portal to Scene33. Any other release shows a hint
 * at the touch point. A bottom button returns to Scene25.
 */
package com.solvetro.spymissions.scenes.list.mission3;

import com.solvetro.spymissions.GameRegistry;
import com.solvetro.spymissions.R;
import com.solvetro.spymissions.helpers.ResourcesHelper;
import com.solvetro.spymissions.managers.PreferencesManager;
import com.solvetro.spymissions.managers.ResourcesManager;
import com.solvetro.spymissions.managers.ScenesManager;
import com.solvetro.spymissions.objects.SceneNavigateButton;
import com.solvetro.spymissions.objects.basic.Portal;
import com.solvetro.spymissions.objects.mission3.PlankThree;
import com.solvetro.spymissions.scenes.BaseScene;
import com.solvetro.spymissions.ui.UserInterface;

import org.andengine.entity.sprite.Sprite;
import org.andengine.input.touch.TouchEvent;

public class Scene26 extends BaseScene
{
    public Scene26()
    {
    }

    @Override
    public void onAttached()
    {
        attachChild(new SceneNavigateButton(SceneNavigateButton.BOTTOM, Scene25.class));

        // Defaults to true, so on a fresh game the ladder starts broken.
        if (PreferencesManager.getBoolean("mission3Ladder.isBroken", true))
        {
            attachChild(new Sprite(283, 271, ResourcesManager.getInstance().getRegion("mission3LadderBroken"), GameRegistry
                    .getInstance().getEngine().getVertexBufferObjectManager())
            {
                @Override
                public boolean onAreaTouched(TouchEvent pSceneTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY)
                {
                    if (pSceneTouchEvent.isActionUp())
                    {
                        // Only the PlankThree class counts; holding no item or another item falls
                        // through to the message.
                        if (UserInterface.getActiveInventoryItem() == PlankThree.class)
                        {
                            PreferencesManager.setBoolean("mission3Ladder.isBroken", false);
                            // Re-showing Scene26 rebuilds it through onAttached, which now reads
                            // the cleared flag and adds the portal.
                            ScenesManager.getInstance().showScene(Scene26.class);
                        }
                        else
                        {
                            UserInterface.showMessage(
                                    ResourcesHelper.getMessage(R.string.mission3_ladder_msg1),
                                    convertLocalToSceneCoordinates(pTouchAreaLocalX, pTouchAreaLocalY));
                        }
                    }
                    return true;
                }
            });
        }
        else
        {
            // Quadrilateral from the bottom edge, around y 474 to 476, up to around y 157 to 163.
            attachChild(new Portal(Portal.getPolygonBufferData(new float[] { 269, 474, 336, 163, 480, 157, 572, 476 }),
                    Scene33.class));
        }

        super.onAttached();
    }
}
