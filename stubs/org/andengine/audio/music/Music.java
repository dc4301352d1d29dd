// Stand-in for AndEngine's Music: keeps the playing and looping state of a music asset. Nothing
// is heard.
package org.andengine.audio.music;

import org.andengine.audio.IAudioEntity;

public class Music implements IAudioEntity {
    private boolean playing;
    private boolean looping;

    Music() {
    }

    public void play() {
        playing = true;
    }

    public void pause() {
        playing = false;
    }

    public void stop() {
        playing = false;
    }

    public boolean isPlaying() {
        return playing;
    }

    public void setLooping(boolean pLooping) {
        looping = pLooping;
    }

    public boolean isLooping() {
        return looping;
    }
}
