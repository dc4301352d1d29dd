package com.solvetro.spymissions;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.solvetro.spymissions.managers.PreferencesManager;
import com.solvetro.spymissions.objects.mission6.*;
import com.solvetro.spymissions.scenes.list.MissionsScene;
import com.solvetro.spymissions.scenes.list.mission6.Scene1;
import com.solvetro.spymissions.ui.UserInterface;

import java.util.Arrays;

import org.andengine.entity.IEntity;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Mission 6 through MainActivity: New Game and Continue, its scenes, its puzzles and its end. */
@RunWith(RobolectricTestRunner.class)
public class Mission6Test {

    private static final int[] BACK = {755, 435}, LEFT = {45, 240}, RIGHT = {755, 240};
    private GameDriver g;
    private String info;

    // ------------------------------------------------------------------ jobs

    @Test
    public void newGameAsksThenStartsReseededAndContinueKeepsTheProgress() {
        start();
        store().setInteger("mission6Pipe.container.id", 0);
        store().setBoolean("mission6Door.isOpened", false);
        store().save();
        g.openMissions();
        g.selectMission(6);
        g.tap(685, 418);
        g.pressDialogButton("No");
        assertEquals(MissionsScene.class, g.scene().getClass());
        g.tap(685, 418);
        g.pressDialogButton("Yes");
        at(22);
        assertTrue(g.texts().toString().contains(text(R.string.mission6_intro1)));
        assertEquals(12, (int) PreferencesManager.getInteger("mission6Pipe.container.id", 0));
        assertTrue(PreferencesManager.getBoolean("mission6Door.isOpened", false));
        leaveDiary();
        go(565, 230, 10);
        go(LEFT, 11);
        pick(500, 215, Pipe.class);
        g.waitSeconds(5);

        g = GameDriver.startLoaded();
        g.openMissions();
        g.continueGame(6);
        at(22);
        leaveDiary();
        assertEquals(Arrays.asList(Pipe.class), g.inventory());
        go(565, 230, 10);
        go(LEFT, 11);
        assertFalse(has(Pipe.class));
    }

    @Test
    public void everySceneOpensWithItsObjectsAndEveryWayLeadsWhereTheCodeSays() {
        resume("Door.isOpened=false", "Cabin.isFlooded=false", "Security1.isAlive=false", "Box.isOpen=true",
                "Gun.container.id=18");
        // {x, y or button, scene reached, objects it shows}
        Object[][] walk = {{300, 200, 2}, {130, 330, 3, Pot.class},
                {360, 200, 4, Bottle.class, BottleSquare.class, BottleYellow.class}, {BACK, 3}, {BACK, 2},
                {392, 140, 5}, {BACK, 2}, {660, 200, 6}, {296, 200, 7, Valve.class}, {BACK, 6},
                {370, 335, 8, HolderEmpty.class}, {BACK, 6}, {580, 275, 9}, {BACK, 6}, {BACK, 2}, {BACK, 1},
                {565, 230, 10}, {LEFT, 11, Pipe.class}, {230, 300, 12},
                {400, 300, 21, Screwdriver.class, Bullets.class},
                {BACK, 12}, {BACK, 11}, {BACK, 10}, {240, 240, 13}, {277, 270, 14, Magnet.class}, {BACK, 13},
                {RIGHT, 15, Knife.class}, {LEFT, 13}, {BACK, 10}, {650, 270, 15}, {BACK, 10}, {BACK, 1},
                {RIGHT, 16}, {584, 200, 17, Gun.class}, {550, 200, 20}, {BACK, 17}, {LEFT, 18}, {150, 230, 19},
                {BACK, 18}, {RIGHT, 17}, {BACK, 16}, {LEFT, 1}};
        for (Object[] step : walk) {
            int i = step[0] instanceof int[] ? 1 : 2;
            int[] p = i == 1 ? (int[]) step[0] : new int[] {(Integer) step[0], (Integer) step[1]};
            go(p[0], p[1], (Integer) step[i]);
            for (int j = i + 1; j < step.length; j++) {
                assertTrue(step[j] + " in Scene" + step[i], has((Class<?>) step[j]));
            }
        }
    }

