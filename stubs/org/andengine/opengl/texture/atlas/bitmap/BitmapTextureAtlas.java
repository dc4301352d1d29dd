// Stand-in for AndEngine's BitmapTextureAtlas: an atlas of a given size with a loaded state.
package org.andengine.opengl.texture.atlas.bitmap;

import org.andengine.opengl.texture.TextureManager;
import org.andengine.opengl.texture.TextureOptions;
import org.andengine.opengl.texture.atlas.ITextureAtlas;

public class BitmapTextureAtlas implements ITextureAtlas {
    private final int width;
    private final int height;
    private boolean loaded;

    public BitmapTextureAtlas(TextureManager pTextureManager, int pWidth, int pHeight, TextureOptions pOptions) {
        this.width = pWidth;
        this.height = pHeight;
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }

    public boolean isLoadedToHardware() {
        return loaded;
    }

    /**
     * Loaded at once here; AndEngine only queues it for upload on the GL thread.
     */
    public void load() {
        loaded = true;
    }

    public void unload() {
        loaded = false;
    }
}
