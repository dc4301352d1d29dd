// Stand-in for AndEngine's SoundManager: keeps the master volume of the engine's sounds.
package org.andengine.audio.sound;

public class SoundManager {
    private float masterVolume = 1;

    public void setMasterVolume(float pMasterVolume) {
        masterVolume = pMasterVolume;
    }

    public float getMasterVolume() {
        return masterVolume;
    }
}
