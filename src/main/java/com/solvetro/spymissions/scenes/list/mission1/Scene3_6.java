/*
 * Shows a single picture at (125, 68), with a bottom button back to Scene3_2.
 */
package com.solvetro.spymissions.scenes.list.mission1;

import com.solvetro.spymissions.GameRegistry;
import com.solvetro.spymissions.managers.ResourcesManager;
import com.solvetro.spymissions.objects.SceneNavigateButton;
import com.solvetro.spymissions.objects.mission1.scene3_3.Picture;
import com.solvetro.spymissions.scenes.BaseScene;

import org.andengine.opengl.texture.region.TiledTextureRegion;

public class Scene3_6 extends BaseScene {

	@Override
	public void onAttached() {

		attachChild(new SceneNavigateButton(SceneNavigateButton.BOTTOM, Scene3_2.class));

		// The region is cast to TiledTextureRegion, so "scene3_3Picture" must be loaded as a tiled
		// region, or a ClassCastException is thrown here.
		attachChild(new Picture(125, 68, (TiledTextureRegion) ResourcesManager.getInstance().getRegion(
				"scene3_3Picture"), GameRegistry.getInstance().getEngine().getVertexBufferObjectManager()));

		super.onAttached();

	}

}
