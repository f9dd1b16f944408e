// Stands in for AdMob's AdListener (com.google.android.gms.ads): the notices an ad sends its owner.
package com.google.android.gms.ads;

public abstract class AdListener {

    public void onAdLoaded() {
    }

    public void onAdFailedToLoad(int errorCode) {
    }

    /** A further notice, under its obfuscated name; the stand-in ads never send it. */
    public void b() {
    }

    public void onAdClosed() {
    }

    public void onAdLeftApplication() {
    }
}
