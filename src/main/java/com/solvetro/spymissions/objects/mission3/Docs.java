/*
 * Mission-three documents object that registers its container id and offers a detail view through
 * IProvideInfo.
 */
package com.solvetro.spymissions.objects.mission3;

import com.solvetro.spymissions.objects.BaseObject;
import com.solvetro.spymissions.objects.IProvideInfo;
import com.solvetro.spymissions.scenes.info.BaseObjectInfoScene;
import com.solvetro.spymissions.scenes.info.SpriteObjectInfoScene;

import org.andengine.opengl.texture.region.ITextureRegion;

public class Docs extends BaseObject implements IProvideInfo {

    private SpriteObjectInfoScene info;

    public Docs(float pX, float pY, ITextureRegion pTextureRegion) {
        super(pX, pY, pTextureRegion, "mission3Docs.container.id");

        // This is a sprite-only info scene built from the detailed sprite name, with no
        // description string. getInfo returns this single instance on every call.
        info = new SpriteObjectInfoScene("mission3DocsDetailed");
    }

    public BaseObjectInfoScene getInfo() {
        return info;
    }
}
