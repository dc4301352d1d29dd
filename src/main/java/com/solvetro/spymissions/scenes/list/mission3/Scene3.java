/*
 * Builds a view with a portal to Scene4, a bottom button back to Scene2 and a hidden pickup area.
 * The pickup area is an InvisibleItem tied to Paper.class and the preference key
 * "mission3Paper.container.id". Nothing is drawn for it; only its polygon takes touches.
 */
package com.solvetro.spymissions.scenes.list.mission3;

import com.solvetro.spymissions.objects.SceneNavigateButton;
import com.solvetro.spymissions.objects.basic.InvisibleItem;
import com.solvetro.spymissions.objects.basic.Portal;
import com.solvetro.spymissions.objects.mission3.Paper;
import com.solvetro.spymissions.scenes.BaseScene;

public class Scene3 extends BaseScene
{
    public Scene3()
    {
    }

    @Override
    public void onAttached()
    {
        // Five x,y pairs instead of four, so the clickable outline follows a non-rectangular shape
        // reaching the top edge at y 1.
        attachChild(new Portal(Portal.getPolygonBufferData(new float[] { 245, 297, 204, 1, 368, 1, 385, 231, 317, 337 }),
                Scene4.class));

        attachChild(new SceneNavigateButton(SceneNavigateButton.BOTTOM, Scene2.class));

        // Covers the quadrilateral with corners around (401, 337), (453, 271), (509, 300) and
        // (469, 373), and is placed at 0,0 so those corners are scene coordinates.
        attachChild(new InvisibleItem(0, 0, Portal.getPolygonBufferData(new float[] { 401, 337, 453, 271, 509, 300, 469,
                373 }), Paper.class, "mission3Paper.container.id", 0));

        super.onAttached();
    }
}
