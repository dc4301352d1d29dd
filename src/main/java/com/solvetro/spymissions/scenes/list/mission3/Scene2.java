/*
 * Acts as the hub before the fence: polygon portals open Scene3 at the lower right, Scene10 on the
 * left and Scene11 through a small square near the centre.
 */
package com.solvetro.spymissions.scenes.list.mission3;

import com.solvetro.spymissions.managers.PreferencesManager;
import com.solvetro.spymissions.managers.ResourcesManager;
import com.solvetro.spymissions.objects.basic.Portal;
import com.solvetro.spymissions.scenes.BaseScene;

import org.andengine.entity.sprite.Sprite;

public class Scene2 extends BaseScene {
	@Override
	public void onAttached() {
		attachChild(new Portal(Portal.getPolygonBufferData(new float[] {481, 263, 800, 263, 800, 480, 481, 480}), Scene3.class));	
		attachChild(new Portal(Portal.getPolygonBufferData(new float[] {86, 424, 80, 136, 344, 141, 359, 358}), Scene10.class));
		attachChild(new Portal(Portal.getPolygonBufferData(new float[] {372, 206, 374, 146, 434, 147, 436, 207}), Scene11.class));

		// The dog appears here only once Scene10 has stored it as fed; the default false keeps it
		// hidden before that.
		if(PreferencesManager.getBoolean("mission3Dog.isFed", false)) {
			attachChild(new Sprite(186, 214, ResourcesManager.getInstance().getRegion("mission3Dog"), getVBOM()));
		}
		super.onAttached();
	}

}
