/*
 * Drives mission 1 end to end under Robolectric through a GameDriver. Each test starts a loaded
 * game and opens the missions screen. It then starts or continues mission 1, sometimes with values
 * seeded into the "mission1" store, and taps, drags, merges and uses items along routes written as
 * compact strings. It asserts the scene reached, the message shown, the inventory and the stored
 * values. The walk helper parses the routes and, after each scene change, checks that every object
 * recorded for that scene's container is in the scene graph. Every restart replaces the driver, so
 * progress survives a restart only through the store.
 */
package com.solvetro.spymissions;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.solvetro.spymissions.managers.PreferencesManager;
import com.solvetro.spymissions.managers.ScenesManager;
import com.solvetro.spymissions.objects.ObjectsDAO;
import com.solvetro.spymissions.objects.mission1.inventory.DictaphoneWithCassette;
import com.solvetro.spymissions.objects.mission1.inventory.Hook;
import com.solvetro.spymissions.objects.mission1.inventory.SquashedCoin;
import com.solvetro.spymissions.objects.mission1.inventory.UVLamp;
import com.solvetro.spymissions.objects.mission1.scene1_4.Hammer;
import com.solvetro.spymissions.objects.mission1.scene1_5.Cord;
import com.solvetro.spymissions.objects.mission1.scene2_3.PaperMorze;
import com.solvetro.spymissions.objects.mission1.scene3_4.Card;
import com.solvetro.spymissions.objects.mission1.scene3_4.Cassette;
import com.solvetro.spymissions.objects.mission1.scene3_5.Coin;
import com.solvetro.spymissions.objects.mission1.scene4_1.Screwdriver;
import com.solvetro.spymissions.objects.mission1.scene5_2.Battery;
import com.solvetro.spymissions.objects.mission1.scene5_2.Clip;
import com.solvetro.spymissions.objects.mission1.scene5_2.Paper;
import com.solvetro.spymissions.objects.mission1.scene6_1.Dictaphone;
import com.solvetro.spymissions.objects.mission1.scene7.CrumpledPaper;
import com.solvetro.spymissions.scenes.BaseScene;
import com.solvetro.spymissions.scenes.info.TextSpriteObjectInfoScene;
import com.solvetro.spymissions.scenes.list.MainMenuScene;
import com.solvetro.spymissions.scenes.list.MissionsScene;
import com.solvetro.spymissions.scenes.list.mission1.IntroScene;
import com.solvetro.spymissions.ui.UserInterface;

import java.util.ArrayList;
import java.util.List;

import org.andengine.entity.IEntity;
import org.andengine.entity.sprite.ButtonSprite;
import org.andengine.entity.sprite.TiledSprite;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Robolectric supplies the Android framework on the JVM, so R.string ids and preferences work
 * without a device.
 */
@RunWith(RobolectricTestRunner.class)
public class Mission1Test {

    /**
     * The driver of the most recent start. Every helper acts on it, and tests reassign it whenever
     * they restart the game.
     */
    private GameDriver game;

    // ------------------------------------------------------------ the jobs

    @Test
    public void newGameAsksThenStartsReseeded_continueKeepsProgressAndRebuildsTheInventory() {
        // The tap at 685,418 must ask for confirmation. Declining leaves the missions scene with
        // no dialog open, and accepting starts at IntroScene.
        game = GameDriver.startLoaded();
        game.openMissions();
        game.selectMission(1);
        game.tap(685, 418);
        game.pressDialogButton("No");
        assertEquals(MissionsScene.class, game.scene().getClass());
        assertNull(game.dialog());
        game.tap(685, 418);
        game.pressDialogButton("Yes");
        assertEquals(IntroScene.class, game.scene().getClass());
        // The final point 348,266 in Scene4_1 picks up the screwdriver, which becomes the only
        // inventory item.
        walk("400,240>Scene1 L>Scene2 L>Scene3 L>Scene4 340,250>Scene4_1 348,266");
        assertEquals(List.of(Screwdriver.class), game.inventory());
        // The driver is discarded next, so the Continue below sees only what the store holds after
        // this wait.
        game.waitSeconds(6);

        // Continue must rebuild the screwdriver into the inventory from its stored container,
        // leave it out of Scene4_1 and keep the light flag false.
        game = GameDriver.startLoaded();
        game.openMissions();
        game.continueGame(1);
        walk("400,240>Scene1 L>Scene2 L>Scene3 L>Scene4 340,250>Scene4_1");
        assertEquals(List.of(Screwdriver.class), game.inventory());
        assertNull(find(game.scene(), Screwdriver.class));
        assertEquals(Boolean.FALSE, store().getBoolean("game.isLightOn"));

        // A new game reseeds the store: the inventory is empty again and the screwdriver's
        // container key is back to 20.
        game = GameDriver.startLoaded();
        game.openMissions();
        game.newGame(1);
        walk("400,240>Scene1");
        assertEquals(List.of(), game.inventory());
        assertEquals(Integer.valueOf(20), store().getInteger("scene4_1.screwdriver.container.id"));
    }

