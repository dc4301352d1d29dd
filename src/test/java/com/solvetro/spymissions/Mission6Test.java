/*
 * Drives mission 6 through GameDriver under Robolectric, with the driver in field g and scenes
 * named by number through at. Tests start with resume, which Continues with given seeds and leaves
 * the diary for Scene1. Some moves use go, which taps a button label or x,y and asserts the scene
 * at once, without a wait. Items are applied with use, which closes any info shown. merge drags
 * one item onto another in the opened inventory, checks that the result replaced both inputs and
 * keeps the shown texts in info, while wrongMerge expects the generic refusal with both items
 * kept. Flags are read by full "mission6" key through PreferencesManager with an explicit default.
 */
package com.solvetro.spymissions;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.solvetro.spymissions.managers.PreferencesManager;
import com.solvetro.spymissions.objects.mission6.*;
import com.solvetro.spymissions.scenes.list.MissionsScene;
import com.solvetro.spymissions.scenes.list.mission6.Scene1;

import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Mission 6 through MainActivity: New Game and Continue, its scenes, its puzzles and its end. */
@RunWith(RobolectricTestRunner.class)
public class Mission6Test {

    /**
     * Driver for the current test, replaced by each start or resume.
     */
    private GameDriver g;
    /**
     * Texts shown right after the latest successful merge, read by itemsMergeOnlyByTheirRecipes to
     * check a description.
     */
    private String info;

    // ------------------------------------------------------------------ jobs

    @Test
    public void newGameAsksThenStartsReseededAndContinueKeepsTheProgress() {
        g = GameDriver.startWithMissionOpen(6);
        // The store is seeded away from its New Game values before the dialog, so the asserts
        // after Yes show reseeding: the pipe's container id becomes 12 and Door.isOpened becomes
        // true.
        GameDriver.seed("mission6", "Pipe.container.id=0", "Door.isOpened=false");
        g.selectMission(6);
        g.tap(685, 418);
        // No keeps the mission list, and a second tap on the start button asks again.
        g.pressDialogButton("No");
        assertEquals(MissionsScene.class, g.scene().getClass());
        g.tap(685, 418);
        g.pressDialogButton("Yes");
        at(22);
        assertTrue(g.texts().toString().contains(g.text(R.string.mission6_intro1)));
        assertEquals(12, (int) PreferencesManager.getInteger("mission6Pipe.container.id", 0));
        assertTrue(PreferencesManager.getBoolean("mission6Door.isOpened", false));
        leaveDiary();
        go(565, 230, 10);
        go("L", 11);
        g.take(500, 215, Pipe.class);
        // The five-second wait comes before the app is restarted. The Continue below expects the
        // pipe in the inventory and gone from Scene11.
        g.waitSeconds(5);

        g = GameDriver.startLoaded();
        g.openMissions();
        g.continueGame(6);
        at(22);
        leaveDiary();
        assertEquals(Arrays.asList(Pipe.class), g.inventory());
        go(565, 230, 10);
        go("L", 11);
        assertFalse(g.inScene(Pipe.class));
    }