    @Test
    public void theMissionPlaysToItsEndAndOpensMission7() {
        start();
        g.openMissions();
        g.newGame(6);
        leaveDiary();
        // the smoke: pot and bottles from Scene3 and Scene4, mixed, heated in the microwave
        go(300, 200, 2);
        go(130, 330, 3);
        pick(590, 350, Pot.class);
        go(360, 200, 4);
        pick(580, 285, BottleSquare.class);
        pick(660, 285, Bottle.class);
        g.tap(310, 100);
        pick(310, 100, BottleYellow.class);
        merge(Pot.class, Bottle.class, PotLiquid1.class);
        merge(PotLiquid1.class, BottleSquare.class, PotLiquid2.class);
        merge(PotLiquid2.class, BottleYellow.class, PotLiquid3.class);
        g.tap(220, 290);
        use(PotLiquid3.class, 220, 290);
        at(2);
        // the pipe shuts the door; the valve breaks the extinguisher's case
        go(BACK, 1);
        go(565, 230, 10);
        go(LEFT, 11);
        pick(500, 215, Pipe.class);
        go(BACK, 10);
        go(BACK, 1);
        go(300, 200, 2);
        use(Pipe.class, 120, 150);
        go(660, 200, 6);
        go(296, 200, 7);
        pick(400, 230, Valve.class);
        go(BACK, 6);
        go(BACK, 2);
        go(392, 140, 5);
        use(Valve.class, 400, 150);
        assertTrue(g.inventory().contains(FireExtinguish.class));
        // the guard, his gun and key; the valve drains the cabin
        go(BACK, 2);
        go(BACK, 1);
        go(RIGHT, 16);
        go(584, 200, 17);
        use(FireExtinguish.class, 520, 100);
        pick(290, 350, Gun.class);
        pick(436, 350, Key.class);
        go(550, 200, 20);
        use(Valve.class, 400, 240);
        g.tap(400, 240);
        // the box: screwdriver and bullets; the magnet and the knife
        go(BACK, 17);
        go(BACK, 16);
        go(LEFT, 1);
        go(565, 230, 10);
        go(LEFT, 11);
        go(230, 300, 12);
        use(Key.class, 400, 300);
        go(400, 300, 21);
        pick(310, 215, Screwdriver.class);
        pick(480, 225, Bullets.class);
        go(BACK, 12);
        go(BACK, 11);
        go(BACK, 10);
        go(240, 240, 13);
        go(277, 270, 14);
        use(Screwdriver.class, 308, 100);
        pick(370, 150, Magnet.class);
        go(BACK, 13);
        go(RIGHT, 15);
        g.tap(300, 250);
        g.waitSeconds(0.5f);
        pick(300, 250, Knife.class);
        merge(Knife.class, Magnet.class, KnifeMagnet.class);
        // the grille and the holder behind it; the loaded gun
        go(BACK, 10);
        go(BACK, 1);
        go(300, 200, 2);
        go(660, 200, 6);
        go(370, 335, 8);
        use(Screwdriver.class, 200, 85);
        g.tap(450, 300);
        use(KnifeMagnet.class, 360, 220);
        assertTrue(g.inventory().contains(HolderEmpty.class));
        merge(HolderEmpty.class, Bullets.class, HolderFull.class);
        merge(HolderFull.class, Gun.class, GunWithHolder.class);
        go(BACK, 6);
        go(BACK, 2);
        go(BACK, 1);
        go(RIGHT, 16);
        go(584, 200, 17);
        go(LEFT, 18);
        go(150, 230, 19);
        use(GunWithHolder.class, 380, 240);
        at(23);
        assertTrue(g.texts().toString().contains(text(R.string.mission6_intro2)));
        assertEquals(1, (int) PreferencesManager.getInstance().getPreferences(GameConfig.GAME_PREFERENCES)
                .getInteger("mission6.status"));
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
        assertTrue(info, info.contains(text(R.string.mission6_description_pot3)));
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
        use(PotLiquid2.class, 220, 290);
        at(4);
        assertFalse(PreferencesManager.getBoolean("mission6Smoke.isActive", false));
        g.tap(220, 290);
        use(PotLiquid3.class, 220, 290);
        at(2);
        assertFalse(g.inventory().contains(PotLiquid3.class));
        g.tap(400, 200);
        assertEquals(text(R.string.mission6_msg1), g.message());
        go(130, 330, 2);
    }

