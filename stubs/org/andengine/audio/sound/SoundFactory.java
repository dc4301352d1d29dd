// Stand-in for AndEngine's SoundFactory: checks that the sound asset can be opened and makes a
// Sound for it. A missing asset throws IOException.
package org.andengine.audio.sound;

import android.content.Context;

import java.io.IOException;

public class SoundFactory {
    private SoundFactory() {
    }

    public static Sound createSoundFromAsset(SoundManager pSoundManager, Context pContext, String pAssetPath)
            throws IOException {
        pContext.getAssets().open(pAssetPath).close();
        return new Sound();
    }
}
