/*
 * A two-tile toggle button whose current tile index is its state: 0 for unchecked and 1 for
 * checked. The starting tile comes from the constructor. Each touch release runs the callback for
 * the state being entered and then flips the tile.
 */
package com.solvetro.spymissions.objects;

import com.solvetro.spymissions.GameRegistry;
import com.solvetro.spymissions.managers.ResourcesManager;

import org.andengine.entity.sprite.TiledSprite;
import org.andengine.input.touch.TouchEvent;
import org.andengine.opengl.texture.region.TiledTextureRegion;

public class CheckButton extends TiledSprite {
    private ICheckButtonCallable checkAction;
    private ICheckButtonCallable unCheckAction;

    /**
     * These double as tile indices, so the region needs at least two tiles.
     */
    private static final int STATUS_UNCHECKED = 0;
    private static final int STATUS_CHECKED = 1;

    public CheckButton(float pX, float pY, String regionName, int status, ICheckButtonCallable checkAction, ICheckButtonCallable unCheckAction) {
        // The region must be a TiledTextureRegion; any other region type fails this cast.
        super(pX, pY, (TiledTextureRegion) ResourcesManager.getInstance().getRegion(regionName), GameRegistry.getInstance().getEngine().getVertexBufferObjectManager());

        this.checkAction = checkAction;
        this.unCheckAction = unCheckAction;

        // status is used directly as the tile index. Any value other than 0 or 1 matches no case
        // below, so taps then do nothing.
        this.setCurrentTileIndex(status);
    }

    @Override
    public boolean onAreaTouched(TouchEvent pSceneTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY) {
        if (pSceneTouchEvent.isActionUp()) {
            switch(this.getCurrentTileIndex()) {
                case STATUS_UNCHECKED:
                    // The callback runs before the tile flips, so code inside it still reads the
                    // old index. A null callback throws on that tap.
                    checkAction.call();
                    this.setCurrentTileIndex(STATUS_CHECKED);
                    break;
                case STATUS_CHECKED:
                    unCheckAction.call();
                    this.setCurrentTileIndex(STATUS_UNCHECKED);
                    break;
            }

            return true;
        }

        // Returns true for every event, so down and move events are consumed as well as the
        // release.
        return true;
    }

    // Callables
    public interface ICheckButtonCallable {
        void call();
    }
}
