// Stand-in for AndEngine's AudioOptions: whether the engine makes a music and a sound manager.
package org.andengine.engine.options;

public class AudioOptions {
    private boolean needsMusic;
    private boolean needsSound;

    public void setNeedsMusic(boolean pNeedsMusic) {
        needsMusic = pNeedsMusic;
    }

    public void setNeedsSound(boolean pNeedsSound) {
        needsSound = pNeedsSound;
    }

    public boolean needsMusic() {
        return needsMusic;
    }

    public boolean needsSound() {
        return needsSound;
    }
}
