// Stand-in for AndEngine's SequenceEntityModifier: runs its modifiers one after another; time left
// over when one ends goes to the next in the same update.
package org.andengine.entity.modifier;

import org.andengine.entity.IEntity;

public class SequenceEntityModifier extends EntityModifier {
    private final IEntityModifier[] mModifiers;
    private int mCurrent;

    public SequenceEntityModifier(IEntityModifier... pModifiers) {
        super(null);
        mModifiers = pModifiers;
    }

    @Override
    public float onUpdate(float pSecondsElapsed, IEntity pItem) {
        if (isFinished()) {
            return 0;
        }
        if (!isStarted()) {
            start(pItem);
        }
        float used = 0;
        while (mCurrent < mModifiers.length) {
            IEntityModifier modifier = mModifiers[mCurrent];
            used += modifier.onUpdate(pSecondsElapsed - used, pItem);
            if (!modifier.isFinished()) {
                break;
            }
            mCurrent++;
        }
        if (mCurrent >= mModifiers.length) {
            finish(pItem);
        }
        return used;
    }

    @Override
    public void reset() {
        super.reset();
        mCurrent = 0;
        for (IEntityModifier modifier : mModifiers) {
            modifier.reset();
        }
    }
}
