/*
 * Robolectric tests that play mission 3 through a GameDriver by tapping, dragging, using and
 * merging items, then checking the shown scene class, the HUD, the objects placed in each scene,
 * the "mission3" store flags and the messages. Each test starts a fresh driver, either by New Game
 * or by Continue with seeded store values, and walks routes that the route helper checks step by
 * step. The keypad, haft, switcher, sliding-block and aim helpers turn puzzle inputs into screen
 * coordinates. checkObjects is the one piece of per-test state that route reads.
 */
package com.solvetro.spymissions;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.solvetro.spymissions.managers.PreferencesManager;
import com.solvetro.spymissions.objects.BaseObject;
import com.solvetro.spymissions.objects.mission3.*;
import com.solvetro.spymissions.scenes.list.MissionsScene;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;

import org.andengine.entity.sprite.Sprite;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Mission 3 from the missions screen to its end, and the checks of its puzzles. */
@RunWith(RobolectricTestRunner.class)
public class Mission3Test {

    /** The way from Scene1 to Scene12 once the guard, the cameras, the fence and the dog are dealt with. */
    private static final String TO_12 = "450,300>2 220,280>10 400,250>12";
    /** Store seeds for a guard shot, cameras off, both fence panels aligned, the fence cut and the dog fed. */
    private static final Object[] OPEN = {"mission3Soldier.isAlive", false, "mission3Cameras.isActive", false,
            "mission3Fence.isPowerUpFirst", false, "mission3Fence.isPowerUpSecond", false,
            "mission3Fence.isBroken", true, "mission3Dog.isFed", true};
    /** The sliding blocks' solution, in slide() steps, from the start layout. */
    private static final String PUZZLE = "35,107,D,1 123,107,L,1 211,195,U,1 123,283,U,1 299,371,L,3 475,371,L,2"
            + " 475,107,D,2 563,107,D,2 299,195,R,2 387,19,D,2 211,107,D,1 35,107,R,6";

    /**
     * Replaced on every start; all helpers act on whichever driver was started last.
     */
    private GameDriver game;
    /**
     * False in each fresh test instance, so the diary steps inside newGame and continueWith never
     * check objects; a test sets it only after it has arrived in Scene1.
     */
    private boolean checkObjects;

    private static PreferencesManager.Preferences store() {
        return GameDriver.store("mission3");
    }

    /**
     * The "mission3" prefix is added here, so flag("Dog.isFed") reads the key "mission3Dog.isFed".
     */
    private static boolean flag(String key) {
        return store().getBoolean("mission3" + key);
    }

    /** New Game on mission 3, through the diary to Scene1, where the inventory strip slides out of the way. */
    private void newGame() {
        // The diary is Scene32 and then Scene1, each reached by a tap at the centre; the
        // half-second wait lets the inventory strip finish sliding before the first real tap.
        game = GameDriver.startLoaded();
        game.openMissions();
        game.newGame(3);
        route("400,240>32 400,240>1");
        game.waitSeconds(0.5f);
    }

    /** Seeds the store (key, value pairs; item classes for the inventory) on a fresh start, then Continue leads
     *  through the diary to Scene1. */
    private void continueWith(Object... seeds) {
        // The seeds go in before Continue is pressed, so the mission loads with them already in
        // place.
        game = GameDriver.startLoaded();
        game.openMissions();
        game.continueWith(3, seeds);
        route("400,240>32 400,240>1");
        game.waitSeconds(0.5f);
    }

    /**
     * Writes to the store mid-test; scenes entered after this call see the new values, which is
     * why tests seed and then re-enter a scene.
     */
    private static void seed(Object... seeds) {
        GameDriver.seed("mission3", seeds);
    }

    /**
     * Builds a new array and leaves the first one as it was, so OPEN can be extended in several
     * tests; with(OPEN, "k", true) gives 14 entries.
     */
    private static Object[] with(Object[] seeds, Object... more) {
        List<Object> all = new ArrayList<Object>(Arrays.asList(seeds));
        all.addAll(Arrays.asList(more));
        return all.toArray();
    }

