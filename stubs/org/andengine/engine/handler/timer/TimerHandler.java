// Stand-in for AndEngine's TimerHandler: an update handler that calls its callback once the given
// seconds have passed; a repeating one calls it again every further period, a one-shot one does
// nothing more while it stays registered.
package org.andengine.engine.handler.timer;

import org.andengine.engine.handler.IUpdateHandler;

public class TimerHandler implements IUpdateHandler {
    // Slack for float sums of small steps (five steps of 0.02 fall just short of 0.1).
    private static final float EPSILON = 1e-4f;

    private final float mTimerSeconds;
    private final boolean mAutoReset;
    private final ITimerCallback mTimerCallback;
    private float mSecondsElapsed;
    private boolean mTimerCallbackTriggered;

    public TimerHandler(float pTimerSeconds, ITimerCallback pTimerCallback) {
        this(pTimerSeconds, false, pTimerCallback);
    }

    public TimerHandler(float pTimerSeconds, boolean pAutoReset, ITimerCallback pTimerCallback) {
        mTimerSeconds = pTimerSeconds;
        mAutoReset = pAutoReset;
        mTimerCallback = pTimerCallback;
    }

    @Override
    public void onUpdate(float pSecondsElapsed) {
        if (mTimerCallbackTriggered) {
            return;
        }
        mSecondsElapsed += pSecondsElapsed;
        while (!mTimerCallbackTriggered && mSecondsElapsed + EPSILON >= mTimerSeconds) {
            if (mAutoReset) {
                mSecondsElapsed -= mTimerSeconds;
            } else {
                mTimerCallbackTriggered = true;
            }
            mTimerCallback.onTimePassed(this);
            if (mTimerSeconds <= 0) {
                break;
            }
        }
    }

    @Override
    public void reset() {
        mSecondsElapsed = 0;
        mTimerCallbackTriggered = false;
    }
}
