/*
 * Mission-three plank object that registers its container id with BaseObject and supplies a detail
 * view through IProvideInfo.
 */
package com.solvetro.spymissions.objects.mission3;

import com.solvetro.spymissions.R;
import com.solvetro.spymissions.objects.BaseObject;
import com.solvetro.spymissions.objects.IProvideInfo;
import com.solvetro.spymissions.scenes.info.BaseObjectInfoScene;
import com.solvetro.spymissions.scenes.info.TextSpriteObjectInfoScene;

import org.andengine.opengl.texture.region.ITextureRegion;

public class PlankThree extends BaseObject implements IProvideInfo {

    private TextSpriteObjectInfoScene info;

    public PlankThree(float pX, float pY, ITextureRegion pTextureRegion) {
        super(pX, pY, pTextureRegion, "mission3PlankThree.container.id");

        // This uses the plural planks description shared with PlankTwo but its own detailed sprite
        // name, so the two differ only in image. It is built once and reused by getInfo.
        info = new TextSpriteObjectInfoScene(R.string.mission3_description_planks, "mission3PlankThreeDetailed");
    }

    public BaseObjectInfoScene getInfo() {
        return info;
    }
}