    @Test
    public void everySceneOpensWithItsObjectsAndEveryWayLeadsWhereTheCodeSays() {
        // Seeds that open every route in the walk: the door open state and cabin state, the guard
        // dead, the box open, and the gun's container id.
        resume("Door.isOpened=false", "Cabin.isFlooded=false", "Security1.isAlive=false", "Box.isOpen=true",
                "Gun.container.id=18");
        // {x, y or button, scene reached, objects it shows}
        Object[][] walk = {{300, 200, 2}, {130, 330, 3, Pot.class},
                {360, 200, 4, Bottle.class, BottleSquare.class, BottleYellow.class}, {"B", 3}, {"B", 2},
                {392, 140, 5}, {"B", 2}, {660, 200, 6}, {296, 200, 7, Valve.class}, {"B", 6},
                {370, 335, 8, HolderEmpty.class}, {"B", 6}, {580, 275, 9}, {"B", 6}, {"B", 2}, {"B", 1},
                {565, 230, 10}, {"L", 11, Pipe.class}, {230, 300, 12},
                {400, 300, 21, Screwdriver.class, Bullets.class},
                {"B", 12}, {"B", 11}, {"B", 10}, {240, 240, 13}, {277, 270, 14, Magnet.class}, {"B", 13},
                {"R", 15, Knife.class}, {"L", 13}, {"B", 10}, {650, 270, 15}, {"B", 10}, {"B", 1},
                {"R", 16}, {584, 200, 17, Gun.class}, {550, 200, 20}, {"B", 17}, {"L", 18}, {150, 230, 19},
                {"B", 18}, {"R", 17}, {"B", 16}, {"L", 1}};
        for (Object[] step : walk) {
            // i is the index of the scene number: 1 after a button label, 2 after an x, y pair.
            // {"L", 11, Pipe.class} taps L, expects Scene11 and checks Pipe; {300, 200, 2} taps
            // "300,200", since Integers print without a decimal point.
            int i = step[0] instanceof String ? 1 : 2;
            go(i == 1 ? (String) step[0] : step[0] + "," + step[1], (Integer) step[i]);
            for (int j = i + 1; j < step.length; j++) {
                assertTrue(step[j] + " in Scene" + step[i], g.inScene((Class<?>) step[j]));
            }
        }
    }

    @Test
    public void theMissionPlaysToItsEndAndOpensMission7() {
        g = GameDriver.startWithMissionOpen(6);
        g.newGame(6);
        leaveDiary();
        // the smoke: pot and bottles from Scene3 and Scene4, mixed, heated in the microwave
        go(300, 200, 2);
        go(130, 330, 3);
        g.take(590, 350, Pot.class);
        go(360, 200, 4);
        g.take(580, 285, BottleSquare.class);
        g.take(660, 285, Bottle.class);
        // The yellow bottle at 310,100 can be taken only after a first tap at the same spot.
        g.tap(310, 100);
        g.take(310, 100, BottleYellow.class);
        // The pot must take the round bottle, then the square bottle, then the yellow one. Each
        // merge consumes both inputs.
        merge(Pot.class, Bottle.class, PotLiquid1.class);
        merge(PotLiquid1.class, BottleSquare.class, PotLiquid2.class);
        merge(PotLiquid2.class, BottleYellow.class, PotLiquid3.class);
        // The tap at 220,290 comes before the mixture is used there. The heated mixture then sends
        // the game back to Scene2, as at(2) checks.
        g.tap(220, 290);
        use(PotLiquid3.class, 220, 290);
        at(2);
        // the pipe shuts the door; the valve breaks the extinguisher's case
        go("B", 1);
        go(565, 230, 10);
        go("L", 11);
        g.take(500, 215, Pipe.class);
        go("B", 10);
        go("B", 1);
        go(300, 200, 2);
        // The pipe at 120,150 in Scene2 is what later lets 392,140 lead into Scene5.
        use(Pipe.class, 120, 150);
        go(660, 200, 6);
        go(296, 200, 7);
        g.take(400, 230, Valve.class);
        go("B", 6);
        go("B", 2);
        go(392, 140, 5);
        // The valve on the case at 400,150 yields the fire extinguisher, and the valve stays in
        // the inventory for the cabin.
        use(Valve.class, 400, 150);
        assertTrue(g.inventory().contains(FireExtinguish.class));
        assertFalse(g.randomMessage());
        // the guard, his gun and key; the valve drains the cabin
        go("B", 2);
        go("B", 1);
        go("R", 16);
        go(584, 200, 17);
        // The extinguisher fells the guard in Scene17, leaving his gun and key to take and opening
        // the way to Scene20.
        use(FireExtinguish.class, 520, 100);
        assertFalse(g.randomMessage());
        g.take(290, 350, Gun.class);
        g.take(436, 350, Key.class);
        go(550, 200, 20);
        // The valve is mounted at 400,240 in Scene20, then the same spot is tapped, which drains
        // the cabin and opens Scene8 later.
        use(Valve.class, 400, 240);
        assertFalse(g.randomMessage());
        g.tap(400, 240);
        // the box: screwdriver and bullets; the magnet and the knife
        go("B", 17);
        go("B", 16);
        go("L", 1);
        go(565, 230, 10);
        go("L", 11);
        go(230, 300, 12);
        use(Key.class, 400, 300);
        go(400, 300, 21);
        g.take(310, 215, Screwdriver.class);
        g.take(480, 225, Bullets.class);
        go("B", 12);
        go("B", 11);
        go("B", 10);
        go(240, 240, 13);
        go(277, 270, 14);
        use(Screwdriver.class, 308, 100);
        g.take(370, 150, Magnet.class);
        go("B", 13);
        go("R", 15);
        // The knife is taken after a first tap and a half-second wait at the same spot.
        g.tap(300, 250);
        g.waitSeconds(0.5f);
        g.take(300, 250, Knife.class);
        merge(Knife.class, Magnet.class, KnifeMagnet.class);
        // the grille and the holder behind it; the loaded gun
        go("B", 10);
        go("B", 1);
        go(300, 200, 2);
        go(660, 200, 6);
        go(370, 335, 8);
        // The screwdriver undoes the grille, the tap at 450,300 opens it, and the knife-magnet
        // then pulls out the empty holder.
        use(Screwdriver.class, 200, 85);
        g.tap(450, 300);
        use(KnifeMagnet.class, 360, 220);
        assertTrue(g.inventory().contains(HolderEmpty.class));
        merge(HolderEmpty.class, Bullets.class, HolderFull.class);
        merge(HolderFull.class, Gun.class, GunWithHolder.class);
        go("B", 6);
        go("B", 2);
        go("B", 1);
        go("R", 16);
        go(584, 200, 17);
        go("L", 18);
        go(150, 230, 19);
        // The loaded gun used at 380,240 in Scene19 leads to Scene23, which shows the second intro
        // text, and sets mission6.status to 1.
        use(GunWithHolder.class, 380, 240);
        at(23);
        assertTrue(g.texts().toString().contains(g.text(R.string.mission6_intro2)));
        assertEquals(1, (int) GameDriver.store(GameConfig.GAME_PREFERENCES).getInteger("mission6.status"));
        g.tap(400, 240);
        assertEquals(MissionsScene.class, g.scene().getClass());
        assertTrue(g.texts().toString(), g.texts().stream().anyMatch(t -> t.endsWith("\"Mission7\"")));
    }

