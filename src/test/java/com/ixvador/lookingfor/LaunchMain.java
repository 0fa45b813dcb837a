/*
 * Command-line entry that runs LaunchScreenshot through JUnitCore, prints each failure's trace to
 * stderr and exits with 0 on success or 1 otherwise.
 */
package com.ixvador.lookingfor;

import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.notification.Failure;

/**
 * The start: runs LaunchScreenshot under Robolectric without surefire.
 */
public class LaunchMain {
    public static void main(String[] args) {
        // Uses non-preinstrumented jars unless the property was already set on the command line.
        if (System.getProperty("robolectric.usePreinstrumentedJars") == null) {
            System.setProperty("robolectric.usePreinstrumentedJars", "false");
        }
        Result result = new JUnitCore().run(LaunchScreenshot.class);
        for (Failure f : result.getFailures()) {
            System.err.println(f.getTrace());
        }
        // Robolectric leaves non-daemon threads behind
        System.exit(result.wasSuccessful() ? 0 : 1);
    }
}
