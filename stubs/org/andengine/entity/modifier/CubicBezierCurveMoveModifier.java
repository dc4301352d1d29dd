// Stand-in for AndEngine's CubicBezierCurveMoveModifier: moves the entity along a cubic Bezier curve
// from the start point (x1, y1) to the end point (x4, y4), pulled by the control points (x2, y2) and (x3, y3).
package org.andengine.entity.modifier;

import org.andengine.entity.IEntity;

public class CubicBezierCurveMoveModifier extends DurationEntityModifier {
    private final float mX1, mY1, mX2, mY2, mX3, mY3, mX4, mY4;

    public CubicBezierCurveMoveModifier(float pDuration, float pX1, float pY1, float pX2, float pY2, float pX3, float pY3,
            float pX4, float pY4) {
        super(pDuration, null, null);
        mX1 = pX1;
        mY1 = pY1;
        mX2 = pX2;
        mY2 = pY2;
        mX3 = pX3;
        mY3 = pY3;
        mX4 = pX4;
        mY4 = pY4;
    }

    @Override
    protected void onSetValue(IEntity pItem, float pPercentage) {
        float t = pPercentage, u = 1 - t;
        float a = u * u * u, b = 3 * u * u * t, c = 3 * u * t * t, d = t * t * t;
        pItem.setPosition(a * mX1 + b * mX2 + c * mX3 + d * mX4, a * mY1 + b * mY2 + c * mY3 + d * mY4);
    }
}
