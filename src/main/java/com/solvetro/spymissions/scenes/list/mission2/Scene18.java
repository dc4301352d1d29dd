/*
 * On attach, adds a bottom button to Scene15 and a LockedPortal to Scene19. The portal's trapezoid
 * outline spans x 107 to 737. It gets the same key, message ids and CarKey as Scene16's
 * LockedPortal, so both are built around mission2Car.isLocked.
 */
package com.solvetro.spymissions.scenes.list.mission2;

import com.solvetro.spymissions.R;
import com.solvetro.spymissions.objects.SceneNavigateButton;
import com.solvetro.spymissions.objects.basic.LockedPortal;
import com.solvetro.spymissions.objects.mission2.CarKey;
import com.solvetro.spymissions.scenes.BaseScene;

public class Scene18 extends BaseScene {
    public void onAttached() {
        this.attachChild(new SceneNavigateButton(SceneNavigateButton.BOTTOM, Scene15.class));
        this.attachChild(
            new LockedPortal(
                0,
                0,
                new float[]{
                    107,401,0,
                    190,170,0,
                    634,170,0,
                    737,404,0
                },
                Scene19.class,
                "mission2Car.isLocked",
                R.string.mission2_car_msg1,
                R.string.mission2_car_msg2,
                CarKey.class
            )
        );
        super.onAttached();
    }
}
