/*
 * Robolectric tests that play the menus through GameDriver: loader and mansion, main menu, help,
 * about and exit dialogs, the volume switches, the missions list, the in-game menu and the ad
 * button. Each test starts its own game; GameDriver drops the static singletons but keeps the
 * stores, so a second start in one test reads back what the first saved. Points are in the 800x480
 * camera space.
 */
package com.solvetro.spymissions;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.view.View;
import android.widget.TextView;

import com.solvetro.spymissions.managers.PreferencesManager;
import com.solvetro.spymissions.objects.CheckButton;
import com.solvetro.spymissions.objects.basic.Portal;
import com.solvetro.spymissions.objects.basic.Region;
import com.solvetro.spymissions.scenes.list.HelpScene;
import com.solvetro.spymissions.scenes.list.InGameMenuScene;
import com.solvetro.spymissions.scenes.list.LoaderScene;
import com.solvetro.spymissions.scenes.list.MainMenuScene;
import com.solvetro.spymissions.scenes.list.MansionScene;
import com.solvetro.spymissions.scenes.list.MissionsScene;
import com.solvetro.spymissions.scenes.list.mission1.Scene1;

import java.util.ArrayList;
import java.util.List;

import org.andengine.entity.IEntity;
import org.andengine.entity.sprite.TiledSprite;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowProcess;

@RunWith(RobolectricTestRunner.class)
public class MenusTest {

    private static PreferencesManager.Preferences gameStore() {
        return GameDriver.store(GameConfig.GAME_PREFERENCES);
    }

    /**
     * Depth first: each child is tested, then its subtree is searched, so results follow tree
     * order and never include parent itself.
     */
    private static <T> List<T> children(IEntity parent, Class<T> type) {
        List<T> found = new ArrayList<T>();
        for (int i = 0; i < parent.getChildCount(); i++) {
            if (type.isInstance(parent.getChildByIndex(i))) {
                found.add(type.cast(parent.getChildByIndex(i)));
            }
            found.addAll(children(parent.getChildByIndex(i), type));
        }
        return found;
    }

    /**
     * A missing id ends in a NullPointerException rather than an assertion message.
     */
    private static String dialogText(Dialog dialog, int id) {
        return ((TextView) dialog.findViewById(id)).getText().toString();
    }

    @Test
    public void startShowsTheLoaderThenTheMansionWhoseCornerLeadsToTheMainMenu() {
        GameDriver game = GameDriver.start();
        assertEquals(LoaderScene.class, game.scene().getClass());
        // texts() quotes each label and appends " dimmed" after a faded one, so this also requires
        // the label at full alpha.
        assertTrue(game.texts().get(0).endsWith("\"Loading...\""));

        game.waitSeconds(1);
        assertEquals(MansionScene.class, game.scene().getClass());
        assertEquals("[menuMusic]", game.musicPlaying().toString());
        game.tap(400, 200);
        assertEquals("market://details?id=com.example.mansion", shadowOf(game.activity).getNextStartedActivity().getDataString());
        // A null second poll proves the mansion tap started exactly one activity.
        assertNull(shadowOf(game.activity).getNextStartedActivity());

        // Robolectric now throws ActivityNotFoundException for a start nothing resolves; the game
        // must survive that tap and keep the mansion showing.
        shadowOf(game.activity.getApplication()).checkActivities(true);
        game.tap(400, 200);
        game.tap(200, 250);
        assertEquals(MansionScene.class, game.scene().getClass());
        game.tap(100, 470);
        assertEquals(MainMenuScene.class, game.scene().getClass());
    }

    @Test
    public void aStoredValueIsReadBackBeforeTheSaveAndAnAreaAwayFromTheOriginIsHitWhereItLies() {
        GameDriver.startLoaded();
        // The static setter's value must come back with no save between, not the default 0.
        PreferencesManager.setInteger("scene1.unsaved", 3);
        assertEquals(Integer.valueOf(3), PreferencesManager.getInteger("scene1.unsaved", 0));

        // A 100 by 100 square placed at 700,380: 750,430 lies 50,50 inside and is hit, while
        // 50,50, inside the local square but not where it lies, is missed.
        Region area = new Region(700, 380, Portal.getPolygonBufferData(new float[] {0, 0, 0, 100, 100, 100, 100, 0}));
        assertTrue(area.contains(750, 430));
        assertFalse(area.contains(50, 50));
    }

    @Test
    public void mainMenuLeadsToMissionsAndHelpAndShowsAbout() {
        GameDriver game = GameDriver.startLoaded();
        game.tap(50, 420);
        game.tap(120, 365);
        assertEquals(HelpScene.class, game.scene().getClass());
        game.back();
        assertEquals(MainMenuScene.class, game.scene().getClass());

        game.tap(755, 165);
        Dialog about = game.dialog();
        assertTrue(dialogText(about, R.id.text).length() > 0);
        assertEquals("OK", dialogText(about, R.id.dialogButtonOK));
        game.pressDialogButton("OK");
        assertNull(game.dialog());

        game.tap(120, 305);
        assertEquals(MissionsScene.class, game.scene().getClass());
    }

