package com.melratro.mathgames;

import com.google.android.gms.ads.AdRequest;

class LoadInterstitialRunnable implements Runnable {

    final AndroidLauncher launcher;

    LoadInterstitialRunnable(AndroidLauncher launcher) {
        this.launcher = launcher;
    }

    @Override
    public void run() {
        // A new AdRequest is built only when admobInterstitial.isLoaded() is false. Otherwise the current
        // ad is left as it is.
        if (!launcher.admobInterstitial.isLoaded()) {
            AdRequest adRequest = new AdRequest.Builder()
                    .build();
            launcher.admobInterstitial.loadAd(adRequest);

        } else {

            System.out.println("loadInterestial() - Already loaded hence not loading now");
        }
    }
}
