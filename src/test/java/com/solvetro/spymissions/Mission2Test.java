package com.solvetro.spymissions;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.solvetro.spymissions.managers.PreferencesManager;
import com.solvetro.spymissions.managers.ResourcesManager;
import com.solvetro.spymissions.objects.mission2.*;
import com.solvetro.spymissions.scenes.list.MainMenuScene;
import com.solvetro.spymissions.scenes.list.mission2.*;
import com.solvetro.spymissions.ui.UserInterface;

import java.lang.reflect.Field;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.andengine.entity.IEntity;
import org.andengine.entity.scene.Scene;
import org.andengine.entity.scene.background.SpriteBackground;
import org.andengine.entity.sprite.Sprite;
import org.andengine.opengl.texture.region.ITextureRegion;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class Mission2Test {

    private static final float[] LEFT = {45, 240}, RIGHT = {755, 240}, BACK = {755, 435};
    /** Scene1 to Scene12, Scene12 to Scene23 (through the top strip) and Scene23 to the open door's Scene26. */
    private static final String TO12 = "450,270:2 400,240:3 500,300:12", TO26 = TO12 + " 240,40:23 L:26";
    private GameDriver game;

    private static PreferencesManager.Preferences store() {
        return PreferencesManager.getInstance().getPreferences("mission2");
    }

    private String text(int id) {
        return game.activity.getString(id);
    }

    /** Continue after a change to the seed: a class goes to the inventory, a key is followed by its value. */
    private void continueWith(Object... changes) {
        game = GameDriver.startLoaded();
        for (int i = 0; i < changes.length; i++) {
            if (changes[i] instanceof Class) {
                store().setInteger("mission2" + ((Class<?>) changes[i]).getSimpleName() + ".container.id", 1);
            } else if (changes[i + 1] instanceof Boolean) {
                store().setBoolean((String) changes[i], (Boolean) changes[++i]);
            } else {
                store().setInteger((String) changes[i], (Integer) changes[++i]);
            }
        }
        store().save();
        game.openMissions();
        game.continueGame(2);
        assertEquals(Scene36.class, game.scene().getClass());
        skipDiary();
    }

    /** Leaves Scene36 for Scene1 and lets the inventory strip slide out of sight. */
    private void skipDiary() {
        game.tap(400, 240);
        assertEquals(Scene1.class, game.scene().getClass());
        game.waitSeconds(0.5f);
    }

    /** Steps "X,Y:K" (a tap) or "L:K", "R:K", "B:K" (a navigation button), each ending in SceneK with its background. */
    private void walk(String route) {
        for (String step : route.split(" ")) {
            String[] p = step.split("[:,]");
            float[] at = p[0].equals("L") ? LEFT : p[0].equals("R") ? RIGHT : p[0].equals("B") ? BACK
                    : new float[] {Float.parseFloat(p[0]), Float.parseFloat(p[1])};
            game.tap(at[0], at[1]);
            String scene = "Scene" + p[p.length - 1];
            assertEquals(step, scene, game.scene().getClass().getSimpleName());
            assertTrue(step, shows("mission2" + scene + "Background"));
        }
    }

    /** Whether the scene's background or one of its sprites is the named region. */
    private boolean shows(String name) {
        ITextureRegion region = ResourcesManager.getInstance().getRegion(name);
        Scene scene = game.scene();
        try {
            Field field = Scene.class.getDeclaredField("mBackground");
            field.setAccessible(true);
            Object background = field.get(scene);
            if (background instanceof SpriteBackground) {
                field = SpriteBackground.class.getDeclaredField("mSprite");
                field.setAccessible(true);
                if (((Sprite) field.get(background)).getTextureRegion() == region) {
                    return true;
                }
            }
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        for (int i = 0; i < scene.getChildCount(); i++) {
            if (scene.getChildByIndex(i) instanceof Sprite && ((Sprite) scene.getChildByIndex(i)).getTextureRegion() == region) {
                return true;
            }
        }
        return false;
    }

    private boolean has(Class<?> object) {
        for (int i = 0; i < game.scene().getChildCount(); i++) {
            if (game.scene().getChildByIndex(i).getClass() == object) {
                return true;
            }
        }
        return false;
    }

    /** Picks up what lies at x, y and closes its info panel. */
    private void take(float x, float y, Class<?> item) {
        game.tap(x, y);
        assertTrue(game.inventory().contains(item));
        assertNotNull(game.hudChild());
        closeInfo();
    }

    private void closeInfo() {
        game.tap(650, 60);
        assertNull(game.hudChild());
    }

    private void toggleInventory() {
        game.tap(50, 430);
        game.waitSeconds(0.5f);
    }

    /** The centre of the item's cell in the open inventory strip. */
    private float[] cell(Class<?> item) {
        IEntity strip = ((UserInterface) game.hud()).getInventory().getChildByIndex(0);
        for (int i = 0; i < strip.getChildCount(); i++) {
            Sprite sprite = (Sprite) strip.getChildByIndex(i);
            if (sprite.getClass() == item) {
                return sprite.convertLocalToSceneCoordinates(sprite.getWidth() / 2, sprite.getHeight() / 2);
            }
        }
        throw new AssertionError(item + " is not in the inventory");
    }

    /** Selects the item in the inventory, closes the strip and taps x, y. */
    private void use(Class<?> item, float x, float y) {
        toggleInventory();
        float[] at = cell(item);
        game.tap(at[0], at[1]);
        // A second selection within half a second of wall-clock time counts as a double click
        // and also opens the item's info.
        if (game.hudChild() != null) {
            closeInfo();
        }
        assertEquals(item, game.selected());
        toggleInventory();
        game.tap(x, y);
    }

    /** Drags one item onto another in the inventory; a product's info panel is closed. */
    private void merge(Class<?> first, Class<?> second, Class<?> product) {
        toggleInventory();
        float[] from = cell(first), to = cell(second);
        game.drag(from[0], from[1], to[0], to[1]);
        if (product == null) {
            assertEquals(text(R.string.inventory_msg1), game.message());
            assertTrue(game.inventory().containsAll(Arrays.asList(first, second)));
        } else {
            assertTrue(game.inventory().contains(product));
            assertFalse(game.inventory().contains(first) || game.inventory().contains(second));
            assertEquals(0, (int) store().getInteger("mission2" + first.getSimpleName() + ".container.id"));
            assertEquals(1, (int) store().getInteger("mission2" + product.getSimpleName() + ".container.id"));
            closeInfo();
        }
        toggleInventory();
    }

    private void keypad(String digits) {
        for (char d : digits.toCharArray()) {
            int i = d == '0' ? 9 : d - '1';
            game.tap(new float[] {89, 216, 344, 471, 599}[i % 5], i < 5 ? 294 : 400);
        }
    }

    /** Drags each chemical onto the jerrycan standing in Scene32. */
    private void mix(String... symbols) {
        List<String> order = Arrays.asList("Pa", "Sn", "Cu", "W", "Pu");
        float[][] at = {{744, 355}, {574, 79}, {343, 100}, {475, 374}, {646, 382}};
        for (String symbol : symbols) {
            float[] from = at[order.indexOf(symbol)];
            game.drag(from[0], from[1], 183, 336);
        }
    }

    private boolean randomMessage() {
        for (int id : new int[] {R.string.scene_random_msg1, R.string.scene_random_msg2, R.string.scene_random_msg3,
                R.string.scene_random_msg4, R.string.scene_random_msg5}) {
            if (text(id).equals(game.message())) {
                return true;
            }
        }
        return false;
    }

    // ---------------------------------------------------------------- jobs

    @Test
    public void newGameAsksThenStartsReseededAndContinueKeepsTheProgress() {
        game = GameDriver.startLoaded();
        store().setBoolean("mission2.isBombPlaced", true);
        store().setInteger("mission2Soldier.status", 1);
        store().save();
        game.openMissions();
        game.selectMission(2);
        game.tap(685, 418);
        assertNotNull(game.dialog());
        game.pressDialogButton("Yes");
        assertEquals(Scene36.class, game.scene().getClass());
        assertTrue(shows("mission2Scene36Background"));
        assertNull(game.hud());
        assertFalse(store().getBoolean("mission2.isBombPlaced"));
        assertEquals(0, (int) store().getInteger("mission2Soldier.status"));
        assertEquals(Collections.singletonList("mission2Music"), game.musicPlaying());

        skipDiary();
        walk("450,270:2 400,240:3 R:7 260,280:8 500,240:9");
        take(420, 250, Rag.class);
        game.waitSeconds(5.5f);

        continueWith();
        assertEquals(Collections.singletonList(Rag.class), game.inventory());
        walk("450,270:2 400,240:3 R:7 260,280:8");
        assertFalse(shows("mission2RagScene8"));
        walk("500,240:9");
        assertFalse(has(Rag.class));
    }

    @Test
    public void everySceneOpensWithItsBackgroundAndObjectsAndEveryExitLeadsWhereTheCodeSays() {
        continueWith("mission2Soldier.status", 1, "mission2Car.isLocked", false, "mission2Box.isLocked", false);
        walk("450,270:2 B:1 450,270:2");
        assertTrue(shows("mission2SoldierSleepScene2"));
        walk("400,240:3 B:2 400,240:3");
        assertTrue(shows("mission2SoldierSleepScene3"));
        walk("L:4 380,290:5 470,300:6");
        assertTrue(has(Cigarettes.class));
        walk("B:5 B:4 R:3 R:7 120,260:33");
        assertTrue(has(Chloroform.class));
        walk("B:7 260,280:8");
        assertTrue(shows("mission2RagScene8"));
        walk("500,240:9");
        assertTrue(has(Rag.class));
        walk("L:10 420,200:11");
        assertTrue(has(Pliers.class) && has(Lighter.class));
        walk("B:10 R:9 B:8 B:7 L:3 500,300:12");
        assertTrue(shows("mission2SoldierSleepScene12"));
        walk("B:3 500,300:12 L:15 L:13 B:12 L:15 L:13 396,186:14");
        assertTrue(has(CarKey.class) && has(MedicalRecords.class));
        walk("B:13 R:15 320,300:16 400,320:17");
        assertTrue(has(AK47.class));
        walk("B:16 B:15 500,330:18 420,300:19");
        assertTrue(has(Jerrycan.class));
        walk("B:18 B:15 R:12 680,50:20 R:21 60,280:22");
        assertTrue(has(Wire.class));
        walk("B:21 B:20 L:23 160,300:24 B:23 R:20 B:12 240,40:23 L:25 390,250:34 B:25 B:23");
        store().setBoolean("mission2Door.isLocked", false);
        walk("B:12 240,40:23 L:26");
        assertTrue(shows("mission2TimerScene26"));
        walk("390,200:27");
        assertTrue(has(Timer.class));
        walk("650,300:28 400,250:29");
        assertTrue(has(C4.class) && has(Folder.class));
        walk("B:28 B:27 L:30");
        assertTrue(shows("mission2DocsScene30"));
        walk("650,380:31");
        assertTrue(has(Docs.class));
        walk("L:32 R:31 B:30 170,250:32 B:30 R:27 B:26 B:23");
    }

    @Test
    public void theMissionPlaysFromNewGameToTheExplosionAndBackToTheMainMenu() {
        game = GameDriver.startLoaded();
        game.openMissions();
        game.newGame(2);
        skipDiary();
        walk("450,270:2 400,240:3 R:7 260,280:8 500,240:9");
        take(420, 250, Rag.class);
        walk("L:10 420,200:11");
        take(290, 220, Pliers.class);
        walk("B:10 R:9 B:8 B:7 120,260:33");
        take(395, 240, Chloroform.class);
        merge(Rag.class, Chloroform.class, WetRag.class);
        walk("B:7 L:3 500,300:12");
        use(WetRag.class, 400, 150);
        assertTrue(shows("mission2SoldierSleepScene12"));
        take(400, 350, BoxKey.class);
        take(310, 330, Dogtag.class);
        walk("L:15 L:13 396,186:14");
        take(280, 255, CarKey.class);
        walk("B:13 R:15 320,300:16");
        use(CarKey.class, 400, 320);
        walk("400,320:17");
        take(350, 230, AK47.class);
        walk("B:16 B:15 500,330:18 420,300:19");
        take(400, 215, Jerrycan.class);
        walk("B:18 B:15 R:12 680,50:20 R:21 60,280:22");
        use(Pliers.class, 375, 215);
        closeInfo();
        assertTrue(game.inventory().contains(Wire.class));
        walk("B:21 B:20 L:23 L:25 390,250:34");
        keypad("99722472");
        assertEquals(Scene26.class, game.scene().getClass());
        walk("390,200:27");
        take(325, 220, Timer.class);
        walk("650,300:28");
        use(BoxKey.class, 400, 250);
        walk("400,250:29");
        take(295, 245, C4.class);
        walk("B:28 B:27 L:30 650,380:31");
        use(AK47.class, 390, 225);
        game.waitSeconds(2.5f);
        assertTrue(game.inventory().contains(Docs.class));
        walk("L:32");
        use(Jerrycan.class, 200, 300);
        mix("Pa", "Sn", "Cu", "W", "Pu");
        closeInfo();
        merge(C4.class, Timer.class, ArmedC4.class);
        merge(ArmedC4.class, ChemicalJerrycan.class, ArmedJerrycan.class);
        merge(ArmedJerrycan.class, Wire.class, Bomb.class);
        walk("B:30 R:27 B:26 B:23 160,300:24");
        use(Bomb.class, 200, 300);
        assertTrue(shows("mission2BombScene24"));
        assertEquals(text(R.string.mission2_bomb_placed), game.message());
        walk("B:23 B:12 B:3 B:2");
        assertTrue(shows("mission2BombScene2"));
        game.tap(BACK[0], BACK[1]);
        game.waitSeconds(0.1f);
        assertEquals(Scene35.class, game.scene().getClass());
        assertEquals(1, (int) PreferencesManager.getInstance().getPreferences(GameConfig.GAME_PREFERENCES)
                .getInteger("mission2.status"));
        game.tap(400, 240);
        assertEquals(MainMenuScene.class, game.scene().getClass());
    }

    // ---------------------------------------------------------------- rules

    @Test
    public void onlyTheWetRagPutsTheSoldierToSleepAndHisKeyAndTagComeOnce() {
        continueWith(Rag.class, Chloroform.class, Pliers.class);
        walk(TO12);
        assertFalse(shows("mission2SoldierSleepScene12"));
        use(Pliers.class, 400, 150);
        assertEquals(text(R.string.mission2_soldier_msg1), game.message());
        merge(Rag.class, Pliers.class, null);
        merge(Rag.class, Chloroform.class, WetRag.class);
        use(WetRag.class, 400, 150);
        assertEquals(1, (int) store().getInteger("mission2Soldier.status"));
        take(400, 350, BoxKey.class);
        take(310, 330, Dogtag.class);
        game.tap(400, 350);
        assertNull(game.hudChild());
        assertTrue(randomMessage());
        assertEquals(4, game.inventory().size());
    }

    @Test
    public void theCarAndTheBoxOpenOnlyWithTheirKeys() {
        continueWith(CarKey.class, BoxKey.class, "mission2Soldier.status", 1, "mission2Door.isLocked", false);
        walk(TO12 + " L:15 320,300:16");
        use(BoxKey.class, 400, 320);
        assertEquals(text(R.string.mission2_car_msg1), game.message());
        assertEquals(Scene16.class, game.scene().getClass());
        use(CarKey.class, 400, 320);
        assertEquals(text(R.string.mission2_car_msg2), game.message());
        assertFalse(store().getBoolean("mission2Car.isLocked"));
        walk("400,320:17 B:16 B:15 500,330:18 420,300:19 B:18 B:15 R:12 240,40:23 L:26 390,200:27 650,300:28");
        use(CarKey.class, 400, 250);
        assertEquals(text(R.string.mission2_box_msg1), game.message());
        use(BoxKey.class, 400, 250);
        assertEquals(text(R.string.mission2_box_msg2), game.message());
        walk("400,250:29");
    }

    @Test
    public void theDoorOpensOnlyOnItsCode() {
        continueWith("mission2Soldier.status", 1);
        walk(TO12 + " 240,40:23 L:25 390,250:34");
        keypad("9972247");
        assertTrue(game.texts().contains("30,35 \"9972247\""));
        keypad("1");
        assertTrue(game.texts().contains("30,35 \"\""));
        assertTrue(store().getBoolean("mission2Door.isLocked"));
        keypad("99722472");
        assertEquals(Scene26.class, game.scene().getClass());
        assertFalse(store().getBoolean("mission2Door.isLocked"));
    }

    @Test
    public void theDocsComeOnlyUnderTheAK47() {
        continueWith(AK47.class, Pliers.class, "mission2Soldier.status", 1, "mission2Door.isLocked", false);
        walk(TO26 + " 390,200:27 L:30 650,380:31");
        use(Pliers.class, 390, 225);
        assertEquals(text(R.string.mission2_docs_msg1), game.message());
        use(AK47.class, 390, 225);
        assertNotNull(game.hudChild());
        game.waitSeconds(2.5f);
        assertEquals(Scene31.class, game.scene().getClass());
        assertNull(game.hudChild());
        assertTrue(game.inventory().contains(Docs.class));
        assertFalse(has(Docs.class));
        walk("B:30");
        assertFalse(shows("mission2DocsScene30"));
    }

    @Test
    public void theJerrycanTakesOnlyItsChemicalsInTheirOrder() {
        continueWith(Jerrycan.class, Pliers.class, "mission2Soldier.status", 1, "mission2Door.isLocked", false);
        walk(TO26 + " 390,200:27 L:30 170,250:32");
        use(Pliers.class, 200, 300);
        assertFalse(store().getBoolean("mission2Jerrycan.isOnChemicalScene"));
        use(Jerrycan.class, 200, 300);
        assertTrue(shows("mission2JerrycanScene32"));
        assertFalse(game.inventory().contains(Jerrycan.class));
        mix("Sn", "Pa", "Cu", "W", "Pu");
        assertEquals(text(R.string.mission2_jerrycan_msg1), game.message());
        assertFalse(game.inventory().contains(ChemicalJerrycan.class));
        mix("Pa", "Sn", "Cu", "W", "Pu");
        assertTrue(game.inventory().contains(ChemicalJerrycan.class));
        assertFalse(store().getBoolean("mission2Jerrycan.isOnChemicalScene"));
    }

    @Test
    public void theWireIsCutOnlyWithThePliers() {
        continueWith(AK47.class, Pliers.class, "mission2Soldier.status", 1);
        walk(TO12 + " 680,50:20 R:21 60,280:22");
        use(AK47.class, 375, 215);
        assertEquals(text(R.string.mission2_wire_msg1), game.message());
        assertTrue(has(Wire.class));
        use(Pliers.class, 375, 215);
        assertTrue(game.inventory().contains(Wire.class));
        assertFalse(has(Wire.class));
    }

    @Test
    public void theBombIsBuiltInOrderAndPlacedOnlyLowLeftInScene24() {
        continueWith(C4.class, Timer.class, ChemicalJerrycan.class, Wire.class, "mission2Soldier.status", 1);
        merge(C4.class, ChemicalJerrycan.class, null);
        merge(C4.class, Timer.class, ArmedC4.class);
        merge(ArmedC4.class, ChemicalJerrycan.class, ArmedJerrycan.class);
        merge(ArmedJerrycan.class, Wire.class, Bomb.class);
        walk(TO12 + " 240,40:23 160,300:24");
        use(Bomb.class, 600, 150);
        assertFalse(store().getBoolean("mission2.isBombPlaced"));
        use(Bomb.class, 200, 300);
        assertTrue(store().getBoolean("mission2.isBombPlaced"));
        assertEquals(Collections.emptyList(), game.inventory());
    }
}
