/*
 * Listens to AdMob interstitial events. When an ad closes, it requests the next interstitial load
 * and shows an ads-closed toast. When a click leaves the app, it shows a toast naming
 * lastEventLabel.
 */
package com.melratro.mathgames;

import com.google.android.gms.ads.AdListener;

class InterstitialAdCallback extends AdListener {

    final AndroidLauncher launcher;

    InterstitialAdCallback(AndroidLauncher launcher) {
        this.launcher = launcher;
    }

    @Override
    public void onAdLoaded() {
        System.out.println("setInterestial() - onAdLoaded()");
    }

    @Override
    public void onAdOpened() {

    }

    @Override
    public void onAdClosed() {
        System.out.println("onAdClosed()");

        // Loading again on close lets another ad be ready for the next show.
        launcher.loadInterstitialAd();

        launcher.showToast(launcher.getString(R.string.adsclosed));
    }

    @Override
    public void onAdLeftApplication() {

        System.out.println("onAdLeftApplication()");

        // The toast text is the adsclicked string, then "in ", then lastEventLabel.
        launcher.showToast(launcher.getString(R.string.adsclicked) + "in "
                + launcher.lastEventLabel);

    }


}
