package com.solvetro.spymissions;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.solvetro.spymissions.scenes.list.LoaderScene;
import com.solvetro.spymissions.scenes.list.MainMenuScene;
import com.solvetro.spymissions.scenes.list.MansionScene;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MenusTest {

    @Test
    public void startShowsTheLoaderThenTheMansionWhoseCornerLeadsToTheMainMenu() {
        GameDriver game = GameDriver.start();
        assertEquals(LoaderScene.class, game.scene().getClass());
        assertTrue(game.texts().get(0).endsWith("\"Loading...\""));

        game.waitSeconds(1);
        assertEquals(MansionScene.class, game.scene().getClass());
        game.tap(400, 200);
        assertEquals("market://details?id=com.example.mansion", game.lastIntent().getDataString());

        game.tap(50, 420);
        assertEquals(MainMenuScene.class, game.scene().getClass());
    }
}
