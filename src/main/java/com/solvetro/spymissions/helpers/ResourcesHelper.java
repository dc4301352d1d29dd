/*
 * Looks up localized strings through the current activity's resources, including one picked at
 * random from a fixed set of scene messages.
 */
package com.solvetro.spymissions.helpers;

import com.solvetro.spymissions.GameRegistry;
import com.solvetro.spymissions.R;

import java.util.Random;

public class ResourcesHelper {
	
	private static final Random generator = new Random();
	
	private static final int[] randomSceneMessages = new int[] { 
		R.string.scene_random_msg1, 
		R.string.scene_random_msg2,
		R.string.scene_random_msg3,
		R.string.scene_random_msg4,
		R.string.scene_random_msg5
	};
	
	public static String getRandomSceneMessage() {
		// nextInt(5) yields 0 to 4, so every index is valid and each of the five messages is
		// equally likely.
		return getMessage(randomSceneMessages[generator.nextInt(randomSceneMessages.length)]);
	}
	
	public static String getMessage(Integer resourceId) {
		return GameRegistry.getInstance().getActivity().getResources().getString(resourceId);
	}
	
}
