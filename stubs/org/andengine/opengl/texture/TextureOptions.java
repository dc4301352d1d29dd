// Stand-in for AndEngine's TextureOptions: the filtering option the game names. Nothing is drawn.
package org.andengine.opengl.texture;

public class TextureOptions {
    public static final TextureOptions BILINEAR_PREMULTIPLYALPHA = new TextureOptions();

    private TextureOptions() {
    }
}
