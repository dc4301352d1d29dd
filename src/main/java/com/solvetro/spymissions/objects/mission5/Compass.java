/*
 * Places a mission 5 object at the given coordinates with its texture and supplies one prepared
 * info scene of text and sprite through IProvideInfo.
 */
package com.solvetro.spymissions.objects.mission5;

import com.solvetro.spymissions.R;
import com.solvetro.spymissions.objects.BaseObject;
import com.solvetro.spymissions.objects.IProvideInfo;
import com.solvetro.spymissions.scenes.info.BaseObjectInfoScene;
import com.solvetro.spymissions.scenes.info.TextSpriteObjectInfoScene;

import org.andengine.opengl.texture.region.ITextureRegion;

public class Compass extends BaseObject implements IProvideInfo {

    /**
     * Built once per instance from the compass description resource and asset key, once the
     * superclass constructor has finished.
     */
    private TextSpriteObjectInfoScene info = new TextSpriteObjectInfoScene(R.string.mission5_description_compass,
            "mission5CompassDetailed");

    public Compass(float pX, float pY, ITextureRegion pTextureRegion) {
        super(pX, pY, pTextureRegion, "mission5Compass.container.id");
    }

    @Override
    public BaseObjectInfoScene getInfo() {
        // Every call yields this single stored instance rather than a new scene.
        return info;
    }



}
