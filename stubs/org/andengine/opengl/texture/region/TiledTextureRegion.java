// Stand-in for AndEngine's TiledTextureRegion: an image split into cols by rows equal tiles.
// getWidth() and getHeight() give one tile's size.
package org.andengine.opengl.texture.region;

import org.andengine.opengl.texture.ITexture;

public class TiledTextureRegion extends TextureRegion implements ITiledTextureRegion {
    private final int tileCount;

    public TiledTextureRegion(ITexture pTexture, int pImageWidth, int pImageHeight, int pCols, int pRows) {
        super(pTexture, pImageWidth / pCols, pImageHeight / pRows);
        this.tileCount = pCols * pRows;
    }

    public int getTileCount() {
        return tileCount;
    }
}
