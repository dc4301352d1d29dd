// Stand-in for AndEngine's ITextureAtlasBuilder: places an atlas's sources inside it.
package org.andengine.opengl.texture.atlas.buildable.builder;

import java.util.List;

import org.andengine.opengl.texture.atlas.ITextureAtlas;
import org.andengine.opengl.texture.atlas.bitmap.source.IBitmapTextureAtlasSource;

public interface ITextureAtlasBuilder<S extends IBitmapTextureAtlasSource, A extends ITextureAtlas> {
    // Throws IllegalStateException when the sources don't fit the atlas.
    void build(A pAtlas, List<S> pSources);
}
