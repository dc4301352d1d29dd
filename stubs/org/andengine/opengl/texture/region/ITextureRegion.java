// Stand-in for AndEngine's ITextureRegion, written from the game's callers. A region's size is the
// pixel size of the image asset it was made from; sprites take their size from it.
package org.andengine.opengl.texture.region;

import org.andengine.opengl.texture.ITexture;

public interface ITextureRegion {
    ITexture getTexture();

    float getWidth();

    float getHeight();
}