    // ------------------------------------------------------------------ rules

    @Test
    public void itemsMergeOnlyByTheirRecipes() {
        resume("Pot", "Bottle", "BottleSquare", "BottleYellow", "Knife", "Magnet", "HolderEmpty", "Bullets", "Gun");
        wrongMerge(Pot.class, BottleSquare.class);
        merge(Pot.class, Bottle.class, PotLiquid1.class);
        merge(PotLiquid1.class, BottleSquare.class, PotLiquid2.class);
        merge(PotLiquid2.class, BottleYellow.class, PotLiquid3.class);
        // info holds the texts from the last merge, so the third mixture's description must appear
        // in them.
        assertTrue(info, info.contains(g.text(R.string.mission6_description_pot3)));
        wrongMerge(Knife.class, Gun.class);
        merge(Knife.class, Magnet.class, KnifeMagnet.class);
        wrongMerge(HolderEmpty.class, Gun.class);
        merge(HolderEmpty.class, Bullets.class, HolderFull.class);
        merge(HolderFull.class, Gun.class, GunWithHolder.class);
    }

    @Test
    public void theSmokeRisesOnlyFromTheMixtureInTheOpenMicrowaveAndShutsScene3() {
        resume("PotLiquid2", "PotLiquid3");
        go(300, 200, 2);
        go(130, 330, 3);
        go(360, 200, 4);
        g.tap(220, 290);
        // The second mixture leaves the game in Scene4 and Smoke.isActive false; only the third
        // one works.
        use(PotLiquid2.class, 220, 290);
        at(4);
        assertFalse(PreferencesManager.getBoolean("mission6Smoke.isActive", false));
        g.tap(220, 290);
        use(PotLiquid3.class, 220, 290);
        at(2);
        assertFalse(g.inventory().contains(PotLiquid3.class));
        // Afterwards the tap at 400,200 shows the first mission message, and 130,330 no longer
        // leads into Scene3.
        g.tap(400, 200);
        assertEquals(g.text(R.string.mission6_msg1), g.message());
        go(130, 330, 2);
    }