    @Test
    public void everySceneOpensWithItsBackgroundAndObjects_andEachExitLeadsWhereTheCodeSays() {
        // Unlocks the panel, both stands and the box and sets the wall sprite index to 1, so that
        // every exit in the route is open; the arguments alternate key and value.
        continueMission("scene1_2.electricalPanel.isLocked", false, "scene4_1.stand.isLocked", false,
                "scene5_2.stand.isLocked", false, "scene7_5.box.isLocked", false, "scene6.wall.sprite.index", 1);
        // Goes back and forth through the scenes with the L, R, T and B buttons and tap points.
        // Each ">Scene" part checks the arrival and every object of the scene's container.
        walk("50,140>Scene1_2 B>Scene1_1 B>Scene1 200,200>Scene1_1 50,170>Scene1_2 400,240>Scene1_3 B>Scene1_2"
                + " B>Scene1_1 390,350>Scene1_7 B>Scene1_1 B>Scene1 640,250>Scene1_4 L>Scene1_6 R>Scene1_4 B>Scene1"
                + " 490,240>Scene1_6 B>Scene1_5 T>Scene1_6 B>Scene1_5 R>Scene1_4 B>Scene1 490,240>Scene1_6"
                + " B>Scene1_5 B>Scene1 R>Scene6 350,200>Scene6_1 B>Scene6 R>Scene5 300,200>Scene5_1"
                + " 400,300>Scene5_2 270,215>Scene5_3 530,280>Scene5_4 270,215>Scene5_3 B>Scene5_1 400,300>Scene5_2"
                + " 530,280>Scene5_4 B>Scene5_1 400,300>Scene5_2 B>Scene5_1 B>Scene5 R>Scene4 340,250>Scene4_1"
                + " 250,150>Scene4_2 B>Scene4_1 B>Scene4 560,250>Scene7 R>Scene7_2 R>Scene7_3 R>Scene7 L>Scene7_3"
                + " L>Scene7_2 L>Scene7 200,300>Scene7_1 B>Scene7 500,300>Scene7_6 B>Scene7 L>Scene7_3"
                + " 690,130>Scene7_5 400,200>Scene7_7 B>Scene7_5 B>Scene7_3 400,200>Scene7_4 B>Scene7_3 L>Scene7_2"
                + " 550,300>Scene4 R>Scene3 250,180>Scene3_2 180,135>Scene3_3 B>Scene3_2 100,260>Scene3_3"
                + " B>Scene3_2 630,380>Scene3_5 B>Scene3_2 B>Scene3 500,400>Scene3_1 B>Scene3 R>Scene2"
                + " 450,300>Scene2_1 290,240>Scene2_2 R>Scene2_3 L>Scene2_2 B>Scene2_1 600,280>Scene2_3 B>Scene2_1"
                + " B>Scene2 200,440>Scene3_1 B>Scene3 L>Scene4 L>Scene5 L>Scene6 L>Scene1 L>Scene2 R>Scene1");
    }

