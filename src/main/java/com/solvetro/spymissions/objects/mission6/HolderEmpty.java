/*
 * A mission-6 object like its neighbours, except that it only lets a touch reach BaseObject when
 * the finger is lifted while KnifeMagnet is the active inventory item.
 */
package com.solvetro.spymissions.objects.mission6;

import com.solvetro.spymissions.R;
import com.solvetro.spymissions.objects.BaseObject;
import com.solvetro.spymissions.objects.IProvideInfo;
import com.solvetro.spymissions.scenes.info.BaseObjectInfoScene;
import com.solvetro.spymissions.scenes.info.TextSpriteObjectInfoScene;
import com.solvetro.spymissions.ui.UserInterface;

import org.andengine.input.touch.TouchEvent;
import org.andengine.opengl.texture.region.ITextureRegion;

public class HolderEmpty extends BaseObject implements IProvideInfo {

	private TextSpriteObjectInfoScene info = new TextSpriteObjectInfoScene(R.string.mission6_description_holderEmpty, "mission6HolderEmptyDetailed");

	
	public HolderEmpty(float pX, float pY, ITextureRegion pTextureRegion) {
		super(pX, pY, pTextureRegion, "mission6HolderEmpty.container.id");
	}

	public BaseObjectInfoScene getInfo() {
		return info;
	}

	/**
	 * Down and move events are refused outright, so BaseObject's handler only ever sees the
	 * action-up. A false return leaves the event unconsumed for other touch areas.
	 */
	@Override
	public boolean onAreaTouched(TouchEvent pSceneTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY) {
	    if (pSceneTouchEvent.isActionUp()==true) {
	        // This compares Class objects by identity. Any other item, a subclass of KnifeMagnet,
	        // or no active item falls through to false.
	        if (UserInterface.getActiveInventoryItem()==KnifeMagnet.class) {
                return super.onAreaTouched(pSceneTouchEvent, pTouchAreaLocalX, pTouchAreaLocalY);
	        } else {
	            return false;
	        }
        } else {
            return false;
        }
	}
}
