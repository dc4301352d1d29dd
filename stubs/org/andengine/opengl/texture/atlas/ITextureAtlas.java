// Stand-in for AndEngine's ITextureAtlas: a texture of a fixed pixel size that holds regions.
package org.andengine.opengl.texture.atlas;

import org.andengine.opengl.texture.ITexture;

public interface ITextureAtlas extends ITexture {
    int getWidth();

    int getHeight();
}
