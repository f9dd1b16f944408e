/*
 * Receives the outcome of a Facebook app invite dialog. Cancels and errors are only logged, and a
 * successful send sets launcher.socialShareType to launcher.facebookAppInviteType.
 */
package com.melratro.mathgames;

import android.util.Log;

import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.share.widget.AppInviteDialog;

class InviteCallback implements FacebookCallback {

    final AndroidLauncher launcher;

    InviteCallback(AndroidLauncher launcher) {
        this.launcher = launcher;
    }

    @Override
    public void onCancel() {
        Log.d("Invitation", "Invitation cancelled");
    }

    public void onInviteSent(AppInviteDialog.Result invite) {
        Log.d("Invitation", "Invitation Sent Successfully");
        launcher.socialShareType = launcher.facebookAppInviteType;
    }

    @Override
    public void onError(FacebookException error) {
        Log.d("Invitation", "Error Occured");
    }

    @Override
    public void onSuccess(Object result) {
        // The success object is cast to AppInviteDialog.Result, so another result type would throw
        // ClassCastException here.
        onInviteSent((AppInviteDialog.Result) result);
    }
}
