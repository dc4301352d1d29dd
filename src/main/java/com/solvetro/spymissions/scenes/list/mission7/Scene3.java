/*
 * Builds the first four-wheel combination lock. It works like the Scene19 lock, but its
 * combination is numbersSuccess here and its back button leads to Scene2. Solving it clears
 * mission7BoxDoorScene2.isLocked, which makes Scene2 swap its small portal to this lock for a
 * large portal to Scene4, and then jumps straight to Scene4.
 */
package com.solvetro.spymissions.scenes.list.mission7;

import com.solvetro.spymissions.managers.PreferencesManager;
import com.solvetro.spymissions.managers.ResourcesManager;
import com.solvetro.spymissions.managers.ScenesManager;
import com.solvetro.spymissions.objects.SceneNavigateButton;
import com.solvetro.spymissions.scenes.BaseScene;

import org.andengine.entity.modifier.MoveYModifier;
import org.andengine.entity.primitive.Rectangle;
import org.andengine.entity.sprite.Sprite;
import org.andengine.entity.text.Text;
import org.andengine.input.touch.TouchEvent;
import org.andengine.util.color.Color;

public class Scene3 extends BaseScene {

    public static final int ROLL_ITEM_HEIGHT = 115;

    /**
     * Digit shown by each wheel. All zeros matches the starting y of 200 on every wheel.
     */
    int[] numbers = { 0, 0, 0, 0 };
    /**
     * Entry i must match the wheel at x i * 68 + 269 for the lock to open.
     */
    int[] numbersSuccess = { 9, 7, 1, 4 };

    @Override
    public void onAttached() {
        Sprite borderTop = new Sprite(270, 0, ResourcesManager.getInstance().getRegion("mission7BorderTop"), getVBOM());
        borderTop.setZIndex(1);
        attachChild(borderTop);

        Sprite borderBottom = new Sprite(270, 305, ResourcesManager.getInstance().getRegion("mission7BorderBottom"), getVBOM());
        attachChild(borderBottom);
        borderBottom.setZIndex(1);

        for (int i = 0; i < 4; i++) {
            // Four wheels 68 pixels apart, all starting at y 200 with digit 0 in view.
            Rectangle roll = createRollWithNumbers(i * 68 + 269, 200, i);
            attachChild(roll);
        }

        attachChild(new SceneNavigateButton(SceneNavigateButton.BOTTOM, Scene2.class));

        super.onAttached();
    }

    private Rectangle createRollWithNumbers(int pX, int pY, final int rollNumber) {
        Rectangle rectangle = new Rectangle(pX, pY, 40, 1150, getVBOM()) {

            private float touchStartY;
            private float positionY;

            @Override
            public boolean onAreaTouched(TouchEvent pSceneTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY) {
                // While the half-second slide is running, touches are ignored so swipes cannot
                // stack.
                if (getEntityModifierCount() == 0) {
                    if (pSceneTouchEvent.isActionDown()) {
                        touchStartY = pSceneTouchEvent.getY();
                        positionY = getY();
                    }

                    // Press and release y are compared; an equal y means no swipe, and nothing
                    // moves.
                    if (pSceneTouchEvent.isActionUp() && pSceneTouchEvent.getY() != touchStartY) {
                        if (pSceneTouchEvent.getY() > touchStartY) {
                            setY(positionY + ROLL_ITEM_HEIGHT + 1);
                        } else {
                            setY(positionY - ROLL_ITEM_HEIGHT - 1);
                        }
                        // Only y from -950 to 200 is allowed, so the stops run 200 down to -844 in
                        // steps of 116. A step past either end is undone and plays no sound.
                        if ((getY() > 200) || (getY() < -950)) {
                            setY(positionY);
                        } else {
                            ResourcesManager.getInstance().getSound("knob").play();
                            // getY() already holds the new target, so the slide goes from the old
                            // y to it.
                            registerEntityModifier(new MoveYModifier(0.5f, positionY, getY()));
                            // digits are placed ROLL_ITEM_HEIGHT + 1 pixels apart
                            numbers[rollNumber] = (((int) getY() - 200) * (-1)) / (ROLL_ITEM_HEIGHT + 1);
                            // The digit is computed from the target y. For example, y -612 gives
                            // (-612 - 200) * -1 / 116 = 7. Any wheel that still differs ends the
                            // touch with true.
                            for (int i = 0; i < 4; i++) {
                                if (numbers[i] != numbersSuccess[i]) {
                                    return true;
                                }
                            }

                            ResourcesManager.getInstance().getSound("safeOpen").play();
                            // This key is the one Scene2 reads to choose its portal.
                            PreferencesManager.setBoolean("mission7BoxDoorScene2.isLocked", false);
                            ScenesManager.getInstance().showScene(Scene4.class);
                        }
                    }
                }
                // All touches on a wheel are consumed, even while it slides.
                return true;
            }
        };
        // Only the digits are visible; the rectangle's own fill is transparent.
        rectangle.setColor(Color.TRANSPARENT);

        float positionY = 0;
        Text text;
        // Ten digits 116 pixels apart, from local y 0 to 1044, inside the 1150-tall wheel.
        for (int i = 0; i < 10; i++) {
            text = new Text(0, positionY, ResourcesManager.getInstance().getFont("fontBlack64"), String.valueOf(i), getVBOM());
            rectangle.attachChild(text);
            positionY += ROLL_ITEM_HEIGHT + 1;
        }
        return rectangle;
    }
}
