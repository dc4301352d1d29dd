// Stand-in for AndEngine's Music: keeps whether a music asset is playing. Nothing is heard, and a
// track has no length here, so looping changes nothing.
package org.andengine.audio.music;

import org.andengine.audio.IAudioEntity;

public class Music implements IAudioEntity {
    private boolean playing;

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
    }
}
