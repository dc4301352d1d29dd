// Stand-in for AndEngine's ITiledTextureRegion, written from the game's callers. getWidth() and
// getHeight() give the size of one tile: the image split into cols by rows tiles.
package org.andengine.opengl.texture.region;

public interface ITiledTextureRegion extends ITextureRegion {
    int getTileCount();
}
