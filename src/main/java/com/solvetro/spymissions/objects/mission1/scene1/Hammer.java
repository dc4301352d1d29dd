/*
 * A Sprite subclass that adds no behaviour: the constructor passes the position, texture region
 * and vertex buffer manager straight to AndEngine's Sprite.
 */
package com.solvetro.spymissions.objects.mission1.scene1;

import org.andengine.entity.sprite.Sprite;
import org.andengine.opengl.texture.region.ITextureRegion;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

public class Hammer extends Sprite {

    public Hammer(float pX, float pY, ITextureRegion pNormalTextureRegion, VertexBufferObjectManager pVertexBufferObjectManager) {
        super(pX, pY, pNormalTextureRegion, pVertexBufferObjectManager);
    }    
}
