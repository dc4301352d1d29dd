/*
 * Holds game-wide constants and mutable static settings that other classes read directly,
 * including two ad flags whose accessors simply read or write the same public fields.
 */
package com.solvetro.spymissions;

public class GameConfig {
	public static final int TRASH_CONTAINER_ID = 0;
	public static final int INVENTORY_CONTAINER_ID = 1;
	
	public static final int LIGHTING_Z_INDEX = 800;
	
	public static boolean IS_AD_HIDDEN = false;
	public static boolean IS_AD_LOADED = false;
	
	public static boolean isAdHiddenForTime() {
		return IS_AD_HIDDEN;
	}

	public static void setAdHiddenForTime(boolean isAdHiddenForTime) {
		IS_AD_HIDDEN = isAdHiddenForTime;
	}
	
	public static boolean isAdLoaded() {
		return IS_AD_LOADED;
	}
	
	public static void setAdLoaded(boolean isAdLoaded) {
		IS_AD_LOADED = isAdLoaded;
	}
	
	/**
	 * Copied from BuildConfig once, when this class is initialised.
	 */
	public static boolean DEBUG = BuildConfig.DEBUG;
	
	public static int CAMERA_WIDTH = 800;
	public static int CAMERA_HEIGHT = 480;
	
	public static String GAME_PREFERENCES = "100MissionsSettings";
}
