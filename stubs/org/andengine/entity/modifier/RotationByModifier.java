// Stand-in for AndEngine's RotationByModifier: turns the entity by a number of degrees relative to
// wherever it is, adding each update's share to the current rotation.
package org.andengine.entity.modifier;

import org.andengine.entity.IEntity;

public class RotationByModifier extends DurationEntityModifier {
    private final float mRotation;
    private float mLastPercentage;

    public RotationByModifier(float pDuration, float pRotation) {
        super(pDuration, null, null);
        mRotation = pRotation;
    }

    @Override
    protected void onSetValue(IEntity pItem, float pPercentage) {
        pItem.setRotation(pItem.getRotation() + mRotation * (pPercentage - mLastPercentage));
        mLastPercentage = pPercentage;
    }

    @Override
    public void reset() {
        super.reset();
        mLastPercentage = 0;
    }
}