    @Test
    public void theMissionPlaysToSceneFinal_eachPuzzlePassingOnlyOnItsSolution() {
        // Plays a fresh game from the intro to SceneFinal, trying a wrong item or order before
        // each right one.
        game = GameDriver.startLoaded();
        game.openMissions();
        game.newGame(1);
        walk("400,240>Scene1");
        game.waitSeconds(1);
        // After one second in the dark Scene1, the power message must be showing.
        assertMessage(R.string.scene_power);
        walk("L>Scene2 L>Scene3 L>Scene4 340,250>Scene4_1 348,266");
        // Closes the info view that opens when the screwdriver is picked up.
        game.back();
        walk("B>Scene4 R>Scene3 R>Scene2 R>Scene1 200,200>Scene1_1 728,290");
        assertMessage(R.string.scene2_lightSwitcher_msg1);
        // Tapping the panel before unscrewing it shows its locked message. Using the screwdriver
        // on the screw at 236,56 is still not enough, as the panel message repeats.
        walk("50,170>Scene1_2 400,240");
        assertMessage(R.string.scene1_2_electricalPanel_msg1);
        walk("236,56");
        assertMessage(R.string.scene1_2_electricalPanel_screw_msg1);
        game.use(Screwdriver.class, 236, 56);
        walk("400,240");
        assertMessage(R.string.scene1_2_electricalPanel_msg1);
        // After the tap at 236,416 the panel opens into Scene1_3. The switches at x 596 are tapped
        // 2, 2, 4 and 1 times, and power must still be off; one more tap on the top switch then
        // shows the panel's message.
        walk("236,416 400,240>Scene1_3 596,156*2 596,207*2 596,259*4 596,312");
        assertFalse(store().getBoolean("game.isPowerOn"));
        walk("596,156");
        assertMessage(R.string.scene1_3_electricalPanel_msg1);
        walk("B>Scene1_2 B>Scene1_1 728,290");
        // Back in Scene1_1 the light switch at 728,290 must now hide the lighting overlay.
        assertFalse(((BaseScene) game.scene()).getLighting().isVisible());
        // Each pickup opens an info view that back closes. The second tap on 385,230 shows the
        // note message instead of another pickup.
        walk("B>Scene1 640,250>Scene1_4 498,324");
        game.back();
        walk("385,230");
        game.back();
        walk("385,230");
        assertMessage(R.string.inventory_note_msg1);
        walk("B>Scene1 L>Scene2 L>Scene3 250,180>Scene3_2 630,380>Scene3_5 400,250");
        assertMessage(R.string.scene3_2_pig_msg1);
        // The hammer breaks the pig in Scene3_5 and frees the coin taken by the tap that follows.
        game.use(Hammer.class, 400, 250);
        walk("400,250");
        game.back();
        // Coin plus hammer gives the squashed coin; the merge helper checks only that the coin is
        // gone, since the hammer stays.
        merge(Coin.class, Hammer.class, SquashedCoin.class);
        walk("B>Scene3_2 B>Scene3 500,400>Scene3_1 400,300");
        assertMessage(R.string.scene3_1_pool_msg1);
        // Using the squashed coin at the pool must consume it.
        game.use(SquashedCoin.class, 400, 300);
        assertMessage(R.string.scene3_1_pool_msg2);
        assertFalse(game.inventory().contains(SquashedCoin.class));
        walk("B>Scene3 250,180>Scene3_2 120,300>Scene3_6 B>Scene3_2 200,100>Scene3_3 280,250");
        assertMessage(R.string.scene3_3_safe_msg1);
        // The dial helper drops the space, so both tries go out as one run of nine swipes that
        // must end on the opening message.
        dial("RLL RLRLLR");
        assertMessage(R.string.scene3_3_safe_msg2);
        walk("280,250>Scene3_4 390,275");
        game.back();
        walk("B>Scene3_3 B>Scene3_2 B>Scene3 R>Scene2 R>Scene1 200,200>Scene1_1 250,100");
        assertMessage(R.string.scene2_escapeDoor_msg1);
        walk("390,350>Scene1_7 300,150");
        assertMessage(R.string.scene1_7_msg1);
        // The card opens the lock in Scene1_7. Two sequences of four taps that differ only in
        // their last point must give the failure and then the success message.
        game.use(Card.class, 300, 150);
        assertMessage(R.string.scene1_7_msg2);
        walk("315,265 250,318 250,215 380,215");
        assertMessage(R.string.scene1_7_msg4);
        walk("315,265 250,318 250,215 250,265");
        assertMessage(R.string.scene1_7_msg3);
        walk("B>Scene1_1 250,100>SceneFinal");
        // Reaching SceneFinal stores status 1 for mission 1 in the game-wide preferences, and one
        // tap returns to the main menu.
        assertEquals(Integer.valueOf(1), GameDriver.store(GameConfig.GAME_PREFERENCES).getInteger("mission1.status"));
        game.tap(400, 240);
        assertEquals(MainMenuScene.class, game.scene().getClass());
    }

