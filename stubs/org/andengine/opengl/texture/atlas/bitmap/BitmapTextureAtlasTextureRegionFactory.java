// Stand-in for AndEngine's BitmapTextureAtlasTextureRegionFactory: makes regions in a buildable
// atlas from PNG assets, sized from the image's header (nothing is decoded). A missing asset or
// one that is not a PNG throws.
package org.andengine.opengl.texture.atlas.bitmap;

import android.content.Context;

import java.io.DataInputStream;
import java.io.IOException;

import org.andengine.opengl.texture.atlas.bitmap.source.AssetBitmapTextureAtlasSource;
import org.andengine.opengl.texture.region.TextureRegion;
import org.andengine.opengl.texture.region.TiledTextureRegion;

public class BitmapTextureAtlasTextureRegionFactory {
    private BitmapTextureAtlasTextureRegionFactory() {
    }

    public static TextureRegion createFromAsset(BuildableBitmapTextureAtlas pAtlas, Context pContext,
            String pAssetPath) {
        AssetBitmapTextureAtlasSource source = addSource(pAtlas, pContext, pAssetPath);
        return new TextureRegion(pAtlas, source.getTextureWidth(), source.getTextureHeight());
    }

    public static TiledTextureRegion createTiledFromAsset(BuildableBitmapTextureAtlas pAtlas, Context pContext,
            String pAssetPath, int pCols, int pRows) {
        AssetBitmapTextureAtlasSource source = addSource(pAtlas, pContext, pAssetPath);
        return new TiledTextureRegion(pAtlas, source.getTextureWidth(), source.getTextureHeight(), pCols, pRows);
    }

    private static AssetBitmapTextureAtlasSource addSource(BuildableBitmapTextureAtlas pAtlas, Context pContext,
            String pAssetPath) {
        // A PNG starts with an 8-byte signature, then the IHDR chunk: length, "IHDR", width, height.
        byte[] header = new byte[16];
        int width;
        int height;
        try (DataInputStream in = new DataInputStream(pContext.getAssets().open(pAssetPath))) {
            in.readFully(header);
            width = in.readInt();
            height = in.readInt();
        } catch (IOException e) {
            throw new IllegalArgumentException("Image asset " + pAssetPath + " can't be read", e);
        }
        if ((header[0] & 0xff) != 0x89 || !new String(header, 1, 3).equals("PNG")
                || !new String(header, 12, 4).equals("IHDR")) {
            throw new IllegalArgumentException("Asset " + pAssetPath + " is not a PNG image");
        }
        AssetBitmapTextureAtlasSource source = new AssetBitmapTextureAtlasSource(pAssetPath, width, height);
        pAtlas.addSource(source);
        return source;
    }
}
