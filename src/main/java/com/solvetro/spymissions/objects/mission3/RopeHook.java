/*
 * Mission-three rope-hook object that gives BaseObject its own container id and supplies a detail
 * view through IProvideInfo.
 */
package com.solvetro.spymissions.objects.mission3;

import com.solvetro.spymissions.R;
import com.solvetro.spymissions.objects.BaseObject;
import com.solvetro.spymissions.objects.IProvideInfo;
import com.solvetro.spymissions.scenes.info.BaseObjectInfoScene;
import com.solvetro.spymissions.scenes.info.TextSpriteObjectInfoScene;

import org.andengine.opengl.texture.region.ITextureRegion;

public class RopeHook extends BaseObject implements IProvideInfo {

    private TextSpriteObjectInfoScene info;

    public RopeHook(float pX, float pY, ITextureRegion pTextureRegion) {
        super(pX, pY, pTextureRegion, "mission3RopeHook.container.id");

        // This uses its own ropeHook description and detailed sprite, not those of Rope or Hook.
        // The info scene is built once and reused by each getInfo call.
        info = new TextSpriteObjectInfoScene(R.string.mission3_description_ropeHook, "mission3RopeHookDetailed");
    }

    public BaseObjectInfoScene getInfo() {
        return info;
    }
}
