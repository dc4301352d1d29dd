package com.solvetro.spymissions;

import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.solvetro.spymissions.managers.MergeManager;
import com.solvetro.spymissions.managers.MusicManager;
import com.solvetro.spymissions.managers.PreferencesManager;
import com.solvetro.spymissions.managers.ResourcesManager;
import com.solvetro.spymissions.managers.ScenesManager;
import com.solvetro.spymissions.loader.Loader;
import com.solvetro.spymissions.objects.ObjectsDAO;
import com.solvetro.spymissions.objects.ObjectsFactory;
import com.solvetro.spymissions.objects.Polygon;
import com.solvetro.spymissions.ui.Inventory;
import com.solvetro.spymissions.ui.UserInterface;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.andengine.audio.IAudioEntity;
import org.andengine.audio.music.Music;
import org.andengine.engine.camera.hud.HUD;
import org.andengine.entity.IEntity;
import org.andengine.entity.scene.Scene;
import org.andengine.entity.shape.RectangularShape;
import org.andengine.entity.sprite.Sprite;
import org.andengine.entity.sprite.TiledSprite;
import org.andengine.entity.text.Text;
import org.andengine.opengl.texture.region.ITextureRegion;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

/**
 * The device's part: starts MainActivity under Robolectric as Android would, feeds it touches and
 * keys in the game's 800x480 camera space, lets game time pass and reads what the screen holds.
 */
public class GameDriver {

    public final ActivityController<MainActivity> controller;
    public final MainActivity activity;
    private Intent lastIntent;

    private GameDriver(ActivityController<MainActivity> controller) {
        this.controller = controller;
        this.activity = controller.get();
    }

    /** A fresh process: the game's static state is dropped, then MainActivity is created,
     *  started, resumed and attached to its window. The stores on disk are kept. */
    public static GameDriver start() {
        resetStatics();
        return new GameDriver(Robolectric.buildActivity(MainActivity.class).setup());
    }

    /** Starts the game and lets it load, so the mansion screen shows. */
    public static GameDriver startLoaded() {
        GameDriver game = start();
        game.waitSeconds(1);
        return game;
    }

    /** A loaded start on the missions screen with mission n open: mission n - 1 is written as finished. */
    public static GameDriver startWithMissionOpen(int n) {
        GameDriver game = startLoaded();
        seed(GameConfig.GAME_PREFERENCES, "mission" + (n - 1) + ".status", 1);
        game.openMissions();
        return game;
    }

    /** The named store: GameConfig.GAME_PREFERENCES or "mission1" to "mission7". */
    public static PreferencesManager.Preferences store(String name) {
        return PreferencesManager.getInstance().getPreferences(name);
    }

    /**
     * Writes changes into the named store and saves it. A change is an item's class or name (the item put in the
     * inventory), "Key=value" (the key after the store's name) or a whole key followed by its value; a value is
     * a boolean or a whole number.
     */
    public static void seed(String name, Object... changes) {
        for (int i = 0; i < changes.length; i++) {
            String change = changes[i] instanceof Class ? ((Class<?>) changes[i]).getSimpleName() : (String) changes[i];
            Object value = i + 1 < changes.length ? changes[i + 1] : null;
            String[] kv = value instanceof Boolean || value instanceof Integer ? new String[] {change, "" + changes[++i]}
                    : (name + (change.contains("=") ? change : change + ".container.id=1")).split("=");
            if (kv[1].matches("true|false")) {
                store(name).setBoolean(kv[0], Boolean.valueOf(kv[1]));
            } else {
                store(name).setInteger(kv[0], Integer.valueOf(kv[1]));
            }
        }
        store(name).save();
    }

