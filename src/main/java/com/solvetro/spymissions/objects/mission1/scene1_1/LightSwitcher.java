/*
 * Toggles the room light when the power is on. On release, the power flag is read from
 * preferences. With power, a click sound plays, the light flag is inverted and the scene currently
 * on the engine is told that the lighting changed. Without power, a message is shown at the touch
 * point instead.
 */
package com.solvetro.spymissions.objects.mission1.scene1_1;

import com.solvetro.spymissions.GameRegistry;
import com.solvetro.spymissions.R;
import com.solvetro.spymissions.helpers.ResourcesHelper;
import com.solvetro.spymissions.managers.PreferencesManager;
import com.solvetro.spymissions.managers.ResourcesManager;
import com.solvetro.spymissions.objects.Polygon;
import com.solvetro.spymissions.scenes.BaseScene;
import com.solvetro.spymissions.ui.UserInterface;

import org.andengine.input.touch.TouchEvent;
import org.andengine.util.color.Color;

public class LightSwitcher extends Polygon {

    private static float[] mBufferData = {
            715.0f, 270.0f, Color.RED_ABGR_PACKED_FLOAT,
            743.0f, 270.0f, Color.RED_ABGR_PACKED_FLOAT,
            741.0f, 312.0f, Color.RED_ABGR_PACKED_FLOAT,
            714.0f, 312.0f, Color.RED_ABGR_PACKED_FLOAT};

    /**
     * Both keys are read with a default of false, so unset power means no power and unset light
     * means the light is off.
     */
    private static String POWER_STATUS_KEY = "game.isPowerOn";
    private static String LIGHT_STATUS_KEY = "game.isLightOn";

    public LightSwitcher() {
        super(0f, 0f, mBufferData);
    }

    @Override
    public boolean onAreaTouched(TouchEvent pSceneTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY) {

        if (pSceneTouchEvent.isActionUp()) {

            // Power is only read here, so this object cannot switch the light until other code
            // stores true under this key.
            if (PreferencesManager.getBoolean(POWER_STATUS_KEY, false)) {

                ResourcesManager.getInstance().getSound("lightSwitcher").play();
                // Toggles from the stored value: with the key unset, false is read and true is
                // written, so the first switch turns the light on.
                PreferencesManager.setBoolean(LIGHT_STATUS_KEY, !PreferencesManager.getBoolean(LIGHT_STATUS_KEY, false));
                ((BaseScene) GameRegistry.getInstance().getEngine().getScene()).onLightingSwitched();

            } else {
                UserInterface.showMessage(ResourcesHelper.getMessage(R.string.scene2_lightSwitcher_msg1), convertLocalToSceneCoordinates(pTouchAreaLocalX, pTouchAreaLocalY));
            }
        }

        return true;
    }

}