    /** Steps "X,Y>K" (or B, L, R, T for the navigation buttons): a tap, then scene K must show, with the HUD
     *  on the gameplay scenes 1-30 (and, while checkObjects is set, the objects its store places there). */
    private void route(String steps) {
        // "450,300>2" splits into the tap target "450,300" and the expected scene "2"; the whole
        // step is the assertion message, so a failure names the step that broke.
        for (String step : steps.split(" ")) {
            String[] parts = step.split(">");
            game.tap(parts[0]);
            assertEquals(step, "Scene" + parts[1], game.scene().getClass().getSimpleName());
            int k = Integer.parseInt(parts[1]);
            // Scenes 31 to 33 (the diary, the opening scene and the ending) must have no HUD, and
            // scenes up to 30 must have one.
            assertEquals(step, k <= 30, game.hud() != null);
            if (checkObjects) {
                assertEquals(step, objectsOf(k), objectsShown());
            }
        }
    }

    /**
     * Names are kept space-separated and in alphabetical order so they compare equal to the sorted
     * list from objectsShown; a scene with no entry, such as 1, expects "".
     */
    private static String objectsOf(int scene) {
        for (String entry : "5:Meat Plank1,6:Nippers,8:Docs,15:Hook Tape,16:Dart Plank2,17:Ax,19:Drink,22:Plank3,23:Glass,28:Key,29:Rope"
                .split(",")) {
            // The colon after the number keeps 5 from matching "15:"; "15:Hook Tape" does not
            // start with "5:".
            if (entry.startsWith(scene + ":")) {
                return entry.substring(entry.indexOf(':') + 1);
            }
        }
        return "";
    }

    /**
     * Only children that are BaseObject instances count, so the scene's own sprites and buttons
     * are ignored.
     */
    private String objectsShown() {
        List<String> names = new ArrayList<String>();
        for (int i = 0; i < game.scene().getChildCount(); i++) {
            if (game.scene().getChildByIndex(i) instanceof BaseObject) {
                names.add(game.scene().getChildByIndex(i).getClass().getSimpleName());
            }
        }
        Collections.sort(names);
        return String.join(" ", names);
    }

    private void type(String code) {
        for (char digit : code.toCharArray()) {
            // Keys sit in two rows of five, with 1 to 9 at indexes 0 to 8 and 0 last at index 9;
            // '8' gives i = 7, column 2 and row 1, so the tap lands at (384, 421).
            int i = digit == '0' ? 9 : digit - '1';
            game.tap(129 + 127.5f * (i % 5), 294 + 127 * (i / 5));
        }
    }

    /** Taps each of the six hafts (centres x, y) as often as the digits of taps say, letting each turn end. */
    private void turnHafts(String taps, int... xy) {
        for (int i = 0; i < 6; i++) {
            // The i-th digit is how many times haft i is tapped; "121223" taps the six hafts 1, 2,
            // 1, 2, 2 and 3 times. The 0.35 s wait lets each turn end before the next tap.
            for (int t = taps.charAt(i) - '0'; t > 0; t--) {
                game.tap(xy[2 * i], xy[2 * i + 1]);
                game.waitSeconds(0.35f);
            }
        }
    }

    /** Drags a Scene18 switcher (0-3) from its rest, or from the last slot, to y. */
    private void setSwitcher(int i, float fromY, float toY) {
        // Switchers share one y range and differ only in x, looked up by index.
        float x = new float[] {117, 328, 540, 727}[i];
        game.drag(x, fromY, x, toY);
        game.waitSeconds(0.4f);
    }

