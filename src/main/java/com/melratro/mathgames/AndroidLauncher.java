/*
 * Hosts MainGame in a frame layout with an ad banner pinned bottom-centre, and implements
 * AppBridge so screens can reach ads, billing, Play Games, Facebook dialogs, share intents, rating
 * prefs and reminders. onCreate builds the view, starts the banner and interstitial loads, begins
 * billing setup and posts InitRunnable to the main looper. Most AppBridge calls either set a field
 * or hand a runnable to the UI thread. Results such as purchases, rank and banner loads come back
 * through listener objects built with this activity. Flags like adFreeGamePurchased, globalRank
 * and globalRankLoaded are only read in this class, never set.
 */
package com.melratro.mathgames;

import android.app.AlarmManager;
import android.app.AlertDialog;
import android.app.PendingIntent;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;

import billing.util.BillingClient;
import billing.util.Purchase;

import com.badlogic.gdx.backends.android.AndroidApplication;
import com.badlogic.gdx.backends.android.AndroidApplicationConfiguration;
import com.facebook.share.widget.AppInviteDialog;
import com.facebook.share.widget.GameRequestDialog;
import com.facebook.share.widget.ShareDialog;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.games.GamesClient;
import com.melratro.screens.MainGame;
import com.telvirix.AppBridge;

/**
 * Runs MainGame with the ad banner over it, and answers the screens' AppBridge calls through the
 * ad, billing, Play Games, Facebook and analytics services.
 */
public class AndroidLauncher extends AndroidApplication implements AppBridge {

    private static final String TAG = "AndroidLauncher";
    private static final String STORE_URL = "https://play.google.com/store/apps/details?id=";

    /**
     * Built in onCreate with this activity as its bridge; its ratingKey names the persisted rated
     * flag read by shouldAskForRating and written by setRated.
     */
    MainGame game;
    /**
     * Gates setAdBannerShown: while false, a request is only remembered in bannerShowPending and
     * the view is left untouched; nothing in this class sets it.
     */
    boolean activityVisible;
    boolean bannerShowPending;
    AdView adBanner;
    InterstitialAd admobInterstitial;
    com.facebook.ads.InterstitialAd facebookInterstitial;
    AlertDialog.Builder alertBuilder;
    String lastEventLabel;
    GamesClient gameHelper;
    BillingClient billingHelper;
    boolean billingSupported;
    /**
     * Both listeners are created once per activity and hold this activity, so they can read and
     * write its package-private fields.
     */
    InventoryListener inventoryListener = new InventoryListener(this);
    PurchaseFinishedListener purchaseListener = new PurchaseFinishedListener(this);
    /**
     * A purchase is accepted by verifyPurchasePayload only if its developer payload equals this
     * value exactly.
     */
    String expectedPayload = "mathgames";
    boolean inventoryQueried;
    /**
     * Read by isPurchased and setAdBannerShown and persisted by saveAdFreePurchase; this class
     * never sets either flag.
     */
    boolean adFreeGamePurchased;
    boolean premiumPurchased;
    String socialShareType;
    String facebookShareType = "facebook_share";
    String facebookAppInviteType = "facebook_app_invite";
    /**
     * Returned unchanged by getGlobalRank, isGlobalRankAvailable and isFetchingGlobalRank; of the
     * three, only rankRequested is set here, and only to true.
     */
    String globalRank;
    boolean globalRankLoaded;
    boolean rankRequested;
    /**
     * Last leaderboard named by submitScore or refreshLeaderboard; accessGooglePlayRank loads from
     * it, so a rank request before either call passes null.
     */
    String leaderboardId;
    /**
     * Kept only in memory, so putting the rating off lasts for this activity instance while the
     * rated flag survives restarts.
     */
    boolean ratingPutOff;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        game = new MainGame(this);
        // initializeForView returns the game surface instead of making it the content view, so it
        // can be stacked under the banner.
        View gameView = initializeForView(game, new AndroidApplicationConfiguration());

        adBanner = new AdView(this);
        // The banner starts hidden while its first ad loads.
        adBanner.setVisibility(View.GONE);
        adBanner.setAdListener(new AdLoadListener(this));
        adBanner.loadAd(new AdRequest.Builder().build());

