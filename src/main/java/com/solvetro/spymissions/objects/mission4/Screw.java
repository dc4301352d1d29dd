/*
 * Gives mission 4 a positioned object with an info scene of its own, created once when the object
 * is made and returned unchanged by every getInfo call, including in subclasses.
 */
package com.solvetro.spymissions.objects.mission4;

import com.solvetro.spymissions.R;
import com.solvetro.spymissions.objects.BaseObject;
import com.solvetro.spymissions.objects.IProvideInfo;
import com.solvetro.spymissions.scenes.info.BaseObjectInfoScene;
import com.solvetro.spymissions.scenes.info.TextSpriteObjectInfoScene;

import org.andengine.opengl.texture.region.ITextureRegion;

/**
 * Not final: Scene17 builds its screw as an anonymous subclass.
 */
public class Screw extends BaseObject implements IProvideInfo {

    private TextSpriteObjectInfoScene info = new TextSpriteObjectInfoScene(R.string.mission4_description_screw,
            "mission4ScrewDetailed");

    public Screw(float pX, float pY, ITextureRegion pTextureRegion) {
        // The id string is the key GameDriver.seed writes for store "mission4" and the class name
        // "Screw".
        super(pX, pY, pTextureRegion, "mission4Screw.container.id");
    }

    @Override
    public BaseObjectInfoScene getInfo() {
        return info;
    }
}
