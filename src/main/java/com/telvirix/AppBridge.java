package com.telvirix;

/**
 * Callbacks the host implements. Nothing here fixes threading or null handling, so each
 * implementation sets those rules, and callers should not assume more.
 */
public interface AppBridge {
    boolean isNetworkAvailable();

    void sendEvent(String name, String value);

    void setVisible(boolean visible);

    void dismiss();

    void openUrl(String url);

    String getWalletVersion();

    void showError(String message);

    void startInstall();

    boolean isDownloadEnabled();

    void onDownloadStarted();

    void onInstallFinished();

    void trackEvent(String name, String stringValue, int intValue1, int intValue2);

    void logItems(String[] items);

    void setTitleText(String text);

    void setButtonText(String text);

    void finishActivity();

    void dismissDialog();

    void showInstallDialog();
    void startActivityNamed(String activityName);

    boolean hasPermission(String permission);

    String getPackageName();

    void showLoading();

    void hideLoading();

    boolean isInstalled();

    boolean isWalletReady();
    void showSkipOption();
}
