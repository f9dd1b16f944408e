// Stands in for AdMob's InterstitialAd: a load answers the listener on the main looper; a shown ad
// has no screen of its own, so it closes at once (after the player leaves through it, when test
// code asked for that).
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class InterstitialAd {

    private final Handler handler = new Handler(Looper.getMainLooper());
    private AdListener listener;
    private boolean loaded;
    private boolean leaveOnShow;

    public InterstitialAd(Context context) {
    }

    public void setAdListener(AdListener listener) {
        this.listener = listener;
    }

    public boolean isLoaded() {
        return loaded;
    }

    public void show() {
        if (loaded) {
            loaded = false;
            if (leaveOnShow) {
                leaveOnShow = false;
                handler.post(() -> listener.onAdLeftApplication());
            }
            handler.post(() -> listener.onAdClosed());
        }
    }

    public void loadAd(AdRequest request) {
        handler.post(() -> {
            loaded = true;
            listener.onAdLoaded();
        });
    }

    /** For test code only: the player leaves the app through the next ad shown. */
    public void leaveOnShowForTest() {
        leaveOnShow = true;
    }
}
