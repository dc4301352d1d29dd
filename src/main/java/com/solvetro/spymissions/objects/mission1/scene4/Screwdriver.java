/*
 * A sprite with no behaviour of its own; it adds no touch handling, so touches on it get only the
 * plain Sprite handling.
 */
package com.solvetro.spymissions.objects.mission1.scene4;

import org.andengine.entity.sprite.Sprite;
import org.andengine.opengl.texture.region.ITextureRegion;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

public class Screwdriver extends Sprite {

	public Screwdriver(float pX, float pY, ITextureRegion pTextureRegion, VertexBufferObjectManager pVertexBufferObjectManager) {
		super(pX, pY, pTextureRegion, pVertexBufferObjectManager);
	}

}
