/*
 * Scene sprite for the armed C4 whose info scene shows a description string beside the
 * "mission2ArmedC4Detailed" image. Unlike the BaseObject items, it extends Sprite directly, so
 * callers must pass a VertexBufferObjectManager and no container id is attached.
 */
package com.solvetro.spymissions.objects.mission2;

import com.solvetro.spymissions.R;
import com.solvetro.spymissions.objects.IProvideInfo;
import com.solvetro.spymissions.scenes.info.BaseObjectInfoScene;
import com.solvetro.spymissions.scenes.info.TextSpriteObjectInfoScene;

import org.andengine.entity.sprite.Sprite;
import org.andengine.opengl.texture.region.ITextureRegion;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

public class ArmedC4 extends Sprite implements IProvideInfo {

	/**
	 * Created once per sprite, so every getInfo call returns this same scene instance.
	 */
	private TextSpriteObjectInfoScene info = new TextSpriteObjectInfoScene(R.string.mission2_description_armedC4, "mission2ArmedC4Detailed");
	
	public ArmedC4(float pX, float pY, ITextureRegion pTextureRegion, VertexBufferObjectManager pVertexBufferObjectManager) {
		super(pX, pY, pTextureRegion, pVertexBufferObjectManager);
	}
	@Override
	public BaseObjectInfoScene getInfo() {
		return info;
	}
}