    @Test
    public void theDoorShutsOnlyWithThePipeAndTheCaseBreaksOnlyWithTheValve() {
        resume("Pipe", "Valve");
        go(300, 200, 2);
        use(Valve.class, 120, 150);
        go(392, 140, 2);
        use(Pipe.class, 120, 150);
        assertFalse(g.inventory().contains(Pipe.class));
        go(392, 140, 5);
        g.tap(400, 150);
        assertFalse(g.inventory().contains(FireExtinguish.class));
        use(Valve.class, 400, 150);
        assertTrue(g.inventory().containsAll(Arrays.asList(Valve.class, FireExtinguish.class)));
    }

    @Test
    public void theGuardFallsOnlyToTheExtinguisherAndLeavesHisGunAndKey() {
        resume("FireExtinguish", "Valve");
        go(RIGHT, 16);
        go(584, 200, 17);
        use(Valve.class, 520, 100);
        go(550, 200, 17);
        use(FireExtinguish.class, 520, 100);
        assertFalse(PreferencesManager.getBoolean("mission6Security1.isAlive", true));
        pick(290, 350, Gun.class);
        pick(436, 350, Key.class);
        go(550, 200, 20);
    }

    @Test
    public void theCabinDrainsOnlyThroughTheMountedValve() {
        resume("Security1.isAlive=false", "Door.isOpened=false", "Valve", "Key");
        go(RIGHT, 16);
        go(584, 200, 17);
        go(550, 200, 20);
        use(Key.class, 400, 240);
        assertTrue(g.inventory().contains(Valve.class));
        use(Valve.class, 400, 240);
        assertFalse(g.inventory().contains(Valve.class));
        g.tap(400, 240);
        go(BACK, 17);
        go(BACK, 16);
        go(LEFT, 1);
        go(300, 200, 2);
        go(660, 200, 6);
        go(370, 335, 8);
    }

    @Test
    public void theBoxOpensOnlyWithTheKey() {
        resume("Key", "Pipe");
        go(565, 230, 10);
        go(LEFT, 11);
        go(230, 300, 12);
        use(Pipe.class, 400, 300);
        at(12);
        assertEquals(text(R.string.mission6_closet_msg1), g.message());
        use(Key.class, 400, 300);
        go(400, 300, 21);
    }

    @Test
    public void theMagnetComesOffOnlyAfterTheScrewdriverUndoesItsScrew() {
        resume("Screwdriver", "Key");
        go(565, 230, 10);
        go(240, 240, 13);
        go(277, 270, 14);
        g.tap(370, 150);
        use(Key.class, 308, 100);
        g.tap(370, 150);
        assertFalse(g.inventory().contains(Magnet.class));
        use(Screwdriver.class, 308, 100);
        pick(370, 150, Magnet.class);
    }

    @Test
    public void theHolderComesOnlyThroughTheOpenedGrilleOnTheKnifeMagnet() {
        resume("Door.isOpened=false", "Cabin.isFlooded=false", "Screwdriver", "KnifeMagnet");
        go(300, 200, 2);
        go(660, 200, 6);
        go(370, 335, 8);
        use(KnifeMagnet.class, 360, 220);
        g.tap(450, 300);
        assertTrue(PreferencesManager.getBoolean("mission6Grille.isMounted", false));
        use(Screwdriver.class, 200, 85);
        g.tap(360, 220);
        assertFalse(g.inventory().contains(HolderEmpty.class));
        g.tap(450, 300);
        use(KnifeMagnet.class, 360, 220);
        assertTrue(g.inventory().contains(HolderEmpty.class));
    }

    @Test
    public void theCabinLetsInOnlyWithTheLoadedGun() {
        resume("Security1.isAlive=false", "Gun", "GunWithHolder");
        go(RIGHT, 16);
        go(584, 200, 17);
        go(LEFT, 18);
        go(150, 230, 19);
        use(Gun.class, 380, 240);
        at(19);
        assertEquals(text(R.string.mission6_msg2), g.message());
        use(GunWithHolder.class, 380, 240);
        at(23);
    }

