/*
 * On attach, adds side buttons to Scene13 and Scene12 and two Portals, to Scene18 and Scene16,
 * before the base handler runs.
 */
package com.solvetro.spymissions.scenes.list.mission2;

import com.solvetro.spymissions.objects.SceneNavigateButton;
import com.solvetro.spymissions.objects.basic.Portal;
import com.solvetro.spymissions.scenes.BaseScene;

public class Scene15 extends BaseScene {
    public void onAttached() {
        this.attachChild(new SceneNavigateButton(SceneNavigateButton.LEFT, Scene13.class));
        this.attachChild(new SceneNavigateButton(SceneNavigateButton.RIGHT, Scene12.class));
        // The Scene18 outline spans about x 363 to 660. The Scene16 outline below reaches x 372,
        // so the two meet around x 360 to 372.
        this.attachChild(
            new Portal(
                0,
                0,
                new float[]{
                    363,429,0,
                    370,241,0,
                    660,244,0,
                    659,426,0
                },
                Scene18.class
            )
        );
        this.attachChild(
            new Portal(
                0,
                0,
                new float[]{
                    261,410,0,
                    282,152,0,
                    372,165,0,
                    360,423,0
                },
                Scene16.class
            )
        );

        super.onAttached();
    }
}