    /** Swipes "X,Y,DIR,N": the block whose top-left is (X, Y) N cells towards DIR (U, D, L, R). */
    private void slide(String moves) {
        for (String move : moves.split(" ")) {
            String[] m = move.split(",");
            // Adding 43 moves from the block's top-left to its centre; "35,107,D,1" drags from
            // (78, 130) to (78, 170), 40 px across the centre.
            float x = Float.parseFloat(m[0]) + 43, y = Float.parseFloat(m[1]) + 43;
            float dx = "R".equals(m[2]) ? 20 : "L".equals(m[2]) ? -20 : 0, dy = "D".equals(m[2]) ? 20 : "U".equals(m[2]) ? -20 : 0;
            for (int n = Integer.parseInt(m[3]); n > 0; n--) {
                game.drag(x - dx, y - dy, x + dx, y + dy);
                game.waitSeconds(0.2f);
                // 20 × 4.4 = 88 px, so after each swipe the grip point follows the block one cell
                // on.
                x += dx * 4.4f;
                y += dy * 4.4f;
            }
        }
    }

    /** Waits until the swaying aim's centre is over the guard's head, then taps it. */
    private void shoot() {
        Sprite aim = game.sprite("mission3Aim");
        // Polls every 0.02 s for at most 250 polls, about 5 s of game time, and taps only when the
        // aim centre is inside the 8 by 26 px box at x 561-569, y 162-188.
        for (int i = 0; i < 250; i++) {
            game.waitSeconds(0.02f);
            float x = aim.getX() + aim.getWidth() / 2, y = aim.getY() + aim.getHeight() / 2;
            if (x > 561 && x < 569 && y > 162 && y < 188) {
                game.tap(x, y);
                return;
            }
        }
        throw new AssertionError("the aim never crossed the guard's head");
    }

    // ---------------------------------------------------------------- the jobs

    @Test
    public void newGameAsksThenReseedsWhileContinueKeepsProgressAndInventory() {
        game = GameDriver.startLoaded();
        // A dead guard and a changed nippers container id give the store progress, so starting the
        // mission must ask first.
        seed("mission3Soldier.isAlive", false, "mission3Nippers.container.id", 1);
        game.openMissions();
        game.selectMission(3);
        game.tap(685, 418);
        assertNotNull(game.dialog());
        // Answering No must leave the missions list unchanged.
        game.pressDialogButton("No");
        assertEquals(MissionsScene.class, game.scene().getClass());

        // Continue keeps both the nippers in the inventory and the dead guard, which the step to
        // Scene2 relies on.
        game.continueGame(3);
        route("400,240>32 400,240>1");
        assertEquals(Arrays.asList(Nippers.class), game.inventory());
        route("450,300>2");

        game = GameDriver.startLoaded();
        game.openMissions();
        game.newGame(3);
        // New Game opens on Scene31, before the diary.
        assertEquals("Scene31", game.scene().getClass().getSimpleName());
        assertTrue(flag("Soldier.isAlive"));
        // New Game puts back the default values: the guard is alive again and the nippers
        // container id returns from 1 to 7.
        assertEquals(7, (int) store().getInteger("mission3Nippers.container.id"));
        route("400,240>32 400,240>1");
        assertEquals(Arrays.asList(), game.inventory());
        assertNotNull(game.sprite("mission3Aim"));
    }