    @Test
    public void sideChains_pipesValveWaterKeyStandsHookThirdKeyUvLampAndPrinter() {
        // Starts from Continue with power on and no other seeded values.
        continueMission();
        walk("R>Scene6 R>Scene5 R>Scene4 560,250>Scene7 200,300>Scene7_1 344,302");
        assertMessage(R.string.scene7_1_water_msg1);
        walk("B>Scene7 500,300>Scene7_6 430,355");
        assertMessage(R.string.scene7_6_sink_msg1);
        // Takes the item at 624,312 in Scene7_6 and closes its info view. That item is the
        // scene7_6 Key used on the box below.
        walk("624,312");
        game.back();
        walk("B>Scene7 L>Scene7_3 690,130>Scene7_5 400,200");
        assertMessage(R.string.scene7_5_box_msg1);
        game.use(com.solvetro.spymissions.objects.mission1.scene7_6.Key.class, 400, 200);
        assertMessage(R.string.scene7_5_box_msg2);
        // Taps the pipe cells of Scene7_7 in a fixed order with repeats. Only afterwards does the
        // valve at 660,300 give its message, and 560,300 the scene message.
        walk("400,200>Scene7_7 240,220 320,220 320,140*2 400,140 480,140*2 480,220 480,300*3 660,300");
        assertMessage(R.string.scene7_7_valve_msg1);
        walk("560,300");
        assertMessage(R.string.scene7_7_msg1);
        walk("660,300 B>Scene7_5 B>Scene7_3 R>Scene7 200,300>Scene7_1 344,302");
        game.back();
        walk("B>Scene7 L>Scene7_3 L>Scene7_2 550,300>Scene4 L>Scene5 300,200>Scene5_1 400,300>Scene5_2 270,215");
        assertMessage(R.string.scene5_2_stand_msg1);
        // The key found in Scene7_1 after the valve turns unlocks the stand in Scene5_2.
        game.use(com.solvetro.spymissions.objects.mission1.scene7_1.Key.class, 270, 215);
        assertMessage(R.string.scene5_2_stand_msg2);
        walk("270,215>Scene5_3 190,350");
        game.back();
        walk("530,280>Scene5_4 470,380");
        game.back();
        walk("570,370");
        game.back();
        walk("B>Scene5_1 B>Scene5 L>Scene6 L>Scene1 640,250>Scene1_4 L>Scene1_6 B>Scene1_5 348,324");
        game.back();
        // Cord plus clip gives the hook, which then fishes the sink in Scene7_6 and frees the
        // inventory Key.
        merge(Cord.class, Clip.class, Hook.class);
        walk("B>Scene1 R>Scene6 R>Scene5 R>Scene4 560,250>Scene7 500,300>Scene7_6");
        game.use(Hook.class, 430, 355);
        game.back();
        walk("430,355");
        assertMessage(R.string.scene7_6_sink_msg2);
        walk("B>Scene7 L>Scene7_3 L>Scene7_2 550,300>Scene4 340,250>Scene4_1 250,150");
        assertMessage(R.string.scene4_1_stand_msg1);
        game.use(com.solvetro.spymissions.objects.mission1.inventory.Key.class, 250, 150);
        assertMessage(R.string.scene4_1_stand_msg2);
        walk("250,150>Scene4_2 390,230");
        game.back();
        // The scene4_2 lamp plus the battery gives the inventory UVLamp, a different class with
        // the same simple name.
        merge(com.solvetro.spymissions.objects.mission1.scene4_2.UVLamp.class, Battery.class, UVLamp.class);
        walk("B>Scene4_1 B>Scene4 R>Scene3 R>Scene2 450,300>Scene2_1 600,280>Scene2_3 400,320");
        assertMessage(R.string.scene2_3_printer_msg1);
        game.use(Paper.class, 400, 320);
        // Putting the paper in the printer moves it to container 37. The next taps swap the paper
        // in the inventory for the printed PaperMorze.
        assertEquals(Integer.valueOf(37), store().getInteger("scene2_3.paper.container.id"));
        walk("400,320 400,250");
        assertFalse(game.inventory().contains(Paper.class));
        assertTrue(game.inventory().contains(PaperMorze.class));
    }

