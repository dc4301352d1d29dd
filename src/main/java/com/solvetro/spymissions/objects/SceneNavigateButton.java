/*
 * A clickable sprite placed at one of four preset screen spots. On click it asks `ScenesManager`
 * to show a given scene, then plays the "footsteps" sound. The position array passed in both
 * places the button and, by identity, picks its texture region.
 */
package com.solvetro.spymissions.objects;

import com.solvetro.spymissions.GameConfig;
import com.solvetro.spymissions.GameRegistry;
import com.solvetro.spymissions.managers.ResourcesManager;
import com.solvetro.spymissions.managers.ScenesManager;

import java.util.HashMap;

import org.andengine.entity.sprite.ButtonSprite;
import org.andengine.opengl.texture.region.TiledTextureRegion;

public class SceneNavigateButton extends ButtonSprite {
    // =========================================================
    // CONFIG
    // =========================================================
    public static final float BUTTON_WIDTH = 50f;
    public static final float BUTTON_HEIGHT = 50f;
    /**
     * Each position is {x, y} with a 20-unit margin. `LEFT` and `RIGHT` are vertically centred,
     * and `TOP` is horizontally centred. `BOTTOM` shares `RIGHT`'s x, so it sits in the
     * bottom-right corner rather than the bottom centre.
     */
    public static final float[] LEFT = new float[]{20f, (GameConfig.CAMERA_HEIGHT / 2) - (BUTTON_HEIGHT / 2)};
    public static final float[] RIGHT = new float[]{GameConfig.CAMERA_WIDTH - 20f - BUTTON_WIDTH, (GameConfig.CAMERA_HEIGHT / 2) - (BUTTON_HEIGHT / 2)};
    public static final float[] TOP = new float[]{(GameConfig.CAMERA_WIDTH / 2) - (BUTTON_WIDTH / 2), 20f};
    public static final float[] BOTTOM = new float[]{GameConfig.CAMERA_WIDTH - 20f - BUTTON_WIDTH, GameConfig.CAMERA_HEIGHT - 20f - BUTTON_HEIGHT};

    /**
     * Maps each direction name to the name of a texture region registered with `ResourcesManager`.
     */
    public static final HashMap<String, String> textureRegions = new HashMap<String, String>() {{
        put("LEFT", "uiNavigateButtonLeft");
        put("RIGHT", "uiNavigateButtonRight");
        put("TOP", "uiNavigateButtonTop");
        put("BOTTOM", "uiNavigateButtonBottom");
    }};

    // =========================================================
    // METHODS
    // =========================================================

    public static String getTextureRegion(float[] toPosition) {
        // Compares array references, not contents. Only the `LEFT`/`RIGHT`/`TOP`/`BOTTOM`
        // constants themselves match, and any other array, even one with equal values, yields
        // null.
        if (toPosition == LEFT) {
            return textureRegions.get("LEFT");
        } else if (toPosition == RIGHT) {
            return textureRegions.get("RIGHT");
        } else if (toPosition == TOP) {
            return textureRegions.get("TOP");
        } else if (toPosition == BOTTOM) {
            return textureRegions.get("BOTTOM");
        }
        return null;
    }

    public SceneNavigateButton(float[] toPosition, Class scene) {
        // The region found by name is cast to `TiledTextureRegion`, as `ButtonSprite` expects a
        // tiled region.
        super(toPosition[0], toPosition[1], (TiledTextureRegion) ResourcesManager.getInstance().getRegion(getTextureRegion(toPosition)), GameRegistry.getInstance().getEngine().getVertexBufferObjectManager());
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(ButtonSprite pButtonSprite, float pTouchAreaLocalX, float pTouchAreaLocalY) {
                // The scene switch is requested before the footsteps sound is played.
                ScenesManager.getInstance().showScene(scene);
                ResourcesManager.getInstance().getSound("footsteps").play();
            }
        });
        // Z-index 900 places the button after children with lower indices once its parent sorts
        // its children, so it is drawn over them.
        this.setZIndex(900);
    }

}