    @Test
    public void everySceneOpensWithItsObjectsAndEveryExitLeadsWhereTheCodeSays() {
        // Every blocker is cleared by the seeds so that each exit can be walked; objects are
        // checked only from Scene1 onward.
        continueWith(with(OPEN, "mission3Lighthouse.isLocked", false, "mission3ElectricalBox.isOpened", true,
                "mission3Lift.isFixed", true, "mission3Lift.isOpened", true, "mission3Containers.isEnabled", false,
                "mission3Boat.isInTheOcean", false));
        checkObjects = true;
        route("450,300>2 640,370>3 290,150>4 14,150>5 B>4 140,300>6 B>4 328,130>7 B>4 612,230>8 B>4 588,300>9 B>4"
                + " B>3 B>2 404,176>11 B>2 220,280>10 B>2 220,280>10 400,250>12 715,280>29 B>12 L>13 165,280>14"
                + " 430,200>15 B>14 B>13 690,290>16 B>13 515,200>17 250,125>18 B>17 B>13 R>12 340,250>19 275,220>20"
                + " 390,200>21 B>20 390,400>22 B>20 B>19 480,270>23 370,240>24 B>23 B>19 B>12 R>25 R>27 250,300>28"
                + " B>27 L>25 L>12 R>25 266,260>26 B>25");
        // With the ladder fixed, Scene26 now leads on to the ending, Scene33.
        seed("mission3Ladder.isBroken", false);
        route("266,260>26 420,350>33");

        newGame();
        // From a fresh game, T in Scene1 goes straight to Scene30, and back from there goes to
        // Scene24.
        route("T>30 B>24");
    }

    @Test
    public void missionPlaysFromNewGameToItsEndAndOpensMission4() {
        game = GameDriver.startLoaded();
        game.openMissions();
        // Mission 4 is listed dimmed until mission 3 ends; the same label shows undimmed
        // afterwards.
        assertTrue(game.texts().contains("40,291 \"Mission4\" dimmed"));
        game.newGame(3);
        route("400,240>32 400,240>1");
        shoot();
        assertFalse(flag("Soldier.isAlive"));
        route("450,300>2 640,370>3");
        game.take(455, 320, Paper.class);
        route("290,150>4 588,300>9");
        // The cameras code from the paper; a correct entry returns to Scene4.
        type("8694");
        assertEquals("Scene4", game.scene().getClass().getSimpleName());
        route("14,150>5");
        game.take(182, 282, Meat.class);
        game.take(482, 282, Plank1.class);
        route("B>4 140,300>6");
        game.take(332, 282, Nippers.class);
        route("B>4 328,130>7");
        // Same tap pattern on both haft panels; only the coordinates differ between the Scene7 and
        // Scene11 panels.
        turnHafts("121223", 301, 176, 418, 176, 550, 176, 310, 306, 429, 306, 556, 306);
        route("B>4 B>3 B>2 404,176>11");
        turnHafts("121223", 285, 137, 439, 137, 586, 137, 308, 277, 440, 277, 596, 277);
        route("B>2 220,280>10");
        game.use(Nippers.class, 450, 200);
        game.use(Meat.class, 450, 200);
        assertTrue(flag("Dog.isFed"));
        route("400,250>12 715,280>29");
        game.take(382, 282, Rope.class);
        route("B>12 L>13 690,290>16");
        game.take(282, 282, Dart.class);
        game.take(482, 282, Plank2.class);
        route("B>13 165,280>14");
        game.use(Dart.class, 640, 300);
        route("430,200>15");
        game.take(282, 282, Tape.class);
        game.take(482, 282, Hook.class);
        route("B>14 B>13 515,200>17 250,125>18");
        // Only switcher 0 goes to the middle (y 240); the other three go down to 340, which opens
        // the box.
        setSwitcher(0, 147, 240);
        for (int i = 1; i < 4; i++) {
            setSwitcher(i, 147, 340);
        }
        route("B>17 B>13 R>12 340,250>19 275,220>20 390,400>22");
        game.take(612, 352, Plank3.class);
        game.use(Tape.class, 400, 190);
        route("B>20 390,200>21");
        // The lift code from the paper; a correct entry returns to Scene20.
        type("1015");
        assertEquals("Scene20", game.scene().getClass().getSimpleName());
        game.merge(Rope.class, Hook.class);
        route("B>19 B>12 R>25 R>27");
        game.use(RopeHook.class, 180, 110);
        route("250,300>28");
        game.take(382, 282, Key.class);
        route("B>27 L>25 L>12 340,250>19 480,270>23 370,240>24");
        game.use(Key.class, 400, 200);
        assertEquals("Scene30", game.scene().getClass().getSimpleName());
        slide(PUZZLE);
        assertEquals("Scene24", game.scene().getClass().getSimpleName());
        // Planks merge in two steps: Plank1 with Plank2 gives PlankTwo, and PlankTwo with Plank3
        // gives PlankThree, which fixes the ladder.
        game.merge(Plank1.class, Plank2.class);
        game.merge(PlankTwo.class, Plank3.class);
        route("B>23 B>19 B>12 R>25 266,260>26");
        game.use(PlankThree.class, 400, 290);
        route("420,350>33");
        // The finished mission is recorded as status 1 in the game-wide preferences, not in the
        // "mission3" store.
        assertEquals(1, (int) PreferencesManager.getInstance().getPreferences(GameConfig.GAME_PREFERENCES)
                .getInteger("mission3.status"));

        game.tap(400, 240);
        assertEquals(MissionsScene.class, game.scene().getClass());
        assertTrue(game.texts().contains("40,291 \"Mission4\""));
        game.selectMission(4);
        assertTrue(game.texts().contains("629,406 \"NEW GAME\""));
    }

