/*
 * Mission-two soldier drawn as a plain AndEngine Sprite. Unlike the BaseObject items it needs a
 * VertexBufferObjectManager and registers no container id. It still offers a detail view through
 * IProvideInfo.
 */
package com.solvetro.spymissions.objects.mission2;

import com.solvetro.spymissions.R;
import com.solvetro.spymissions.objects.IProvideInfo;
import com.solvetro.spymissions.scenes.info.BaseObjectInfoScene;
import com.solvetro.spymissions.scenes.info.TextSpriteObjectInfoScene;

import org.andengine.entity.sprite.Sprite;
import org.andengine.opengl.texture.region.ITextureRegion;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

public class Soldier extends Sprite implements IProvideInfo {

    private TextSpriteObjectInfoScene info;

    public Soldier(float pX, float pY, ITextureRegion pTextureRegion, VertexBufferObjectManager pVertexBufferObjectManager) {
        super(pX, pY, pTextureRegion, pVertexBufferObjectManager);

        // The info scene is created once, so getInfo keeps returning this instance. It combines
        // the soldier message string with the named normal-scene sprite.
        info = new TextSpriteObjectInfoScene(R.string.mission2_soldier_msg1, "mission2SoldierNormalScene2");
    }

    public BaseObjectInfoScene getInfo() {
        return info;
    }
}
