// Stand-in for AndEngine's EaseQuintOut: fast start, slowing to the end (1 - (1 - t)^5).
package org.andengine.util.modifier.ease;

public class EaseQuintOut implements IEaseFunction {
    private static final EaseQuintOut INSTANCE = new EaseQuintOut();

    public static EaseQuintOut getInstance() {
        return INSTANCE;
    }

    @Override
    public float getPercentage(float pSecondsElapsed, float pDuration) {
        float t = pSecondsElapsed / pDuration - 1;
        return t * t * t * t * t + 1;
    }
}