    // ---------------------------------------------------------------- the rules

    @Test
    public void theGuardFallsOnlyToAShotWithTheAimOverHisHead() {
        newGame();
        Sprite aim = game.sprite("mission3Aim");
        // A tap at the aim's offset (64, 64) without waiting for the sway must leave the guard
        // alive, and Scene1 must then refuse the way to Scene2.
        game.tap(aim.getX() + 64, aim.getY() + 64);
        assertTrue(flag("Soldier.isAlive"));
        game.tap(450, 300);
        assertEquals("Scene1", game.scene().getClass().getSimpleName());

        shoot();
        assertFalse(flag("Soldier.isAlive"));
        // A successful shot swaps the aim sprite for the dead-guard sprite.
        assertNull(game.sprite("mission3Aim"));
        assertNotNull(game.sprite("mission3SoldierDead"));
        route("450,300>2");
    }

    @Test
    public void thePaperComesOnceAndTheKeypadsOpenOnlyOnItsCodes() {
        continueWith("mission3Soldier.isAlive", false);
        route("450,300>2 640,370>3");
        game.tap(455, 320);
        assertEquals(Arrays.asList(Paper.class), game.inventory());
        // The paper shows both codes, cameras 8694 and lift 1015.
        assertTrue(String.join(" ", game.texts()).matches(".*cameras 8694, lift 1015.*"));
        game.back();
        game.tap(455, 320);
        // Once the paper is taken, tapping its spot again opens nothing and adds no second copy.
        assertNull(game.hudChild());
        assertEquals(Arrays.asList(Paper.class), game.inventory());

        route("290,150>4 588,300>9");
        // A wrong code keeps Scene9 open and the cameras on.
        type("8695");
        assertEquals("Scene9", game.scene().getClass().getSimpleName());
        assertTrue(flag("Cameras.isActive"));
        type("8694");
        assertEquals("Scene4", game.scene().getClass().getSimpleName());
        assertFalse(flag("Cameras.isActive"));
        assertNotNull(game.sprite("mission3NoiseSmall"));

        // The lift keypad needs the way to Scene12 open and the lift fixed, so these are seeded
        // mid-test.
        seed(with(OPEN, "mission3Lift.isFixed", true));
        route("B>3 B>2 220,280>10 400,250>12 340,250>19 275,220>20 390,200>21");
        type("1016");
        assertEquals("Scene21", game.scene().getClass().getSimpleName());
        assertFalse(flag("Lift.isOpened"));
        type("1015");
        assertEquals("Scene20", game.scene().getClass().getSimpleName());
        assertTrue(flag("Lift.isOpened"));
    }

