/*
 * A plain sprite with no touch handling or state of its own; it only forwards position, texture
 * and buffer manager to Sprite.
 */
package com.solvetro.spymissions.objects.mission1.scene4_2;

import org.andengine.entity.sprite.Sprite;
import org.andengine.opengl.texture.region.ITextureRegion;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

public class Shelf extends Sprite {
    public Shelf(float pX, float pY, ITextureRegion pTextureRegion, VertexBufferObjectManager pVertexBufferObjectManager) {
        super(pX, pY, pTextureRegion, pVertexBufferObjectManager);
    }
}
