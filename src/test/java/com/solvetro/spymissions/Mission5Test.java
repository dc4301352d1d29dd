/*
 * Drives mission 5 through GameDriver under Robolectric with static helpers and a driver local to
 * each test. resume reseeds through New Game and then Continues with given seeds into Scene1. go
 * taps x, y pairs with a wait after each tap. walk asserts both the scene class and the exact set
 * of BaseObject children it shows. type turns digit strings into taps on two keypad layouts. chip,
 * swipe and solvePuzzle drive the 15-puzzle by the chip numbers kept in each sprite's user data,
 * tracking the gap as moves are made. Progress is read from the "mission5" store through store().
 */
package com.solvetro.spymissions;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.solvetro.spymissions.managers.PreferencesManager;
import com.solvetro.spymissions.objects.BaseObject;
import com.solvetro.spymissions.objects.mission5.*;
import com.solvetro.spymissions.scenes.list.MissionsScene;
import com.solvetro.spymissions.scenes.list.mission5.*;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.andengine.entity.sprite.Sprite;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class Mission5Test {

    /** Chips to move, one after another, from the 15-puzzle's start to its solution. */
    private static final String PUZZLE = "4 5 9 13 15 10 6 9 13 6 11 7 9 2 1 13 5 8 6 11 2 1 3 9 1 5 11 15 10 2 "
            + "7 1 5 3 13 11 15 10 2 14 1 5 9 13 11 15 10 7 14 2 7 10 3 14 10 3 8 4 15 11 "
            + "14 10 2 7 3 6 12 3 7 2 6 12 4 8 12 7 3 4 8 12 11 15";
    /** The side buttons' x (west, east) and the back button's y. */
    private static final float W = 45, E = 755, S = 435;

    @Test
    public void newGameAsksThenStartsReseededAndContinueKeepsProgress() {
        // A bare name such as "Key" puts that object in the inventory, and "Flag=value" sets a
        // flag. The Continue opens in Scene30, and a tap leads to Scene1 with the mission music
        // playing.
        GameDriver game = GameDriver.startWithMissionOpen(5);
        game.continueWith(5, "Closed.isOpened=true", "Key");
        assertEquals(Scene30.class, game.scene().getClass());
        game.tap(400, 240);
        assertEquals(Scene1.class, game.scene().getClass());
        assertEquals(List.of(Key.class), game.inventory());
        assertTrue(game.musicPlaying().contains("mission5Music"));

        game = GameDriver.startWithMissionOpen(5);
        game.selectMission(5);
        game.tap(685, 418);
        // Refusing the New Game dialog leaves the mission list unchanged.
        game.pressDialogButton("No");
        assertEquals(MissionsScene.class, game.scene().getClass());
        // New Game reseeds the flag that the Continue above set, and puts Key back in container
        // 14, so the inventory starts empty.
        game.newGame(5);
        assertEquals(Scene30.class, game.scene().getClass());
        assertFalse(store().getBoolean("mission5Closed.isOpened"));
        assertEquals(14, (int) store().getInteger("mission5Key.container.id"));
        game.tap(400, 240);
        assertEquals(List.of(), game.inventory());
    }

    @Test
    public void everySceneOpensWithItsObjectsAndEachWayLeadsWhereTheCodeSays() {
        GameDriver game = GameDriver.startWithMissionOpen(5);
        game.newGame(5);
        // A fresh New Game, so containers are closed. Each step is x, y, scene, then the classes
        // that scene must show; a step with no classes asserts that the scene shows no BaseObject
        // at all.
        walk(game, 400, 240, Scene1.class, E, 240, Scene4.class, E, 240, Scene3.class, E, 240, Scene2.class,
                E, 240, Scene1.class, W, 240, Scene2.class, W, 240,
                Scene3.class, W, 240, Scene4.class, W, 240, Scene1.class,
                130, 230, Scene17.class, 290, 160, Scene18.class, E, S, Scene17.class, E, S, Scene1.class,
                280, 330, Scene19.class, E, S, Scene1.class, 380, 190,
                Scene20.class, 250, 150, Scene20.class, E, S, Scene1.class,
                700, 250, Scene22.class, E, S, Scene1.class, 700, 250,
                Scene22.class, 400, 300, Scene25.class, E, S, Scene1.class,
                W, 240, Scene2.class, 270, 220, Scene13.class, Key.class, E, S, Scene2.class,
                430, 175, Scene14.class, Headphones.class, E, S, Scene2.class, 495, 300, Scene15.class, Extension.class,
                E, S, Scene2.class, 675, 180, Scene16.class, 400, 250, Scene16.class, 400, 250, Scene27.class,
                E, S, Scene16.class, E, S, Scene2.class,
                W, 240, Scene3.class, 660, 230, Scene3.class, 450, 190, Scene11.class, Diary.class, E, S, Scene3.class,
                90, 240, Scene9.class, 400, 100, Scene10.class, 400, 200,
                Scene10.class, E, S, Scene9.class, E, S, Scene3.class,
                W, 240, Scene4.class, 300, 220, Scene5.class, Clock.class, E, S, Scene4.class,
                343, 322, Scene7.class, DetailPartOne.class, E, S,
                Scene4.class, 504, 316, Scene8.class, 400, 180, Scene8.class,
                E, S, Scene4.class, 510, 220, Scene6.class, 280, 215,
                Scene23.class, E, S, Scene6.class, E, S, Scene4.class);

        // The second walk seeds opened containers and mounted parts, so the same taps now reach
        // the inner scenes such as Scene21, Scene26 and Scene29 and show their contents.
        game = resume("Closed.isOpened=true", "Box.isOpened=true", "Casket.isLocked=false", "Safe.isOpened=true",
                "Case.isOpened=true", "Extension.isMounted=true", "MicrophoneHolder.isMounted=true",
                "Headphones.isMounted=true");
        walk(game, 380, 190, Scene20.class, MicrophoneHolder.class, 250, 150, Scene21.class, E, S, Scene20.class,
                MicrophoneHolder.class, E, S, Scene1.class, MicrophoneHolder.class,
                700, 250, Scene22.class, 400, 300, Scene29.class,
                Microphone.class, DetailPartTwo.class, E, S, Scene22.class,
                E, S, Scene1.class, MicrophoneHolder.class, W, 240, Scene2.class, 675, 180, Scene16.class,
                350, 200, Scene16.class, 560, 350, Scene28.class, Pencil.class, Holder.class, E, S, Scene2.class,
                W, 240, Scene3.class, 660, 230, Scene12.class, CasketKey.class, Map.class, E, S, Scene3.class,
                90, 240, Scene9.class, 400, 100, Scene10.class, 400, 200, Scene26.class, Compass.class, Divider.class,
                E, S, Scene10.class, E, S, Scene9.class, E, S, Scene3.class, W, 240, Scene4.class,
                510, 220, Scene6.class, 280, 215, Scene6.class, E, S, Scene4.class, 504, 316, Scene8.class,
                400, 180, Scene24.class, AngleRuler.class, RoundRuler.class, E, S, Scene8.class);
    }

    @Test
    public void theMissionPlaysToItsEndAndOpensMission6() {
        GameDriver game = GameDriver.startWithMissionOpen(5);
        game.newGame(5);
        game.tap(400, 240);
        // Two taps per call: the west button to Scene2, then 270,220 into Scene13.
        go(game, W, 240, 270, 220);
        game.tap(463, 379);
        game.waitSeconds(0.5f);
        game.take(460, 379, Key.class);
        go(game, E, S, 430, 175);
        game.take(400, 240, Headphones.class);
        go(game, E, S, 495, 300);
        game.take(400, 240, Extension.class);
        go(game, E, S, W, 240);
        use(game, Key.class, 660, 230);
        game.tap(660, 230);
        assertEquals(Scene12.class, game.scene().getClass());
        game.take(332, 240, CasketKey.class);
        game.take(482, 240, Map.class);
        go(game, E, S, 300, 200);
        game.take(400, 240, Diary.class);
        go(game, E, S, 90, 240, 400, 100);
        use(game, CasketKey.class, 378, 375);
        game.tap(400, 200);
        game.take(332, 240, Compass.class);
        game.take(482, 240, Divider.class);
        go(game, E, S, E, S);
        use(game, Map.class, 230, 230);
        use(game, Compass.class, 230, 230);
        use(game, Divider.class, 230, 230);
        go(game, E, S, W, 240, 300, 220);
        game.take(400, 240, Clock.class);
        go(game, E, S, 343, 322);
        game.take(400, 240, DetailPartOne.class);
        go(game, E, S, 510, 220, 280, 215);
        // 1872 is the code for the box keypad reached at 280,215; a wrong code keeps Scene23.
        type(game, "1872");
        go(game, E, S, 504, 316, 400, 180);
        assertEquals(Scene24.class, game.scene().getClass());
        game.take(332, 240, AngleRuler.class);
        game.take(482, 240, RoundRuler.class);
        go(game, E, S, E, S, W, 240, 700, 250, 400, 300);
        // Starts from Scene25, reached through 700,250 then 400,300. When solved, the puzzle opens
        // Scene29.
        solvePuzzle(game);
        assertEquals(Scene29.class, game.scene().getClass());
        game.take(332, 240, Microphone.class);
        game.take(482, 240, DetailPartTwo.class);
        game.merge(DetailPartOne.class, DetailPartTwo.class);
        go(game, E, S, E, S, W, 240, 675, 180, 350, 200);
        game.tap(400, 250);
        type(game, "4756");
        assertEquals(Scene28.class, game.scene().getClass());
        game.take(332, 240, Pencil.class);
        game.take(482, 240, Holder.class);
        game.merge(Holder.class, Microphone.class);
        go(game, E, S, W, 240, 90, 240);
        use(game, AngleRuler.class, 230, 230);
        use(game, RoundRuler.class, 230, 230);
        use(game, Pencil.class, 230, 230);
        // After the map work, the remaining inventory must be exactly these eight classes. Used
        // parts such as the rulers, pencil, map, compass and divider are gone.
        assertEquals(Set.of(Key.class, Headphones.class, Extension.class, Diary.class, Clock.class, Detail.class,
                MicrophoneHolder.class, Coordinates.class), new HashSet<Class<?>>(game.inventory()));
        go(game, E, S, E, 240, E, 240, 280, 330);
        use(game, Extension.class, 220, 85);
        go(game, E, S, 380, 190);
        use(game, Headphones.class, 550, 120);
        use(game, MicrophoneHolder.class, 655, 355);
        game.tap(250, 150);
        // With headphones, microphone holder and extension in place, the radio keypad in Scene21
        // takes this code and returns to Scene20, which then shows the sprite named
        // mission5PasswdScene.
        type(game, "41465014");
        assertEquals(Scene20.class, game.scene().getClass());
        assertNotNull(game.sprite("mission5PasswdScene"));
        go(game, E, S, 130, 230, 290, 160);
        // The last keypad, in Scene18, ends the mission in Scene31, writes status 1 to the game
        // preferences, and after a tap unlocks Mission6 on the list.
        type(game, "6891");
        assertEquals(Scene31.class, game.scene().getClass());
        assertEquals(1, (int) GameDriver.store(GameConfig.GAME_PREFERENCES).getInteger("mission5.status"));
        game.tap(400, 240);
        assertEquals(MissionsScene.class, game.scene().getClass());
        assertTrue(game.texts().stream().anyMatch(t -> t.endsWith("\"Mission6\"")));
    }

    @Test
    public void eachKeypadOpensOnlyOnItsCode() {
        GameDriver game = resume("Extension.isMounted=true",
                "MicrophoneHolder.isMounted=true", "Headphones.isMounted=true");
        go(game, 380, 190, 250, 150);
        // Each wrong code differs from the right one in a single digit and must leave the keypad
        // scene unchanged.
        type(game, "41465015");
        assertEquals(Scene21.class, game.scene().getClass());
        type(game, "41465014");
        assertTrue(store().getBoolean("mission5Radio.isActivated"));
        go(game, E, S, W, 240, 675, 180, 350, 200, 400, 250);
        type(game, "4757");
        assertEquals(Scene27.class, game.scene().getClass());
        type(game, "4756");
        assertEquals(Scene28.class, game.scene().getClass());
        assertTrue(store().getBoolean("mission5Safe.isOpened"));
        go(game, E, S, E, 240, E, 240, 510, 220, 280, 215);
        type(game, "1873");
        assertEquals(Scene23.class, game.scene().getClass());
        type(game, "1872");
        assertEquals(Scene6.class, game.scene().getClass());
        assertTrue(store().getBoolean("mission5Box.isOpened"));
        go(game, E, S, W, 240, 130, 230, 290, 160);
        type(game, "6890");
        assertEquals(Scene18.class, game.scene().getClass());
        type(game, "6891");
        assertEquals(Scene31.class, game.scene().getClass());
    }

    @Test
    public void eachItemWorksOnlyWhereItFits() {
        GameDriver game = resume("Clock", "Key", "CasketKey", "Map", "Compass", "Pencil", "Extension", "Headphones",
                "MicrophoneHolder", "AngleRuler.isPlaced=true", "RoundRuler.isPlaced=true", "Divider.isPlaced=true");
        go(game, 280, 330);
        // A wrong item at a mount point leaves its flag false; only the matching item sets it.
        use(game, Clock.class, 220, 85);
        assertFalse(store().getBoolean("mission5Extension.isMounted"));
        use(game, Extension.class, 220, 85);
        assertTrue(store().getBoolean("mission5Extension.isMounted"));
        go(game, E, S, 380, 190);
        use(game, Clock.class, 550, 120);
        use(game, Clock.class, 655, 355);
        assertFalse(store().getBoolean("mission5Headphones.isMounted")
                || store().getBoolean("mission5MicrophoneHolder.isMounted"));
        use(game, Headphones.class, 550, 120);
        use(game, MicrophoneHolder.class, 655, 355);
        assertTrue(store().getBoolean("mission5Headphones.isMounted")
                && store().getBoolean("mission5MicrophoneHolder.isMounted"));
        go(game, E, S, W, 240, W, 240);
        use(game, Clock.class, 660, 230);
        // The closet and the casket each answer a wrong item with their own message string.
        assertEquals(game.text(R.string.mission5_closet_msg1), game.message());
        use(game, Key.class, 660, 230);
        game.tap(660, 230);
        assertEquals(Scene12.class, game.scene().getClass());
        go(game, E, S, 90, 240);
        // The compass is refused before the map is placed. Coordinates appear only after the
        // pencil, since the rulers and divider are already seeded as placed.
        use(game, Compass.class, 230, 230);
        assertFalse(store().getBoolean("mission5Compass.isPlaced"));
        use(game, Map.class, 230, 230);
        use(game, Compass.class, 230, 230);
        assertFalse(game.inventory().contains(Coordinates.class));
        use(game, Pencil.class, 230, 230);
        assertTrue(game.inventory().contains(Coordinates.class));
        game.tap(400, 100);
        use(game, Clock.class, 378, 375);
        assertEquals(game.text(R.string.mission5_casket_msg1), game.message());
        // Unlocking the casket consumes its key.
        use(game, CasketKey.class, 378, 375);
        assertFalse(store().getBoolean("mission5Casket.isLocked"));
        assertFalse(game.inventory().contains(CasketKey.class));
    }

    @Test
    public void onlyMatchingPartsMerge() {
        GameDriver game = resume("DetailPartOne", "DetailPartTwo", "Holder", "Microphone");
        // An unmatched pair is refused with the generic inventory message.
        game.merge(DetailPartOne.class, Microphone.class);
        assertEquals(game.text(R.string.inventory_msg1), game.message());
        game.merge(DetailPartOne.class, DetailPartTwo.class);
        game.merge(Microphone.class, Holder.class);
        assertEquals(Set.of(Detail.class, MicrophoneHolder.class), new HashSet<Class<?>>(game.inventory()));
        // After merging, DetailPartOne's container id reads 0 and MicrophoneHolder's reads 1.
        assertEquals(0, (int) store().getInteger("mission5DetailPartOne.container.id"));
        assertEquals(1, (int) store().getInteger("mission5MicrophoneHolder.container.id"));
    }

    @Test
    public void puzzleChipsMoveOnlyIntoTheGapAndTheSolutionOpensTheCase() {
        GameDriver game = resume();
        go(game, 700, 250, 400, 300);
        // None of the three swipes points into the gap, which solvePuzzle takes to start at
        // 506,348. The asserts then require chip 1 at 396,348, the cell just left of the gap, and
        // chip 14 at 176,18, so the full solution still applies from the unchanged start.
        swipe(game, chip(game, 14), 0, 1);
        swipe(game, chip(game, 1), 0, 1);
        swipe(game, chip(game, 1), -1, 0);
        assertEquals(396f, chip(game, 1).getX(), 0);
        assertEquals(348f, chip(game, 1).getY(), 0);
        assertEquals(176f, chip(game, 14).getX(), 0);
        assertEquals(18f, chip(game, 14).getY(), 0);
        assertFalse(store().getBoolean("mission5Case.isOpened"));
        solvePuzzle(game);
        assertEquals(Scene29.class, game.scene().getClass());
        assertTrue(store().getBoolean("mission5Case.isOpened"));
    }

    // ---------------------------------------------------------------- helpers

    private static PreferencesManager.Preferences store() {
        // Keys in this store carry the mission name as prefix, e.g. "mission5Case.isOpened".
        return GameDriver.store("mission5");
    }

    /** New Game, then Continue with the store seeded ("Flag=value" or an object put in the inventory): Scene1. */
    private static GameDriver resume(Object... seeds) {
        // The New Game on a throwaway driver resets the store to its seed. The second driver then
        // Continues from that reset state with only the given seeds applied, and taps past
        // Scene30.
        GameDriver.startWithMissionOpen(5).newGame(5);
        GameDriver game = GameDriver.startWithMissionOpen(5);
        game.continueWith(5, seeds);
        go(game, 400, 240);
        return game;
    }

    /** Taps x, y pairs, letting each slide or scene change finish. */
    private static void go(GameDriver game, float... taps) {
        // taps must hold an even count of values, x then y. For an odd count, taps[i + 1] throws
        // on the last x.
        for (int i = 0; i < taps.length; i += 2) {
            game.tap(taps[i], taps[i + 1]);
            game.waitSeconds(0.5f);
        }
    }

    /** Steps of x, y, the scene the tap leads to, then the object classes that scene shows. */
    private static void walk(GameDriver game, Object... steps) {
        // i moves forward by the three fixed entries plus however many classes follow, so the next
        // step starts at the next number.
        int i = 0;
        while (i < steps.length) {
            go(game, ((Number) steps[i]).floatValue(), ((Number) steps[i + 1]).floatValue());
            assertEquals("step " + i, steps[i + 2], game.scene().getClass());
            Set<Class<?>> expected = new HashSet<Class<?>>();
            // Class entries are collected until the next Number, which begins the next step or
            // ends the list.
            for (i += 3; i < steps.length && steps[i] instanceof Class; i++) {
                expected.add((Class<?>) steps[i]);
            }
            Set<Class<?>> shown = new HashSet<Class<?>>();
            // Only children that are BaseObjects count as shown objects; other children of the
            // scene are ignored.
            for (int c = 0; c < game.scene().getChildCount(); c++) {
                if (game.scene().getChildByIndex(c) instanceof BaseObject) {
                    shown.add(game.scene().getChildByIndex(c).getClass());
                }
            }
            // An exact set match, so an object the step does not list fails as surely as a missing
            // one.
            assertEquals("step " + i, expected, shown);
        }
    }

    /** Selects the item in the inventory, then taps x, y with it and lets that end. */
    private static void use(GameDriver game, Class<?> item, float x, float y) {
        game.select(item);
        go(game, x, y);
    }

    /** Taps a code on the keypad showing: 3x3 plus 0 (Scene18, 27) or two rows of five (Scene21, 23). */
    private static void type(GameDriver game, String code) {
        // Scene21 and Scene23 use two rows of five keys. Any other scene is treated as a 3x3 grid
        // with 0 alone below it.
        boolean rows = game.scene() instanceof Scene21 || game.scene() instanceof Scene23;
        for (char c : code.toCharArray()) {
            int d = c - '0';
            if (rows) {
                // Shifts digits so 1..9 map to 0..8 and 0 maps to 9, the last key of the second
                // row. For "1872": 1 gives i=0 and a tap at 89,294; 8 gives i=7 and a tap at
                // 344,421.
                int i = (d + 9) % 10;
                // Columns come from i % 5 and the row from i < 5, and 66 is added to each corner
                // value before the tap.
                game.tap(new int[] {23, 150, 278, 405, 533}[i % 5] + 66, (i < 5 ? 228 : 355) + 66);
            } else if (d == 0) {
                game.tap(382, 408);
            } else {
                // Column (d-1) % 3 and row (d-1) / 3, each offset by 38. Digit 6 gives column 2
                // and row 1, so the tap lands at 498,188.
                game.tap(new int[] {230, 344, 460}[(d - 1) % 3] + 38, new int[] {40, 150, 260}[(d - 1) / 3] + 38);
            }
        }
        // One wait after the whole code, so a scene change after the last digit is done before the
        // caller asserts.
        game.waitSeconds(0.5f);
    }

    private static Sprite chip(GameDriver game, int number) {
        for (int i = 0; i < game.scene().getChildCount(); i++) {
            // Integer.valueOf(number).equals returns false for null or non-Integer user data, so
            // other children are skipped without a cast.
            if (Integer.valueOf(number).equals(game.scene().getChildByIndex(i).getUserData())) {
                return (Sprite) game.scene().getChildByIndex(i);
            }
        }
        // Fails the test rather than return null when no child carries that number.
        throw new AssertionError("no chip " + number);
    }

    private static void swipe(GameDriver game, Sprite chip, int dx, int dy) {
        // The press starts 54 units right of and below the sprite's x, y. The drag covers 50 units
        // per step of dx or dy, so dx and dy are meant to be -1, 0 or 1.
        float x = chip.getX() + 54, y = chip.getY() + 54;
        game.drag(x, y, x + dx * 50, y + dy * 50);
        game.waitSeconds(0.2f);
    }

    private static void solvePuzzle(GameDriver game) {
        // The gap's start position, taken as fixed. Every chip named in PUZZLE must then be next
        // to the gap when its turn comes.
        float gapX = 506, gapY = 348;
        for (String n : PUZZLE.split(" ")) {
            Sprite chip = chip(game, Integer.parseInt(n));
            float x = chip.getX(), y = chip.getY();
            // signum gives the direction from the chip to the gap. A chip at 396,348 with the gap
            // at 506,348 gets (1, 0), a rightward drag.
            swipe(game, chip, (int) Math.signum(gapX - x), (int) Math.signum(gapY - y));
            // The chip's old cell becomes the gap for the next move. Only chip positions read
            // before each move are used, never checked after.
            gapX = x;
            gapY = y;
        }
    }
}
