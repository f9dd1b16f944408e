/*
 * Drives each launcher service as the screens would, through its public calls, and checks the
 * visible result. It looks at preferences, dialogs, toasts, banner visibility, alarms,
 * notifications and tracker hits. Most tests either start the app fully or create it, seed the
 * billing helper with setOwnedForTest, and then start it. Each then runs frames so that posted
 * callbacks finish before asserting, and calls app.finish() so the next test starts clean. The
 * package-private static helpers are also used by LauncherRulesTest.
 */
package com.melratro.mathgames;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.AlertDialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.view.View;

import com.evrobex.sdk.billing.helpers.WalletUtils;
import com.facebook.share.widget.GameRequestDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

/** The launcher's services, each reached through the AppBridge calls the screens make. */
@RunWith(RobolectricTestRunner.class)
public class LauncherServicesTest {

    /**
     * Returns null when no alert dialog has been shown yet, which lets a test assert that a call
     * showed no dialog.
     */
    static String dialogMessage() {
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        return dialog == null ? null : shadowOf(dialog).getMessage().toString();
    }

    /**
     * Reads the activity's own preferences file through getPreferences, not the named file that
     * AppDriver.prefs opens. Purchase flags are checked here.
     */
    static SharedPreferences storedFlags(AndroidLauncher launcher) {
        return launcher.getPreferences(Context.MODE_PRIVATE);
    }

    /** Fires the next alarm the launcher set and returns the notification it posted as id 1. */
    static Notification fireReminder(AppDriver app) throws Exception {
        // Reads the scheduled alarms from Robolectric's shadow of the system AlarmManager.
        ShadowAlarmManager alarms = shadowOf((AlarmManager) app.launcher.getSystemService(Context.ALARM_SERVICE));
        ShadowAlarmManager.ScheduledAlarm alarm = alarms.getNextScheduledAlarm();
        assertNotNull(alarm);
        // The alarm must fire one day after now, give or take 60000 ms. For example, scheduled at
        // T, it is expected at T + 86400000 ms, and the one-minute slack covers the time between
        // scheduling and this check.
        assertEquals(System.currentTimeMillis() + AlarmManager.INTERVAL_DAY, alarm.triggerAtTime, 60000);
        // Sending the alarm's PendingIntent delivers it as the system would, and the frames that
        // follow let the notification be posted before it is read.
        alarm.operation.send();
        app.frames(50);
        NotificationManager manager = (NotificationManager) app.launcher.getSystemService(Context.NOTIFICATION_SERVICE);
        return shadowOf(manager).getNotification(1);
    }

    @Test
    public void billingSetsFlagsFromInventoryAndGrantsOnlyPaidPurchase() {
        AppDriver app = AppDriver.create();
        AndroidLauncher launcher = app.launcher;
        // Seeding premium_pro before start makes the startup inventory query mark it purchased,
        // while remove_ads stays unowned and the banner stays visible.
        launcher.billingHelper.setOwnedForTest("premium_pro", launcher.expectedPayload);
        app.controller.start().resume().visible();
        app.frames(5000);
        assertTrue(launcher.billingSupported);
        assertTrue(launcher.isPurchased("premium_pro"));
        assertFalse(launcher.isPurchased("remove_ads"));
        assertEquals(View.VISIBLE, launcher.adBanner.getVisibility());

        // The helper does not own remove_ads yet, so buying grants nothing and shows no dialog.
        launcher.buyRemoveAds();
        app.frames(50);
        assertFalse(launcher.isPurchased("remove_ads"));
        assertNull(dialogMessage());

        // With remove_ads owned under the right payload, the purchase is granted, the success
        // dialog is shown and the banner is hidden.
        launcher.billingHelper.setOwnedForTest("remove_ads", launcher.expectedPayload);
        launcher.buyRemoveAds();
        app.frames(50);
        assertTrue(launcher.isPurchased("remove_ads"));
        assertEquals("Congragulations! App is Ads free", dialogMessage());
        assertEquals(View.GONE, launcher.adBanner.getVisibility());
        // Once the app is ad-free, a later request to show the banner is ignored.
        launcher.setAdBannerShown(true);
        app.frames(50);
        assertEquals(View.GONE, launcher.adBanner.getVisibility());
        assertTrue(storedFlags(launcher).getBoolean("remove_ads", false));
        assertTrue(storedFlags(launcher).getBoolean("premium_pro", false));
        app.finish();
    }

