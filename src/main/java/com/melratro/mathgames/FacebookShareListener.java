/*
 * Receives the outcome of a Facebook share. Success records it by copying
 * launcher.facebookShareType into launcher.socialShareType, errors are logged, and cancel does
 * nothing.
 */
package com.melratro.mathgames;

import android.util.Log;

import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.share.Sharer;

class FacebookShareListener implements FacebookCallback {
    final AndroidLauncher launcher;

    FacebookShareListener(AndroidLauncher launcher) {
        this.launcher = launcher;
    }

    @Override
    public void onCancel() {

    }

    public void onShareComplete(Sharer.Result result) {
        launcher.socialShareType = launcher.facebookShareType;
    }

    @Override
    public void onError(FacebookException error) {
        Log.d("AndroidLauncher", "Share error");
    }

    @Override
    public void onSuccess(Object o) {
        // The success object is cast to Sharer.Result before the share type is recorded.
        onShareComplete((Sharer.Result) o);
    }
}
