/*
 * Shows a ten-key keypad that collects digits into a buffer and checks the buffer against a fixed
 * code after every key press. Each KeyboardButton appends its key to the shared password field on
 * release and then calls checkPassword. A match stores the "mission3Lift.isOpened" flag and shows
 * Scene20. A full-length miss clears the buffer. passwordText always mirrors the buffer, so the
 * player sees each digit and each reset. Scene23 reads the same flag to decide whether its lift
 * portal appears.
 */
package com.solvetro.spymissions.scenes.list.mission3;

import com.solvetro.spymissions.GameRegistry;
import com.solvetro.spymissions.managers.PreferencesManager;
import com.solvetro.spymissions.managers.ResourcesManager;
import com.solvetro.spymissions.managers.ScenesManager;
import com.solvetro.spymissions.objects.Polygon;
import com.solvetro.spymissions.objects.SceneNavigateButton;
import com.solvetro.spymissions.scenes.BaseScene;

import org.andengine.entity.text.Text;
import org.andengine.input.touch.TouchEvent;

public class Scene21 extends BaseScene
{
    /**
     * The code the buffer must equal exactly; its length also sets when a wrong entry is thrown
     * away.
     */
    private String requiredPassword = "1015";
    /**
     * Digits typed so far, shared by all ten buttons through the enclosing instance; it starts
     * empty each time the scene object is created.
     */
    private String password = "";

    /**
     * AndEngine Text created with room for 16 characters; the buffer never grows past the code's
     * length, so it always fits.
     */
    private Text passwordText = new Text(30, 35, ResourcesManager.getInstance().getFont("fontSuperBig"), "", 16, GameRegistry
            .getInstance().getEngine().getVertexBufferObjectManager());

    public Scene21()
    {
    }

    private void checkPassword()
    {
        // Checked before the length test, so a full-length correct entry opens the lift instead of
        // being cleared.
        if (password.equals(requiredPassword))
        {
            PreferencesManager.setBoolean("mission3Lift.isOpened", true);
            ScenesManager.getInstance().showScene(Scene20.class);
        }
        else if (password.length() >= requiredPassword.length())
        {
            password = "";
        }

        // Runs on every branch, so the display shows the new digit, or goes blank right after a
        // reset.
        passwordText.setText(password);
        passwordText.invalidateText();
    }

    @Override
    public void onAttached()
    {
        // Two rows of five buttons, 127 to 128 pixels apart horizontally; the y values 228 and 355
        // separate the rows.
        KeyboardButton numberButton1 = new KeyboardButton(23, 228, "1");
        KeyboardButton numberButton2 = new KeyboardButton(150, 228, "2");
        KeyboardButton numberButton3 = new KeyboardButton(278, 228, "3");
        KeyboardButton numberButton4 = new KeyboardButton(405, 228, "4");
        KeyboardButton numberButton5 = new KeyboardButton(533, 228, "5");
        KeyboardButton numberButton6 = new KeyboardButton(23, 355, "6");
        KeyboardButton numberButton7 = new KeyboardButton(150, 355, "7");
        KeyboardButton numberButton8 = new KeyboardButton(278, 355, "8");
        KeyboardButton numberButton9 = new KeyboardButton(405, 355, "9");
        KeyboardButton numberButton0 = new KeyboardButton(533, 355, "0");

        // Each button must be both attached, to be drawn, and registered as a touch area, or taps
        // on it are never delivered; the attach order here does not change the key layout.
        attachChild(numberButton0);
        registerTouchArea(numberButton0);
        attachChild(numberButton1);
        registerTouchArea(numberButton1);
        attachChild(numberButton2);
        registerTouchArea(numberButton2);
        attachChild(numberButton3);
        registerTouchArea(numberButton3);
        attachChild(numberButton4);
        registerTouchArea(numberButton4);
        attachChild(numberButton5);
        registerTouchArea(numberButton5);
        attachChild(numberButton6);
        registerTouchArea(numberButton6);
        attachChild(numberButton7);
        registerTouchArea(numberButton7);
        attachChild(numberButton8);
        registerTouchArea(numberButton8);
        attachChild(numberButton9);
        registerTouchArea(numberButton9);

        attachChild(new SceneNavigateButton(SceneNavigateButton.BOTTOM, Scene20.class));

        // Attached after the buttons, so AndEngine draws the typed digits on top of everything
        // added earlier.
        attachChild(passwordText);

        super.onAttached();
    }

    /**
     * Invisible square hit area that feeds one character into the enclosing scene's password
     * buffer.
     */
    private class KeyboardButton extends Polygon
    {
        private String key;

        public KeyboardButton(float pX, float pY, String key)
        {
            // Vertices are x,y,z triples in scene coordinates with the polygon placed at 0,0,
            // giving a 132-pixel square; for the "1" key at (23, 228) the square spans x 23–155
            // and y 228–360.
            super(0, 0, new float[] { pX, pY, 0, pX + 132, pY, 0, pX + 132, pY + 132, 0, pX, pY + 132, 0 });

            this.key = key;
        }

        @Override
        public boolean onAreaTouched(TouchEvent pSceneTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY)
        {
            // Only the release adds a digit, so one tap adds one character even though down and
            // move events also arrive.
            if (pSceneTouchEvent.isActionUp())
            {
                // Append first, then check, so the new digit is included in the comparison; the
                // beep plays afterwards, even when the check has just switched scenes.
                password += key;
                checkPassword();
                ResourcesManager.getInstance().getSound("beep").play();
            }
            // Every event is reported as handled, so touches inside a key do not reach other touch
            // areas.
            return true;
        }

    }
}
