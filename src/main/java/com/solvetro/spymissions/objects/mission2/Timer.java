/*
 * Mission-two timer object that registers its container id with BaseObject and supplies a detail
 * view through IProvideInfo.
 */
package com.solvetro.spymissions.objects.mission2;

import com.solvetro.spymissions.R;
import com.solvetro.spymissions.objects.BaseObject;
import com.solvetro.spymissions.objects.IProvideInfo;
import com.solvetro.spymissions.scenes.info.BaseObjectInfoScene;
import com.solvetro.spymissions.scenes.info.TextSpriteObjectInfoScene;

import org.andengine.opengl.texture.region.ITextureRegion;

public class Timer extends BaseObject implements IProvideInfo {

    private TextSpriteObjectInfoScene info;

    public Timer(float pX, float pY, ITextureRegion pTextureRegion) {
        super(pX, pY, pTextureRegion, "mission2Timer.container.id");

        // The info scene is built once in the constructor, and getInfo hands out this same
        // instance each time. It joins the timer description to the named detailed sprite.
        info = new TextSpriteObjectInfoScene(R.string.mission2_description_timer, "mission2TimerDetailed");
    }

    public BaseObjectInfoScene getInfo() {
        return info;
    }
}
