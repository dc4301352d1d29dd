// Stand-in for AndEngine's AnimatedSprite: a tiled sprite that steps through its tiles as it is
// updated, each frame lasting its given number of milliseconds.
package org.andengine.entity.sprite;

import java.util.Arrays;

import org.andengine.opengl.texture.region.ITiledTextureRegion;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

public class AnimatedSprite extends TiledSprite {
    private long[] mFrameDurations;
    private int mFirstTileIndex;
    private boolean mLoop;
    private float mAnimationSeconds;
    private boolean mAnimationRunning;

    public AnimatedSprite(float pX, float pY, ITiledTextureRegion pTiledTextureRegion,
            VertexBufferObjectManager pVertexBufferObjectManager) {
        super(pX, pY, pTiledTextureRegion, pVertexBufferObjectManager);
    }

    // Every tile in turn, pFrameDurationEach ms each, looping.
    public void animate(long pFrameDurationEach) {
        long[] durations = new long[getTileCount()];
        Arrays.fill(durations, pFrameDurationEach);
        animate(durations, 0, durations.length - 1, true);
    }

    // Tiles pFirstTileIndex..pLastTileIndex, pFrameDurations[i] ms each.
    public void animate(long[] pFrameDurations, int pFirstTileIndex, int pLastTileIndex, boolean pLoop) {
        if (pFrameDurations.length != pLastTileIndex - pFirstTileIndex + 1) {
            throw new IllegalArgumentException("One duration per frame is needed");
        }
        mFrameDurations = pFrameDurations.clone();
        mFirstTileIndex = pFirstTileIndex;
        mLoop = pLoop;
        mAnimationSeconds = 0;
        mAnimationRunning = true;
        setCurrentTileIndex(pFirstTileIndex);
    }

    @Override
    public void onUpdate(float pSecondsElapsed) {
        if (mAnimationRunning) {
            mAnimationSeconds += pSecondsElapsed;
            long total = 0;
            for (long duration : mFrameDurations) {
                total += duration;
            }
            long ms = Math.round(mAnimationSeconds * 1000);
            if (!mLoop && ms >= total) {
                mAnimationRunning = false;
                setCurrentTileIndex(mFirstTileIndex + mFrameDurations.length - 1);
            } else if (total > 0) {
                ms %= total;
                int frame = 0;
                while (ms >= mFrameDurations[frame]) {
                    ms -= mFrameDurations[frame++];
                }
                setCurrentTileIndex(mFirstTileIndex + frame);
            }
        }
        super.onUpdate(pSecondsElapsed);
    }
}
