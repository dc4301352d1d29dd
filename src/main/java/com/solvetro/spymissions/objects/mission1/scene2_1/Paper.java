/*
 * Plain sprite with no behaviour of its own; it only forwards position, texture region and vertex
 * buffer manager to Sprite.
 */
package com.solvetro.spymissions.objects.mission1.scene2_1;

import org.andengine.entity.sprite.Sprite;
import org.andengine.opengl.texture.region.ITextureRegion;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

public class Paper extends Sprite {

    public Paper(float pX, float pY, ITextureRegion pTextureRegion,
                 VertexBufferObjectManager pVertexBufferObjectManager) {
        super(pX, pY, pTextureRegion, pVertexBufferObjectManager);
    }
}
