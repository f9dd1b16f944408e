/*
 * Covers the edge cases of the launcher's services, each in a fresh AppDriver that is finished at
 * the end so no state carries over. Purchases whose payload is not expectedPayload must be
 * refused. The banner must wait for its load and stay hidden when the inventory already holds
 * remove_ads. A reminder with only a heading or only a message must fall back to both defaults.
 * The helpers dialogMessage, fireReminder and storedFlags are shared from LauncherServicesTest.
 */
package com.melratro.mathgames;

import static com.melratro.mathgames.LauncherServicesTest.dialogMessage;
import static com.melratro.mathgames.LauncherServicesTest.fireReminder;
import static com.melratro.mathgames.LauncherServicesTest.storedFlags;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** The rules the launcher's services rest on: the payload check, the banner rule, the reminder's defaults. */
@RunWith(RobolectricTestRunner.class)
public class LauncherRulesTest {

    @Test
    public void purchaseWithAnyOtherPayloadIsRefused() {
        AppDriver app = AppDriver.start();
        AndroidLauncher launcher = app.launcher;
        // The owned purchase carries a payload other than launcher.expectedPayload, so the buy
        // flow must fail verification, show the error dialog and leave the banner up.
        launcher.billingHelper.setOwnedForTest("remove_ads", "mathgames2");
        launcher.buyRemoveAds();
        app.frames(50);
        assertEquals("Error: Error purchasing. Authenticity verification failed.", dialogMessage());
        assertFalse(launcher.isPurchased("remove_ads"));
        assertEquals(View.VISIBLE, launcher.adBanner.getVisibility());

        // A null payload is the second refused case. The count of 2 shown dialogs shows that this
        // refusal also showed a dialog, after the first one.
        launcher.billingHelper.setOwnedForTest("premium_pro", null);
        launcher.buyPremium();
        app.frames(50);
        assertEquals(2, ShadowDialog.getShownDialogs().size());
        assertFalse(launcher.isPurchased("premium_pro"));
        // Refusing premium_pro must not store the ad-free flag in the activity's own preferences.
        assertFalse(storedFlags(launcher).contains("remove_ads"));
        app.finish();
    }

    @Test
    public void bannerWaitsForItsLoadAndStaysOffWhenInventoryIsAdFree() {
        AppDriver app = AppDriver.create();
        // Requesting the banner before the activity starts does not show it yet. It turns VISIBLE
        // only after start and about 100 ms of frames.
        app.launcher.setAdBannerShown(true);
        assertEquals(View.GONE, app.launcher.adBanner.getVisibility());
        app.controller.start().resume().visible();
        app.frames(100);
        assertEquals(View.VISIBLE, app.launcher.adBanner.getVisibility());
        app.finish();

        app = AppDriver.create();
        // The purchase is seeded with the correct payload before start, so the inventory query
        // during startup finds it. After 5000 ms of frames the banner is still GONE even though
        // the activity is visible.
        app.launcher.billingHelper.setOwnedForTest("remove_ads", app.launcher.expectedPayload);
        app.controller.start().resume().visible();
        app.frames(5000);
        assertTrue(app.launcher.activityVisible);
        assertTrue(app.launcher.isPurchased("remove_ads"));
        assertEquals(View.GONE, app.launcher.adBanner.getVisibility());
        app.finish();
    }

    @Test
    public void reminderMissingHeadingOrMessageTakesBothDefaults() throws Exception {
        AppDriver app = AppDriver.start();
        // The heading is given without a message. Both the title and the text come out as the
        // defaults, not only the missing one.
        app.launcher.scheduleReminder(new String[] {"Welcome Back", null});
        Notification notification = fireReminder(app);
        assertEquals("Welcome Back !", notification.extras.getString(Notification.EXTRA_TITLE));
        assertEquals("Lets Play Maths Games", notification.extras.getString(Notification.EXTRA_TEXT));

        app.launcher.scheduleReminder(new String[] {null, "Time to practice again."});
        notification = fireReminder(app);
        assertEquals("Welcome Back !", notification.extras.getString(Notification.EXTRA_TITLE));
        assertEquals("Lets Play Maths Games", notification.extras.getString(Notification.EXTRA_TEXT));
        NotificationManager manager = (NotificationManager) app.launcher.getSystemService(Context.NOTIFICATION_SERVICE);
        // Both reminders post under id 1, so the second replaces the first and only one
        // notification remains.
        assertEquals(1, shadowOf(manager).size());
        app.finish();
    }
}
