/*
 * Starts the app with AppDriver and checks the first-start state: the main menu is showing, the
 * sound and notification flags are on, level 0's lock flag is off and the flags for levels 1 to 19
 * are on.
 */
package com.melratro.mathgames;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.daldavel.MainMenuScreen;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AppStartTest {

    @Test
    public void startReachesMainMenuWithFirstStartDefaults() {
        AppDriver app = AppDriver.start();
        assertTrue(app.screen() instanceof MainMenuScreen);
        // Each getBoolean default is the opposite of the expected value, so a key that was never
        // written fails the assertion instead of passing by accident.
        assertTrue(app.prefs().getBoolean(app.game().soundKey, false));
        assertTrue(app.prefs().getBoolean(app.game().notificationKey, false));
        assertFalse(app.prefs().getBoolean(app.game().levelLockKey + "0", true));
        for (int level = 1; level < 20; level++) {
            assertTrue(app.prefs().getBoolean(app.game().levelLockKey + level, false));
        }
        app.finish();
    }
}
