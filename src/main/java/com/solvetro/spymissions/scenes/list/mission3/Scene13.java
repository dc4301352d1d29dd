/*
 * Offers three polygon portals, to Scene14, Scene16 and Scene17, and a right-hand button back to
 * Scene12.
 */
package com.solvetro.spymissions.scenes.list.mission3;

import com.solvetro.spymissions.objects.SceneNavigateButton;
import com.solvetro.spymissions.objects.basic.Portal;
import com.solvetro.spymissions.scenes.BaseScene;

public class Scene13 extends BaseScene {
	@Override
	public void onAttached() {
		attachChild(new Portal(Portal.getPolygonBufferData(new float[] {109, 386, 111, 185, 223, 187, 223, 372}), Scene14.class));
		attachChild(new Portal(Portal.getPolygonBufferData(new float[] {583, 350, 580, 206, 800, 211, 800, 377}), Scene16.class));
		// This quad is a narrow slanted strip running from the top edge at y 0 down to about y
		// 350.
		attachChild(new Portal(Portal.getPolygonBufferData(new float[] {485, 349, 513, 0, 549, 0, 523, 352}), Scene17.class));
		attachChild(new SceneNavigateButton(SceneNavigateButton.RIGHT, Scene12.class));
		super.onAttached();
	}
}
