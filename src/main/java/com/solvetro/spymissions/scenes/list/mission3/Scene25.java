/*
 * Dock view whose content depends on "mission3Containers.isEnabled", which is read as true when
 * unset. While the flag holds, a containers sprite is drawn. Otherwise a portal to Scene26 appears
 * in its place. Left and right buttons lead to Scene12 and Scene27.
 */
package com.solvetro.spymissions.scenes.list.mission3;

import com.solvetro.spymissions.managers.PreferencesManager;
import com.solvetro.spymissions.managers.ResourcesManager;
import com.solvetro.spymissions.objects.SceneNavigateButton;
import com.solvetro.spymissions.objects.basic.Portal;
import com.solvetro.spymissions.scenes.BaseScene;

import org.andengine.entity.sprite.Sprite;

public class Scene25 extends BaseScene
{
    public Scene25()
    {
    }

    @Override
    public void onAttached()
    {
        if (PreferencesManager.getBoolean("mission3Containers.isEnabled", true))
        {
            attachChild(new Sprite(0, 84, ResourcesManager.getInstance().getRegion("mission3Containers"), getVBOM()));
        }
        else
        {
            // Four-corner area given as flat x,y pairs; it exists only when the containers sprite
            // is absent, so the two never overlap.
            attachChild(new Portal(Portal.getPolygonBufferData(new float[] { 203, 344, 271, 175, 329, 179, 306, 344 }),
                    Scene26.class));
        }

        attachChild(new SceneNavigateButton(SceneNavigateButton.LEFT, Scene12.class));
        attachChild(new SceneNavigateButton(SceneNavigateButton.RIGHT, Scene27.class));

        super.onAttached();
    }
}