    @Test
    public void sideChains_flashNotebookKeyboard_crumpledPaper_wallBrickWallDictaphoneAndCassette() {
        // Puts the scene3_4 flash, the cassette and the hammer in the inventory; container id 1 is
        // the inventory, as the later stored values show.
        continueMission("scene3_4.flash.container.id", 1, "scene3_4.cassette.container.id", 1,
                "scene1_4.hammer.container.id", 1);
        walk("L>Scene2 450,300>Scene2_1 290,240>Scene2_2 303,350");
        assertMessage(R.string.scene2_2_msg4);
        // Two tap sequences on the keyboard points give the failure and then the success message.
        // The success sets the stored isFlashCopied flag.
        game.use(com.solvetro.spymissions.objects.mission1.scene3_4.Flash.class, 250, 100);
        walk("303,350 370,350 303,283 370,417");
        assertMessage(R.string.scene2_2_msg2);
        walk("303,350 370,350 303,283 437,417");
        assertMessage(R.string.scene2_2_msg1);
        assertTrue(store().getBoolean("game.isFlashCopied"));
        walk("682,136");
        // the flash holding the files, as a Continue rebuilds it from its container key
        assertTrue(game.inventory().contains(com.solvetro.spymissions.objects.mission1.scene2_2.Flash.class));
        assertEquals(Integer.valueOf(1), store().getInteger("scene2_2.flash.container.id"));
        assertEquals(Integer.valueOf(0), store().getInteger("scene3_4.flash.container.id"));
        game.back();
        walk("B>Scene2_1 B>Scene2 L>Scene3 L>Scene4 560,250>Scene7 180,455");
        assertTrue(game.inventory().contains(CrumpledPaper.class));
        // Drags a piece in the crumpled-paper minigame. The piece's stored left offset must read
        // 130 afterwards.
        game.drag(230, 130, 330, 230);
        assertEquals(Integer.valueOf(130), store().getInteger("minigame1.paperPart1.left"));
        game.back();
        walk("R>Scene7_2 550,300>Scene4 L>Scene5 L>Scene6 350,200");
        assertEquals(Integer.valueOf(1), store().getInteger("scene6.wall.sprite.index"));
        walk("350,200>Scene6_1 400,225");
        assertMessage(R.string.scene6_1_wall_msg1);
        // The hammer advances the wall sprite index from 1 to 2, opening the brick wall where the
        // dictaphone lies.
        game.use(Hammer.class, 400, 225);
        assertEquals(Integer.valueOf(2), store().getInteger("scene6.wall.sprite.index"));
        walk("390,225");
        game.back();
        merge(Cassette.class, Dictaphone.class, DictaphoneWithCassette.class);
        game.toggleInventory();
        // The first tap selects the merged item and the second opens its preview in the HUD, where
        // the tape sprite is found.
        tapAt(game.cellOf(DictaphoneWithCassette.class));
        tapAt(game.cellOf(DictaphoneWithCassette.class));
        TiledSprite tape = (TiledSprite) find(game.hudChild(), TiledSprite.class);
        // Tapping the player at 400,145 must move the tape to tile 1 within a tenth of a second.
        game.tap(400, 145);
        game.waitSeconds(0.1f);
        assertEquals(1, tape.getCurrentTileIndex());
    }