    @Test
    public void exitAsksForARatingUntilRatedThenAsksYesOrNo() {
        GameDriver game = GameDriver.startLoaded();
        game.tap(50, 420);
        // While isGameRated is false the exit row offers Rate and Exit; Rate sends a market intent
        // and sets the flag without finishing the activity.
        game.tap(120, 425);
        assertTrue(game.screen().contains("[Rate] [Exit]"));
        game.pressDialogButton("Rate");
        assertEquals("market://details?id=com.solvetro.spymissions", game.lastIntent().getDataString());
        assertTrue(gameStore().getBoolean("isGameRated"));
        assertFalse(game.activity.isFinishing());

        // Once rated the row asks No or Yes; Yes finishes the activity and kills the process, as
        // ShadowProcess records.
        game.tap(120, 425);
        assertTrue(game.screen().contains("[No] [Yes]"));
        game.pressDialogButton("No");
        assertNull(game.dialog());
        assertFalse(game.activity.isFinishing());

        game.tap(120, 425);
        game.pressDialogButton("Yes");
        assertTrue(game.activity.isFinishing());
        assertTrue(ShadowProcess.wasKilled(android.os.Process.myPid()));
    }

    @Test
    public void exitWithoutRatingEndsTheGame() {
        GameDriver game = GameDriver.startLoaded();
        // Back on the mansion opens the main menu, and back there opens the exit dialog.
        game.back();
        assertEquals(MainMenuScene.class, game.scene().getClass());
        game.back();
        game.pressDialogButton("Exit");
        assertTrue(game.activity.isFinishing());
        assertFalse(gameStore().getBoolean("isGameRated"));
    }

    @Test
    public void musicAndSoundButtonsSwitchTheVolumeAndANewStartReadsThemBack() {
        GameDriver game = GameDriver.startLoaded();
        assertEquals(1f, game.activity.getEngine().getMusicManager().getMasterVolume(), 0);
        game.tap(50, 420);
        // Music then sound switch: both buttons go to tile 1 and both volumes to 0; the store
        // holds 1 for muted music and later 0 for sound at volume 1, the reverse of the volume.
        game.tap(755, 45);
        game.tap(755, 105);
        List<CheckButton> buttons = children(game.scene(), CheckButton.class);
        assertEquals(1, buttons.get(0).getCurrentTileIndex());
        assertEquals(1, buttons.get(1).getCurrentTileIndex());
        assertEquals(0f, game.activity.getEngine().getMusicManager().getMasterVolume(), 0);
        assertEquals(0f, game.activity.getEngine().getSoundManager().getMasterVolume(), 0);
        assertEquals(1, (int) gameStore().getInteger("game.music.volume"));

        game.tap(755, 105);
        assertEquals(1f, game.activity.getEngine().getSoundManager().getMasterVolume(), 0);
        assertEquals(0, (int) gameStore().getInteger("game.sound.volume"));

        // A second start must read volumes and tiles back from the store, which also shows
        // buttons.get(0) is the music switch.
        game = GameDriver.startLoaded();
        assertEquals(0f, game.activity.getEngine().getMusicManager().getMasterVolume(), 0);
        assertEquals(1f, game.activity.getEngine().getSoundManager().getMasterVolume(), 0);
        game.tap(50, 420);
        buttons = children(game.scene(), CheckButton.class);
        assertEquals(1, buttons.get(0).getCurrentTileIndex());
        assertEquals(0, buttons.get(1).getCurrentTileIndex());
    }

    @Test
    public void missionsScreenSelectsRowsAndOpensMissionFourOnlyAfterMissionThree() {
        GameDriver game = GameDriver.startLoaded();
        game.openMissions();
        // Tile 1 marks the selected row, mission 1 on entry; Mission4 is dimmed while
        // mission3.status is unset.
        List<TiledSprite> rows = children(rowsList(game), TiledSprite.class);
        assertEquals(7, rows.size());
        assertEquals(1, rows.get(0).getCurrentTileIndex());
        assertTrue(game.screen().contains("\"Mission4\" dimmed"));

        // Row 2's tap lands at y = 20 + 90 + 45 = 155; the half second lets the selection, brief
        // and the first child's move to about 21,181 settle.
        game.selectMission(2);
        game.waitSeconds(0.5f);
        assertEquals(0, rows.get(0).getCurrentTileIndex());
        assertEquals(1, rows.get(1).getCurrentTileIndex());
        assertTrue(game.texts().get(0).contains(game.text(R.string.mission2_brief)));
        IEntity map = game.scene().getChildByIndex(0);
        assertEquals(21f, map.getX(), 0.5f);
        assertEquals(181f, map.getY(), 0.5f);
        assertTrue(game.texts().toString().contains("NEW GAME"));

        game.selectMission(4);
        assertFalse(game.texts().toString().contains("NEW GAME"));
        assertFalse(game.texts().toString().contains("CONTINUE"));

        // The store change is checked after leaving and reopening the missions screen; mission 5
        // stays dimmed since mission 4 is unfinished.
        gameStore().setInteger("mission3.status", 1);
        gameStore().save();
        game.back();
        game.tap(120, 305);
        assertFalse(game.screen().contains("\"Mission4\" dimmed"));
        assertTrue(game.screen().contains("\"Mission5\" dimmed"));
        game.selectMission(4);
        assertTrue(game.texts().toString().contains("NEW GAME"));
    }

