/*
 * Drives mission 2 under Robolectric through a GameDriver, starting it by New Game or by Continue
 * after seeding inventory classes and store keys. Routes in "X,Y:K" form tap and then check, by
 * identity of texture region, that SceneK shows its background. Puzzle tests try a wrong item,
 * code or order first and then the right one. They assert messages, the inventory and store keys
 * built from "mission2" and a class simple name. The shows helper reads the scene's private
 * background by reflection and falls back to the driver's sprite lookup.
 */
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

import java.lang.reflect.Field;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.andengine.entity.scene.Scene;
import org.andengine.entity.scene.background.SpriteBackground;
import org.andengine.entity.sprite.Sprite;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class Mission2Test {

    /** Scene1 to Scene12, Scene12 to Scene23 (through the top strip) and Scene23 to the open door's Scene26. */
    private static final String TO12 = "450,270:2 400,240:3 500,300:12", TO26 = TO12 + " 240,40:23 L:26";
    /**
     * The driver of the most recent start; continueWith and every test assign a new one.
     */
    private GameDriver game;

    private static PreferencesManager.Preferences store() {
        return GameDriver.store("mission2");
    }

    /** Continue after a change to the seed: a class goes to the inventory, a key is followed by its value. */
    private void continueWith(Object... changes) {
        // Continue in this mission always opens on the diary Scene36, which is left at once for
        // Scene1.
        game = GameDriver.startLoaded();
        game.openMissions();
        game.continueWith(2, changes);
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
        // "400,240:3" taps 400,240 and then expects Scene3 showing the region
        // "mission2Scene3Background". A step without ":" fails on the missing index.
        for (String step : route.split(" ")) {
            String[] p = step.split(":");
            game.tap(p[0]);
            String scene = "Scene" + p[1];
            assertEquals(step, scene, game.scene().getClass().getSimpleName());
            assertTrue(step, shows("mission2" + scene + "Background"));
        }
    }

    /** Whether the scene's background or one of its sprites is the named region. */
    private boolean shows(String name) {
        // The background's sprite is reached through the private mBackground and mSprite fields. A
        // match must be the very region object ResourcesManager holds for the name.
        try {
            Field field = Scene.class.getDeclaredField("mBackground");
            field.setAccessible(true);
            Object background = field.get(game.scene());
            if (background instanceof SpriteBackground) {
                field = SpriteBackground.class.getDeclaredField("mSprite");
                field.setAccessible(true);
                if (((Sprite) field.get(background)).getTextureRegion()
                        == ResourcesManager.getInstance().getRegion(name)) {
                    return true;
                }
            }
        } catch (ReflectiveOperationException e) {
            // A missing or renamed field fails the test at once instead of reading as "not shown".
            throw new IllegalStateException(e);
        }
        // Any other background type, or a different region, falls back to a sprite in the scene
        // with that name.
        return game.sprite(name) != null;
    }

    /** Drags one item onto another in the inventory: a product takes their place, or nothing merges. */
    private void merge(Class<?> first, Class<?> second, Class<?> product) {
        // A null product means the pair has no recipe: the failure message shows and both items
        // stay.
        game.merge(first, second);
        if (product == null) {
            assertEquals(game.text(R.string.inventory_msg1), game.message());
            assertTrue(game.inventory().containsAll(Arrays.asList(first, second)));
        } else {
            assertTrue(game.inventory().contains(product));
            assertFalse(game.inventory().contains(first) || game.inventory().contains(second));
            // For Rag and Chloroform into WetRag, "mission2Rag.container.id" must read 0 and
            // "mission2WetRag.container.id" 1; the second part's key is not checked.
            assertEquals(0, (int) store().getInteger("mission2" + first.getSimpleName() + ".container.id"));
            assertEquals(1, (int) store().getInteger("mission2" + product.getSimpleName() + ".container.id"));
        }
    }

    private void keypad(String digits) {
        for (char d : digits.toCharArray()) {
            // Digits 1 to 5 map to indexes 0 to 4 on the row at y 294. Digits 6 to 9 and then 0
            // map to indexes 5 to 9 on the row at y 400. For '7', i is 6, which taps 216,400.
            int i = d == '0' ? 9 : d - '1';
            game.tap(new float[] {89, 216, 344, 471, 599}[i % 5], i < 5 ? 294 : 400);
        }
    }

    /** Drags each chemical onto the jerrycan standing in Scene32. */
    private void mix(String... symbols) {
        // Each symbol is looked up in order to find its start point in at, then dragged to the
        // jerrycan at 183,336. An unknown symbol gives index -1 and throws.
        List<String> order = Arrays.asList("Pa", "Sn", "Cu", "W", "Pu");
        float[][] at = {{744, 355}, {574, 79}, {343, 100}, {475, 374}, {646, 382}};
        for (String symbol : symbols) {
            float[] from = at[order.indexOf(symbol)];
            game.drag(from[0], from[1], 183, 336);
        }
    }

    // ---------------------------------------------------------------- jobs

    @Test
    public void newGameAsksThenStartsReseededAndContinueKeepsTheProgress() {
        game = GameDriver.startLoaded();
        // Seeds progress before New Game so the checks below can show that New Game resets it.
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
        // The diary scene has no HUD, so no inventory is shown there.
        assertNull(game.hud());
        assertFalse(store().getBoolean("mission2.isBombPlaced"));
        assertEquals(0, (int) store().getInteger("mission2Soldier.status"));
        assertEquals(Collections.singletonList("mission2Music"), game.musicPlaying());

        skipDiary();
        walk("450,270:2 400,240:3 R:7 260,280:8 500,240:9");
        game.take(420, 250, Rag.class);
        // Waits before the restart; the Continue below must still find the rag in the inventory
        // and gone from Scenes 8 and 9.
        game.waitSeconds(5.5f);

        continueWith();
        assertEquals(Collections.singletonList(Rag.class), game.inventory());
        walk("450,270:2 400,240:3 R:7 260,280:8");
        assertFalse(shows("mission2RagScene8"));
        walk("500,240:9");
        assertFalse(game.inScene(Rag.class));
    }

    @Test
    public void everySceneOpensWithItsBackgroundAndObjectsAndEveryExitLeadsWhereTheCodeSays() {
        // Puts the soldier to sleep and unlocks the car and box, so that every exit in the route
        // is open.
        continueWith("mission2Soldier.status", 1, "mission2Car.isLocked", false, "mission2Box.isLocked", false);
        walk("450,270:2 B:1 450,270:2");
        assertTrue(shows("mission2SoldierSleepScene2"));
        walk("400,240:3 B:2 400,240:3");
        assertTrue(shows("mission2SoldierSleepScene3"));
        walk("L:4 380,290:5 470,300:6");
        assertTrue(game.inScene(Cigarettes.class));
        walk("B:5 B:4 R:3 R:7 120,260:33");
        assertTrue(game.inScene(Chloroform.class));
        walk("B:7 260,280:8");
        assertTrue(shows("mission2RagScene8"));
        walk("500,240:9");
        assertTrue(game.inScene(Rag.class));
        walk("L:10 420,200:11");
        assertTrue(game.inScene(Pliers.class) && game.inScene(Lighter.class));
        walk("B:10 R:9 B:8 B:7 L:3 500,300:12");
        assertTrue(shows("mission2SoldierSleepScene12"));
        walk("B:3 500,300:12 L:15 L:13 B:12 L:15 L:13 396,186:14");
        assertTrue(game.inScene(CarKey.class) && game.inScene(MedicalRecords.class));
        walk("B:13 R:15 320,300:16 400,320:17");
        assertTrue(game.inScene(AK47.class));
        walk("B:16 B:15 500,330:18 420,300:19");
        assertTrue(game.inScene(Jerrycan.class));
        walk("B:18 B:15 R:12 680,50:20 R:21 60,280:22");
        assertTrue(game.inScene(Wire.class));
        walk("B:21 B:20 L:23 160,300:24 B:23 R:20 B:12 240,40:23 L:25 390,250:34 B:25 B:23");
        // The store is changed in mid-test. The next entry into Scene23 shows that its L exit now
        // leads to Scene26 instead of Scene25.
        store().setBoolean("mission2Door.isLocked", false);
        walk("B:12 240,40:23 L:26");
        assertTrue(shows("mission2TimerScene26"));
        walk("390,200:27");
        assertTrue(game.inScene(Timer.class));
        walk("650,300:28 400,250:29");
        assertTrue(game.inScene(C4.class) && game.inScene(Folder.class));
        walk("B:28 B:27 L:30");
        assertTrue(shows("mission2DocsScene30"));
        walk("650,380:31");
        assertTrue(game.inScene(Docs.class));
        walk("L:32 R:31 B:30 170,250:32 B:30 R:27 B:26 B:23");
    }

    @Test
    public void theMissionPlaysFromNewGameToTheExplosionAndBackToTheMainMenu() {
        // Plays a fresh game to the explosion, using each item where the story needs it and in the
        // order the later merges require.
        game = GameDriver.startLoaded();
        game.openMissions();
        game.newGame(2);
        skipDiary();
        walk("450,270:2 400,240:3 R:7 260,280:8 500,240:9");
        game.take(420, 250, Rag.class);
        walk("L:10 420,200:11");
        game.take(290, 220, Pliers.class);
        walk("B:10 R:9 B:8 B:7 120,260:33");
        game.take(395, 240, Chloroform.class);
        merge(Rag.class, Chloroform.class, WetRag.class);
        walk("B:7 L:3 500,300:12");
        game.use(WetRag.class, 400, 150);
        assertTrue(shows("mission2SoldierSleepScene12"));
        game.take(400, 350, BoxKey.class);
        game.take(310, 330, Dogtag.class);
        walk("L:15 L:13 396,186:14");
        game.take(280, 255, CarKey.class);
        walk("B:13 R:15 320,300:16");
        game.use(CarKey.class, 400, 320);
        walk("400,320:17");
        game.take(350, 230, AK47.class);
        walk("B:16 B:15 500,330:18 420,300:19");
        game.take(400, 215, Jerrycan.class);
        walk("B:18 B:15 R:12 680,50:20 R:21 60,280:22");
        game.use(Pliers.class, 375, 215);
        // Cutting the wire opens an info view, which must be closed before the inventory check.
        game.closeInfo();
        assertTrue(game.inventory().contains(Wire.class));
        walk("B:21 B:20 L:23 L:25 390,250:34");
        // The right eight-digit code opens the door and moves straight to Scene26.
        keypad("99722472");
        assertEquals(Scene26.class, game.scene().getClass());
        walk("390,200:27");
        game.take(325, 220, Timer.class);
        walk("650,300:28");
        game.use(BoxKey.class, 400, 250);
        walk("400,250:29");
        game.take(295, 245, C4.class);
        walk("B:28 B:27 L:30 650,380:31");
        game.use(AK47.class, 390, 225);
        // Shooting the docs frees them only after a timed delay, so the test waits 2.5 seconds
        // before checking.
        game.waitSeconds(2.5f);
        assertTrue(game.inventory().contains(Docs.class));
        walk("L:32");
        game.use(Jerrycan.class, 200, 300);
        // The chemicals in this order fill the jerrycan, which returns to the inventory as
        // ChemicalJerrycan.
        mix("Pa", "Sn", "Cu", "W", "Pu");
        game.closeInfo();
        merge(C4.class, Timer.class, ArmedC4.class);
        merge(ArmedC4.class, ChemicalJerrycan.class, ArmedJerrycan.class);
        merge(ArmedJerrycan.class, Wire.class, Bomb.class);
        walk("B:30 R:27 B:26 B:23 160,300:24");
        game.use(Bomb.class, 200, 300);
        assertTrue(shows("mission2BombScene24"));
        assertEquals(game.text(R.string.mission2_bomb_placed), game.message());
        walk("B:23 B:12 B:3 B:2");
        assertTrue(shows("mission2BombScene2"));
        // Leaving Scene2 with the bomb placed leads, after a short delay, to the explosion Scene35
        // and stores status 1 for mission 2.
        game.tap("B");
        game.waitSeconds(0.1f);
        assertEquals(Scene35.class, game.scene().getClass());
        assertEquals(1, (int) GameDriver.store(GameConfig.GAME_PREFERENCES).getInteger("mission2.status"));
        game.tap(400, 240);
        assertEquals(MainMenuScene.class, game.scene().getClass());
    }

    // ---------------------------------------------------------------- rules

    @Test
    public void onlyTheWetRagPutsTheSoldierToSleepAndHisKeyAndTagComeOnce() {
        // Seeds the three items as classes alone, with no key and value pairs.
        continueWith(Rag.class, Chloroform.class, Pliers.class);
        walk(TO12);
        assertFalse(shows("mission2SoldierSleepScene12"));
        game.use(Pliers.class, 400, 150);
        assertEquals(game.text(R.string.mission2_soldier_msg1), game.message());
        // Rag with pliers has no recipe; the helper checks the failure message and that both items
        // stay.
        merge(Rag.class, Pliers.class, null);
        game.toggleInventory();
        // Two taps on the chloroform cell open its info view, which must close before the
        // inventory is toggled off.
        float[] chloroform = game.cellOf(Chloroform.class);
        game.tap(chloroform[0], chloroform[1]);
        game.tap(chloroform[0], chloroform[1]);
        assertNotNull(game.hudChild());
        game.closeInfo();
        game.toggleInventory();
        merge(Rag.class, Chloroform.class, WetRag.class);
        game.use(WetRag.class, 400, 150);
        assertEquals(1, (int) store().getInteger("mission2Soldier.status"));
        game.take(400, 350, BoxKey.class);
        game.take(310, 330, Dogtag.class);
        // After both pickups the same spot yields no info view, only a random message. That leaves
        // 4 items: Pliers, WetRag, BoxKey and Dogtag.
        game.tap(400, 350);
        assertNull(game.hudChild());
        assertTrue(game.randomMessage());
        assertEquals(4, game.inventory().size());
    }

    @Test
    public void theCarAndTheBoxOpenOnlyWithTheirKeys() {
        continueWith(CarKey.class, BoxKey.class, "mission2Soldier.status", 1, "mission2Door.isLocked", false);
        walk(TO12 + " L:15 320,300:16");
        // The wrong key shows the car's refusal and leaves the player in Scene16.
        game.use(BoxKey.class, 400, 320);
        assertEquals(game.text(R.string.mission2_car_msg1), game.message());
        assertEquals(Scene16.class, game.scene().getClass());
        game.use(CarKey.class, 400, 320);
        assertEquals(game.text(R.string.mission2_car_msg2), game.message());
        assertFalse(store().getBoolean("mission2Car.isLocked"));
        walk("400,320:17 B:16 B:15 500,330:18 420,300:19 B:18 B:15 R:12 240,40:23 L:26 390,200:27 650,300:28");
        // Likewise at the box in Scene28, where the car key is refused before the box key opens
        // it.
        game.use(CarKey.class, 400, 250);
        assertEquals(game.text(R.string.mission2_box_msg1), game.message());
        game.use(BoxKey.class, 400, 250);
        assertEquals(game.text(R.string.mission2_box_msg2), game.message());
        walk("400,250:29");
    }

    @Test
    public void theDoorOpensOnlyOnItsCode() {
        continueWith("mission2Soldier.status", 1);
        walk(TO12 + " 240,40:23 L:25 390,250:34");
        // Seven right digits show on the display as typed. A wrong eighth digit clears it and
        // leaves the door locked.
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
        // The pliers are refused. The AK47 opens a HUD view that closes by itself within 2.5
        // seconds, leaving the docs in the inventory and out of both scenes.
        game.use(Pliers.class, 390, 225);
        assertEquals(game.text(R.string.mission2_docs_msg1), game.message());
        game.use(AK47.class, 390, 225);
        assertNotNull(game.hudChild());
        game.waitSeconds(2.5f);
        assertEquals(Scene31.class, game.scene().getClass());
        assertNull(game.hudChild());
        assertTrue(game.inventory().contains(Docs.class));
        assertFalse(game.inScene(Docs.class));
        walk("B:30");
        assertFalse(shows("mission2DocsScene30"));
    }

    @Test
    public void theJerrycanTakesOnlyItsChemicalsInTheirOrder() {
        continueWith(Jerrycan.class, Pliers.class, "mission2Soldier.status", 1, "mission2Door.isLocked", false);
        walk(TO26 + " 390,200:27 L:30 170,250:32");
        // The pliers place nothing. The jerrycan moves from the inventory into Scene32 without a
        // random message.
        game.use(Pliers.class, 200, 300);
        assertFalse(store().getBoolean("mission2Jerrycan.isOnChemicalScene"));
        game.use(Jerrycan.class, 200, 300);
        assertTrue(shows("mission2JerrycanScene32"));
        assertFalse(game.randomMessage());
        assertFalse(game.inventory().contains(Jerrycan.class));
        // Swapping the first two chemicals fails with the jerrycan's message, and the right order
        // then hands back the filled jerrycan.
        mix("Sn", "Pa", "Cu", "W", "Pu");
        assertEquals(game.text(R.string.mission2_jerrycan_msg1), game.message());
        assertFalse(game.inventory().contains(ChemicalJerrycan.class));
        mix("Pa", "Sn", "Cu", "W", "Pu");
        assertTrue(game.inventory().contains(ChemicalJerrycan.class));
        assertFalse(store().getBoolean("mission2Jerrycan.isOnChemicalScene"));
    }

    @Test
    public void theWireIsCutOnlyWithThePliers() {
        continueWith(AK47.class, Pliers.class, "mission2Soldier.status", 1);
        walk(TO12 + " 680,50:20 R:21 60,280:22");
        // The AK47 cannot cut the wire, which stays in the scene until the pliers take it.
        game.use(AK47.class, 375, 215);
        assertEquals(game.text(R.string.mission2_wire_msg1), game.message());
        assertTrue(game.inScene(Wire.class));
        game.use(Pliers.class, 375, 215);
        assertTrue(game.inventory().contains(Wire.class));
        assertFalse(game.inScene(Wire.class));
    }

    @Test
    public void theBombIsBuiltInOrderAndPlacedOnlyLowLeftInScene24() {
        continueWith(C4.class, Timer.class, ChemicalJerrycan.class, Wire.class, "mission2Soldier.status", 1);
        // C4 with the chemical jerrycan fails, so the timer must be armed first. Each later
        // product feeds the next merge.
        merge(C4.class, ChemicalJerrycan.class, null);
        merge(C4.class, Timer.class, ArmedC4.class);
        merge(ArmedC4.class, ChemicalJerrycan.class, ArmedJerrycan.class);
        merge(ArmedJerrycan.class, Wire.class, Bomb.class);
        walk(TO12 + " 240,40:23 160,300:24");
        // A tap at 600,150 in Scene24 does not place the bomb; only low left at 200,300 does,
        // which empties the inventory.
        game.use(Bomb.class, 600, 150);
        assertFalse(store().getBoolean("mission2.isBombPlaced"));
        game.use(Bomb.class, 200, 300);
        assertTrue(store().getBoolean("mission2.isBombPlaced"));
        assertEquals(Collections.emptyList(), game.inventory());
    }
}