    @Test
    public void inventory_pickupSelectPreviewMergesFailedMergeInfoAndStrip() {
        // Seeds eight items into container 1, the inventory, which the size check below confirms.
        continueMission("scene1_5.cord.container.id", 1, "scene5_4.clip.container.id", 1,
                "scene3_5.coin.container.id", 1, "scene1_4.hammer.container.id", 1, "scene4_2.uvLamp.container.id", 1,
                "scene5_4.battery.container.id", 1, "scene3_4.cassette.container.id", 1,
                "scene6_1.dictaphone.container.id", 1);
        assertEquals(8, game.inventory().size());
        // The strip holding the item cells is the bar's first child and stays hidden until the
        // inventory is toggled.
        IEntity strip = inventoryBar().getChildByIndex(0);
        assertFalse(strip.isVisible());
        game.toggleInventory();
        assertTrue(strip.isVisible());
        tapAt(game.cellOf(Cord.class));
        assertEquals(Cord.class, game.selected());
        // Selecting moves the item to the bar's last child, after all other children.
        assertEquals(Cord.class, inventoryBar().getChildByIndex(inventoryBar().getChildCount() - 1).getClass());
        // Tapping the selected item again opens its info scene in the HUD. The tap at 650,60
        // closes it, and back closes the second one too.
        tapAt(game.cellOf(Cord.class));
        tapAt(game.cellOf(Cord.class));
        assertEquals(TextSpriteObjectInfoScene.class, game.hudChild().getClass());
        game.tap(650, 60);
        assertNull(game.hudChild());
        tapAt(game.cellOf(Clip.class));
        tapAt(game.cellOf(Clip.class));
        assertNotNull(game.hudChild());
        game.back();
        assertNull(game.hudChild());
        game.toggleInventory();
        merge(Cord.class, Clip.class, Hook.class);
        merge(Coin.class, Hammer.class, SquashedCoin.class);
        merge(com.solvetro.spymissions.objects.mission1.scene4_2.UVLamp.class, Battery.class, UVLamp.class);
        merge(Cassette.class, Dictaphone.class, DictaphoneWithCassette.class);
        // A successful merge clears the first part's container and stores the product's container
        // as 1.
        assertEquals(Integer.valueOf(0), store().getInteger("scene1_5.cord.container.id"));
        assertEquals(Integer.valueOf(1), store().getInteger("inventory.hook.container.id"));
        game.toggleInventory();
        // Hook onto hammer has no recipe. The count shows the hammer was kept: 8, then 7 after the
        // hook, still 7 after the squashed coin, 6 after the lamp and 5 after the dictaphone.
        game.dragOnto(Hook.class, Hammer.class);
        assertMessage(R.string.inventory_msg1);
        assertEquals(5, game.inventory().size());
        game.toggleInventory();
        assertFalse(strip.isVisible());

        // Collects the cell index of every item left in the strip, then takes the lowest index not
        // in use.
        List<Integer> taken = new ArrayList<Integer>();
        for (int i = 0; i < strip.getChildCount(); i++) {
            taken.add(cellIndex(strip.getChildByIndex(i)));
        }
        int firstFree = 0;
        while (taken.contains(firstFree)) {
            firstFree++;
        }
        // A new pickup must land in that lowest free cell and open its info view.
        walk("L>Scene2 L>Scene3 L>Scene4 340,250>Scene4_1 348,266");
        assertNull(find(game.scene(), Screwdriver.class));
        assertEquals(firstFree, cellIndex(find(strip, Screwdriver.class)));
        assertEquals(TextSpriteObjectInfoScene.class, game.hudChild().getClass());
    }

    @Test
    public void aTapNothingTakesShowsARandomMessage_andInTheDarkTheOverlayShowsAndLitOnlyThingsSaySo() {
        // A new game starts in the dark, with the lighting overlay visible after one second.
        game = GameDriver.startLoaded();
        game.openMissions();
        game.newGame(1);
        walk("400,240>Scene1");
        game.waitSeconds(1);
        assertTrue(((BaseScene) game.scene()).getLighting().isVisible());
        // Taps that would lead into another scene keep the player in place while dark and show the
        // lighting-off message instead.
        walk("640,250>Scene1");
        assertMessage(R.string.scenes_lighting_turned_off);
        walk("L>Scene2 450,300>Scene2");
        assertMessage(R.string.scenes_lighting_turned_off);
        // Tapping where nothing is must show one of the random messages; the shown text is the
        // failure message.
        game.tap(600, 50);
        assertTrue(game.message(), game.randomMessage());
    }

