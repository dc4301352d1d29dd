/*
 * Builds the in-game heads-up overlay once a camera is attached: a menu button, a hidden ad-toggle
 * button, an inventory strip and a message box. Static helpers fetch the engine camera's HUD
 * through GameRegistry, cast it to UserInterface and forward message and inventory calls to it.
 * The ad functions post work to the Android UI thread to show or hide the ad view and the toggle
 * button. A 60-second engine timer clears the hidden-for-time flag that showAd checks. The
 * inventory, adButton and adHiddenTimer fields are static, so they hold whatever the most recently
 * built instance created.
 */
package com.solvetro.spymissions.ui;

import android.app.Activity;
import android.view.View;

import com.solvetro.spymissions.GameConfig;
import com.solvetro.spymissions.GameRegistry;
import com.solvetro.spymissions.R;
import com.solvetro.spymissions.managers.ResourcesManager;
import com.solvetro.spymissions.scenes.list.InGameMenuScene;

import org.andengine.engine.camera.Camera;
import org.andengine.engine.camera.hud.HUD;
import org.andengine.engine.handler.timer.ITimerCallback;
import org.andengine.engine.handler.timer.TimerHandler;
import org.andengine.entity.sprite.ButtonSprite;
import org.andengine.opengl.texture.region.TiledTextureRegion;

public class UserInterface extends HUD
{

    /**
     * Null until onCameraSet builds the children, so getMessage returns null before then.
     */
    private Message message;
    /**
     * Static and overwritten on each build; initializeInventory skips the call while it is still
     * null.
     */
    private static Inventory inventory;
    /**
     * Becomes true only at the end of onCameraSet, after every child is attached.
     */
    private boolean isCreated = false;

    /**
     * Read and changed from UI-thread runnables in the ad functions, which check it for null
     * because they may run before onCameraSet.
     */
    public static ButtonSprite adButton;
    /**
     * Holds the pending timer so a second tap in hideAdForTime can unregister it before it fires.
     */
    private static TimerHandler adHiddenTimer;

    /**
     * Touch-area binding keeps the move events of a touch that went down on a button going to that
     * same button.
     */
    public UserInterface()
    {
        this.setVisible(true);
        this.setTouchAreaBindingOnActionDownEnabled(true);
        this.setTouchAreaBindingOnActionMoveEnabled(true);
    }

    public boolean isCreated()
    {
        return isCreated;
    }

    public void setCreated(boolean created)
    {
        isCreated = created;
    }


    /**
     * Children are built only after super.setCamera has stored the camera.
     */
    @Override
    public void setCamera(Camera pCamera)
    {
        super.setCamera(pCamera);
        onCameraSet();
    }


    public void onCameraSet()
    {

        // The child-count guard builds the children only once, so setting the camera again adds no
        // duplicate buttons.
        if (this.getChildCount() == 0)
        {

            // Placed 70 pixels in from the right edge of the camera width; with a width of 800 it
            // would sit at x 730.
            ButtonSprite buttonMenu = new ButtonSprite(GameConfig.CAMERA_WIDTH - 70, 20,
                    (TiledTextureRegion)ResourcesManager.getInstance().getRegion("uiMenuButton"),
                    GameRegistry.getInstance().getActivity().getVertexBufferObjectManager(), new ButtonSprite.OnClickListener()
            {
                @Override
                public void onClick(final ButtonSprite pButtonSprite, final float pTouchAreaLocalX, final float pTouchAreaLocalY)
                {
                    // In setChildScene the arguments false, true, true leave the HUD drawn under
                    // the menu but stop it from updating and taking touches while the menu is
                    // open.
                    GameRegistry.getInstance().getEngine().getCamera().getHUD().setChildScene(new InGameMenuScene(GameRegistry.getInstance().getEngine().getCamera()), false, true, true);
                }
            });
            // Registering the touch area makes the click reach the listener, and attaching the
            // button makes it draw; it needs both.
            this.registerTouchArea(buttonMenu);
            this.attachChild(buttonMenu);

            adButton = new ButtonSprite(20, 20,
                    (TiledTextureRegion)ResourcesManager.getInstance().getRegion("uiAdButton"),
                    GameRegistry.getInstance().getActivity().getVertexBufferObjectManager(), new ButtonSprite.OnClickListener()
            {
                @Override
                public void onClick(final ButtonSprite pButtonSprite, final float pTouchAreaLocalX, final float pTouchAreaLocalY)
                {
                    hideAdForTime();

                }
            });
            // Stays hidden until showAd finds a loaded ad.
            adButton.setVisible(false);
            this.registerTouchArea(adButton);
            this.attachChild(adButton);


            inventory = new Inventory(10, 390f, ResourcesManager.getInstance().getRegion("uiInventory"), GameRegistry.getInstance().getEngine().getVertexBufferObjectManager());

            this.registerTouchArea(inventory);
            this.attachChild(inventory);

            message = new Message();
            this.attachChild(message);
            // Set last, so isCreated is true only once the message and inventory exist.
            setCreated(true);
        }

    }

