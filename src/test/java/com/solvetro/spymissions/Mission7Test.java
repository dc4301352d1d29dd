/*
 * Plays mission 7 under Robolectric through GameDriver by tapping, dragging and using inventory
 * items at screen coordinates, after starting either a new game or a Continue from a seeded
 * mission7 store. The helpers check the scene number after every step, so a wrong tap fails where
 * the game left the expected scene rather than several steps later. Progress is read back with
 * flag, which reads booleans with the same "mission7" prefix that seeding uses. The jobs tests
 * play whole paths through the mission, and the rules tests push each puzzle and item just short
 * of and then onto its condition.
 */
package com.solvetro.spymissions;

import static com.solvetro.spymissions.GameDriver.seed;
import static com.solvetro.spymissions.GameDriver.store;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import com.solvetro.spymissions.objects.mission7.Balloons;
import com.solvetro.spymissions.objects.mission7.BoxDoor;
import com.solvetro.spymissions.objects.mission7.Chain;
import com.solvetro.spymissions.objects.mission7.FireExtinguish;
import com.solvetro.spymissions.objects.mission7.Flippers;
import com.solvetro.spymissions.objects.mission7.Hammer;
import com.solvetro.spymissions.objects.mission7.KeyPadlock;
import com.solvetro.spymissions.objects.mission7.KeyValise;
import com.solvetro.spymissions.objects.mission7.Mask;
import com.solvetro.spymissions.objects.mission7.Sheet;
import com.solvetro.spymissions.scenes.list.MainMenuScene;
import com.solvetro.spymissions.scenes.list.MissionsScene;

