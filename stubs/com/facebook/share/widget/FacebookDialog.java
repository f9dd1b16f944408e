// Stands in for what the Facebook SDK's dialogs share: the callback registered with one, answered
// on the main looper. With no Facebook app to hand over to, what a dialog shows is taken as sent.
package com.facebook.share.widget;

import android.os.Handler;
import android.os.Looper;

import com.facebook.FacebookCallback;

public abstract class FacebookDialog {

    private FacebookCallback callback;

    public void registerCallback(FacebookCallback callback) {
        this.callback = callback;
    }

    void answer(Object result) {
        if (callback != null) {
            new Handler(Looper.getMainLooper()).post(() -> callback.onSuccess(result));
        }
    }
}
