/*
 * Mission-two wire that can be taken only with pliers. A released touch while Pliers is the active
 * inventory item stores the wire in the inventory and removes it from the scene. Any other
 * released touch shows a hint message at the touch point. The wire also offers a detail view
 * through IProvideInfo.
 */
package com.solvetro.spymissions.objects.mission2;

import com.solvetro.spymissions.R;
import com.solvetro.spymissions.helpers.InventoryHelper;
import com.solvetro.spymissions.helpers.ResourcesHelper;
import com.solvetro.spymissions.objects.BaseObject;
import com.solvetro.spymissions.objects.IProvideInfo;
import com.solvetro.spymissions.scenes.info.BaseObjectInfoScene;
import com.solvetro.spymissions.scenes.info.TextSpriteObjectInfoScene;
import com.solvetro.spymissions.ui.UserInterface;

import org.andengine.input.touch.TouchEvent;
import org.andengine.opengl.texture.region.ITextureRegion;

public class Wire extends BaseObject implements IProvideInfo {

    private TextSpriteObjectInfoScene info;

    public Wire(float pX, float pY, ITextureRegion pTextureRegion) {
        super(pX, pY, pTextureRegion, "mission2Wire.container.id");

        info = new TextSpriteObjectInfoScene(R.string.mission2_description_wire, "mission2WireDetailed");
    }

    public BaseObjectInfoScene getInfo() {
        return info;
    }

    @Override
    public boolean onAreaTouched(TouchEvent pSceneTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY) {
        // Only the release ends a tap. Down and move events skip straight to the return and have
        // no effect.
        if (pSceneTouchEvent.isActionUp()) {
            if (UserInterface.getActiveInventoryItem() == Pliers.class) {
                // The inventory entry reuses the container id given to the superclass. It is
                // pushed before the sprite detaches itself.
                InventoryHelper.pushToInventory(Wire.class, "mission2Wire.container.id");
                this.detachSelf();
            } else {
                // The hint is placed at the touch point, converted from the sprite's local
                // coordinates to scene coordinates.
                UserInterface.showMessage(ResourcesHelper.getMessage(R.string.mission2_wire_msg1), convertLocalToSceneCoordinates(pTouchAreaLocalX, pTouchAreaLocalY));
            }
        }

        // Every event is reported as handled, including ignored down and move events, so none
        // reaches touch areas beneath the wire.
        return true;
    }
}