    private static void resetStatics() {
        try {
            for (Class<?> c : new Class<?>[] {GameRegistry.class, ObjectsDAO.class, PreferencesManager.class,
                    ScenesManager.class, ResourcesManager.class, MergeManager.class, Loader.class, MusicManager.class,
                    ObjectsFactory.class}) {
                setStatic(c, "instance", null);
            }
            setStatic(UserInterface.class, "inventory", null);
            setStatic(UserInterface.class, "adButton", null);
            GameConfig.setAdHiddenForTime(false);
            GameConfig.setAdLoaded(false);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    private static void setStatic(Class<?> c, String name, Object value) throws ReflectiveOperationException {
        Field field = c.getDeclaredField(name);
        field.setAccessible(true);
        field.set(null, value);
    }

    // ---------------------------------------------------------------- input

    public void tap(float x, float y) {
        touch(MotionEvent.ACTION_DOWN, x, y);
        touch(MotionEvent.ACTION_UP, x, y);
    }

    /** Taps a navigation button, "L", "R", "T" or "B" (back), or a point "x,y". */
    public void tap(String at) {
        String[] xy = (at.equals("L") ? "45,240" : at.equals("R") ? "755,240" : at.equals("T") ? "400,45"
                : at.equals("B") ? "755,435" : at).split(",");
        tap(Float.parseFloat(xy[0]), Float.parseFloat(xy[1]));
    }

    public void drag(float x1, float y1, float x2, float y2) {
        touch(MotionEvent.ACTION_DOWN, x1, y1);
        for (int i = 1; i <= 4; i++) {
            touch(MotionEvent.ACTION_MOVE, x1 + (x2 - x1) * i / 4, y1 + (y2 - y1) * i / 4);
        }
        touch(MotionEvent.ACTION_UP, x2, y2);
    }

    private void touch(int action, float x, float y) {
        View view = activity.findViewById(R.id.xmllayoutRenderSurfaceView);
        long now = SystemClock.uptimeMillis();
        MotionEvent event = MotionEvent.obtain(now, now, action, x * view.getWidth() / GameConfig.CAMERA_WIDTH,
                y * view.getHeight() / GameConfig.CAMERA_HEIGHT, 0);
        view.dispatchTouchEvent(event);
        event.recycle();
        idle();
    }

    public void back() {
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        idle();
    }

    /** Game time: the engine ticks on the main looper, so its clock is the looper's. */
    public void waitSeconds(float seconds) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(Math.round(seconds * 1000)));
    }

    private void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    public void pressDialogButton(String label) {
        Dialog dialog = dialog();
        if (dialog == null) {
            throw new IllegalStateException("no dialog open");
        }
        for (View view : views(dialog.getWindow().getDecorView())) {
            if (view instanceof Button && view.isShown() && label.contentEquals(((Button) view).getText())) {
                view.performClick();
                idle();
                return;
            }
        }
        throw new IllegalStateException("no button " + label);
    }

    // ---------------------------------------------------------------- the player's usual ways

    /** From the mansion screen through the main menu to the missions screen. */
    public void openMissions() {
        tap(50, 420);
        tap(120, 305);
    }

    /** Selects mission n's row on the missions screen; rows 6 and 7 need the list dragged up. */
    public void selectMission(int n) {
        float y = 20 + (n - 1) * 90 + 45;
        if (n > 5) {
            drag(150, 400, 150, 220);
            waitSeconds(0.5f);
            y -= 180;
        }
        tap(165, y);
    }

    /** On the missions screen: mission n's New Game, answered Yes. */
    public void newGame(int n) {
        selectMission(n);
        tap(685, 418);
        pressDialogButton("Yes");
    }

    /** On the missions screen: mission n's Continue. */
    public void continueGame(int n) {
        selectMission(n);
        tap(460, 418);
    }

    /** On the missions screen: mission n's store changed as seed() takes the changes, then mission n's Continue. */
    public void continueWith(int n, Object... changes) {
        seed("mission" + n, changes);
        continueGame(n);
    }

    /** Taps the inventory bar, which slides the item strip in or out, and lets the slide end. */
    public void toggleInventory() {
        tap(50, 430);
        waitSeconds(0.5f);
    }

