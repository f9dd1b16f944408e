package com.melratro.mathgames;

import android.util.Log;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAdListener;

/**
 * Logs interstitial events under the "AndroidLauncher" tag. Only onAdLoaded acts on the launcher.
 */
class FacebookInterstitialListener implements InterstitialAdListener {

    final AndroidLauncher launcher;

    FacebookInterstitialListener(AndroidLauncher launcher) {
        this.launcher = launcher;
    }

    @Override
    public void onInterstitialDismissed(Ad ad) {
        Log.i("AndroidLauncher",
                "flashInterestialFacebook - onInterstitialDismissed : ");
    }

    @Override
    public void onInterstitialDisplayed(Ad ad) {
        Log.i("AndroidLauncher",
                "flashInterestialFacebook - onInterstitialDisplayed : ");
    }

    @Override
    public void onAdClicked(Ad ad) {

    }

    @Override
    public void onAdLoaded(Ad ad) {
        Log.i("AndroidLauncher",
                "flashInterestialFacebook - onAdLoaded");

        // The request is logged only after an ad has loaded, so failed loads that reach onError
        // are not counted. It is logged before launcher.facebookInterstitial.show() is called.
        launcher.logAdRequest("Facebook");
        launcher.facebookInterstitial.show();
    }

    @Override
    public void onError(Ad ad, AdError error) {
        Log.i("AndroidLauncher",
                "flashInterestialFacebook - onError : " + error);
    }
}
