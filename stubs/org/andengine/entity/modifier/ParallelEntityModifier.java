// Stand-in for AndEngine's ParallelEntityModifier: runs its modifiers together; it finishes when
// the last of them does.
package org.andengine.entity.modifier;

import org.andengine.entity.IEntity;

public class ParallelEntityModifier extends EntityModifier {
    private final IEntityModifier[] mModifiers;

    /**
     * Takes an empty list or null entries, unlike AndEngine, which throws
     * IllegalArgumentException; an empty list finishes on its first update.
     */
    public ParallelEntityModifier(IEntityModifier... pModifiers) {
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
        boolean allFinished = true;
        for (IEntityModifier modifier : mModifiers) {
            if (!modifier.isFinished()) {
                used = Math.max(used, modifier.onUpdate(pSecondsElapsed, pItem));
            }
            allFinished &= modifier.isFinished();
        }
        if (!allFinished) {
            return pSecondsElapsed;
        }
        finish(pItem);
        return used;
    }

    @Override
    public void reset() {
        super.reset();
        for (IEntityModifier modifier : mModifiers) {
            modifier.reset();
        }
    }
}
