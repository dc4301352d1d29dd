/*
 * A mission-6 object whose touch handling depends on a saved flag. While the preference
 * "mission6MagnetScrew.isMounted" is unset or false, every touch goes to BaseObject; once it is
 * true, the magnet ignores all touches.
 */
package com.solvetro.spymissions.objects.mission6;

import com.solvetro.spymissions.R;
import com.solvetro.spymissions.managers.PreferencesManager;
import com.solvetro.spymissions.objects.BaseObject;
import com.solvetro.spymissions.objects.IProvideInfo;
import com.solvetro.spymissions.scenes.info.BaseObjectInfoScene;
import com.solvetro.spymissions.scenes.info.TextSpriteObjectInfoScene;

import org.andengine.input.touch.TouchEvent;
import org.andengine.opengl.texture.region.ITextureRegion;

public class Magnet extends BaseObject implements IProvideInfo {

	
	private TextSpriteObjectInfoScene info = new TextSpriteObjectInfoScene(R.string.mission6_description_magnet, "mission6MagnetDetailed"); 
	
	public Magnet(float pX, float pY, ITextureRegion pTextureRegion) {
		super(pX, pY, pTextureRegion, "mission6Magnet.container.id");
	}
	
	public BaseObjectInfoScene getInfo() {
		return info;
	}

	
	public boolean onAreaTouched(TouchEvent pSceneTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY) {
	    // Read afresh on each touch event, so a change to the flag takes effect on the very next
	    // event. A missing key counts as false.
	    boolean isMountedScrew = PreferencesManager.getBoolean("mission6MagnetScrew.isMounted",false);
	    if (!isMountedScrew) {
	        return super.onAreaTouched(pSceneTouchEvent, pTouchAreaLocalX, pTouchAreaLocalY);
	    } else {
	        // Returning false leaves the event unconsumed, so other touch areas may still handle
	        // it.
	        return false;
	    }
	}
	
}
