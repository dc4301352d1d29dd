/*
 * Maps each scene class to a string key and switches the engine from one scene to the next. The
 * key table is filled once, when the single shared manager is first built: fixed entries for the
 * menu scenes and mission one, and reflection loops for missions two to seven. showScene runs a
 * fixed sequence. It disposes the current scene, creates the new one by reflection, sets up the
 * HUD and ad, starts music, attaches the scene, and then unloads atlases. Any exception along the
 * way is logged and not rethrown.
 */
package com.solvetro.spymissions.managers;

import com.solvetro.spymissions.GameRegistry;
import com.solvetro.spymissions.helpers.ScenesHelper;
import com.solvetro.spymissions.scenes.BaseScene;
import com.solvetro.spymissions.scenes.IHideAdScene;
import com.solvetro.spymissions.scenes.list.HelpScene;
import com.solvetro.spymissions.scenes.list.LoaderScene;
import com.solvetro.spymissions.scenes.list.MainMenuScene;
import com.solvetro.spymissions.scenes.list.MissionsScene;
import com.solvetro.spymissions.scenes.list.mission1.IntroScene;
import com.solvetro.spymissions.scenes.list.mission1.Scene1;
import com.solvetro.spymissions.scenes.list.mission1.Scene1_1;
import com.solvetro.spymissions.scenes.list.mission1.Scene1_2;
import com.solvetro.spymissions.scenes.list.mission1.Scene1_3;
import com.solvetro.spymissions.scenes.list.mission1.Scene1_4;
import com.solvetro.spymissions.scenes.list.mission1.Scene1_5;
import com.solvetro.spymissions.scenes.list.mission1.Scene1_6;
import com.solvetro.spymissions.scenes.list.mission1.Scene1_7;
import com.solvetro.spymissions.scenes.list.mission1.Scene2;
import com.solvetro.spymissions.scenes.list.mission1.Scene2_1;
import com.solvetro.spymissions.scenes.list.mission1.Scene2_2;
import com.solvetro.spymissions.scenes.list.mission1.Scene2_3;
import com.solvetro.spymissions.scenes.list.mission1.Scene3;
import com.solvetro.spymissions.scenes.list.mission1.Scene3_1;
import com.solvetro.spymissions.scenes.list.mission1.Scene3_2;
import com.solvetro.spymissions.scenes.list.mission1.Scene3_3;
import com.solvetro.spymissions.scenes.list.mission1.Scene3_4;
import com.solvetro.spymissions.scenes.list.mission1.Scene3_5;
import com.solvetro.spymissions.scenes.list.mission1.Scene3_6;
import com.solvetro.spymissions.scenes.list.mission1.Scene4;
import com.solvetro.spymissions.scenes.list.mission1.Scene4_1;
import com.solvetro.spymissions.scenes.list.mission1.Scene4_2;
import com.solvetro.spymissions.scenes.list.mission1.Scene5;
import com.solvetro.spymissions.scenes.list.mission1.Scene5_1;
import com.solvetro.spymissions.scenes.list.mission1.Scene5_2;
import com.solvetro.spymissions.scenes.list.mission1.Scene5_3;
import com.solvetro.spymissions.scenes.list.mission1.Scene5_4;
import com.solvetro.spymissions.scenes.list.mission1.Scene6;
import com.solvetro.spymissions.scenes.list.mission1.Scene6_1;
import com.solvetro.spymissions.scenes.list.mission1.Scene7;
import com.solvetro.spymissions.scenes.list.mission1.Scene7_1;
import com.solvetro.spymissions.scenes.list.mission1.Scene7_2;
import com.solvetro.spymissions.scenes.list.mission1.Scene7_3;
import com.solvetro.spymissions.scenes.list.mission1.Scene7_4;
import com.solvetro.spymissions.scenes.list.mission1.Scene7_5;
import com.solvetro.spymissions.scenes.list.mission1.Scene7_6;
import com.solvetro.spymissions.scenes.list.mission1.Scene7_7;
import com.solvetro.spymissions.scenes.list.mission1.SceneFinal;
import com.solvetro.spymissions.ui.UserInterface;

