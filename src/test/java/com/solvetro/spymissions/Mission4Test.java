/*
 * Drives mission 4 end to end through GameDriver under Robolectric. It checks that the mission
 * list keeps the mission locked until it is opened, that New Game reseeds while Continue keeps the
 * inventory, where each scene exit leads, each puzzle step, and the ending that unlocks mission 5.
 * Most tests start through continueWith, which seeds a Continue and leaves the game in Scene1.
 * They then move with go, which taps, waits half a second and asserts the new scene class. They
 * apply items with use and read progress back from the "mission4" store through flag and id, whose
 * keys all carry the "mission4" prefix.
 */
package com.solvetro.spymissions;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.solvetro.spymissions.objects.mission4.*;
import com.solvetro.spymissions.scenes.list.MissionsScene;
import com.solvetro.spymissions.scenes.list.mission4.*;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class Mission4Test {

    /**
     * Driver for the current test. Tests that restart the app reassign it, so every later call
     * goes to the newest start.
     */
    private GameDriver game;

    private static boolean flag(String key) {
        // The key is prefixed with the mission name, so flag("Ladder.isPlaced") reads
        // "mission4Ladder.isPlaced" from the mission4 store.
        return GameDriver.store("mission4").getBoolean("mission4" + key);
    }

    private static int id(Class<?> item) {
        // Builds the key from the class's simple name: id(Pipe.class) reads
        // "mission4Pipe.container.id". The Integer is unboxed into the int result.
        return GameDriver.store("mission4").getInteger("mission4" + item.getSimpleName() + ".container.id");
    }

    /** Continue with the seed changed: a class is put in the inventory, "Key=value" sets a flag. */
    private void continueWith(Object... changes) {
        // Each call makes a fresh driver with mission 4 open, so nothing carries over from an
        // earlier run in the same test. The tap at the screen centre leaves the opening scene, and
        // the assert pins Scene1 as the starting point for every test that uses this helper.
        game = GameDriver.startWithMissionOpen(4);
        game.continueWith(4, changes);
        go(400, 240, Scene1.class);
    }

    private void go(float x, float y, Class<?> scene) {
        // Float concatenation gives strings such as "400.0,240.0" for go(400, 240, ...). The
        // string overload passes that straight to game.tap.
        go(x + "," + y, scene);
    }

    /** Taps a navigation button (L, R, B) or "x,y", lets the scene change end and checks the scene. */
    private void go(String at, Class<?> scene) {
        game.tap(at);
        // Without this wait the class check could still see the scene being left.
        game.waitSeconds(0.5f);
        assertEquals(scene, game.scene().getClass());
    }

    /** Uses the item on x, y and lets what that starts end. */
    private void use(Class<?> item, float x, float y) {
        game.use(item, x, y);
        // The wait gives flags and inventory changes time to settle before the caller asserts on
        // them.
        game.waitSeconds(0.5f);
    }

    private boolean shown(String text) {
        // Matches by suffix, so "\"Mission4\" dimmed" hits a text that ends with the quoted name
        // followed by " dimmed".
        return game.texts().stream().anyMatch(t -> t.endsWith(text));
    }

    @Test
    public void newGameOpensOnlyAfterMission3AndReseedsWhileContinueKeepsProgress() {
        // A loaded game that has not opened mission 4 shows it dimmed, and the start button at
        // 685,418 then opens no dialog.
        game = GameDriver.startLoaded();
        game.openMissions();
        assertTrue(shown("\"Mission4\" dimmed"));
        game.selectMission(4);
        game.tap(685, 418);
        assertNull(game.dialog());

        // With the mission open, the same tap asks for confirmation. Yes goes to Scene18, which
        // has no HUD and shows the first intro string.
        game = GameDriver.startWithMissionOpen(4);
        assertTrue(shown("\"Mission4\""));
        game.selectMission(4);
        game.tap(685, 418);
        assertNotNull(game.dialog());
        game.pressDialogButton("Yes");
        assertEquals(Scene18.class, game.scene().getClass());
        assertNull(game.hud());
        assertTrue(shown(game.text(R.string.mission4_intro1) + "\""));
        go(400, 240, Scene1.class);
        assertEquals(Collections.emptyList(), game.inventory());
        assertEquals(Arrays.asList("mission4Music"), game.musicPlaying());
        go("R", Scene2.class);
        go(570, 300, Scene9.class);
        // The pipe is taken in Scene9 and six seconds pass before the driver is replaced. The
        // Continue below must then find the pipe in the inventory.
        game.take(375, 265, Pipe.class);
        game.waitSeconds(6);

        game = GameDriver.startWithMissionOpen(4);
        game.continueGame(4);
        go(400, 240, Scene1.class);
        assertEquals(Arrays.asList(Pipe.class), game.inventory());

        // New Game clears the inventory and resets Pipe's container id to 10, although the pipe
        // was taken in the earlier run.
        game = GameDriver.startWithMissionOpen(4);
        game.newGame(4);
        go(400, 240, Scene1.class);
        assertEquals(Collections.emptyList(), game.inventory());
        assertEquals(10, id(Pipe.class));
    }

    @Test
    public void everySceneOpensWithItsObjectsAndEachExitLeadsWhereTheCodeSays() {
        // The seeds kill the first guard and place the ladder and the net, so every exit in the
        // tour is open.
        continueWith("Security0.isAlive=false", "Ladder.isPlaced=true", "Net.isPlaced=true");
        // Each row is a button label or x, y floats, then the expected scene, then classes that
        // scene must contain. Only presence is checked; extra objects do not fail a step.
        Object[][] tour = {
            {"L", Scene4.class}, {"R", Scene1.class}, {"R", Scene2.class}, {"L", Scene1.class},
            {175f, 200f, Scene16.class, Wrench.class}, {"B", Scene1.class},
            {350f, 200f, Scene5.class, Ladder.class}, {600f, 290f, Scene6.class, PinchBar.class},
            {400f, 200f, Scene17.class}, {"B", Scene6.class}, {"B", Scene5.class}, {"B", Scene1.class},
            {540f, 180f, Scene7.class, Chain.class, Letter.class}, {"B", Scene1.class}, {"R", Scene2.class},
            {100f, 280f, Scene8.class, Barrel.class}, {"B", Scene2.class}, {570f, 300f, Scene9.class, Pipe.class},
            {"B", Scene2.class}, {"R", Scene3.class}, {80f, 200f, Scene10.class}, {"B", Scene3.class},
            {400f, 280f, Scene11.class}, {"B", Scene3.class}, {600f, 280f, Scene12.class}, {"B", Scene3.class},
            {"L", Scene2.class}, {"R", Scene3.class}, {"R", Scene4.class}, {422f, 225f, Scene14.class}, {"B", Scene4.class},
            {600f, 200f, Scene15.class, Anchor.class}, {"B", Scene4.class},
            {100f, 300f, Scene13.class, Box.class, Bucket.class}, {"B", Scene4.class}, {"L", Scene3.class}};
        for (Object[] step : tour) {
            // at is the index of the scene class: 1 after a button label, 2 after a coordinate
            // pair. For {175f, 200f, Scene16.class, Wrench.class}, at is 2, the tap goes to
            // "175.0,200.0", Scene16 is expected and Wrench is checked.
            int at = step[0] instanceof String ? 1 : 2;
            go(at == 1 ? (String) step[0] : step[0] + "," + step[1], (Class<?>) step[at]);
            // Every scene in the tour must show the HUD, unlike the intro Scene18.
            assertNotNull(game.hud());
            for (int i = at + 1; i < step.length; i++) {
                assertTrue(step[at] + " holds " + step[i], game.inScene((Class<?>) step[i]));
            }
        }
    }

    @Test
    public void missionPlaysFromNewGameToItsEndAndOpensMission5() {
        // One complete solution in order. Each later puzzle test isolates one of its steps.
        game = GameDriver.startWithMissionOpen(4);
        game.newGame(4);
        go(400, 240, Scene1.class);
        go("R", Scene2.class);
        go(570, 300, Scene9.class);
        game.take(375, 265, Pipe.class);
        go("B", Scene2.class);
        go("L", Scene1.class);
        // The pipe used on the first guard clears Security0.isAlive, and only after that does the
        // tap at 540,180 lead on to Scene7.
        use(Pipe.class, 405, 200);
        assertFalse(flag("Security0.isAlive"));
        game.take(535, 385, Matches.class);
        go(540, 180, Scene7.class);
        game.take(240, 230, Chain.class);
        game.take(480, 270, Letter.class);
        go("B", Scene1.class);
        go(350, 200, Scene5.class);
        game.take(230, 225, Ladder.class);
        go(600, 290, Scene6.class);
        game.take(70, 115, PinchBar.class);
        go(400, 200, Scene17.class);
        // The chain goes on the machine at 650,150, and the tap at 180,206 then yields the
        // cogwheel.
        use(Chain.class, 650, 150);
        game.tap(180, 206);
        assertTrue(game.inventory().contains(Cogwheel.class));
        go("B", Scene6.class);
        go("B", Scene5.class);
        go("B", Scene1.class);
        use(Ladder.class, 160, 200);
        go(175, 200, Scene16.class);
        game.take(390, 265, Wrench.class);
        go("B", Scene1.class);
        go(350, 200, Scene5.class);
        go(600, 290, Scene6.class);
        go(400, 200, Scene17.class);
        use(Wrench.class, 233, 257);
        assertTrue(game.inventory().contains(Screw.class));
        game.tap(650, 60);
        go("B", Scene6.class);
        go("B", Scene5.class);
        go("B", Scene1.class);
        go("L", Scene4.class);
        go(422, 225, Scene14.class);
        // Cogwheel, then screw, then pinch bar, on the pier wheels. The last step lowers the ship
        // and returns to Scene4.
        use(Cogwheel.class, 200, 250);
        use(Screw.class, 190, 250);
        use(PinchBar.class, 680, 100);
        assertEquals(Scene4.class, game.scene().getClass());
        go(600, 200, Scene15.class);
        game.take(630, 230, Net.class);
        game.take(475, 330, Anchor.class);
        go("B", Scene4.class);
        go(100, 300, Scene13.class);
        game.take(180, 230, Box.class);
        game.take(425, 280, Bucket.class);
        go("B", Scene4.class);
        go("R", Scene1.class);
        go("R", Scene2.class);
        go(100, 280, Scene8.class);
        game.take(340, 250, Barrel.class);
        go("B", Scene2.class);
        go("R", Scene3.class);
        // randomMessage must be false after the net is hung here, as it must after the full bucket
        // below.
        use(Net.class, 400, 280);
        assertFalse(game.randomMessage());
        go(400, 280, Scene11.class);
        use(Barrel.class, 150, 200);
        use(Anchor.class, 150, 200);
        use(Box.class, 150, 200);
        go("B", Scene3.class);
        go(80, 200, Scene10.class);
        // With barrel, anchor and box on the net, the tap at 410,90 in Scene10 leads back to
        // Scene3.
        go(410, 90, Scene3.class);
        game.merge(Bucket.class, Letter.class);
        use(FullBucket.class, 400, 280);
        assertFalse(game.randomMessage());
        go(400, 280, Scene11.class);
        use(Matches.class, 363, 180);
        go("B", Scene3.class);
        go(80, 200, Scene10.class);
        go(450, 220, Scene3.class);
        go(600, 280, Scene12.class);
        go(450, 250, Scene19.class);
        // Finishing the mission writes status 1 under "mission4.status" in the game-wide
        // preferences, not in the mission4 store.
        assertEquals(Integer.valueOf(1), GameDriver.store(GameConfig.GAME_PREFERENCES).getInteger("mission4.status"));
        go(400, 240, MissionsScene.class);
        assertTrue(shown("\"Mission5\""));
    }

    @Test
    public void firstGuardFallsOnlyToThePipeAndTheLadderAreaTakesOnlyTheLadder() {
        continueWith(Pipe.class, Ladder.class);
        // The ladder on the guard only shows the guard message, and with the guard still alive the
        // tap at 540,180 keeps Scene1.
        use(Ladder.class, 405, 200);
        assertEquals(game.text(R.string.mission4_security_msg1), game.message());
        go(540, 180, Scene1.class);
        use(Pipe.class, 405, 200);
        assertFalse(flag("Security0.isAlive"));
        assertFalse(game.inventory().contains(Pipe.class));
        game.take(535, 385, Matches.class);
        // Matches at the ladder spot leave Ladder.isPlaced false; only the ladder sets it.
        use(Matches.class, 160, 200);
        assertFalse(flag("Ladder.isPlaced"));
        use(Ladder.class, 160, 200);
        assertTrue(flag("Ladder.isPlaced"));
        go(175, 200, Scene16.class);
    }

    @Test
    public void machineTakesOnlyTheChainThenGivesTheCogwheelAndTheScrewOnlyToTheWrench() {
        continueWith(Chain.class, Wrench.class, Pipe.class, "Security0.isAlive=false");
        go(350, 200, Scene5.class);
        go(600, 290, Scene6.class);
        go(400, 200, Scene17.class);
        // Tapping the cogwheel spot before the chain is placed gives nothing, as the check after
        // the pipe attempt confirms.
        game.tap(180, 206);
        use(Pipe.class, 650, 150);
        assertFalse(flag("Chain.isPlaced"));
        assertFalse(game.inventory().contains(Cogwheel.class));
        use(Chain.class, 650, 150);
        assertTrue(flag("Chain.isPlaced"));
        game.tap(180, 206);
        assertTrue(game.inventory().contains(Cogwheel.class));
        // At 233,257 the pipe does not free the screw, but the wrench does.
        use(Pipe.class, 233, 257);
        assertFalse(game.inventory().contains(Screw.class));
        use(Wrench.class, 233, 257);
        assertTrue(game.inventory().contains(Screw.class));
    }

    @Test
    public void pierWheelsTakeTheCogwheelThenTheScrewThenThePinchBarLowersTheShip() {
        continueWith(Cogwheel.class, Screw.class, PinchBar.class);
        go("L", Scene4.class);
        go(422, 225, Scene14.class);
        // The pinch bar at 680,100 before the wheels are ready leaves the game in Scene14, which
        // the next uses at 200,250 rely on.
        use(PinchBar.class, 680, 100);
        use(Screw.class, 200, 250);
        // Order is enforced: the screw is refused until the cogwheel sits, and the pinch bar
        // cannot stand in for the screw.
        assertFalse(flag("Cogwheel.isPlaced"));
        use(Cogwheel.class, 200, 250);
        assertTrue(flag("Cogwheel.isPlaced"));
        use(PinchBar.class, 190, 250);
        assertFalse(flag("Screw.isMounted"));
        use(Screw.class, 190, 250);
        assertTrue(flag("Screw.isMounted"));
        // Mounting the screw also sets Ship.isOverWater. The pinch bar then lowers the ship,
        // clears that flag and moves the Net to container 16, where Scene15 shows it.
        assertTrue(flag("Ship.isOverWater"));
        use(PinchBar.class, 680, 100);
        assertEquals(Scene4.class, game.scene().getClass());
        assertFalse(flag("Ship.isOverWater"));
        assertEquals(16, id(Net.class));
        go(600, 200, Scene15.class);
        assertTrue(game.inScene(Net.class));
    }

    @Test
    public void netHangsOnlyWithBarrelAnchorAndBoxAndOnlyThenTakesTheFullBucket() {
        continueWith(Net.class, Barrel.class, Anchor.class, Box.class, FullBucket.class);
        go("R", Scene2.class);
        go("R", Scene3.class);
        // Before the net hangs, the full bucket at 400,280 does not open Scene11; the tap there
        // stays in Scene3.
        use(FullBucket.class, 400, 280);
        go(400, 280, Scene3.class);
        use(Net.class, 400, 280);
        assertTrue(flag("Net.isPlaced"));
        go(400, 280, Scene11.class);
        use(Barrel.class, 150, 200);
        use(Anchor.class, 150, 200);
        assertTrue(flag("Net.isBarrelPlaced") && flag("Net.isAnchorPlaced"));
        go("B", Scene3.class);
        go(80, 200, Scene10.class);
        // With barrel and anchor but no box, the tap at 410,90 keeps Scene10. After the box it
        // returns to Scene3 with Net.isFullPlaced set and Net.isPlaced cleared.
        go(410, 90, Scene10.class);
        go("B", Scene3.class);
        go(400, 280, Scene11.class);
        use(Box.class, 150, 200);
        go("B", Scene3.class);
        go(80, 200, Scene10.class);
        go(410, 90, Scene3.class);
        assertTrue(flag("Net.isFullPlaced"));
        assertFalse(flag("Net.isPlaced"));
        use(FullBucket.class, 400, 280);
        assertTrue(flag("FullBucket.isPlaced"));
    }

    @Test
    public void onlyBucketAndLetterMakeTheFullBucketAndOnlyItsFireLetsTheSecondGuardFall() {
        continueWith(Bucket.class, Letter.class, Matches.class, Pipe.class, "Net.isFullPlaced=true");
        // A wrong pair shows the generic inventory refusal, and both items stay.
        game.merge(Bucket.class, Matches.class);
        assertEquals(game.text(R.string.inventory_msg1), game.message());
        game.merge(Bucket.class, Letter.class);
        // Bucket and Letter are consumed into FullBucket. Sets are compared so inventory order
        // does not matter.
        assertEquals(new HashSet<>(Arrays.asList(Matches.class, Pipe.class, FullBucket.class)), new HashSet<>(game.inventory()));
        go("R", Scene2.class);
        go("R", Scene3.class);
        go(80, 200, Scene10.class);
        // Before the fire, the tap at 450,220 keeps Scene10, and the second guard only answers
        // with his message.
        go(450, 220, Scene10.class);
        go("B", Scene3.class);
        go(600, 280, Scene12.class);
        game.tap(400, 200);
        assertEquals(game.text(R.string.mission4_security_msg2), game.message());
        go("B", Scene3.class);
        use(FullBucket.class, 400, 280);
        go(400, 280, Scene11.class);
        // The pipe does not light the bucket; only the matches set Bucket.isInFire.
        use(Pipe.class, 363, 180);
        assertFalse(flag("Bucket.isInFire"));
        use(Matches.class, 363, 180);
        assertTrue(flag("Bucket.isInFire"));
        go("B", Scene3.class);
        // The tap at 600,280 keeps Scene3 while the guard still stands. Leaving Scene10 by 450,220
        // then clears Security1.isAlive, and the same tap opens Scene12 and the ending Scene19.
        go(600, 280, Scene3.class);
        go(80, 200, Scene10.class);
        go(450, 220, Scene3.class);
        assertFalse(flag("Security1.isAlive"));
        go(600, 280, Scene12.class);
        go(450, 250, Scene19.class);
    }
}
