/*
 * On attach, adds a right button back to Scene9 and a Portal to Scene11. The portal's outline is
 * four x, y, 0 corner triples spanning roughly x 326 to 514 and y 104 to 299.
 */
package com.solvetro.spymissions.scenes.list.mission2;

import com.solvetro.spymissions.objects.SceneNavigateButton;
import com.solvetro.spymissions.objects.basic.Portal;
import com.solvetro.spymissions.scenes.BaseScene;

public class Scene10 extends BaseScene {
    public void onAttached() {
        this.attachChild(new SceneNavigateButton(SceneNavigateButton.RIGHT, Scene9.class));
        this.attachChild(
            new Portal(
                0,
                0,
                new float[]{
                    335,299,0,
                    326,104,0,
                    494,142,0,
                    514,291,0
                },
                Scene11.class
            )
        );

        super.onAttached();
    }
}
