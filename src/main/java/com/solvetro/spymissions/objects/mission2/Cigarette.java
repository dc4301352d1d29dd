/*
 * Scene sprite for a single cigarette whose info scene pairs a description string with the
 * "mission2CigaretteDetailed" image. Unlike the other info providers here, asking it for its info
 * has a side effect.
 */
package com.solvetro.spymissions.objects.mission2;

import com.solvetro.spymissions.R;
import com.solvetro.spymissions.managers.ResourcesManager;
import com.solvetro.spymissions.objects.IProvideInfo;
import com.solvetro.spymissions.scenes.info.BaseObjectInfoScene;
import com.solvetro.spymissions.scenes.info.TextSpriteObjectInfoScene;

import org.andengine.entity.sprite.Sprite;
import org.andengine.opengl.texture.region.ITextureRegion;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

public class Cigarette extends Sprite implements IProvideInfo {

	private TextSpriteObjectInfoScene info = new TextSpriteObjectInfoScene(R.string.mission2_description_cigarette, "mission2CigaretteDetailed");
	
	public Cigarette(float pX, float pY, ITextureRegion pTextureRegion, VertexBufferObjectManager pVertexBufferObjectManager) {
		super(pX, pY, pTextureRegion, pVertexBufferObjectManager);
	}
	@Override
	public BaseObjectInfoScene getInfo() {
		// Plays the "cough" sound on each call, before returning the scene. Any code that calls
		// getInfo only to inspect the scene will therefore also trigger the sound.
		ResourcesManager.getInstance().getSound("cough").play();
		return info;
	}
}
