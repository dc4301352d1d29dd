// Stand-in for AndEngine's EaseExponentialOut: 1 - 2^(-10 t), exactly 1 at the end.
package org.andengine.util.modifier.ease;

public class EaseExponentialOut implements IEaseFunction {
    private static final EaseExponentialOut INSTANCE = new EaseExponentialOut();

    public static EaseExponentialOut getInstance() {
        return INSTANCE;
    }

    @Override
    public float getPercentage(float pSecondsElapsed, float pDuration) {
        float t = pSecondsElapsed / pDuration;
        return t >= 1 ? 1 : (float) (1 - Math.pow(2, -10 * t));
    }
}
