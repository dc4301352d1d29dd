/*
 * Reads the light and power flags from stored preferences and derives scene conditions from them,
 * such as whether the light can be switched off.
 */
package com.solvetro.spymissions.helpers;

import com.solvetro.spymissions.R;
import com.solvetro.spymissions.managers.PreferencesManager;
import com.solvetro.spymissions.ui.UserInterface;

public class ObjectsHelper {
	
	public static final String LIGHT_STATUS_KEY = "game.isLightOn";
	public static final String POWER_STATUS_KEY = "game.isPowerOn";
	
	
	public static boolean isLightingTurnedOff() {
		return isLightingTurnedOff(null);
	}
	
	public static boolean isLightingTurnedOff(float[] coords) {

		// A missing light key counts as on here, so lighting reads as off only once the key is
		// stored as false; isLightOn below defaults to false instead.
		boolean status = !PreferencesManager.getBoolean(LIGHT_STATUS_KEY, true);
		
		// The message appears only when coordinates are given; the no-argument overload passes
		// null and just returns the flag.
		if (status && coords != null) 
			UserInterface.showMessage(ResourcesHelper.getMessage(R.string.scenes_lighting_turned_off), coords);
		return status;
	}
	
	public static boolean isPowerUp() {
		return PreferencesManager.getBoolean(POWER_STATUS_KEY, false);
	}
	
	public static boolean isLightOn() {
		return PreferencesManager.getBoolean(LIGHT_STATUS_KEY, false);
	}
	
	/**
	 * True only when the power flag is false and the light flag is true.
	 */
	public static boolean isReadyToTurnOffLight() {
		return !isPowerUp() && isLightOn();
	}
}
