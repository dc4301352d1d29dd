// Stand-in for AndEngine's BuildableBitmapTextureAtlas: an atlas that collects image sources as
// regions are made in it, and on build asks the builder to fit them into its size.
package org.andengine.opengl.texture.atlas.bitmap;

import java.util.ArrayList;

import org.andengine.opengl.texture.TextureManager;
import org.andengine.opengl.texture.TextureOptions;
import org.andengine.opengl.texture.atlas.bitmap.source.IBitmapTextureAtlasSource;
import org.andengine.opengl.texture.atlas.buildable.builder.ITextureAtlasBuilder;

public class BuildableBitmapTextureAtlas extends BitmapTextureAtlas {
    private final ArrayList<IBitmapTextureAtlasSource> sources = new ArrayList<>();

    public BuildableBitmapTextureAtlas(TextureManager pTextureManager, int pWidth, int pHeight,
            TextureOptions pOptions) {
        super(pTextureManager, pWidth, pHeight, pOptions);
    }

    void addSource(IBitmapTextureAtlasSource pSource) {
        sources.add(pSource);
    }

    // Throws if the sources don't fit.
    public void build(ITextureAtlasBuilder<IBitmapTextureAtlasSource, BitmapTextureAtlas> pBuilder) {
        pBuilder.build(this, sources);
    }
}
