// Stand-in for AndEngine's timed entity modifier: runs for a duration. On its first update it applies
// its start value (progress 0) and tells the listener; each update then applies the eased progress,
// and the update that reaches the duration applies the end value and finishes it.
package org.andengine.entity.modifier;

import org.andengine.entity.IEntity;
import org.andengine.util.modifier.ease.EaseLinear;
import org.andengine.util.modifier.ease.IEaseFunction;

public abstract class DurationEntityModifier extends EntityModifier {
    private final float mDuration;
    private final IEaseFunction mEaseFunction;
    private float mSecondsElapsed;

    protected DurationEntityModifier(float pDuration, IEntityModifierListener pListener, IEaseFunction pEaseFunction) {
        super(pListener);
        mDuration = pDuration;
        mEaseFunction = pEaseFunction == null ? EaseLinear.getInstance() : pEaseFunction;
    }

    @Override
    public float onUpdate(float pSecondsElapsed, IEntity pItem) {
        if (isFinished()) {
            return 0;
        }
        if (!isStarted()) {
            onSetValue(pItem, 0);
            start(pItem);
        }
        float left = mDuration - mSecondsElapsed;
        float used;
        if (pSecondsElapsed + EPSILON >= left) {
            used = Math.max(0, Math.min(left, pSecondsElapsed));
            mSecondsElapsed = mDuration;
        } else {
            used = pSecondsElapsed;
            mSecondsElapsed += pSecondsElapsed;
        }
        onSetValue(pItem, mSecondsElapsed >= mDuration ? 1 : mEaseFunction.getPercentage(mSecondsElapsed, mDuration));
        if (mSecondsElapsed >= mDuration) {
            finish(pItem);
        }
        return used;
    }

    @Override
    public void reset() {
        super.reset();
        mSecondsElapsed = 0;
    }

    // Applies the value at the given progress (0 = start, 1 = end; eased values may overshoot).
    protected abstract void onSetValue(IEntity pItem, float pPercentage);

    static float lerp(float pFrom, float pTo, float pPercentage) {
        return pFrom + (pTo - pFrom) * pPercentage;
    }
}