    public Message getMessage()
    {
        return message;
    }

    public Inventory getInventory()
    {
        return inventory;
    }

    /**
     * coords[0] is the x position and coords[1] is the y position; the call expects the current
     * HUD to be a UserInterface that has already built its message.
     */
    public static void showMessage(String message, float[] coords)
    {
        ((UserInterface)GameRegistry.getInstance().getEngine().getCamera().getHUD()).getMessage().showMessage(message, coords[0], coords[1]);
    }

    public static void showMessage(String message)
    {
        // Default spot near the top-left corner, at x 20 and y 40.
        float[] coords = {20, 40};
        showMessage(message, coords);
    }

    public static void initializeInventory()
    {
        if (inventory != null)
        {
            inventory.initializeInventory();
        }
    }


    public static void hideMessage()
    {
        // A null HUD quietly skips the call; getActiveInventoryItem returns null in that same
        // case.
        if (GameRegistry.getInstance().getEngine().getCamera().getHUD() != null)
        {
            ((UserInterface)GameRegistry.getInstance().getEngine().getCamera().getHUD()).getMessage().hideMessage();
        }
    }

    public static void pushToInventory(Class item)
    {
        if (GameRegistry.getInstance().getEngine().getCamera().getHUD() != null)
        {
            ((UserInterface)GameRegistry.getInstance().getEngine().getCamera().getHUD()).getInventory().pushToInventory(item);
        }
    }

    public static void removeFromInventory(Class item)
    {
        if (GameRegistry.getInstance().getEngine().getCamera().getHUD() != null)
        {
            ((UserInterface)GameRegistry.getInstance().getEngine().getCamera().getHUD()).getInventory().removeFromInventory(item);
        }
    }

    public static Class getActiveInventoryItem()
    {
        if (GameRegistry.getInstance().getEngine().getCamera().getHUD() != null)
        {
            return ((UserInterface)GameRegistry.getInstance().getEngine().getCamera().getHUD()).getInventory().getSelectedItem();
        } else
        {
            return null;
        }
    }

    ////////////////////// Ad functions ////////////////////////////

    public static void showAd()
    {
        // Android views may only be changed on the UI thread, so each ad function posts its work
        // there.
        final Activity activity = GameRegistry.getInstance().getActivity();
        activity.runOnUiThread(new Runnable()
        {

            @Override
            public void run()
            {
                // While the timed hide is active, nothing is shown.
                if (!GameConfig.isAdHiddenForTime())
                {
                    View admobView = activity.findViewById(R.id.adView);
                    admobView.setVisibility(View.VISIBLE);
                    // The toggle appears only once an ad has loaded and the button has been built.
                    if (GameConfig.isAdLoaded() && adButton != null)
                    {
                        adButton.setVisible(true);
                    }
                }
            }
        });

    }

    public static void hideAd()
    {
        final Activity activity = GameRegistry.getInstance().getActivity();
        activity.runOnUiThread(new Runnable()
        {

            @Override
            public void run()
            {
                View admobView = activity.findViewById(R.id.adView);
                // INVISIBLE hides the ad while keeping its place in the layout.
                admobView.setVisibility(View.INVISIBLE);
                if (adButton != null)
                {
                    adButton.setVisible(false);
                }
            }
        });

    }

    public static void hideAdForTime()
    {
        final Activity activity = GameRegistry.getInstance().getActivity();
        activity.runOnUiThread(new Runnable()
        {

            @Override
            public void run()
            {
                // This acts as a toggle: a second tap during the hidden period clears the flag,
                // cancels the timer and shows the ad at once instead of waiting.
                if (GameConfig.isAdHiddenForTime())
                {
                    GameConfig.setAdHiddenForTime(false);
                    // Stops the pending timer so it cannot clear a flag that is already false.
                    GameRegistry.getInstance().getEngine().unregisterUpdateHandler(adHiddenTimer);
                    showAd();
                } else
                {
                    hideAd();
                    // The flag is set before the timer starts, so a showAd call in between still
                    // sees the ad as hidden.
                    GameConfig.setAdHiddenForTime(true);
                    // clear the hidden flag again after 60 seconds
                    GameRegistry.getInstance().getEngine().registerUpdateHandler(adHiddenTimer = new TimerHandler(60f, new ITimerCallback()
                    {
                        @Override
                        public void onTimePassed(final TimerHandler pTimerHandler)
                        {
                            // The handler removes itself when it fires, so it is not left
                            // registered with the engine.
                            GameRegistry.getInstance().getEngine().unregisterUpdateHandler(pTimerHandler);
                            GameConfig.setAdHiddenForTime(false);
                        }
                    }));
                }
            }
        });

    }


}
