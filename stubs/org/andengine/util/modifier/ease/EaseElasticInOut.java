// Stand-in for AndEngine's EaseElasticInOut: an elastic wobble at both ends, 0 at the start, 1 at the end.
package org.andengine.util.modifier.ease;

public class EaseElasticInOut implements IEaseFunction {
    private static final EaseElasticInOut INSTANCE = new EaseElasticInOut();
    private static final double PERIOD = 0.45;

    public static EaseElasticInOut getInstance() {
        return INSTANCE;
    }

    @Override
    public float getPercentage(float pSecondsElapsed, float pDuration) {
        float t = pSecondsElapsed / pDuration;
        if (t <= 0) {
            return 0;
        }
        if (t >= 1) {
            return 1;
        }
        double u = 2 * t - 1;
        double wave = Math.sin((u - PERIOD / 4) * 2 * Math.PI / PERIOD);
        if (u < 0) {
            return (float) (-0.5 * Math.pow(2, 10 * u) * wave);
        }
        return (float) (0.5 * Math.pow(2, -10 * u) * wave + 1);
    }
}