        FrameLayout layout = new FrameLayout(this);
        layout.addView(gameView);
        // Added after the game view, so the banner draws on top of it at its own wrapped size,
        // anchored bottom-centre.
        layout.addView(adBanner, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT,
                FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL));
        setContentView(layout);

        admobInterstitial = new InterstitialAd(this);
        admobInterstitial.setAdListener(new InterstitialAdCallback(this));
        loadInterstitialAd();

        gameHelper = new GamesClient();
        billingHelper = new BillingClient(new BillingListenerStub(this));
        // startSetup gets its own listener, separate from the one passed to the client's
        // constructor.
        billingHelper.startSetup(new BillingSetupListener(this));

        // Posted rather than run, so InitRunnable runs only after onCreate returns and the current
        // main-looper message ends.
        new Handler(getMainLooper()).post(new InitRunnable(this));
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, including the first one straight after onCreate.
        runOnUiThread(new FlashInterstitialRunnable(this));
    }

    @Override
    protected void onDestroy() {
        billingHelper.dispose();
        // Disposed before super.onDestroy and then nulled, so any later use throws
        // NullPointerException instead of reaching a disposed client.
        billingHelper = null;
        super.onDestroy();
    }

    /**
     * View visibility may only change on the UI thread, and screens call the bridge from the
     * game's render thread, so both branches post a runnable.
     */
    void setBannerVisible(boolean visible) {
        if (visible) {
            runOnUiThread(new ShowProgressRunnable(this));
        } else {
            runOnUiThread(new HideProgressRunnable(this));
        }
    }

    void hideAdBanner() {
        runOnUiThread(new HideLoadingRunnable(this));
    }

    void loadInterstitialAd() {
        runOnUiThread(new LoadInterstitialRunnable(this));
    }

    void showFacebookInterstitial() {
        // Each call builds a new Facebook interstitial and replaces the previous one; the method
        // only starts a load, and FacebookInterstitialListener receives the result.
        facebookInterstitial = new com.facebook.ads.InterstitialAd(this);
        facebookInterstitial.setAdListener(new FacebookInterstitialListener(this));
        facebookInterstitial.loadAd();
    }

    void logAdRequest(String network) {
        ((MathGamesTracker) getApplication()).getTracker().send("Ad request " + network);
    }

    @Override
    public void showToast(String message) {
        runOnUiThread(new ToastRunnable(this, message));
    }

    void showAlertDialog(String message) {
        // The builder is kept in a field because ShowDialogRunnable builds the dialog on the UI
        // thread; a second call before that runnable runs replaces the message.
        alertBuilder = new AlertDialog.Builder(this).setMessage(message).setNeutralButton("OK", null);
        runOnUiThread(new ShowDialogRunnable(this));
    }

    void showError(String message) {
        Log.e(TAG, "Error: " + message);
        showAlertDialog("Error: " + message);
    }

    boolean verifyPurchasePayload(Purchase purchase) {
        // equals is called on the expected value, so a null payload yields false instead of
        // throwing.
        return expectedPayload.equals(purchase.getDeveloperPayload());
    }

    /** Stores both flags; nothing reads them back. */
    void saveAdFreePurchase() {
        getPreferences(MODE_PRIVATE).edit().putBoolean("remove_ads", adFreeGamePurchased)
                .putBoolean("premium_pro", premiumPurchased).apply();
    }

    void accessGooglePlayRank() {
        // Does nothing while signed out and leaves rankRequested unchanged; once set, the flag is
        // never cleared in this class.
        if (gameHelper.isSignedIn()) {
            rankRequested = true;
            gameHelper.getLeaderboards().loadPlayerScore(leaderboardId, new PlayerLoadedCallback(this));
        }
    }

    private void share(Intent intent) {
        // A null chooser title keeps the system chooser's default heading.
        startActivity(Intent.createChooser(intent, null));
    }

    private Intent textIntent(String text) {
        return new Intent(Intent.ACTION_SEND).setType("text/plain").putExtra(Intent.EXTRA_TEXT, text);
    }

    @Override
    public void trackEvent(String label) {
        ((MathGamesTracker) getApplication()).getTracker().send(label);
        lastEventLabel = label;
    }

    /**
     * A banner not yet loaded is shown by AdLoadListener once it loads; none is shown once ads are
     * bought off.
     */
    @Override
    public void setAdBannerShown(boolean shown) {
        // For example, shown=true after the ads-free purchase gives false, which hides the banner.
        bannerShowPending = shown && !adFreeGamePurchased;
        if (activityVisible) {
            setBannerVisible(bannerShowPending);
        }
    }

    @Override
    public boolean isSignedIn() {
        return gameHelper.isSignedIn();
    }

    @Override
    public void signIn() {
        // showLeaderboard runs this same runnable in its signed-out branch.
        runOnUiThread(new AdsRefreshRunnable(this));
    }

    @Override
    public void signOut() {
        gameHelper.signOut();
    }

    @Override
    public void submitScore(String id, String tag, int level, int score) {
        // Recorded even when signed out, so a later rank request uses this board; tag and level
        // are not used.
        leaderboardId = id;
        if (gameHelper.isSignedIn()) {
            gameHelper.getLeaderboards().submitScore(id, score, new ScoreSubmitCallback(this));
        }
    }

    @Override
    public void showLeaderboard() {
        if (gameHelper.isSignedIn()) {
            startActivity(gameHelper.getLeaderboards().getAllLeaderboardsIntent());
        } else {
            runOnUiThread(new AdsRefreshRunnable(this));
        }
    }

    @Override
    public void refreshLeaderboard(String id) {
        leaderboardId = id;
        accessGooglePlayRank();
    }

    @Override
    public boolean isGlobalRankAvailable() {
        return globalRankLoaded;
    }

    @Override
    public String getGlobalRank() {
        return globalRank;
    }

    @Override
    public boolean isFetchingGlobalRank() {
        return rankRequested;
    }

    @Override
    public boolean isPurchased(String sku) {
        // Only remove_ads and premium_pro are known SKUs; any other SKU returns false, and a null
        // sku throws NullPointerException.
        return sku.equals("remove_ads") ? adFreeGamePurchased : sku.equals("premium_pro") && premiumPurchased;
    }

    @Override
    public void buyRemoveAds() {
        runOnUiThread(new RemoveAdsPurchaseRunnable(this));
    }

    @Override
    public void buyPremium() {
        runOnUiThread(new PremiumPurchaseRunnable(this));
    }

    @Override
    public void sendFacebookGameRequest() {
        GameRequestDialog dialog = new GameRequestDialog();
        dialog.registerCallback(new FacebookShareCallback(this));
        dialog.show("Come and play Maths Games with me");
    }

    @Override
    public void shareOnFacebook(String title, String text) {
        ShareDialog dialog = new ShareDialog();
        dialog.registerCallback(new FacebookShareListener(this));
        // The store link is built from the running package name, so it follows the installed
        // application id.
        dialog.show(title, text, STORE_URL + getPackageName());
    }

    @Override
    public void inviteFacebookFriends() {
        AppInviteDialog dialog = new AppInviteDialog();
        dialog.registerCallback(new InviteCallback(this));
        dialog.show(STORE_URL + getPackageName());
    }

    @Override
    public void shareOnGooglePlus(String text) {
        share(textIntent(text));
    }

    @Override
    public void inviteGoogleFriends() {
        share(textIntent("Play Maths Games with me: " + STORE_URL + getPackageName()));
    }

    @Override
    public void sendEmail(String subject) {
        share(new Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:contact@studio.example"))
                .putExtra(Intent.EXTRA_SUBJECT, subject));
    }

    @Override
    public boolean shouldAskForRating() {
        // Asks only when rating was not put off in this run and the rated flag in My_state is
        // unset; saveAdFreePurchase writes to the activity preferences, a different file.
        return !ratingPutOff
                && !getSharedPreferences("My_state", MODE_PRIVATE).getBoolean(game.ratingKey, false);
    }

    @Override
    public void setRated() {
        getSharedPreferences("My_state", MODE_PRIVATE).edit().putBoolean(game.ratingKey, true).apply();
    }

    @Override
    public void postponeRating() {
        ratingPutOff = true;
    }

    /** Schedules the reminder {title, text} a day from now; TimeAlarm posts it. */
    @Override
    public void scheduleReminder(String[] reminder) {
        // reminder must hold at least two entries, heading then message; a shorter array throws
        // ArrayIndexOutOfBoundsException.
        Intent intent = new Intent(this, TimeAlarm.class)
                .putExtra("notificationHeading", reminder[0])
                .putExtra("notificationmessage", reminder[1]);
        // Request code 0 with FLAG_UPDATE_CURRENT reuses one pending intent, so a new reminder
        // replaces the last one's extras and set re-arms that same alarm instead of adding
        // another.
        PendingIntent pendingIntent = PendingIntent.getBroadcast(this, 0, intent,
                PendingIntent.FLAG_UPDATE_CURRENT);
        AlarmManager alarmManager = (AlarmManager) getSystemService(ALARM_SERVICE);
        // RTC_WAKEUP counts wall-clock time and wakes the device; INTERVAL_DAY is 24 hours in
        // milliseconds.
        alarmManager.set(AlarmManager.RTC_WAKEUP,
                System.currentTimeMillis() + AlarmManager.INTERVAL_DAY, pendingIntent);
    }
}
