/*
 * Robolectric tests that start the whole app through AppDriver, reach the main menu and touch its
 * sprites as a player would. They check the level board, stars and locks, settings switches,
 * purchases, sharing, the rating board, the leaderboard and the back-key reminder. Each test seeds
 * SharedPreferences before the activity starts and advances the game with AppDriver.frames so
 * slide animations finish. It then reads MainGame fields, static MainMenuScreen flags, shadows of
 * toasts, dialogs, started activities and alarms, or the tracker's hits. The Facebook game-request
 * dialog is shadowed so each request is recorded while the real show still runs.
 */
package com.daldavel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static org.robolectric.util.reflector.Reflector.reflector;

import android.app.AlarmManager;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.math.GridPoint2;
import com.facebook.share.widget.GameRequestDialog;
import com.melratro.mathgames.AppDriver;
import com.melratro.mathgames.MathGamesTracker;
import com.melratro.screens.MainGame;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.reflector.ForType;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.function.Consumer;

/**
 * instrumentedPackages makes Robolectric instrument the Facebook widget package, which the shadow
 * below needs to take effect on GameRequestDialog.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = MainMenuScreenTest.ShadowGameRequestDialog.class, instrumentedPackages = "com.facebook.share.widget")
public class MainMenuScreenTest {

    /** Records the game requests the Facebook stand-in is asked to send, then sends them. */
    @Implements(GameRequestDialog.class)
    public static class ShadowGameRequestDialog {
        /**
         * Static, so it outlives each shadow instance; clearRequests empties it before every test.
         */
        static final List<String> sent = new ArrayList<>();
        /**
         * Robolectric injects the dialog instance this shadow is attached to.
         */
        @RealObject GameRequestDialog real;

        @Implementation
        protected void show(String message) {
            sent.add(message);
            // The Direct reflector calls the real show and bypasses this shadow, so the call does
            // not recurse into itself.
            reflector(Direct.class, real).show(message);
        }

        @ForType(GameRequestDialog.class)
        interface Direct {
            @org.robolectric.util.reflector.Direct void show(String message);
        }
    }

    private AppDriver app;
    private MainGame g;

    @Before
    public void clearRequests() {
        ShadowGameRequestDialog.sent.clear();
    }

    @After
    public void finishApp() {
        // app is still null only if a test failed before AppDriver.create returned.
        if (app != null) app.finish();
    }

    /** Starts the app after storing prefs, up to the main menu. */
    private void start(Consumer<SharedPreferences.Editor> before) {
        app = AppDriver.create();
        // Preferences are committed synchronously before the lifecycle starts, so the menu sees
        // them from its first frame.
        SharedPreferences.Editor edit = app.prefs().edit();
        before.accept(edit);
        edit.commit();
        run();
    }

    private void run() {
        app.controller.start().resume().visible();
        // 5000 frames let startup and the opening slide-ins finish before g is read.
        app.frames(5000);
        g = app.game();
    }

    /** Puts the rating board off through its back button. */
    private void putOffRating() {
        // A fresh start shows the rating board, so startPlain dismisses it before any menu touch;
        // the 600 frames let it slide away.
        touch(g.ratingBackPos, g.ratingBackSprite);
        app.frames(600);
    }

    private void startPlain(Consumer<SharedPreferences.Editor> before) {
        start(before);
        putOffRating();
    }

    private void startPlain() {
        startPlain(e -> { });
    }

    private void touch(int[] pos, Sprite sprite) {
        app.touch(pos, sprite.getWidth(), sprite.getHeight());
    }

    private void touchLevel(int index) {
        // Positions come from levelButtonPositions and sprites from levelButtons by the same
        // zero-based index, so touchLevel(0) is Level 1.
        GridPoint2 pos = g.levelButtonPositions.get(index);
        touch(new int[]{pos.x, pos.y}, g.levelButtons[index]);
    }

    private void openLevelBoard() {
        touch(g.startButtonPos, g.startButtonSprite);
        app.frames(600);
        // Checked after the 600 frames, so a board that never opens fails here rather than later
        // in the caller.
        assertTrue(MainMenuScreen.levelsOpen);
    }

    private void openSettings() {
        touch(g.settingsPos, g.settingsSprite);
        app.frames(600);
        assertTrue(MainMenuScreen.settingsActive);
    }

    private Intent nextStarted() {
        Intent intent = shadowOf(app.launcher).getNextStartedActivity();
        // Share intents arrive wrapped by Intent.createChooser, so the inner intent is unwrapped
        // from EXTRA_INTENT; other intents are returned as started, and null when none is pending.
        return intent != null && Intent.ACTION_CHOOSER.equals(intent.getAction())
                ? intent.getParcelableExtra(Intent.EXTRA_INTENT) : intent;
    }

    private String lastHit() {
        List<String> hits = ((MathGamesTracker) app.launcher.getApplication()).getTracker().getHits();
        // Takes the newest hit; throws IndexOutOfBoundsException if nothing was tracked yet.
        return hits.get(hits.size() - 1);
    }

    private static Object field(Object target, String name) throws Exception {
        // getDeclaredField searches only the target's own class, not its superclasses.
        Field f = target.getClass().getDeclaredField(name);
        f.setAccessible(true);
        return f.get(target);
    }

    /** True when the sprite shows the atlas region of that name. */
    private boolean shows(Sprite sprite, String region) throws Exception {
        TextureRegion r = g.atlas.findRegion(region);
        // A sprite copies the region coordinates it was set from, so equal regionX and regionY
        // identify the atlas region it shows; texture and size are not compared.
        Field x = TextureRegion.class.getDeclaredField("regionX"), y = TextureRegion.class.getDeclaredField("regionY");
        x.setAccessible(true);
        y.setAccessible(true);
        return x.get(sprite).equals(x.get(r)) && y.get(sprite).equals(y.get(r));
    }

    private void own(String sku) throws Exception {
        ((billing.util.BillingClient) field(app.launcher, "billingHelper")).setOwnedForTest(sku, "mathgames");
    }

    private static final String STORE = "https://play.google.com/store/apps/details?id=com.melratro.mathgames";

    @Test
    public void startButtonSlidesLevelBoardInAndBackButtonOrKeySlidesItOut() {
        startPlain();
        openLevelBoard();
        // The board rests at levelBoardPos when in and at minus the screen height when out.
        assertEquals(g.levelBoardPos[1], g.levelBoardSprite.getY(), 0.5f);
        touch(g.levelBoardBackPos, g.levelBoardBackSprite);
        app.frames(600);
        assertFalse(MainMenuScreen.levelsOpen);
        assertFalse(MainMenuScreen.levelBoardShown);
        assertEquals(-g.screenHeight, g.levelBoardSprite.getY(), 0.5f);

        openLevelBoard();
        // The back key closes the board instead of finishing the activity.
        app.back();
        app.frames(600);
        assertFalse(MainMenuScreen.levelBoardShown);
        assertFalse(app.launcher.isFinishing());
    }

    @Test
    public void levelChoiceOpensOpenLevelToastsLockedOneAndOffersPremium() throws Exception {
        startPlain();
        openLevelBoard();
        // A locked level only toasts and the menu stays.
        touchLevel(3);
        assertEquals("Please clear level 1 with 3 stars", ShadowToast.getTextOfLatestToast());

        // Index 17 is among the last five levels, which premium_pro opens: without the SKU, no
        // dialog appears and the menu stays.
        touchLevel(17);
        app.frames(200);
        assertTrue(app.screen() instanceof MainMenuScreen);
        assertFalse(app.launcher.isPurchased("premium_pro"));
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
        own("premium_pro");
        touchLevel(17);
        app.frames(200);
        assertTrue(app.launcher.isPurchased("premium_pro"));
        assertEquals("Congragulations! App is premium",
                shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());

        // Index 0 is open from the start; entering it switches to WorkoutScreen and tracks the
        // one-based label.
        touchLevel(0);
        assertTrue(app.screen() instanceof WorkoutScreen);
        assertEquals("Workout Level 1", lastHit());
    }

    @Test
    public void storedBestScoreShowsStarsAndThreeStarsOpenNextLevel() throws Exception {
        // A best of 725 on level 1 earns three stars, and three stars unlock level 2.
        startPlain(e -> e.putInt("WORKOUT_HIGH_SCORE_LEVEL0", 725));
        assertTrue(shows(g.levelStarSprites[0], "workout_levels_3_star"));
        openLevelBoard();
        touchLevel(1);
        assertTrue(app.screen() instanceof WorkoutScreen);
        assertEquals("Workout Level 2", lastHit());
    }

    @Test
    public void settingsSwitchesStoreFlippedValueAndSwitchSprite() throws Exception {
        startPlain();
        openSettings();
        // Each touch flips the stored flag and the switch's atlas region; every getBoolean default
        // is the opposite of the expected value, so a missing key fails.
        touch(g.soundPos, g.soundSprite);
        assertFalse(app.prefs().getBoolean(g.soundKey, true));
        assertTrue(shows(g.soundSprite, "setting_sound_off"));
        touch(g.soundPos, g.soundSprite);
        assertTrue(app.prefs().getBoolean(g.soundKey, false));
        assertTrue(shows(g.soundSprite, "setting_sound_on"));
        touch(g.notificationPos, g.notificationSprite);
        assertFalse(app.prefs().getBoolean(g.notificationKey, true));
        assertTrue(shows(g.notificationSprite, "setting_notification_off"));

        // settingsActive clears at once on back, while settingsShown turns false only after the
        // 600-frame slide-out.
        touch(g.settingsBackPos, g.settingsBackSprite);
        app.frames(600);
        assertFalse(MainMenuScreen.settingsShown);
        openSettings();
        app.back();
        assertFalse(MainMenuScreen.settingsActive);
        app.frames(600);
        assertFalse(MainMenuScreen.settingsShown);
    }

    @Test
    public void settingsShareAdsFreePremiumAndRateUs() throws Exception {
        startPlain();
        openSettings();
        touch(g.sharePos, g.shareSprite);
        // The settings share button sends the same game request as the menu's share icon.
        assertEquals(Arrays.asList("Come and play Maths Games with me"), ShadowGameRequestDialog.sent);

        // The first touch buys nothing; after own(), the same touch completes and shows the
        // success dialog, and a third touch only toasts.
        touch(g.adsPos, g.adsSprite);
        app.frames(200);
        assertFalse(app.launcher.isPurchased("remove_ads"));
        own("remove_ads");
        touch(g.adsPos, g.adsSprite);
        app.frames(200);
        assertEquals("Congragulations! App is Ads free",
                shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
        touch(g.adsPos, g.adsSprite);
        assertEquals("Hurray!! your game is already Ad free ", ShadowToast.getTextOfLatestToast());

        own("premium_pro");
        touch(g.premiumPos, g.premiumSprite);
        app.frames(200);
        assertTrue(app.launcher.isPurchased("premium_pro"));

        // Rate us opens the store page directly with ACTION_VIEW, not through a chooser.
        touch(g.rateUsPos, g.rateUsSprite);
        Intent store = nextStarted();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertEquals(STORE, store.getDataString());
    }

    @Test
    public void settingsGoogleButtonSignsInThenOutByItsLabel() {
        startPlain();
        openSettings();
        touch(g.googlePos, g.googleSprite);
        assertTrue(app.launcher.isSignedIn());
        // The label still reads Sign-In until settings open again, so a second touch signs in again.
        touch(g.googlePos, g.googleSprite);
        assertTrue(app.launcher.isSignedIn());
        app.back();
        app.frames(600);
        openSettings();
        touch(g.googlePos, g.googleSprite);
        assertFalse(app.launcher.isSignedIn());
        touch(g.googlePos, g.googleSprite);
        assertTrue(app.launcher.isSignedIn());
    }

    @Test
    public void aboutUsPageButtonsAndBack() throws Exception {
        startPlain();
        openSettings();
        touch(g.aboutUsPos, g.aboutUsSprite);
        // About us replaces the settings board.
        assertFalse(MainMenuScreen.settingsShown);

        touch(g.aboutInvitePos, g.aboutInviteSprite);
        // The invite button leaves the launcher's socialShareType set to the Facebook invite type.
        assertEquals("facebook_app_invite", field(app.launcher, "socialShareType"));
        touch(g.aboutPlusPos, g.aboutPlusSprite);
        assertEquals("Test Google Plus Share Msg", nextStarted().getStringExtra(Intent.EXTRA_TEXT));
        touch(g.aboutGoogleInvitePos, g.aboutGoogleInviteSprite);
        assertEquals("Play Maths Games with me: " + STORE, nextStarted().getStringExtra(Intent.EXTRA_TEXT));
        // The reach-us area has no sprite, so it is touched midway between its position and its
        // bounds corner.
        app.touch((g.reachUsPos[0] + g.reachUsBounds[0]) / 2f, (g.reachUsPos[1] + g.reachUsBounds[1]) / 2f);
        Intent mail = nextStarted();
        assertEquals("mailto:contact@studio.example", mail.getDataString());
        assertEquals("Hello", mail.getStringExtra(Intent.EXTRA_SUBJECT));

        touch(g.aboutBackPos, g.aboutBackSprite);
        // Back from About returns to settings, and its switches still respond.
        assertTrue(MainMenuScreen.settingsShown);
        touch(g.soundPos, g.soundSprite);
        assertFalse(app.prefs().getBoolean(g.soundKey, true));
    }

    @Test
    public void leaderboardSignsInFirstThenSubmitsStoredTotalAndShowsIt() {
        // The stored total of 345 is the score submitted later; the first touch only signs in and
        // starts no activity.
        startPlain(e -> e.putInt("gpgstotalscore", 345));
        ShadowLog.clear();
        touch(g.leaderboardPos, g.leaderboardSprite);
        assertTrue(app.launcher.isSignedIn());
        assertNull(shadowOf(app.launcher).getNextStartedActivity());

        // Once signed in, the second touch submits the stored total to the Workout board, opens
        // the leaderboards activity and leaves a rank available.
        touch(g.leaderboardPos, g.leaderboardSprite);
        assertEquals("com.google.android.gms.games.VIEW_LEADERBOARDS", nextStarted().getAction());
        assertTrue(ShadowLog.getLogsForTag("AndroidLauncher").stream()
                .anyMatch(l -> l.msg.startsWith("score submitted") && l.msg.contains("Workout") && l.msg.contains("345")));
        assertTrue(app.launcher.isGlobalRankAvailable());
    }

    @Test
    public void shareIconSendsGameRequestAndMoreAppsOpensDeveloperPage() {
        startPlain();
        touch(g.shareIconPos, g.shareIconSprite);
        assertEquals(Arrays.asList("Come and play Maths Games with me"), ShadowGameRequestDialog.sent);
        touch(g.moreAppsPos, g.moreAppsSprite);
        assertEquals("https://play.google.com/store/apps/dev?id=YOUR_DEVELOPER_ID&hl=en", nextStarted().getDataString());
    }

    @Test
    public void ratingBoardFeedbackRateNowAndLater() {
        // With no rated flag stored, the rating board shows at start.
        start(e -> { });
        assertTrue(MainMenuScreen.ratingShown);
        // Button 1 mails feedback, button 0 opens the store and persists the rated flag, and
        // button 2 puts the board off, sliding it one screen height below its resting place.
        touch(g.ratingButtonPos[1], g.ratingButtons[1]);
        Intent mail = nextStarted();
        assertEquals(Intent.ACTION_SENDTO, mail.getAction());
        assertEquals("Feedback - Maths Games", mail.getStringExtra(Intent.EXTRA_SUBJECT));
        touch(g.ratingButtonPos[0], g.ratingButtons[0]);
        assertEquals(STORE, nextStarted().getDataString());
        assertTrue(app.prefs().getBoolean(g.ratingKey, false));
        touch(g.ratingButtonPos[2], g.ratingButtons[2]);
        app.frames(600);
        assertFalse(MainMenuScreen.ratingShown);
        assertEquals(g.ratingBoardPos[1] - g.screenHeight, g.ratingBoard.getY(), 0.5f);

        // The rated flag is persisted, so a new run does not show the board again.
        app.finish();
        start(e -> { });
        assertFalse(MainMenuScreen.ratingShown);
    }

    @Test
    public void backKeyOnMenuSchedulesReminderThenFinishes() {
        startPlain();
        // With default prefs, back on the menu schedules a TimeAlarm reminder and then finishes;
        // the test accepts any of three heading and message pairs.
        app.back();
        AlarmManager alarms = (AlarmManager) app.launcher.getSystemService(Context.ALARM_SERVICE);
        Intent reminder = shadowOf(shadowOf(alarms).getNextScheduledAlarm().operation).getSavedIntent();
        assertEquals("com.melratro.mathgames.TimeAlarm", reminder.getComponent().getClassName());
        List<String> pairs = Arrays.asList(
                "Welcome Back|Welcome Back to Maths Games. We Missed you a lot !!!",
                "Practice makes you perfect !|Time to practice again.",
                "Play and check your Rank|Have you improved your rank ?");
        assertTrue(pairs.contains(reminder.getStringExtra("notificationHeading") + "|"
                + reminder.getStringExtra("notificationmessage")));
        assertTrue(app.launcher.isFinishing());
    }

    @Test
    public void backKeyWithNotificationsOffOnlyFinishes() {
        // With notifications switched off, back finishes without scheduling an alarm.
        startPlain(e -> e.putBoolean("firsttimeopendone", true).putBoolean("notificationtoggle", false));
        app.back();
        AlarmManager alarms = (AlarmManager) app.launcher.getSystemService(Context.ALARM_SERVICE);
        assertNull(shadowOf(alarms).getNextScheduledAlarm());
        assertTrue(app.launcher.isFinishing());
    }

    // ---- the rules the jobs rest on ----

    @Test
    public void hitAreaIsTheSpriteRectangleAtItsPosition() {
        startPlain();
        // Each of the next four touches is 8 pixels outside the start button on one edge and 5
        // inside on the other axis, so none opens the board; the fifth, 8 and 5 inside the
        // top-right corner, does.
        float right = g.startButtonPos[0] + g.startButtonSprite.getWidth(), top = g.startButtonPos[1] + g.startButtonSprite.getHeight();
        app.touch(right + 8, top - 5);
        app.touch(g.startButtonPos[0] - 8, g.startButtonPos[1] + 5);
        app.touch(g.startButtonPos[0] + 8, top + 5);
        app.touch(right - 8, g.startButtonPos[1] - 5);
        app.frames(600);
        assertFalse(MainMenuScreen.levelBoardShown);
        app.touch(right - 8, top - 5);
        app.frames(600);
        assertTrue(MainMenuScreen.levelsOpen);

        // Between the buttons of the board nothing opens.
        GridPoint2 first = g.levelButtonPositions.get(0);
        // 20 pixels past the first level button's right edge lands in the gap between buttons.
        app.touch(first.x + g.levelButtons[0].getWidth() + 20, first.y + 20);
        assertTrue(MainMenuScreen.levelsOpen);
        assertNull(ShadowToast.getTextOfLatestToast());
        assertTrue(app.screen() instanceof MainMenuScreen);
    }

    @Test
    public void starsFollowEachLevelsOwnThresholdsAndThreeOrMoreUnlockTheNext() throws Exception {
        // Star thresholds differ per level: 725 is three stars on index 0 and 295 is three on
        // index 8, 446 is only one on index 1, 540 five on index 9, 899 four on index 3, and 177
        // none on index 5.
        startPlain(e -> e.putInt("WORKOUT_HIGH_SCORE_LEVEL0", 725).putInt("WORKOUT_HIGH_SCORE_LEVEL1", 446)
                .putInt("WORKOUT_HIGH_SCORE_LEVEL8", 295).putInt("WORKOUT_HIGH_SCORE_LEVEL9", 540)
                .putInt("WORKOUT_HIGH_SCORE_LEVEL3", 899).putInt("WORKOUT_HIGH_SCORE_LEVEL5", 177)
                .putInt("WORKOUT_HIGH_SCORE_LEVEL14", 127));
        assertTrue(shows(g.levelStarSprites[0], "workout_levels_3_star"));
        assertTrue(shows(g.levelStarSprites[1], "workout_levels_1_star"));
        assertTrue(shows(g.levelStarSprites[8], "workout_levels_3_star"));
        assertTrue(shows(g.levelStarSprites[9], "workout_levels_5_star"));
        assertTrue(shows(g.levelStarSprites[3], "workout_levels_4_star"));
        assertTrue(shows(g.levelStarSprites[5], "workout_levels_0_star"));
        // A lock key holds true while its level is locked, and a level opens when the one before
        // has three or more stars: index 0's three stars clear lock 1, while index 1's single star
        // keeps lock 2 set.
        String lock = g.levelLockKey;
        assertFalse(app.prefs().getBoolean(lock + 1, true));
        assertTrue(app.prefs().getBoolean(lock + 2, false));
        assertFalse(app.prefs().getBoolean(lock + 4, true));
        assertTrue(app.prefs().getBoolean(lock + 6, false));
        assertFalse(app.prefs().getBoolean(lock + 9, true));
        assertFalse(app.prefs().getBoolean(lock + 10, true));
        // Level 15's unlock by stars gives way to the premium rule.
        assertTrue(app.prefs().getBoolean(lock + 15, false));

        openLevelBoard();
        // Index 2 stays locked because index 1 has only one star.
        touchLevel(2);
        assertEquals("Please clear level 2 with 3 stars", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void premiumProOwnedAtStartOpensTheLastFiveLevels() throws Exception {
        app = AppDriver.create();
        // Ownership is recorded before run(), so premium is known when the menu first reads its
        // locks; start() cannot be used because it runs the app at once.
        own("premium_pro");
        run();
        putOffRating();
        // Index 19, Level 20, the last level, is open.
        assertFalse(app.prefs().getBoolean(g.levelLockKey + 19, true));
        openLevelBoard();
        touchLevel(19);
        assertTrue(app.screen() instanceof WorkoutScreen);
        assertEquals("Workout Level 20", lastHit());
    }

    @Test
    public void ratingPutOffHoldsForThisRunOnly() {
        start(e -> { });
        // Putting the rating off keeps the board hidden for the rest of this run, even after a
        // trip into a level and back.
        putOffRating();
        assertFalse(MainMenuScreen.ratingShown);
        assertEquals(g.ratingBoardPos[1] - g.screenHeight, g.ratingBoard.getY(), 0.5f);
        openLevelBoard();
        touchLevel(0);
        app.back();
        assertTrue(app.screen() instanceof MainMenuScreen);
        assertFalse(MainMenuScreen.ratingShown);

        // ratingPutOff lives only in the launcher's memory, so a new launcher asks again.
        app.finish();
        start(e -> { });
        assertTrue(MainMenuScreen.ratingShown);
    }
}
