package com.solvetro.spymissions;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.solvetro.spymissions.managers.PreferencesManager;
import com.solvetro.spymissions.objects.mission4.*;
import com.solvetro.spymissions.scenes.list.MissionsScene;
import com.solvetro.spymissions.scenes.list.mission4.*;
import com.solvetro.spymissions.ui.UserInterface;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;

import org.andengine.entity.IEntity;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class Mission4Test {

    private static final float[] LEFT = {45, 240}, RIGHT = {755, 240}, BACK = {755, 435};
    private GameDriver game;

    private static PreferencesManager.Preferences store(String name) {
        return PreferencesManager.getInstance().getPreferences(name);
    }

    private static boolean flag(String key) {
        return store("mission4").getBoolean("mission4" + key);
    }

    private static int id(Class<?> item) {
        return store("mission4").getInteger("mission4" + item.getSimpleName() + ".container.id");
    }

    /** A fresh process with mission 3's status written, on the missions screen. */
    private void openMissions() {
        game = GameDriver.startLoaded();
        store(GameConfig.GAME_PREFERENCES).setInteger("mission3.status", 1);
        store(GameConfig.GAME_PREFERENCES).save();
        game.openMissions();
    }

    /** Continue with the seed changed: a class is put in the inventory, a key is followed by its value. */
    private void continueWith(Object... changes) {
        openMissions();
        for (int i = 0; i < changes.length; i++) {
            if (changes[i] instanceof Class) {
                store("mission4").setInteger("mission4" + ((Class<?>) changes[i]).getSimpleName() + ".container.id", 1);
            } else {
                store("mission4").setBoolean("mission4" + changes[i], (Boolean) changes[++i]);
            }
        }
        store("mission4").save();
        game.continueGame(4);
        go(400, 240, Scene1.class);
    }

    private void go(float x, float y, Class<?> scene) {
        game.tap(x, y);
        game.waitSeconds(0.5f);
        assertEquals(scene, game.scene().getClass());
    }

    private void go(float[] button, Class<?> scene) {
        go(button[0], button[1], scene);
    }

    /** Picks up what lies at x, y and closes its info panel. */
    private void take(float x, float y, Class<?> item) {
        game.tap(x, y);
        assertTrue(game.inventory().contains(item));
        assertNotNull(game.hudChild());
        game.tap(650, 60);
        assertNull(game.hudChild());
    }

    private float[] cell(Class<?> item) {
        IEntity strip = ((UserInterface) game.hud()).getInventory().getChildByIndex(0);
        for (int i = 0; i < strip.getChildCount(); i++) {
            if (strip.getChildByIndex(i).getClass() == item) {
                return strip.getChildByIndex(i).convertLocalToSceneCoordinates(32, 32);
            }
        }
        throw new AssertionError("no " + item.getSimpleName() + " in " + game.inventory());
    }

    /** Opens the inventory, selects the item and taps x, y with it. */
    private void use(Class<?> item, float x, float y) {
        game.tap(50, 430);
        game.waitSeconds(0.5f);
        float[] at = cell(item);
        game.tap(at[0], at[1]);
        assertEquals(item, game.selected());
        if (game.hudChild() != null) {
            game.tap(650, 60); // two selections within 500 ms of real time read as a double tap: info
        }
        game.tap(x, y);
        game.waitSeconds(0.5f);
    }

    /** Drags one item onto another in the inventory, then closes what that opened. */
    private void merge(Class<?> a, Class<?> b) {
        game.tap(50, 430);
        game.waitSeconds(0.5f);
        float[] from = cell(a), to = cell(b);
        game.drag(from[0], from[1], to[0], to[1]);
        if (game.hudChild() != null) {
            game.tap(650, 60);
        }
        game.tap(50, 430);
        game.waitSeconds(0.5f);
    }

    private boolean has(Class<?> object) {
        for (int i = 0; i < game.scene().getChildCount(); i++) {
            if (game.scene().getChildByIndex(i).getClass() == object) {
                return true;
            }
        }
        return false;
    }

    private boolean shown(String text) {
        return game.texts().stream().anyMatch(t -> t.endsWith(text));
    }

    private String text(int id) {
        return game.activity.getString(id);
    }

    @Test
    public void newGameOpensOnlyAfterMission3AndReseedsWhileContinueKeepsProgress() {
        game = GameDriver.startLoaded();
        game.openMissions();
        assertTrue(shown("\"Mission4\" dimmed"));
        game.selectMission(4);
        game.tap(685, 418);
        assertNull(game.dialog());

        openMissions();
        assertTrue(shown("\"Mission4\""));
        game.selectMission(4);
        game.tap(685, 418);
        assertNotNull(game.dialog());
        game.pressDialogButton("Yes");
        assertEquals(Scene18.class, game.scene().getClass());
        assertNull(game.hud());
        assertTrue(shown(text(R.string.mission4_intro1) + "\""));
        go(400, 240, Scene1.class);
        assertEquals(Collections.emptyList(), game.inventory());
        assertEquals(Arrays.asList("mission4Music"), game.musicPlaying());
        go(RIGHT, Scene2.class);
        go(570, 300, Scene9.class);
        take(375, 265, Pipe.class);
        game.waitSeconds(6);

        openMissions();
        game.continueGame(4);
        go(400, 240, Scene1.class);
        assertEquals(Arrays.asList(Pipe.class), game.inventory());

        openMissions();
        game.newGame(4);
        go(400, 240, Scene1.class);
        assertEquals(Collections.emptyList(), game.inventory());
        assertEquals(10, id(Pipe.class));
    }

    @Test
    public void everySceneOpensWithItsObjectsAndEachExitLeadsWhereTheCodeSays() {
        continueWith("Security0.isAlive", false, "Ladder.isPlaced", true, "Net.isPlaced", true);
        Object[][] tour = {
            {LEFT, Scene4.class}, {RIGHT, Scene1.class}, {RIGHT, Scene2.class}, {LEFT, Scene1.class},
            {175f, 200f, Scene16.class, Wrench.class}, {BACK, Scene1.class},
            {350f, 200f, Scene5.class, Ladder.class}, {600f, 290f, Scene6.class, PinchBar.class},
            {400f, 200f, Scene17.class}, {BACK, Scene6.class}, {BACK, Scene5.class}, {BACK, Scene1.class},
            {540f, 180f, Scene7.class, Chain.class, Letter.class}, {BACK, Scene1.class}, {RIGHT, Scene2.class},
            {100f, 280f, Scene8.class, Barrel.class}, {BACK, Scene2.class}, {570f, 300f, Scene9.class, Pipe.class},
            {BACK, Scene2.class}, {RIGHT, Scene3.class}, {80f, 200f, Scene10.class}, {BACK, Scene3.class},
            {400f, 280f, Scene11.class}, {BACK, Scene3.class}, {600f, 280f, Scene12.class}, {BACK, Scene3.class},
            {LEFT, Scene2.class}, {RIGHT, Scene3.class}, {RIGHT, Scene4.class}, {422f, 225f, Scene14.class}, {BACK, Scene4.class},
            {600f, 200f, Scene15.class, Anchor.class}, {BACK, Scene4.class},
            {100f, 300f, Scene13.class, Box.class, Bucket.class}, {BACK, Scene4.class}, {LEFT, Scene3.class}};
        for (Object[] step : tour) {
            int at = step[0] instanceof float[] ? 1 : 2;
            float[] xy = at == 1 ? (float[]) step[0] : new float[] {(Float) step[0], (Float) step[1]};
            go(xy, (Class<?>) step[at]);
            assertNotNull(game.hud());
            for (int i = at + 1; i < step.length; i++) {
                assertTrue(step[at] + " holds " + step[i], has((Class<?>) step[i]));
            }
        }
    }

    @Test
    public void missionPlaysFromNewGameToItsEndAndOpensMission5() {
        openMissions();
        game.newGame(4);
        go(400, 240, Scene1.class);
        go(RIGHT, Scene2.class);
        go(570, 300, Scene9.class);
        take(375, 265, Pipe.class);
        go(BACK, Scene2.class);
        go(LEFT, Scene1.class);
        use(Pipe.class, 405, 200);
        assertFalse(flag("Security0.isAlive"));
        take(535, 385, Matches.class);
        go(540, 180, Scene7.class);
        take(240, 230, Chain.class);
        take(480, 270, Letter.class);
        go(BACK, Scene1.class);
        go(350, 200, Scene5.class);
        take(230, 225, Ladder.class);
        go(600, 290, Scene6.class);
        take(70, 115, PinchBar.class);
        go(400, 200, Scene17.class);
        use(Chain.class, 650, 150);
        game.tap(180, 206);
        assertTrue(game.inventory().contains(Cogwheel.class));
        go(BACK, Scene6.class);
        go(BACK, Scene5.class);
        go(BACK, Scene1.class);
        use(Ladder.class, 160, 200);
        go(175, 200, Scene16.class);
        take(390, 265, Wrench.class);
        go(BACK, Scene1.class);
        go(350, 200, Scene5.class);
        go(600, 290, Scene6.class);
        go(400, 200, Scene17.class);
        use(Wrench.class, 233, 257);
        assertTrue(game.inventory().contains(Screw.class));
        game.tap(650, 60);
        go(BACK, Scene6.class);
        go(BACK, Scene5.class);
        go(BACK, Scene1.class);
        go(LEFT, Scene4.class);
        go(422, 225, Scene14.class);
        use(Cogwheel.class, 200, 250);
        use(Screw.class, 190, 250);
        use(PinchBar.class, 680, 100);
        assertEquals(Scene4.class, game.scene().getClass());
        go(600, 200, Scene15.class);
        take(630, 230, Net.class);
        take(475, 330, Anchor.class);
        go(BACK, Scene4.class);
        go(100, 300, Scene13.class);
        take(180, 230, Box.class);
        take(425, 280, Bucket.class);
        go(BACK, Scene4.class);
        go(RIGHT, Scene1.class);
        go(RIGHT, Scene2.class);
        go(100, 280, Scene8.class);
        take(340, 250, Barrel.class);
        go(BACK, Scene2.class);
        go(RIGHT, Scene3.class);
        use(Net.class, 400, 280);
        go(400, 280, Scene11.class);
        use(Barrel.class, 150, 200);
        use(Anchor.class, 150, 200);
        use(Box.class, 150, 200);
        go(BACK, Scene3.class);
        go(80, 200, Scene10.class);
        go(410, 90, Scene3.class);
        merge(Bucket.class, Letter.class);
        use(FullBucket.class, 400, 280);
        go(400, 280, Scene11.class);
        use(Matches.class, 363, 180);
        go(BACK, Scene3.class);
        go(80, 200, Scene10.class);
        go(450, 220, Scene3.class);
        go(600, 280, Scene12.class);
        go(450, 250, Scene19.class);
        assertEquals(Integer.valueOf(1), store(GameConfig.GAME_PREFERENCES).getInteger("mission4.status"));
        go(400, 240, MissionsScene.class);
        assertTrue(shown("\"Mission5\""));
    }

    @Test
    public void firstGuardFallsOnlyToThePipeAndTheLadderAreaTakesOnlyTheLadder() {
        continueWith(Pipe.class, Ladder.class);
        use(Ladder.class, 405, 200);
        assertEquals(text(R.string.mission4_security_msg1), game.message());
        go(540, 180, Scene1.class);
        use(Pipe.class, 405, 200);
        assertFalse(flag("Security0.isAlive"));
        assertFalse(game.inventory().contains(Pipe.class));
        take(535, 385, Matches.class);
        use(Matches.class, 160, 200);
        assertFalse(flag("Ladder.isPlaced"));
        use(Ladder.class, 160, 200);
        assertTrue(flag("Ladder.isPlaced"));
        go(175, 200, Scene16.class);
    }

    @Test
    public void machineTakesOnlyTheChainThenGivesTheCogwheelAndTheScrewOnlyToTheWrench() {
        continueWith(Chain.class, Wrench.class, Pipe.class, "Security0.isAlive", false);
        go(350, 200, Scene5.class);
        go(600, 290, Scene6.class);
        go(400, 200, Scene17.class);
        game.tap(180, 206);
        use(Pipe.class, 650, 150);
        assertFalse(flag("Chain.isPlaced"));
        assertFalse(game.inventory().contains(Cogwheel.class));
        use(Chain.class, 650, 150);
        assertTrue(flag("Chain.isPlaced"));
        game.tap(180, 206);
        assertTrue(game.inventory().contains(Cogwheel.class));
        use(Pipe.class, 233, 257);
        assertFalse(game.inventory().contains(Screw.class));
        use(Wrench.class, 233, 257);
        assertTrue(game.inventory().contains(Screw.class));
    }

    @Test
    public void pierWheelsTakeTheCogwheelThenTheScrewThenThePinchBarLowersTheShip() {
        continueWith(Cogwheel.class, Screw.class, PinchBar.class);
        go(LEFT, Scene4.class);
        go(422, 225, Scene14.class);
        use(PinchBar.class, 680, 100);
        use(Screw.class, 200, 250);
        assertFalse(flag("Cogwheel.isPlaced"));
        use(Cogwheel.class, 200, 250);
        assertTrue(flag("Cogwheel.isPlaced"));
        use(PinchBar.class, 190, 250);
        assertFalse(flag("Screw.isMounted"));
        use(Screw.class, 190, 250);
        assertTrue(flag("Screw.isMounted"));
        assertTrue(flag("Ship.isOverWater"));
        use(PinchBar.class, 680, 100);
        assertEquals(Scene4.class, game.scene().getClass());
        assertFalse(flag("Ship.isOverWater"));
        assertEquals(16, id(Net.class));
        go(600, 200, Scene15.class);
        assertTrue(has(Net.class));
    }

    @Test
    public void netHangsOnlyWithBarrelAnchorAndBoxAndOnlyThenTakesTheFullBucket() {
        continueWith(Net.class, Barrel.class, Anchor.class, Box.class, FullBucket.class);
        go(RIGHT, Scene2.class);
        go(RIGHT, Scene3.class);
        use(FullBucket.class, 400, 280);
        go(400, 280, Scene3.class);
        use(Net.class, 400, 280);
        assertTrue(flag("Net.isPlaced"));
        go(400, 280, Scene11.class);
        use(Barrel.class, 150, 200);
        use(Anchor.class, 150, 200);
        assertTrue(flag("Net.isBarrelPlaced") && flag("Net.isAnchorPlaced"));
        go(BACK, Scene3.class);
        go(80, 200, Scene10.class);
        go(410, 90, Scene10.class);
        go(BACK, Scene3.class);
        go(400, 280, Scene11.class);
        use(Box.class, 150, 200);
        go(BACK, Scene3.class);
        go(80, 200, Scene10.class);
        go(410, 90, Scene3.class);
        assertTrue(flag("Net.isFullPlaced"));
        assertFalse(flag("Net.isPlaced"));
        use(FullBucket.class, 400, 280);
        assertTrue(flag("FullBucket.isPlaced"));
    }

    @Test
    public void onlyBucketAndLetterMakeTheFullBucketAndOnlyItsFireLetsTheSecondGuardFall() {
        continueWith(Bucket.class, Letter.class, Matches.class, Pipe.class, "Net.isFullPlaced", true);
        merge(Bucket.class, Matches.class);
        assertEquals(text(R.string.inventory_msg1), game.message());
        merge(Bucket.class, Letter.class);
        assertEquals(new HashSet<>(Arrays.asList(Matches.class, Pipe.class, FullBucket.class)), new HashSet<>(game.inventory()));
        go(RIGHT, Scene2.class);
        go(RIGHT, Scene3.class);
        go(80, 200, Scene10.class);
        go(450, 220, Scene10.class);
        go(BACK, Scene3.class);
        go(600, 280, Scene12.class);
        game.tap(400, 200);
        assertEquals(text(R.string.mission4_security_msg2), game.message());
        go(BACK, Scene3.class);
        use(FullBucket.class, 400, 280);
        go(400, 280, Scene11.class);
        use(Pipe.class, 363, 180);
        assertFalse(flag("Bucket.isInFire"));
        use(Matches.class, 363, 180);
        assertTrue(flag("Bucket.isInFire"));
        go(BACK, Scene3.class);
        go(600, 280, Scene3.class);
        go(80, 200, Scene10.class);
        go(450, 220, Scene3.class);
        assertFalse(flag("Security1.isAlive"));
        go(600, 280, Scene12.class);
        go(450, 250, Scene19.class);
    }
}
