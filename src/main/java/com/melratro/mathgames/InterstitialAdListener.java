package com.melratro.mathgames;

/**
 * The Facebook interstitial listener under the project's own name.
 */
public interface InterstitialAdListener extends com.facebook.ads.InterstitialAdListener {
}
