/*
 * Declares the calls that game code makes through this bridge: sign-in and sign-out, leaderboard
 * scores and global rank, sharing and friend invites, purchases checked by SKU, rating prompts,
 * reminders, toasts, email and event tracking. Callers depend only on this interface, so the
 * implementing class decides how each is carried out.
 */
package com.telvirix;

public interface AppBridge {
    boolean isSignedIn();

    void shareOnFacebook(String title, String text);

    void setAdBannerShown(boolean shown);

    void sendFacebookGameRequest();

    void trackEvent(String label);

    String getGlobalRank();

    void shareOnGooglePlus(String text);

    void signOut();

    boolean isFetchingGlobalRank();

    void buyRemoveAds();

    void buyPremium();

    void submitScore(String leaderboardId, String tag, int level, int score);

    void scheduleReminder(String[] reminder);

    void refreshLeaderboard(String leaderboardId);

    void showToast(String message);

    void inviteFacebookFriends();

    void setRated();

    void inviteGoogleFriends();
    void sendEmail(String subject);

    boolean isPurchased(String sku);

    String getPackageName();

    void showLeaderboard();

    void signIn();

    boolean shouldAskForRating();

    boolean isGlobalRankAvailable();
    void postponeRating();
}
