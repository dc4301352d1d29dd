// Stand-in for AndEngine's AssetBitmapTextureAtlasSource: an image asset and its pixel size.
package org.andengine.opengl.texture.atlas.bitmap.source;

/**
 * Holds only an asset path and the size it is given, while AndEngine's class also decodes the
 * bitmap.
 */
public class AssetBitmapTextureAtlasSource implements IBitmapTextureAtlasSource {
    private final String assetPath;
    private final int width;
    private final int height;

    public AssetBitmapTextureAtlasSource(String pAssetPath, int pWidth, int pHeight) {
        this.assetPath = pAssetPath;
        this.width = pWidth;
        this.height = pHeight;
    }

    public int getTextureWidth() {
        return width;
    }

    public int getTextureHeight() {
        return height;
    }

    @Override
    public String toString() {
        return assetPath + " (" + width + "x" + height + ")";
    }
}
