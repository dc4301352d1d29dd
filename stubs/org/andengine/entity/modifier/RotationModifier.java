// Stand-in for AndEngine's RotationModifier: turns the entity from one absolute angle to another (degrees).
package org.andengine.entity.modifier;

import org.andengine.entity.IEntity;
import org.andengine.util.modifier.ease.IEaseFunction;

public class RotationModifier extends DurationEntityModifier {
    private final float mFromRotation, mToRotation;

    public RotationModifier(float pDuration, float pFromRotation, float pToRotation) {
        this(pDuration, pFromRotation, pToRotation, null);
    }

    /**
     * Unlike AndEngine, no constructor takes a listener, so no listener hears start or end.
     */
    public RotationModifier(float pDuration, float pFromRotation, float pToRotation, IEaseFunction pEaseFunction) {
        super(pDuration, null, pEaseFunction);
        mFromRotation = pFromRotation;
        mToRotation = pToRotation;
    }

    @Override
    protected void onSetValue(IEntity pItem, float pPercentage) {
        pItem.setRotation(lerp(mFromRotation, mToRotation, pPercentage));
    }
}
