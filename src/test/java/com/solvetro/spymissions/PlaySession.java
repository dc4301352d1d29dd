/*
 * Drives the game from standard input through GameDriver, one command per line, printing the
 * screen after each command until input ends. Coordinates and seconds are parsed as floats. "show"
 * also prints the driver's shapes.
 */
package com.solvetro.spymissions;

import java.io.BufferedReader;
import java.io.InputStreamReader;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The start command's session: starts the game and reads one command a line from standard input,
 * printing what the screen holds after each, and after show where each shape is. Run by Play, not by the test
 * suite.
 */
@RunWith(RobolectricTestRunner.class)
public class PlaySession {

    @Test
    public void play() throws Exception {
        GameDriver game = GameDriver.start();
        System.out.print(game.screen());
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
        String line;
        while ((line = in.readLine()) != null) {
            // A blank line splits to a single empty word, which reaches the empty case and simply
            // prints the screen again.
            String[] words = line.trim().split("\\s+");
            try {
                switch (words[0]) {
                    case "tap":
                        game.tap(Float.parseFloat(words[1]), Float.parseFloat(words[2]));
                        break;
                    case "drag":
                        game.drag(Float.parseFloat(words[1]), Float.parseFloat(words[2]), Float.parseFloat(words[3]),
                                Float.parseFloat(words[4]));
                        break;
                    case "back":
                        game.back();
                        break;
                    case "wait":
                        game.waitSeconds(Float.parseFloat(words[1]));
                        break;
                    case "dialog":
                        // The label is the rest of the line after "dialog", so labels containing
                        // spaces are passed whole.
                        game.pressDialogButton(line.trim().substring("dialog".length()).trim());
                        break;
                    case "show":
                    case "":
                        break;
                    default:
                        System.out.println("commands: tap X Y, drag X1 Y1 X2 Y2, back, wait S, dialog LABEL, show");
                        // An unknown command prints only the usage line and skips the screen dump
                        // below.
                        continue;
                }
            } catch (RuntimeException e) {
                System.out.println("error " + e.getMessage());
            }
            System.out.println("--");
            System.out.print(game.screen());
            if (words[0].equals("show")) {
                game.shapes().forEach(System.out::println);
            }
        }
    }
}
