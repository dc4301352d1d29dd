/*
 * Reads per-scene settings from preferences under the container key that ScenesManager maps each
 * scene class to.
 */
package com.solvetro.spymissions.helpers;

import com.solvetro.spymissions.managers.PreferencesManager;
import com.solvetro.spymissions.managers.ScenesManager;

public class ScenesHelper {
	
	public static Integer getContainerIdBySceneClass(Class sceneClass) {
		String key = ScenesManager.getContainerKeyBySceneClass(sceneClass);
		// Returns 0 when no id is stored.
		return PreferencesManager.getInteger(key + ".container.id", 0);
	}
	
	public static Boolean isHudVisibleOnScene(Class sceneClass) {
		String key = ScenesManager.getContainerKeyBySceneClass(sceneClass);
		if (key != null) {
			key = key + ".hud.isVisible";
			// The HUD stays hidden unless the key exists and holds true; a null container key also
			// gives false.
			if (PreferencesManager.isKeyExists(key)) {
				return PreferencesManager.getBoolean(key, false);
			}
		}
		return false;
	}
	
}