    // ------------------------------------------------------------ helpers

    private static PreferencesManager.Preferences store() {
        // Store of mission 1 progress, read and written by key.
        return GameDriver.store("mission1");
    }

    /** A fresh start with power and light on plus the given store values, then Continue past the intro. */
    private void continueMission(Object... keysAndValues) {
        // Power is seeded before the missions screen opens, so the Continue starts with it.
        // keysAndValues are alternating key and value pairs.
        game = GameDriver.startLoaded();
        GameDriver.seed("mission1", "game.isPowerOn", true);
        game.openMissions();
        game.continueWith(1, keysAndValues);
        walk("400,240>Scene1");
        // Half a second lets the first scene settle before the test taps further.
        game.waitSeconds(0.5f);
    }

    /**
     * Taps each step: a navigation button (L, R, T, B) or a point "x,y", "*n" repeating it; "step>Scene"
     * then asserts the scene, which must show every object its container holds.
     */
    private void walk(String route) {
        // Steps are split on single spaces, so a step can never contain one; "340,250>Scene4_1"
        // taps and then expects Scene4_1.
        for (String step : route.split(" ")) {
            String[] parts = step.split(">");
            // "596,259*4" splits into the tap and the count 4. Without a star the count is 1, and
            // "*0" taps nothing but still checks the scene.
            String[] tap = parts[0].split("\\*");
            for (int i = tap.length > 1 ? Integer.parseInt(tap[1]) : 1; i > 0; i--) {
                game.tap(tap[0]);
            }
            if (parts.length > 1) {
                assertEquals(step, parts[1], game.scene().getClass().getSimpleName());
                // Looks up the container id stored for the current scene's container key,
                // defaulting to 0 when none is stored. Every object class mapped to that id must
                // then be in the scene graph.
                Integer id = PreferencesManager.getInteger(
                        ScenesManager.getContainerKeyBySceneClass(game.scene().getClass()) + ".container.id", 0);
                for (Class<?> object : ObjectsDAO.getInstance().findObjectsByContainerId(id).values()) {
                    assertNotNull(step + " shows " + object.getSimpleName(), find(game.scene(), object));
                }
            }
        }
    }

    /** Swipes on the safe dial: R right, L left; a space only separates tries. */
    private void dial(String moves) {
        // Each R swipes from x 355 to 395 at y 255, and each L swipes the opposite way.
        for (char move : moves.replace(" ", "").toCharArray()) {
            game.drag(move == 'R' ? 355 : 395, 255, move == 'R' ? 395 : 355, 255);
        }
    }

    private void assertMessage(int id) {
        // Compares the resource text with the message currently shown, so a missing message fails
        // as an inequality.
        assertEquals(game.text(id), game.message());
    }

    private void tapAt(float[] at) {
        game.tap(at[0], at[1]);
    }

    /** Drags one item onto the other; the result joins the inventory and shows its info, closed there. */
    private void merge(Class<?> first, Class<?> second, Class<?> result) {
        // A merge must return a non-null result. Only the first part is checked as gone because
        // the second can stay, as the hammer does.
        assertNotNull(game.merge(first, second));
        assertTrue(game.inventory().contains(result));
        assertFalse(game.inventory().contains(first));
    }

    private IEntity inventoryBar() {
        return ((UserInterface) game.hud()).getInventory();
    }

    private static int cellIndex(IEntity item) {
        // Maps an item's position to a cell in rows of 8, with cells 77 wide from x 5 and 76 tall
        // from y 8. An item at 159,84 gives row 1 and column 2, so cell 10.
        return Math.round((item.getY() - 8) / 76) * 8 + Math.round((item.getX() - 5) / 77);
    }

    /**
     * Searches depth first and returns the first match in child order, or null. A ButtonSprite
     * never counts as a match, but its children are still searched.
     */
    private static IEntity find(IEntity parent, Class<?> type) {
        for (int i = 0; i < parent.getChildCount(); i++) {
            IEntity child = parent.getChildByIndex(i);
            if (type.isInstance(child) && !(child instanceof ButtonSprite)) {
                return child;
            }
            IEntity inner = find(child, type);
            if (inner != null) {
                return inner;
            }
        }
        return null;
    }
}
