/*
 * Gives mission 4 a positioned object that supplies its own info scene; one scene is made per
 * object at construction and getInfo keeps handing back that instance.
 */
package com.solvetro.spymissions.objects.mission4;

import com.solvetro.spymissions.R;
import com.solvetro.spymissions.objects.BaseObject;
import com.solvetro.spymissions.objects.IProvideInfo;
import com.solvetro.spymissions.scenes.info.BaseObjectInfoScene;
import com.solvetro.spymissions.scenes.info.TextSpriteObjectInfoScene;

import org.andengine.opengl.texture.region.ITextureRegion;

public class Pipe extends BaseObject implements IProvideInfo {

    private TextSpriteObjectInfoScene info = new TextSpriteObjectInfoScene(R.string.mission4_description_pipe,
            "mission4PipeDetailed");

    public Pipe(float pX, float pY, ITextureRegion pTextureRegion) {
        // GameDriver.seed forms this same key from store "mission4" plus the simple class name.
        super(pX, pY, pTextureRegion, "mission4Pipe.container.id");
    }

    @Override
    public BaseObjectInfoScene getInfo() {
        return info;
    }
}
