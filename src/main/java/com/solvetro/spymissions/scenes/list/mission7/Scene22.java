/*
 * Shows a full-screen banner with a skip label. Releasing on the banner asks Android to open a
 * store page, and releasing on the label returns to MainMenuScene. Both sprites are registered as
 * touch areas at the end, which lets their overridden handlers receive touches.
 */
package com.solvetro.spymissions.scenes.list.mission7;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;

import com.solvetro.spymissions.GameConfig;
import com.solvetro.spymissions.GameRegistry;
import com.solvetro.spymissions.R;
import com.solvetro.spymissions.helpers.ResourcesHelper;
import com.solvetro.spymissions.managers.ResourcesManager;
import com.solvetro.spymissions.managers.ScenesManager;
import com.solvetro.spymissions.scenes.BaseScene;
import com.solvetro.spymissions.scenes.list.MainMenuScene;

import org.andengine.entity.sprite.Sprite;
import org.andengine.entity.text.Text;
import org.andengine.input.touch.TouchEvent;
import org.andengine.util.debug.Debug;

public class Scene22 extends BaseScene {

    @Override
    public void onAttached() {
        Sprite bg = new Sprite(0, 0, ResourcesManager.getInstance().getRegion("bannerBackground"), getVBOM()) {
            @Override
            public boolean onAreaTouched(TouchEvent pSceneTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY) {
                if (pSceneTouchEvent.isActionUp()) {
                    // startActivity is posted to the Android UI thread instead of being called
                    // inside the engine's touch callback.
                    GameRegistry.getInstance().getActivity().runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            // Without a store app to handle the market URI nothing opens.
                            try {
                                GameRegistry
                                        .getInstance()
                                        .getActivity()
                                        .startActivity(
                                                new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=com.example.promo")));
                            } catch (ActivityNotFoundException e) {
                                // A missing handler is only logged, and the scene stays as it is.
                                Debug.e(e);
                            }
                        }
                    });
                }
                // Every event on the banner is consumed, but only a release launches the store.
                return true;
            }
        };
        attachChild(bg);

        Text clickToSkip = new Text(0, 0, ResourcesManager.getInstance().getFont("fontBigStrokeWhite"), ResourcesHelper.getMessage(R.string.skip), GameRegistry
                .getInstance().getEngine().getVertexBufferObjectManager()) {
            @Override
            public boolean onAreaTouched(TouchEvent pSceneTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY) {
                if (pSceneTouchEvent.isActionUp()) {
                    ScenesManager.getInstance().showScene(MainMenuScene.class);
                }
                return true;
            }
        };

        // Places the label 25 pixels from the left and 5 pixels above the bottom edge. Its height
        // is read after construction, once the text has been measured.
        clickToSkip.setPosition(25, GameConfig.CAMERA_HEIGHT - clickToSkip.getHeight() - 5);
        // Without these two registrations, neither override receives touches.
        registerTouchArea(clickToSkip);
        registerTouchArea(bg);
        attachChild(clickToSkip);
    }

}