import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class Mission7Test {

    /**
     * Scene classes are this prefix plus a number, so at(12) expects the class named by the prefix
     * followed by "12"; the full class name is compared.
     */
    private static final String SCENE = "com.solvetro.spymissions.scenes.list.mission7.Scene";
    /**
     * Each test sets this anew, directly or through continueWith, and every helper below drives
     * the same instance.
     */
    private GameDriver game;

    /**
     * Both the store and the key carry the prefix, so flag("Fire.isActive") reads the key
     * "mission7Fire.isActive" from the "mission7" store.
     */
    private static boolean flag(String key) {
        return store("mission7").getBoolean("mission7" + key);
    }

    /** Seeds mission 7 keys ("Key.sub=value", prefixed with mission7), then Continue and past the diary. */
    private void continueWith(Object... keys) {
        game = GameDriver.startWithMissionOpen(7);
        game.continueWith(7, keys);
        // Continue lands on the diary, Scene20, so the helper must clear it before any walk that
        // starts from Scene1.
        pastDiary();
    }

    /** Taps past the diary page and lets the inventory strip slide away. */
    private void pastDiary() {
        // The diary is Scene20, and one tap at the screen centre (400, 240) must lead to Scene1.
        at(20);
        game.tap(400, 240);
        at(1);
        game.waitSeconds(1);
    }

    private void at(int scene) {
        // The failure message includes the current screen dump, so a wrong scene shows what the
        // game is showing instead.
        if (!game.scene().getClass().getName().equals(SCENE + scene)) {
            fail("expected Scene" + scene + ", screen:\n" + game.screen());
        }
    }

    /** Taps "x y scene" triples, checking the scene after each. */
    private void walk(String steps) {
        // Steps come in triples, and "755 240 8" taps (755, 240) and then expects Scene8; a count
        // not divisible by three ends in an index error on the last partial triple.
        String[] s = steps.trim().split("\\s+");
        for (int i = 0; i < s.length; i += 3) {
            game.tap(Float.parseFloat(s[i]), Float.parseFloat(s[i + 1]));
            at(Integer.parseInt(s[i + 2]));
        }
    }

    /** Picks the object up, which leaves the scene, and closes its info panel. */
    private void take(float x, float y, Class<?> item) {
        // Checking presence before and absence after proves the pick-up removed the object and
        // that it was really in the scene.
        assertTrue(game.inScene(item));
        game.take(x, y, item);
        assertFalse(game.inScene(item));
    }

    /** Swipes each of the four rolls up that many times. */
    private void roll(int... steps) {
        // Roll i is swiped at x = 289 + 68i (289, 357, 425, 493) with a 60-pixel upward drag. The
        // 0.6 s wait lets each turn finish, and calls add up, so roll(0, 0, 0, 1) turns only the
        // fourth roll one step further. Fewer than four counts throws, and extra counts are
        // ignored.
        for (int i = 0; i < 4; i++) {
            for (int n = 0; n < steps[i]; n++) {
                game.drag(289 + 68 * i, 280, 289 + 68 * i, 220);
                game.waitSeconds(0.6f);
            }
        }
    }

    /** Taps each of the 20 lights, row by row, the given number of times. */
    private void lights(String taps) {
        for (int k = 0; k < 20; k++) {
            // Each character is a digit count, so '3' taps that light three times; the string must
            // hold at least 20 characters.
            for (int n = 0; n < taps.charAt(k) - '0'; n++) {
                light(k);
            }
        }
    }

    private void light(int k) {
        // Light k sits in column k % 4 and row k / 4, and columns 2 and 3 are shifted a further 10
        // pixels right; for example k = 17 gives column 1, row 4, so the tap lands at (439, 394).
        game.tap(349 + 90 * (k % 4) + (k % 4 >= 2 ? 10 : 0), 74 + 80 * (k / 4));
    }

    /** Turns the pipe key (0-2 top row, 3-5 bottom row) by 90 degrees. */
    private void pipe(int k) {
        // Key 4 is column 1, row 1, which gives a tap at (424, 346); the 0.6 s wait lets the turn
        // finish before the next tap.
        game.tap(256 + 168 * (k % 3), 126 + 220 * (k / 3));
        game.waitSeconds(0.6f);
    }

    // ---------------------------------------------------------------- jobs

    @Test
    public void newGameAsksThenStartsReseededAndContinueKeepsProgress() {
        game = GameDriver.startWithMissionOpen(7);
        // The store is seeded with Fire.isActive=false, so the checks below can tell whether a new
        // game resets it to true.
        seed("mission7", "Fire.isActive=false", "Sheet");
        game.selectMission(7);
        // With progress saved, this tap must ask for confirmation before a new game replaces it.
        game.tap(685, 418);
        assertTrue(game.screen().contains("[Yes]") && game.screen().contains("[No]"));
        // Answering No must leave the player on the missions list with the seeded store untouched.
        game.pressDialogButton("No");
        assertEquals(MissionsScene.class, game.scene().getClass());
        assertFalse(flag("Fire.isActive"));

        game.tap(685, 418);
        game.pressDialogButton("Yes");
        at(20);
        // After Yes the store is seeded again, so the fire is back on and the seeded Sheet is not
        // carried.
        assertTrue(flag("Fire.isActive"));
        assertEquals(Arrays.asList("mission7Music"), game.musicPlaying());
        pastDiary();
        assertTrue(game.inventory().isEmpty());
        take(550, 130, Sheet.class);
        game.waitSeconds(6); // the stores commit every 5 s

        // A fresh driver loads what was committed, so Continue must bring back the Sheet in the
        // inventory and not in the scene.
        game = GameDriver.startLoaded();
        game.openMissions();
        game.continueGame(7);
        pastDiary();
        assertEquals(Arrays.asList(Sheet.class), game.inventory());
        assertFalse(game.inScene(Sheet.class));
    }

    @Test
    public void everySceneOpensWithItsObjectsAndEveryWayLeadsWhereTheCodeSays() {
        game = GameDriver.startWithMissionOpen(7);
        game.newGame(7);
        pastDiary();
        assertTrue(game.inScene(Sheet.class));
        // the ring both ways, then Scene1's portals and back buttons
        walk("755 240 8  755 240 12  755 240 16  755 240 1  45 240 16  45 240 12  45 240 8  45 240 1"
                + " 232 230 2  335 310 3  755 435 2  755 435 1  426 258 5  420 280 5  755 435 1  676 288 7");
        assertTrue(game.inScene(Hammer.class));
        // In Scene8 the tap at (600, 300) stays in the scene and only shows the girl's message.
        walk("755 435 1  755 240 8  380 200 9  300 150 9  755 435 8  600 300 8");
        assertEquals(game.text(R.string.mission7_girl_msg1), game.message());
        walk("755 240 12  676 282 15  755 435 12  500 300 13  440 240 13  755 435 12  755 240 16");
        assertTrue(game.inScene(Balloons.class));
        // With the fire still burning, the way at (515, 220) keeps the player in Scene17 and shows
        // the fire message.
        walk("410 200 17  515 220 17");
        assertEquals(game.text(R.string.mission7_fire_msg1), game.message());
        walk("755 435 16");

        // the open ways, from a store where every gate is passed
        continueWith("BoxDoorScene2.isLocked=false", "Bag.isClosed=false", "Door.isOpened=true", "Chain.isMounted=true",
                "Fire.isActive=false", "BoxDoorScene13.isPlaced=true", "Water.isFlooded=true");
        walk("232 230 2  400 240 4");
        assertTrue(game.inScene(FireExtinguish.class));
        walk("755 435 2  755 435 1  426 258 5  420 280 6");
        assertTrue(game.inScene(Chain.class) && game.inScene(Mask.class) && game.inScene(Flippers.class));
        walk("755 435 5  755 435 1  755 240 8  380 200 9  480 150 11  755 435 9  755 435 8  755 240 12  676 282 12"
                + " 500 300 13  440 240 14");
        assertTrue(game.inScene(KeyValise.class) && game.inScene(KeyPadlock.class));
        walk("755 435 13  755 435 12  755 240 16  410 200 17  515 220 18  400 200 19  755 435 18  755 435 17");
    }

    @Test
    public void theMissionPlaysToItsEndAndTheBannerLeadsOut() {
        game = GameDriver.startWithMissionOpen(7);
        game.newGame(7);
        pastDiary();
        take(550, 130, Sheet.class);
        walk("676 288 7");
        take(330, 230, Hammer.class);
        walk("755 435 1  232 230 2  335 310 3");
        // The codes 9, 7, 1, 4 on the four rolls of Scene3 unlock the box, and the game moves on
        // to Scene4.
        roll(9, 7, 1, 4);
        at(4);
        take(380, 230, FireExtinguish.class);
        walk("755 435 2  755 435 1  45 240 16");
        take(610, 180, Balloons.class);
        walk("410 200 17");
        game.use(FireExtinguish.class, 400, 200);
        at(17);
        walk("515 220 18  400 200 19");
        // In Scene19 the codes 5, 6, 3, 9 open the lock and send the player back to Scene18.
        roll(5, 6, 3, 9);
        at(18);
        walk("400 200 18");
        game.use(Hammer.class, 700, 200);
        assertTrue(game.inventory().contains(BoxDoor.class));
        walk("755 435 17  755 435 16  45 240 12  500 300 13");
        // Placing the box door in Scene13 uses it up and opens the way into Scene14.
        game.use(BoxDoor.class, 440, 240);
        assertFalse(game.inventory().contains(BoxDoor.class));
        walk("440 240 14");
        game.use(Hammer.class, 360, 360);
        at(14);
        take(290, 360, KeyValise.class);
        take(430, 360, KeyPadlock.class);
        walk("755 435 13  755 435 12  676 282 15");
        // Two turns each of pipe keys 1 and 4 complete the pipes, and the game returns to Scene12.
        pipe(1);
        pipe(1);
        pipe(4);
        pipe(4);
        at(12);
        walk("755 240 16  755 240 1  426 258 5");
        game.use(KeyValise.class, 420, 280);
        at(6);
        take(180, 180, Chain.class);
        take(380, 180, Mask.class);
        take(580, 180, Flippers.class);
        walk("755 435 5  755 435 1  755 240 8  380 200 9");
        game.use(KeyPadlock.class, 300, 150);
        at(9);
        assertFalse(game.randomMessage());
        game.use(Chain.class, 300, 370);
        walk("480 150 11");
        // This light pattern opens the cover, and the way from Scene9 to Scene10 and on to Scene21
        // is what the dive needs.
        lights("02121020230330310100");
        walk("400 420 10  400 200 21");
        // Finishing the mission writes status 1 under "mission7.status" in the game preferences.
        assertEquals(Integer.valueOf(1), store(GameConfig.GAME_PREFERENCES).getInteger("mission7.status"));
        walk("400 240 22  400 200 22");
        assertEquals("market://details?id=com.example.promo", game.lastIntent().getDataString());
        // Once Robolectric checks activity starts, starting one that nothing resolves throws, so
        // the next tap checks that the banner scene survives this and stays on Scene22.
        shadowOf(game.activity.getApplication()).checkActivities(true);
        game.tap(400, 200);
        at(22);
        // The tap near the lower-left corner leaves the banner scene for the main menu.
        game.tap(30, 470);
        assertEquals(MainMenuScene.class, game.scene().getClass());
    }

    // ---------------------------------------------------------------- rules

    @Test
    public void theRollLocksOpenOnlyOnTheirCodes() {
        continueWith("Fire.isActive=false");
        walk("232 230 2  335 310 3");
        // The last roll is one step short (3 instead of 4), so the box stays locked and the scene
        // does not change. The single extra swipe below completes the code.
        roll(9, 7, 1, 3);
        at(3);
        assertTrue(flag("BoxDoorScene2.isLocked"));
        roll(0, 0, 0, 1);
        at(4);
        assertFalse(flag("BoxDoorScene2.isLocked"));

        walk("755 435 2  755 435 1  45 240 16  410 200 17  515 220 18  400 200 19");
        // The same one-short check is applied to the Scene19 lock, whose code ends in 9.
        roll(5, 6, 3, 8);
        at(19);
        roll(0, 0, 0, 1);
        at(18);
        assertFalse(flag("BoxDoor.isLocked"));
    }

    @Test
    public void theLightsAndThePipesWorkOnlyOnTheirPatterns() {
        continueWith("Door.isOpened=true", "Chain.isMounted=true");
        walk("755 240 8  380 200 9  480 150 11");
        // This pattern is the full one except that light 17 is tapped one time too few, so the
        // scene must stay on Scene11. The single tap that follows completes it and leads to
        // Scene9.
        lights("02121020230330310000");
        at(11);
        light(17);
        at(9);
        assertTrue(flag("Cover.isOpened"));

        walk("755 435 8  755 240 12  676 282 15");
        // Three of the four needed turns leave the water unflooded; only the fourth completes the
        // pipes.
        pipe(1);
        pipe(1);
        pipe(4);
        at(15);
        assertFalse(flag("Water.isFlooded"));
        pipe(4);
        at(12);
        assertTrue(flag("Water.isFlooded"));
    }

    @Test
    public void eachItemWorksOnlyWhereTheCodeTakesIt() {
        // Container id 1 is seeded for each of these items, and the test then uses every one of
        // them from the inventory.
        continueWith("Sheet.container.id=1", "Hammer.container.id=1", "FireExtinguish.container.id=1",
                "KeyValise.container.id=1", "KeyPadlock.container.id=1", "Chain.container.id=1", "BoxDoor.isLocked=false");
        walk("426 258 5");
        game.use(Sheet.class, 420, 280);
        at(5);
        game.use(KeyValise.class, 420, 280);
        at(6);

        walk("755 435 5  755 435 1  45 240 16  410 200 17");
        game.use(Sheet.class, 400, 200);
        assertEquals(game.text(R.string.mission7_fire_msg1), game.message());
        game.use(FireExtinguish.class, 400, 200);
        assertFalse(flag("Fire.isActive"));

        walk("515 220 18  400 200 18");
        // A wrong item on the Scene18 spot yields no box door; only the hammer does, and taking
        // the door leaves BoxDoor.isPlaced false.
        game.use(Sheet.class, 700, 200);
        assertFalse(game.inventory().contains(BoxDoor.class));
        game.use(Hammer.class, 700, 200);
        assertTrue(game.inventory().contains(BoxDoor.class));
        assertFalse(flag("BoxDoor.isPlaced"));

        walk("755 435 17  755 435 16  45 240 12  500 300 13");
        game.use(Hammer.class, 440, 240);
        at(13);
        game.use(BoxDoor.class, 440, 240);
        walk("440 240 14");
        // The Sheet leaves the crate whole, while the hammer breaks it.
        game.use(Sheet.class, 360, 360);
        assertTrue(flag("Crate.isWhole"));
        game.use(Hammer.class, 360, 360);
        assertFalse(flag("Crate.isWhole"));

        walk("755 435 13  755 435 12  45 240 8  380 200 9");
        assertNotNull(game.sprite("mission7PadlockClosedScene9"));
        // The hammer leaves the padlock shut, and only KeyPadlock opens the door.
        game.use(Hammer.class, 300, 150);
        assertFalse(flag("Door.isOpened"));
        game.use(KeyPadlock.class, 300, 150);
        assertTrue(flag("Door.isOpened"));
        // the padlock goes with the closed door; mission7Padlock.isOpened is never needed
        assertNull(game.sprite("mission7PadlockClosedScene9"));
        assertNull(game.sprite("mission7PadlockOpenedScene9"));
        // KeyPadlock at the chain spot does nothing; only the Chain mounts.
        game.use(KeyPadlock.class, 300, 370);
        assertFalse(flag("Chain.isMounted"));
        game.use(Chain.class, 300, 370);
        assertTrue(flag("Chain.isMounted"));
    }

    @Test
    public void thePoolTakesTheDiveOnlyWhenFloodedAndWithFlippersBalloonsAndMask() {
        continueWith("Door.isOpened=true", "Cover.isOpened=true", "Flippers.container.id=1", "Mask.container.id=1");
        walk("755 240 8  380 200 9  400 420 10  400 200 10");
        assertEquals(game.text(R.string.mission7_pool_msg1), game.message());
        // Seeding while the game runs and then leaving and re-entering Scene10 moves the pool from
        // its first message (not flooded) to its second (flooded, but no balloons).
        seed("mission7", "Water.isFlooded=true");
        walk("755 435 9  400 420 10  400 200 10");
        assertEquals(game.text(R.string.mission7_pool_msg2), game.message());
        seed("mission7", "Balloons");
        // With flippers, mask and balloons carried and the water flooded, the tap leads to Scene21
        // and the mission is marked done.
        walk("400 200 21");
        assertEquals(Integer.valueOf(1), store(GameConfig.GAME_PREFERENCES).getInteger("mission7.status"));
    }
}
