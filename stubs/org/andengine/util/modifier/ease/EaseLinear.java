// Stand-in for AndEngine's EaseLinear: progress proportional to time; the modifiers' default.
package org.andengine.util.modifier.ease;

public class EaseLinear implements IEaseFunction {
    private static final EaseLinear INSTANCE = new EaseLinear();

    public static EaseLinear getInstance() {
        return INSTANCE;
    }

    @Override
    public float getPercentage(float pSecondsElapsed, float pDuration) {
        return pSecondsElapsed / pDuration;
    }
}