    @Test
    public void theFenceWantsCamerasOffBothHaftPanelsAlignedThenNippersAndTheDogMeat() {
        continueWith(Nippers.class, Meat.class, "mission3Soldier.isAlive", false);
        route("450,300>2 220,280>10");
        game.use(Nippers.class, 450, 200);
        // Messages come in order: msg4 while the cameras are on, and msg3 once they are off but a
        // haft panel is still powered.
        assertEquals(game.text(R.string.mission3_fence_msg4), game.message());
        seed("mission3Cameras.isActive", false);
        game.tap(450, 200);
        assertEquals(game.text(R.string.mission3_fence_msg3), game.message());

        int[] hafts = {285, 137, 439, 137, 586, 137, 308, 277, 440, 277, 596, 277};
        route("B>2 404,176>11");
        // Taps add up: "111111" leaves the Scene11 panel powered, and "010112" on top gives the
        // totals 1,2,1,2,2,3 of "121223", which powers it down. The first panel was never turned,
        // so the fence still answers msg3.
        turnHafts("111111", hafts);
        assertTrue(flag("Fence.isPowerUpSecond"));
        turnHafts("010112", hafts);
        assertFalse(flag("Fence.isPowerUpSecond"));
        assertTrue(flag("Fence.isPowerUpFirst"));
        route("B>2 220,280>10");
        game.tap(450, 200);
        assertEquals(game.text(R.string.mission3_fence_msg3), game.message());

        seed("mission3Fence.isPowerUpFirst", false);
        // With both panels down, the meat alone gets msg1; the nippers break the fence, a bare tap
        // then gets msg2, and only now does the meat feed the dog.
        game.use(Meat.class, 450, 200);
        assertEquals(game.text(R.string.mission3_fence_msg1), game.message());
        game.use(Nippers.class, 450, 200);
        assertTrue(flag("Fence.isBroken"));
        assertNotNull(game.sprite("mission3FenceBroken"));
        game.tap(450, 200);
        assertEquals(game.text(R.string.mission3_fence_msg2), game.message());
        game.use(Meat.class, 450, 200);
        assertTrue(flag("Dog.isFed"));
        route("400,250>12 B>10 B>2");
        assertNotNull(game.sprite("mission3Dog"));
    }

    @Test
    public void mergesTakeOnlyTheirPartsAndEachLockTakesOnlyItsItem() {
        // All blockers are open and every item is held, so each lock can be offered the wrong item
        // and then the right one.
        continueWith(with(OPEN, "mission3ElectricalBox.isOpened", true, "mission3Lift.isOpened", true, Glass.class,
                Dart.class, Tape.class, Key.class, Rope.class, Hook.class, Plank1.class, Plank2.class, Plank3.class));
        // Merges of non-matching pairs show inventory_msg1 and use up nothing; the final set shows
        // that only Rope+Hook and the planks combined.
        game.merge(Rope.class, Plank1.class);
        assertEquals(game.text(R.string.inventory_msg1), game.message());
        game.merge(Rope.class, Hook.class);
        game.merge(Plank1.class, Plank3.class);
        assertEquals(game.text(R.string.inventory_msg1), game.message());
        game.merge(Plank1.class, Plank2.class);
        game.merge(PlankTwo.class, Plank3.class);
        assertEquals(new HashSet<Class<?>>(Arrays.asList(Glass.class, Dart.class, Tape.class, Key.class, RopeHook.class,
                PlankThree.class)), new HashSet<Class<?>>(game.inventory()));

        route(TO_12 + " L>13 165,280>14");
        // Glass is the wrong item at each lock, and each lock answers with its own message before
        // taking its own item.
        game.use(Glass.class, 640, 300);
        assertEquals(game.text(R.string.mission3_lock_msg1), game.message());
        game.use(Dart.class, 640, 300);
        assertFalse(flag("Lighthouse.isLocked"));
        route("430,200>15 B>14 B>13 R>12 340,250>19 275,220>20 390,400>22");
        game.use(Glass.class, 400, 190);
        assertEquals(game.text(R.string.mission3_tape_msg1), game.message());
        game.use(Tape.class, 400, 190);
        assertTrue(flag("Lift.isFixed"));
        assertNotNull(game.sprite("mission3Lenta"));
        route("B>20 B>19 B>12 R>25 R>27");
        game.use(Glass.class, 180, 110);
        assertEquals(game.text(R.string.mission3_boat_msg1), game.message());
        game.use(RopeHook.class, 180, 110);
        assertFalse(flag("Boat.isInTheOcean"));
        route("250,300>28 B>27 L>25 L>12 340,250>19 480,270>23 370,240>24");
        game.use(Glass.class, 400, 200);
        assertEquals(game.text(R.string.mission3_game_msg1), game.message());
        game.use(Key.class, 400, 200);
        assertEquals("Scene30", game.scene().getClass().getSimpleName());
        // The key left the containers enabled, so the flag is cleared here, as the solved puzzle
        // would do, before heading to Scene26.
        seed("mission3Containers.isEnabled", false);
        route("B>24 B>23 B>19 B>12 R>25 266,260>26");
        game.use(Glass.class, 400, 290);
        assertEquals(game.text(R.string.mission3_ladder_msg1), game.message());
        game.use(PlankThree.class, 400, 290);
        assertFalse(flag("Ladder.isBroken"));
        route("420,350>33");
    }

