/*
 * Ends the mission through the door unless the game is locked. On release, the lock flag is read
 * from preferences. While it is set, a message is shown at the touch point. Otherwise the mission
 * status is stored and the final scene is shown.
 */
package com.solvetro.spymissions.objects.mission1.scene1_1;

import com.solvetro.spymissions.GameConfig;
import com.solvetro.spymissions.R;
import com.solvetro.spymissions.helpers.ResourcesHelper;
import com.solvetro.spymissions.managers.PreferencesManager;
import com.solvetro.spymissions.managers.ScenesManager;
import com.solvetro.spymissions.objects.Polygon;
import com.solvetro.spymissions.scenes.list.mission1.SceneFinal;
import com.solvetro.spymissions.ui.UserInterface;

import org.andengine.input.touch.TouchEvent;
import org.andengine.util.color.Color;

public class EscapeDoor extends Polygon {
    
    /**
     * Read with a default of false, so a game that has never stored this key is treated as
     * unlocked.
     */
    private static final String GAME_LOCK_STATUS_KEY = "game.lock.isLocked";

    /**
     * Integer written under "mission1.status" when the player gets out through this door.
     */
    private static final int MISSION_COMPLETE_STATUS = 1;    
    
    /**
     * Four x, y, colour triples running from y 0 to 480, so the door fills the full height between
     * about x 156 and 667.
     */
    private static float[] mBufferData = {
            156.0f, 0.0f, Color.RED_ABGR_PACKED_FLOAT,
            667.0f, 0.0f, Color.RED_ABGR_PACKED_FLOAT,
            650.0f, 480.0f, Color.RED_ABGR_PACKED_FLOAT,
            169.0f, 480.0f, Color.RED_ABGR_PACKED_FLOAT
    };
        
    

    public EscapeDoor() {
        super(0f, 0f, mBufferData);
    }
    
    @Override
    public boolean onAreaTouched(TouchEvent pSceneTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY) {
        if (pSceneTouchEvent.isActionUp()) {
            
            if (PreferencesManager.getBoolean(GAME_LOCK_STATUS_KEY, false)) {
                UserInterface.showMessage(ResourcesHelper.getMessage(R.string.scene2_escapeDoor_msg1), convertLocalToSceneCoordinates(pTouchAreaLocalX, pTouchAreaLocalY));
            } else {            
                // The status is written before the scene change, so the final scene already sees
                // the mission as complete.
                PreferencesManager.getInstance().getPreferences(GameConfig.GAME_PREFERENCES).setInteger("mission1.status", MISSION_COMPLETE_STATUS);
                ScenesManager.getInstance().showScene(SceneFinal.class);  
            }
        }       
        return true;
    }

}
