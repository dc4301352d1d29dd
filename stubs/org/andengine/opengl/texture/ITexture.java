// Stand-in for AndEngine's ITexture, written from the game's callers: it only keeps whether the
// texture is loaded. Nothing is drawn.
package org.andengine.opengl.texture;

public interface ITexture {
    boolean isLoadedToHardware();

    void load();

    void unload();
}
