// Stand-in for AndEngine's Shape: an entity that is a touch area. By default it declines touches;
// draw does nothing.
package org.andengine.entity.shape;

import org.andengine.engine.camera.Camera;
import org.andengine.entity.Entity;
import org.andengine.input.touch.TouchEvent;
import org.andengine.opengl.util.GLState;

public abstract class Shape extends Entity implements IShape {
    public Shape(float pX, float pY) {
        super(pX, pY);
    }

    @Override
    public boolean onAreaTouched(TouchEvent pSceneTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY) {
        return false;
    }

    protected void draw(GLState pGLState, Camera pCamera) {
    }
}
