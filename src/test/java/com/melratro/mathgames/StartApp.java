package com.melratro.mathgames;

import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;

import java.time.Duration;

/**
 * Starts the app: Robolectric hosts AndroidLauncher and lets its frames run for a few seconds of
 * game time, so the splash hands over to the main menu. Not a test: it asserts nothing and is
 * left out of the plain test run (mvn -B test -Dtest=StartApp).
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {

    @Test
    public void start() {
        Robolectric.buildActivity(AndroidLauncher.class).setup();
        for (int i = 0; i < 300; i++) {
            Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
        }
    }
}
