// Stand-in for AndEngine's IAudioEntity: what music and sounds have in common. No sound is played.
package org.andengine.audio;

public interface IAudioEntity {
    void play();

    void stop();

    void setLooping(boolean pLooping);
}