    @Test
    public void theBoxOpensOnlyWithTheFirstSwitcherInTheMiddleAndTheOthersDown() {
        continueWith(OPEN);
        route(TO_12 + " 340,250>19 275,220>20");
        // While the box is shut, its spot in Scene20 does not lead to Scene22.
        game.tap(390, 400);
        assertEquals("Scene20", game.scene().getClass().getSimpleName());
        route("B>19 B>12 L>13 515,200>17 250,125>18");
        // Switcher 0 dragged part way, to y 163, must show at (87, 165).
        setSwitcher(0, 120, 163);
        assertTrue(game.shapes().contains("sprite mission3Switcher 87,165 60x60"));
        for (int i = 0; i < 4; i++) {
            setSwitcher(i, 147, 340);
        }
        // All four switchers down is not enough; switcher 0 must then go from the bottom slot to
        // the middle.
        assertFalse(flag("ElectricalBox.isOpened"));
        setSwitcher(0, 345, 240);
        assertTrue(flag("ElectricalBox.isOpened"));
        route("B>17 B>13 R>12 340,250>19 275,220>20 390,400>22");
    }

    @Test
    public void theContainersMoveOnlyWhenTheMainBlockReachesTheGate() {
        continueWith(with(OPEN, "mission3Lift.isFixed", true, "mission3Lift.isOpened", true, Key.class));
        route(TO_12 + " 340,250>19 480,270>23 370,240>24");
        game.use(Key.class, 400, 200);
        Sprite main = game.sprite("mission3Puzzle_HORIZONTAL_2_MAIN");
        // Two right swipes move the main block only one cell, from 123 to 211; a left swipe brings
        // it back to 123, and a further left swipe leaves it there.
        slide("123,107,R,2");
        assertEquals(211, main.getX(), 0);
        slide("211,107,L,1");
        assertEquals(123, main.getX(), 0);
        slide("123,107,L,1");
        assertEquals(123, main.getX(), 0);
        assertEquals("Scene30", game.scene().getClass().getSimpleName());
        // The containers stay enabled and Scene30 stays open until the main block reaches the
        // gate.
        assertTrue(flag("Containers.isEnabled"));

        slide(PUZZLE);
        // Solving the puzzle returns to Scene24 and clears Containers.isEnabled; the route after
        // it checks that Scene26 is reachable.
        assertEquals("Scene24", game.scene().getClass().getSimpleName());
        assertFalse(flag("Containers.isEnabled"));
        route("B>23 B>19 B>12 R>25 266,260>26");
    }
}
