/*
 * Plain sprite for the scene 7 key; it adds no touch handling or state beyond the base sprite.
 */
package com.solvetro.spymissions.objects.mission1.scene7;

import org.andengine.entity.sprite.Sprite;
import org.andengine.opengl.texture.region.ITextureRegion;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

public class Key extends Sprite {

	public Key(float pX, float pY, ITextureRegion pTextureRegion, VertexBufferObjectManager pVertexBufferObjectManager) {
		super(pX, pY, pTextureRegion, pVertexBufferObjectManager);
	}
}
