// Stand-in for AndEngine's entity modifier base: started/finished state and the hooks that tell the
// listener. The finished flag is set before onModifierFinished runs, so a subclass override that
// skips super still ends (and so removes) the modifier.
package org.andengine.entity.modifier;

import org.andengine.entity.IEntity;

public abstract class EntityModifier implements IEntityModifier {
    // Slack for float sums of small time steps.
    static final float EPSILON = 1e-4f;

    private final IEntityModifierListener mListener;
    private boolean mStarted;
    private boolean mFinished;

    protected EntityModifier(IEntityModifierListener pListener) {
        mListener = pListener;
    }

    @Override
    public boolean isFinished() {
        return mFinished;
    }

    protected boolean isStarted() {
        return mStarted;
    }

    @Override
    public void reset() {
        mStarted = false;
        mFinished = false;
    }

    protected final void start(IEntity pItem) {
        mStarted = true;
        onModifierStarted(pItem);
    }

    protected final void finish(IEntity pItem) {
        mFinished = true;
        onModifierFinished(pItem);
    }

    protected void onModifierStarted(IEntity pItem) {
        if (mListener != null) {
            mListener.onModifierStarted(this, pItem);
        }
    }

    protected void onModifierFinished(IEntity pItem) {
        if (mListener != null) {
            mListener.onModifierFinished(this, pItem);
        }
    }
}
