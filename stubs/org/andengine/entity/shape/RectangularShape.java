// Stand-in for AndEngine's RectangularShape: a width x height box whose top-left corner is at (x, y)
// and which turns about its centre. contains() takes scene coordinates and works through every
// parent and rotation; it ignores visibility.
package org.andengine.entity.shape;

public abstract class RectangularShape extends Shape {
    protected float mWidth;
    protected float mHeight;

    public RectangularShape(float pX, float pY, float pWidth, float pHeight) {
        super(pX, pY);
        mWidth = pWidth;
        mHeight = pHeight;
    }

    public float getWidth() {
        return mWidth;
    }

    public float getHeight() {
        return mHeight;
    }

    public void setWidth(float pWidth) {
        mWidth = pWidth;
    }

    @Override
    protected float getRotationCenterX() {
        return mWidth / 2;
    }

    @Override
    protected float getRotationCenterY() {
        return mHeight / 2;
    }

    @Override
    public boolean contains(float pX, float pY) {
        float[] local = convertSceneToLocalCoordinates(pX, pY);
        return local[0] >= 0 && local[0] < mWidth && local[1] >= 0 && local[1] < mHeight;
    }

    // Axis-aligned overlap of the two shapes' scene bounds; edges that only touch do not count.
    // Works for shapes that are not attached (their own position is then their scene position).
    @Override
    public boolean collidesWith(IShape pOtherShape) {
        if (!(pOtherShape instanceof RectangularShape)) {
            return false;
        }
        float[] a = sceneBounds();
        float[] b = ((RectangularShape) pOtherShape).sceneBounds();
        return a[0] < b[2] && b[0] < a[2] && a[1] < b[3] && b[1] < a[3];
    }

    // {minX, minY, maxX, maxY} of the four corners in scene coordinates.
    private float[] sceneBounds() {
        float[] bounds = {Float.MAX_VALUE, Float.MAX_VALUE, -Float.MAX_VALUE, -Float.MAX_VALUE};
        for (float[] corner : new float[][] {{0, 0}, {mWidth, 0}, {0, mHeight}, {mWidth, mHeight}}) {
            float[] p = convertLocalToSceneCoordinates(corner[0], corner[1]);
            bounds[0] = Math.min(bounds[0], p[0]);
            bounds[1] = Math.min(bounds[1], p[1]);
            bounds[2] = Math.max(bounds[2], p[0]);
            bounds[3] = Math.max(bounds[3], p[1]);
        }
        return bounds;
    }
}
