/*
 * Builds a mission 5 room scene with side buttons to Scene3 and Scene1. Four four-corner portals
 * lead to the close-ups in Scene13, Scene14, Scene15 and Scene16 (the safe).
 */
package com.solvetro.spymissions.scenes.list.mission5;

import com.solvetro.spymissions.objects.SceneNavigateButton;
import com.solvetro.spymissions.objects.basic.Portal;
import com.solvetro.spymissions.scenes.BaseScene;

public class Scene2 extends BaseScene {
	@Override
	public void onAttached() {
		attachChild(new SceneNavigateButton(SceneNavigateButton.LEFT, Scene3.class));
		attachChild(new SceneNavigateButton(SceneNavigateButton.RIGHT, Scene1.class));
		attachChild(new Portal(Portal.getPolygonBufferData(new float[]{
				188, 157,
				186, 282,
				366, 279,
				365, 157}), Scene13.class));
		attachChild(new Portal(Portal.getPolygonBufferData(new float[]{
				392, 138,
				390, 214,
				476, 216,
				473, 133}), Scene14.class));
		attachChild(new Portal(Portal.getPolygonBufferData(new float[]{
				514, 236,
				477, 235,
				476, 374,
				515, 374}), Scene15.class));
		attachChild(new Portal(Portal.getPolygonBufferData(new float[]{
				629, 142,
				629, 215,
				720, 217,
				720, 142}), Scene16.class));
		super.onAttached();
	}
}
