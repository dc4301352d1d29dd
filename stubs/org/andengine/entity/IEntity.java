// Stand-in for AndEngine's IEntity: a node of the scene tree with a position (top-left corner, y down),
// a rotation in degrees, a z-index, visibility, colour, update handlers and modifiers. Nothing is drawn.
package org.andengine.entity;

import org.andengine.engine.handler.IUpdateHandler;
import org.andengine.entity.modifier.IEntityModifier;
import org.andengine.util.color.Color;

public interface IEntity {
    IEntity getParent();

    void setParent(IEntity pEntity);

    void attachChild(IEntity pEntity);

    boolean detachChild(IEntity pEntity);

    boolean detachSelf();

    void detachChildren();

    int getChildCount();

    IEntity getChildByIndex(int pIndex);

    void sortChildren();

    void onAttached();

    void onDetached();

    float getX();

    float getY();

    void setX(float pX);

    void setY(float pY);

    void setPosition(float pX, float pY);

    float getRotation();

    void setRotation(float pRotation);

    int getZIndex();

    void setZIndex(int pZIndex);

    boolean isVisible();

    void setVisible(boolean pVisible);

    void setAlpha(float pAlpha);

    void setColor(float pRed, float pGreen, float pBlue);

    void setColor(float pRed, float pGreen, float pBlue, float pAlpha);

    void setColor(Color pColor);

    void setUserData(Object pUserData);

    Object getUserData();

    void registerUpdateHandler(IUpdateHandler pUpdateHandler);

    void registerEntityModifier(IEntityModifier pEntityModifier);

    void clearEntityModifiers();

    int getEntityModifierCount();

    // Runs this entity's update handlers, then its modifiers, then its children.
    void onUpdate(float pSecondsElapsed);

    float[] convertLocalToSceneCoordinates(float pX, float pY);

    float[] convertSceneToLocalCoordinates(float pX, float pY);

    void reset();

    void dispose();

    boolean isDisposed();
}
