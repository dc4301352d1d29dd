package com.solvetro.spymissions.objects.mission1.scene2_1;

import org.andengine.entity.sprite.Sprite;
import org.andengine.opengl.texture.region.ITextureRegion;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

/**
 * The flash drive in the notebook, seen from Scene2_1. Touches pass through it.
 */
public class Flash extends Sprite {

	public Flash(float pX, float pY, ITextureRegion pTextureRegion, VertexBufferObjectManager pVertexBufferObjectManager) {
		super(pX, pY, pTextureRegion, pVertexBufferObjectManager);
	}
}
