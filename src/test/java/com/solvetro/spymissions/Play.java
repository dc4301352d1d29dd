/*
 * Runs PlaySession through JUnit, prints each failure's stack trace to standard error, and exits
 * with 0 on success or 1 otherwise.
 */
package com.solvetro.spymissions;

import org.junit.runner.JUnitCore;
import org.junit.runner.Result;

/** The start command: runs PlaySession under Robolectric. */
public class Play {

    public static void main(String[] args) {
        Result result = JUnitCore.runClasses(PlaySession.class);
        result.getFailures().forEach(failure -> System.err.println(failure.getTrace()));
        System.exit(result.wasSuccessful() ? 0 : 1);
    }
}