    @Test
    public void adsShowBannerAndBothInterstitials() {
        AppDriver app = AppDriver.create();
        AndroidLauncher launcher = app.launcher;
        app.controller.start().resume().visible();
        // After 100 ms the activity is visible but, with no banner request before start, the
        // banner is still GONE. It appears only after about five more seconds of frames.
        app.frames(100);
        assertTrue(launcher.activityVisible);
        assertEquals(View.GONE, launcher.adBanner.getVisibility());
        app.frames(5000);
        assertEquals(View.VISIBLE, launcher.adBanner.getVisibility());
        launcher.setAdBannerShown(false);
        app.frames(50);
        assertEquals(View.GONE, launcher.adBanner.getVisibility());

        assertTrue(launcher.admobInterstitial.isLoaded());
        // Pausing and resuming with a loaded interstitial shows it, which leaves it unloaded. The
        // frames after that deliver its clicked and closed toasts, and it is loaded again.
        launcher.admobInterstitial.leaveOnShowForTest();
        app.controller.pause().resume();
        assertFalse(launcher.admobInterstitial.isLoaded());
        app.frames(50);
        assertTrue(ShadowToast.showedToast("Ad clicked in Start screen"));
        assertEquals("Ad closed", ShadowToast.getTextOfLatestToast());
        assertTrue(launcher.admobInterstitial.isLoaded());

        // The second interstitial is checked through its tracker hit and a log line under the
        // AndroidLauncher tag.
        assertTrue(((MathGamesTracker) launcher.getApplication()).getTracker().getHits()
                .contains("Ad request Facebook"));
        assertTrue(ShadowLog.getLogsForTag("AndroidLauncher").stream()
                .anyMatch(item -> item.msg.startsWith("flashInterestialFacebook - onInterstitialDisplayed")));
        app.finish();
    }

    @Test
    public void socialSharesRecordTheirTypeAndGameRequestIsRead() {
        AppDriver app = AppDriver.start();
        AndroidLauncher launcher = app.launcher;
        launcher.shareOnFacebook("Workout - Cleared Level 1.", "Score 30.");
        app.frames(50);
        // socialShareType records the kind of the latest share, so it changes from the share type
        // to the invite type.
        assertEquals(launcher.facebookShareType, launcher.socialShareType);
        launcher.inviteFacebookFriends();
        app.frames(50);
        assertEquals(launcher.facebookAppInviteType, launcher.socialShareType);
        // The game request result is checked by identity: a new result object must have been read
        // after the call.
        GameRequestDialog.Result before = GameRequestDialog.Result.getLastRead();
        launcher.sendFacebookGameRequest();
        app.frames(50);
        assertNotNull(GameRequestDialog.Result.getLastRead());
        assertNotSame(before, GameRequestDialog.Result.getLastRead());
        app.finish();
    }

    @Test
    public void submittedScoreLoadsThePlayersRank() {
        AppDriver app = AppDriver.start();
        AndroidLauncher launcher = app.launcher;
        launcher.signIn();
        assertTrue(launcher.isSignedIn());
        // The rank arrives asynchronously. It is unavailable right after the submit and becomes
        // "1" once frames have run.
        launcher.submitScore(app.game().leaderboardId, "null", 1, 40);
        assertFalse(launcher.isGlobalRankAvailable());
        app.frames(50);
        assertTrue(launcher.isGlobalRankAvailable());
        assertEquals("1", launcher.getGlobalRank());
        app.finish();
    }

    @Test
    public void reminderPostsNotificationOneThatOpensTheGame() throws Exception {
        AppDriver app = AppDriver.start();
        app.launcher.scheduleReminder(new String[] {"Practice makes you perfect !", "Time to practice again."});
        Notification notification = fireReminder(app);
        assertEquals("Practice makes you perfect !", notification.extras.getString(Notification.EXTRA_TITLE));
        assertEquals("Time to practice again.", notification.extras.getString(Notification.EXTRA_TEXT));
        // The notification's tap intent must be an activity intent that opens AndroidLauncher.
        Intent opens = shadowOf(notification.contentIntent).getSavedIntent();
        assertTrue(shadowOf(notification.contentIntent).isActivityIntent());
        assertEquals(AndroidLauncher.class.getName(), opens.getComponent().getClassName());
        app.finish();
    }

    @Test
    public void applicationStartsWalletAndServesOneTracker() {
        AppDriver app = AppDriver.start();
        MathGamesTracker application = (MathGamesTracker) app.launcher.getApplication();
        // The running application must be the instance that the wallet setup started with, and its
        // context must be the one WalletUtils holds.
        assertSame(application, com.evrobex.util.getStarted());
        assertSame(application.getApplicationContext(), WalletUtils.getContext());
        assertTrue(application.getTracker().getHits().containsAll(
                java.util.Arrays.asList("Start screen", "Ad request Facebook")));
        app.finish();
    }
}
