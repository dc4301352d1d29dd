/*
 * Builds a four-wheel combination lock. Each wheel is a tall transparent rectangle holding the
 * digits 0 to 9 stacked vertically. A swipe up or down moves a wheel one digit, animates the move
 * and stores the digit now shown in numbers. When all four entries equal numbersSuccess, the scene
 * plays the open sound, clears mission7BoxDoor.isLocked and switches to Scene18, which its bottom
 * button also leads back to.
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

public class Scene19 extends BaseScene {

    public static final int ROLL_ITEM_HEIGHT = 115;

    /**
     * Digit shown by each wheel, indexed by wheel. All zeros matches every wheel starting at y 200
     * with digit 0 in view.
     */
    int[] numbers = { 0, 0, 0, 0 };
    /**
     * Combination checked after each accepted swipe; entry i belongs to the wheel at x i * 68 +
     * 269.
     */
    int[] numbersSuccess = { 5, 6, 3, 9 };

    @Override
    public void onAttached() {
        Sprite borderTop = new Sprite(270, 0, ResourcesManager.getInstance().getRegion("mission7BorderTop"), getVBOM());
        borderTop.setZIndex(1);
        attachChild(borderTop);

        Sprite borderBottom = new Sprite(270, 305, ResourcesManager.getInstance().getRegion("mission7BorderBottom"), getVBOM());
        attachChild(borderBottom);
        borderBottom.setZIndex(1);

        for (int i = 0; i < 4; i++) {
            // Wheels sit 68 pixels apart, at x 269, 337, 405 and 473.
            Rectangle roll = createRollWithNumbers(i * 68 + 269, 200, i);
            attachChild(roll);
        }

        attachChild(new SceneNavigateButton(SceneNavigateButton.BOTTOM, Scene18.class));

        super.onAttached();
    }

    private Rectangle createRollWithNumbers(int pX, int pY, final int rollNumber) {
        Rectangle rectangle = new Rectangle(pX, pY, 40, 1150, getVBOM()) {

            private float touchStartY;
            private float positionY;

            @Override
            public boolean onAreaTouched(TouchEvent pSceneTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY) {
                // Touches are ignored while the previous half-second slide is still running, so a
                // wheel cannot be moved again before it settles.
                if (getEntityModifierCount() == 0) {
                    if (pSceneTouchEvent.isActionDown()) {
                        touchStartY = pSceneTouchEvent.getY();
                        positionY = getY();
                    }

                    // The finger's y and the wheel's resting y are saved on press and compared on
                    // release. A release at the same y as the press counts as a tap and changes
                    // nothing.
                    if (pSceneTouchEvent.isActionUp() && pSceneTouchEvent.getY() != touchStartY) {
                        if (pSceneTouchEvent.getY() > touchStartY) {
                            setY(positionY + ROLL_ITEM_HEIGHT + 1);
                        } else {
                            setY(positionY - ROLL_ITEM_HEIGHT - 1);
                        }
                        // Only y from -950 to 200 is kept, which leaves ten stops: 200, 84, down
                        // to -844. A step to 316 or -960 is undone, so the wheel stays on 0 or 9.
                        if ((getY() > 200) || (getY() < -950)) {
                            setY(positionY);
                        } else {
                            ResourcesManager.getInstance().getSound("knob").play();
                            // getY() already holds the target, so the modifier slides the wheel
                            // from positionY to that target.
                            registerEntityModifier(new MoveYModifier(0.5f, positionY, getY()));
                            // digits are placed ROLL_ITEM_HEIGHT + 1 pixels apart
                            numbers[rollNumber] = (((int) getY() - 200) * (-1)) / (ROLL_ITEM_HEIGHT + 1);
                            // The digit comes from the target y before the slide runs. For
                            // example, y -264 gives (-264 - 200) * -1 / 116 = 4. The first wheel
                            // that does not match ends the check with true.
                            for (int i = 0; i < 4; i++) {
                                if (numbers[i] != numbersSuccess[i]) {
                                    return true;
                                }
                            }

                            ResourcesManager.getInstance().getSound("safeOpen").play();
                            // Stores the unlock in preferences before the scene changes.
                            PreferencesManager.setBoolean("mission7BoxDoor.isLocked", false);
                            ScenesManager.getInstance().showScene(Scene18.class);
                        }
                    }
                }
                // Every touch is consumed, including ignored and rejected swipes.
                return true;
            }
        };
        // The rectangle's fill is hidden, so only its digit children are visible.
        rectangle.setColor(Color.TRANSPARENT);

        float positionY = 0;
        Text text;
        // Digit i sits at local y i * 116, so digit 9 is at 1044 inside the 1150-tall rectangle.
        // Moving the wheel up by 116 * d brings digit d to where 0 started.
        for (int i = 0; i < 10; i++) {
            text = new Text(0, positionY, ResourcesManager.getInstance().getFont("fontBlack64"), String.valueOf(i), getVBOM());
            rectangle.attachChild(text);
            positionY += ROLL_ITEM_HEIGHT + 1;
        }
        return rectangle;
    }
}
