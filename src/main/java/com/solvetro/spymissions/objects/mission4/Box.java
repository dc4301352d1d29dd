/*
 * Gives the box's info view one description scene built with the object. ObjectsFactory can create
 * it through the three-argument constructor it matches for BaseObject subclasses.
 */
package com.solvetro.spymissions.objects.mission4;

import com.solvetro.spymissions.R;
import com.solvetro.spymissions.objects.BaseObject;
import com.solvetro.spymissions.objects.IProvideInfo;
import com.solvetro.spymissions.scenes.info.BaseObjectInfoScene;
import com.solvetro.spymissions.scenes.info.TextSpriteObjectInfoScene;

import org.andengine.opengl.texture.region.ITextureRegion;

public class Box extends BaseObject implements IProvideInfo {

    private TextSpriteObjectInfoScene info = new TextSpriteObjectInfoScene(R.string.mission4_description_box,
            "mission4BoxDetailed");

    public Box(float pX, float pY, ITextureRegion pTextureRegion) {
        // Passes BaseObject a fixed container id key alongside position and region.
        super(pX, pY, pTextureRegion, "mission4Box.container.id");
    }

    @Override
    public BaseObjectInfoScene getInfo() {
        return info;
    }
}
