/*
 * Mission-three glass object that passes its container id to BaseObject and supplies a detail view
 * through IProvideInfo.
 */
package com.solvetro.spymissions.objects.mission3;

import com.solvetro.spymissions.R;
import com.solvetro.spymissions.objects.BaseObject;
import com.solvetro.spymissions.objects.IProvideInfo;
import com.solvetro.spymissions.scenes.info.BaseObjectInfoScene;
import com.solvetro.spymissions.scenes.info.TextSpriteObjectInfoScene;

import org.andengine.opengl.texture.region.ITextureRegion;

public class Glass extends BaseObject implements IProvideInfo {

    private TextSpriteObjectInfoScene info;

    public Glass(float pX, float pY, ITextureRegion pTextureRegion) {
        super(pX, pY, pTextureRegion, "mission3Glass.container.id");

        // The info scene is created once here, and getInfo hands out this same instance each time.
        // It joins the glass description string to the named detailed sprite.
        info = new TextSpriteObjectInfoScene(R.string.mission3_description_glass, "mission3GlassDetailed");
    }

    public BaseObjectInfoScene getInfo() {
        return info;
    }
}
