/*
 * Shows a short toast with the given message using the application context, packaged as a Runnable
 * so it can be posted to the UI thread.
 */
package com.melratro.mathgames;

import android.widget.Toast;

class ToastRunnable implements Runnable {

    final AndroidLauncher launcher;
    final String message;

    ToastRunnable(AndroidLauncher launcher, String message) {
        this.launcher = launcher;
        this.message = message;
    }

    @Override
    public void run() {
        Toast.makeText(launcher.getApplicationContext(), message, Toast.LENGTH_SHORT).show();

    }
}