import java.util.HashMap;

import org.andengine.util.debug.Debug;

public class ScenesManager {
    private static ScenesManager instance;
    private UserInterface ui = new UserInterface();

    /**
     * Anonymous HashMap subclass whose instance initializer runs when the manager is constructed.
     * Scenes with a null value and classes never put both make get return null, so callers cannot
     * tell them apart through get.
     */
    HashMap<Class, String> containersKeys = new HashMap<Class, String>() {{
        // TODO HARDCODED!!!
        put(LoaderScene.class, null);
        put(MainMenuScene.class, null);
        put(IntroScene.class, "intro");
        put(HelpScene.class, null);

        put(MissionsScene.class, null);

        put(Scene1.class, "scene1");
        put(Scene1_1.class, "scene1_1");
        put(Scene1_2.class, "scene1_2");
        put(Scene1_3.class, "scene1_3");
        put(Scene1_4.class, "scene1_4");
        put(Scene1_5.class, "scene1_5");
        put(Scene1_6.class, "scene1_6");
        put(Scene1_7.class, "scene1_7");

        put(Scene2.class, "scene2");
        put(Scene2_1.class, "scene2_1");
        put(Scene2_2.class, "scene2_2");
        put(Scene2_3.class, "scene2_3");

        put(Scene3.class, "scene3");
        put(Scene3_1.class, "scene3_1");
        put(Scene3_2.class, "scene3_2");
        put(Scene3_3.class, "scene3_3");
        put(Scene3_4.class, "scene3_4");
        put(Scene3_5.class, "scene3_5");
        put(Scene3_6.class, "scene3_6");

        put(Scene4.class, "scene4");
        put(Scene4_1.class, "scene4_1");
        put(Scene4_2.class, "scene4_2");

        put(Scene5.class, "scene5");
        put(Scene5_1.class, "scene5_1");
        put(Scene5_2.class, "scene5_2");
        put(Scene5_3.class, "scene5_3");
        put(Scene5_4.class, "scene5_4");

        put(Scene6.class, "scene6");
        put(Scene6_1.class, "scene6_1");

        put(Scene7.class, "scene7");
        put(Scene7_1.class, "scene7_1");
        put(Scene7_2.class, "scene7_2");
        put(Scene7_3.class, "scene7_3");
        put(Scene7_4.class, "scene7_4");
        put(Scene7_5.class, "scene7_5");
        put(Scene7_6.class, "scene7_6");
        put(Scene7_7.class, "scene7_7");

        put(SceneFinal.class, "sceneFinal");

        // Builds each class name by number, for example i = 3 gives class mission2.Scene3 with key
        // "mission2Scene3". A class that fails to load is logged and skipped, so that index is
        // simply absent and the loop continues.
        for(int i=1; i <= 35; i++) {
            try {
                put(Class.forName("com.solvetro.spymissions.scenes.list.mission2.Scene" + i), "mission2Scene" + i);
            } catch (Exception e) {
                Debug.e(e);
            }
        }

        // Same pattern for mission three, with 31 scenes.
        for(int i=1; i <= 31; i++) {
            try {
                put(Class.forName("com.solvetro.spymissions.scenes.list.mission3.Scene" + i), "mission3Scene" + i);
            } catch (Exception e) {
                Debug.e(e);
            }
        }

        // Mission four has 17 scenes.
        for(int i=1; i <= 17; i++) {
            try {
                put(Class.forName("com.solvetro.spymissions.scenes.list.mission4.Scene" + i), "mission4Scene" + i);
            } catch (Exception e) {
                Debug.e(e);
            }
        }

        // Mission five has 31 scenes.
        for(int i=1; i <= 31; i++) {
            try {
                put(Class.forName("com.solvetro.spymissions.scenes.list.mission5.Scene" + i), "mission5Scene" + i);
            } catch (Exception e) {
                Debug.e(e);
            }
        }

        // Mission six has 23 scenes.
        for(int i=1; i <= 23; i++) {
            try {
                put(Class.forName("com.solvetro.spymissions.scenes.list.mission6.Scene" + i), "mission6Scene" + i);
            } catch (Exception e) {
                Debug.e(e);
            }
        }

        // Mission seven has 21 scenes; the upper bounds differ per mission and must match the
        // classes that exist.
        for(int i=1; i <= 21; i++) {
            try {
                put(Class.forName("com.solvetro.spymissions.scenes.list.mission7.Scene" + i), "mission7Scene" + i);
            } catch (Exception e) {
                Debug.e(e);
            }
        }
    }}; // HashMap end

