// Stand-in for AndEngine's MusicFactory: checks that the music asset can be opened and makes a
// Music for it. A missing asset throws IOException.
package org.andengine.audio.music;

import android.content.Context;

import java.io.IOException;

public class MusicFactory {
    private MusicFactory() {
    }

    public static Music createMusicFromAsset(MusicManager pMusicManager, Context pContext, String pAssetPath)
            throws IOException {
        pContext.getAssets().open(pAssetPath).close();
        return new Music();
    }
}
