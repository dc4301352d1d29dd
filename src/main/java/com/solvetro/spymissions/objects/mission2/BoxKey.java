/*
 * Scene sprite for the box key whose info scene combines its description string with the
 * "mission2BoxKeyDetailed" image. It extends Sprite directly, so it needs the caller's
 * VertexBufferObjectManager and has no inventory container id.
 */
package com.solvetro.spymissions.objects.mission2;

import com.solvetro.spymissions.R;
import com.solvetro.spymissions.objects.IProvideInfo;
import com.solvetro.spymissions.scenes.info.BaseObjectInfoScene;
import com.solvetro.spymissions.scenes.info.TextSpriteObjectInfoScene;

import org.andengine.entity.sprite.Sprite;
import org.andengine.opengl.texture.region.ITextureRegion;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

public class BoxKey extends Sprite implements IProvideInfo {

	/**
	 * One scene per sprite, created at construction and returned by each getInfo call.
	 */
	private TextSpriteObjectInfoScene info = new TextSpriteObjectInfoScene(R.string.mission2_description_boxKey, "mission2BoxKeyDetailed");
	
	public BoxKey(float pX, float pY, ITextureRegion pTextureRegion, VertexBufferObjectManager pVertexBufferObjectManager) {
		super(pX, pY, pTextureRegion, pVertexBufferObjectManager);
	}
	@Override
	public BaseObjectInfoScene getInfo() {
		return info;
	}
}
