/*
 * First of three mission-three plank objects that differ only in the container id passed to
 * BaseObject. It offers a detail view through IProvideInfo.
 */
package com.solvetro.spymissions.objects.mission3;

import com.solvetro.spymissions.R;
import com.solvetro.spymissions.objects.BaseObject;
import com.solvetro.spymissions.objects.IProvideInfo;
import com.solvetro.spymissions.scenes.info.BaseObjectInfoScene;
import com.solvetro.spymissions.scenes.info.TextSpriteObjectInfoScene;

import org.andengine.opengl.texture.region.ITextureRegion;

public class Plank1 extends BaseObject implements IProvideInfo {

    private TextSpriteObjectInfoScene info;

    public Plank1(float pX, float pY, ITextureRegion pTextureRegion) {
        super(pX, pY, pTextureRegion, "mission3Plank1.container.id");

        // Plank1, Plank2 and Plank3 all use this same plank description and detailed sprite name.
        // Changing one text or image here affects only this class unless the others are changed
        // too.
        info = new TextSpriteObjectInfoScene(R.string.mission3_description_plank, "mission3PlankDetailed");
    }

    public BaseObjectInfoScene getInfo() {
        return info;
    }
}