    /**
     * Opens the strip, taps the item's cell and closes the strip; the item must then be selected. A tap on an
     * item within 500 ms of the last is a double tap, which opens the item's info panel too: that is closed.
     */
    public void select(Class<?> item) {
        toggleInventory();
        float[] at = cellOf(item);
        tap(at[0], at[1]);
        closeInfo();
        toggleInventory();
        if (selected() != item) {
            throw new IllegalStateException(item.getSimpleName() + " not selected");
        }
    }

    /** Selects the item, then taps x, y with it. */
    public void use(Class<?> item, float x, float y) {
        select(item);
        tap(x, y);
    }

    /** In the open strip, drags the item's cell onto the target's. */
    public void dragOnto(Class<?> item, Class<?> target) {
        float[] from = cellOf(item), to = cellOf(target);
        drag(from[0], from[1], to[0], to[1]);
    }

    /**
     * Opens the strip, drags the first item onto the second, closes the info panel of what they made, then the
     * strip; returns that panel, or null where they made nothing.
     */
    public Scene merge(Class<?> first, Class<?> second) {
        toggleInventory();
        dragOnto(first, second);
        Scene info = hudChild();
        closeInfo();
        toggleInventory();
        return info;
    }

    /** Taps the object at x, y: the item must join the inventory and show its info panel, which is closed. */
    public void take(float x, float y, Class<?> item) {
        tap(x, y);
        if (!inventory().contains(item) || hudChild() == null) {
            throw new IllegalStateException(item.getSimpleName() + " not taken");
        }
        closeInfo();
    }

    /** Taps the close button of the info panel, if one shows; the panel must then be gone. */
    public void closeInfo() {
        if (hudChild() != null) {
            tap(650, 60);
        }
        if (hudChild() != null) {
            throw new IllegalStateException("the info panel stays open");
        }
    }

    // ---------------------------------------------------------------- what the screen holds

    public Scene scene() {
        return activity.getEngine().getScene();
    }

    public HUD hud() {
        return activity.getEngine().getCamera().getHUD();
    }

    public Scene hudChild() {
        return hud() == null ? null : hud().getChildScene();
    }

    /** The texts of the scene, its child scenes, the HUD and its child, leaving out the message. */
    public List<String> texts() {
        List<String> texts = new ArrayList<String>();
        for (IEntity entity : shown(hud() instanceof UserInterface ? ((UserInterface) hud()).getMessage() : null)) {
            if (entity instanceof Text) {
                float[] at = entity.convertLocalToSceneCoordinates(0, 0);
                texts.add(Math.round(at[0]) + "," + Math.round(at[1]) + " \"" + ((Text) entity).getText()
                        + (((Text) entity).getAlpha() < 1 ? "\" dimmed" : "\""));
            }
        }
        return texts;
    }

    /** The visible entities of the scene, its child scenes, the HUD and its child, in draw order, leaving out skip. */
    private List<IEntity> shown(IEntity skip) {
        List<IEntity> shown = new ArrayList<IEntity>();
        collectShown(scene(), skip, shown);
        collectShown(hud(), skip, shown);
        return shown;
    }

    private void collectShown(IEntity entity, IEntity skip, List<IEntity> shown) {
        if (entity == null || !entity.isVisible() || entity == skip) {
            return;
        }
        shown.add(entity);
        for (int i = 0; i < entity.getChildCount(); i++) {
            collectShown(entity.getChildByIndex(i), skip, shown);
        }
        if (entity instanceof Scene) {
            collectShown(((Scene) entity).getChildScene(), skip, shown);
        }
    }

    /** The message shown on the HUD, or null. */
    public String message() {
        if (!(hud() instanceof UserInterface) || ((UserInterface) hud()).getMessage() == null) {
            return null;
        }
        IEntity message = ((UserInterface) hud()).getMessage();
        for (int i = 0; i < message.getChildCount(); i++) {
            if (message.getChildByIndex(i) instanceof Text) {
                return ((Text) message.getChildByIndex(i)).getText().toString();
            }
        }
        return null;
    }

