/*
 * Mission-three ax object that registers its container id with BaseObject and exposes a detail
 * view through IProvideInfo.
 */
package com.solvetro.spymissions.objects.mission3;

import com.solvetro.spymissions.R;
import com.solvetro.spymissions.objects.BaseObject;
import com.solvetro.spymissions.objects.IProvideInfo;
import com.solvetro.spymissions.scenes.info.BaseObjectInfoScene;
import com.solvetro.spymissions.scenes.info.TextSpriteObjectInfoScene;

import org.andengine.opengl.texture.region.ITextureRegion;

public class Ax extends BaseObject implements IProvideInfo {

    private TextSpriteObjectInfoScene info;

    public Ax(float pX, float pY, ITextureRegion pTextureRegion) {
        super(pX, pY, pTextureRegion, "mission3Ax.container.id");

        // The info scene is built once here, and getInfo returns this same instance on every call.
        // It pairs the ax description with the named detailed sprite.
        info = new TextSpriteObjectInfoScene(R.string.mission3_description_ax, "mission3AxDetailed");
    }

    public BaseObjectInfoScene getInfo() {
        return info;
    }
}
