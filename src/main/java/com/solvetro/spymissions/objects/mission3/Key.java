/*
 * Mission-three key object that gives BaseObject its container id and exposes a detail view
 * through IProvideInfo.
 */
package com.solvetro.spymissions.objects.mission3;

import com.solvetro.spymissions.R;
import com.solvetro.spymissions.objects.BaseObject;
import com.solvetro.spymissions.objects.IProvideInfo;
import com.solvetro.spymissions.scenes.info.BaseObjectInfoScene;
import com.solvetro.spymissions.scenes.info.TextSpriteObjectInfoScene;

import org.andengine.opengl.texture.region.ITextureRegion;

public class Key extends BaseObject implements IProvideInfo {

    private TextSpriteObjectInfoScene info;

    public Key(float pX, float pY, ITextureRegion pTextureRegion) {
        super(pX, pY, pTextureRegion, "mission3Key.container.id");

        // The info scene is created once, so repeated getInfo calls return this same instance. It
        // joins the key description string to the named detailed sprite.
        info = new TextSpriteObjectInfoScene(R.string.mission3_description_key, "mission3KeyDetailed");
    }

    public BaseObjectInfoScene getInfo() {
        return info;
    }
}