    /** Whether the message is one of the scene's random "nothing here" messages. */
    public boolean randomMessage() {
        for (int id : new int[] {R.string.scene_random_msg1, R.string.scene_random_msg2, R.string.scene_random_msg3,
                R.string.scene_random_msg4, R.string.scene_random_msg5}) {
            if (text(id).equals(message())) {
                return true;
            }
        }
        return false;
    }

    /** The classes of the items in the inventory strip, in cell order. */
    public List<Class<?>> inventory() {
        List<Class<?>> items = new ArrayList<Class<?>>();
        Inventory inventory = hud() instanceof UserInterface ? ((UserInterface) hud()).getInventory() : null;
        if (inventory != null) {
            for (Object item : (Object[]) field(inventory, "cells")) {
                if (item != null) {
                    items.add(item.getClass());
                }
            }
        }
        return items;
    }

    /** The scene point at the middle of the item's cell in the inventory strip. */
    public float[] cellOf(Class<?> item) {
        IEntity strip = ((UserInterface) hud()).getInventory().getChildByIndex(0);
        for (int i = 0; i < strip.getChildCount(); i++) {
            if (strip.getChildByIndex(i).getClass() == item) {
                return strip.getChildByIndex(i).convertLocalToSceneCoordinates(32, 32);
            }
        }
        throw new IllegalStateException("no " + item.getSimpleName() + " in " + inventory());
    }

    public Class<?> selected() {
        return UserInterface.getActiveInventoryItem();
    }

    /** Whether the scene holds an object of exactly this class. */
    public boolean inScene(Class<?> object) {
        for (int i = 0; i < scene().getChildCount(); i++) {
            if (scene().getChildByIndex(i).getClass() == object) {
                return true;
            }
        }
        return false;
    }

    /** The scene's sprite drawn with the named region, or null. */
    public Sprite sprite(String region) {
        for (int i = 0; i < scene().getChildCount(); i++) {
            IEntity child = scene().getChildByIndex(i);
            if (child instanceof Sprite
                    && ((Sprite) child).getTextureRegion() == ResourcesManager.getInstance().getRegion(region)) {
                return (Sprite) child;
            }
        }
        return null;
    }

    public String text(int id) {
        return activity.getString(id);
    }

