/*
 * Receives the result of a Facebook game request dialog. On success the object is cast to
 * GameRequestDialog.Result and its request id is read but not kept; errors and cancels do nothing.
 */
package com.melratro.mathgames;

import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.share.widget.GameRequestDialog;

class FacebookShareCallback implements FacebookCallback {

    final AndroidLauncher launcher;

    FacebookShareCallback(AndroidLauncher launcher) {
        this.launcher = launcher;
    }

    @Override
    public void onError(FacebookException error) {

    }

    public void handleShareResult(GameRequestDialog.Result result) {
        result.getRequestId();
    }

    @Override
    public void onCancel() {

    }

    @Override
    public void onSuccess(Object o) {
        handleShareResult((GameRequestDialog.Result) o);
    }
}
