// Stands in for AdMob's banner AdView: a view that shows nothing; a load answers its listener on
// the main looper.
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

public class AdView extends View {

    private AdListener listener;

    public AdView(Context context) {
        super(context);
    }

    public void setAdListener(AdListener listener) {
        this.listener = listener;
    }

    public void loadAd(AdRequest request) {
        new Handler(Looper.getMainLooper()).post(() -> listener.onAdLoaded());
    }

    /** Resume: there is no refresh to restart. */
    public void resume() {
    }

    /** Pause: there is no refresh to stop. */
    public void pause() {
    }
}
