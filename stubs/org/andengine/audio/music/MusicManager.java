// Stand-in for AndEngine's MusicManager: keeps the master volume of the engine's music.
package org.andengine.audio.music;

public class MusicManager {
    private float masterVolume = 1;

    public void setMasterVolume(float pMasterVolume) {
        masterVolume = pMasterVolume;
    }

    public float getMasterVolume() {
        return masterVolume;
    }
}
