// Stand-in for AndEngine's Sound: a sound asset that the game plays and stops. Nothing is heard.
package org.andengine.audio.sound;

import org.andengine.audio.IAudioEntity;

public class Sound implements IAudioEntity {

    Sound() {
    }

    public void play() {
    }

    public void stop() {
    }

    public void setLooping(boolean pLooping) {
    }
}
