// Stand-in for AndEngine's FontFactory: reads a TrueType asset and makes a font of the given
// size. Colours, antialiasing and the texture are accepted but unused, since nothing is drawn. A
// missing or broken asset throws.
package org.andengine.opengl.font;

import android.content.res.AssetManager;

import java.awt.FontFormatException;
import java.io.IOException;
import java.io.InputStream;

import org.andengine.opengl.texture.ITexture;

public class FontFactory {
    private FontFactory() {
    }

    public static Font createFromAsset(FontManager pFontManager, ITexture pTexture, AssetManager pAssets,
            String pAssetPath, float pSize, boolean pAntiAlias, int pColor) {
        return new Font(readFont(pAssets, pAssetPath, pSize));
    }

    public static StrokeFont createStrokeFromAsset(FontManager pFontManager, ITexture pTexture,
            AssetManager pAssets, String pAssetPath, float pSize, boolean pAntiAlias, int pColor,
            float pStrokeWidth, int pStrokeColor) {
        return new StrokeFont(readFont(pAssets, pAssetPath, pSize));
    }

    private static java.awt.Font readFont(AssetManager pAssets, String pAssetPath, float pSize) {
        try (InputStream in = pAssets.open(pAssetPath)) {
            return java.awt.Font.createFont(java.awt.Font.TRUETYPE_FONT, in).deriveFont(pSize);
        } catch (IOException | FontFormatException e) {
            throw new IllegalArgumentException("Font asset " + pAssetPath + " can't be read", e);
        }
    }
}