    /** The dialog showing now, or null. */
    public Dialog dialog() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        return dialog != null && dialog.isShowing() ? dialog : null;
    }

    /** The last intent the game started since the start. */
    public Intent lastIntent() {
        Intent next;
        while ((next = shadowOf(activity).getNextStartedActivity()) != null) {
            lastIntent = next;
        }
        return lastIntent;
    }

    /** The names of the music tracks playing now. */
    public List<String> musicPlaying() {
        List<String> names = new ArrayList<String>();
        for (Map.Entry<String, IAudioEntity> entry
                : ((Map<String, IAudioEntity>) field(ResourcesManager.getInstance(), "audios")).entrySet()) {
            if (entry.getValue() instanceof Music && ((Music) entry.getValue()).isPlaying()) {
                names.add(entry.getKey());
            }
        }
        return names;
    }

    /**
     * The visible shapes of the scene, its child scenes, the HUD and its child, one line each with its top-left
     * point and size: a sprite by its region's name in the media xml (and its tile where it is tiled), another
     * shape without text by its class, an invisible hit area by its class and bounding box.
     */
    public List<String> shapes() {
        Map<ITextureRegion, String> names = new HashMap<ITextureRegion, String>();
        for (Map.Entry<String, ITextureRegion> entry
                : ((Map<String, ITextureRegion>) field(ResourcesManager.getInstance(), "regions")).entrySet()) {
            names.merge(entry.getValue(), entry.getKey(), (a, b) -> a.compareTo(b) < 0 ? a : b);
        }
        List<String> shapes = new ArrayList<String>();
        for (IEntity entity : shown(null)) {
            Class<?> type = entity.getClass();
            while (type.isAnonymousClass()) {
                type = type.getSuperclass();
            }
            if (entity instanceof Polygon) {
                float[] vertices = ((Polygon) entity).getVertexBufferObject().getBufferData();
                float left = Float.MAX_VALUE, top = Float.MAX_VALUE, right = -Float.MAX_VALUE, bottom = -Float.MAX_VALUE;
                for (int i = 0; i + 1 < vertices.length; i += 3) {
                    left = Math.min(left, vertices[i]);
                    top = Math.min(top, vertices[i + 1]);
                    right = Math.max(right, vertices[i]);
                    bottom = Math.max(bottom, vertices[i + 1]);
                }
                shapes.add("area " + type.getSimpleName() + " " + Math.round(left) + "," + Math.round(top) + " "
                        + Math.round(right - left) + "x" + Math.round(bottom - top));
            } else if (entity instanceof RectangularShape && !(entity instanceof Text)) {
                RectangularShape shape = (RectangularShape) entity;
                float[] at = shape.convertLocalToSceneCoordinates(0, 0);
                String name = shape instanceof Sprite ? names.get(((Sprite) shape).getTextureRegion()) : null;
                shapes.add((name == null ? "shape " + type.getSimpleName() : "sprite " + name) + " "
                        + Math.round(at[0]) + "," + Math.round(at[1]) + " " + Math.round(shape.getWidth()) + "x"
                        + Math.round(shape.getHeight())
                        + (shape instanceof TiledSprite ? " tile " + ((TiledSprite) shape).getCurrentTileIndex() : ""));
            }
        }
        return shapes;
    }

    private static Object field(Object owner, String name) {
        try {
            Field field = owner.getClass().getDeclaredField(name);
            field.setAccessible(true);
            return field.get(owner);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    public String screen() {
        StringBuilder out = new StringBuilder();
        out.append("scene ").append(scene() == null ? "none" : scene().getClass().getSimpleName()).append('\n');
        if (hudChild() != null) {
            out.append("hud child ").append(hudChild().getClass().getSimpleName()).append('\n');
        }
        for (String text : texts()) {
            out.append("text ").append(text).append('\n');
        }
        if (message() != null) {
            out.append("message \"").append(message()).append("\"\n");
        }
        if (hud() instanceof UserInterface) {
            out.append("inventory");
            for (Class<?> item : inventory()) {
                out.append(' ').append(item.getSimpleName());
            }
            Inventory inventory = ((UserInterface) hud()).getInventory();
            // The HUD is set before its inventory exists, while the game loads.
            Class<?> selected = inventory == null ? null : inventory.getSelectedItem();
            out.append(selected == null ? "" : "; selected " + selected.getSimpleName()).append('\n');
        }
        View adView = activity.findViewById(R.id.adView);
        out.append("ad ").append(adView.getVisibility() == View.VISIBLE ? "shown" : "hidden")
                .append(UserInterface.adButton != null && UserInterface.adButton.isVisible() ? ", button shown" : "")
                .append('\n');
        Dialog dialog = dialog();
        if (dialog != null) {
            out.append("dialog");
            for (View view : views(dialog.getWindow().getDecorView())) {
                if (view instanceof TextView && view.isShown() && ((TextView) view).getText().length() > 0) {
                    out.append(view instanceof Button ? " [" : " \"").append(((TextView) view).getText())
                            .append(view instanceof Button ? "]" : "\"");
                }
            }
            out.append('\n');
        }
        if (lastIntent() != null) {
            out.append("intent ").append(lastIntent().getAction()).append(' ').append(lastIntent().getData()).append('\n');
        }
        out.append("music").append(musicPlaying().isEmpty() ? " none" : "");
        for (String name : musicPlaying()) {
            out.append(' ').append(name);
        }
        return out.append('\n').toString();
    }

    private static List<View> views(View root) {
        List<View> views = new ArrayList<View>();
        views.add(root);
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                views.addAll(views(((ViewGroup) root).getChildAt(i)));
            }
        }
        return views;
    }
}