    @Test
    public void theDoorShutsOnlyWithThePipeAndTheCaseBreaksOnlyWithTheValve() {
        resume("Pipe", "Valve");
        go(300, 200, 2);
        // The valve does not shut the door: the tap at 392,140 stays in Scene2 until the pipe is
        // used.
        use(Valve.class, 120, 150);
        go(392, 140, 2);
        use(Pipe.class, 120, 150);
        assertFalse(g.inventory().contains(Pipe.class));
        go(392, 140, 5);
        g.tap(400, 150);
        // A plain tap on the case gives nothing, and the valve used on it remains in the inventory
        // next to the extinguisher.
        assertFalse(g.inventory().contains(FireExtinguish.class));
        use(Valve.class, 400, 150);
        assertTrue(g.inventory().containsAll(Arrays.asList(Valve.class, FireExtinguish.class)));
    }

    @Test
    public void theGuardFallsOnlyToTheExtinguisherAndLeavesHisGunAndKey() {
        resume("FireExtinguish", "Valve");
        go("R", 16);
        go(584, 200, 17);
        // The valve does not fell the guard, so 550,200 keeps Scene17 until the extinguisher is
        // used.
        use(Valve.class, 520, 100);
        go(550, 200, 17);
        use(FireExtinguish.class, 520, 100);
        assertFalse(PreferencesManager.getBoolean("mission6Security1.isAlive", true));
        g.take(290, 350, Gun.class);
        g.take(436, 350, Key.class);
        go(550, 200, 20);
    }

    @Test
    public void theCabinDrainsOnlyThroughTheMountedValve() {
        resume("Security1.isAlive=false", "Door.isOpened=false", "Valve", "Key");
        go("R", 16);
        go(584, 200, 17);
        go(550, 200, 20);
        // The key does not take the valve's place in Scene20. Only the mounted valve, then the
        // tap, lets the walk reach Scene8.
        use(Key.class, 400, 240);
        assertTrue(g.inventory().contains(Valve.class));
        use(Valve.class, 400, 240);
        assertFalse(g.inventory().contains(Valve.class));
        g.tap(400, 240);
        go("B", 17);
        go("B", 16);
        go("L", 1);
        go(300, 200, 2);
        go(660, 200, 6);
        go(370, 335, 8);
    }

    @Test
    public void theBoxOpensOnlyWithTheKey() {
        resume("Key", "Pipe");
        go(565, 230, 10);
        go("L", 11);
        go(230, 300, 12);
        // A wrong item shows the closet message and keeps Scene12. After the key, 400,300 opens
        // Scene21.
        use(Pipe.class, 400, 300);
        at(12);
        assertEquals(g.text(R.string.mission6_closet_msg1), g.message());
        use(Key.class, 400, 300);
        go(400, 300, 21);
    }

    @Test
    public void theMagnetComesOffOnlyAfterTheScrewdriverUndoesItsScrew() {
        resume("Screwdriver", "Key");
        go(565, 230, 10);
        go(240, 240, 13);
        go(277, 270, 14);
        // Taps on the magnet, before the screwdriver and after the key, do not free it.
        g.tap(370, 150);
        use(Key.class, 308, 100);
        g.tap(370, 150);
        assertFalse(g.inventory().contains(Magnet.class));
        use(Screwdriver.class, 308, 100);
        g.take(370, 150, Magnet.class);
    }

