// Stand-in for AndEngine's Entity, written from the game's callers: the scene tree, transforms
// (top-left position, y down, rotation in degrees about getRotationCenterX/Y), z-order, colour and
// visibility as state, update handlers and entity modifiers run from onUpdate. Nothing is drawn.
package org.andengine.entity;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

import org.andengine.engine.handler.IUpdateHandler;
import org.andengine.entity.modifier.IEntityModifier;
import org.andengine.util.color.Color;

/**
 * Keeps the scene tree, transform and state in plain fields that onUpdate and the coordinate
 * methods read; the transform here is only position and rotation, while AndEngine's Entity also
 * scales and skews, and both coordinate conversions below leave those out.
 */
public class Entity implements IEntity {
    protected List<IEntity> mChildren = new ArrayList<>();
    private final List<IUpdateHandler> mUpdateHandlers = new ArrayList<>();
    private final List<IEntityModifier> mEntityModifiers = new ArrayList<>();
    private IEntity mParent;
    private final float mInitialX, mInitialY;
    private float mX, mY, mRotation;
    private int mZIndex;
    private boolean mVisible = true;
    private boolean mDisposed;
    private float mRed = 1, mGreen = 1, mBlue = 1, mAlpha = 1;
    private Object mUserData;

    public Entity() {
        this(0, 0);
    }

    public Entity(float pX, float pY) {
        mX = mInitialX = pX;
        mY = mInitialY = pY;
    }

    // Tree

    @Override
    public IEntity getParent() {
        return mParent;
    }

    @Override
    public void setParent(IEntity pEntity) {
        mParent = pEntity;
    }

    // Sets the parent, then calls the child's onAttached().
    @Override
    public void attachChild(IEntity pEntity) {
        if (pEntity.getParent() != null) {
            throw new IllegalStateException("Entity already has a parent");
        }
        mChildren.add(pEntity);
        pEntity.setParent(this);
        pEntity.onAttached();
    }

    @Override
    public boolean detachChild(IEntity pEntity) {
        if (!mChildren.remove(pEntity)) {
            return false;
        }
        pEntity.setParent(null);
        pEntity.onDetached();
        return true;
    }

    @Override
    public boolean detachSelf() {
        return mParent != null && mParent.detachChild(this);
    }

    @Override
    public void detachChildren() {
        List<IEntity> children = new ArrayList<>(mChildren);
        mChildren.clear();
        for (IEntity child : children) {
            child.setParent(null);
            child.onDetached();
        }
    }

    @Override
    public int getChildCount() {
        return mChildren.size();
    }

    @Override
    public IEntity getChildByIndex(int pIndex) {
        return mChildren.get(pIndex);
    }

    // Stable ascending sort by z-index: equal z-indexes keep their attach order.
    @Override
    public void sortChildren() {
        mChildren.sort(Comparator.comparingInt(IEntity::getZIndex));
    }

    @Override
    public void onAttached() {
    }

    @Override
    public void onDetached() {
    }

    // Position, rotation, z-index, visibility, colour

    @Override
    public float getX() {
        return mX;
    }

    @Override
    public float getY() {
        return mY;
    }

    @Override
    public void setX(float pX) {
        mX = pX;
    }

    @Override
    public void setY(float pY) {
        mY = pY;
    }

    @Override
    public void setPosition(float pX, float pY) {
        mX = pX;
        mY = pY;
    }

    @Override
    public float getRotation() {
        return mRotation;
    }

    @Override
    public void setRotation(float pRotation) {
        mRotation = pRotation;
    }

    // The point, in local coordinates, that the entity turns about.
    protected float getRotationCenterX() {
        // Fixed at 0 here with no setter, while AndEngine's Entity keeps a rotation centre that
        // setRotationCenter changes; a subclass here moves it only by overriding these two
        // methods.
        return 0;
    }

    protected float getRotationCenterY() {
        return 0;
    }

    @Override
    public int getZIndex() {
        return mZIndex;
    }

    @Override
    public void setZIndex(int pZIndex) {
        mZIndex = pZIndex;
    }

    @Override
    public boolean isVisible() {
        return mVisible;
    }

    @Override
    public void setVisible(boolean pVisible) {
        mVisible = pVisible;
    }

    @Override
    public void setAlpha(float pAlpha) {
        mAlpha = pAlpha;
    }

    public float getAlpha() {
        return mAlpha;
    }

    @Override
    public void setColor(float pRed, float pGreen, float pBlue) {
        mRed = pRed;
        mGreen = pGreen;
        mBlue = pBlue;
    }

    @Override
    public void setColor(float pRed, float pGreen, float pBlue, float pAlpha) {
        setColor(pRed, pGreen, pBlue);
        mAlpha = pAlpha;
    }

