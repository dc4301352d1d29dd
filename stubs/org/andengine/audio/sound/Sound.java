// Stand-in for AndEngine's Sound: counts plays and keeps the looping state of a sound asset.
// Nothing is heard, and a clip has no length here, so it counts as playing from play() to stop().
package org.andengine.audio.sound;

import org.andengine.audio.IAudioEntity;

public class Sound implements IAudioEntity {
    private int playCount;
    private boolean playing;
    private boolean looping;

    Sound() {
    }

    public void play() {
        playCount++;
        playing = true;
    }

    public void stop() {
        playing = false;
    }

    public void setLooping(boolean pLooping) {
        looping = pLooping;
    }

    public int getPlayCount() {
        return playCount;
    }

    public boolean isPlaying() {
        return playing;
    }

    public boolean isLooping() {
        return looping;
    }
}