    // ------------------------------------------------------------------ helpers

    /** A fresh game on the mansion screen, with mission 5 finished so that mission 6 is open. */
    private void start() {
        g = GameDriver.startLoaded();
        PreferencesManager.Preferences game =
                PreferencesManager.getInstance().getPreferences(GameConfig.GAME_PREFERENCES);
        game.setInteger("mission5.status", 1);
        game.save();
    }

    /** Continue from the seeded store with these changes ("Pipe" in the inventory, "key=value"
     *  for a flag or id), out of the diary into Scene1. */
    private void resume(String... changes) {
        start();
        for (String c : changes) {
            String[] kv = (c.contains("=") ? c : c + ".container.id=1").split("=");
            if (kv[1].matches("\\d+")) {
                store().setInteger("mission6" + kv[0], Integer.parseInt(kv[1]));
            } else {
                store().setBoolean("mission6" + kv[0], Boolean.parseBoolean(kv[1]));
            }
        }
        store().save();
        g.openMissions();
        g.continueGame(6);
        leaveDiary();
    }

    /** Out of the diary into Scene1, whose HUD slides the inventory strip away first. */
    private void leaveDiary() {
        g.tap(400, 240);
        at(1);
        g.waitSeconds(0.5f);
    }

    private PreferencesManager.Preferences store() {
        return PreferencesManager.getInstance().getPreferences("mission6");
    }

    private String text(int id) {
        return g.activity.getString(id);
    }

    private void at(int scene) {
        assertEquals(Scene1.class.getPackage().getName() + ".Scene" + scene, g.scene().getClass().getName());
    }

    private void go(int x, int y, int scene) {
        g.tap(x, y);
        at(scene);
    }

    private void go(int[] button, int scene) {
        go(button[0], button[1], scene);
    }

    private boolean has(Class<?> c) {
        for (int i = 0; i < g.scene().getChildCount(); i++) {
            if (g.scene().getChildByIndex(i).getClass() == c) {
                return true;
            }
        }
        return false;
    }

    /** Taps an object, which goes into the inventory and shows its info; the info is closed. */
    private void pick(int x, int y, Class<?> c) {
        g.tap(x, y);
        assertTrue(c + " picked", g.inventory().contains(c));
        closeInfo();
    }

    private void closeInfo() {
        if (g.hudChild() != null) {
            g.tap(650, 60);
        }
        assertNull(g.hudChild());
    }

    private void strip() {
        g.tap(50, 430);
        g.waitSeconds(0.5f);
    }

    private float[] cell(Class<?> c) {
        IEntity strip = ((UserInterface) g.hud()).getInventory().getChildByIndex(0);
        for (int i = 0; i < strip.getChildCount(); i++) {
            if (strip.getChildByIndex(i).getClass() == c) {
                return strip.getChildByIndex(i).convertLocalToSceneCoordinates(32, 32);
            }
        }
        throw new AssertionError(c + " not in the inventory");
    }

    /** Selects an item in the inventory strip, then taps the scene with it. */
    private void use(Class<?> c, int x, int y) {
        strip();
        float[] p = cell(c);
        g.tap(p[0], p[1]);
        closeInfo(); // two selections within 500 ms of wall-clock time count as a double tap
        strip();
        assertEquals(c, g.selected());
        g.tap(x, y);
        closeInfo();
    }

    private void drag(Class<?> a, Class<?> b) {
        strip();
        float[] p = cell(a), q = cell(b);
        g.drag(p[0], p[1], q[0], q[1]);
    }

    private void merge(Class<?> a, Class<?> b, Class<?> result) {
        drag(a, b);
        assertTrue(result + " made", g.inventory().contains(result));
        assertFalse(g.inventory().contains(a) || g.inventory().contains(b));
        info = g.texts().toString();
        closeInfo();
        strip();
    }

    private void wrongMerge(Class<?> a, Class<?> b) {
        drag(a, b);
        assertEquals(text(R.string.inventory_msg1), g.message());
        assertTrue(g.inventory().containsAll(Arrays.asList(a, b)));
        strip();
    }
}