    @Override
    public void setColor(Color pColor) {
        setColor(pColor.getRed(), pColor.getGreen(), pColor.getBlue(), pColor.getAlpha());
    }

    @Override
    public void setUserData(Object pUserData) {
        mUserData = pUserData;
    }

    @Override
    public Object getUserData() {
        return mUserData;
    }

    // Update handlers and modifiers

    @Override
    public void registerUpdateHandler(IUpdateHandler pUpdateHandler) {
        mUpdateHandlers.add(pUpdateHandler);
    }

    @Override
    public void registerEntityModifier(IEntityModifier pEntityModifier) {
        mEntityModifiers.add(pEntityModifier);
    }

    // Cancels every modifier; no listener is told.
    @Override
    public void clearEntityModifiers() {
        mEntityModifiers.clear();
    }

    @Override
    public int getEntityModifierCount() {
        return mEntityModifiers.size();
    }

    // Works on snapshots, so handlers, modifiers and children may change while it runs; whatever
    // was removed meanwhile is skipped. A finished modifier is removed at once.
    @Override
    public void onUpdate(float pSecondsElapsed) {
        if (!mUpdateHandlers.isEmpty()) {
            for (IUpdateHandler handler : new ArrayList<>(mUpdateHandlers)) {
                if (mUpdateHandlers.contains(handler)) {
                    handler.onUpdate(pSecondsElapsed);
                }
            }
        }
        if (!mEntityModifiers.isEmpty()) {
            for (IEntityModifier modifier : new ArrayList<>(mEntityModifiers)) {
                if (mEntityModifiers.contains(modifier)) {
                    modifier.onUpdate(pSecondsElapsed, this);
                    if (modifier.isFinished()) {
                        mEntityModifiers.remove(modifier);
                    }
                }
            }
        }
        if (!mChildren.isEmpty()) {
            for (IEntity child : new ArrayList<>(mChildren)) {
                if (child.getParent() == this) {
                    child.onUpdate(pSecondsElapsed);
                }
            }
        }
    }

    // Coordinates: local -> parent is "turn about the rotation centre, then move by the position".

    @Override
    public float[] convertLocalToSceneCoordinates(float pX, float pY) {
        float[] rot = rotation();
        float cx = getRotationCenterX(), cy = getRotationCenterY();
        float dx = pX - cx, dy = pY - cy;
        float x = mX + cx + dx * rot[0] - dy * rot[1];
        float y = mY + cy + dx * rot[1] + dy * rot[0];
        // Each call returns a new array here (in convertSceneToLocalCoordinates as well), whereas
        // AndEngine hands back one shared array that the next conversion overwrites.
        return mParent == null ? new float[] {x, y} : mParent.convertLocalToSceneCoordinates(x, y);
    }

    @Override
    public float[] convertSceneToLocalCoordinates(float pX, float pY) {
        float[] p = mParent == null ? new float[] {pX, pY} : mParent.convertSceneToLocalCoordinates(pX, pY);
        float[] rot = rotation();
        float cx = getRotationCenterX(), cy = getRotationCenterY();
        float dx = p[0] - mX - cx, dy = p[1] - mY - cy;
        return new float[] {cx + dx * rot[0] + dy * rot[1], cy - dx * rot[1] + dy * rot[0]};
    }

    // {cos, sin} of the rotation, exact for multiples of 90 degrees.
    private float[] rotation() {
        float deg = mRotation % 360;
        if (deg % 90 == 0) {
            switch ((int) (deg + 360) / 90 % 4) {
                case 1: return new float[] {0, 1};
                case 2: return new float[] {-1, 0};
                case 3: return new float[] {0, -1};
                default: return new float[] {1, 0};
            }
        }
        double rad = Math.toRadians(deg);
        return new float[] {(float) Math.cos(rad), (float) Math.sin(rad)};
    }

    // Back to the constructor's position, no rotation, visible, white and opaque; handlers,
    // modifiers and children are reset too.
    @Override
    public void reset() {
        mX = mInitialX;
        mY = mInitialY;
        mRotation = 0;
        mVisible = true;
        setColor(1, 1, 1, 1);
        for (IUpdateHandler handler : new ArrayList<>(mUpdateHandlers)) {
            handler.reset();
        }
        for (IEntityModifier modifier : new ArrayList<>(mEntityModifiers)) {
            modifier.reset();
        }
        for (IEntity child : new ArrayList<>(mChildren)) {
            child.reset();
        }
    }

    @Override
    public void dispose() {
        if (mDisposed) {
            throw new IllegalStateException("Entity already disposed");
        }
        mDisposed = true;
    }

    @Override
    public boolean isDisposed() {
        return mDisposed;
    }
}
