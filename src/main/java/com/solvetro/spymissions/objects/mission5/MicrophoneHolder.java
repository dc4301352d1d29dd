/*
 * A mission 5 textured object that provides one text-and-sprite info scene through IProvideInfo
 * and answers every touch on its area with true.
 */
package com.solvetro.spymissions.objects.mission5;

import com.solvetro.spymissions.R;
import com.solvetro.spymissions.objects.BaseObject;
import com.solvetro.spymissions.objects.IProvideInfo;
import com.solvetro.spymissions.scenes.info.BaseObjectInfoScene;
import com.solvetro.spymissions.scenes.info.TextSpriteObjectInfoScene;

import org.andengine.input.touch.TouchEvent;
import org.andengine.opengl.texture.region.ITextureRegion;

public class MicrophoneHolder extends BaseObject implements IProvideInfo {

    /**
     * Built once per object from the microphoneHolder description resource and asset key, only
     * after BaseObject's constructor has finished.
     */
    private TextSpriteObjectInfoScene info = new TextSpriteObjectInfoScene(R.string.mission5_description_microphoneHolder,
            "mission5MicrophoneHolderDetailed");


    public MicrophoneHolder(float pX, float pY, ITextureRegion pTextureRegion) {
        super(pX, pY, pTextureRegion, "mission5MicrophoneHolder.container.id");
    }

    // Consumes every touch without any further handling.
    @Override
    public boolean onAreaTouched(final TouchEvent pSceneTouchEvent, final float pTouchAreaLocalX, final float pTouchAreaLocalY) {
        // Because super is not called, whatever touch handling the inherited onAreaTouched has is
        // skipped; the event and the local x and y coordinates are never read, so the result is
        // the same for every action and position.
        return true;
    }


    @Override
    public BaseObjectInfoScene getInfo() {
        // Returns the same stored scene every time.
        return info;
    }


}
