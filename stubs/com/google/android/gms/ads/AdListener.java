// Stands in for AdMob's AdListener (com.google.android.gms.ads): the notices an ad sends its owner.
package com.google.android.gms.ads;

public abstract class AdListener {

    public void onAdLoaded() {
    }

    public void onAdFailedToLoad(int errorCode) {
    }

    /** The stand-in ads never send this notice. */
    public void onAdOpened() {
    }

    public void onAdClosed() {
    }

    public void onAdLeftApplication() {
    }
}
