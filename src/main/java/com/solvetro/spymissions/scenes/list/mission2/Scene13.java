/*
 * On attach, adds a bottom button to Scene12, a right button to Scene15 and a Portal to Scene14.
 * The portal covers a small four-corner area around x 357 to 435 and y 141 to 232.
 */
package com.solvetro.spymissions.scenes.list.mission2;

import com.solvetro.spymissions.objects.SceneNavigateButton;
import com.solvetro.spymissions.objects.basic.Portal;
import com.solvetro.spymissions.scenes.BaseScene;

public class Scene13 extends BaseScene {
    public void onAttached() {
        this.attachChild(new SceneNavigateButton(SceneNavigateButton.BOTTOM, Scene12.class));
        this.attachChild(new SceneNavigateButton(SceneNavigateButton.RIGHT, Scene15.class));
        this.attachChild(
            new Portal(
                0,
                0,
                new float[]{
                    357,231,0,
                    358,141,0,
                    433,144,0,
                    435,232,0
                },
                Scene14.class
            )
        );

        super.onAttached();
    }
}
