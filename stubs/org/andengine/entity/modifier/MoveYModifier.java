// Stand-in for AndEngine's MoveYModifier: moves the entity's y from one value to another.
package org.andengine.entity.modifier;

import org.andengine.entity.IEntity;

public class MoveYModifier extends DurationEntityModifier {
    private final float mFromY, mToY;

    public MoveYModifier(float pDuration, float pFromY, float pToY) {
        this(pDuration, pFromY, pToY, null);
    }

    /**
     * Unlike AndEngine, no constructor here takes an ease function, so moves are always linear.
     */
    public MoveYModifier(float pDuration, float pFromY, float pToY, IEntityModifierListener pListener) {
        super(pDuration, pListener, null);
        mFromY = pFromY;
        mToY = pToY;
    }

    @Override
    protected void onSetValue(IEntity pItem, float pPercentage) {
        pItem.setY(lerp(mFromY, mToY, pPercentage));
    }
}