    @Test
    public void theHolderComesOnlyThroughTheOpenedGrilleOnTheKnifeMagnet() {
        resume("Door.isOpened=false", "Cabin.isFlooded=false", "Screwdriver", "KnifeMagnet");
        go(300, 200, 2);
        go(660, 200, 6);
        go(370, 335, 8);
        // The knife-magnet before the grille is undone leaves Grille.isMounted true.
        use(KnifeMagnet.class, 360, 220);
        g.tap(450, 300);
        assertTrue(PreferencesManager.getBoolean("mission6Grille.isMounted", false));
        use(Screwdriver.class, 200, 85);
        // A plain tap at 360,220 does not give the holder, even with the grille off. The grille
        // must also be opened at 450,300 and the knife-magnet used.
        g.tap(360, 220);
        assertFalse(g.inventory().contains(HolderEmpty.class));
        g.tap(450, 300);
        use(KnifeMagnet.class, 360, 220);
        assertTrue(g.inventory().contains(HolderEmpty.class));
    }

    @Test
    public void theCabinLetsInOnlyWithTheLoadedGun() {
        resume("Security1.isAlive=false", "Gun", "GunWithHolder");
        go("R", 16);
        go(584, 200, 17);
        go("L", 18);
        go(150, 230, 19);
        // The unloaded gun is refused with the second mission message and the game stays in
        // Scene19.
        use(Gun.class, 380, 240);
        at(19);
        assertEquals(g.text(R.string.mission6_msg2), g.message());
        use(GunWithHolder.class, 380, 240);
        at(23);
    }

    // ------------------------------------------------------------------ helpers

    /** Continue from the seeded store with these changes ("Pipe" in the inventory, "key=value"
     *  for a flag or id), mission 5 finished, out of the diary into Scene1. */
    private void resume(Object... changes) {
        // The driver is started with mission 6 open before the seeded Continue, and every test
        // that uses this helper starts in Scene1.
        g = GameDriver.startWithMissionOpen(6);
        g.continueWith(6, changes);
        leaveDiary();
    }

    /** Out of the diary into Scene1, whose HUD slides the inventory strip away first. */
    private void leaveDiary() {
        g.tap(400, 240);
        at(1);
        // at(1) passes as soon as the scene changes. The extra half second lets the strip finish
        // moving before the next tap.
        g.waitSeconds(0.5f);
    }

    private void at(int scene) {
        // Compares full class names built from Scene1's package, so at(7) expects a class named
        // Scene7 in that same package.
        assertEquals(Scene1.class.getPackage().getName() + ".Scene" + scene, g.scene().getClass().getName());
    }

    private void go(int x, int y, int scene) {
        // Integers give strings such as "565,230".
        go(x + "," + y, scene);
    }

    /** Taps a navigation button (L, R, B) or "x,y", then that scene must show. */
    private void go(String at, int scene) {
        // No wait is made here, so the scene must already have changed once tap returns.
        g.tap(at);
        at(scene);
    }

    /** Selects an item in the inventory strip, then taps the scene with it and closes what that shows. */
    private void use(Class<?> c, int x, int y) {
        g.use(c, x, y);
        // Closing the info afterwards keeps a shown panel from taking the next tap.
        g.closeInfo();
    }

    /** Drags item a onto b, which makes result; the info it shows is kept in info. */
    private void merge(Class<?> a, Class<?> b, Class<?> result) {
        // The inventory is opened for the drag and closed again at the end. Asserts and the text
        // capture happen while it is open.
        g.toggleInventory();
        g.dragOnto(a, b);
        assertTrue(result + " made", g.inventory().contains(result));
        assertFalse(g.inventory().contains(a) || g.inventory().contains(b));
        // The texts are kept before closeInfo so a caller can still read the result's description.
        info = g.texts().toString();
        g.closeInfo();
        g.toggleInventory();
    }

    private void wrongMerge(Class<?> a, Class<?> b) {
        g.merge(a, b);
        assertEquals(g.text(R.string.inventory_msg1), g.message());
        // A refused merge must leave both items in the inventory.
        assertTrue(g.inventory().containsAll(Arrays.asList(a, b)));
    }
}