    @Test
    public void draggingTheListMovesItByWholeRowsWithinItsBounds() {
        GameDriver game = GameDriver.startLoaded();
        game.openMissions();
        IEntity list = rowsList(game);
        // Whole rows of 90: a 40 px drag leaves 0, 130 px moves to -90, and 360 px each way stops
        // at -180 and 0, the bound selectMission assumes when it subtracts 180.
        game.drag(150, 300, 150, 260);
        game.waitSeconds(0.5f);
        assertEquals(0f, list.getY(), 0);
        game.drag(150, 300, 150, 170);
        game.waitSeconds(0.5f);
        assertEquals(-90f, list.getY(), 0);
        game.drag(150, 400, 150, 40);
        game.waitSeconds(0.5f);
        assertEquals(-180f, list.getY(), 0);
        game.drag(150, 40, 150, 400);
        game.waitSeconds(0.5f);
        assertEquals(0f, list.getY(), 0);
    }

    /**
     * Takes the first direct child with exactly seven children.
     */
    private static IEntity rowsList(GameDriver game) {
        for (int i = 0; i < game.scene().getChildCount(); i++) {
            if (game.scene().getChildByIndex(i).getChildCount() == 7) {
                return game.scene().getChildByIndex(i);
            }
        }
        throw new AssertionError("no list of seven rows");
    }

    /** Mission 1's first scene, a play screen, after a new game. */
    private static GameDriver playScreen() {
        GameDriver game = GameDriver.startLoaded();
        game.openMissions();
        game.back();
        assertEquals(MainMenuScene.class, game.scene().getClass());
        game.tap(120, 305);
        game.newGame(1);
        // After New Game, a middle tap and half a second are needed before Scene1 shows.
        game.tap(400, 240);
        game.waitSeconds(0.5f);
        assertEquals(Scene1.class, game.scene().getClass());
        return game;
    }

    @Test
    public void inPlayBackAndTheMenuButtonOpenTheInGameMenuWhoseButtonsContinueOrSaveAndExit() {
        GameDriver game = playScreen();
        game.back();
        assertEquals(InGameMenuScene.class, game.hudChild().getClass());
        game.back();
        assertNull(game.hudChild());

        game.tap(755, 45);
        game.waitSeconds(0.5f);
        assertTrue(game.texts().toString().contains("\"CONTINUE\""));
        game.tap(400, 185);
        assertNull(game.hudChild());
        assertEquals(Scene1.class, game.scene().getClass());

        game.tap(755, 45);
        game.waitSeconds(0.5f);
        // Both values are set without save, so finding them in SharedPreferences shows the row at
        // 400,245 writes the mission store and the game store.
        GameDriver.store("mission1").setInteger("scene4_1.screwdriver.container.id", 1);
        gameStore().setInteger("mission2.status", 1);
        game.tap(400, 245);
        assertEquals(MainMenuScene.class, game.scene().getClass());
        assertEquals(1, game.activity.getSharedPreferences("mission1", 0).getInt("scene4_1.screwdriver.container.id", 0));
        assertEquals(1, game.activity.getSharedPreferences(GameConfig.GAME_PREFERENCES, 0).getInt("mission2.status", 0));
    }

    @Test
    public void theAdButtonHidesTheAdForSixtySeconds() {
        GameDriver game = playScreen();
        View adView = game.activity.findViewById(R.id.adView);
        assertEquals(View.VISIBLE, adView.getVisibility());
        assertTrue(game.screen().contains("ad shown, button shown"));

        // Taps before 60 s of game time leave the ad hidden; after them the same taps find it and
        // its button shown again.
        game.tap(45, 45);
        assertEquals(View.INVISIBLE, adView.getVisibility());
        assertFalse(game.screen().contains("button shown"));

        game.toggleInventory();
        game.toggleInventory();
        assertEquals(View.INVISIBLE, adView.getVisibility());

        game.waitSeconds(60);
        game.toggleInventory();
        game.toggleInventory();
        assertEquals(View.VISIBLE, adView.getVisibility());
        assertTrue(game.screen().contains("ad shown, button shown"));
    }
}
