/*
 * Responds to banner ad load results: a load sets launcher.activityVisible to true and a failure
 * sets it to false.
 */
package com.melratro.mathgames;

import com.google.android.gms.ads.AdListener;

class AdLoadListener extends AdListener {

    final AndroidLauncher launcher;

    AdLoadListener(AndroidLauncher launcher) {
        this.launcher = launcher;
    }

    @Override
    public void onAdLoaded() {

        launcher.activityVisible = true;

        // The banner appears only if a show was requested earlier and held as pending.
        if (launcher.bannerShowPending) {
            launcher.setBannerVisible(true);
        }
    }

    @Override
    public void onAdFailedToLoad(int errorCode) {
        launcher.activityVisible = false;

    }

    @Override
    public void onAdOpened() {
    }

    @Override
    public void onAdClosed() {
    }

    @Override
    public void onAdLeftApplication() {
    }
}
