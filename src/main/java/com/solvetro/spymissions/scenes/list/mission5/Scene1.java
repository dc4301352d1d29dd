/*
 * Builds the mission 5 hub scene. It has side buttons to Scene2 and Scene4 and four portals to
 * Scene17, Scene19, Scene20 and Scene22. Overlay sprites are chosen from saved "isMounted" flags
 * each time the scene is attached. Scene19 writes the extension flag, so this view shows the
 * extension only after it has been fitted there.
 */
package com.solvetro.spymissions.scenes.list.mission5;

import com.solvetro.spymissions.managers.PreferencesManager;
import com.solvetro.spymissions.managers.ResourcesManager;
import com.solvetro.spymissions.objects.SceneNavigateButton;
import com.solvetro.spymissions.objects.basic.Portal;
import com.solvetro.spymissions.objects.mission5.MicrophoneHolder;
import com.solvetro.spymissions.scenes.BaseScene;

import org.andengine.entity.sprite.Sprite;

public class Scene1 extends BaseScene {
	@Override
	public void onAttached() {
		attachChild(new SceneNavigateButton(SceneNavigateButton.LEFT, Scene2.class));
		attachChild(new SceneNavigateButton(SceneNavigateButton.RIGHT, Scene4.class));
		attachChild(new Portal(Portal.getPolygonBufferData(new float[]{
				46, 159,
				218, 159,
				218, 295,
				46, 300}), Scene17.class));
		attachChild(new Portal(Portal.getPolygonBufferData(new float[]{
				232, 307,
				231, 353,
				329, 357,
				330, 308}), Scene19.class));
		attachChild(new Portal(Portal.getPolygonBufferData(new float[]{
				337, 151,
				495, 149,
				503, 235,
				335, 234}), Scene20.class));
		attachChild(new Portal(Portal.getPolygonBufferData(new float[]{
				621, 215,
				620, 278,
				792, 286,
				790, 217}), Scene22.class));
		
		// The default is false, matching the read in Scene19, so the extension overlay stays
		// hidden until Scene19 stores true.
		if (PreferencesManager.getBoolean("mission5Extension.isMounted", false)) {
			attachChild(new Sprite(225, 306, ResourcesManager.getInstance().getRegion("mission5ExtensionScene1"), getVBOM()));
		}
		
		// Microphone holder
		if (PreferencesManager.getBoolean("mission5MicrophoneHolder.isMounted", true)) {
			// The default is true, so the holder is drawn until the flag is saved as false.
			attachChild(new MicrophoneHolder(443, 188, ResourcesManager.getInstance().getRegion("mission5MicrophoneHolderScene1")));
		}
		
		// Headphones
		if (PreferencesManager.getBoolean("mission5Headphones.isMounted", true)) {
			// The headphones also use MicrophoneHolder, with their own region and a position at
			// (423, 185) instead of (443, 188). Like the holder, they default to shown.
			attachChild(new MicrophoneHolder(423, 185, ResourcesManager.getInstance().getRegion("mission5HeadphonesScene1")));
		}
		
		super.onAttached();
	}
}
