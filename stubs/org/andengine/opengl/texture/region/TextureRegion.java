// Stand-in for AndEngine's TextureRegion: an image's pixel size within the atlas (its texture).
package org.andengine.opengl.texture.region;

import org.andengine.opengl.texture.ITexture;

public class TextureRegion implements ITextureRegion {
    private final ITexture texture;
    private final float width;
    private final float height;

    public TextureRegion(ITexture pTexture, float pWidth, float pHeight) {
        this.texture = pTexture;
        this.width = pWidth;
        this.height = pHeight;
    }

    public ITexture getTexture() {
        return texture;
    }

    public float getWidth() {
        return width;
    }

    public float getHeight() {
        return height;
    }
}
