// Stand-in for AndEngine's TouchEvent, written from the game's callers: an action at a point in
// camera (scene) coordinates. The engine makes one from each touch of the render surface view.
package org.andengine.input.touch;

public class TouchEvent {
    public static final int ACTION_DOWN = 0;
    public static final int ACTION_UP = 1;
    public static final int ACTION_MOVE = 2;
    public static final int ACTION_CANCEL = 3;

    private final float x;
    private final float y;
    private final int action;

    public TouchEvent(float pX, float pY, int pAction) {
        this.x = pX;
        this.y = pY;
        this.action = pAction;
    }

    public float getX() {
        return x;
    }

    public float getY() {
        return y;
    }


    public boolean isActionDown() {
        return action == ACTION_DOWN;
    }

    public boolean isActionUp() {
        return action == ACTION_UP;
    }

    public boolean isActionMove() {
        return action == ACTION_MOVE;
    }

    public boolean isActionCancel() {
        return action == ACTION_CANCEL;
    }
}
