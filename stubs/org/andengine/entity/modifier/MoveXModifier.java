// Stand-in for AndEngine's MoveXModifier: moves the entity's x from one value to another.
package org.andengine.entity.modifier;

import org.andengine.entity.IEntity;

public class MoveXModifier extends DurationEntityModifier {
    private final float mFromX, mToX;

    public MoveXModifier(float pDuration, float pFromX, float pToX) {
        super(pDuration, null, null);
        mFromX = pFromX;
        mToX = pToX;
    }

    @Override
    protected void onSetValue(IEntity pItem, float pPercentage) {
        pItem.setX(lerp(mFromX, mToX, pPercentage));
    }
}
