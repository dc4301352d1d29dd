/*
 * Leads to Scene20 through the smaller polygon and to Scene23 through the taller one, with a
 * bottom button back to Scene12. Both polygons are quads given as four x, y pairs.
 */
package com.solvetro.spymissions.scenes.list.mission3;

import com.solvetro.spymissions.objects.SceneNavigateButton;
import com.solvetro.spymissions.objects.basic.Portal;
import com.solvetro.spymissions.scenes.BaseScene;

public class Scene19 extends BaseScene {

	@Override
	public void onAttached() {
		attachChild(new Portal(Portal.getPolygonBufferData(new float[] {205,169,340,170,346,274,206,277}), Scene20.class));
		attachChild(new Portal(Portal.getPolygonBufferData(new float[] {386,391,386,160,582,156,580,392}), Scene23.class));
		attachChild(new SceneNavigateButton(SceneNavigateButton.BOTTOM, Scene12.class));
		super.onAttached();
	}

}
