/*
 * A mission 5 textured scene object that, through IProvideInfo, supplies one info scene joining
 * the divider description with its detailed asset key.
 */
package com.solvetro.spymissions.objects.mission5;

import com.solvetro.spymissions.R;
import com.solvetro.spymissions.objects.BaseObject;
import com.solvetro.spymissions.objects.IProvideInfo;
import com.solvetro.spymissions.scenes.info.BaseObjectInfoScene;
import com.solvetro.spymissions.scenes.info.TextSpriteObjectInfoScene;

import org.andengine.opengl.texture.region.ITextureRegion;

public class Divider extends BaseObject implements IProvideInfo {

    /**
     * Initialized after the super constructor returns, so it is still unset for anything that
     * constructor triggers.
     */
    private TextSpriteObjectInfoScene info = new TextSpriteObjectInfoScene(R.string.mission5_description_divider,
            "mission5DividerDetailed");

    public Divider(float pX, float pY, ITextureRegion pTextureRegion) {
        super(pX, pY, pTextureRegion, "mission5Divider.container.id");
    }

    @Override
    public BaseObjectInfoScene getInfo() {
        // Callers always get this one instance, which is never rebuilt.
        return info;
    }


}
