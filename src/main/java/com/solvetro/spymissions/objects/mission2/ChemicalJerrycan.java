/*
 * Scene sprite for the chemical jerrycan whose info scene pairs its description string with the
 * "mission2ChemicalJerrycanDetailed" image. As a plain Sprite, it relies on the caller for the
 * VertexBufferObjectManager and has no container id, unlike the BaseObject items.
 */
package com.solvetro.spymissions.objects.mission2;

import com.solvetro.spymissions.R;
import com.solvetro.spymissions.objects.IProvideInfo;
import com.solvetro.spymissions.scenes.info.BaseObjectInfoScene;
import com.solvetro.spymissions.scenes.info.TextSpriteObjectInfoScene;

import org.andengine.entity.sprite.Sprite;
import org.andengine.opengl.texture.region.ITextureRegion;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

public class ChemicalJerrycan extends Sprite implements IProvideInfo {

	/**
	 * Built once with the sprite; each getInfo call returns this same scene.
	 */
	private TextSpriteObjectInfoScene info = new TextSpriteObjectInfoScene(R.string.mission2_description_chemicalJerrycan, "mission2ChemicalJerrycanDetailed");
	
	public ChemicalJerrycan(float pX, float pY, ITextureRegion pTextureRegion, VertexBufferObjectManager pVertexBufferObjectManager) {
		super(pX, pY, pTextureRegion, pVertexBufferObjectManager);
	}
	@Override
	public BaseObjectInfoScene getInfo() {
		return info;
	}
}
