/*
 * On attach, adds a bottom button to Scene15 and a LockedPortal to Scene17 over a large
 * four-corner area. The portal gets the preference key mission2Car.isLocked, two message ids and
 * CarKey, the same arguments Scene18's LockedPortal receives, so both are built around one shared
 * preference key.
 */
package com.solvetro.spymissions.scenes.list.mission2;

import com.solvetro.spymissions.R;
import com.solvetro.spymissions.objects.SceneNavigateButton;
import com.solvetro.spymissions.objects.basic.LockedPortal;
import com.solvetro.spymissions.objects.mission2.CarKey;
import com.solvetro.spymissions.scenes.BaseScene;

public class Scene16 extends BaseScene {
    public void onAttached() {
        this.attachChild(new SceneNavigateButton(SceneNavigateButton.BOTTOM, Scene15.class));
        this.attachChild(
            new LockedPortal(
                0,
                0,
                new float[]{
                    164,458,0,
                    140,189,0,
                    643,191,0,
                    618,459,0
                },
                Scene17.class,
                "mission2Car.isLocked",
                R.string.mission2_car_msg1,
                R.string.mission2_car_msg2,
                CarKey.class
            )
        );

        super.onAttached();
    }
}
