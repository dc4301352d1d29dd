/*
 * A mission 5 textured object whose info scene shows only a sprite, with no description text,
 * unlike the neighbouring objects that use TextSpriteObjectInfoScene.
 */
package com.solvetro.spymissions.objects.mission5;

import com.solvetro.spymissions.objects.BaseObject;
import com.solvetro.spymissions.objects.IProvideInfo;
import com.solvetro.spymissions.scenes.info.BaseObjectInfoScene;
import com.solvetro.spymissions.scenes.info.SpriteObjectInfoScene;

import org.andengine.opengl.texture.region.ITextureRegion;

public class Detail extends BaseObject implements IProvideInfo {

    /**
     * Takes just the detailed asset key and no string resource; it is built once per object after
     * the super constructor runs.
     */
    private SpriteObjectInfoScene info = new SpriteObjectInfoScene("mission5DetailDetailed");

    public Detail(float pX, float pY, ITextureRegion pTextureRegion) {
        super(pX, pY, pTextureRegion, "mission5Detail.container.id");
    }

    @Override
    public BaseObjectInfoScene getInfo() {
        // The declared return type is the base scene type, so callers receive this sprite-only
        // scene through it.
        return info;
    }

}
