// Stand-in for AndEngine's LoopEntityModifier: runs its modifier over and over, for ever; each pass
// starts again (start value and listener) where the last ended, carrying over leftover time.
package org.andengine.entity.modifier;

import org.andengine.entity.IEntity;

public class LoopEntityModifier extends EntityModifier {
    private final IEntityModifier mModifier;

    public LoopEntityModifier(IEntityModifier pModifier) {
        super(null);
        mModifier = pModifier;
    }

    @Override
    public float onUpdate(float pSecondsElapsed, IEntity pItem) {
        if (!isStarted()) {
            start(pItem);
        }
        float used = 0;
        while (true) {
            float step = mModifier.onUpdate(pSecondsElapsed - used, pItem);
            used += step;
            if (!mModifier.isFinished()) {
                break;
            }
            mModifier.reset();
            // A pass that took no time would loop without end.
            if (step <= 0 || used >= pSecondsElapsed) {
                break;
            }
        }
        return pSecondsElapsed;
    }

    @Override
    public void reset() {
        super.reset();
        mModifier.reset();
    }
}