    /**
     * Private so the key table is built only through getInstance.
     */
    private ScenesManager() {}

    /**
     * The first call creates the manager and fills the key table; later calls return that same
     * object.
     */
    public static ScenesManager getInstance() {
        if(instance == null) {
            instance = new ScenesManager();
        }
        return instance;
    }

    /**
     * sceneClass must be a BaseScene subclass with an accessible no-arg constructor; otherwise
     * newInstance throws or the cast fails with ClassCastException.
     */
    public BaseScene createScene(Class sceneClass) throws Exception{
        return (BaseScene) sceneClass.newInstance();
    }

    /**
     * The order matters: the old scene is disposed before the new one is built, and atlases are
     * unloaded only after the engine holds the new scene.
     */
    public void showScene(Class sceneClass) {
        try {
            // Checks isDisposed first so a scene already disposed is not disposed a second time.
            if(!GameRegistry.getInstance().getEngine().getScene().isDisposed()) {
                GameRegistry.getInstance().getEngine().getScene().dispose();
            }

            ResourcesManager.getInstance().cleanupUsedTextures();
            BaseScene baseScene = createScene(sceneClass);

            // Attaches the UI as HUD the first time even for HUD-less scenes; the branch below
            // then sets or clears it for this scene.
            if(!ui.isCreated()) {
                GameRegistry.getInstance().getEngine().getCamera().setHUD(ui);
            }

            // On HUD scenes the inventory is refreshed, any child scene is cleared, and the
            // message is hidden. The ad is also shown.
            if(ScenesHelper.isHudVisibleOnScene(sceneClass)) {
                GameRegistry.getInstance().getEngine().getCamera().setHUD(ui);
                ui.getInventory().updateInventory();
                ui.clearChildScene();

                UserInterface.hideMessage();
                UserInterface.showAd();
            } else {
                GameRegistry.getInstance().getEngine().getCamera().setHUD(null);
            }

            // Runs after the HUD branch, so a scene implementing IHideAdScene hides the ad even
            // when the branch above just showed it.
            if(baseScene instanceof IHideAdScene) {
                UserInterface.hideAd();
            }

            // Music is chosen by the scene class, not by the instance.
            MusicManager.getInstance().playBackgroundMusic(sceneClass);

            // onAttached is called before the engine switches to the scene, so the scene is set up
            // by the time it becomes current.
            baseScene.onAttached();
            // With touch-area binding, a touch area that receives ACTION_DOWN keeps getting the
            // move events of that gesture even after the finger leaves its bounds.
            baseScene.setTouchAreaBindingOnActionDownEnabled(true);
            baseScene.setTouchAreaBindingOnActionMoveEnabled(true);

            GameRegistry.getInstance().getEngine().setScene(baseScene);

            ResourcesManager.getInstance().unloadAtlases();

        } catch(Exception e) {
            Debug.e(e);
        }

    }

    /**
     * Returns the live map, so changes made by a caller affect every later key lookup.
     */
    public HashMap<Class, String> getContainersKeys() {
        return containersKeys;
    }

    public UserInterface getUi() {
        return ui;
    }

    /**
     * Static shortcut that builds the manager on first use; it returns null for scenes without a
     * key and for unregistered classes alike.
     */
    public static String getContainerKeyBySceneClass(Class sceneClass) {
        return getInstance().getContainersKeys().get(sceneClass);
    }
}
