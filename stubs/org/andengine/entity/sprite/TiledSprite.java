// Stand-in for AndEngine's TiledSprite: a sprite showing one tile of a tiled region at a time. Its
// default size is one tile's size; the current tile index is kept as state.
package org.andengine.entity.sprite;

import org.andengine.opengl.texture.region.ITiledTextureRegion;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

public class TiledSprite extends Sprite {
    private int mCurrentTileIndex;

    public TiledSprite(float pX, float pY, ITiledTextureRegion pTiledTextureRegion,
            VertexBufferObjectManager pVertexBufferObjectManager) {
        super(pX, pY, pTiledTextureRegion, pVertexBufferObjectManager);
    }

    public TiledSprite(float pX, float pY, float pWidth, float pHeight, ITiledTextureRegion pTiledTextureRegion,
            VertexBufferObjectManager pVertexBufferObjectManager) {
        super(pX, pY, pWidth, pHeight, pTiledTextureRegion, pVertexBufferObjectManager);
    }

    protected int getTileCount() {
        return ((ITiledTextureRegion) getTextureRegion()).getTileCount();
    }

    public int getCurrentTileIndex() {
        return mCurrentTileIndex;
    }

    // The region has no such tile: throws, as a real draw would fail.
    public void setCurrentTileIndex(int pCurrentTileIndex) {
        if (pCurrentTileIndex < 0 || pCurrentTileIndex >= getTileCount()) {
            throw new IndexOutOfBoundsException("Tile " + pCurrentTileIndex + " of " + getTileCount());
        }
        mCurrentTileIndex = pCurrentTileIndex;
    }
}
